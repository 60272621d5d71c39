/*
 * Lets a signed-in user write a question about a course video at a given playback time and post
 * it, using a rich text editor that mixes text and images. The video id, name, seek time, teacher
 * name and a first image path come from the launching intent, and that image is inserted by a
 * delayed handler message. Publishing is a chain. If the editor holds any image block, a role
 * token is fetched, each image is uploaded asynchronously, and once the number of stored object
 * keys equals the number of images, the text is built with keys wrapped in hx_img tags and posted.
 * Otherwise the text is posted directly. Every failure callback dismisses the progress dialog and
 * clears the shared selectList and ossUrlList.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.zendatia.hxsdwx.Data.Entity.CourseQuestionEntity;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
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
 * 发布问题
 */
public class IssueQuestionActivity extends WXBaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate. rootView is watched for layout changes to tell when
     * the soft keyboard opens or closes.
     */
    @BindView(R.id.rl_root_view)
    public View rootView;
    @BindView(R.id.txt_issue)
    TextView txtIssue;
    @BindView(R.id.text_edit)
    EditText txtEdit;
    @BindView(R.id.txt_videoname)
    TextView txtVideoname;
    @BindView(R.id.txt_teachername)
    TextView txtTeachername;
    @BindView(R.id.et_new_content)
    RichTextEditor etNewContent;
    @BindView(R.id.editor_gallery_img)
    ImageButton editorGalleryImg;
    @BindView(R.id.editor_edit_complete)
    Button editorEditComplete;
    @BindView(R.id.tools_layout)
    LinearLayout toolsLayout;


    /**
     * Image path from the intent. The handler inserts it into the editor once, 600 ms after
     * initUI.
     */
    private String imagePath;
    private String videoId, videoName;
    /**
     * Playback position in the video, defaulting to 0. It feeds both the header label, through
     * DateTimeUtil.getMinAndMill, and the seek_time field of the post.
     */
    private int seekTime;
    private String teacherName;
    /**
     * Local paths of the image blocks being uploaded. putImages rebuilds it from the editor, and
     * its size is the count that addUrl waits for.
     */
    private List<String> selectList = new ArrayList<>();

    /**
     * Maps each uploaded local path to its object key. Upload callbacks fill it through the
     * synchronized addUrl, and getEditData reads it to replace image blocks.
     */
    private volatile HashMap<String, String> ossUrlList = new HashMap<>();


    private int screenHeight = 0;//屏幕高度
    /**
     * Set to one third of the screen height in initOtherData. A change in the root view's bottom
     * edge larger than this counts as the keyboard showing or hiding.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    private ProgressDialog mProgressDialog;


    /**
     * Any message received here inserts the intent image; the message's what value is not checked.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            insertImages(imagePath);
        }
    };

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_issue_question);
        ButterKnife.bind(this);
        videoId = getIntent().getStringExtra("videoId");
        videoName = getIntent().getStringExtra("videoName");
        seekTime = getIntent().getIntExtra("seekTime", 0);
        teacherName = getIntent().getStringExtra("teacherName");
        imagePath = getIntent().getStringExtra("imagePath");
        initUI();

    }



    private void initUI() {


        txtVideoname.setText(videoName + " " + DateTimeUtil.getMinAndMill(seekTime));
        txtTeachername.setText(teacherName);


        initListener();
        initOtherData();
        // The message arrives after 600 ms, which gives the editor time to be measured, since
        // insertImages sizes the image by the editor's measured width.
        handler.sendEmptyMessageDelayed(7000, 600);

    }


    @OnClick(R.id.txt_cancel)
    public void onBack(View view) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txtEdit.getWindowToken(), 0);
        finish();
    }

    @OnClick(R.id.txt_issue)
    public void onIssue(View view) {

        // A token shorter than 5 characters is treated as not logged in, so the user is sent to
        // the login screen and nothing is posted.
        if (UserInfoModel.getInstance().getToken().length() < 5) {
            //1.登陆？
            new LiteRouter.Builder().build().create(IntentServiceWX.class, this)
                    .Intent2LoginLoginActivity();
            return;
        }

        // Only text counts as content. An editor holding only images or only whitespace is
        // rejected.
        if (!isHaveContent()) {
            ToastUtil.show(this, "请输入内容");
            return;
        }

        // The dialog stays up until a failure callback or the final post's success dismisses it.
        showDialog();

        // Images must be uploaded first so that their object keys can be embedded in the content.
        if (IsContentHaveImage()) {
            getRoleToken();
        } else {
            issueQuestion(getEditData());
        }

    }

    @OnClick(R.id.editor_edit_complete)
    public void onEditComplete(Button button) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txtEdit.getWindowToken(), 0);
    }


    @OnClick(R.id.editor_gallery_img)
    public void onEditorGalleryImage(ImageButton button) {
        etNewContent.hideKeyBoard();
        // Opens a multi-select gallery for 1 to 9 compressed images, with a camera option. The
        // result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .sizeMultiplier(1.0f)
                .isGif(false)
                .openClickSound(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    insertImagesSync(data);
                    break;
            }
        }

    }


    /**
     * Returns true at the first block with non-blank text. Image blocks, which have a null
     * inputStr, are skipped.
     */
    private boolean isHaveContent() {
        List<RichTextEditor.EditData> list = etNewContent.buildEditData();


        for (RichTextEditor.EditData itemData : list) {
            if (itemData.inputStr != null) {
                if (!TextUtils.isEmpty(itemData.inputStr.trim())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * An image block is one with a null inputStr and a non-null imagePath. Text blocks fall
     * through the empty branch.
     */
    private boolean IsContentHaveImage() {
        List<RichTextEditor.EditData> list = etNewContent.buildEditData();

        for (RichTextEditor.EditData itemData : list) {
            if (itemData.inputStr != null) {

            } else if (itemData.imagePath != null) {
                return true;
            }
        }

        return false;
    }



    /**
     * Joins blocks in editor order. Text is copied as is, and each image whose path has a stored
     * key becomes a tag, while images without a key are dropped. For example, blocks "Why ", a.png
     * mapped to k1, " here" give "Why <hx_img>k1</hx_img> here". The result is trimmed.
     */
    private String getEditData() {
        List<RichTextEditor.EditData> list = etNewContent.buildEditData();
        StringBuffer buffer = new StringBuffer();


        for (RichTextEditor.EditData itemData : list) {
            if (itemData.inputStr != null) {

                buffer.append(itemData.inputStr);

            } else if (itemData.imagePath != null) {

                if (ossUrlList.size() > 0 && ossUrlList.containsKey(itemData.imagePath)) {
                    String url = ossUrlList.get(itemData.imagePath);
                    buffer.append("<hx_img>")
                            .append(url)
                            .append("</hx_img>");
                }

            }
        }

        return buffer.toString().trim();
    }

    /**
     * Image paths in editor order. The same path appears as often as its block does.
     */
    private List<String> getSelectList() {
        List<RichTextEditor.EditData> list = etNewContent.buildEditData();
        List<String> paths = new ArrayList<>();
        for (RichTextEditor.EditData itemData : list) {
            if (itemData.imagePath != null) {
                paths.add(itemData.imagePath);
            }
        }


        return paths;
    }

    private void insertImages(String path) {
        etNewContent.insertImage(path, etNewContent.getMeasuredWidth());

        // Appends a " " text block after the image so the editor keeps a text block at its end.
        etNewContent.addEditTextAtIndex(etNewContent.getLastIndex(), " ");

    }

    private Subscription subsInsert;

    /**
     * Decoding and saving run on the io scheduler. Each saved path reaches the main thread and is
     * inserted in pick order, and one trailing text block is added after the last. An exception
     * stops the remaining images and shows a toast.
     */
    private void insertImagesSync(final Intent data) {
        subsInsert = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {

                    etNewContent.measure(0, 0);
                    int width = ScreenUtils.getScreenWidth(IssueQuestionActivity.this);
                    int height = ScreenUtils.getScreenHeight(IssueQuestionActivity.this);

                    List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mList) {
                        // Each pick is scaled down against the screen size and written to the SD
                        // card. The saved copy's path, not the original, goes into the editor and
                        // is later uploaded.
                        Bitmap mBitmap = ImageUtil.getSmallBitmap(media.getPath(), width, height);
                        String path = SDCardUtil.saveToSdCard(mBitmap);
                        subscriber.onNext(path);
                    }


                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).onBackpressureBuffer()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {
                etNewContent.addEditTextAtIndex(etNewContent.getLastIndex(), " ");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(IssueQuestionActivity.this, "图片加载失败，请重试！");
            }

            @Override
            public void onNext(String s) {
                etNewContent.insertImage(s, etNewContent.getMeasuredWidth());
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops paths from being delivered to the editor of a destroyed activity.
        if (subsInsert != null && !subsInsert.isUnsubscribed()) {
            subsInsert.unsubscribe();
        }
        super.onDestroy();
    }


    private void initListener() {

        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // Requiring both bottoms to be non-zero skips the first layout. A shrink larger
                // than keyHeight means the keyboard opened, so the button turns dark; a growth
                // means it closed, so the button turns grey. For example, a screen height of 1920
                // gives keyHeight 640, and a bottom moving from 1800 to 1000 (a change of 800)
                // darkens the button.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {

                    editorEditComplete.setTextColor(Color.parseColor("#080810"));

                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {

                    editorEditComplete.setTextColor(Color.parseColor("#999999"));
                }
            }
        });


    }

    private void initOtherData() {
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
    }


    @Override
    public void showDialog() {
        //显示加载进度条
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();
    }

    @Override
    public void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    //1.获取RoleToken
    private void getRoleToken() {

        // Requests temporary upload credentials with the user's token. onNext passes them to
        // putImages.
        ApiRequest mApiRequest = new ApiRequest();

        mApiRequest.addQuery("token", UserInfoModel.getInstance().getToken());

        wxNetworkData.getRoleToke(mApiRequest, new Subscriber<AccessKeyEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                dismissDialog();
                selectList.clear();
                ossUrlList.clear();
                ToastUtil.show(IssueQuestionActivity.this, "发布失败，请稍后再试！");
            }

            @Override
            public void onNext(AccessKeyEntity accessKeyEntity) {
                putImages(accessKeyEntity);
            }
        });


    }

    //2.开始上传
    public void putImages(AccessKeyEntity accessKeyEntity) {
        PutOosFileUtils util = new PutOosFileUtils(this,
                accessKeyEntity.getAccessKeyId(),
                accessKeyEntity.getAccessKeySecret(),
                accessKeyEntity.getSecurityToken());

        // Refreshed here so that the target count matches the uploads started by this call.
        selectList = getSelectList();
        for (int i = 0; i < selectList.size(); i++) {
            String uploadFilePath = selectList.get(i);
            // Each image gets a fresh key made of the fixed prefix plus getName() in a fixed
            // bucket. addUrl reads the key back from the request.
            util.asyncPutObjectFromLocalFile("solbedex-public", "solbedex/" + getName(),
                    uploadFilePath, new PutOosFileUtils.PutObjecLister() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            addUrl(request);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request,
                                              ClientException clientException,
                                              ServiceException serviceException) {
                            // Any failed upload dismisses the dialog, reports failure and clears
                            // both collections.
                            dismissDialog();
                            selectList.clear();
                            ossUrlList.clear();
                            ToastUtil.show(IssueQuestionActivity.this, "发布失败，请稍后再试！");
                        }

                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize,
                                               long totalSize) {

                        }
                    });

        }
    }


    //生成图片名称
    private String getName() {
        // The name is a yyyyMMdd folder, then epoch seconds followed by a random number from 1000
        // to 9999, then .png. For example, seconds t and a random 4321 give date/t4321.png.
        long time = System.currentTimeMillis() / 1000;
        Random rd = new Random();
        String name = DateTimeUtil.getNowTime("yyyyMMdd")
                + "/"
                + time
                + (1000 + rd.nextInt(9000))
                + ".png";

        return name;
    }

    //存储文件url
    private synchronized void addUrl(PutObjectRequest request) {

        ossUrlList.put(request.getUploadFilePath(), request.getObjectKey());
        // When the number of stored keys reaches the number of images, the content is built and
        // posted, then both collections are reset.
        if (selectList.size() == ossUrlList.size()) {

            issueQuestion(getEditData());

            // The clear happens only after getEditData has already consumed the keys.
            ossUrlList.clear();
            selectList.clear();
        }

    }

    //3.最终发布
    public void issueQuestion(String content) {

        ApiRequest mApiRequest = new ApiRequest();
        mApiRequest.addBody("course_video_id", videoId);
        try {
            // The content is URL-encoded as UTF-8, a charset every Java runtime supports, so the
            // catch is not expected to run.
            mApiRequest.addBody("content", URLEncoder.encode(content, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mApiRequest.addBody("seek_time", String.valueOf(seekTime));
        mApiRequest.addBody("token", UserInfoModel.getInstance().getToken());

        wxNetworkData.postCourseQuestion(mApiRequest, new Subscriber<CourseQuestionEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                selectList.clear();
                ossUrlList.clear();
                ToastUtil.show(IssueQuestionActivity.this, "发布失败，请稍后再试！");
            }

            @Override
            public void onNext(CourseQuestionEntity v) {

                dismissDialog();
                // Posts the created entity on the default EventBus for any subscribers before
                // closing the screen.
                EventBus.getDefault().post(v);
                ToastUtil.show(IssueQuestionActivity.this, "发布成功！");
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtEdit.getWindowToken(), 0);
                finish();
            }
        });
    }
}
