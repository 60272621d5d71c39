/*
 * Screen for publishing a post with a title, a rich-text body containing at least one image, and a
 * chosen board. Picked images are compressed on an io thread and inserted into the editor. On
 * send, onAdd validates the input and requests temporary storage credentials, then getRoleTokeSuc
 * uploads every image path in the editor. putImagesSuc collects each returned remote URL until all
 * are in, then replaces image paths with tagged URLs in the body and saves the post. selectList
 * and ossUrlList hold the shared upload state and are cleared after saving or on any failure.
 */
package com.zendatia.product.ui.issue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.ImageUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.richtext.RichTextEditor;
import com.zendatia.hxsdlibrary.Widget.richtext.SDCardUtil;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.zendatia.product.R;
import com.zendatia.product.base.PRO_BaseActivity;
import com.zendatia.product.data.entity.AccessKeyEntity;
import com.zendatia.product.data.entity.BoardEntity;
import com.zendatia.product.data.entity.EventBus_IssuseSuccess;
import com.zendatia.product.view.OnPoPItemMoreFiledClickLinstener;
import com.zendatia.product.view.PopupWindowCategory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IssueActivity extends PRO_BaseActivity<IssuePresenter,IssueModel> implements IssueContract.View{
    @BindView(R.id.btn_edit_content) public Button btnEditComplete;
    @BindView(R.id.txt_board) public TextView txtBoard;
    @BindView(R.id.et_title) public EditText et_title;
    @BindView(R.id.web_root) public View root_view;
    @BindView(R.id.et_new_content) public RichTextEditor et_content;
    private Subscription subsInsert;

    /**
     * Filled by getBoardListSuc; stays empty until the board list arrives.
     */
    private List<BoardEntity> boardEntityList = new ArrayList<>();
    /**
     * Lets onBoard retry the board request only after a failure, not while a request is still
     * pending.
     */
    private boolean boardListFailed = false;//版块列表获取失败
    /**
     * Local image paths expected for the current upload; its size is the count putImagesSuc waits
     * for.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Maps each local image path to its uploaded URL, so duplicate paths share one entry.
     */
    private HashMap<String,String> ossUrlList = new HashMap<>();

    private int screenHeight = 0;//屏幕高度
    /**
     * Set to a third of the screen height in initOtherData; layout shifts larger than this count
     * as the keyboard opening or closing.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值

    /**
     * Both stay -1 until a board is picked in the popup, and onAdd refuses to publish while either
     * is -1.
     */
    private int academySelectPosition = -1;
    private int professionSelectPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_image;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getExtras();
        initListener();
        initOtherData();
        // The board list is requested immediately, and the result arrives in getBoardListSuc or
        // getBoardListErr.
        mPresenter.getBoardList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits the subscription to the
        // visible lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(String content){

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        showInput(et_title);
    }
    /**
     * 点击 x 返回
     */
    @OnClick(R.id.btn_issue_back_x)
    public void onBack(Button v){
        finish();
    }

    /**
     * 发布话题/图片
     */
    @OnClick(R.id.btn_issue_add)
    public void onAdd(Button v){
        // Tokens shorter than five characters send the user to login instead of publishing.
        if (UserInfoModel.getInstance().getToken().length()<5){
            new LiteRouter.Builder().build().create(IntentServiceWX.class, this).Intent2LoginLoginActivity();
            return;
        }
        // The title is checked untrimmed, so a title made only of spaces passes.
        if (TextUtils.isEmpty(et_title.getText().toString())){
            ToastUtil.show(this,"请输入标题");
            return;
        }
        if (!isHaveContent()){
            ToastUtil.show(this,"请输入内容");
            return;
        }
        // isHaveContent also accepts a body that has text but no image, so this separate check is
        // what enforces at least one image.
        if (!IsContentHaveImage()){
            ToastUtil.show(this,"请至少上传一张图片");
            return;
        }
        if (academySelectPosition == -1 || professionSelectPosition==-1) {
            ToastUtil.show(this, "请选择版块");
            return;
        }
        // The dialog stays up across the credential fetch, every upload and the save, and is
        // dismissed by whichever callback ends that chain.
        showDialog();
        mPresenter.getRoleToke(UserInfoModel.getInstance().getToken());
    }

    /**
     * 编辑完成
     */
    @OnClick(R.id.btn_edit_content)
    public void onEditComplete(Button v){
        // Using the title's window token closes the keyboard whichever field in this window has
        // focus.
        InputMethodManager im = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(et_title.getWindowToken(), 0);
    }

    /**
     * 选择版块
     */
    @OnClick(R.id.ll_issue_board)
        public void onBoard(View v){
            // While the list is empty the popup is not shown. A retry is issued only if the last
            // request failed, and the flag is reset so repeated taps don't fire duplicate
            // requests.
            if (boardEntityList==null||boardEntityList.size()==0){
                if (boardListFailed){
                    boardListFailed = false;
                    mPresenter.getBoardList();
                }
                ToastUtil.show(this,"正在获取版块列表，请稍后再试！");
                return;
            }
            InputMethodManager im = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(et_title.getWindowToken(), 0);
            PopupWindowCategory ppw = new PopupWindowCategory(this,boardEntityList);
            // The popup reports two indices: academy picks a top-level board and profession picks
            // one of its children; for example, (1, 2) shows the name of the third child of the
            // second board.
            ppw.setOnPoPItemClickLinstener(new OnPoPItemMoreFiledClickLinstener() {
                @Override
                public void OnItemClick(int academy, int profession) {
                    academySelectPosition = academy;
                    professionSelectPosition = profession;
                    txtBoard.setText(boardEntityList.get(academySelectPosition).getChild().get(professionSelectPosition).getName());
                }
            });
            ppw.show(this);
    }

    /**
     * 富文本编辑器 上传图片
     */
    @OnClick(R.id.action_image)
    public void onEditorGalleryImage(ImageButton v){
        et_content.hideKeyBoard();
        // Request code PictureConfig.CHOOSE_REQUEST must match the case in onActivityResult.
        PictureSelector.create(IssueActivity.this)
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

    /**
     * 相册返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks come back with a different result code and are ignored.
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    insertImagesSync(data);
                    break;
            }
        }
    }

    /**
     * 有文字输入
     */
    private boolean isHaveContent() {
        // Returns true at the first item that has either text or an image path; an editor whose
        // items lack both yields false.
        List<RichTextEditor.EditData> editList = et_content.buildEditData();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                return true;
            } else if (itemData.imagePath != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 有图片
     */
    private boolean IsContentHaveImage() {
        // Text items are skipped, and the method returns true at the first item with an image
        // path.
        List<RichTextEditor.EditData> editList = et_content.buildEditData();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                continue;
            } else if (itemData.imagePath != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Serialises the body for saving. Text items are appended as they are, and each image item is
     * replaced by its uploaded URL wrapped in hx_img tags; for example, path /a.jpg mapped to u
     * gives "<hx_img>u</hx_img>". Images without an entry in ossUrlList are left out, so this must
     * run after all uploads succeed and before ossUrlList is cleared.
     */
    private String getEditData() {
        List<RichTextEditor.EditData> editList = et_content.buildEditData();
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.imagePath != null&&ossUrlList.size()>0) {
                if (ossUrlList.containsKey(itemData.imagePath)){
                    String imgUrl=ossUrlList.get(itemData.imagePath);
                    content.append("<hx_img>");
                    content.append(imgUrl);
                    content.append("</hx_img>");
                }
            }
        }
        return content.toString().trim();
    }

    /**
     * Collects image paths in editor order, keeping repeats; the local list shadows the field of
     * the same name until the caller assigns the result.
     */
    private List<String> getSelectList(){
        List<RichTextEditor.EditData> editList = et_content.buildEditData();
        List<String> selectList = new ArrayList<>();
        for (RichTextEditor.EditData itemData : editList) {
             if (itemData.imagePath != null) {
                 selectList.add(itemData.imagePath);
            }
        }
        return selectList;
    }
    /**
     * 异步方式插入图片
     */
    private void insertImagesSync(final Intent data) {
        // Each picked image is scaled against the screen size, saved to storage, and its saved
        // path emitted one at a time, all off the main thread; the observer touches the editor on
        // the main thread.
        subsInsert = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    et_content.measure(0, 0);
                    int width = ScreenUtils.getScreenWidth(IssueActivity.this);
                    int height = ScreenUtils.getScreenHeight(IssueActivity.this);
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Bitmap bitmap = ImageUtil.getSmallBitmap(media.getPath(), width, height);//压缩图片
                        // Emitting per image makes images appear in the editor in pick order, each
                        // as soon as it is ready.
                        subscriber.onNext(SDCardUtil.saveToSdCard(bitmap));
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        // A trailing text field is added after the images so typing can continue
                        // below them.
                        et_content.addEditTextAtIndex(et_content.getLastIndex(), " ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(IssueActivity.this, "图片加载失败，请重试！");
                        et_content.addEditTextAtIndex(et_content.getLastIndex(), " ");
                    }

                    @Override
                    public void onNext(String imagePath) {
                        et_content.insertImage(imagePath, et_content.getMeasuredWidth());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops a still-running insertion so it cannot touch the editor after the activity is
        // gone.
        if (subsInsert != null && !subsInsert.isUnsubscribed()) {
            subsInsert.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void getBoardListSuc(List<BoardEntity> boardEntities) {
        // Replaces the list as a whole; indices picked later in the popup refer into this list.
        boardEntityList = boardEntities;
    }

    @Override
    public void getBoardListErr(String errmsg) {
        // Only flags the failure; the retry happens on the next tap of the board selector.
        boardListFailed = true;
    }

    @Override
    public void getRoleTokeSuc(AccessKeyEntity ak) {
        // The upload list is taken from the editor at send time, so images already removed from
        // the editor are not uploaded.
        selectList = getSelectList();
        // putImagesSuc compares its collected URLs against this list by size, so selectList must
        // be assigned before the upload starts.
        mPresenter.putImages(ak.getAccessKeyId(),ak.getAccessKeySecret(),ak.getSecurityToken(),"hxsd-zone-public",selectList);
    }

    @Override
    public void getRoleTokeErr(String errmsg) {
            // Resets the upload state so the next send starts fresh.
            dismissDialog();
            selectList.clear();
            ossUrlList.clear();
    }

    @Override
    public void putImagesSuc(IssueContract.UpdateImageOSS oss) {
        // An empty URL or the literal string "null" is treated as a failed upload and aborts the
        // whole post.
        if (TextUtils.isEmpty(oss.aliOssImageUrl)||"null".equals(oss.aliOssImageUrl)){
            dismissDialog();
            ossUrlList.clear();
            selectList.clear();
            ToastUtil.show(this,"发布失败，请重试！");
        }else {
            ossUrlList.put(oss.sourceImageUrl,oss.aliOssImageUrl);
            // The save fires once every expected image has a URL; for example, with 3 paths
            // selected it runs after the third distinct success.
            if (selectList.size()==ossUrlList.size()){
                String content= getEditData();
                // The board id comes from the chosen child board, and the title is sent untrimmed.
                mPresenter.saveProduct(this, UserInfoModel.getInstance().getToken(), "" + boardEntityList.get(academySelectPosition).getChild().get(professionSelectPosition).getId(), et_title.getText().toString(), content);
                // Upload state is cleared right after getEditData has consumed the URLs, before
                // the save result arrives.
                ossUrlList.clear();
                selectList.clear();
            }
        }
    }

    @Override
    public void putImagesErr(String errmsg) {
        dismissDialog();
        selectList.clear();
        ossUrlList.clear();
        ToastUtil.show(this,"发布失败，请稍后再试！");
    }

    @Override
    public void saveProductSuc(String id) {
        // The new post id is broadcast before the screen closes.
        EventBus.getDefault().post(new EventBus_IssuseSuccess(id));
        dismissDialog();
        ToastUtil.show(this,"发布成功！");
        finish();
    }

    /**
     * 显示键盘
     */
    private void showInput(View v) {
        v.requestFocus();
        InputMethodManager imm= (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v,0);
    }

    @Override
    public void saveProductErr(String errmsg) {
        dismissDialog();
        selectList.clear();
        ossUrlList.clear();
        ToastUtil.show(this,"发布失败，请稍后再试！");
    }
    /**
     * 初始化键盘监听
     */
    private void initListener() {
        // Watches the root layout for height changes in order to track the soft keyboard.
        root_view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A bottom edge that rises by more than keyHeight means the keyboard opened, and
                // one that drops by more means it closed. For example, a screen height of 1920
                // gives keyHeight 640, so a bottom moving from 1800 to 1000 (800 > 640) counts as
                // opening. Zero bottoms are skipped, which ignores layout passes without a
                // previous size.
                if (oldBottom!=0 && bottom!=0 &&(oldBottom - bottom > keyHeight)){
                    btnEditComplete.setTextColor(Color.parseColor("#080810"));
                }else if(oldBottom!=0 && bottom!=0 && (bottom - oldBottom > keyHeight)){
                    btnEditComplete.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
    }
    /**
     * 初始化其他数据
     */
    private void initOtherData(){
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight/3;//阀值设置为屏幕高度的1/3
    }
}
