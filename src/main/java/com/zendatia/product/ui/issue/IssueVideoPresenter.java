/*
 * Connects the issue-video view to its model. Each call forwards its arguments to the inherited
 * mModel and sends the listener's success or error to the matching mView method, with error
 * strings passed on unchanged.
 */
package com.zendatia.product.ui.issue;

import android.content.Context;

import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.AccessKeyEntity;
import com.zendatia.product.data.entity.BoardEntity;

import java.util.List;

/**
 * The overridden methods are package-private, so only classes in this package can call them.
 */
public class IssueVideoPresenter extends IssueVideoContract.Presenter {
    @Override
    void getBoardList() {
        mModel.getBoardList(new ResponseListener<List<BoardEntity>>() {
            @Override
            public void onSuccess(List<BoardEntity> datas) {
                mView.getBoardListSuc(datas);
            }

            @Override
            public void onError(String errorCode) {
                mView.getBoardListErr(errorCode);
            }
        });
    }

    @Override
    void getRoleToke(String token) {
        mModel.getRoleToke(token, new ResponseListener<AccessKeyEntity>() {
            @Override
            public void onSuccess(AccessKeyEntity datas) {
                mView.getRoleTokeSuc(datas);
            }

            @Override
            public void onError(String errorCode) {
                mView.getRoleTokeErr(errorCode);
            }
        });
    }

    /**
     * Success and failure arrive on the UI thread, because the model posts them through the
     * Activity.
     */
    @Override
    void putVideo(Context mContext, AccessKeyEntity data, String path) {
        mModel.putVideo(mContext, data, path, new ResponseListener<IssueVideoContract.UpdateImageOSS>() {
            @Override
            public void onSuccess(IssueVideoContract.UpdateImageOSS datas) {
                mView.putVideoSuc(datas);
            }

            @Override
            public void onError(String errorCode) {
                mView.putVideoErr(errorCode);
            }
        });
    }

    /**
     * Cancellation has no callback, so the view is not notified when it completes.
     */
    @Override
    void cancelUpload(Context mContext) {
        mModel.cancelUpload(mContext);
    }

    @Override
    void saveProduct(Context mContext, String token, String boardId,String title,String content,String videoPath) {
        mModel.saveProduct(token, boardId,title,content,videoPath, new ResponseListener<String>() {
            @Override
            public void onSuccess(String datas) {
                mView.saveProductSuc(datas);
            }

            @Override
            public void onError(String errorCode) {
                mView.saveProductErr(errorCode);
            }
        });
    }
}
