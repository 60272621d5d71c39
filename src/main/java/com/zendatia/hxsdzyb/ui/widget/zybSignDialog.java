/*
 * Shows a sign-in and sign-out dialog with four panels, one per state, swapped by setShowState;
 * the two success panels close the dialog on their own after two seconds. The type given at
 * construction picks the texts and sizes, and button taps are forwarded to a SignClickLister.
 */
package com.zendatia.hxsdzyb.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatia.hxsdzyb.R;

public class zybSignDialog extends Dialog {
    private SignClickLister listener;
    private String type;
    /**
     * Flags for setShowState; any other value leaves the panels as they are.
     */
    public final static int SIGN_FLAG = 10000;//进行签到处理
    public final static int SIGNOUT_FLAG = 10002;//进行签退表现
    public final static int SIGNSUC_FLAG = 10001;//显示签到成功
    public final static int SIGNOUTSUC_FLAG = 10003;//显示签退成功
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.txt_sign_content)
    TextView txtSignContent;
    @BindView(R.id.txt_signoutsuc_content)
    TextView txtSignoutsucContent;
    @BindView(R.id.txt_signoutsuc_logout)
    TextView txtSignoutsucLogout;
    @BindView(R.id.lin_sign)
    LinearLayout linSign;
    @BindView(R.id.lin_signsuc)
    LinearLayout linSignsuc;
    @BindView(R.id.btn_signout)
    Button btnSignout;
    @BindView(R.id.lin_signout)
    LinearLayout linSignout;
    @BindView(R.id.lin_signoutsuc)
    LinearLayout linSignoutsuc;
    /**
     * Any message, whatever its code, closes the dialog only if it is still showing, so a dialog
     * the user already closed is left alone; with no looper argument it runs on the thread that
     * built the dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public zybSignDialog(Context context, String type) {
        super(context, R.style.Dialog);
        // type must be set before init, which reads it to choose the texts.
        this.type=type;
        init(context);
    }

    /**
     * This constructor leaves type null, so init takes the branch for types other than "1".
     */
    public zybSignDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_zybsign, null);
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(view);
        //绑定
        ButterKnife.bind(this, view);
        // Type "1" shows the credit message and the extra sign-out text at size 22; any other
        // value, null included, shows the short slogan, hides that text and uses 27.
        if("1".equals(type)){
            txtSignContent.setText("签到赚学分，毕业有豪礼！\n提示：签到+签退=1学分");
            txtSignoutsucContent.setVisibility(View.VISIBLE);
            txtSignoutsucLogout.setTextSize(22);
        }else{
            txtSignContent.setText("学习，我们是认真的！");
            txtSignoutsucContent.setVisibility(View.GONE);
            txtSignoutsucLogout.setTextSize(27);
        }
    }

    /**
     * Optional; with no listener, taps on the sign buttons do nothing.
     */
    public void setSignClickLister(SignClickLister listener) {
        this.listener = listener;
    }

    /**
     * Exactly one panel is visible after a known flag. The two success flags queue a close 2000 ms
     * later, and no queued message is removed when the state changes within that time.
     */
    public void setShowState(int flag) {
        switch (flag) {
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
                handler.sendEmptyMessageDelayed(100, 2000);
                break;
        }
    }

    /**
     * Bound to both buttons; the view id routes the tap to the matching listener method.
     */
    @OnClick({R.id.btn_sign, R.id.btn_signout})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_sign) {
            if (listener != null)
                listener.onSignClick();
        } else if (view.getId() == R.id.btn_signout) {
            if (listener != null)
                listener.onSignOutClick();
        }
    }

    /**
     * The dialog does not change its own state on a tap, so the caller chooses the next panel
     * through setShowState.
     */
    public interface SignClickLister {
        void onSignClick();

        void onSignOutClick();
    }
}
