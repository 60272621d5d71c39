/*
 * Bottom-anchored, full-width dialog that shows the page at the "linkUrl" argument in a
 * JavaScript-enabled WebView. Its buy button routes "jumpUrl" through LiteRouter to the app's JS
 * bridge web activity and then dismisses; the close button only dismisses. Both URLs are read from
 * getArguments, so the arguments bundle must be set before the view is created.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

/**
 * 购买链接页：底部弹出，网页显示 "linkUrl"；点“立即购买”用 App 网页打开 "jumpUrl" 并关闭
 */
public class BuyLinkWebViewDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no frame and a full-screen, title-less theme, only the inflated layout decides what
        // is shown.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fully transparent window background, so only the layout's own background is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Pins the dialog window to the bottom edge and stretches it across the width.
        getDialog().getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        View root = inflater.inflate(R.layout.fragment_dialog_buy_link_web, container, false);
        String linkUrl = getArguments().getString("linkUrl");
        String jumpUrl = getArguments().getString("jumpUrl");
        WebView webView = root.findViewById(R.id.web_buy_link);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(linkUrl);
        root.findViewById(R.id.btn_buy).setOnClickListener((v) -> {
            // Opens the web activity with the hosting activity as context before the dialog
            // dismisses itself.
            new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2HXSDJSBridgeWebActivity(jumpUrl);
            dismiss();
        });
        root.findViewById(R.id.btn_buy_close).setOnClickListener((v) -> dismiss());
        return root;
    }
}
