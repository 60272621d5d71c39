/*
 * Dialog in which the user rates a comment with up to three stars, sees a matching word, and
 * submits. Views are bound by ButterKnife through the generated binding class, and submitting
 * hands the star count and the position given at construction to the CallCommentClickLister.
 */
package com.zendatia.hxsdhx.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ratingbar.BaseRatingBar;
import com.zendatia.hxsdlibrary.Widget.ratingbar.ScaleRatingBar;

/**
 * 评论满意度评分对话框
 */

public class ReplayCommentDialog extends Dialog {
    @BindView(R.id.rb_rate)
    ScaleRatingBar rbRate;
    @BindView(R.id.txt_commenttext)
    TextView txtCommenttext;

    private CallCommentClickLister callCommentClickLister; //回复评论接口

    /**
     * Index supplied by the caller and returned unchanged in onComment.
     */
    private int position;


    public ReplayCommentDialog(Context context, int postition) {
        super(context, R.style.Dialog);
        this.position = postition;
        init(context);
    }


    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_reply_comment, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Stops a tap on the current star from clearing the rating.
        rbRate.setClearRatingEnabled(false);
        rbRate.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                // The cast drops any fraction, so 2.5 counts as 2; values other than 1 to 3 leave
                // the text as it was.
                int ratetext =  (int)rating;
                switch (ratetext) {
                    case 3:
                        txtCommenttext.setText("满意");
                        break;
                    case 2:
                        txtCommenttext.setText("一般");
                        break;
                    case 1:
                        txtCommenttext.setText("不满意");
                        break;
                }
            }
        });
    }


    public void setCallCommentClickLister(CallCommentClickLister callCommentClickLister) {
        this.callCommentClickLister = callCommentClickLister;
    }

    /**
     * Wired as the click handler of txt_commit by the binding class.
     */
    @OnClick(R.id.txt_commit)
    public void onViewClicked(View view) {
        // A zero rating keeps the dialog open with a prompt instead of submitting.
        if(rbRate.getRating() == 0){
            ToastUtil.show(getContext(),"请选择评价满意度");
            return;
        }
        // With no listener set the dialog still closes, but nothing receives the rating.
        if (callCommentClickLister != null)
            callCommentClickLister.onComment((int) rbRate.getRating(),position);
        dismiss();
    }

    public interface CallCommentClickLister {
        void onComment(int star, int position);
    }
}
