/*
 * Shows the offline-download screen, where two tab labels switch a ViewPager between two child
 * download fragments and a text line plus a progress bar report how much external storage is used.
 * onCreateView binds the views, builds the pager, wires the tab clicks and then reads storage
 * once, in that order because each later step uses fields that initFind sets. Storage sizes are
 * formatted to one decimal place and then turned by stringToInt into whole tenths of a gigabyte,
 * so the progress bar and the remaining-space sum work on integers.
 */
package com.solbedex.example.mars_era_networkers.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solbedex.example.mars_era_networkers.Employment_class.download.main.JiuyebanFragment;
import com.solbedex.example.mars_era_networkers.Employment_class.download.main.WangxiaoFragment;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.adapter.ViewPageFragmentAdapter;
import com.solbedex.example.mars_era_networkers.slidemenu.SlidingMenu;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**离线下载fragment  离线下传
 * 
 * */
public class SearchFragment extends Fragment implements View.OnClickListener {
	View view;
	private SlidingMenu menu;
	ViewPager vp_jy_viewpager; 															//离线下载界面
	TextView tv_wangxiao ,tv_jiuyeban;                                                 //两个标签的下载切换
	private ViewPageFragmentAdapter adapter;   													//适配器
	public WangxiaoFragment wangxiaoFragment;
	public JiuyebanFragment jiuyebanFragment;
	private List<Fragment> list;
	private FragmentManager fm;

	ImageView down_view1 ,down_view2 ;			//有文字的下标图标

	TextView tv_sdcardSize ,tv_clear;			//清楚缓存提示
	ProgressBar my_progress;					//设置显示进度条

	/**
	 * Total external storage in tenths of a gigabyte, set by getSdcard and used as the progress
	 * bar maximum.
	 */
	int intgeo;									//手机GB存储容量
	/**
	 * Used external storage in the same tenths unit, used as the progress bar value.
	 */
	int intgeo2;								//手机GB已使用容量

   public static int  suibian = 0 ;



	
	@Override										//Fragment创建生命周期函数  分三个步骤
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.seach_fragment, null);
		initFind();
		initViewPager();
		initClick();
		// Runs last because it writes into tv_sdcardSize and my_progress, which initFind must bind
		// first.
		getSdcard();
		return view;
	}
	private void initFind() {			//绑定
		tv_wangxiao = (TextView) view.findViewById(R.id.tv_wangxiao);
		tv_jiuyeban = (TextView) view.findViewById(R.id.tv_jiuyeban);
		vp_jy_viewpager = (ViewPager) view.findViewById(R.id.vp_jy_viewpager);
		tv_sdcardSize = (TextView) view.findViewById(R.id.tv_sdcardSize);
		tv_clear = (TextView) view.findViewById(R.id.tv_clear);
		my_progress = (ProgressBar) view.findViewById(R.id.my_progress);
		//默认设置
		tv_wangxiao.setTextColor(Color.parseColor("#3492EA"));

		down_view1 = (ImageView) view.findViewById(R.id.down_view1);
		down_view2 = (ImageView) view.findViewById(R.id.down_view2);
		

	}
	private void initViewPager() {			//将两个碎片通过适配器放到viewPager
		vp_jy_viewpager = (ViewPager) view.findViewById(R.id.vp_jy_viewpager);
		// The order of this list fixes the page indices: wangxiaoFragment is page 0 and
		// jiuyebanFragment is page 1, matching the changeView arguments in onClick.
		list = new ArrayList<Fragment>();
		wangxiaoFragment = new WangxiaoFragment();
		jiuyebanFragment = new JiuyebanFragment();

		list.add(wangxiaoFragment);								//添加到碎片中
		list.add(jiuyebanFragment);

		// The child fragment manager ties the two pages' lifecycle to this fragment rather than to
		// the host activity.
		fm = getChildFragmentManager();
		adapter = new ViewPageFragmentAdapter(fm, list);
		vp_jy_viewpager.setAdapter(adapter);
	}
	private void initClick() {						// 通过绑定，点击线下（网校班）联网（就业班）
		tv_wangxiao.setOnClickListener(this);
		tv_jiuyeban.setOnClickListener(this);	
	}
	
	@Override										//解决自定义逻辑
	public void onClick(View v) {
		// Each tab click moves the pager, then swaps the blue and grey label colours and which
		// underline image is visible, so only the selected tab's indicator shows.
		switch (v.getId()) {
		case R.id.tv_wangxiao:   //设置线下字体和下体变成蓝色和白色  就业班字体变成灰色
			changeView(0);
			tv_wangxiao.setTextColor(Color.parseColor("#3492EA"));
			tv_jiuyeban.setTextColor(Color.parseColor("#787E82"));
			
			down_view2.setVisibility(View.INVISIBLE);//有文字的下标图标(无条目)
			down_view1.setVisibility(View.VISIBLE);//有文字的下标图标(有条目)
			
			break;
		case R.id.tv_jiuyeban:   //更改就业班字体和下标为蓝色，线下字体和下标灰色
			changeView(1);
			tv_jiuyeban.setTextColor(Color.parseColor("#3492EA"));
			tv_wangxiao.setTextColor(Color.parseColor("#787E82"));
			
			down_view1.setVisibility(View.INVISIBLE);//有文字的下标图标(无条目)
			down_view2.setVisibility(View.VISIBLE);//有文字的下标图标(有条目)
			
			break;
		}
	}
	private void changeView(int desTab) {			//设置viewpager切换到第desTab项
		// Passing true animates the scroll to the chosen page.
		vp_jy_viewpager.setCurrentItem(desTab, true);
	}
	public  void getSdcard(){

		// Sizes are read only when external storage is mounted; otherwise a toast is shown and the
		// text and progress bar keep their layout values.
		Boolean sdCardExis =  Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

		if (sdCardExis) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize(); //块大小（单位byte）
			float totalBlocks = stat.getBlockCount(); // 所有的总块数
			// Block count times block size gives bytes, and dividing three times by 1024 gives
			// gigabytes; the sum is done in float because totalBlocks is a float.
			float totalGbSize = (totalBlocks * blockSize) / 1024 / 1024 / 1024;
			// Locale.US forces '.' as the decimal separator, which stringToInt splits on; with a
			// comma separator indexOf would return -1 and substring would throw.
			DecimalFormat df = new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US));
			String totalGbSizeStr = df.format(totalGbSize);
			long availableBlocks = stat.getAvailableBlocks(); //获取可用的块数
			float usedTotalGbSize = (totalBlocks - availableBlocks) * blockSize / 1024 / 1024 / 1024;
			String usedTotalGbSizeStr = df.format(usedTotalGbSize);
			
			// 以0.1GB为单位的整数
			intgeo = stringToInt(totalGbSizeStr); //手机GB存储容量
			intgeo2 =stringToInt(usedTotalGbSizeStr);//手机GB已使用容量
			
			// Remaining space is counted in tenths: a total of "29.7" gives 297 and a used figure
			// of "12.3" gives 123, so the difference is 174 and dividing by 10 shows 17.4.
			double  shengyu1 = (intgeo - intgeo2);
			double  shengyu = shengyu1/10;
			tv_sdcardSize.setText("已使用" + usedTotalGbSizeStr + "G，剩余" + shengyu + "G可用");
			
			my_progress.setMax(intgeo);
			my_progress.setProgress(intgeo2);



		} else
			Toast.makeText(getActivity(), "SD卡不存在", Toast.LENGTH_LONG).show();
	}
	/**
	 * Drops the decimal point so that "#0.0" output becomes an integer count of tenths: "29.7"
	 * becomes "29" + "7" = 297. This relies on exactly one digit after the point; a string with no
	 * '.' makes substring throw.
	 */
	public int stringToInt(String string) {
		
		String substring = string.substring(0,string.indexOf("."));//小数点前面
		String substring2 = string.substring(string.indexOf(".") +1 );//小数点后面
		String chin = substring+substring2;
		
		return Integer.parseInt(chin);
	}

}
