/*
 * Shows a list of course videos kept in SQLite, together with their live download state. The edit
 * flag picks the layout for every row: a checkbox row for choosing, or a swipeable row with a
 * progress bar and a pause or start button. On each bind the row looks up the downloader's item by
 * the video's identify string and shows its progress. It also writes a done flag of 1 or 0 to
 * SQLite and attaches a progress listener to any observer already registered. Listener callbacks
 * are posted to the main thread, and rows that have finished are removed from the list. EventBus
 * events report deletes, choices and status changes.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadAdapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.cloud.media.download.DownloadableVideoItem;
import com.baidu.cloud.media.download.VideoDownloadManager;
import com.zendatia.commonbusiness.data.entity.DownloadSetttingModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.NetworkUtil;
import com.zendatia.hxsdlibrary.Common.Utils;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;
import com.zendatia.hxsdwx.Data.SQLiteDataWX;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Download_ChooseVideo;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Download_StatusChange;
import com.zendatia.hxsdwx.UI.Widget.SlidingButtonView;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.DownloadObserverManager;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.ListViewItemProgressListener;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.SampleObserver;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements the sliding-button listener so every normal row's SlidingButtonView reports to this
 * adapter, which closes an open menu when a different row is touched.
 */
public class DownloadCourseVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener{

    //source 数据
    private List<SQLiteVideo> videoList;
    //context引用
    private Context mContext;
    //当前是否在编辑删除状态
    private boolean IsEditAble;
    //item状态
    public static final int TYPE_1 = 0xff01;
    /**
     * TYPE_1 selects the checkbox layout and TYPE_2 the swipeable row; getItemViewType returns one
     * of them for every position, based only on IsEditAble.
     */
    public static final int TYPE_2 = 0xff02;

    /**
     * Fetched in the constructor under a fixed name and shared by every row for item lookup, pause
     * and start.
     */
    private VideoDownloadManager downloadManagerInstance;

    /**
     * Progress callbacks post their UI work through this main-looper handler, so views are only
     * touched on the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());


    /***
     * 获取当前的数据
     * **/
    public List<SQLiteVideo> getResult(){

        // A null list passed to the constructor is replaced by an empty one here, so callers
        // always get a list; it is the same list the adapter renders, so changes to it show on the
        // next redraw.
        if(videoList==null){
            videoList = new ArrayList<>();
        }

        return videoList;
    }



    /***
     * 设置编辑状态
     * **/
    public void setEditAble(boolean isAble){
        // Only stores the flag and triggers no redraw; rows switch layout when they are next
        // bound, because getItemViewType reads the flag then.
        IsEditAble = isAble;
    }

    /***
     * 全选或者全不选
     * **/
    public void ChooseAll(boolean isallchoose){
        // Sets the chosen flag on every model, then redraws all rows so each checkbox follows its
        // model.
        if(isallchoose){
            for (SQLiteVideo m:videoList) {
                m.setChoosed(true);
            }
        }else {
            for (SQLiteVideo m:videoList) {
                m.setChoosed(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, so the rows that the adapter removes also disappear from the
     * caller's list.
     */
    public DownloadCourseVideoAdapter(Context context, List<SQLiteVideo> models){
        this.mContext = context;
        this.videoList = models;
        IsEditAble = false;
        downloadManagerInstance = VideoDownloadManager.getInstance(mContext,"hxsd_down_load");
    }

    /***
     * 初始化item viewholder
     * **/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType. Both layouts are inflated with attach set to false,
        // because RecyclerView adds the row view to the parent itself.
        switch (viewType){
            case TYPE_1:
                return new DownloadCourseVideoChooseItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uc_activity_download_video_item_choose,parent,false));
            case TYPE_2:
                return new DownloadCourseVideoItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uc_activity_download_video_item,parent,false));
            default:
                Log.d("error","viewholder is null");
                break;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a normal row is treated as a choose row.
        if(holder instanceof DownloadCourseVideoItemHolder){
            bindVideoItemHolder((DownloadCourseVideoItemHolder) holder,position);
        }else {
            bindVideoChooseItemHolder((DownloadCourseVideoChooseItemHolder)holder,position);
        }
    }

    @Override
    public int getItemCount() {
        // An adapter built with a null list shows no rows instead of failing.
        if(videoList == null){
            return 0;
        }else {
            return videoList.size();
        }
    }

    /***
     * 通过模式来切换不同的布局
     * **/
    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so the whole list changes layout together when the edit flag
        // changes.
        return IsEditAble?TYPE_1:TYPE_2;
    }

    /***
     * 下载视频列表项的view holder
     */
    public class DownloadCourseVideoItemHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are filled by ButterKnife.bind in the constructor and cleared by the
         * matching ViewBinding's unbind.
         */
        @BindView(R.id.layout_content)
        LinearLayout layout_content;
        @BindView(R.id.txt_video_title)
        TextView txtTitle;
        @BindView(R.id.tv_delete)
        TextView btnDelete;
        @BindView(R.id.txt_progress)
        TextView txtProgress;
        @BindView(R.id.progress_video_download)
        ProgressBar progressVideoDownload;
        @BindView(R.id.btn_download_status)
        Button btnDownloadStatus;

        /**
         * The cast means the root of the inflated row layout must be a SlidingButtonView; this
         * adapter registers as its listener to track which menu is open.
         */
        public DownloadCourseVideoItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ((SlidingButtonView)itemView).setSlidingButtonListener(DownloadCourseVideoAdapter.this);

        }
    }

    /***
     * 编辑状态下可选择的下载视频列表项的view holder
     */
    public class DownloadCourseVideoChooseItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_progress) TextView txtProgress;
        @BindView(R.id.txt_video_title) TextView txtTitle;
        @BindView(R.id.rbtn_chose_item)
        CheckBox cboxChoseItem;
        @BindView(R.id.progress_video_download)
        ProgressBar progressVideoDownload;
        /**
         * Keeps the latest listener made in bindVideoChooseItemHolder reachable, because the
         * observer holds it only through a WeakReference.
         */
        ListViewItemProgressListener progressListener;

        public DownloadCourseVideoChooseItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private  void bindVideoItemHolder(final DownloadCourseVideoItemHolder holder, final int position){
         // This runs before any early return, so even rows that have no download identifier get
         // the full-width content area.
         holder.layout_content.getLayoutParams().width = Utils.getScreenWidth(mContext);

        final SQLiteVideo model = videoList.get(position);
        // The tag records which model this holder currently shows. Posted progress updates compare
        // against it and are skipped once the recycled holder shows another row.
        holder.txtProgress.setTag(model);
        holder.txtTitle.setText(model.getVideo_title());
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the SQLiteVideo itself as the delete event; the removal is left to whoever
                // subscribes to that type.
                EventBus.getDefault().post(model);
            }
        });
         //没有下载标识直接返回
         if(TextUtils.isEmpty(model.getIdentify())){
            return;
         }
        // The identify string is used as the url key in the downloader's lookup.
        final DownloadableVideoItem downItem = downloadManagerInstance.getDownloadableVideoItemByUrl(model.getIdentify());

        // If the downloader has no entry for this identifier, the item is removed from the
        // database on an io thread, and from the list with a redraw on the main thread.
        // Exceptions are printed and the redraw still happens.
        if(downItem == null){
            //下载管理器中没有该视频，从列表和sqlite中删除
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {


                    try {
                    SQLiteDataWX.getInstance().DeleteVideo(model.getCourse_id(),model.getVideo_id(),model.getCategory());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                     subscriber.onNext("");
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // remove(Object) matches by equals rather than by position, since the
                            // list may have shifted by the time this runs; if the model is already
                            // gone, nothing happens.
                            videoList.remove(model);
                            notifyDataSetChanged();
                        }
                    });
            return;
        }

        // Reuses an observer registered earlier for this identify, so a download that is running
        // keeps reporting to the row bound most recently.
        final SampleObserver obs = DownloadObserverManager.getExistObserver(model.getIdentify());//获取已有的observer

        //监听器和更新
        final ListViewItemProgressListener listener = new ListViewItemProgressListener() {
            @Override
            public void onStatusUpdate() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An identity check against the tag drops updates that are meant for a
                        // model this holder no longer shows.
                        if(holder.txtProgress.getTag() != model){
                            return;
                        }
                        updateItemUI(holder.progressVideoDownload,holder.txtProgress,holder.btnDownloadStatus,downItem,model);
                    }
                });
            }
        };
        // listener.setUrl keys the listener by the same identify string used for the download
        // lookup.
        listener.setUrl(model.getIdentify());
        // Each bind replaces the observer's listener with a weak reference to the new one. With no
        // observer yet, none is created until the user starts the download from the button.
        if(obs != null){
            obs.setListener(new WeakReference<>(listener));//每次都刷新一次
        }
        //状态更新显示UI
        holder.progressVideoDownload.setProgress((int)downItem.getProgress());
        holder.txtProgress.setText("已经下载"+(int)downItem.getProgress()+"%");
        // Every bind syncs the database flag with the downloader: 1 when COMPLETED, 0 for any
        // other status. This runs on the main thread.
        if(downItem.getStatus()== DownloadableVideoItem.DownloadStatus.COMPLETED){
            holder.progressVideoDownload.setVisibility(View.GONE);
            //更新到数据库 表示已经下载完成
            SQLiteDataWX.getInstance().UpdateVideoStatus(model.getCourse_id(),model.getVideo_id(),model.getCategory(),1);
        }else {
            holder.progressVideoDownload.setVisibility(View.VISIBLE);
            holder.btnDownloadStatus.setText(SampleObserver.getStatusForUI(downItem.getStatus()));
            //更新到数据库 表示还没有下载完成
            SQLiteDataWX.getInstance().UpdateVideoStatus(model.getCourse_id(),model.getVideo_id(),model.getCategory(),0);
        }



        //view click
        holder.btnDownloadStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DOWNLOADING or PENDING means the tap pauses; any other status starts or resumes
                // the download.
                if(downItem.getStatus()== DownloadableVideoItem.DownloadStatus.DOWNLOADING|| downItem.getStatus()== DownloadableVideoItem.DownloadStatus.PENDING){
                    downloadManagerInstance.pauseDownloader(downItem.getUrl());
                }
                else {


                    //判断当前是否是wifi网络
                    if(!NetworkUtil.isWifi(mContext) && !DownloadSetttingModel.getInstance().isMobileNetDownload()) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage("当前网络为运营商网络，您未开启运营商网络下载，是否开启并下载？");
                        builder.setTitle("提示");
                        builder.setPositiveButton("开启并下载", new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Turns mobile download on in the shared settings object and
                                // stores it in ACache under downloadSettingCacheKey.
                                DownloadSetttingModel m = DownloadSetttingModel.getInstance();
                                m.setMobileNetDownload(true);

                                //保存缓存
                                ACache.get(mContext).put("downloadSettingCacheKey", m);

                                // This is the same start path as the direct one below: reuse the
                                // existing observer, or register a new one under identify, attach
                                // this row's listener weakly, then start or resume.
                                if(obs != null){
                                    downloadManagerInstance.startOrResumeDownloader(downItem.getUrl(),obs);
                                }else {
                                    // This local obs hides the captured one. Registering it lets
                                    // later binds find it through getExistObserver.
                                    SampleObserver obs = new SampleObserver();
                                    DownloadObserverManager.addNewObserver(model.getIdentify(),obs);
                                    obs.setListener(new WeakReference<>(listener));
                                    downloadManagerInstance.startOrResumeDownloader(downItem.getUrl(),obs);
                                }
                            }
                        });
                        builder.setNegativeButton("取消",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                        // Returning here skips the status-change event, which is posted only after
                        // a pause or a direct start.
                        return;
                    }

                    if(obs != null){
                        downloadManagerInstance.startOrResumeDownloader(downItem.getUrl(),obs);
                    }else {
                        SampleObserver obs = new SampleObserver();
                        DownloadObserverManager.addNewObserver(model.getIdentify(),obs);
                        obs.setListener(new WeakReference<>(listener));
                        downloadManagerInstance.startOrResumeDownloader(downItem.getUrl(),obs);
                    }

                }
                // Posted after the tap's pause or start; if the network dialog is shown instead,
                // this line is never reached.
                EventBus.getDefault().post(new EventBus_Download_StatusChange(-1,model));
            }
        });


    }

    //更新item中的view的ui
    public void updateItemUI(ProgressBar progressBar,TextView textView,Button button,DownloadableVideoItem dvi,SQLiteVideo svc){
                // A null item does nothing. A download counts as finished on status COMPLETED or
                // when its int progress is 100; the row is then marked 1 in SQLite, removed from
                // the list, redrawn, and an event is posted.
                if(dvi!=null){
                    progressBar.setProgress((int)dvi.getProgress());
                    textView.setText("已经下载"+(int)dvi.getProgress()+"%");
                    // The button label comes from SampleObserver.getStatusForUI for the current
                    // status, so it is refreshed on every callback.
                    button.setText(SampleObserver.getStatusForUI(dvi.getStatus()));

                    if(dvi.getStatus() == DownloadableVideoItem.DownloadStatus.COMPLETED){
                        //更新到数据库 表示已经下载完成
                        SQLiteDataWX.getInstance().UpdateVideoStatus(svc.getCourse_id(),svc.getVideo_id(),svc.getCategory(),1);
                        //隐藏
                        progressBar.setVisibility(View.GONE);
                        //从列表中删除该项
                        videoList.remove(svc);
                        notifyDataSetChanged();
                        //发送通知
                        EventBus.getDefault().post(new EventBus_Download_StatusChange(-1,svc));
                    }else {
                        // This covers progress reaching 100 while the status has not yet become
                        // COMPLETED, for example 100.0 while DOWNLOADING; 99.99 truncates to 99
                        // and does not count.
                        if((int)dvi.getProgress() == 100){
                            //更新到数据库 表示已经下载完成
                            SQLiteDataWX.getInstance().UpdateVideoStatus(svc.getCourse_id(),svc.getVideo_id(),svc.getCategory(),1);
                            //隐藏
                            progressBar.setVisibility(View.GONE);
                            //从列表中删除该项
                            videoList.remove(svc);
                            notifyDataSetChanged();
                            //发送通知
                            EventBus.getDefault().post(new EventBus_Download_StatusChange(-1,svc));
                        }
                    }
                }
    }
    /**
     * Same finish rule as updateItemUI, but this method does not post an event.
     */
    public void updateChooseItemUI(ProgressBar progressBar,TextView textView,DownloadableVideoItem dvi,SQLiteVideo svc){
        // Unlike updateItemUI, no button label is set, because the choose row has no status
        // button.
        if(dvi!=null){
            progressBar.setProgress((int)dvi.getProgress());
            textView.setText("已经下载"+(int)dvi.getProgress()+"%");
            if(dvi.getStatus() == DownloadableVideoItem.DownloadStatus.COMPLETED){
                //更新到数据库 表示已经下载完成
                SQLiteDataWX.getInstance().UpdateVideoStatus(svc.getCourse_id(),svc.getVideo_id(),svc.getCategory(),1);
                //隐藏
                progressBar.setVisibility(View.GONE);
                //从列表中删除该项
                videoList.remove(svc);
                notifyDataSetChanged();
            }else {
                // Uses the same int truncation rule as updateItemUI, so only a progress value of
                // at least 100 removes the row early.
                if((int)dvi.getProgress() == 100){
                    //更新到数据库 表示已经下载完成
                    SQLiteDataWX.getInstance().UpdateVideoStatus(svc.getCourse_id(),svc.getVideo_id(),svc.getCategory(),1);
                    //隐藏
                    progressBar.setVisibility(View.GONE);
                    //从列表中删除该项
                    videoList.remove(svc);
                    notifyDataSetChanged();
                }
            }
        }
    }



    /**
     * Binds the edit-mode row. The checkbox follows model.isChoosed, a tap anywhere on the row
     * toggles the choice, and download progress is shown as on the normal row.
     */
    public void bindVideoChooseItemHolder(final DownloadCourseVideoChooseItemHolder holder, int position){
        final SQLiteVideo model = videoList.get(position);
        holder.txtProgress.setTag(model);
        holder.txtTitle.setText(model.getVideo_title());
        // The checkbox is set on every bind so a recycled holder does not keep the state of the
        // row it showed before.
        if(model.isChoosed()){
            holder.cboxChoseItem.setChecked(true);
        }else{
            holder.cboxChoseItem.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is flipped first and the checkbox follows it, so the next bind reads
                // the same state the user sees.
                if(model.isChoosed()){
                    model.setChoosed(false);
                    holder.cboxChoseItem.setChecked(false);
                }else {
                    model.setChoosed(true);
                    holder.cboxChoseItem.setChecked(true);
                }

                //整个Item可以点击
                //点击通知该Item
                EventBus.getDefault().post(new EventBus_Download_ChooseVideo(1,model));
            }
        });

        final DownloadableVideoItem downItem = downloadManagerInstance.getDownloadableVideoItemByUrl(model.getIdentify());
        final SampleObserver obs = DownloadObserverManager.getExistObserver(model.getIdentify());//获取已有的observer
        // With no downloader entry the row only shows its title and checkbox; unlike the normal
        // row, it is not deleted from SQLite or from the list here.
        if(downItem == null)return;

        //监听器和更新
        final ListViewItemProgressListener listener = new ListViewItemProgressListener() {
            @Override
            public void onStatusUpdate() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(holder.txtProgress.getTag() != model){
                            return;
                        }
                        updateChooseItemUI(holder.progressVideoDownload,holder.txtProgress,downItem,model);
                    }
                });
            }
        };
        listener.setUrl(model.getIdentify());
        // Stored on the holder because the observer keeps only a weak reference; a new bind
        // replaces it.
        holder.progressListener = listener;
        if(obs != null){
            obs.setListener(new WeakReference<>(listener));//每次都刷新一次
        }
        //状态更新显示UI
        holder.progressVideoDownload.setProgress((int)downItem.getProgress());
        holder.txtProgress.setText("已经下载"+(int)downItem.getProgress()+"%");
        // There is no status button in this layout, so only the progress bar's visibility and the
        // database flag depend on the status.
        if(downItem.getStatus()== DownloadableVideoItem.DownloadStatus.COMPLETED){
            holder.progressVideoDownload.setVisibility(View.GONE);
            //更新到数据库 表示已经下载完成
            SQLiteDataWX.getInstance().UpdateVideoStatus(model.getCourse_id(),model.getVideo_id(),model.getCategory(),1);
        }else {
            holder.progressVideoDownload.setVisibility(View.VISIBLE);
             //更新到数据库 表示还没有下载完成
            SQLiteDataWX.getInstance().UpdateVideoStatus(model.getCourse_id(),model.getVideo_id(),model.getCategory(),0);
        }

    }




    //////////////////滑动删除
    //记录当前拉动的View
    private SlidingButtonView mMenu = null;

    /**
     * Records the row whose swipe menu has just opened, so a touch on another row can close it.
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView)view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch on a different row closes the open menu first; touching the open row itself
        // leaves its menu alone.
        if( menuIsOpen()){
            if(mMenu!=slidingButtonView){
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Callers must check menuIsOpen first, since mMenu is null when no menu is recorded;
        // clearing it afterwards marks that no menu is open.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * True only while a swipe menu is recorded as open.
     */
    public Boolean menuIsOpen(){
        if(mMenu!=null){
            return true;
        }
        return false;
    }
}
