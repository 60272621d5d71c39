/*
 * Shows one product's detail as a fixed five-row RecyclerView: a header with title, author avatar
 * and time, an optional video player, the HTML body in a WebView, a praise button, and a nested
 * comment list. getItemViewType maps each position to a view type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches by holder class to a bind method that reads the
 * shared ProductDetailEntity. Comments come from a list the caller fills through addComments and
 * removeComments, and taps go to one OnRecyclerViewClickListener. The host must forward onPause,
 * onResume and onDestroy to drive the current PlayerView.
 */
package com.zendatia.product.ui.productdetail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.PlayerView;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdlibrary.Widget.rcvutils.DividerItemDecoration;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.product.R;
import com.zendatia.product.data.entity.CommentEntity;
import com.zendatia.product.data.entity.ProductDetailEntity;
import com.zendatia.product.data.entity.VideoUrlEntity;
import com.zendatia.product.view.comment.CommentAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; TYPE_4 also
     * covers every position past 3.
     */
    public static final int TYPE_1 = 0xff01;
    public static final int TYPE_2 = 0xff02;
    public static final int TYPE_3 = 0xff03;
    public static final int TYPE_4 = 0xff04;
    public static final int TYPE_5 = 0xff05;
    /**
     * Cast to Activity in initPlay and openImage, so the adapter must be built with an Activity
     * context or those casts throw ClassCastException.
     */
    private Context mContext;
    private ProductDetailEntity productDetailEntity;
    /**
     * Handed to the CommentAdapter created on each bind of the comment row; addComments and
     * removeComments change it without notifying either adapter, so the caller must trigger a
     * rebind.
     */
    private List<CommentEntity> commentEntities = new ArrayList<>();
    private OnRecyclerViewClickListener itemClickListener;
    /**
     * At most one player is held: initPlay destroys the previous one before replacing it, and the
     * lifecycle methods act on whichever is current.
     */
    private PlayerView mPlayer;

    /**
     * The entity is read on every bind without a null check, so it must be non-null before the
     * first layout pass.
     */
    public ProductDetailRecycleAdapter(Context mContext, ProductDetailEntity productDetailEntity) {
        this.mContext = mContext;
        this.productDetailEntity = productDetailEntity;
    }


    @Override
    public int getItemCount() {
        // The count is fixed: when there is no playable video, the video row shrinks to zero size
        // instead of being dropped, so positions never shift.
        return 5;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the five ids from getItemViewType reach this switch; any other value falls through
        // to the log and a null return.
        switch (viewType) {
            case TYPE_1:
                return new TipHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_productdetail_tip, parent, false));
            case TYPE_2:
                return new WebHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_productdetail_webitem, parent, false));
            case TYPE_3:
                return new ModelNameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_productdetail_modelitem, parent, false));
            case TYPE_4:
                return new RcyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_productdetail_commentitem, parent, false));
            case TYPE_5:
                return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_productdetail_video, parent, false));
        }

        Log.d("error", "viewholder is null");
        return null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not position, so getItemViewType alone decides which
        // section each position shows.
        if (holder instanceof TipHolder)
            bindTipHolder((TipHolder) holder);
        else if (holder instanceof WebHolder)
            bindWebHolder((WebHolder) holder, position);
        else if (holder instanceof ModelNameHolder)
            bindModelNameHolder((ModelNameHolder) holder);
        else if (holder instanceof RcyHolder)
            bindRcyHolder((RcyHolder) holder);
        else if (holder instanceof VideoHolder)
            bindVideoHolder((VideoHolder)holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void addComments(List<CommentEntity> list) {
        if (list != null)
            commentEntities.addAll(list);
    }

    public void removeComments() {
        commentEntities.clear();
    }

    public List<CommentEntity> getComments() {
        return commentEntities;
    }


    private void bindTipHolder(TipHolder holder) {
        holder.txtTip.setText(productDetailEntity.getTitle());

        Glide.with(mContext).load(productDetailEntity.getUser_avatar()).apply(GildeOptions.getIconOptions()).into(holder.imgIcon);

        holder.txtAuthor.setText(productDetailEntity.getUser_nickname());
        holder.txtTime.setText(DateTimeUtil.getTimeNoMill(productDetailEntity.getCreated_at()));
        // The title takes focus, while the web and video rows make themselves non-focusable, so
        // they do not compete for it.
        holder.txtTip.setFocusable(true);
        holder.txtTip.setFocusableInTouchMode(true);
        holder.txtTip.requestFocus();

        // The listener is checked when the tap happens, so it may be set after this row is bound.
        holder.imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.showAuthorView();
                }
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void bindWebHolder(WebHolder holder, int position) {

        // MATCH_PARENT width with WRAP_CONTENT height lets the page take its full height inside
        // the row; the scrollbars are hidden to match.
        ViewGroup.LayoutParams LP_WW = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // JavaScript must be on for page script to reach the bridge registered below.
        holder.webDetail.getSettings().setJavaScriptEnabled(true);
        holder.webDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        holder.webDetail.getSettings().setLoadWithOverviewMode(true);
        holder.webDetail.getSettings().setUseWideViewPort(true);
        holder.webDetail.getSettings().setLoadWithOverviewMode(true);
        holder.webDetail.setLayoutParams(LP_WW);

        holder.webDetail.setHorizontalScrollBarEnabled(false);
        holder.webDetail.setVerticalScrollBarEnabled(false);
        // Returning false from both overloads lets the WebView load any tapped link itself; the
        // String overload serves API levels that never call the WebResourceRequest one.
        holder.webDetail.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {
                return false;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        holder.webDetail.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        holder.webDetail.getSettings().setPluginState(WebSettings.PluginState.ON);

        // setMixedContentMode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.webDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Page script reaches JavascriptInterface.openImage under the name imagelistener.
        holder.webDetail.addJavascriptInterface(new JavascriptInterface(), "imagelistener");

        holder.webDetail.setFocusable(false);
        holder.webDetail.setFocusableInTouchMode(false);
        // With a null base URL, relative resource paths in the body have nothing to resolve
        // against, so the body's images and links need absolute URLs.
        holder.webDetail.loadDataWithBaseURL(null, getContent(productDetailEntity.getContent_html()), "text/html", "UTF-8", null);
    }

    private void bindVideoHolder(VideoHolder holder) {
        // The row shows only for video info of type 1; null info or any other type takes the
        // collapsed branch below.
        if (productDetailEntity.getVideo_info() != null && productDetailEntity.getVideo_info().getType() == 1 ) {
            holder.rootPlayView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams LP_WW = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.rootPlayView.setLayoutParams(LP_WW);
            holder.rootPlayView.setFocusable(false);



            // Status 1 builds a player in the row and hides the tip; any other status, for example
            // 0, shows the tip view and hides the video view.
            if (productDetailEntity.getVideo_info().getStatus() == 1) {
                initPlay(holder.rootPlayView);
                holder.tipView.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.VISIBLE);
            }
            else {
                holder.tipView.setVisibility(View.VISIBLE);
                holder.videoView.setVisibility(View.GONE);
            }

        } else {
            holder.rootPlayView.setVisibility(View.GONE);

            // GONE plus zero-by-zero layout params make the row take no space, while the fixed
            // count keeps position 1 reserved for it.
            ViewGroup.LayoutParams LP_WW = new ViewGroup.LayoutParams(
                    0,
                    0);
            holder.rootPlayView.setLayoutParams(LP_WW);
            holder.rootPlayView.setFocusable(false);
        }
    }

    private void initPlay(View layout)
    {
        // Each bind of the video row builds a new player, so the one built on the previous bind is
        // torn down first.
        if (mPlayer != null)
            mPlayer.onDestroy();
        mPlayer = new PlayerView((Activity) mContext, layout);
        mPlayer.setNetWorkTypeTie(false);
        mPlayer.setAutoPlayNext(false);
        // Hides the top bar.
        mPlayer.hideHideTopBar(true);//隐藏顶部
        mPlayer.setForbidDoulbeUp(true);

        mPlayer.hideCenterPlayer(false);
        mPlayer.setScaleType(2);
        mPlayer.setIsSetVolumeAndBright(false);
        //设置点播封面
        mPlayer.showThumbnail(new OnShowThumbnailListener() {
            @Override
            public void onShowThumbnail(ImageView ivThumbnail) {
                RequestOptions options = new RequestOptions();
                options.placeholder(com.zendatia.commonbusiness.R.drawable.default_diagram)
                        .error(com.zendatia.commonbusiness.R.drawable.default_diagram);
                // The cover comes from the "1" entry of the cover map, with the default diagram
                // shown both while loading and on error.
                Glide.with(mContext).load(productDetailEntity.getVideo_info().getCover_url().get("1")).apply(options)
                        .into(ivThumbnail);
            }
        });

        //播放地址
        List<VideoijkBean> list = new ArrayList<>();


        //多个分辨率在这里设置
        for(int index = 0; index < productDetailEntity.getVideo_info().getM3u8_url().size(); index++){
            // Each m3u8 entry becomes one stream option; only the first is selected, so with two
            // entries the first gets select true and the second false.
            VideoUrlEntity temp = productDetailEntity.getVideo_info().getM3u8_url().get(index);
            VideoijkBean m1 = new VideoijkBean();
            m1.setStream(temp.getTitle());
            m1.setUrl(temp.getUrl());
            if(index == 0){
                m1.setSelect(true);
            } else{
                m1.setSelect(false);
            }

            list.add(m1);
        }
        // An empty m3u8 list hands the player an empty source with nothing selected.
        mPlayer.setPlaySource(list);
    }

    private void bindModelNameHolder(ModelNameHolder holder) {
        setPraise(holder.txtPraise, productDetailEntity.getSupport_num(), productDetailEntity.getIs_support());

        // Unlike the avatar, this listener is attached only if one is set when the row binds; a
        // listener set later has no effect on the praise button until the row is bound again.
        if (itemClickListener != null) {
            holder.txtPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.praiseClick();
                }
            });
        }
    }

    /**
     * isPraise 0 shows the off icon with white text, any other value the on icon with orange text;
     * a count of 12 shows "12", while zero or a negative count shows the fixed label instead.
     */
    private void setPraise(TextView txtPraise, int praiseNum, int isPraise) {
        if (isPraise == 0) {
            txtPraise.setBackgroundResource(R.mipmap.bt_product_like_off);
            txtPraise.setTextColor(Color.parseColor("#ffffff"));
        } else {
            txtPraise.setBackgroundResource(R.mipmap.bt_product_like);
            txtPraise.setTextColor(Color.parseColor("#F86A2C"));
        }
        if (praiseNum > 0)
            txtPraise.setText(Integer.valueOf(praiseNum).toString());
        else
            txtPraise.setText("赞");

    }


    private void bindRcyHolder(RcyHolder holder) {
        // A new layout manager is set on each bind, replacing the one from the previous bind.
        holder.rvCommentlist.setLayoutManager(new FullyLinearLayoutManager(mContext));
        // the row is bound again on each comment change; its divider is added once
        if (holder.rvCommentlist.getItemDecorationCount() == 0)
            holder.rvCommentlist.addItemDecoration(new DividerItemDecoration(mContext, 0, 1, Color.parseColor("#eeeeee")));


        // The product author's id goes to CommentAdapter along with the comment list.
        int userId = productDetailEntity.getUser_id();

        CommentAdapter commentAdapter = new CommentAdapter(mContext, commentEntities, userId);
        holder.rvCommentlist.setAdapter(commentAdapter);
        // Each callback passes its positions through unchanged and checks the outer listener at
        // click time.
        commentAdapter.setOnItemClickListener(new CommentAdapter.OnItemClickLister() {
            @Override
            public void iconClick(int position) {
                if (itemClickListener != null) {
                    itemClickListener.iconClick(position);
                }
            }

            @Override
            public void showMore(int position) {
                if (itemClickListener != null) {
                    itemClickListener.showCommentMore(position);
                }
            }

            @Override
            public void commentClick(int position) {
                if (itemClickListener != null) {
                    itemClickListener.commentClick(position);
                }
            }

            @Override
            public void replayClick(int parentPostion, int position) {
                if (itemClickListener != null) {
                    itemClickListener.replayClick(parentPostion, position);
                }
            }
        });

    }

    /**
     * Call this before the praise row is bound, since bindModelNameHolder only wires its button if
     * a listener is already set.
     */
    public void setOnItemClickListener(OnRecyclerViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }

    /**
     * Fills the asset template's "@{body}" placeholder, every occurrence, with the body; if the
     * asset cannot be read, the template is empty and so is the page, and a null body makes
     * replace throw NullPointerException.
     */
    private String getContent(String body) {
        String proTemplet = getFromAssets("pro_templet");
        String newTemplet = proTemplet.replace("@{body}", body);

        // The merged HTML is written through saveFile and logged before it is returned.
        saveFile(newTemplet);
        LogUtils.e("==========", newTemplet);
        return newTemplet;
    }


    @Override
    public int getItemViewType(int position) {
        // Positions are not in type order: 0 is the header, 1 the video, 2 the web body, 3 the
        // praise row, and 4 or more the comments.
        if (position == 0)
            return TYPE_1;
        else if (position == 2)
            return TYPE_2;
        else if (position == 1)
            return TYPE_5;
        else if (position == 3)
            return TYPE_3;
        else
            return TYPE_4;
    }

    /**
     * Callbacks for the header, praise and comment rows; positions are those reported by
     * CommentAdapter.
     */
    public interface OnRecyclerViewClickListener {
        void praiseClick();

        void iconClick(int position);

        void showCommentMore(int position);

        void commentClick(int position);

        void replayClick(int parentPostion, int position);

        void showAuthorView();
    }

    public class TipHolder extends RecyclerView.ViewHolder {
        public TextView txtTip;

        public CircleImageView imgIcon;
        public TextView txtAuthor;
        public TextView txtTime;

        public TipHolder(View itemView) {
            super(itemView);
            txtTip = (TextView) itemView.findViewById(R.id.txt_tip);

            imgIcon = (CircleImageView) itemView.findViewById(R.id.img_icon);
            txtAuthor = (TextView) itemView.findViewById(R.id.txt_author);
            txtTime = (TextView) itemView.findViewById(R.id.txt_time);
        }
    }

    public class WebHolder extends RecyclerView.ViewHolder {
        public WebView webDetail;

        public WebHolder(View itemView) {
            super(itemView);
            webDetail = (WebView) itemView.findViewById(R.id.wv_detail);
        }
    }
    /**
     * tipView uses the id txt_tip, the same as TipHolder's title, but it is looked up in the video
     * layout.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public View rootPlayView;
        public View videoView;
        public View tipView;

        public VideoHolder(View itemView) {
            super(itemView);
            rootPlayView = itemView.findViewById(R.id.rl_play);
            videoView = itemView.findViewById(R.id.video_view);
            tipView = itemView.findViewById(R.id.txt_tip);
        }
    }

    public class ModelNameHolder extends RecyclerView.ViewHolder {
        public TextView txtPraise;

        public ModelNameHolder(View itemView) {
            super(itemView);
            txtPraise = (TextView) itemView.findViewById(R.id.txt_praise);
        }
    }

    public class RcyHolder extends RecyclerView.ViewHolder {
        public RecyclerView rvCommentlist;

        public RcyHolder(View itemView) {
            super(itemView);
            rvCommentlist = (RecyclerView) itemView.findViewById(R.id.rv_commentlist);
        }
    }


    /**
     * Writes the string to hello.txt at the root of external storage, creating parent directories
     * first and overwriting the file on each call; any exception is printed and swallowed.
     */
    public static void saveFile(String response) {
        Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        String fileName = Environment.getExternalStorageDirectory().toString() + File.separator + "hello.txt";
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                File path = new File(file.getParent());
                path.mkdirs();
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file);
            try {
                // getBytes uses the platform default charset.
                fos.write(response.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the asset line by line and joins the lines with no separator, so "a" and "b" on two
     * lines become "ab"; any read failure returns an empty string.
     */
    private String getFromAssets(String fileName) {
        String Result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(mContext.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";

            while ((line = bufReader.readLine()) != null)
                Result += line;
            inputReader.close();
            bufReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return Result;
    }



    /**
     * These three methods must be forwarded from the host's lifecycle; before any player has been
     * built they do nothing.
     */
    public void onPause() {
        if(mPlayer != null)
            mPlayer.onPause();
    }

    public void onResume() {
        if(mPlayer != null)
            mPlayer.onResume();
    }

    public void onDestroy() {
        if(mPlayer != null)
            mPlayer.onDestroy();
    }


    /**
     * Methods marked with the annotation are callable from page script; the WebView calls them on
     * its own background thread, not the UI thread.
     */
    public class JavascriptInterface {

        @android.webkit.JavascriptInterface
        public void openImage(String img, int index) {
            //将图片数组中获取当前图片的位置
            if (!TextUtils.isEmpty(img)) {
                // img holds image paths joined by "##,##" and index is the one to show first, so
                // "a##,##b" with index 1 previews b; an empty img only logs.
                String[] imgList = img.split("##,##");
                List<LocalMedia> listImgPath = new ArrayList<LocalMedia>();
                if (imgList != null) {
                    for (int i = 0; i < imgList.length; i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(imgList[i]);
                        listImgPath.add(localMedia);
                    }
                }
                // Opens the selector's external preview of the whole list, starting at index.
                PictureSelector.create((Activity) mContext).themeStyle(R.style.picture_default_style).openExternalPreview(index, listImgPath);
            }
            LogUtils.e("==========", "openImage========" + img + index);

        }
    }
}
