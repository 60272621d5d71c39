/*
 * Renders a question-detail screen as a fixed four-row list: a header with the asker's nickname
 * and creation time, a WebView showing the question's HTML inside an asset template, a row naming
 * the source video and its duration, and a row hosting a nested list of answers. getItemCount
 * always returns 4, and getItemViewType maps positions 0–2 to the first three types and every
 * later position to the answer row. Callers fill the shared answer list with addAnswer or
 * removeComments and then call notifyAnswerAdapter, which only reaches the nested adapter once the
 * answer row has been bound. Clicks inside the nested list are forwarded to the listener set
 * through setOnItemClickListener.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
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
import android.widget.TextView;

import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Widget.rcvutils.DividerItemDecoration;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.hxsdwx.Data.Entity.CourseQuestionAnswerEntity;
import com.zendatia.hxsdwx.Data.Entity.CourseQuestionEntity;
import com.zendatia.hxsdwx.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/***
 * 课程问题详情，列表Adapter
 */
public class CourseQuestionDetailRecycleAdapterOld extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Answer list shared by reference with each nested CourseAnswerAdapter built in bindRcyHolder
     * and returned as-is by getComments, so in-place changes show up in the nested list after
     * notifyAnswerAdapter.
     */
    private List<CourseQuestionAnswerEntity> questionAnswerEntities;
    private Context mContext;
    /**
     * Source of every row's text and HTML; it is not null-checked here, yet each bind method
     * dereferences it and its nested user and video objects.
     */
    private CourseQuestionEntity courseQuestionEntity;
    /**
     * Nested adapter from the latest bind of the answer row; null until that row is first bound,
     * and replaced on every rebind.
     */
    CourseAnswerAdapter answerAdapter;


    public CourseQuestionDetailRecycleAdapterOld(Context context, CourseQuestionEntity courseQuestionEntity) {
        questionAnswerEntities = new ArrayList<>();
        this.mContext = context;
        this.courseQuestionEntity=courseQuestionEntity;
    }

    /**
     * Type codes for the four fixed rows, in the same order as positions 0 to 3 in
     * getItemViewType.
     */
    public static final int TYPE_1 = 0xFF01;//提示条
    public static final int TYPE_2 = 0xFF02;//问题详情
    public static final int TYPE_3 = 0xFF03;//视频名称
    public static final int TYPE_4 = 0xFF04;//评论列表


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {

        // An unknown type reaches default and returns null after logging; getItemViewType only
        // ever produces the four types handled here.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewtype) {
            case TYPE_1:
                viewHolder = new TipHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.activity_questiondetail_tip, viewGroup, false));
                break;
            case TYPE_2:
                viewHolder = new WebHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.activity_questiondetail_webitem, viewGroup, false));
                break;
            case TYPE_3:
                viewHolder = new ModelNameHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.activity_questiontdetail_modelitem, viewGroup, false));
                break;
            case TYPE_4:
                viewHolder = new RcyHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.activity_questiondetail_answeritem, viewGroup, false));
                break;
            default:
                Log.d("error", "viewholder is null");
        }
        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // Dispatch goes by holder class rather than position, since each holder class is created
        // for exactly one type above.
        if (viewHolder instanceof TipHolder) {
            bindTipHolder((TipHolder) viewHolder);
        } else if (viewHolder instanceof WebHolder) {
            bindWebHolder((WebHolder) viewHolder, position);
        } else if (viewHolder instanceof ModelNameHolder) {
            bindModelNameHolder((ModelNameHolder) viewHolder);
        } else if (viewHolder instanceof RcyHolder) {
            bindRcyHolder((RcyHolder) viewHolder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    //region Method

    public void addAnswer(List<CourseQuestionAnswerEntity> courseanswerEntityList) {
        // Null input is ignored and entries are appended, not replaced, so a reload needs
        // removeComments first; nothing is notified here, so notifyAnswerAdapter must follow.
        if (courseanswerEntityList != null) {
            questionAnswerEntities.addAll(courseanswerEntityList);
        }
    }

    public void removeComments() {
        // Cleared in place rather than replaced so the nested adapter keeps pointing at the same
        // list.
        questionAnswerEntities.clear();
    }

    public List<CourseQuestionAnswerEntity> getComments() {
        // Returns the live list, not a copy; changing it changes what the nested list shows.
        return questionAnswerEntities;
    }
    //endregion


    //region Bind Method
    private void bindTipHolder(TipHolder holder) {
        // Text is the nickname, a space, a fixed escaped label, then created_at exactly as stored,
        // with no date formatting.
        holder.txtTip.setText(courseQuestionEntity.getUser_info().getNickname() + " \u53d1\u5e03\u4e8e" + courseQuestionEntity.getCreated_at());
        holder.txtTip.setFocusable(true);
        holder.txtTip.setFocusableInTouchMode(true);
        // Focus is put on this header while the WebView below is made non-focusable, so focus
        // stays on the first row rather than the web content.
        holder.txtTip.requestFocus();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void bindWebHolder(WebHolder holder, int position) {
        //动态参数设置
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // JavaScript must be on for page script to reach the imagelistener bridge registered
        // below.
        holder.webDetail.getSettings().setJavaScriptEnabled(true);
        // Single-column layout plus wide viewport and overview mode fit the page to the view's
        // width.
        holder.webDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        holder.webDetail.getSettings().setLoadWithOverviewMode(true);
        holder.webDetail.getSettings().setUseWideViewPort(true);
        holder.webDetail.getSettings().setLoadWithOverviewMode(true);
        // Full width with wrap-content height, so the row grows with the page and its own
        // scrollbars can be turned off.
        holder.webDetail.setLayoutParams(params);
        holder.webDetail.setHorizontalScrollBarEnabled(false);
        holder.webDetail.setVerticalScrollBarEnabled(false);
        // Both overloads return false, so tapped links load inside this WebView instead of being
        // handed to another app.
        holder.webDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        holder.webDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {

                // Alerts fall back to the default handling.
                return super.onJsAlert(view, url, message, result);
            }
        });
        holder.webDetail.getSettings().setPluginState(WebSettings.PluginState.ON);//设置是否开启插件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check.
            holder.webDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Exposes a JavascriptInterface instance to page script as the global imagelistener; only
        // methods annotated with @android.webkit.JavascriptInterface are callable from the page.
        holder.webDetail.addJavascriptInterface(new JavascriptInterface(), "imagelistener");
        holder.webDetail.setFocusable(false);
        holder.webDetail.setFocusableInTouchMode(false);
        // The question HTML is spliced into the pro_templet asset; if the asset cannot be read the
        // template is "" and the page loads empty whatever the content.
        String data = getContent(courseQuestionEntity.getContent());
        holder.webDetail.loadData(data, "text/html; charset=UTF-8", null);
    }

    private void bindModelNameHolder(ModelNameHolder holder) {
        // Shows the prefix, the video title, a space, then the duration formatted by
        // DateTimeUtil.getMinAndMill.
        holder.txtVideoName.setText("问题来自："+courseQuestionEntity.getVideo_info().getTitle()+" "+ DateTimeUtil.getMinAndMill(courseQuestionEntity.getVideo_info().getDuration()));
    }

    private void bindRcyHolder(RcyHolder holder) {
        // With no answers, the list is hidden and a placeholder shows the reply reward, e.g. reply
        // score 5 gives "+5积分"; the score text is only set in this branch.
        if (!questionAnswerEntities.isEmpty()) {
            holder.rvCommentlist.setVisibility(View.VISIBLE);
            holder.llAnswerNo.setVisibility(View.GONE);
        } else {
            holder.rvCommentlist.setVisibility(View.GONE);
            holder.llAnswerNo.setVisibility(View.VISIBLE);
            holder.txtAnswerScore.setText("+" + courseQuestionEntity.getReply_score() + "积分");
        }

        // A fresh nested adapter and layout manager are made on every bind and answerAdapter is
        // overwritten, so notifyAnswerAdapter always targets the one bound last.
        answerAdapter = new CourseAnswerAdapter(mContext, questionAnswerEntities);
        holder.rvCommentlist.setLayoutManager(new FullyLinearLayoutManager(mContext));
        holder.rvCommentlist.setAdapter(answerAdapter);
        // Each of the three callbacks is forwarded with the index inside the answer list, not a
        // position in this adapter; nothing happens while no listener is set.
        answerAdapter.setItemClickListener(new CourseAnswerAdapter.OnRecyclerViewClickListener() {
            @Override
            public void commentIconClick(int position) {
                if (itemClickListener != null) {
                    itemClickListener.commentIconClick(position);
                }
            }

            @Override
            public void commentThinksClick(int position) {
                if (itemClickListener != null) {
                    itemClickListener.commentThinksClick(position);
                }
            }

            @Override
            public void replayClick(int position) {
                if (itemClickListener != null) {
                    itemClickListener.replayClick(position);
                }
            }
        });

    }


    public void notifyAnswerAdapter() {

        // Only refreshes the nested list; the empty/non-empty visibility switch above changes only
        // when the outer answer row is rebound.
        if(answerAdapter!=null){
            answerAdapter.notifyDataSetChanged();
        }
    }

    //endregion

    //region Item View Holder
    public class TipHolder extends RecyclerView.ViewHolder {
        public TextView txtTip;

        public TipHolder(View view) {
            super(view);
            txtTip = (TextView) view.findViewById(R.id.txt_user_name);
        }
    }

    public class WebHolder extends RecyclerView.ViewHolder {
        public WebView webDetail;

        public WebHolder(View view) {
            super(view);
            webDetail = (WebView) view.findViewById(R.id.wv_detail);
        }
    }

    public class ModelNameHolder extends RecyclerView.ViewHolder {
        public TextView txtVideoName;

        public ModelNameHolder(View view) {
            super(view);
            txtVideoName = (TextView) view.findViewById(R.id.txt_videoname);
        }
    }

    public class RcyHolder extends RecyclerView.ViewHolder {
        public RecyclerView rvCommentlist;
        public TextView txtAnswerScore;
        public View llAnswerNo;

        public RcyHolder(View view) {
            super(view);
            rvCommentlist = (RecyclerView) view.findViewById(R.id.rv_answerlist);
            // The divider is added once per holder creation rather than per bind, so rebinding
            // does not stack decorations.
            rvCommentlist.addItemDecoration(new DividerItemDecoration(mContext, 0, 1, Color.parseColor("#eeeeee")));
            llAnswerNo = view.findViewById(R.id.ll_answerno);
            txtAnswerScore = (TextView) view.findViewById(R.id.txt_answer_score);
        }
    }
    //endregion

    //region Public Method
    private OnRecyclerViewClickListener itemClickListener;

    /**
     * May be set to null; every forwarding callback checks for null first.
     */
    public void setOnItemClickListener(OnRecyclerViewClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Each position is an index into the answer list held by this adapter.
     */
    public interface OnRecyclerViewClickListener {
        public void replayClick(int position);

        public void commentThinksClick(int position);

        public void commentIconClick(int position);
    }
    //endregion

    //region Private Method
    private String getContent(String content) {
        // String.replace swaps every "@{body}" in the template; a null content makes it throw
        // NullPointerException.
        String s = getFromAssets("pro_templet");
        s = s.replace("@{body}", content);
        return s;
    }

    private String getFromAssets(String fileName) {
        try {
            // Lines are concatenated with no separators, so template newlines are dropped, e.g.
            // "a" and "b" become "ab"; any exception is printed and "" returned.
            InputStreamReader inputReader = new InputStreamReader(mContext.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;
            inputReader.close();
            bufReader.close();
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    //endregion

    @Override
    public int getItemCount() {
        // Always four rows regardless of answer count, because answers live in the nested list of
        // the last row.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 give TYPE_1 to TYPE_3; position 3 and anything higher give TYPE_4.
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

    //region JavascriptInterface

    public class JavascriptInterface {
        public JavascriptInterface() {

        }

        @android.webkit.JavascriptInterface
        public void openImage(String picnames, int count) {

            // picnames holds paths joined by "##,##", e.g. "a.jpg##,##b.jpg" yields two LocalMedia
            // entries; null or empty input opens nothing.
            if (!TextUtils.isEmpty(picnames)) {
                String[] Npics = picnames.split("##,##");
                List<LocalMedia> selectList = new ArrayList<>();
                if (Npics != null) {
                    for (int i = 0; i < Npics.length; i++) {
                        LocalMedia m = new LocalMedia();
                        m.setPath(Npics[i]);
                        selectList.add(m);
                    }
                }
                // mContext must be an Activity or this cast throws ClassCastException; count is
                // passed unchanged as the preview's first argument.
                PictureSelector.create((Activity) mContext)
                        .themeStyle(R.style.picture_default_style).openExternalPreview(count, selectList);
            }
        }
    }
    //endregion


}
