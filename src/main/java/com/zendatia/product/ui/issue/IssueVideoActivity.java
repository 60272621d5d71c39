/*
 * Publishes a video post: the user picks one video from the gallery and it is uploaded. A title,
 * an optional body, a two-level board choice and the uploaded video URL are then saved. initView
 * requests the board list. A picked video in onActivityResult requests an upload token, and the
 * token's success callback starts putVideo and registers this activity for progress on mModel.
 * putVideoSuc stores the returned URL in uploadVideoUrl and plays the local file, and onAdd saves
 * only once that field is non-empty, while the remove, back and error paths cancel the upload and
 * reset the same shared views and selection.
 */
package com.zendatia.product.ui.issue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.PlayerView;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.zendatia.product.R;
import com.zendatia.product.R2;
import com.zendatia.product.base.PRO_BaseActivity;
import com.zendatia.product.data.entity.AccessKeyEntity;
import com.zendatia.product.data.entity.BoardEntity;
import com.zendatia.product.data.entity.DetailBoardEntity;
import com.zendatia.product.data.entity.EventBus_IssuseSuccess;
import com.zendatia.product.view.OnPoPItemMoreFiledClickLinstener;
import com.zendatia.product.view.PopupWindowCategory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传视频
 */
public class IssueVideoActivity extends PRO_BaseActivity<IssueVideoPresenter, IssueVideoModel> implements
        IssueVideoContract.View, UploadLister {
    //整个的根布局
    @BindView(R2.id.rl_root_view)
    public View root_view;

    @BindView(R2.id.txt_board)//选择的版块
            TextView txtBoard;

    @BindView(R2.id.et_new_title)
    EditText etNewTitle;//标题
    @BindView(R2.id.img_pullvoide)
    ImageView imgPullvoide;//上传视频的按钮
    @BindView(R2.id.pb_progressbar)
    ProgressBar pbProgressbar;//上传的进度条
    @BindView(R2.id.ll_uploading)
    LinearLayout llUploading;//更新上传时候的布局
    @BindView(R2.id.rl_videoroot)
    View rlVideoRoot;//视频布局
    @BindView(R2.id.img_remove)
    ImageView imgRemove;//移除视频布局
    @BindView(R2.id.txt_content)
    EditText txtContent;

    //整个内容的容器
    @BindView(R2.id.content_new)
    LinearLayout contentNew;

    @BindView(R2.id.editor_edit_complete)
    Button btnEditComplete;
    @BindView(R2.id.tools_layout)
    LinearLayout toolsLayout;


    //选择的路径
    List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Replaced wholesale by getBoardListSuc; onBoard treats null or empty as not loaded yet and
     * shows a wait message instead of the popup.
     */
    private List<BoardEntity> boardEntityList = new ArrayList<>();//版块列表
    /**
     * Set only by getBoardListErr and cleared by onBoard when it asks again, so each failure
     * allows one new request on the next tap.
     */
    private boolean boardListFailed = false;//版块列表获取失败
    /**
     * Both indexes stay -1 until a popup item is picked; onAdd refuses to save while either is -1
     * and otherwise reads boardEntityList.get(academy).getChild().get(profession), e.g. 1 and 2
     * give the third child of the second board.
     */
    private int academySelectPosition = -1;//选择了哪个版块
    private int professionSelectPosition = -1;//选择了哪个版块


    private PlayerView mPlayer;

    /**
     * Empty while no upload has finished; every reset path sets it back to "" so onAdd keeps
     * blocking the save until putVideoSuc stores a non-empty URL.
     */
    private String uploadVideoUrl = "";//上传视频的路径

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_video;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The board fetch starts first so the list may already be loaded when the board row is
        // tapped.
        mPresenter.getBoardList();//获取版块列表
        initListener();//初始化相关的监听
        // Fills keyHeight, which stays 0 until here; the layout listener registered just before
        // reads it only when a layout change happens.
        initOtherData();//初始化其他数据
        showInput(etNewTitle);//展示输入法
        // The player must exist before a video is picked, since onActivityResult and putVideoSuc
        // call into mPlayer without a null check.
        initPlay();//初始化播放器
    }

    @Override
    public void getBoardListSuc(List<BoardEntity> boardEntities) {
        boardEntityList = boardEntities;
    }


    @Override
    public void getBoardListErr(String err) {
        boardListFailed = true;
    }

    @Override
    public void getRoleTokeSuc(AccessKeyEntity entity) {
        //获取到了上传的Token需要开始上传
        pbProgressbar.setVisibility(View.VISIBLE);
        Log.e("===========", JSON.toJSONString(selectList));
        // Uploads the first selected file with the fresh token; selectList must still be non-empty
        // here, which onActivityResult checks before asking for the token.
        mPresenter.putVideo(IssueVideoActivity.this, entity, selectList.get(0).getPath());

        // Registers this activity so the model's progress reaches onUploadProgress.
        mModel.setUploadLister(this);
        // Clears any URL from an earlier upload so onAdd waits for this one.
        uploadVideoUrl = "";

    }

    @Override
    public void getRoleTokeErr(String err) {
        // A token failure returns the screen to the no-video state: picker button shown, progress
        // and player hidden, selection dropped.
        imgPullvoide.setVisibility(View.VISIBLE);
        llUploading.setVisibility(View.GONE);
        pbProgressbar.setProgress(0);
        rlVideoRoot.setVisibility(View.GONE);
        imgRemove.setVisibility(View.GONE);
        selectList.clear();
        uploadVideoUrl = "";
    }

    //上传出错了
    @Override
    public void putVideoErr(String err) {
        imgPullvoide.setVisibility(View.VISIBLE);
        llUploading.setVisibility(View.GONE);
        rlVideoRoot.setVisibility(View.GONE);
        imgRemove.setVisibility(View.GONE);
        // Asks the model to cancel the failed upload before the selection is cleared.
        mModel.cancelUpload(IssueVideoActivity.this);
        selectList.clear();
        uploadVideoUrl = "";
        ToastUtil.show(this, "上传失败，请重试！");

    }

    @Override
    public void putVideoSuc(IssueVideoContract.UpdateImageOSS updateImageOSS) {
        // An empty OSS URL counts as a failed upload and takes the same reset path as putVideoErr,
        // without the cancel call.
        if (!TextUtils.isEmpty(updateImageOSS.aliOssVideoUrl)) {
            rlVideoRoot.setVisibility(View.VISIBLE);
            imgPullvoide.setVisibility(View.GONE);
            llUploading.setVisibility(View.GONE);
            imgRemove.setVisibility(View.VISIBLE);
            pbProgressbar.setVisibility(View.GONE);
            pbProgressbar.setProgress(0);
            uploadVideoUrl = updateImageOSS.aliOssVideoUrl;
            // The player is given the local file path from selectList, not the uploaded URL.
            setVideoPlay();
        } else {
            imgPullvoide.setVisibility(View.VISIBLE);
            llUploading.setVisibility(View.GONE);
            rlVideoRoot.setVisibility(View.GONE);
            imgRemove.setVisibility(View.GONE);
            selectList.clear();
            uploadVideoUrl = "";
            ToastUtil.show(this, "上传失败，请重试！");
        }
    }

    @Override
    public void saveProductSuc(String s) {
        // Posts the server's reply string on the default EventBus before closing, so subscribers
        // elsewhere can react to the new post.
        EventBus.getDefault().post(new EventBus_IssuseSuccess(s));
        dismissDialog();
        ToastUtil.show(this, "发布成功！");
        finish();
    }

    @Override
    public void saveProductErr(String err) {
        dismissDialog();
        ToastUtil.show(this, "发布失败，请稍后再试！");
    }

    @Override
    public void onUploadProgress(long completedByte, long totalByte) {
        //更新进度条
        pbProgressbar.setProgress((int) (100 * completedByte / totalByte));
    }

    @OnClick(R2.id.img_back)
    public void onBack(View view) {
        // Cancels any running upload through the model before the activity finishes.
        mModel.cancelUpload(IssueVideoActivity.this);
        finish();


    }


    @OnClick(R2.id.btn_add)
    public void onAdd(View view) {
        // A stored token shorter than five characters counts as not logged in, and the tap opens
        // the login screen instead of saving.
        if (UserInfoModel.getInstance().getToken().length() < 5) {
            LiteRouter.Builder router = new LiteRouter.Builder();
            router.build().create(IntentServiceWX.class, IssueVideoActivity.this).Intent2LoginLoginActivity();
        } else {

            // Checks run in the order title, board, video chosen, upload finished; the first that
            // fails shows its toast and stops the save.
            if (TextUtils.isEmpty(etNewTitle.getText().toString())) {
                ToastUtil.show(this, "请输入标题");
                return;
            }

            if (academySelectPosition == -1 || professionSelectPosition == -1) {
                ToastUtil.show(this, "请选择版块");
                return;
            }
            if (selectList == null || selectList.size() == 0) {
                ToastUtil.show(this, "请上传视频");
                return;
            } else {
                //已经选择了视频，需等待视频上传完成获取到视频路径后再保存

                if (TextUtils.isEmpty(uploadVideoUrl)) {
                    ToastUtil.show(this, "请等待视频上传完成！");
                    return;
                }

            }

            // The dialog shown here is dismissed by either saveProductSuc or saveProductErr.
            showDialog();
            // The board id sent is the selected child's id as a string; title and body are trimmed
            // before sending.
            mPresenter.saveProduct(IssueVideoActivity.this, UserInfoModel.getInstance().getToken(), boardEntityList.get(academySelectPosition).getChild().get(professionSelectPosition).getId() + "", etNewTitle.getText().toString().trim(), txtContent.getText().toString().trim(), uploadVideoUrl);

        }


    }


    @OnClick(R2.id.ll_board)
    public void onBoard(View view) {
        // The list is empty until getBoardListSuc. After getBoardListErr the next tap asks for it
        // again.
        if (boardEntityList == null || boardEntityList.size() == 0) {

            if (boardListFailed) {
                boardListFailed = false;
                mPresenter.getBoardList();
            }
            ToastUtil.show(this, "正在获取版块列表，请稍后再试！");
        } else {
            ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etNewTitle.getWindowToken(), 0);

            PopupWindowCategory popupWindowCategory = new PopupWindowCategory(this, boardEntityList);
            popupWindowCategory.setOnPoPItemClickLinstener(new OnPoPItemMoreFiledClickLinstener() {
                @Override
                public void OnItemClick(int academyPosition, int professionPosition) {
                    // Both indexes are stored together, and the label shows the chosen child's
                    // name.
                    academySelectPosition = academyPosition;
                    professionSelectPosition = professionPosition;
                    txtBoard.setText(boardEntityList.get(academySelectPosition).getChild().get(professionSelectPosition).getName());
                }
            });
            popupWindowCategory.show(this);
        }
    }


    private void initPlay() {

        // Builds the player once inside the video container; the settings below are applied before
        // any source is set.
        mPlayer = new PlayerView(this, rlVideoRoot);
        mPlayer.setNetWorkTypeTie(false);
        mPlayer.setAutoPlayNext(false);
        mPlayer.setProcessDurationOrientation(0);
        mPlayer.hideHideTopBar(true);
        mPlayer.setForbidDoulbeUp(true);
        mPlayer.hideCenterPlayer(false);
        mPlayer.setScaleType(2);
        mPlayer.setIsSetVolumeAndBright(false);
        mPlayer.showThumbnail(new OnShowThumbnailListener() {
            @Override
            public void onShowThumbnail(ImageView ivThumbnail) {
                RequestOptions options = new RequestOptions();
                options.placeholder(com.zendatia.commonbusiness.R.drawable.default_diagram)
                        .error(com.zendatia.commonbusiness.R.drawable.default_diagram);
                Glide.with(mContext)
                        .load("")
                        .apply(options)
                        .into(ivThumbnail);
            }
        });


    }

    /**
     * Plays the local path of the first selected file.
     */
    private void setVideoPlay() {
        mPlayer.setPlaySource(selectList.get(0).getPath());
    }

    /**
     * Stop is followed by a reset; used when a new video is picked or the current one is removed.
     */
    private void stopVideoPlay() {
        mPlayer.stopPlay();
        mPlayer.resertPlay();
    }


    /**
     * Opens the picker limited to one video and passes the current selection as already selected;
     * the result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    @OnClick(R2.id.img_pullvoide)//上传视频点击
    public void onPullvoide(View view) {
        // 进入相册选择视频
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式设置 具体参考 values/styles
                .maxSelectNum(1)// 最大选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩
                .sizeMultiplier(1.0f)//图片压缩的大小0-1	压缩质量级别
                .isGif(false)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 传入已选的视频
                .videoQuality(1)// 视频录制质量 0 or 1
                .recordVideoSecond(60)//视频录制秒数
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 视频选择结果回调
                if (resultCode == RESULT_OK) {
                    // The picker result replaces the list; a null or empty result returns before
                    // any upload is requested.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.size() == 0) {
                        return;
                    }
                    // The token request starts the upload chain, and getRoleTokeSuc then calls
                    // putVideo.
                    mPresenter.getRoleToke(UserInfoModel.getInstance().getToken());
                    imgPullvoide.setVisibility(View.GONE);
                    llUploading.setVisibility(View.VISIBLE);
                    pbProgressbar.setProgress(0);
                    rlVideoRoot.setVisibility(View.GONE);
                    imgRemove.setVisibility(View.VISIBLE);
                    // An earlier upload is cancelled and the player stopped, since the new file
                    // replaces the old one.
                    mModel.cancelUpload(IssueVideoActivity.this);
                    stopVideoPlay();
                }
                break;
        }
    }

    @OnClick(R2.id.img_remove)
    public void onRemove(View view) {
        // Same reset as the error paths plus stopping playback, so a later pick starts from an
        // empty selection.
        imgPullvoide.setVisibility(View.VISIBLE);
        llUploading.setVisibility(View.GONE);
        rlVideoRoot.setVisibility(View.GONE);
        imgRemove.setVisibility(View.GONE);
        pbProgressbar.setProgress(0);
        mModel.cancelUpload(IssueVideoActivity.this);
        stopVideoPlay();
        selectList.clear();
        uploadVideoUrl = "";
    }


    @OnClick(R2.id.editor_edit_complete)
    public void onEditComplete(Button btn) {
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for both the title and the body field, whichever one has it open.
        manager.hideSoftInputFromWindow(etNewTitle.getWindowToken(), 0);
        manager.hideSoftInputFromWindow(txtContent.getWindowToken(), 0);
    }


    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度

    private void initListener() {
        root_view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The bottom edge rising by more than keyHeight is read as the keyboard opening
                // and darkens the done button's text; falling by that margin turns it grey. With a
                // 1920-pixel screen keyHeight is 640, so a bottom going from 1800 to 1000 counts
                // as opening. Layouts with a zero bottom are skipped.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                    btnEditComplete.setTextColor(Color.parseColor("#080810"));
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                    btnEditComplete.setTextColor(Color.parseColor("#999999"));

                }
            }
        });
    }

    private void initOtherData() {
        // keyHeight is a third of the display height, the threshold the layout listener compares
        // against.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3

    }

    // 显示软键盘
    private void showInput(View view) {
        // Focus is requested first so showSoftInput has a focused view to attach to.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player lifecycle is forwarded only once initPlay has created it.
        if (mPlayer != null) {
            mPlayer.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer != null) {
            mPlayer.onPause();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.onDestroy();
        }


    }

}
