/*
 * Shows a swipeable poster carousel fetched from the server, then moves on to MainActivity.
 * onCreate configures the image loader, builds the pager and its adapter, and posts the signed
 * poster request. The reply decides whether to parse posters and stay, or to open MainActivity
 * straight away. Parsing fills lunBotuList, dots and imageViews in step, one of each per poster,
 * and the pager's page count comes from imageViews. Tapping the last page opens MainActivity and
 * closes this screen.
 */
package com.solbedex.example.mars_era_networkers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.solbedex.example.mars_era_networkers.adapter.LunBoAdapter;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    // 定义ViewPager对象
    private ViewPager lunboViewPager;
    //适配器
    private LunBoAdapter lunBoAdapter ;
    // 轮播图片条目的图片视图集合
    private List<ImageView> imageViews;
    // 定义轮播图条目下方小圆点
    private List<View> dots;
    // 当前轮播页
    private int currentItem = 0;
    private ScheduledExecutorService scheduledExecutorService;
    LinearLayout ll_dots_list;
    BitmapUtils bitmapUtils;

    /**
     * Parsed posters; pages read their image id from here by position, so it must hold at least as
     * many entries as imageViews.
     */
    List<Advertising> lunBotuList = new ArrayList<>();
    /**
     * Holds the page view the adapter created most recently; the listeners that open MainActivity
     * are attached to it.
     */
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Both the loading and the failed image are the launcher icon, so a page shows the icon
        // until its poster loads, or for good if loading fails.
        bitmapUtils= Md5UtilsMy.getBitmapUtils(this);
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.ic_launcher);
        bitmapUtils.configDefaultLoadingImage(R.drawable.ic_launcher);

        // initView must run first, because the reply callback and the parsing use the adapter,
        // dots and imageViews it creates.
        initView();
        initHttp();
    }



    // 初始化轮播图控件并且绑定数据到控件中
    public void initView() {
        ll_dots_list=(LinearLayout)findViewById(R.id.ll_dots_list);
        // 得到轮播图控件
        lunboViewPager = (ViewPager) findViewById(R.id.viewPager);
        // 实例化集合
        imageViews= new ArrayList<ImageView>();
        dots = new ArrayList<View>();
        //适配器 实例化
        lunBoAdapter = new LunBoAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page that gets created overwrites the shared imageView field.
                imageView=new ImageView(SplashActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                bitmapUtils.display(imageView, lunBotuList.get(position).getImage_id());
                container.addView(imageView);


                return imageView;
            }
        };
        lunboViewPager.setAdapter(lunBoAdapter);
        // 设置ViewPager的当前条目变化监听
        lunboViewPager.setOnPageChangeListener(new MyPageChangeListener());
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        // 定义上一个圆点的位置
        private int oldPosition = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // 页面被选中时调用,切换小圆点状态,最后一页点击进入主页
        @Override
        public void onPageSelected(int position) {

            // Moves the focus dot from the previous page to this one; going from page 0 to page 1
            // resets dot 0 to normal and marks dot 1 as focused.
            currentItem = position;
            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
            dots.get(position).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = position;
            lunBoAdapter.notifyDataSetChanged();

            // Only on the last page does a tap on imageView open MainActivity and finish this
            // screen.
            if(position==imageViews.size() - 1)
            {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                });
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 	轮播图片切换任务
     *
     */
    private class ScrollTask implements Runnable {

        public void run() {
            synchronized (lunboViewPager) {
                // Wraps past the end: with three posters, page 2 advances to page 0. With an empty
                // imageViews the modulo throws ArithmeticException.
                currentItem = (currentItem + 1) % imageViews.size();
                // The pager itself is moved only inside handler, on the thread that created it,
                // not on the thread running this task.
                handler.obtainMessage().sendToTarget();
                lunBoAdapter.notifyDataSetChanged();
            }
        }

    }
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            lunboViewPager.setCurrentItem(currentItem);

            lunBoAdapter.notifyDataSetChanged();
        }

    };
    private void clearDotAndImageView(){
        // Existing lists are cleared and reused, so the adapter, which reads imageViews, keeps
        // seeing the same list object.
        if(dots!=null) dots.clear(); else dots = new ArrayList<View>();
        if(imageViews!=null) imageViews.clear(); else imageViews = new ArrayList<ImageView>();
    }

    /**
     * 初始化当前的小圆点
     */
    private void initDot() {
        View v=new View(this);
        // Each dot is 11 by 11 pixels, with a 25 pixel left margin.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(11,11);
        layoutParams.setMargins(25, 0, 0, 0);
        v.setLayoutParams(layoutParams);
        v.setBackgroundResource(R.drawable.dot_normal);
        v.setPadding(15, 15, 15, 15);
        dots.add(v);
        // Every call marks the first dot as focused again, so after parsing dot 0 shows as the
        // current page.
        dots.get(0).setBackgroundResource(R.drawable.dot_focused);
        ll_dots_list.addView(v);
    }

    private void initImageView(){
        // These ImageViews are only counted; the pages that are shown are created by the adapter.
        ImageView imageView = new ImageView(this);
        imageViews.add(imageView);
    }



    private Handler handler2 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The null check covers a message that arrives before initView has built the adapter.
            if (lunBoAdapter != null)
                lunBoAdapter.notifyDataSetChanged();
        }

    };
    String stateString="";
    public void initHttp(){
        TelephonyManager tm = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The device id is sent as udid in the client information header.
        String udid = tm.getDeviceId();
        String token = "";
        // userid and token are sent empty, and the signature is computed over these two entries.
        String userid ="";
        //参数集合
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", userid);
        map.put("token", token);
        //参数签名
        String sign = Keystory.params(this, map);
        // The URL carries Keystory's signString and the computed sign as query parameters.
        String url = Keystory.servers + "ws/poster?" + Keystory.signString + "&sign=" + sign;
        RequestParams params = new RequestParams();
        params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:" + Keystory.devices + "|os:" + Keystory.canshu_os + "|channel_name:" + Keystory.channel_name + "|app_name:hxwx|udid:" + udid);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            // On failure a toast is shown and the screen stays as it is.
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // 网络连接失败处理
                Toast.makeText(SplashActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                // Posters are parsed when isTransmit is "1", or when posters were already loaded;
                // otherwise MainActivity opens at once.
                if (getState(responseInfo.result).equals("1") || imageViews.size()>0) {
                    // 轮播图
                    getLunbotu(result);
                    // A single poster gives no page change that could reach the last page, so the
                    // tap listener is attached here instead.
                    if (imageViews.size() == 1) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                finish();
                            }
                        });
                    }
                }else{
                    Intent intent=new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
    
    /**
     * Reads data.isTransmit as a string; optString gives an empty string when the field is
     * missing, and a parse error keeps the previous stateString.
     */
    public String getState(String jsonStr){
        try {
            JSONObject jsonObject=new JSONObject(jsonStr);
            JSONObject jsonObject2=jsonObject.getJSONObject("data");
            stateString = jsonObject2.optString("isTransmit");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stateString;
    }

    //获取数据
    public List<Advertising> getLunbotu(String jsonstr){
        // All three lists are cleared first, so a new reply replaces the old posters instead of
        // appending; the returned list holds the same Advertising objects as lunBotuList.
        List<Advertising> advertisingData = new ArrayList<>();
        lunBotuList.clear();
        clearDotAndImageView();
        try {
            Advertising advertising;
            JSONObject jsonObject = new JSONObject(jsonstr);
            JSONObject data = jsonObject.getJSONObject("data");
            JSONArray lunbo = data.getJSONArray("posterList");
            // Each poster adds one entry, one dot and one ImageView, keeping the three lists the
            // same length.
            for (int i = 0;i<lunbo.length();i++)
            {
                advertising = new Advertising();
                JSONObject lunbo_each = lunbo.getJSONObject(i);

                // The opt getters give 0 or an empty string for a missing field instead of
                // throwing.
                advertising.setId(lunbo_each.optInt("id"));
                advertising.setName(lunbo_each.optString("name"));
                advertising.setImage_id(lunbo_each.optString("img_id"));
                advertising.setUrl(lunbo_each.optString("url"));
                advertising.setDescription(lunbo_each.optString("description"));

                advertisingData.add(advertising);
                lunBotuList.add(advertising);
                initDot();
                initImageView();
            }
            //轮播图广告
            handler2.sendEmptyMessage(1);
            lunBoAdapter.notifyDataSetChanged();
            return advertisingData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return advertisingData;
    }

    protected void onResume() {
        super.onResume();
        // Starts this screen's analytics session with the Umeng agent; onPause ends it.
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
