/*
 * Passes the view's fetch request to the model along with the inherited context, and sends the
 * model's list or error string unchanged to the view's success or error method.
 */
package com.zendatia.hxsdhx.ui.fiveworks;

import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.FiveWorkEntity;

import java.util.List;

public class FiveWorksPresenter extends FiveWorksContract.Presenter {

    @Override
    void getFiveWorkList(String token, int classid, int page, int pageSize) {
        mModel.getFiveWorkList(context,token,classid,page,pageSize, new ResponseListener<List<FiveWorkEntity>>() {
            @Override
            public void onSuccess(List<FiveWorkEntity> fiveWorkEntities_sampleBean) {
                mView.getFiveWorkListSuc(fiveWorkEntities_sampleBean);
            }

            @Override
            public void onError(String errorMsg) {
                mView.getFiveWorkListErr(errorMsg);
            }
        });
    }
}
