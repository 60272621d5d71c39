/*
 * Model for the resume preview screen; it declares no members.
 */
package com.zendatia.hxsdhx.ui.personalresume_resumePreview;

public class resumePreviewModel implements resumePreviewContract.Model {
}
