/*
 * Screen for writing a reply to either a comment or an earlier reply under a post, sending it
 * through the discussion presenter and broadcasting the created reply on success. initView reads
 * the post id, content type and reply target from the launching intent. onIssue checks login and
 * input, then calls saveComment. saveCommentSuc builds a ReplyEntity from the returned id and
 * posts it on EventBus before closing. Whichever of commentEntity or replyEntity initView sets
 * decides whose details that reply carries.
 */
package com.zendatia.product.ui.discuss;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.zendatia.product.R;
import com.zendatia.product.base.PRO_BaseActivity;
import com.zendatia.product.data.entity.AccessKeyEntity;
import com.zendatia.product.data.entity.CommentEntity;
import com.zendatia.product.data.entity.Event_ReplySuc;
import com.zendatia.product.data.entity.ImageReturn;
import com.zendatia.product.data.entity.ReplyEntity;

import de.greenrobot.event.EventBus;

public class ReplyActivity extends PRO_BaseActivity<DiscussPresenter,DiscussModel> implements DiscussContract.View{
    @BindView(R.id.txt_issue) TextView txtIssue;
    @BindView(R.id.edit_content) EditText editContent;

    private CommentEntity commentEntity;
    private ReplyEntity replyEntity;

    private int postid;
    /**
     * Id of the comment or reply being answered; stays 0 when the intent carries neither entity.
     */
    private int replyId;
    private String repName;
    /**
     * initView overwrites this default with the intent's "type" extra, which is null when that
     * extra is absent.
     */
    private String type ="article";

    @Override
    public int getLayoutId() {
        return R.layout.activity_replay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing "postId" extra falls back to 0, which is still sent as the post id.
        postid=getIntent().getIntExtra("postId",0);
        type =getIntent().getStringExtra("type");
        // A comment target takes precedence; the replyEntity extra is read only when no
        // commentEntity extra exists.
        if (getIntent().hasExtra("commentEntity")){
            commentEntity=(CommentEntity)getIntent().getSerializableExtra("commentEntity");
            replyId=commentEntity.getId();
            repName =commentEntity.getUser_nickname();
        }else if (getIntent().hasExtra("replyEntity")){
            replyEntity=(ReplyEntity)getIntent().getSerializableExtra("replyEntity");
            replyId=replyEntity.getId();
            repName =replyEntity.getUser_nickname();
        }
        showInput(editContent);
        editContent.setHint("回复："+repName);
        // Every edit re-evaluates the send button through refushEnable.
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refushEnable();
            }
        });
    }

    public void refushEnable(){
        if (TextUtils.isEmpty(editContent.getText().toString().trim()))
            txtIssue.setEnabled(true);
        else
            txtIssue.setEnabled(true);
    }
    @OnClick(R.id.txt_cancel)
    public void onCancel(){
        finish();
    }
    @OnClick(R.id.txt_issue)
    public void onIssue(){
        // Tokens shorter than five characters are treated as not logged in, so the login screen
        // opens instead of sending.
        if (UserInfoModel.getInstance().getToken().length()<5){
            new LiteRouter.Builder().build().create(IntentServiceWX.class, this).Intent2LoginLoginActivity();
            return;
        }
        // This checks the trimmed text, so whitespace-only input is rejected here.
        if (TextUtils.isEmpty(editContent.getText().toString().trim())){
            ToastUtil.show(this,"请输入要回复的内容！");
            return;
        }
        // The progress dialog opened here is closed by either saveCommentSuc or saveCommentErr.
        showDialog();
        // No files are attached, and the ids are sent as strings; for example, postid 12 and
        // replyId 34 become "12" and "34".
        mPresenter.saveComment(UserInfoModel.getInstance().getToken(),type,editContent.getText().toString().trim(),
              ""  ,String.valueOf(postid),String.valueOf(replyId)
              );
    }

    /**
     * This screen issues no image or access-key requests, so these contract callbacks have nothing
     * to do.
     */
    @Override
    public void getRoleTokeSuc(AccessKeyEntity ak) {

    }

    @Override
    public void getRoleTokeErr(String errmsg) {

    }

    @Override
    public void putImagesSuc(ImageReturn data) {

    }

    @Override
    public void putImagesErr(String errmsg) {

    }

    @Override
    public void saveCommentSuc(String data) {
        dismissDialog();
        ToastUtil.show(this,"回复成功！");
        // initReply has to run before finish, while editContent still holds the sent text; the
        // event hands the locally built reply to any EventBus subscribers.
        EventBus.getDefault().post(new Event_ReplySuc(initReply(data)));
        finish();
    }

    @Override
    public void saveCommentErr(String message) {
        dismissDialog();
        ToastUtil.show(this,"回复失败，请稍后再试！");
    }

    /**
     * Builds the reply to broadcast from the server's returned id, the current user's profile and
     * the author of the target. data must be a decimal integer string, or Integer.parseInt throws
     * NumberFormatException; for example, "57" gives id 57. The first branch is taken whenever
     * initView set commentEntity; otherwise replyEntity must have been set.
     */
    private ReplyEntity initReply(String data){
        ReplyEntity re=new ReplyEntity();
        if (commentEntity!=null){
            re.setId(Integer.parseInt(data));
            re.setUser_id(UserInfoModel.getInstance().getSso_user_id());
            re.setUser_nickname(UserInfoModel.getInstance().getNickname());
            re.setUser_avatar(UserInfoModel.getInstance().getAvatar_url());
            re.setContent(editContent.getText().toString().trim());
            re.setReply_user_id(commentEntity.getUser_id());
            re.setReply_user_nickname(commentEntity.getUser_nickname());
            re.setReply_user_avatar(commentEntity.getUser_avatar());
            re.setCreated_at(DateTimeUtil.getCurTime());
        }else {
            re.setId(Integer.parseInt(data));
            re.setUser_id(UserInfoModel.getInstance().getSso_user_id());
            re.setUser_nickname(UserInfoModel.getInstance().getNickname());
            re.setUser_avatar(UserInfoModel.getInstance().getAvatar_url());
            re.setContent(editContent.getText().toString().trim());
            re.setReply_user_id(replyEntity.getUser_id());
            re.setReply_user_nickname(replyEntity.getUser_nickname());
            re.setReply_user_avatar(replyEntity.getUser_avatar());
            re.setCreated_at(DateTimeUtil.getCurTime());
        }

        return re;
    }
    /**
     * 显示键盘
     */
    private void showInput(View v) {
        // Focus is requested first because showSoftInput acts on the view that currently holds
        // input focus.
        v.requestFocus();
        InputMethodManager imm= (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v,0);
    }
}
