/*
 * Shows and edits the signed-in user's profile. onCreate reads userid and token, binds the views,
 * and then localFile fills the text views from a cached JSON file if its folder already exists.
 * localFile then posts message 200, whose handler runs initHttp to fetch fresh data. A successful
 * reply is cached when it contains data.personal, parsed by the get*Msg helpers into shared fields
 * and displayed, while a failed request falls back to the cached file. Tapping a row opens an
 * editor under request code 1–4, and onActivityResult copies the returned text into the matching
 * view; the avatar row leads through picking, cropping and a multipart upload.
 */
package com.solbedex.example.mars_era_networkers.setting.all;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.entity.PersonItemBean;
import com.solbedex.example.mars_era_networkers.fragment.Global;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.FileUtil;
import com.solbedex.example.mars_era_networkers.utils.ImageUtils;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonActivity extends Activity implements View.OnClickListener {
	RelativeLayout rl_person;// 头像栏
	RelativeLayout rl_sign;// 个性签名栏
	RelativeLayout rl_nickname;// 昵称
	RelativeLayout rl_job;// 职业栏
	RelativeLayout rl_gender;// 性别
	RelativeLayout rl_phone;// 手机号
	ImageView leftp;

	String nickname;// 昵称
	String signature;// 个性签名
	String gender;// 性别
	String mobile;// 手机号
	String job;// 职业名称
	String job_id;// 职业id
	String head; // 头像
	/**
	 * Last "msg" from an avatar upload reply; it keeps its previous value when a reply fails to
	 * parse.
	 */
	String msg;
	String uri;

	/**
	 * Avatar URL taken from the last entry of data.personal and displayed through bitmapUtils.
	 */
	String headavatar;
	TextView tv_job;
	TextView tv_sign;
	TextView tv_nickname;
	TextView tv_gender;
	TextView tv_phone;
	PersonItemBean personItemData;
	List<PersonItemBean> personItem;
	ImageView iv_img;
	BitmapUtils bitmapUtils;
	// 存储user-id的实例对象
	Setting st;
	String userid;
	String token;

	List<String> lperson = new ArrayList<String>();
	int REQUEST_CODE = 0;
	int id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personsetting);
		// 读取userid
		st = new Setting(this);
		userid = st.getString("userid", "userid");
		token = st.getString("tokens", "tokens");
		// initFind must run before localFile, which writes into the views, and before click, which
		// attaches listeners to them.
		initFind();
		localFile();
		click();
	}

	/*
	 * 查找id
	 */
	public void initFind() {
		rl_person = (RelativeLayout) findViewById(R.id.rl_person);
		tv_job = (TextView) findViewById(R.id.tv_job);
		tv_sign = (TextView) findViewById(R.id.tv_sign);
		tv_nickname = (TextView) findViewById(R.id.tv_nickname);
		tv_gender = (TextView) findViewById(R.id.tv_gender);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		rl_job = (RelativeLayout) findViewById(R.id.rl_job);
		rl_sign = (RelativeLayout) findViewById(R.id.rl_sign);
		rl_nickname = (RelativeLayout) findViewById(R.id.rl_nickname);
		rl_gender = (RelativeLayout) findViewById(R.id.rl_gender);
		rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);
		iv_img = (ImageView) findViewById(R.id.iv_img);
		leftp = (ImageView) findViewById(R.id.leftp);

		// Used by setPersonData and by the success callback of initHttp to load the avatar URL
		// into iv_img.
		bitmapUtils = Md5UtilsMy.getBitmapUtils(PersonActivity.this);

	}

	/*
	 * 点击事件
	 */
	public void click() {
		// rl_phone gets no listener, so the phone row is display-only.
		rl_person.setOnClickListener(this);
		rl_sign.setOnClickListener(this);
		rl_nickname.setOnClickListener(this);
		rl_job.setOnClickListener(this);
		rl_gender.setOnClickListener(this);
		leftp.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		/*
		 * 点击进入职业设置页面
		 */
		case R.id.rl_job:
			intent = new Intent(PersonActivity.this, JobActivity.class);
			// JobActivity's reply is read as "jresult" under request code 3 in onActivityResult.
			startActivityForResult(intent, 3);
			break;
		/*
		 * 点击进入个性签名设置页面
		 */
		case R.id.rl_sign:
			intent = new Intent(PersonActivity.this, SignActivity.class);// this
																			// 是当前窗口
			intent.putExtra("tv_sign", tv_sign.getText().toString().trim());
			startActivityForResult(intent, 1);// requestCode =1 进入设置页面
			break;
		/*
		 * 点击进入昵称设置页面
		 */
		case R.id.rl_nickname:
			intent = new Intent(PersonActivity.this, NickNameActivity.class);// this
																				// 是当前窗口
			intent.putExtra("tv_nickname", tv_nickname.getText().toString()
					.trim());
			startActivityForResult(intent, 2);// requestCode =2 进入设置页面
			break;
		/*
		 * 点击进入性别设置页面
		 */
		case R.id.rl_gender:
			// GenderActivity's reply is read as "gresult" under request code 4.
			startActivityForResult(new Intent(PersonActivity.this,
					GenderActivity.class), 4);
			break;
		/*
		 * 点击返回上一页
		 */
		case R.id.leftp:
			PersonActivity.this.finish();
			break;
		case R.id.rl_person:
			showImagePickDialog();
			break;
		default:
			break;
		}
	}

	/*
	 * 设置个人设置界面的数据
	 */
	public void setPersonData() {
		// Copies the shared fields into the views; the success callback of initHttp performs the
		// same assignments directly.
		tv_job.setText(job);
		tv_sign.setText(signature);
		tv_nickname.setText(nickname);
		tv_gender.setText(gender);
		tv_phone.setText(mobile);
		bitmapUtils.display(iv_img, headavatar);
	}

	/*
	 * 刷入本地文件
	 */
	public void localFile() {
		// The existence of the folder, not of the file inside it, decides whether the cache is
		// read; on first run the folder is created and the views keep their layout text until the
		// network reply arrives.
		File sforder = new File(Global.PERSION_SAVE_PATH);
		if (!sforder.exists()) {
			sforder.mkdirs(); // 文件夹不存在则创建文件夹
		} else {
			String jsonStr = FileUtil
					.readFileSdcardFile(Global.SAVE_PATH_PERSION);// 将json文件读出来
			// Each getter parses the whole string again and also stores its value into the
			// matching field, so cached values seed the fields before any network reply.
			tv_job.setText(getjobMsg(jsonStr));
			tv_sign.setText(getsignatureMsg(jsonStr));
			tv_gender.setText(getgenderMsg(jsonStr));
			tv_nickname.setText(getnicknameMsg(jsonStr));
			tv_phone.setText(getmobileMsg(jsonStr));
		}
		// Posting instead of calling initHttp directly lets onCreate return first; the request
		// starts when the main looper delivers what=200.
		Message msg = new Message();
		msg.what = 200;
		myHandler.sendMessage(msg);
	}

	/**
	 * Created during construction on the main thread with the no-argument constructor, so it is
	 * bound to the main looper and its callbacks may touch views.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100: // 将网络数据刷入控件
				setPersonData();
				break;
			case 200: // 请求网络数据
				initHttp();
				break;
			}
		}
	};

	/*
	 * 具体请求过程
	 */
	public void initHttp() {
		// 检测手机信息
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		String udid = tm.getDeviceId();

		// 输入的参数
		Map<String, String> map = new HashMap<String, String>();
		map.put("userid", userid);
		map.put("token", token);
		// The signature covers only userid and token; the request carries no body parameters
		// besides the header.
		String sign = Keystory.params(PersonActivity.this, map);
		String url = Keystory.servers + "ws/user/personal?"
				+ Keystory.signString + "&sign=" + sign;
		final RequestParams params = new RequestParams();
		params.addHeader("V-App-Client-Information",
				"plat:android|ver:1.7.2|device:" + Keystory.devices + "|os:"
						+ Keystory.canshu_os + "|channel_name:"
						+ Keystory.channel_name + "|app_name:hxwx|udid:" + udid);
		System.out.println(url + "=============个人设置界面");
		HttpUtils HttpUtils = new HttpUtils();
		HttpUtils.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						Toast.makeText(PersonActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
						// This fallback checks the cache file itself, whereas localFile checks its
						// folder.
						File sforder = new File(Global.SAVE_PATH_PERSION);
						if (sforder.exists()) {
							String jsonStr = FileUtil
									.readFileSdcardFile(Global.SAVE_PATH_PERSION);
							tv_job.setText(getjobMsg(jsonStr));
							tv_sign.setText(getsignatureMsg(jsonStr));
							tv_gender.setText(getgenderMsg(jsonStr));
							tv_nickname.setText(getnicknameMsg(jsonStr));
							tv_phone.setText(getmobileMsg(jsonStr));
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						String Result = response.result;
						File sforder = new File(Global.PERSION_SAVE_PATH);
						if (!sforder.exists()) {
							sforder.mkdirs(); // 文件夹不存在则创建文件夹
						} else {
							sforder.delete(); // 删除文件夹
							sforder.mkdirs(); // 重新创建文件夹
						}
						// 写入文件
						boolean hasPersonal = false;
						try {
							hasPersonal = new JSONObject(Result).getJSONObject("data")
									.optJSONArray("personal") != null;
						} catch (Exception e) {
						}
						if (hasPersonal) {
							FileUtil.writeFileSdcardFile(Global.SAVE_PATH_PERSION,
									response.result);
						}
						// The return values are ignored; each getter is called for its side effect
						// of setting a field, and getjobID reads a different array from the
						// others.
						getavatarMsg(response.result);
						getmobileMsg(Result);
						getnicknameMsg(Result);
						getsignatureMsg(Result);
						getgenderMsg(Result);
						getjobMsg(Result);
						getjobID(Result);
						// signature is null when data.personal was empty and nothing set it
						// earlier, and optString gives "" when the key is missing; both cases show
						// the default text.
						if (signature == null || signature.equals("")) {
							signature = "这位童鞋很懒，什么都没留下...";
						}
						tv_job.setText(job);
						tv_sign.setText(signature);
						tv_nickname.setText(nickname);
						tv_gender.setText(gender);
						tv_phone.setText(mobile);
						bitmapUtils.display(iv_img, headavatar);
					}
				});
	}

	/*
	 * 
	 * 获取头像
	 */
	public String getavatarMsg(String jsonstr) {
		// Keeps the avatar of the last element of data.personal: with two entries the second wins.
		// An empty array or any parse error (swallowed) leaves headavatar at its earlier value,
		// and that value is returned.
		try {
			JSONObject jsobject = new JSONObject(jsonstr);
			JSONObject value = jsobject.getJSONObject("data");
			JSONArray array = value.getJSONArray("personal");
			for (int i = 0; i < array.length(); i++) {
				JSONObject info = array.getJSONObject(i);
				headavatar = info.optString("avatar");
			}
		} catch (Exception e) {
		}
		return headavatar;
	}

	/*
	 * 
	 * 获取手机号码
	 */
	public String getmobileMsg(String jsonstr) {
		// Same pattern as getavatarMsg, applied to "mobile".
		try {
			JSONObject jsobject = new JSONObject(jsonstr);
			JSONObject value = jsobject.getJSONObject("data");
			JSONArray array = value.getJSONArray("personal");
			for (int i = 0; i < array.length(); i++) {
				JSONObject info = array.getJSONObject(i);
				mobile = info.optString("mobile");
			}
		} catch (Exception e) {
		}
		return mobile;
	}

	/*
	 * 
	 * 获取昵称
	 */
	public String getnicknameMsg(String jsonstr) {
		// Same pattern, applied to "nickname"; an entry without the key sets the field to "".
		try {
			JSONObject jsobject = new JSONObject(jsonstr);
			JSONObject value = jsobject.getJSONObject("data");
			JSONArray array = value.getJSONArray("personal");
			for (int i = 0; i < array.length(); i++) {
				JSONObject info = array.getJSONObject(i);
				nickname = info.optString("nickname");
			}
		} catch (Exception e) {
		}
		return nickname;
	}

	/*
	 * 
	 * 获取个性签名
	 */
	public String getsignatureMsg(String jsonstr) {
		// Same pattern, applied to "signature"; the "" from a missing key is replaced with default
		// text only in the initHttp success path.
		try {
			JSONObject jsobject = new JSONObject(jsonstr);
			JSONObject value = jsobject.getJSONObject("data");
			JSONArray array = value.getJSONArray("personal");
			for (int i = 0; i < array.length(); i++) {
				JSONObject info = array.getJSONObject(i);
				signature = info.optString("signature");
			}
		} catch (Exception e) {
		}
		return signature;
	}

	/*
	 * 
	 * 获取性别
	 */
	public String getgenderMsg(String jsonstr) {
		try {
			JSONObject jsobject = new JSONObject(jsonstr);
			JSONObject value = jsobject.getJSONObject("data");
			JSONArray array = value.getJSONArray("personal");
			for (int i = 0; i < array.length(); i++) {
				JSONObject info = array.getJSONObject(i);
				gender = info.optString("gender");
			}
		} catch (Exception e) {
		}
		return gender;
	}

	/*
	 * 
	 * 获取职业
	 */
	public String getjobMsg(String jsonstr) {
		// Same pattern, except the job name is read from each personal entry's "position" key.
		try {
			JSONObject jsobject = new JSONObject(jsonstr);
			JSONObject value = jsobject.getJSONObject("data");
			JSONArray array = value.getJSONArray("personal");
			for (int i = 0; i < array.length(); i++) {
				JSONObject info = array.getJSONObject(i);
				job = info.optString("position");
			}
		} catch (Exception e) {
		}
		return job;
	}

	/*
	 * 
	 * 获取职业id
	 */
	public String getjobID(String jsonstr) {
		// Unlike the other getters, this reads the data.position array and takes the "id" of its
		// last element, so job_id does not depend on the personal entry.
		try {
			JSONObject jsobject = new JSONObject(jsonstr);
			JSONObject value = jsobject.getJSONObject("data");
			JSONArray array = value.getJSONArray("position");
			for (int i = 0; i < array.length(); i++) {
				JSONObject info = array.getJSONObject(i);
				job_id = info.optString("id");
			}
		} catch (Exception e) {
		}
		return job_id;
	}

	/**
	 * 显示选择对话框
	 */
	public void showImagePickDialog() {
		// 创建一个Builder
		String title = "获取图片方式";
		String[] choices = new String[] { "拍照", "从手机中选择" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(title).setItems(choices,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						switch (which) {
						case 0:
							ImageUtils.openCameraImage(PersonActivity.this);
							break;
						case 1:
							ImageUtils.openLocalImage(PersonActivity.this);
							break;
						}
					}
				}).setNegativeButton("返回", null).show();
	}

	// 接受不同页面返回的数据，做出响应
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String sresult;
		// Any code other than RESULT_CANCELED is accepted, including the 2 that NickNameActivity
		// sets.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			/*
			 * 接受到个性签名返回的数据
			 */
			case 1:
				sresult = data.getExtras().getString("sresult");// 得到新Activity
																// 关闭后返回的数据
				tv_sign.setText(sresult);
				break;
			/*
			 * 接受到昵称返回的数据
			 */
			case 2:
				String nresult = data.getExtras().getString("nresult");
				tv_nickname.setText(nresult);
				break;
			/*
			 * 接受到职业返回的数据
			 */
			case 3:
				String jresult = data.getExtras().getString("jresult");
				tv_job.setText(jresult);
				break;
			/*
			 * 接受到性别返回的数据
			 */
			case 4:
				String gresult = data.getExtras().getString("gresult");
				tv_gender.setText(gresult);
				break;
			// 当选择拍照的时候
			case 5001:
				// For a camera pick, the image URI is read from the static
				// ImageUtils.imageUriFromCamera rather than from data, so a null data intent does
				// not matter here.
				if (ImageUtils.imageUriFromCamera != null) {
					ImageUtils.cropImage(PersonActivity.this,
							ImageUtils.imageUriFromCamera);
				}
				break;
			// 当选择本地图库图片的时候
			case 5002:
				// For a gallery pick, the chosen URI comes from data.getData(); both pick branches
				// hand their URI to ImageUtils.cropImage.
				if (data != null) {
					if (data.getData() != null) {
						ImageUtils.cropImage(PersonActivity.this,
								data.getData());
					}
				}
				break;
			// 当裁剪好图片的时候
			case 5003:
				// The cropped image's URI is read from the static ImageUtils.cropImageUri, so this
				// branch does not depend on data either.
				if (ImageUtils.cropImageUri != null) {
					iv_img.setImageURI(ImageUtils.cropImageUri);
					// 获得图片的真实路径
					Uri uri = ImageUtils.cropImageUri;
					String[] proj = { MediaStore.Images.Media.DATA };
					// Resolves the content URI to a file path through the MediaStore DATA column
					// of the first row, because the upload below needs a File.
					Cursor actualimagecursor = managedQuery(uri, proj, null,
							null, null);
					int actual_image_column_index = actualimagecursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					actualimagecursor.moveToFirst();
					String img_path = actualimagecursor
							.getString(actual_image_column_index);
					// 上传图片
					new File(img_path);
					initHttpHead(img_path);
				}
				break;
			default:
				break;
			}
		}
	}

	/*
	 * 上传图片
	 */
	public void initHttpHead(String uri) {

		// 输入的参数
		Map<String, String> map = new HashMap<String, String>();
		// The signature covers userid and token, and the avatar file travels separately as a
		// multipart body parameter.
		map.put("userid", userid);
		map.put("token", token);
		String sign = Keystory.params(PersonActivity.this, map);
		String url = Keystory.servers + "ws/user/update?" + Keystory.signString
				+ "&sign=" + sign;
		final RequestParams params = new RequestParams();
		// Adding a File body parameter makes xUtils send the POST as a multipart upload to the
		// same update endpoint that NickNameActivity uses.
		params.addBodyParameter("avatar", new File(uri));
		sendImgToServer(params, url);

	}

	private void sendImgToServer(RequestParams params, String url) {
		HttpUtils utils = new HttpUtils();
		utils.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(PersonActivity.this, "上传失败，检查一下服务器地址是否正确",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						// Only stores the reply's "msg" in the msg field and shows nothing; iv_img
						// already shows the cropped image, set in onActivityResult before the
						// upload.
						getMsg(response.result);
					}
				});

	}

	/*
	 * 
	 * 返回信息
	 */
	public String getMsg(String jsonstr) {
		// Unlike NickNameActivity, msg is not reset first, so a parse failure returns the previous
		// message, or null if there has been none yet.
		try {
			JSONObject jsobject = new JSONObject(jsonstr);
			msg = jsobject.optString("msg");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msg;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below so the analytics session of this screen follows
		// its visibility.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
