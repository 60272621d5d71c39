/*
 * Contract for the comment-writing screen in its model, view and presenter layers. Each model
 * method returns results through a ResponseListener. Each presenter method has the same inputs
 * minus the listener, and putImages also drops the Context. Each view method is one half of a
 * success/failure pair for saving, uploading images or getting upload credentials.
 */
package com.zendatia.product.ui.discuss;

import android.content.Context;

import com.zendatia.product.base.PRO_BaseModel;
import com.zendatia.product.base.PRO_BasePresenter;
import com.zendatia.product.base.PRO_BaseView;
import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.AccessKeyEntity;
import com.zendatia.product.data.entity.ImageReturn;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface DiscussContract {
  /**
   * Callbacks come in Suc/Err pairs. Err receives a tag string, not an exception.
   */
  interface View extends PRO_BaseView {

    public void saveCommentSuc(String saveId);
    public void saveCommentErr(String tag);
    public void putImagesSuc(ImageReturn data);
    public void putImagesErr(String tag);
    public void getRoleTokeSuc(AccessKeyEntity data);
    public void getRoleTokeErr(String tag);
  }

  /**
   * Async operations: save a comment, upload a list of local images to a bucket with temporary
   * credentials, and get those credentials for a user token.
   */
  interface Model extends PRO_BaseModel {
    public void saveComment(String token, String type, String content,String referer, String article_id, String reply_id, ResponseListener<String> responseListener);
    public void putImages(Context context, String access_key_id, String access_key_secret, String security_token, String bucket,List<LocalMedia> list,
                          ResponseListener<ImageReturn> responseListener);
    public void getRoleToke(String token, ResponseListener<AccessKeyEntity> responseListener);
  }

  /**
   * Presenter methods are package-private and abstract, so the matching presenter in this package
   * must supply them.
   */
  abstract class Presenter extends PRO_BasePresenter<DiscussContract.Model, DiscussContract.View> {

    abstract void saveComment(String token, String type, String content,String referer, String article_id, String reply_id);
    abstract void putImages(String access_key_id, String access_key_secret, String security_token, String bucket,List<LocalMedia> list);
    abstract void getRoleToke(String token);
  }
}
