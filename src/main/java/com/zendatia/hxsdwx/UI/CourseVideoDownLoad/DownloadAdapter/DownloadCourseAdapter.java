/*
 * Lists downloaded courses in a RecyclerView, one sliding row per SQLiteCourse, labelled by
 * category. Tapping a row opens DownloadCompleteActivity with the course passed as a Parcelable
 * extra under the key SQLiteCourse. The delete control posts the course on EventBus for a
 * subscriber to handle. getCourseStateAndNum derives a download state and a completed count for a
 * course by matching its stored videos against the download manager. The adapter also keeps track
 * of the one open sliding row and closes it when another row is touched.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.cloud.media.download.DownloadableVideoItem;
import com.baidu.cloud.media.download.VideoDownloadManager;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Common.Utils;
import com.zendatia.hxsdwx.Data.Entity.SQLiteConstants;
import com.zendatia.hxsdwx.Data.Entity.SQLiteCourse;
import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;
import com.zendatia.hxsdwx.Data.SQLiteDataWX;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadCompleteActivity;
import com.zendatia.hxsdwx.UI.Widget.SlidingButtonView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DownloadCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener{
    private Context mContext;
    private List<SQLiteCourse> courseList;
    private VideoDownloadManager downloadManagerInstance;

    public DownloadCourseAdapter(Context context, List<SQLiteCourse> list, VideoDownloadManager downloadManagerInstance) {
        this.mContext = context;
        this.courseList = list;
        this.downloadManagerInstance = downloadManagerInstance;
    }

    /**
     * Replaces a null list with a new empty one and returns the same instance the adapter
     * displays, so a caller that changes it must also notify the adapter.
     */
    public List<SQLiteCourse> getResult() {
        if (courseList == null) {
            courseList = new ArrayList<>();
        }
        return courseList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is only one row type, so viewType is ignored and every row is inflated from
        // uc_activity_download_item.
        return  new DownloadCourseItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uc_activity_download_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindCourseItemHolder((DownloadCourseItemHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        if (courseList == null )
            return 0;
        return courseList.size();
    }

    /**
     * 时间轴课程项
     */
    public class DownloadCourseItemHolder extends  RecyclerView.ViewHolder{

        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_desc)
        TextView txtDesc;
        @BindView(R.id.tv_delete)
        TextView btnDelete;
        @BindView(R.id.layout_content)
        RelativeLayout layout_content;

        /**
         * The row's root view must be a SlidingButtonView; the cast fails otherwise, and the
         * adapter registers as that row's slide listener.
         */
        public DownloadCourseItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            ((SlidingButtonView)itemView).setSlidingButtonListener(DownloadCourseAdapter.this);
        }
    }

    private void bindCourseItemHolder(DownloadCourseItemHolder holder, int position) {

        holder.layout_content.getLayoutParams().width = Utils.getScreenWidth(mContext);

        final SQLiteCourse model = courseList.get(position);
        holder.txtTitle.setText(model.getCtitle());

        // ZYB_COURSE_DB_TYPE is labelled as a live course. WX_COURSE_DB_TYPE and any other value
        // are labelled as an online-school course.
        if (model.getCategory() == SQLiteConstants.WX_COURSE_DB_TYPE) {
            holder.txtDesc.setText("网校课程");
        }else if (model.getCategory() == SQLiteConstants.ZYB_COURSE_DB_TYPE) {
            holder.txtDesc.setText("直播课程");
        }else {
            holder.txtDesc.setText("网校课程");
        }

        // The whole course object is parcelled into the intent, so the detail activity receives
        // the course itself rather than an id.
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("SQLiteCourse", model);
                intent.putExtras(bundle);
                intent.setClass(mContext, DownloadCompleteActivity.class);
                mContext.startActivity(intent);
            }
        });


        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the SQLiteCourse itself; removal happens in whichever subscriber handles
                // that type.
                EventBus.getDefault().post(model);
            }
        });
    }


    /**
     * 获取该课程下所有视频下载状态和下载完成的视频数目
     * @param course_id
     * @return int[0, 0]:不可下载 , int[1, 下载完成数目]:下载中 , int[2, 下载完成数目]:等待中 , int[3, 下载完成数目]:其他 , int[4, 下载完成数目]:下载完成
     */
    private int[] getCourseStateAndNum(int course_id, int category) {
        // Fetches the course's stored videos with the fixed arguments 100 and 1; a null or empty
        // result gives {0, 0}.
        List<SQLiteVideo> list = SQLiteDataWX.getInstance().getVideoList(course_id, category, 100,1);
        if (list == null || list.isEmpty()) {
            return new int[]{0, 0};
        }
        int size = list.size();
        boolean isDownloading = false;
        boolean isWaiting = false;
        int completedNum = 0;

        for (int i = 0; i < size; i++) {
            SQLiteVideo model = list.get(i);
            DownloadableVideoItem item = downloadManagerInstance.getDownloadableVideoItemByUrl(model.getIdentify());
            // One video unknown to the download manager makes the whole course report {0, 0},
            // discarding any counts made so far.
            if (item == null) {
                return new int[]{0, 0};
            }

            DownloadableVideoItem.DownloadStatus status = item.getStatus();
            if (status == DownloadableVideoItem.DownloadStatus.DOWNLOADING) {
                isDownloading = true;
            } else if (status == DownloadableVideoItem.DownloadStatus.PENDING) {
                isWaiting = true;
            } else if (status == DownloadableVideoItem.DownloadStatus.COMPLETED) {
                ++completedNum;
            }
        }

        // Any downloading video takes precedence, then any pending one, then all-completed, and
        // state 3 covers everything else. For example, 5 videos with 3 completed and 2 in another
        // status give {3, 3}, 5 of 5 completed give {4, 5}, and 1 downloading plus 4 completed
        // give {1, 4}.
        int courseState;
        if (isDownloading) {
            courseState = 1;
        } else if (isWaiting) {
            courseState = 2;
        } else if (size == completedNum) {
            courseState = 4;
        } else {
            courseState = 3;
        }
        return new int[]{courseState, completedNum};
    }

    //让侧滑层自动关闭
    private SlidingButtonView mMenu = null;
    /**
     * Records the row that reports its menu opened, replacing any previous one without closing it.
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView)view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // An open menu in a different row is closed when any row is touched or moved.
        if(menuIsOpen()){
            if(mMenu != slidingButtonView){
                closeMenu();
            }
        }
    }


    /**
     * mMenu must be non-null here; onDownOrMove calls this only after menuIsOpen returns true.
     */
    public void closeMenu(){
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Logs every time it is about to return false.
     */
    public Boolean menuIsOpen(){
        if(mMenu != null){
            return true;
        }
        LogUtils.i("asd","mMenu为null");
        return false;
    }
}
