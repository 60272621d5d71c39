/*
 * Screen where a user types a technical-support request for a class and sends it only when logged
 * in and within a set distance of one of the class's stored locations. The class id, location list
 * and allowed radius arrive in the starting intent. A LocationClient, started in onStart and
 * stopped in onStop, keeps the latest fix in curLocationEntity. Text changes keep the send button
 * and character counter in step. onViewCall runs the login, empty-text and distance checks before
 * asking the presenter to save, and the presenter reports back through saveCallSuc or saveCallErr.
 */
package com.zendatia.hxsdhx.ui.technicalsupport;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.data.entity.ClassLacationEntity;
import com.zendatia.hxsdhx.ui.calllist.CallListActivity;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.pluginslibrary.PlugInsMnager.location.LocationClient;
import com.zendatia.pluginslibrary.PlugInsMnager.location.LocationEntity;
import com.zendatia.pluginslibrary.PlugInsMnager.location.LocationLister;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.netease.nim.uikit.common.util.log.LogUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TechnicalSupportActivity extends HX_BaseActivity<TechnicalSupportPresenter, TechnicalSupportModel> implements TechnicalSupportContract.View {
    @BindView(R.id.txt_call)
    TextView txtCall;

    @BindView(R.id.edit_content)
    EditText editContent;

    @BindView(R.id.txt_num)
    TextView txtNum;

    //班级id
    private String classId;
    /**
     * Reference points for the class. The field is null when the intent carried no location extra,
     * and getDistance then refuses the call.
     */
    private List<ClassLacationEntity> classLacationEntities;
    private LocationClient locationClient;
    /**
     * Latest fix reported by the location listener; it stays null until the first callback
     * arrives.
     */
    private LocationEntity curLocationEntity;
    //范围
    private int scope;
    @Override
    public int getLayoutId() {
        return R.layout.activity_technicalsupport;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        classId=getIntent().getStringExtra("classId");
        classLacationEntities = (List<ClassLacationEntity>) getIntent().getSerializableExtra("location");
        // Allowed distance from a class location, defaulting to 100 when the intent has no scope
        // value. getDistance compares it with the distance LocationClient returns.
        scope=getIntent().getIntExtra("scope",100);
        showInput(editContent);
        // setEmojiFilter replaces the view's input filters with a single one, so any filter set
        // elsewhere on this EditText is dropped.
        setEmojiFilter(editContent);
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including programmatic ones such as clearing the text in
                // saveCallSuc.
                refushEnable();
            }
        });
        // The client is created here, so onStart, onStop and onDestroy depend on initView having
        // run first.
        locationClient=new LocationClient(this, new LocationLister() {
            @Override
            public void onLocationChanged(LocationEntity location) {
                LogUtil.e("========", JSON.toJSONString(location));
                // Only the newest fix is kept, because each callback overwrites the previous one.
                curLocationEntity=location;
            }

            @Override
            public void onLocationErr(String err) {
                // A failed fix is only logged, and curLocationEntity keeps its last value.
                LogUtil.e("技术支持","定位失败"+err);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        locationClient.startLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        locationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.destroyLocation();
    }

    /**
     * Whitespace-only text disables sending and shows 0/200. Otherwise the counter shows the
     * untrimmed length, so "  ab" shows 4/200.
     */
    public void refushEnable(){
        String content=editContent.getText().toString();
        if(TextUtils.isEmpty(content.trim())){
            txtCall.setEnabled(false);
            txtNum.setText("0/200");
        }else{
            txtCall.setEnabled(true);
            txtNum.setText(content.length() + "/" + "200");
        }
    }
    @OnClick(R.id.txt_cancel)
    public void onViewCancel(View view) {
        finish();
    }

    @OnClick(R.id.txt_call)
    public void onViewCall(View view) {
        // A token shorter than five characters counts as not logged in: the login screen is opened
        // through the router and nothing is sent.
        if(UserInfoModel.getInstance().getToken().length()<5) {
            new LiteRouter.Builder().build().create(IntentServiceWX.class,this).Intent2LoginLoginActivity();
            return;
        }
        // Whitespace-only text passes this check, but refushEnable keeps the button disabled in
        // that case.
        if (TextUtils.isEmpty(editContent.getText())) {
            ToastUtil.show(this, "请输入呼叫内容！");
            return;
        }
        // getDistance shows its own toast when it refuses, so this branch only stops.
        if(!getDistance()){
            return;
        }

        // The description is trimmed before sending, while the counter counted the untrimmed text.
        String des = editContent.getText().toString().trim();
        // The progress dialog stays up until saveCallSuc or saveCallErr dismisses it.
        showDialog();
        mPresenter.saveCall(UserInfoModel.getInstance().getToken(), classId, des);
    }
    /**
     * 设置屏蔽emoji表情的方法
     */
    public static void setEmojiFilter(final EditText editText) {
        // The filter checks only the newly inserted text. If any character in it matches the
        // pattern, the whole insertion is replaced by an empty string, so a paste with one match
        // is dropped entirely. Returning null keeps the input unchanged.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        }});
    }

    /**
     * 距离
     * @return
     */
    private boolean getDistance(){
        // Without location data the call is refused outright.
        if(classLacationEntities==null){
            ToastUtil.show(this, "经纬度数据为空，无法呼叫");
            return false;
        }
        boolean isWithinTheRange=false;
        // Stops at the first location within range. With scope 100, a class location 85 away ends
        // the loop as in range. An empty list leaves the flag false and refuses the call.
        for(ClassLacationEntity entity:classLacationEntities){
            // Builds the comparison point from the entity's longitude and latitude, in that
            // argument order, each converted with Double.valueOf.
            LocationEntity compareLocationEntity=new LocationEntity(Double.valueOf(entity.getLongitude()),Double.valueOf(entity.getLatitude()));
            // Distance between the class location and the latest fix held in curLocationEntity.
            float dis=locationClient.getTwoPointDistance(compareLocationEntity,curLocationEntity);
            if(dis<=(double) scope){
                isWithinTheRange=true;
                break;
            }
        }
        if(!isWithinTheRange){
            ToastUtil.show(this, "请在教室呼叫~");
            return false;
        }
        return true;
    }

    @OnClick(R.id.txt_calllist)
    public void onViewCalllist(View view) {
        Intent intent=new Intent(this,CallListActivity.class);
        intent.putExtra("classId",classId);
        startActivity(intent);
    }



    /**
     * 显示输入
     *
     * @param editText
     */
    private void showInput(View editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Flag 0 requests the keyboard with no extra options.
        imm.showSoftInput(editText, 0);
    }

    @Override
    public void saveCallSuc(String responseEntity) {
        dismissDialog();
        // Clearing the text fires the text watcher, which disables the call button and resets the
        // counter to 0/200 before the confirmation screen opens.
        editContent.setText("");
        Intent intent = new  Intent(this,TechnicalCallSucActivity.class);
        intent.putExtra("classId",classId);
        startActivity(intent);
    }

    @Override
    public void saveCallErr(String errMsg) {
        // Only the dialog is closed; the typed text is kept and no error text is shown here.
        dismissDialog();
    }


}
