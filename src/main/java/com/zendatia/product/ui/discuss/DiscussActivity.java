/*
 * Screen for writing a comment on a post: text up to a 140-character counter plus up to three
 * picked images. A text-only comment is saved at once. With images, the publish tap first asks for
 * upload credentials, then uploads every image, then saves the comment. Each uploaded image is
 * embedded in the content as an [HX_IMG=w,h]key[/HX_IMG] tag. selectList is shared with
 * DiscussAdapter once a pick result arrives, so deleting a tile in the grid also removes the image
 * here. putImages collects upload results until there is one per selected image. On a successful
 * save, a locally built CommentEntity is posted on EventBus and the screen closes.
 */
package com.zendatia.product.ui.discuss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.zendatia.product.R;
import com.zendatia.product.base.PRO_BaseActivity;
import com.zendatia.product.data.entity.AccessKeyEntity;
import com.zendatia.product.data.entity.CommentEntity;
import com.zendatia.product.data.entity.Event_ComSuc;
import com.zendatia.product.data.entity.ImageEntity;
import com.zendatia.product.data.entity.ImageReturn;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论页
 */
public class DiscussActivity extends PRO_BaseActivity<DiscussPresenter, DiscussModel> implements DiscussContract.View {

    @BindView(R.id.txt_issue)
    TextView txtIssue;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.txt_num)
    TextView txtNum;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    /**
     * Id of the post being commented on, read from the "postid" extra. initComment parses it with
     * Integer.parseInt, so it must be a decimal integer string.
     */
    private String postid;

    private DiscussAdapter adapter;
    /**
     * Images currently chosen. After the first pick result this is the same list object the
     * adapter holds, so adapter deletions change it too.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upload results received so far for the current publish attempt. It is cleared on every
     * success, error and final save, so a later attempt starts empty.
     */
    private List<ImageReturn> putImages = new ArrayList<>();
    private String type = "article";//评论类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_discuss;
    }

    /**
     * Reads the extras, sets up a 4-column photo grid hidden by default, focuses the text box with
     * the keyboard open, and wires the grid and text listeners that keep the publish button state
     * current.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        postid = getIntent().getStringExtra("postid");
        // The route Works_Reply_Main passes no "type"; the "article" default stays then.
        if (getIntent().hasExtra("type")) type = getIntent().getStringExtra("type");
        rvPhoto.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        adapter = new DiscussAdapter(mContext);
        rvPhoto.setAdapter(adapter);
        rvPhoto.setNestedScrollingEnabled(false);
        rvPhoto.setVisibility(View.GONE);
        showInput(editContent);
        adapter.setOnItemClickListener(new DiscussAdapter.OnItemLister() {
            @Override
            public void onItemClick(int position) {
                // The adapter appends an add tile after the images. When the tapped position
                // equals the image count, the add tile was tapped and the picker opens. Any other
                // position previews that image.
                if (selectList.size() == position) {
                    initPhoto();
                } else {
                    PictureSelector.create(DiscussActivity.this).externalPicturePreview(position, selectList);
                }
            }

            @Override
            public void onItemDelete(int position) {
                refushEnable();
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit reruns the enable and counter logic.
                refushEnable();
            }
        });
    }

    /**
     * 刷新发布按钮状态
     */
    public void refushEnable() {
        // Blank (after trim) text leaves the button enabled only if at least one image is picked,
        // and the counter shows 0. Otherwise the counter shows the untrimmed length, so "  ab "
        // displays "5/140".
        String text = editContent.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            if (selectList.isEmpty()) {
                txtIssue.setEnabled(false);
            } else {
                txtIssue.setEnabled(true);
            }
            txtNum.setText("0/140");
        } else {
            txtIssue.setEnabled(true);
            txtNum.setText(text.length() + "/140");
        }
    }

    @OnClick(R.id.txt_cancel)
    public void onCancel() {
        finish();
    }

    /**
     * A token shorter than 5 characters is treated as logged out and opens the login screen. With
     * no images the comment is saved directly. With images, saving waits for getRoleTokeSuc and
     * the uploads.
     */
    @OnClick(R.id.txt_issue)
    public void onIssue() {
        if (UserInfoModel.getInstance().getToken().length() < 5) {
            new LiteRouter.Builder().build().create(IntentServiceWX.class, this)
                    .Intent2LoginLoginActivity();
            return;
        }
        // This check uses the raw text without trimming. Whitespace-only text with no images is
        // normally blocked by the disabled button instead.
        if (TextUtils.isEmpty(editContent.getText()) && selectList.isEmpty()) {
            ToastUtil.show(this, "请输入要评论的内容！");
            return;
        }
        showDialog();
        if (selectList.isEmpty()) {
            // Text-only path: trimmed text, empty referer, reply id "0".
            mPresenter.saveComment(UserInfoModel.getInstance().getToken(), type, editContent.getText().toString().trim(), "", postid, "0");
        } else {
            mPresenter.getRoleToke(UserInfoModel.getInstance().getToken());
        }
    }

    /**
     * Only a successful image pick is handled. The picker's list replaces selectList and is handed
     * to the adapter as the same object, which is what makes the two lists shared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    refushEnable();
                    break;
            }
        }
    }

    /**
     * 初始化选择图片框架
     */
    private void initPhoto() {
        // Opens the gallery for 1 to 3 images with camera and compression on. The current
        // selectList is passed in so earlier picks start checked, and the result comes back in
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .maxSelectNum(3)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .compress(true)// 是否压缩 true or false
                .sizeMultiplier(1f)// 图片压缩质量 0-1  公式：例如：期望压缩后大小为100kb: sizeMultiplier = 100f/image.size
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Hides the progress dialog and posts the new comment before clearing selectList. initComment
     * reads selectList for the image entries, so clearing it first would post a comment with no
     * images.
     */
    @Override
    public void saveCommentSuc(String id) {
        dismissDialog();
        putImages.clear();

        EventBus.getDefault().post(new Event_ComSuc(initComment(id)));
        selectList.clear();
        ToastUtil.show(DiscussActivity.this, "评论成功！");
        finish();
    }

    /**
     * 初始化出入对象
     */
    private CommentEntity initComment(String id) {
        // Builds the comment for local display without another request. id and postid are parsed
        // as ints, and author fields come from the logged-in user.
        CommentEntity commentEntity = new CommentEntity();
        commentEntity.setId(Integer.parseInt(id));
        commentEntity.setArticle_id(Integer.parseInt(postid));
        commentEntity.setUser_id(UserInfoModel.getInstance().getSso_user_id());
        commentEntity.setUser_nickname(UserInfoModel.getInstance().getNickname());
        commentEntity.setUser_avatar(UserInfoModel.getInstance().getAvatar_url());
        // Uses the plain typed text, not the HX_IMG-tagged content sent to the server.
        commentEntity.setContent(editContent.getText().toString());
        commentEntity.setCreated_at(DateTimeUtil.getCurTime());
        List<ImageEntity> imgs = new ArrayList<>();
        for (LocalMedia media : selectList) {
            ImageEntity img = new ImageEntity();
            // Both url and thumbnail point at the local compressed file path, not the uploaded
            // key.
            img.setUrl(media.getCompressPath());
            img.setThumbnail(media.getCompressPath());
            img.setWidth(media.getWidth());
            img.setHeight(media.getHeight());
            imgs.add(img);
        }
        commentEntity.setImgs(imgs);
        commentEntity.setChild(new ArrayList<>());
        return commentEntity;
    }

    /**
     * Failure only dismisses the dialog, resets upload results and shows a toast. The typed text
     * and images stay for a retry.
     */
    @Override
    public void saveCommentErr(String tag) {
        dismissDialog();
        putImages.clear();
        ToastUtil.show(DiscussActivity.this, "评论失败，请稍后再试！");
    }

    /**
     * Called once per uploaded image. When the count of results reaches the number of selected
     * images, the content is built and the comment is saved.
     */
    @Override
    public void putImagesSuc(ImageReturn data) {
        if (TextUtils.isEmpty(data.getKey()) && !"null".equals(data.getKey())) {
            dismissDialog();
            putImages.clear();
            ToastUtil.show(DiscussActivity.this, "评论失败，请重试！");
        } else {
            putImages.add(data);
            // Example: with 3 images picked, the save happens only on the third call.
            if (selectList.size() == putImages.size()) {
                StringBuffer sb = new StringBuffer();
                sb.append(editContent.getText().toString().trim());
                for (int i = 0; i < putImages.size(); i++) {
                    // Images are appended in the order putImagesSuc is called. Text "hi" plus one
                    // 100x200 image with key k gives "hi[HX_IMG=100,200]k[/HX_IMG]".
                    sb.append("[HX_IMG=" + putImages.get(i).getWidth() + "," + putImages.get(i).getHeight() + "]"
                            + putImages.get(i).getKey() + "[/HX_IMG]");
                }

                mPresenter.saveComment(UserInfoModel.getInstance().getToken(), type, sb.toString(), "", String.valueOf(postid), "0");
                putImages.clear();
            }
        }
    }

    /**
     * Any upload error resets the collected results and shows the failure toast.
     */
    @Override
    public void putImagesErr(String tag) {
        dismissDialog();
        putImages.clear();
        ToastUtil.show(DiscussActivity.this, "评论失败，请稍后再试！");
    }

    /**
     * Passes the temporary credentials and the bucket name on so every selected image is uploaded.
     */
    @Override
    public void getRoleTokeSuc(AccessKeyEntity data) {
        mPresenter.putImages(data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken(), "solbedex-public", selectList);
    }

    /**
     * A credential failure only hides the dialog and resets results, with no toast.
     */
    @Override
    public void getRoleTokeErr(String tag) {
        dismissDialog();
        putImages.clear();
    }

    /**
     * 将list集合转换成字符串
     *
     * @param list 数据集合
     * @param str  分割用的符号
     */
    public String listToString(List list, String str) {
        // Appends each item followed by str, then cuts the last character. ["a","b"] with ","
        // gives "a,b," and then "a,b".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            sb.append(str);
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * 显示输入法
     */
    private void showInput(View view) {
        // The view takes focus before the soft keyboard is asked to show, so the keyboard attaches
        // to that view.
        view.requestFocus();
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }
}
