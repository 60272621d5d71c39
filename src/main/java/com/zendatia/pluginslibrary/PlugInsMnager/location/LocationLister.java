/*
 * Results arrive here: fixes as LocationEntity, failures as message text.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.location;

public interface LocationLister {
    void onLocationChanged(LocationEntity locationEntity);
    void onLocationErr(String errMsg);

}
