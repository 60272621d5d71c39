/*
 * Lets the user edit a self-introduction limited to MaxNum characters while showing how many
 * characters remain. The text field is prefilled from the "selfIntroduction" intent extra. Saving
 * posts the text as a sticky EventBus_self_introduction and closes the screen. The activity is
 * registered with EventBus only between onStart and onStop.
 */
package com.zendatia.hxsdhx.ui.personalresume_profileInfo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Common.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class selfIntroductionActivity extends AppCompatActivity {

    @BindView(R.id.btn_top_right)
    Button btnTopRight;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.txt_leave_num)
    TextView txtLeaveNum;

    /**
     * Character limit, used both for the remaining-count label and for trimming over-long input.
     */
    int MaxNum = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_introduction);
        ButterKnife.bind(this);
        txtTitle.setText("自我介绍");
        btnTopRight.setVisibility(View.VISIBLE);
        // The prefill happens before the watcher is attached, so long initial text is not trimmed;
        // the count set at the end of onCreate goes negative when the extra is longer than MaxNum.
        if (getIntent().hasExtra("selfIntroduction")) {
            String selfIntroduction = getIntent().getStringExtra("selfIntroduction");
            etIntroduction.setText(selfIntroduction);
        }
        etIntroduction.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                System.out.println("s=" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                int Lenth = s.length();
                // Remaining equals MaxNum minus the current length; for example, 180 characters
                // shows 20.
                int num = MaxNum - Lenth;
                txtLeaveNum.setText("" + num);

                selectionStart = etIntroduction.getSelectionStart();
                selectionEnd = etIntroduction.getSelectionEnd();

                // Over the limit: drop the character just typed and restore the cursor
                if (temp.length() > MaxNum) {
                    // Deletes from one before the selection start up to the selection end, which
                    // drops the character before the cursor plus any selected text, then resets
                    // the text and moves the cursor back to the old start.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etIntroduction.setText(s);
                    etIntroduction.setSelection(tempSelection);
                }
            }
        });
        txtLeaveNum.setText((MaxNum - etIntroduction.getText().length()) + "");
    }


    @Override
    public void onStart() {
        super.onStart();
        // Unregistering in onStop stops the bus from delivering to, or holding on to, the stopped
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(String str) {

    }

    //返回
    @OnClick(R.id.img_back)
    public void onBack(View v) {
        finish();
    }

    //保存
    @OnClick(R.id.btn_top_right)
    public void onSaveIntroduction(View v) {
        // Empty text is rejected with a toast and the screen stays open; text made only of
        // whitespace passes this check.
        if (TextUtils.isEmpty(etIntroduction.getText().toString())) {
            ToastUtil.show(this, "请输入内容");
            return;
        }
        EventBus_self_introduction e = new EventBus_self_introduction(etIntroduction.getText().toString());
        // postSticky keeps the event on the bus after delivery, so a subscriber that registers
        // after this activity finishes still receives the latest introduction.
        EventBus.getDefault().postSticky(e);
        finish();
    }

}
