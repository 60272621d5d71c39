/*
 * Shows the settings screen and switches it between a logged-in and a logged-out layout from a
 * stored flag. onCreate inflates menu_layout and then calls initFind, which looks up the views,
 * sends most row clicks to the shared onClick switch, and reads the flag stored under "save"
 * through Setting. When the flag is "success", the login row is hidden and the exit button gets
 * its own handler, which writes blank values back and shows the login row again. Otherwise the
 * exit button is hidden.
 */
package com.solbedex.example.mars_era_networkers.setting.all;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.fragment.StudyCenterFragment;
import com.solbedex.example.mars_era_networkers.login.LoginActivity;
import com.solbedex.example.mars_era_networkers.login.Setting;

public class Menu_Shezhi extends Activity implements View.OnClickListener {

	ImageView left;
	View view1;
	TextView tv_size;
	RelativeLayout rl_login,rl_clear,rl_yijian,rl_xiangguan;
	Button b_exit;
	Setting st;
	/**
	 * Used only to carry loginState: initFind writes the stored flag into it, and the exit handler
	 * reads it back.
	 */
	StudyCenterFragment studyCenterFragment=new StudyCenterFragment();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_layout);

		initFind();
	}
	
	/**
	 * 初始化方法
	 */
	public void initFind(){
		tv_size=(TextView) findViewById(R.id.tv_size);
		left=(ImageView) findViewById(R.id.left);
		view1 = findViewById(R.id.view1);
		rl_login=(RelativeLayout) findViewById(R.id.rl_login);
		rl_clear=(RelativeLayout) findViewById(R.id.rl_clear);
		rl_yijian=(RelativeLayout) findViewById(R.id.rl_yijian);
		rl_xiangguan=(RelativeLayout) findViewById(R.id.rl_xiangguan);
		b_exit=(Button) findViewById(R.id.b_exit);
		left.setOnClickListener(this);
		b_exit.setOnClickListener(this);
		rl_clear.setOnClickListener(this);
		rl_yijian.setOnClickListener(this);
		rl_xiangguan.setOnClickListener(this);
		st=new Setting(Menu_Shezhi.this);
		studyCenterFragment.loginState=st.getString("save", "save");
		
		// Only the exact string "success" takes the logged-in branch. Any other stored value,
		// including the blank written at logout, goes to the else branch.
		if(studyCenterFragment.loginState.equals("success")){
			rl_login.setVisibility(View.GONE);
			rl_login.setClickable(false);
			rl_login.setEnabled(false);
			view1.setVisibility(View.GONE);
			// Replaces the listener set above. In this state exit clicks run this handler rather
			// than onClick, whose switch has no case for b_exit.
			b_exit.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					rl_login.setVisibility(View.VISIBLE);
					rl_login.setClickable(true);
					rl_login.setEnabled(true);
					view1.setVisibility(View.VISIBLE);
					b_exit.setVisibility(View.GONE);
					Setting st=new Setting(Menu_Shezhi.this);
					// The argument is the flag's value, which is always "success" in this branch,
					// not the key "save".
					st.remove(studyCenterFragment.loginState);
					st.remove(StudyCenterFragment.userids);
					// Writing blanks under "save" and "userid" means the next initFind sees a
					// value other than "success" and shows the logged-out layout.
					st.save("save","");
					st.save("userid", "");
					// The button is disabled as well as hidden, so it cannot fire the logout steps
					// twice.
					b_exit.setVisibility(View.GONE);
					b_exit.setEnabled(false);
					b_exit.setClickable(false);
					
				}
			});
		}else{
			b_exit.setVisibility(View.GONE);
			b_exit.setEnabled(true);
			b_exit.setClickable(true);
		}
		
		// This is registered after the branch. In the logged-in case the row is hidden and
		// disabled, so it only responds once the exit handler turns it back on.
		rl_login.setOnClickListener(this);
	}	
	private String formateFileSize(long size) {
		return Formatter.formatFileSize(this, size);// 根据字节个数返回带单位字符串
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			finish();
			break;
		case R.id.rl_login:
			startActivity(new Intent(Menu_Shezhi.this,LoginActivity.class));
			// Closing this screen means the flag is read again by initFind the next time the
			// settings screen opens.
			finish();
			break;
		case R.id.rl_clear:
			// This only shows a toast; nothing is removed here.
			Toast.makeText(Menu_Shezhi.this, "清除緩存", Toast.LENGTH_SHORT).show();
			break;
		case R.id.rl_yijian:
			startActivity(new Intent(Menu_Shezhi.this,YijianActivity.class));
			break;
		case R.id.rl_xiangguan:
			startActivity(new Intent(Menu_Shezhi.this,GuanyuActivity.class));
			
			break;
		}
	}
}
