/*
 * Presenter for the resume preview screen; adds nothing to its base.
 */
package com.zendatia.hxsdhx.ui.personalresume_resumePreview;

public class resumePreviewPresenter extends resumePreviewContract.Presenter {
}
