/*
 * A themed dialog for signing in and out. setShowState picks one of four panels: before sign-in,
 * sign-in success, before sign-out and sign-out success. Construction inflates the layout and
 * binds the annotated views with ButterKnife, so the views are ready before a caller can reach
 * setShowState. The sign and sign-out buttons report through SignClickLister, and the sign-out
 * call passes the rating bar's value as a whole number. The two success panels list the points and
 * experience gained, and a Handler closes the dialog two seconds later.
 */
package com.zendatia.commonbusiness.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatia.commonbusiness.R;

public class SignDialog extends Dialog {

    @BindView(R.id.btn_sign)
    TextView btnSign;
    @BindView(R.id.txt_sign_content)
    TextView txtSignContent;
    @BindView(R.id.txt_signsuc)
    TextView txtSignsuc;
    @BindView(R.id.txt_signoutsuc)
    TextView txtSignoutsuc;
    @BindView(R.id.lin_sign)
    LinearLayout linSign;
    @BindView(R.id.lin_signsuc)
    LinearLayout linSignsuc;
    @BindView(R.id.btn_signout)
    TextView btnSignout;
    @BindView(R.id.lin_signout)
    LinearLayout linSignout;
    @BindView(R.id.lin_signoutsuc)
    LinearLayout linSignoutsuc;
    @BindView(R.id.rb_rate)
    RatingBar rbRate;
    private Context context;
    private SignClickLister listener;
    private String type;
    /**
     * Values accepted by setShowState. Any other value matches no case and leaves every panel's
     * visibility as it was.
     */
    public static final int SIGN_FLAG = 10000;//签到前
    public static final int SIGNSUC_FLAG = 10001;//签到成功
    public static final int SIGNOUT_FLAG = 10002;//签退前
    public static final int SIGNOUTSUC_FLAG = 10003;//签退成功

    /**
     * Any message closes the dialog. It dismisses only if the dialog is still showing, so a dialog
     * the user already closed is not dismissed again.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (isShowing()) {
                dismiss();
            }

        }

    };

    /**
     * Uses the R.style.Dialog theme and keeps type; the theme constructor below leaves type null.
     */
    public SignDialog(Context context, String type) {
        super(context, R.style.Dialog);
        this.type = type;
        init(context);
    }

    public SignDialog(Context context, int theme) {
        super(context, theme);
        init(context);

    }

    private void init(Context context) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialog_view = inflater.inflate(R.layout.dialog_sign, null);
        addContentView(dialog_view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(dialog_view);
        ButterKnife.bind(this,dialog_view);
    }


    public void setSignClickLister(SignClickLister listener) {
        this.listener = listener;
    }

    public interface SignClickLister {
        void onSignClick();

        void onSignOutClick(int score);
    }


    /**
     * Shows only the panel for showState and hides the other three. In the success states, points
     * and experience are added to the message only when non-zero. For example, points 5 and
     * experience 0 give "积分+5\n", and both zero leave the text empty.
     */
    public void setShowState(int showState, int points, int experience) {

        String msg = "";

        switch (showState) {
            case SIGN_FLAG:

                linSign.setVisibility(View.VISIBLE);
                linSignsuc.setVisibility(View.GONE);
                linSignout.setVisibility(View.GONE);
                linSignoutsuc.setVisibility(View.GONE);

                break;
            case SIGNSUC_FLAG:

                linSign.setVisibility(View.GONE);
                linSignsuc.setVisibility(View.VISIBLE);
                linSignout.setVisibility(View.GONE);
                linSignoutsuc.setVisibility(View.GONE);

                if (points != 0) {
                    msg += "积分+" + points + "\n";
                }

                if (experience != 0) {
                    msg += "经验+" + experience;
                }

                txtSignsuc.setText(msg);

                // Starts the auto-close: two seconds after the success text appears, the handler
                // dismisses the dialog.
                handler.sendEmptyMessageDelayed(100, 2000);

                break;

            case SIGNOUT_FLAG:

                linSign.setVisibility(View.GONE);
                linSignsuc.setVisibility(View.GONE);
                linSignout.setVisibility(View.VISIBLE);
                linSignoutsuc.setVisibility(View.GONE);

                break;
            case SIGNOUTSUC_FLAG:

                linSign.setVisibility(View.GONE);
                linSignsuc.setVisibility(View.GONE);
                linSignout.setVisibility(View.GONE);
                linSignoutsuc.setVisibility(View.VISIBLE);

                if (points != 0) {

                    msg += "积分+" + points + "\n";
                }

                if (experience != 0) {

                    msg += "经验+" + experience;
                }

                txtSignoutsuc.setText(msg);

                handler.sendEmptyMessageDelayed(100, 2000);

                break;

        }
    }

    @OnClick({R.id.btn_sign, R.id.btn_signout})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_sign) {
            if (listener != null)
                listener.onSignClick();
        } else if (view.getId() == R.id.btn_signout) {
            // RatingBar.getRating returns a float, and the cast drops the fraction, so 3.5 stars
            // is reported as 3.
            if (listener != null)
                listener.onSignOutClick((int) rbRate.getRating());
        }
    }
}
