/*
 * Declares the model, view and presenter roles for the issue-posting screen. The presenter calls
 * model methods, and the model answers each request through a ResponseListener. The presenter
 * turns each answer into the matching success or error call on the view. UpdateImageOSS carries
 * one uploaded image's result from the model to the view.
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

public interface IssueContract {

    interface Model extends PRO_BaseModel {

        void getBoardList(ResponseListener<List<BoardEntity>> listener);

        void getRoleToke(String token, ResponseListener<AccessKeyEntity> listener);

        /**
         * Takes temporary access credentials and a bucket name. In IssueModel the listener fires
         * once per image path, not once per batch.
         */
        void putImages(Context context, String accessKeyId, String accessKeySecret, String securityToken, String bucketName, List<String> localImagePaths, ResponseListener<UpdateImageOSS> listener);

        void saveProduct(String token, String category_id, String title, String content, ResponseListener<String> listener);

    }

    interface View extends PRO_BaseView {

        void getBoardListSuc(List<BoardEntity> data);

        void getBoardListErr(String msg);

        void getRoleTokeSuc(AccessKeyEntity data);

        void getRoleTokeErr(String msg);

        void putImagesSuc(UpdateImageOSS data);

        void putImagesErr(String msg);

        void saveProductErr(String msg);

        void saveProductSuc(String data);
    }

    abstract class Presenter extends PRO_BasePresenter<Model, View> {

        abstract void getBoardList();

        abstract void getRoleToke(String token);

        abstract void putImages(String accessKeyId, String accessKeySecret, String securityToken, String bucketName, List<String> localImagePaths);

        abstract void saveProduct(Context context, String token, String category_id, String title, String content);

    }
    /**
     * Pairs the local path a file was read from with the object key it was stored under, so the
     * caller can tell which image an upload result belongs to.
     */
    class UpdateImageOSS {
        public String sourceImageUrl;
        public String aliOssImageUrl;
    }
}
