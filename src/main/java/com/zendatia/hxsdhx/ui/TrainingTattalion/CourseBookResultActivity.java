/*
 * Confirms a booking: it shows the course title and session title from the TrainingListModel extra
 * and turns the shareUrl extra into a QR code. createQRCodeBitmap builds the bitmap on an io
 * scheduler thread, and the result is delivered to the main thread for imgCode, so encoding stays
 * off the UI thread. The share button opens ScoreInviteActivity, and the back button finishes the
 * activity. createQRCodeBitmap is static and can be used on its own: it paints ZXing's bit matrix
 * onto an RGB_565 bitmap in two caller-chosen colours.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.content.Intent;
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

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.TrainingListModel;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description: 预约完成
 */

public class CourseBookResultActivity extends AppCompatActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_action_name)
    TextView txtActionName;
    @BindView(R.id.txt_course_name)
    TextView txtCourseName;
    @BindView(R.id.img_code)
    ImageView imgCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_book_result);
        ButterKnife.bind(this);
        txtTitle.setText("课程预约");
        // The labels are filled and the code generated only when the extra is present;
        // CourseBookActivity puts shareUrl into the same Intent alongside it.
        if (getIntent().hasExtra("TrainingListModel")) {
            TrainingListModel model = getIntent().getParcelableExtra("TrainingListModel");
            txtActionName.setText(model.getCourse_title());
            txtCourseName.setText("《" + model.getZhibo_title() + "》");
            final String shareUrl = getIntent().getStringExtra("shareUrl");
            Observable.create(new Observable.OnSubscribe<Bitmap>() {
                @Override
                public void call(Subscriber<? super Bitmap> subscriber) {
                    // Requests a 200 by 200 code with UTF-8 text, error-correction level H and a
                    // margin of 1. If shareUrl is empty the method returns null, and
                    // setImageBitmap(null) leaves the image blank.
                    subscriber.onNext(createQRCodeBitmap(shareUrl, 200, 200, "UTF-8", "H", "1", Color.BLACK, Color.WHITE));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Bitmap>() {
                @Override
                public void call(Bitmap bitmap) {
                    imgCode.setImageBitmap(bitmap);
                }
            });
        }
    }

    @OnClick(R.id.img_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.btn_share)
    public void onShare(View view) {
        // Opens the invite screen without passing the booking or the QR image along.
        startActivity(new Intent(this, ScoreInviteActivity.class));
    }


    /**
     * 根据参数生成二维码位图
     *
     * @param content              URL、文本内容、
     * @param widthPix             图片宽度
     * @param heightPix            图片高度
     * @param characterSet         字符集/字符转码格式。传空时不设置
     * @param errorCorrectionLevel 容错级别。传空时不设置
     * @param margin               空白边距 (可修改，直接影响生成二维码的白色区域空白像素多少)。传空时不设置。
     * @param colorBlack           黑色色块的像素颜色;
     * @param colorWhite           白色色块的像素颜色;
     * @return 位图
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String characterSet, String errorCorrectionLevel,
                                            String margin, int colorBlack, int colorWhite) {

        /** 1.参数合法性判断 */
        if (TextUtils.isEmpty(content)) { // 字符串内容判空
            return null;
        }

        if (widthPix < 0 || heightPix < 0) { // 宽和高都需要>=0
            return null;
        }

        try {
            /** 2.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();

            // Each hint is added only when its string is non-empty, so callers can pass null or ""
            // to keep ZXing's default for that setting.
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet); // 字符转码格式设置
            }

            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel); // 容错级别设置
            }

            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin); // 空白边距设置
            }

            // ZXing returns a matrix at least as large as the requested size, so bitMatrix.get(x,
            // y) is in range for every x below widthPix and y below heightPix.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[widthPix * heightPix];

            // Fills the array row by row, with pixel (x, y) at index y * widthPix + x; in a
            // 200-wide image, (3, 2) lands at 2 * 200 + 3 = 403.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) { // 判断是否为黑块区域,黑块区域颜色由参数设定;
                        pixels[y * widthPix + x] = colorBlack;
                    } else {
                        pixels[y * widthPix + x] = colorWhite; // 白块区域颜色由参数设定;
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.RGB_565);
            // The stride widthPix matches the row layout above. RGB_565 has no alpha channel, so
            // colours are stored in 16 bits and any transparency in colorBlack or colorWhite is
            // dropped.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;

        } catch (WriterException e) {
            // An encoding failure is only printed; the method then falls through to return null,
            // the same result as for empty content.
            e.printStackTrace();
        }

        return null;
    }
}
