/*
 * Passes the request to the model and hands the outcome to the view, with error text passed
 * through unchanged.
 */
package com.zendatia.hxsdhx.ui.grade;

import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.ScoreInfo;
import com.zendatia.hxsdhx.data.entity.ScoreListEntity;

import java.util.ArrayList;

public class GradePresenter extends GradeContract.Presenter {


    @Override
    void getGrades(String token, int classId, int page, int pageSize) {
        mModel.getGrades(context, token,classId, page, pageSize, new ResponseListener<ScoreListEntity>() {
            @Override
            public void onError(String err) {
                mView.getGradesErr(err);
            }

            @Override
            public void onSuccess(ScoreListEntity data) {

                // A null score list becomes an empty list, so the view's empty-page handling runs.
                // For example, reaching the end of the paging lowers the page counter.
                if (data.getScoreList() == null)
                    mView.getGradesSuc(new ArrayList<ScoreInfo>());
                else
                    mView.getGradesSuc(data.getScoreList());
            }
        });

    }


}
