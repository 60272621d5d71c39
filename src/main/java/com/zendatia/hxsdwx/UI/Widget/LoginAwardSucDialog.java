/*
 * A login reward dialog that inflates its layout, binds views with ButterKnife and fills them from
 * an AwardLoginSucEntity. It uses one of two layouts, depending on whether the reward carries a
 * course. Each button dismisses the dialog and then, if a listener was set, forwards the click
 * through OnClickLitser.
 */
package com.zendatia.hxsdwx.UI.Widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatia.hxsdlibrary.R;
import com.zendatia.hxsdwx.Data.Entity.AwardLoginSucEntity;

public class LoginAwardSucDialog extends Dialog {


    private Context context;
    @BindView(com.zendatia.hxsdwx.R.id.txt_smallvalue)
    TextView txtSmallvalue;
    @BindView(com.zendatia.hxsdwx.R.id.txt_bigvalue)
    TextView txtBigvalue;
    @BindView(com.zendatia.hxsdwx.R.id.rl_course)
    LinearLayout rlCourse;
    @BindView(com.zendatia.hxsdwx.R.id.txt_gocourse)
    TextView txtGocourse;
    @BindView(com.zendatia.hxsdwx.R.id.txt_goshare)
    TextView txtGoshare;
    @BindView(com.zendatia.hxsdwx.R.id.ll_goshare)
    LinearLayout llGoshare;
    private AwardLoginSucEntity sucEntity;

    public LoginAwardSucDialog(@NonNull Context context, AwardLoginSucEntity sucEntity) {
        super(context, R.style.Dialog);
        this.context = context;
        this.sucEntity = sucEntity;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent; addContentView then gives it full width and
        // wrapped height.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(com.zendatia.hxsdwx.R.layout.dialog_login_award, null);
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding must come after addContentView, because the generated binding looks up the ids
        // in the window's decor view.
        ButterKnife.bind(this);
        // A course id such as "12" selects course mode: the title goes into the big text and the
        // course link appears. An empty id or "0" shows the title in the small text and hides the
        // course row.
        if (!TextUtils.isEmpty(sucEntity.getCourse_id()) && !"0".equals(sucEntity.getCourse_id())) {
            //有课程时显示跳转课程
            rlCourse.setVisibility(View.VISIBLE);
            txtSmallvalue.setVisibility(View.GONE);
            txtBigvalue.setText(sucEntity.getTitle());
            txtGocourse.setVisibility(View.VISIBLE);
            txtGoshare.setText("分享好友");
        } else {
            //无课程时
            rlCourse.setVisibility(View.GONE);
            txtSmallvalue.setVisibility(View.VISIBLE);
            txtSmallvalue.setText(sucEntity.getTitle());
            txtGocourse.setVisibility(View.GONE);
            txtGoshare.setText("分享奖励翻倍");
        }
    }

    @OnClick(com.zendatia.hxsdwx.R.id.img_back)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick(com.zendatia.hxsdwx.R.id.txt_gocourse)
    public void onCourseClicked() {
        // The dialog is dismissed before the callback runs; the callback is skipped when no
        // listener has been set.
        dismiss();
        if (onClickLitser != null) {
            onClickLitser.onCourseClick();
        }
    }
    @OnClick(com.zendatia.hxsdwx.R.id.ll_goshare)
    public void onShareClicked() {
        dismiss();
        if (onClickLitser != null) {
            onClickLitser.onShareClick();
        }
    }

    private OnClickLitser onClickLitser;

    public void setOnClickLitser(OnClickLitser onClickLitser) {
        this.onClickLitser = onClickLitser;
    }

    public interface OnClickLitser {
        void onCourseClick();

        void onShareClick();
    }
}
