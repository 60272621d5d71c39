/*
 * Lets the user change two download preferences held in the model from
 * DownloadSetttingModel.getInstance(), and writes that model to ACache after each change. initView
 * copies the current values into the toggle and the label, then wires the toggle, the definition
 * button and the back image. A toggle change or a popup choice first updates the model and then
 * calls save().
 */
package com.zendatia.hxsdmy.ui.other;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zendatia.commonbusiness.data.entity.DownloadSetttingModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.base.MY_BaseActivity;
import com.zendatia.hxsdmy.view.OnPoPItemClickLinstener;
import com.zendatia.hxsdmy.view.PopupWindowDefinition;

/**
 * 下载设置: download on mobile data and the download definition, saved under
 * "downloadSettingCacheKey".
 */
public class DownloadSettingActivity extends MY_BaseActivity {
    /**
     * Kept as a field because the popup callback in onDefinition rewrites its text after a choice.
     */
    private TextView txtDefinition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.txt_title)).setText("下载设置");
        txtDefinition = findViewById(R.id.txt_definition);
        txtDefinition.setText(DownloadSetttingModel.getInstance().getDefinitionStr());
        ToggleButton swMobilenetDownload = findViewById(R.id.sw_mobilenet_download);
        // Called before the listener is attached, so restoring the stored value does not fire
        // onCheckedChanged and does not trigger a save.
        swMobilenetDownload.setChecked(DownloadSetttingModel.getInstance().isMobileNetDownload());
        swMobilenetDownload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DownloadSetttingModel.getInstance().setMobileNetDownload(isChecked);
                save();
            }
        });
        findViewById(R.id.btn_definition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDefinition();
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Writes the whole model under one fixed key, so both settings are stored together whenever
     * either one changes.
     */
    private void save() {
        ACache.get(this).put("downloadSettingCacheKey", DownloadSetttingModel.getInstance());
    }

    private void onDefinition() {
        PopupWindowDefinition popupWindowDefinition = new PopupWindowDefinition(this);
        popupWindowDefinition.setOnPoPItemClickLinstener(new OnPoPItemClickLinstener() {
            @Override
            public void OnItemClick(String code) {
                // Any code other than "definition" or "auto", including null, falls back to
                // FLOW_FLAG; equals is called on the literal, so a null code does not throw.
                int flag = DownloadSetttingModel.FLOW_FLAG;
                if ("definition".equals(code)) {
                    flag = DownloadSetttingModel.DEFINITION_FLAG;
                } else if ("auto".equals(code)) {
                    flag = DownloadSetttingModel.AUTO_FLAG;
                }
                DownloadSetttingModel.getInstance().setDefinition(flag);
                txtDefinition.setText(DownloadSetttingModel.getInstance().getDefinitionStr());
                save();
            }
        });
        popupWindowDefinition.show(this);
    }
}
