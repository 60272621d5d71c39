/*
 * Groups the resume preview screen's View, Presenter and Model types, with the Presenter typed by
 * the Model and View.
 */
package com.zendatia.hxsdhx.ui.personalresume_resumePreview;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;

public interface resumePreviewContract {

    interface View extends HX_BaseView {

    }

    abstract class Presenter extends HX_BasePresenter<Model, View> {

    }

    interface Model extends HX_BaseModel {
    }
}
