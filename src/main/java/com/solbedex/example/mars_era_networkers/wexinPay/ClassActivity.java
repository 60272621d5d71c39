/*
 * Shows a course order passed in the "arraylist" extra and offers a pay button that opens WeChat
 * when it is installed. List indices 0, 3, 7 and 4 fill the order number, course, quantity and
 * price lines. The activity also reports each resume and pause to MobclickAgent.
 */
package com.solbedex.example.mars_era_networkers.wexinPay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solbedex.example.mars_era_networkers.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * A course order to pay with WeChat. Extra arraylist: order_id, user_id, resource_id,
 * resource_content, price, type, comment, purchase_quantity. Without WeChat installed the order
 * stays unpaid.
 */
public class ClassActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legacy_class_pay);
		ArrayList<String> order = getIntent().getStringArrayListExtra("arraylist");
		// A list with fewer than eight entries leaves the info text as the layout sets it, since
		// reading index 7 would otherwise go out of range.
		if (order != null && order.size() >= 8) {
			((TextView) findViewById(R.id.legacy_class_info)).setText("订单号：" + order.get(0) + "\n课程：" + order.get(3)
					+ "\n数量：" + order.get(7) + "\n价格：￥" + order.get(4));
		}
		findViewById(R.id.legacy_class_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.legacy_class_pay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// createWXAPI gets a null app id, and the else branch only launches the app; no
				// value from the order list is passed to it.
				IWXAPI api = WXAPIFactory.createWXAPI(ClassActivity.this, null);
				if (!api.isWXAppInstalled()) {
					Toast.makeText(ClassActivity.this, "未安装微信，订单未支付", Toast.LENGTH_SHORT).show();
				} else {
					api.openWXApp();
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
