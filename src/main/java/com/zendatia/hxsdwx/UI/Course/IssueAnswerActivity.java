/*
 * Lets a signed-in user compose an answer of mixed text and pictures in a rich text editor and
 * publish it for the question whose id arrives in the "id" extra. Pictures picked in the gallery
 * are compressed and saved on an IO thread, then inserted into the editor on the main thread.
 * Publishing runs in one of two ways. Text-only content is posted at once. Content with images
 * first fetches an access key, uploads every image, and posts once the last upload has reported
 * back. selectList and ossUrlList carry state across these upload callbacks and are cleared after
 * posting or on any failure.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.ImageUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.richtext.RichTextEditor;
import com.zendatia.hxsdlibrary.Widget.richtext.SDCardUtil;
import com.zendatia.hxsdlibrary.http.PutOosFileUtils;
import com.zendatia.hxsdwx.Data.Entity.AccessKeyEntity;
import com.zendatia.hxsdwx.Data.Entity.CourseQuestionAnswerEntity;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.R2;
import com.zendatia.hxsdwx.UI.WXBaseActivity;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发布答案
 */

public class IssueAnswerActivity extends WXBaseActivity {
    /**
     * Root layout whose bottom edge moves when the soft keyboard opens or closes; initListener
     * watches it to recolour the complete button.
     */
    @BindView(R2.id.rl_root_view)
    public View rootView;
    @BindView(R2.id.txt_issue)
    TextView txtIssue;
    @BindView(R2.id.text_edit)
    EditText txtEdit;
    @BindView(R2.id.et_new_content)
    RichTextEditor etNewContent;
    @BindView(R2.id.editor_gallery_img)
    ImageButton editorGalleryImg;
    @BindView(R2.id.editor_edit_complete)
    Button editorEditComplete;
    @BindView(R2.id.tools_layout)
    LinearLayout toolsLayout;

    /**
     * Question id taken from the "id" extra and sent as comment_id when publishing.
     */
    private String questionId;
    private ProgressDialog mProgressDialog;
    /**
     * Local paths of the images being uploaded, set by putImages; its size is the count addUrl
     * waits for before publishing.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Maps each uploaded local image path to its object key, filled from upload callbacks and read
     * by getEditData to build the hx_img tags.
     */
    private volatile HashMap<String, String> ossUrlList = new HashMap<>();
    /**
     * Kept so onDestroy can stop the image-insert stream before it touches a destroyed editor.
     */
    private Subscription subsInsert;
    private int screenHeight = 0;
    /**
     * Keyboard threshold in pixels, set by initOtherData to a third of the screen height.
     */
    private int keyHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_answer);
        ButterKnife.bind(this);
        questionId = getIntent().getStringExtra("id");
        // Runs after ButterKnife.bind because initListener uses the bound rootView.
        initUI();
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        initListener();
        initOtherData();
    }

    @OnClick(R2.id.txt_cancel)
    public void onBack(View v) {
        closeKeyboard();
        finish();
    }

    @OnClick(R2.id.txt_issue)
    public void onIssue(View v) {
        // A token shorter than five characters is treated as not logged in, and the user is routed
        // to the login screen instead of publishing.
        if (UserInfoModel.getInstance().getToken().length() < 5) {
            LiteRouter router = new LiteRouter.Builder().build();
            IntentServiceWX intentse = router.create(IntentServiceWX.class, this);
            intentse.Intent2LoginLoginActivity();
            return;
        }
        if (!isHaveContent()) {
            ToastUtil.show(IssueAnswerActivity.this, "请输入内容");
            return;
        }
        closeKeyboard();
        // The dialog stays up until issueAnswer succeeds or one of the failure callbacks dismisses
        // it.
        showDialog();
        // 异步上传
        if (IsContentHaveImage()) {
            getRoleToken();
        } else {
            issueAnswer(getEditData());
        }
    }

    @OnClick(R2.id.editor_edit_complete)
    public void onEditComplete(Button v) {
        closeKeyboard();
    }


    /**
     * 插入图片
     *
     * @param v
     */
    @OnClick(R2.id.editor_gallery_img)
    public void onEditorGalleryImage(ImageButton v) {
        // Hides the editor's keyboard before the picker screen opens over this one.
        etNewContent.hideKeyBoard();
        // Request code PictureConfig.CHOOSE_REQUEST must match the case in onActivityResult.
        PictureSelector.create(IssueAnswerActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式设置
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩
                .sizeMultiplier(1.0f)// 加载图片大小
                .isGif(false)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result is handled, and a cancelled pick (any result other than
        // RESULT_OK) inserts nothing.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    insertImagesSync(data);
                }
                break;
        }
    }

    /**
     * 判断编辑有没有内容
     */
    private boolean isHaveContent() {
        // Any segment with a non-null text, even an empty one, or a non-null image path counts as
        // content.
        List<RichTextEditor.EditData> editList = etNewContent.buildEditData();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                return true;
            }

            if (itemData.imagePath != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否有需要上传的图片
     *
     * @return
     */
    private boolean IsContentHaveImage() {
        List<RichTextEditor.EditData> editList = etNewContent.buildEditData();
        for (RichTextEditor.EditData itemData : editList) {
            // A segment with non-null text is skipped here even if it also has an image path, so
            // only pure image segments make this true.
            if (itemData.inputStr != null) {

            } else if (itemData.imagePath != null) {
                return true;
            }
        }
        return false;
    }


    /**
     * 拼接图文内容
     *
     * @return
     */
    private String getEditData() {
        List<RichTextEditor.EditData> editList = etNewContent.buildEditData();
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.imagePath != null) {
                // An image whose path has no uploaded key is left out of the result. With text
                // "Hi", an image mapped to key K, then text "bye", the result is
                // "Hi<hx_img>K</hx_img>bye".
                if (ossUrlList.size() > 0) {
                    if (ossUrlList.containsKey(itemData.imagePath)) {
                        String imgUrl = ossUrlList.get(itemData.imagePath);
                        content.append("<hx_img>");
                        content.append(imgUrl);
                        content.append("</hx_img>");
                    }
                }
            }
        }
        // Trimming drops leading and trailing whitespace, including the " " segment added after
        // inserted images.
        return content.toString().trim();
    }

    /**
     * 获取图片地址
     *
     * @return
     */
    private List<String> getSelectList() {
        // Collects every segment's image path in editor order, whatever its text, to decide which
        // files putImages uploads.
        List<RichTextEditor.EditData> editList = etNewContent.buildEditData();
        List<String> list = new ArrayList<>();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.imagePath != null) {
                list.add(itemData.imagePath);
            }
        }
        return list;
    }

    private void insertImagesSync(final Intent data) {

        // Each picked picture becomes one emitted saved-file path. The stream runs on an IO thread
        // and is observed on the main thread, and onBackpressureBuffer keeps every path even if
        // the editor consumes them slowly.
        subsInsert = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriberInsert) {
                try {
                    etNewContent.measure(0, 0);
                    int maxW = ScreenUtils.getScreenWidth(IssueAnswerActivity.this);
                    int maxH = ScreenUtils.getScreenHeight(IssueAnswerActivity.this);
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        // Scales the picture down to fit within the screen's width and height,
                        // then writes the smaller bitmap to the SD card; the saved path, not the
                        // original, is what the editor holds and later uploads.
                        Bitmap bitmap = ImageUtil.getSmallBitmap(media.getPath(), maxW, maxH);//压缩图片
                        String imagePath = SDCardUtil.saveToSdCard(bitmap);
                        subscriberInsert.onNext(imagePath);
                    }
                    subscriberInsert.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriberInsert.onError(e);
                }
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())   //生产事件在io
                .observeOn(AndroidSchedulers.mainThread()) // 消费事件在UI线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        //在图片后插入一个空行 以切割图片
                        etNewContent.addEditTextAtIndex(etNewContent.getLastIndex(), " ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(IssueAnswerActivity.this, "图片加载失败，请重试！");
                    }

                    @Override
                    public void onNext(String path) {
                        // Sizes each inserted image to the editor's measured width.
                        etNewContent.insertImage(path, etNewContent.getMeasuredWidth());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops delivery of further paths if the picker stream is still running when the screen
        // closes.
        if (subsInsert != null && !subsInsert.isUnsubscribed()) {
            subsInsert.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // 根布局(或主布局)底部发生变化监听事件
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            // Compares old and new bottom edges against keyHeight. With a 1920-pixel screen,
            // keyHeight is 640, so a bottom moving from 1920 to 1100 (820 up) counts as the
            // keyboard opening. A move back down of over 640 counts as it closing, and smaller
            // shifts change nothing. Zero edges, as on first layout, are ignored.
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 根据底部变化判断键盘的弹起和隐藏
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
                    // 当前输入法为弹起状态

                    editorEditComplete.setTextColor(Color.parseColor("#080810"));

                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
                    // 当前输入法为隐藏状态

                    editorEditComplete.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
    }


    /**
     * 计算键盘弹起判断的高度阈值
     */
    private void initOtherData() {
        Display display = this.getWindowManager().getDefaultDisplay();
        screenHeight = display.getHeight();
        // For example, a 1920-pixel-tall display gives keyHeight 640.
        keyHeight = screenHeight / 3;//屏幕高度的三分之一
    }

    /**
     * 提示框
     */
    @Override
    public void showDialog() {
        // Each call closes any earlier dialog and builds a new one, so dismissDialog closes the only one.
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();
    }

    /**
     * 提示框消失
     */
    @Override
    public void dismissDialog() {
        // Guards the case where dismissDialog is reached before any dialog was created.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 获取asstoken
     */
    private void getRoleToken() {
        // Requests temporary upload credentials using the user's token; only onNext starts the
        // uploads, while onError ends the attempt and clears the shared upload state.
        ApiRequest api = new ApiRequest();
        api.addQuery("token", UserInfoModel.getInstance().getToken());
        wxNetworkData.getRoleToke(api, new Subscriber<AccessKeyEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                dismissDialog();
                selectList.clear();
                ossUrlList.clear();
                ToastUtil.show(IssueAnswerActivity.this, "发布失败，请稍后再试！");
            }

            @Override
            public void onNext(AccessKeyEntity accessKeyEntity) {
                putImages(accessKeyEntity);
            }
        });
    }


    /**
     * 图文提交，异步上传图片
     */
    public void putImages(AccessKeyEntity accessKeyEntity) {
        // Builds one uploader from the temporary key id, secret and security token, then starts an
        // asynchronous upload for each image path. Nothing waits here; completion is counted in
        // addUrl.
        PutOosFileUtils putOosFileUtils = new PutOosFileUtils(IssueAnswerActivity.this, accessKeyEntity.getAccessKeyId(), accessKeyEntity.getAccessKeySecret(), accessKeyEntity.getSecurityToken());
        // Recomputed from the editor at publish time, so images deleted after insertion are not
        // uploaded.
        selectList = getSelectList();
        for (int i = 0; i < selectList.size(); i++) {
            String uploadFilePath = selectList.get(i);
            // Each upload gets a fresh key under "solbedex/". The local path carried by the request
            // ties the result back to its editor segment.
            putOosFileUtils.asyncPutObjectFromLocalFile("solbedex-public", "solbedex/" + getName(), uploadFilePath, new PutOosFileUtils.PutObjecLister() {
                @Override
                public void onSuccess(final PutObjectRequest put, final PutObjectResult result) {
                    // Records this upload's local path and object key; the last one to arrive
                    // triggers the post.
                    addUrl(put);
                }

                @Override
                public void onProgress(PutObjectRequest put, long l, long l1) {

                }

                @Override
                public void onFailure(final PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                    // Each failing upload clears both collections, so later successes can no
                    // longer reach the count that triggers publishing.
                    dismissDialog();
                    selectList.clear();
                    ossUrlList.clear();
                    ToastUtil.show(IssueAnswerActivity.this, "发布失败，请稍后再试！");
                }
            });
        }
    }

    /**
     * 异步添加URL
     *
     * @param put
     */
    private synchronized void addUrl(PutObjectRequest put) {
        // Synchronized so that concurrent upload callbacks cannot interleave this put with the
        // size check below.
        ossUrlList.put(put.getUploadFilePath(), put.getObjectKey());
        // Posts only when every selected path has a key, for example after the third success of
        // three images. The content carries the object keys themselves, not full addresses.
        if (selectList.size() == ossUrlList.size()) {
            issueAnswer(getEditData());
            // Clearing after the call is harmless because issueAnswer already received the
            // assembled content string.
            ossUrlList.clear();
            selectList.clear();
        }
    }


    /**
     * 发布
     */
    public void issueAnswer(String content) {
        ApiRequest api = new ApiRequest();
        api.addBody("comment_id", questionId);
        try {
            // Content is URL-encoded as UTF-8, a charset every Java platform must support, so the
            // catch is not expected to run.
            api.addBody("content", URLEncoder.encode(content, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        api.addBody("token", UserInfoModel.getInstance().getToken());
        wxNetworkData.postCourseQuestionAnswer(api, new Subscriber<CourseQuestionAnswerEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                selectList.clear();
                ossUrlList.clear();
                ToastUtil.show(IssueAnswerActivity.this, "发布失败，请稍后再试！");
            }

            @Override
            public void onNext(CourseQuestionAnswerEntity entity) {
                dismissDialog();
                // Broadcasts the returned answer on EventBus so other screens can show it, then
                // closes this one.
                EventBus.getDefault().post(entity);
                ToastUtil.show(IssueAnswerActivity.this, "发布成功！");
                finish();
            }
        });
    }

    /**
     * 获取随机图片名字
     *
     * @return
     */
    private String getName() {
        // Builds a key such as the current yyyyMMdd date, a slash, then seconds-since-epoch
        // followed by a four-digit random number (nextInt(9000)+1000 gives 1000 to 9999) and
        // ".png". For example, seconds 123456 and random 4321 give "…/1234564321.png".
        long ts = System.currentTimeMillis() / 1000;
        Random rand = new Random();
        int ran = rand.nextInt(9000) + 1000;
        String dateTime = DateTimeUtil.getNowTime("yyyyMMdd");
        String name = dateTime + "/" + ts + ran + ".png";
        return name;
    }


    /**
     * 关闭键盘
     */
    private void closeKeyboard() {
        // peekDecorView returns null if the window has no decor view yet, and then there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
