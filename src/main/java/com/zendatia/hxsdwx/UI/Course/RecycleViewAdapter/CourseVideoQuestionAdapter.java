/*
 * Shows course questions in a RecyclerView, with each row switching between two view groups by
 * reply count. Rows with no replies show a points offer and an answer button that reports the
 * row's position to an optional listener. Rows with replies show the answer count and the source
 * video title with a seek-time label. Tapping any row opens CourseQuestionDetailActivity with the
 * question id and the flag given at construction. The answer listener may be set after binding,
 * because the click handler reads the field only when tapped.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdwx.Data.Entity.CourseQuestionEntity;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.CourseQuestionDetailActivity;

import java.util.List;

public class CourseVideoQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CourseQuestionEntity> entities;
    private Context mContext;
    /**
     * May be null, in which case taps on the answer button do nothing.
     */
    private QuestionAnswerClickLister answerClickLister;
    /**
     * Only forwarded as the isAddDisscuss extra; nothing in this adapter branches on it.
     */
    private boolean isAddDisscuss; //是否允许提交回复

    public CourseVideoQuestionAdapter(Context context, List<CourseQuestionEntity> entities, boolean isAddDisscuss) {
        this.mContext = context;
        this.entities = entities;
        this.isAddDisscuss = isAddDisscuss;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_course_question_list_item, parent, false);
        return new QuestionItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof QuestionItemHolder) {
            bind((QuestionItemHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * position is final so the anonymous answer listener can capture it, and the listener reports
     * the index this row had when it was bound.
     */
    private void bind(QuestionItemHolder holder, final int position) {
        CourseQuestionEntity courseQuestionEntity = entities.get(position);
        holder.txtContent.setText(courseQuestionEntity.getTitle());

        // Both branches set the visibility of both groups because holders are recycled. A holder
        // last bound to an answered question must hide llSecond again when reused for an
        // unanswered one.
        if (courseQuestionEntity.getReply_sum() == 0) {
            holder.llFrist.setVisibility(View.VISIBLE);
            holder.llSecond.setVisibility(View.GONE);
            holder.txtIntegral.setText("答案被感谢可获得" + courseQuestionEntity.getThanks_score() + "积分");
            // Each bind sets a new listener on txtAnswer, replacing the one left from the holder's
            // previous row.
            holder.txtAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(answerClickLister!=null){
                        answerClickLister.onAnsweClick(position);
                    }
                }
            });
        } else {
            holder.llFrist.setVisibility(View.GONE);
            holder.llSecond.setVisibility(View.VISIBLE);
            // An empty or null seek time is written back into the entity as "0", so the list entry
            // itself changes and the parse below gets a number. For example, "" becomes "0", which
            // parses to 0.
            if (TextUtils.isEmpty(courseQuestionEntity.getSeek_time())) {
                courseQuestionEntity.setSeek_time("0");
            }
            holder.txtNum.setText("收到" + courseQuestionEntity.getReply_sum() + "个答案");
            // A null video_info or a seek time that doesn't parse ends up in the catch, and then
            // the source text is cleared.
            try {
                // The seek time is parsed as a double and truncated by intValue, so "125.7"
                // becomes 125 before getMinAndMill formats it.
                holder.txtVideoname.setText("来自：" + courseQuestionEntity.getVideo_info().getTitle()
                        + " " +
                        DateTimeUtil.getMinAndMill(Double.valueOf(courseQuestionEntity.getSeek_time()).intValue()));
            } catch (Exception ex) {
                holder.txtVideoname.setText("");
            }
        }

        // The tap reads getId() from the entity captured at bind time, and uses mContext to start
        // the detail activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CourseQuestionDetailActivity.class);
                // The id is sent as a String, so the receiving activity has to read it as a string
                // extra.
                intent.putExtra("question_id", String.valueOf(courseQuestionEntity.getId()));
                intent.putExtra("isAddDisscuss", isAddDisscuss);
                mContext.startActivity(intent);
            }
        });
    }

    public void setAnswerClickLister(QuestionAnswerClickLister answerClickLister) {
        this.answerClickLister = answerClickLister;
    }

    public class QuestionItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.txt_answer)
        TextView txtAnswer;
        @BindView(R.id.txt_integral)
        TextView txtIntegral;
        @BindView(R.id.ll_frist)
        LinearLayout llFrist;
        @BindView(R.id.txt_videoname)
        TextView txtVideoname;
        @BindView(R.id.txt_num)
        TextView txtNum;
        @BindView(R.id.ll_second)
        LinearLayout llSecond;

        public QuestionItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host screen to react to the answer button on unanswered questions, and
     * receives the position passed in at bind time.
     */
    public interface QuestionAnswerClickLister {
        void onAnsweClick(int position);
    }
}
