/* Stand-in for the CC (bokecc) video SDK's listener for a video's definitions (quality levels). */
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;

import java.util.HashMap;

public interface OnProcessDefinitionListener {
    void onProcessDefinition(HashMap<Integer, String> definitionMap);

    void onProcessException(DreamwinException exception);
}
