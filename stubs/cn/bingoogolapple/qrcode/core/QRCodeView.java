/*
 * Stand-in for BGAQRCode's scanner view (not served by Maven Central): a plain view in place of
 * the camera preview. There is no camera here, so no frame is ever decoded and the delegate is
 * called only by whoever hands it a decoded text.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    /** Told of a decoded text, or that the camera could not be opened. */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void startSpotAndShowRect() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
