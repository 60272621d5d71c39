/*
 * Collects a feedback category and text from the user, checks login state, and hands the
 * submission to the presenter, which relays it to the model's network call. Typed text first
 * passes an input filter that rejects emoji-range input, then a watcher that toggles the submit
 * control and updates a character counter. onViewCall opens a loading dialog, and whichever of
 * saveFeedBackSuc or saveFeedBackErr arrives closes it. On success the form is cleared and a
 * confirmation screen opens. That screen and the list screen both receive the classId this
 * activity was launched with.
 */
package com.zendatia.hxsdhx.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.ui.feedbacklist.FeedBackListActivity;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedBackActivity extends HX_BaseActivity<FeedBackPresenter, FeedBackModel> implements FeedBackContract.View {

    /**
     * Submit control bound to txt_comment; refushEnable enables it only while the field holds
     * non-blank text.
     */
    @BindView(R.id.txt_comment)
    TextView txtCall;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.txt_num)
    TextView txtNum;
    @BindView(R.id.rb_study)
    RadioButton rbStudy;
    @BindView(R.id.rb_life)
    RadioButton rbLife;
    @BindView(R.id.rb_it)
    RadioButton rbIt;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    /**
     * Read from the launching intent's "classId" extra; it stays null if the caller set none, and
     * is passed unchanged to the request and to every screen opened from here.
     */
    private String classId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        classId=getIntent().getStringExtra("classId");
        showInput(editContent);

        // The filter is installed before the watcher, so the watcher only ever sees text the
        // filter let through.
        setEmojiFilter(editContent);


        //输入框监听
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") in saveFeedBackSuc, so clearing
                // the form also disables submit and resets the counter to 0/200.
                refushEnable();
            }
        });
    }
    /**
     * 禁止输入emoji表情等特殊字符
     */
    public static void setEmojiFilter(EditText commentContent) {
        InputFilter emojiFilter = new InputFilter() {
            // The filter sees only the newly inserted chunk (source), not the whole field. If any
            // character in that chunk matches, returning "" rejects the entire chunk, so pasting
            // "hi" plus one matching character inserts nothing. Returning null keeps the input as
            // typed.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher m = emoji.matcher(source);
                if (m.find()) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the field's whole filter array with this single filter.
        commentContent.setFilters(new InputFilter[]{emojiFilter});
    }
//判断是否包含表情
    public static boolean isEmote(String s) {
        // Compiles a wider set of ranges than setEmojiFilter on every call and reports whether any
        // match appears anywhere in s.
        Pattern pattern = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]|[\\ud83e\\udd00-\\ud83e\\uddff]|[\\u2300-\\u23ff]|[\\u2500-\\u25ff]|[\\u2100-\\u21ff]|[\\u2b00-\\u2bff]|[\\u2d06]|[\\u3030]");
        return pattern.matcher(s).find();
    }

    //包含输入框是否为空的判断
    public void refushEnable() {
        String s = editContent.getText().toString();
        // Emptiness is judged on trimmed text, so whitespace-only input disables submit and shows
        // 0/200. Non-blank text shows the untrimmed length: "  ab" shows 4/200.
        if (TextUtils.isEmpty(s.trim())) {
            txtCall.setEnabled(false);
            txtNum.setText("0/" + 200);
        } else {
            txtCall.setEnabled(true);
            txtNum.setText(s.length() + "/" + 200);
        }
    }

    @OnClick(R.id.txt_cancel)
    public void onViewCancel(View view) {
        finish();
    }

    @OnClick(R.id.txt_comment)
    public void onViewCall(View view) {
        // A token shorter than five characters counts as logged out, and the user is sent to login
        // instead of submitting.
        if(UserInfoModel.getInstance().getToken().length()<5){
            new LiteRouter.Builder().build().create(IntentServiceWX.class, this).Intent2LoginLoginActivity();
            return;
        }
       // Maps the checked button to a category id: study 1, life 2, it 3. The value 0 means
       // nothing is checked.
       int type=0;
        if(rgType.getCheckedRadioButtonId()==rbStudy.getId()){
            type=1;
        }else if(rgType.getCheckedRadioButtonId()==rbLife.getId()){
            type=2;
        }else if(rgType.getCheckedRadioButtonId()==rbIt.getId()){
            type=3;
        }
        if(type==0){
            ToastUtil.show(FeedBackActivity.this,"请选择反馈类别！");
            return;
        }

        // This check uses the untrimmed text, while the content sent is trimmed.
        if (TextUtils.isEmpty(editContent.getText())) {
            ToastUtil.show(FeedBackActivity.this, "请输入反馈内容！");
            return;
        }
        String content = editContent.getText().toString().trim();
        // Closed by whichever presenter callback arrives.
        showDialog();
        mPresenter.saveFeedBack(UserInfoModel.getInstance().getToken(),classId,type,content);
    }

    /*跳转至反馈列表*/
    @OnClick(R.id.txt_feedbackist)
    public void onViewCalllist(View view) {
        Intent intent=new Intent(FeedBackActivity.this, FeedBackListActivity.class);
        intent.putExtra("classId",classId);
        startActivity(intent);
    }

    /**
     * 弹出软键盘
     *
     * @param focus 焦点视图
     */
    private void showInput(View focus) {
        // Focus is requested first so the input method opens for this view.
        focus.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(focus, 0);
    }

    @Override
    public void saveFeedBackSuc(String res) {
        dismissDialog();
        editContent.setText("");
        // Resets the category to unchecked, so a repeat submission must pick a category again.
        rgType.clearCheck();
        Intent intent=new Intent(FeedBackActivity.this,FeedBackSucActivity.class);
        intent.putExtra("classId",classId);
        startActivity(intent);
    }

    @Override
    public void saveFeedBackErr(String msgCode) {
        // Only the dialog is dismissed; no message is shown, and the form keeps its contents so
        // the user can retry.
        dismissDialog();
    }
}
