/*
 * Fetches the current user's invite link from the server and shows it both as text and as a QR
 * code. onCreate binds the views and calls getInviteUrl, which shows a progress dialog and queries
 * HXNetworkData with the user id. Either subscriber callback, onNext or onError, closes that
 * dialog. onNext writes the link into txtShareUrl and renders it through createQRCodeBitmap at
 * imgCode's size. onCopy later reads the link back from txtShareUrl to put it on the clipboard.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;

import java.util.Hashtable;

import rx.Subscriber;

public class ScoreInviteActivity extends AppCompatActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_share_url)
    TextView txtShareUrl;

    @BindView(R.id.img_code)
    ImageView imgCode;

    /**
     * Created in getInviteUrl and dismissed by whichever callback arrives, so it stays up until
     * the request gives a result or fails.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_invite);
        ButterKnife.bind(this);

        txtTitle.setText("同学邀请");

        getInviteUrl();
    }

    @OnClick(R.id.btn_copy)
    public void onCopy(View view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text view's content, which is the invite link once onNext has set it; while
        // it is still empty nothing is copied.
        String shareUrl = txtShareUrl.getText().toString();
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtil.show(this, "获取失败");
            return;
        }
        cm.setPrimaryClip(ClipData.newPlainText(null,shareUrl));
        ToastUtil.show(this,"邀请链接复制成功，快去邀请朋友吧");
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    public void getInviteUrl() {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("请稍后");
        mProgressDialog.show();

        ApiRequest inviteUrlRequest = new ApiRequest();

        // Concatenating with an empty string turns the id into its string form, since the query
        // value must be text.
        inviteUrlRequest.addQuery("user_id", UserInfoModel.getInstance().getSso_user_id() + "");

        HXNetworkData.getUserInviteUrl(inviteUrlRequest, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
                ToastUtil.show(ScoreInviteActivity.this, "获取失败");
            }

            @Override
            public void onNext(String result) {
                // The dialog closes before the result is checked, so it also closes when the
                // result is empty.
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();

                // An empty or null result counts as a failure and leaves both the text and the
                // image as they were.
                if (TextUtils.isEmpty(result))
                    ToastUtil.show(ScoreInviteActivity.this, "获取失败");
                else {
                    txtShareUrl.setText(result);
                    // The image is drawn at imgCode's current pixel size, with hints for UTF-8
                    // text, error correction level H and a quiet zone of 1 module.
                    Bitmap qrCdoe = createQRCodeBitmap(result,
                            imgCode.getWidth(), imgCode.getHeight(), "UTF-8",
                            "H", "1", Color.BLACK, Color.WHITE);
                    // createQRCodeBitmap can return null, for example after a WriterException, and
                    // that null is passed on as it is.
                    imgCode.setImageBitmap(qrCdoe);
                }
            }
        });
    }

    /**
     * Draws content as a QR code exactly width by height pixels, giving set modules color_black
     * and all others color_white. Returns null for empty content, a negative size or an encoding
     * failure.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            String character_set, String error_correction, String margin,
                                            int color_black, int color_white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 宽和高>=0
        if (width < 0 || height < 0) {
            return null;
        }
        try {
            /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();

            // A hint is added only when its string is non-empty, so null or empty arguments leave
            // QRCodeWriter's own defaults in place.
            if (!TextUtils.isEmpty(character_set)) {
                // 字符转码格式设置
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }

            if (!TextUtils.isEmpty(error_correction)) {
                // 容错级别设置
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }

            if (!TextUtils.isEmpty(margin)) {
                // 空白边距设置
                hints.put(EncodeHintType.MARGIN, margin);
            }

            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, width, height, hints);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[width * height];
            // Pixels are stored row by row: pixel (x, y) goes to index y * width + x, so with
            // width 300 the point (5, 2) lands at 605.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // 判断满足条件的像素点
                        pixels[y * width + x] = color_black;// 设置像素点
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }

            /**
             * 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象
             */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride of width matches that row-by-row layout, so each group of width values
            // fills exactly one bitmap row.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // The exception is only printed, then execution falls through to return null.
            e.printStackTrace();
        }
        return null;
    }
}
