/*
 * Shows the answers to a course question in a RecyclerView, one row per CourseQuestionAnswerEntity
 * in the list given to the constructor. Each row shows the answerer's avatar and nickname, and a
 * thanks icon chosen by the entity's thanks flag. It also has a WebView that renders the answer
 * content inside an HTML template read from the app's assets. Taps on the avatar, thanks and reply
 * views go to the listener set through setItemClickListener, along with the row position. Script
 * in the WebView can open an image preview through the object it is given under the name
 * imagelistener.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdwx.Data.Entity.CourseQuestionAnswerEntity;
import com.zendatia.hxsdwx.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CourseAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps the list it is handed and reads it on every count and bind, so changes to
     * that list appear only after the caller notifies the adapter.
     */
    private List<CourseQuestionAnswerEntity> entities;
    private Context mContext;

    public CourseAnswerAdapter(Context context, List<CourseQuestionAnswerEntity> courseAnswerList) {
        this.entities = courseAnswerList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Every row uses the same layout, so the second argument, which RecyclerView passes as the
        // view type, is not used.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_questiondetail_answeritemitem, parent, false);
        return new AnswerItemHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only AnswerItemHolder rows are bound, and onCreateViewHolder makes no other kind.
        if (holder instanceof AnswerItemHolder) {
            bind((AnswerItemHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * The fields are package-private and non-final so the binding class can assign them and clear
     * them.
     */
    static class AnswerItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user_icon)
        CircleImageView imgUserIcon;
        @BindView(R.id.txt_user_name)
        TextView txtUserName;
        @BindView(R.id.wv_detail)
        WebView wvDetail;
        @BindView(R.id.txt_thanks)
        TextView txtThanks;
        @BindView(R.id.txt_replay)
        TextView txtReplay;

        AnswerItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void bind(AnswerItemHolder holder, final int position) {
        // getUser_info() must be non-null for every entity, since its avatar and nickname are read
        // without a check.
        final CourseQuestionAnswerEntity courseQuestionAnswerEntity = entities.get(position);
        Glide.with(this.mContext)
                .load(courseQuestionAnswerEntity.getUser_info().getAvatar_url())
                .apply(GildeOptions.getIconOptions())
                .into(holder.imgUserIcon);
        holder.txtUserName.setText(courseQuestionAnswerEntity.getUser_info().getNickname());
        initWebView(holder.wvDetail, courseQuestionAnswerEntity.getContent());

        // An answer already thanked shows bt_thanks_on, and any other shows bt_thanks_off. Both
        // branches set the bounds to the drawable's minimum size, because setCompoundDrawables
        // draws with the bounds already on the drawable. Both also add the same padding, so the
        // text keeps its place in either state.
        if (courseQuestionAnswerEntity.isIs_thanks()) {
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

        // position is the value captured when this row was bound, and listeners receive that value
        // rather than one looked up at click time.
        holder.imgUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.commentIconClick(position);
                }
            }
        });
        holder.txtThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The flag is read when the tap happens, so once the entity is marked as
                    // thanked, later taps are not forwarded.
                    if (!courseQuestionAnswerEntity.isIs_thanks()) {
                        itemClickListener.commentThinksClick(position);
                    }
                }
            }
        });
        holder.txtReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.replayClick(position);
                }
            }
        });
    }

    /**
     * Configures the row's WebView and loads the answer wrapped in the template. It runs on every
     * bind, so a recycled WebView is set up and reloaded each time.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWebView(WebView webView, String content) {
        // Full width and content height let the WebView grow to fit the answer inside the row.
        LinearLayout.LayoutParams webviewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        //去掉滑动条
        webView.setLayoutParams(webviewParams);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        //跳转链接在WebView当前打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The annotation alone does not stop a call on older systems, so the mixed-content setting
        // is still guarded by a runtime version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Page script reaches openImage below through the global object imagelistener.
        webView.addJavascriptInterface(new JavascriptInterface(), "imagelistener");
        // Keeping the WebView unfocusable stops it from taking focus inside the list.
        webView.setFocusable(false);
        webView.setFocusableInTouchMode(false);
        // With a null base URL, relative links in the content have no site to resolve against.
        webView.loadDataWithBaseURL(null, getContent(content), "text/html", "UTF-8", null);

    }

    /**
     * Object handed to the WebView. Only methods marked with the annotation can be called from
     * script.
     */
    public class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void openImage(String imageUrls, int position) {
            if (!TextUtils.isEmpty(imageUrls)) {
                String[] strings = imageUrls.split("##,##");
                List<LocalMedia> imgList = new ArrayList<>();
                if (strings != null) {
                    for (int i = 0; i < strings.length; i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(strings[i]);
                        imgList.add(localMedia);
                    }
                }
                // 预览图片
                PictureSelector.create((Activity) mContext)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, imgList);
            }
        }
    }

    /**
     * Null until setItemClickListener is called; each click handler checks it and does nothing
     * while it is null.
     */
    private OnRecyclerViewClickListener itemClickListener;

    public void setItemClickListener(OnRecyclerViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnRecyclerViewClickListener {
        void commentIconClick(int position);

        void commentThinksClick(int position);

        void replayClick(int position);
    }

    /**
     * Puts the answer in place of the @{body} placeholder in the pro_templet asset. The asset is
     * read again on every bind.
     */
    private String getContent(String content) {
        String preTag = getFromAssets("pro_templet");
        String posTag = preTag.replace("@{body}", content);
        return posTag;
    }

    /**
     * Reads a whole asset as text in the platform's default charset and joins the lines with
     * nothing between them, so the template's line breaks are dropped. Any error while reading is
     * printed and an empty string is returned.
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
            return "";
        }
        return result;
    }

}
