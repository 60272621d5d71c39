/*
 * Builds a question detail screen as one list. Row 0 shows who posted the question and when, row 1
 * renders the question body as HTML in a WebView, and row 2 shows the source video and time plus a
 * hint panel when there are no answers. Every later row shows one answer. getItemViewType maps
 * each position to one of four types, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder sends each holder to its own bind method. Taps on an answer's avatar, thanks or
 * reply views go to the listener set through setOnItemClickListener, which receives the answer
 * index rather than the list position.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Common.Utils;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdlibrary.Widget.htmltextview.ClickableTableSpan;
import com.zendatia.hxsdlibrary.Widget.htmltextview.HtmlHttpImageGetter;
import com.zendatia.hxsdlibrary.Widget.htmltextview.HtmlTextView;
import com.zendatia.hxsdwx.Data.Entity.CourseQuestionAnswerEntity;
import com.zendatia.hxsdwx.Data.Entity.CourseQuestionEntity;
import com.zendatia.hxsdwx.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CourseQuestionDetailRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The four values only need to differ from each other; getItemViewType returns them and
     * onCreateViewHolder switches on them.
     */
    public final static int TYPE_1 = 0xFF01;
    public final static int TYPE_2 = 0xFF02;
    public final static int TYPE_3 = 0xFF03;
    public final static int TYPE_4 = 0xFF04;



    private CourseQuestionEntity courseQuestionEntity;
    private List<CourseQuestionAnswerEntity> questionAnswerEntities;
    private Context mContext;
    private OnRecyclerViewClickListener itemClickListener;
    CourseAnswerAdapter answerAdapter;
    /**
     * Screen width and three quarters of it, passed to the image getter for pictures inside answer
     * HTML.
     */
    private int imageH = 0;
    private int imageW = 0;
   /**
    * When false, the reply area on every answer row is hidden.
    */
   boolean isAddDisscuss;

    public CourseQuestionDetailRecycleAdapter(Context context, CourseQuestionEntity courseQuestionEntity, List<CourseQuestionAnswerEntity> questionAnswerEntities,boolean isAddDisscuss) {
        this.mContext = context;
        this.courseQuestionEntity = courseQuestionEntity;
        // The answer list is kept by reference and read directly by getItemCount and
        // bindRcyHolder, so it must not be null.
        this.questionAnswerEntities = questionAnswerEntities;
        imageW = Utils.getScreenWidth(mContext);
        // Example: a 1080px wide screen gives 1080 * 3 / 4 = 810px.
        imageH = imageW * 3 / 4;
        this.isAddDisscuss=isAddDisscuss;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_1:
                View tips = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_questiondetail_tip, parent, false);
                viewHolder = new TipHolder(tips);
                break;
            case TYPE_2:
                View web = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_questiondetail_webitem, parent, false);
                viewHolder = new WebHolder(web);
                break;
            case TYPE_3:
                View modelname = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_questiontdetail_modelitem, parent, false);
                viewHolder = new ModelNameHolder(modelname);
                break;
            case TYPE_4:
                View rcy = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_questiondetail_answeritemitem, parent, false);
                viewHolder = new RcyHolder(rcy);
                break;
            // getItemViewType only returns the four types above, so this branch logs and returns
            // null only for a type this adapter never produces.
            default:
                Log.d("error", "viewholder is null");
                break;

        }

        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TipHolder) {
            bindTipHolder((TipHolder) holder);
        } else if (holder instanceof WebHolder) {
            bindWebHolder((WebHolder) holder, position);
        } else if (holder instanceof ModelNameHolder) {
            bindModelNameHolder((ModelNameHolder) holder);
        } else if (holder instanceof RcyHolder) {
            bindRcyHolder((RcyHolder) holder, position);
        }

    }

    @Override
    public int getItemCount() {
        // Three fixed rows come before the answers, so the list still has three rows when there
        // are no answers.
        return questionAnswerEntities.size() + 3;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    private void bindTipHolder(TipHolder holder) {
        // Joins the poster's nickname with the creation time after a published-at label.
        holder.txtTip.setText(courseQuestionEntity.getUser_info().getNickname() + " 发布于" + courseQuestionEntity.getCreated_at());
        // Making the header text focusable and requesting focus on each bind puts focus on the
        // first row.
        holder.txtTip.setFocusable(true);
        holder.txtTip.setFocusableInTouchMode(true);
        holder.txtTip.requestFocus();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void bindWebHolder(WebHolder holder, int position) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // JavaScript has to be on so that page scripts can reach the imagelistener bridge added
        // below.
        holder.webDetail.getSettings().setJavaScriptEnabled(true);
        holder.webDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        holder.webDetail.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // A wide viewport together with overview mode lays the page out to the WebView's own width
        // rather than a fixed default width.
        holder.webDetail.getSettings().setUseWideViewPort(true);
        holder.webDetail.getSettings().setLoadWithOverviewMode(true);
        holder.webDetail.setLayoutParams(params);

        holder.webDetail.setHorizontalScrollBarEnabled(false);
        holder.webDetail.setVerticalScrollBarEnabled(false);

        // Both URL callbacks return false, so the WebView loads followed links itself instead of
        // handing them to another app.
        holder.webDetail.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return false;
            }
        });

        holder.webDetail.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });


        holder.webDetail.getSettings().setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.webDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Page scripts call openImage through the name imagelistener.
        holder.webDetail.addJavascriptInterface(new JavascriptInterface(), "imagelistener");
        //禁止软键盘弹起
        holder.webDetail.setFocusable(false);
        holder.webDetail.setFocusableInTouchMode(false);
        // There is no base URL, and the loaded HTML is the asset template with the question
        // content inserted, decoded as UTF-8.
        holder.webDetail.loadDataWithBaseURL(null, getContent(courseQuestionEntity.getContent()), "text/html", "UTF-8", null);

    }


    /**
     * Receives image taps from page scripts: the image paths arrive joined by ##,## and
     * currentIndex picks the one shown first.
     */
    public class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void openImage(String imagePaths, int currentIndex) {
            // A null or empty path string opens nothing.
            if (!TextUtils.isEmpty(imagePaths)) {
                // Example: "a.jpg##,##b.jpg" with currentIndex 1 gives two media items, and the
                // preview opens on b.jpg.
                String[] imageList = imagePaths.split("##,##");
                List<LocalMedia> selectListUpload = new ArrayList<>();
                if (imageList != null && imageList.length > 0) {

                    for (int i = 0; i < imageList.length; i++) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(imageList[i]);
                        selectListUpload.add(media);
                    }
                }
                // The cast requires the adapter's context to be an Activity.
                PictureSelector.create((Activity) mContext).
                        themeStyle(R.style.picture_default_style).openExternalPreview(currentIndex, selectListUpload);

            }
        }
    }

    private void bindModelNameHolder(ModelNameHolder holder) {
        // An empty or missing seek time is written back into the entity as "0", so the parse below
        // never sees an empty string.
        if (TextUtils.isEmpty(courseQuestionEntity.getSeek_time())) {
            courseQuestionEntity.setSeek_time("0");
        }
        // The seek time is parsed as a double and truncated to an int before formatting; for
        // example "125.7" becomes 125.
        holder.txtVideoName.setText("问题来自：" + courseQuestionEntity.getVideo_info().getTitle() + " " + DateTimeUtil.getMinAndMill
                ((int) Double.valueOf(courseQuestionEntity.getSeek_time()).doubleValue()));
        // The no-answers panel appears only when the answer list is empty, and it then shows the
        // first_score value as a plus-prefixed points label.
        if (!questionAnswerEntities.isEmpty()) {
            holder.llAnswerNo.setVisibility(View.GONE);
        } else {
            holder.llAnswerNo.setVisibility(View.VISIBLE);
            holder.txtAnswerScore.setText("+" + courseQuestionEntity.getFirst_score() + "积分");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void bindRcyHolder(RcyHolder holder, int position) {
        // Subtracts the three fixed rows: list position 5 is answer index 2, and the click
        // callbacks receive this index, not the position.
        final int itemPosition = position - 3;
        final CourseQuestionAnswerEntity courseQuestionAnswerEntity = questionAnswerEntities.get(itemPosition);
        Glide.with(mContext).load(courseQuestionAnswerEntity.getUser_info().getAvatar_url()).apply(GildeOptions.getIconOptions()).into(holder.imgUserIcon);
        holder.txtUserName.setText(courseQuestionAnswerEntity.getUser_info().getNickname());

        // Answer content is rendered as HTML, and the image getter receives the screen-based width
        // and height from the constructor.
        holder.htmlTextView.setHtml(courseQuestionAnswerEntity.getContent(), new HtmlHttpImageGetter(holder.htmlTextView, "", true,imageW,imageH));


        // The icon shows whether this answer is already thanked; bounds must be set because
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws nothing without
        // them.
        if ( courseQuestionAnswerEntity.isIs_thanks()) {
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.bt_thanks_on);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            holder.txtThanks.setCompoundDrawables(drawableLeft, null, null, null);
            holder.txtThanks.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 5));
        } else {
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.bt_thanks_off);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            holder.txtThanks.setCompoundDrawables(drawableLeft, null, null, null);
            holder.txtThanks.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 5));
        }
        // Visibility is set in both branches because holders are reused for other rows.
        if (!isAddDisscuss){
            holder.rlReplay.setVisibility(View.GONE);
        }else {
            holder.rlReplay.setVisibility(View.VISIBLE);
        }

        // Every listener here captures itemPosition from this bind and is replaced when a recycled
        // holder is bound again.
        holder.imgUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.commentIconClick(itemPosition);
                }
            }
        });
        holder.htmlTextView.setClickableTableSpan(new ClickableTableSpan() {
            @Override
            public ClickableTableSpan newInstance() {
                return null;
            }

            @Override
            public void onClick(View widget) {
                Log.e("=========", widget.getTransitionName() + "===" + widget.toString());
            }
        });
        holder.txtThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A thanks tap is ignored when no listener is set or the answer is already
                // thanked; on the user's own answer it shows a cannot-thank-yourself toast instead
                // of calling the listener.
                if (itemClickListener != null && !courseQuestionAnswerEntity.isIs_thanks()) {
                    if (courseQuestionAnswerEntity.getUser_id()==UserInfoModel.getInstance().getSso_user_id()){
                        ToastUtil.show(mContext,"无法为自己点赞！");
                    }
                    else {
                        itemClickListener.commentThinksClick(itemPosition);
                    }
                }
            }
        });
        holder.txtReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.replayClick(itemPosition);
                }
            }
        });

    }

    public class RcyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_icon)
        CircleImageView imgUserIcon;
        @BindView(R.id.txt_user_name)
        TextView txtUserName;
        @BindView(R.id.html_text)
        HtmlTextView htmlTextView;
        @BindView(R.id.txt_thanks)
        TextView txtThanks;
        @BindView(R.id.txt_replay)
        TextView txtReplay;
         @BindView(R.id.rl_replay)
         RelativeLayout rlReplay;
        RcyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of row 2; llAnswerNo is the panel hidden once any answers exist.
     */
    public class ModelNameHolder extends RecyclerView.ViewHolder {
        public TextView txtVideoName;
        public TextView txtAnswerScore;
        public View llAnswerNo;

        public ModelNameHolder(View itemView) {
            super(itemView);
            txtVideoName = itemView.findViewById(R.id.txt_videoname);
            llAnswerNo = itemView.findViewById(R.id.ll_answerno);
            txtAnswerScore = itemView.findViewById(R.id.txt_answer_score);
        }
    }

    public class WebHolder extends RecyclerView.ViewHolder {
        public WebView webDetail;

        public WebHolder(View itemView) {
            super(itemView);
            webDetail = itemView.findViewById(R.id.wv_detail);
        }
    }

    public class TipHolder extends RecyclerView.ViewHolder {
        public TextView txtTip;

        public TipHolder(View itemView) {
            super(itemView);
            // In the tip layout, the header text uses the id txt_user_name.
            txtTip = itemView.findViewById(R.id.txt_user_name);
        }
    }

    /**
     * Positions 0, 1 and 2 are the fixed rows, and every position from 3 on is an answer row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_1;
        } else if (position == 1) {
            return TYPE_2;
        } else if (position == 2) {
            return TYPE_3;
        } else {
            return TYPE_4;
        }

    }

    public void setOnItemClickListener(OnRecyclerViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Loads the pro_templet asset and replaces its @{body} marker with the question HTML.
     */
    private String getContent(String content) {
        String localCss = getFromAssets("pro_templet");
        localCss = localCss.replace("@{body}", content);
        return localCss;
    }


    /**
     * Reads an asset into one string by appending its lines with the line breaks dropped; any read
     * error yields an empty string, and the WebView then loads an empty page.
     */
    private String getFromAssets(String fileName) {
        String result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(mContext.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
            inputReader.close();
            bufReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Each callback receives an index into the answer list, already adjusted for the three fixed
     * rows.
     */
    public interface OnRecyclerViewClickListener {
        void commentThinksClick(int position);

        void commentIconClick(int position);

        void replayClick(int position);

    }
}
