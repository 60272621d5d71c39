/*
 * Lets the user write a plain-text discussion post for the course whose id comes in the "courseId"
 * extra and publish it. A text watcher enables the issue button only while the trimmed text is
 * non-empty. Pressing the button shows a progress dialog and sends course_id, the URL-encoded
 * content and the token as query parameters. On success the returned entity is posted on EventBus
 * with its content set to its title, and the screen closes with the keyboard hidden.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdwx.Data.Entity.DisscussListEntity;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.R2;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Subscriber;

/**
 * 我要发表
 */
public class IssueDisscussActivity extends WXBaseActivity {
    @BindView(R2.id.txt_issue)
    TextView txtIssue;
    @BindView(R2.id.edit_content)
    EditText editContent;
    private ProgressDialog mProgressDialog;
    /**
     * Read from the "courseId" extra in onCreate and sent as course_id.
     */
    private String courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_discuss);
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("courseId");
        initUI();
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        // refushEnable runs only after an edit, so the button's state before the first keystroke
        // is whatever the layout gives it.
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refushEnable();
            }
        });
    }

    /**
     * 取消
     */
    @OnClick(R2.id.txt_cancel)
    public void onBack() {
        // Hides the keyboard using the text field's window token before closing.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
        finish();
    }

    /**
     * 我要发布
     */
    @OnClick(R2.id.txt_issue)
    public void onViewClicked() {
        issueDisscuss();
    }

    /**
     * 我要发布
     */
    public void issueDisscuss() {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();
        ApiRequest api = new ApiRequest();
        api.addQuery("course_id", courseId);
        try {
            // Trims, then encodes; for example "  a b " becomes "a b" and is sent as "a+b", since
            // URLEncoder turns spaces into plus signs.
            api.addQuery("content", URLEncoder.encode(editContent.getText().toString().trim(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        api.addQuery("token", UserInfoModel.getInstance().getToken());
        wxNetworkData.postCourseDiscuss(api, new Subscriber<DisscussListEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog is dismissed and a failure notice is shown. The screen stays
                // open with the typed text intact.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(IssueDisscussActivity.this, "发布失败！");
            }

            @Override
            public void onNext(final DisscussListEntity model) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // Copies the title into content before broadcasting, so receivers reading content
                // see the value returned as the title.
                model.setContent(model.getTitle());
                EventBus.getDefault().post(model);
                ToastUtil.show(IssueDisscussActivity.this, "发布成功！");
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                finish();
            }
        });
    }


    /**
     * 刷新按钮
     */
    public void refushEnable() {
        // Text of only spaces trims to empty and disables the button, for example "   " gives a
        // disabled button.
        if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
            txtIssue.setEnabled(false);
        } else {
            txtIssue.setEnabled(true);
        }
    }
}
