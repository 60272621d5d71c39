/*
 * Shows and edits four playback preferences held in PlaySetttingModel and stores that model in
 * ACache after each change. Views and handlers are bound through ButterKnife annotations, and
 * initView copies the model's current values into the three toggles and the definition label. Each
 * handler updates the model first and then calls save(), so every edit is followed by a write of
 * the whole model.
 */
package com.zendatia.hxsdmy.ui.other;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.PlaySetttingModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.base.MY_BaseActivity;
import com.zendatia.hxsdmy.view.OnPoPItemClickLinstener;
import com.zendatia.hxsdmy.view.PopupWindowDefinition;

/**
 * 播放设置: auto play, auto next, play on mobile data and the definition, saved under
 * "playSettingCacheKey".
 */
public class PlaySettingActivity extends MY_BaseActivity {
    @BindView(R.id.sw_autoplay)
    ToggleButton swAutoplay;
    @BindView(R.id.sw_auto_nextstart)
    ToggleButton swAutoNextstart;
    @BindView(R.id.sw_mobilenet_play)
    ToggleButton swMobilenetPlay;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_definition)
    TextView txtDefinition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("播放设置");
        PlaySetttingModel model = PlaySetttingModel.getInstance();
        swAutoplay.setChecked(model.isAutoPlay());
        swAutoNextstart.setChecked(model.isAutoNextStart());
        swMobilenetPlay.setChecked(model.isMobileNetPlay());
        txtDefinition.setText(model.getDefinitionStr());
    }

    /**
     * Stores the full model under one fixed key, so all four settings are written together
     * whichever one changed.
     */
    private void save() {
        ACache.get(this).put("playSettingCacheKey", PlaySetttingModel.getInstance());
    }

    /**
     * ButterKnife passes only the new checked state here; the same set-then-save steps repeat for
     * each toggle.
     */
    @OnCheckedChanged(R.id.sw_autoplay)
    public void onAutoPlay(boolean checked) {
        PlaySetttingModel.getInstance().setAutoPlay(checked);
        save();
    }

    @OnCheckedChanged(R.id.sw_auto_nextstart)
    public void onAutoNextStart(boolean checked) {
        PlaySetttingModel.getInstance().setAutoNextStart(checked);
        save();
    }

    @OnCheckedChanged(R.id.sw_mobilenet_play)
    public void onMobilenetPlay(boolean checked) {
        PlaySetttingModel.getInstance().setMobileNetPlay(checked);
        save();
    }

    @OnClick(R.id.btn_definition)
    public void onDefinition(View view) {
        PopupWindowDefinition popupWindowDefinition = new PopupWindowDefinition(this);
        popupWindowDefinition.setOnPoPItemClickLinstener(new OnPoPItemClickLinstener() {
            @Override
            public void OnItemClick(String code) {
                // Defaults to FLOW_FLAG; only the codes "definition" and "auto" select another
                // flag, and a null code also gets the default because equals is called on the
                // literal.
                int flag = PlaySetttingModel.FLOW_FLAG;
                if ("definition".equals(code)) {
                    flag = PlaySetttingModel.DEFINITION_FLAG;
                } else if ("auto".equals(code)) {
                    flag = PlaySetttingModel.AUTO_FLAG;
                }
                PlaySetttingModel.getInstance().setDefinition(flag);
                // Reads the label back from the model after the flag is set, so the text shown
                // comes from getDefinitionStr and not from the code string.
                txtDefinition.setText(PlaySetttingModel.getInstance().getDefinitionStr());
                save();
            }
        });
        popupWindowDefinition.show(this);
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }
}
