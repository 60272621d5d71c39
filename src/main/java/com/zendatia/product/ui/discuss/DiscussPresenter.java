/*
 * Forwards each discussion request (image upload, temporary access-key fetch and comment save) to
 * the model and relays the model's asynchronous outcome back to the view. Each method wraps one
 * model call in a ResponseListener whose onSuccess and onError map one-to-one onto the view's
 * matching Suc and Err callbacks, so the view decides what to show. No state is kept here; mModel,
 * mView and context come from the base presenter.
 */
package com.zendatia.product.ui.discuss;

import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.AccessKeyEntity;
import com.zendatia.product.data.entity.ImageReturn;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class DiscussPresenter extends DiscussContract.Presenter {

    @Override
    void putImages(String accessKey, String secretKey, String securityToken, String bucket, List<LocalMedia> selectList) {
        mModel.putImages(context, accessKey, secretKey, securityToken, bucket, selectList, new ResponseListener<ImageReturn>() {
            @Override
            public void onSuccess(ImageReturn data) {
                mView.putImagesSuc(data);
            }

            @Override
            public void onError(String message) {
                mView.putImagesErr(message);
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
            public void onError(String message) {
                mView.getRoleTokeErr(message);
            }
        });
    }

    @Override
    void saveComment(String token, String type, String content, String file_ids, String postid, String replyid) {
        // file_ids is passed through exactly as given; ReplyActivity always sends an empty string
        // because replies carry no attachments.
        mModel.saveComment(token,type,content,file_ids,postid,replyid,new ResponseListener<String>(){
            @Override
            public void onSuccess(String data) {
                mView.saveCommentSuc(data);
            }

            @Override
            public void onError(String message) {
                mView.saveCommentErr(message);
            }
        });
    }
}
