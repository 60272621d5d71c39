/*
 * Declares the presenter, model and view roles for the video publishing screen and the result type
 * of an upload. The activity calls the presenter's abstract methods. The model methods take the
 * same data plus a ResponseListener that reports the result. Each Suc/Err pair on the view
 * receives the outcome of one request, and UpdateImageOSS carries the upload's result back to
 * putVideoSuc.
 */
package com.zendatia.product.ui.issue;

import android.content.Context;

import com.zendatia.product.base.PRO_BaseModel;
import com.zendatia.product.base.PRO_BasePresenter;
import com.zendatia.product.base.PRO_BaseView;
import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.AccessKeyEntity;
import com.zendatia.product.data.entity.BoardEntity;

import java.util.List;

/**
 * 上传视频类
 */
public interface IssueVideoContract {

    abstract class Presenter extends PRO_BasePresenter<Model, View> {
        abstract void getBoardList();//获取版块列表

        /**
         * Its result arrives as an AccessKeyEntity in getRoleTokeSuc, which the activity passes on
         * to putVideo.
         */
        abstract void getRoleToke(String token);

        abstract void putVideo(Context context, AccessKeyEntity accessKeyEntity, String path);

        abstract void cancelUpload(Context context);

        /**
         * boardId is a string; the activity passes the selected child board's id.
         */
        abstract void saveProduct(Context context, String token, String boardId, String title, String content, String videoUrl);
    }

    interface Model extends PRO_BaseModel {
        void getBoardList(ResponseListener<List<BoardEntity>> listener);//获取版块列表

        void getRoleToke(String token, ResponseListener<AccessKeyEntity> listener);

        void putVideo(Context context, AccessKeyEntity accessKeyEntity, String path, ResponseListener<UpdateImageOSS> listener);

        void cancelUpload(Context context);

        void saveProduct(String token, String boardId, String title, String content, String videoUrl, ResponseListener<String> listener);
    }

    interface View extends PRO_BaseView {
        void getBoardListSuc(List<BoardEntity> list);

        void getBoardListErr(String err);

        void getRoleTokeSuc(AccessKeyEntity entity);

        void getRoleTokeErr(String err);

        void putVideoSuc(UpdateImageOSS imageOSS);

        void putVideoErr(String err);

        void saveProductSuc(String entity);

        void saveProductErr(String err);


    }

    /**
     * The activity treats an empty aliOssVideoUrl as a failed upload.
     */
    public static class UpdateImageOSS {
        public String aliOssVideoUrl;//上传到阿里OSS的视频路径
        public String sourceVideoUrl;//视频原本的路径

    }

}
