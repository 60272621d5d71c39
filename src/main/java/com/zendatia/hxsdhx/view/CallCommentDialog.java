/*
 * A rating dialog in which the user picks a star score and a label under the bar tracks that
 * score. The commit button hands the whole-number score, plus the position given at construction,
 * to a registered listener. The constructor inflates dialog_call_comment and binds the views
 * through ButterKnife, so rbRate and txtCommenttext can be used only after init has run. The
 * commit handler refuses a zero rating.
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

public class CallCommentDialog extends Dialog {

    /**
     * Index supplied by the caller and passed back unchanged with the score, so the caller can
     * tell which entry was rated.
     */
    private int position;
    @BindView(R.id.rb_rate)
    ScaleRatingBar rbRate;
    @BindView(R.id.txt_commenttext)
    TextView txtCommenttext;

    public interface CallCommentClickLister{
        void onComment(int star,int position);
    }
    private CallCommentClickLister callCommentClickLister;

    public CallCommentDialog(Context context,int position) {
        super(context, R.style.Dialog);
        this.position=position;
        init(context);
    }
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.dialog_call_comment, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        rbRate.setClearRatingEnabled(false);
        //选择评分
        rbRate.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float RatingCount) {
                // The float score is truncated, so 3.5 picks the case-3 label. Ratings outside 1
                // to 4, such as 0, leave the text as it was.
                switch ((int) RatingCount){
                    case 1:
                        txtCommenttext.setText("未解决");
                        break;
                    case 2:
                        txtCommenttext.setText("不满意");
                        break;
                    case 3:
                        txtCommenttext.setText("满意");
                        break;
                    case 4:
                        txtCommenttext.setText("非常满意");
                        break;
                }


            }
        });

    }
    public void setCallCommentClickLister(CallCommentClickLister callCommentClickLister){
        this.callCommentClickLister=callCommentClickLister;
    }

    @OnClick(R.id.txt_commit)
    public void onViewClicked(View view) {
        // A zero rating keeps the dialog open and shows a toast asking the user to choose a
        // satisfaction level.
        if(rbRate.getRating()==0){
            ToastUtil.show(getContext(),"请选择评价满意度");
            return;
        }
        // The listener is optional; the dialog closes whether or not one is set.
        if(callCommentClickLister!=null)callCommentClickLister.onComment((int) rbRate.getRating(),position);
        dismiss();
    }
}
