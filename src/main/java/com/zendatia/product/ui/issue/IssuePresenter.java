/*
 * Passes each request from the view to the model and routes every model result to the matching
 * success or error method on the view. It uses the mModel, mView and context fields inherited from
 * PRO_BasePresenter. It adds no logic of its own, so the view receives exactly what the model
 * reports.
 */
package com.zendatia.product.ui.issue;

import android.content.Context;

import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.AccessKeyEntity;
import com.zendatia.product.data.entity.BoardEntity;

import java.util.List;

public class IssuePresenter extends IssueContract.Presenter {
    @Override
    void getBoardList() {
        mModel.getBoardList(new ResponseListener<List<BoardEntity>>() {
            @Override
            public void onSuccess(List<BoardEntity> data) {
                // The list goes through unchanged, even when it is empty.
                mView.getBoardListSuc(data);
            }

            @Override
            public void onError(String msg) {
                mView.getBoardListErr(msg);
            }
        });
    }

    @Override
    void getRoleToke(String token) {
        mModel.getRoleToke(token, new ResponseListener<AccessKeyEntity>() {
            @Override
            public void onSuccess(AccessKeyEntity data) {
                mView.getRoleTokeSuc(data);
            }

            @Override
            public void onError(String msg) {
                mView.getRoleTokeErr(msg);
            }
        });
    }

    @Override
    void putImages(String accessKeyId, String accessKeySecret, String securityToken, String bucketName, List<String> localImagePaths) {
        // The inherited context is handed to the model for its upload helper, and putImagesSuc or
        // putImagesErr may run once for each image.
        mModel.putImages(context, accessKeyId, accessKeySecret, securityToken, bucketName, localImagePaths, new ResponseListener<IssueContract.UpdateImageOSS>() {
            @Override
            public void onSuccess(IssueContract.UpdateImageOSS data) {
                mView.putImagesSuc(data);
            }

            @Override
            public void onError(String msg) {
                mView.putImagesErr(msg);
            }
        });
    }

    @Override
    void saveProduct(Context context, String token, String category_id, String title, String content) {
        // Title and content are passed as given; the model does the URL encoding.
        mModel.saveProduct(token, category_id, title, content, new ResponseListener<String>() {
            @Override
            public void onSuccess(String data) {
                mView.saveProductSuc(data);
            }

            @Override
            public void onError(String msg) {
                mView.saveProductErr(msg);
            }
        });
    }
}
