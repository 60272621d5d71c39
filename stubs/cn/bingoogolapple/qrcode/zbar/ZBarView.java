/*
 * Stand-in for BGAQRCode's ZBar scanner view (not served by Maven Central): see QRCodeView; the
 * ZBar decoder is never reached because the camera gives no frames here.
 */
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
