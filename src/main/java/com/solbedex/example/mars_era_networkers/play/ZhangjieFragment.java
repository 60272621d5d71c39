/*
 * Shows one course's chapters as an expandable list, with chapters as groups and lessons as
 * children, and starts playback or a purchase when a lesson is tapped. onCreateView reads the user
 * id and token from Setting and the course id from the host intent, then posts a signed course
 * request. On success the raw reply is cached to a file, parsed into head_groups and head_childs,
 * and message 100 makes the handler rebuild the adapter and expand every group. On failure the
 * cached file is parsed instead, if it exists. A lesson tap posts a signed verify request: when
 * the reply's data.isPlay is true the host MyPlay activity plays it, otherwise a price dialog can
 * lead to an order request and ClassActivity.
 */
package com.solbedex.example.mars_era_networkers.play;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.entity.ChildEntity;
import com.solbedex.example.mars_era_networkers.entity.GroupEntity;
import com.solbedex.example.mars_era_networkers.fragment.Global;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.play.adapter.cgAdapter;
import com.solbedex.example.mars_era_networkers.utils.FileUtil;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.wexinPay.ClassActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZhangjieFragment extends Fragment{
	/**
	 * Read only by getHeight, as the y offset it probes and as the group it compares against,
	 * where -1 matches no group.
	 */
	private int indicatorGroupHeight;
	private int the_group_expand_position = -1;
	private int count_expand = 0;
	ExpandableListView myexample;
	RelativeLayout view_flotage;
	 /**
	  * Parallel lists: head_childs at index i holds the lessons of head_groups at index i, and
	  * click positions index into both.
	  */
	 List<GroupEntity> head_groups = new ArrayList<GroupEntity>();
	public List<List<ChildEntity>> head_childs = new ArrayList<List<ChildEntity>>();
	Setting st;
	String userid;
	View view;
	TextView group_content;
	String token;
	AlertDialog adlog ;//支付弹出框
	String codes;
	String tokencode;
	 cgAdapter viewAdapter;
	 String courseid="";
	 String ids="";
	 
	 String para_price;
	
	 Button b_confirm;
	 ImageView iv_chahao;
    
		/**支付**/
		public String order_id;
		public String user_id;
		public String resource_id;
		public String resource_content;
		public String price;
		public String type;
		public String comment;
		public String purchase_quantity;
		
		TextView tv_privacevalue;
		 View viewdialog;
		  ArrayList<String> lString; 
		
		  Boolean playcode;
		  MyPlay myPlay;
		  
		  String ovideo;
		  
		  String title,class_Id;
		  
		  /**
		   * Incremented on each lesson tap and reset to 0 whenever Expand rebuilds the list.
		   */
		  int clickCount = 0;
		  
		  /**
		   * Group and child positions of the lesson last allowed to play, copied to the adapter
		   * and MyPlay as well.
		   */
		  public int group,child;
		  
		  int zgpos;
		  int zcpos;
	  
	  /**
	   * Builds a new adapter over the current lists on each call, so it also serves as a full
	   * refresh after the lists change.
	   */
	  public void Expand(){
		  	clickCount = 0;
		  	viewAdapter = new cgAdapter(getActivity(), head_groups,head_childs);
	      	myexample.setAdapter(viewAdapter);
	      	// A freshly set adapter starts with every group collapsed, so getCount here equals the
	      	// number of groups, and reading it once keeps the bound fixed while expanding adds
	      	// child rows.
	      	int groupCount = myexample.getCount();
	      	for (int i=0; i<groupCount; i++) {
	        	myexample.expandGroup(i);
	      	}
		  }
	  @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {
	        view = inflater.inflate(R.layout.expandablelistview, null);//加载形式不一样
	        initFind();
	        initUi();
	        return view;
	    }
	    /**
	     * Must run before initUi, which uses myexample and courseid.
	     */
	    public void initFind(){
	    	st = new Setting(getActivity());
	    	// When a key is absent, its own name comes back as the default value.
	    	userid = st.getString("userid","userid");
	    	token  = st.getString("tokens", "tokens");
	    	myexample = (ExpandableListView) view.findViewById(R.id.myexample);
	    
	    	view_flotage = (RelativeLayout) view.findViewById(R.id.topGroup);
	    	
		    	 // The course id comes from the host activity's intent extra "ids" and is sent in
		    	 // both the course and the purchase requests.
		    	 courseid = getActivity().getIntent().getStringExtra("ids");
		   
	    	//设置悬浮视图
	    	group_content =( TextView) LayoutInflater.from(getActivity()).inflate(R.layout.groups, null).findViewById(R.id.tv_gname);
	    
	    }
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	    	super.onCreate(savedInstanceState);
	    	// Throws ClassCastException if the host activity is not MyPlay; onCreate runs before
	    	// onCreateView, so myPlay is set before any click can arrive.
	    	myPlay = (MyPlay) getActivity();
	    }
		/**
		 * Finds the list row under y = indicatorGroupHeight; if that row belongs to a group other
		 * than the_group_expand_position, it returns that row's top, else indicatorGroupHeight.
		 * Example: with 60 and a row of another group whose top is 45, it returns 45.
		 */
		private int getHeight(){
			int showHeight = indicatorGroupHeight;
	        int nEndPos = myexample.pointToPosition(0, indicatorGroupHeight);//返回的是一个int代表了屏幕y坐标顶点的那个组元素的位置，
	     //顶点是一个考虑了indicatorGroup高度的虚构顶点
	        if (nEndPos != AdapterView.INVALID_POSITION) {//这里要注意一个问题，有时候应该只针对于展开的组是不会出现-1的
	        	long pos = myexample.getExpandableListPosition(nEndPos);  
	        	int groupPos = ExpandableListView.getPackedPositionGroup(pos);
	        	if (groupPos != the_group_expand_position) {
	        		// getChildAt takes an index among the visible rows, so the first visible
	        		// position is subtracted from the flat position.
	        		View viewNext = myexample.getChildAt(nEndPos - myexample.getFirstVisiblePosition());//调用此函数的时候一定要保证nEndPos在mListView.getFirstVisiblePosition()和getLastVisible  
	        		//Position之间，否则执行一次返回null.
	        		showHeight = viewNext.getTop();
	        	}
	        }
	        return showHeight;
		}
	    
		public void initUi(){
		
			
			
			// getPlayData only appends, so both lists are emptied before reloading to avoid
			// duplicated chapters.
			head_groups.clear();
			head_childs.clear();
			
			initHttp();
			
			myexample.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
				
				@Override
				public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,int childPosition, long id) {
					
						
							 	// ovideo and title are fields; initSimulation keeps the video id
							 	// and a copy of the title per call, so a second click before the
							 	// first reply returns does not change what that first reply plays.
							 	clickCount++;
							    ovideo = head_childs.get(groupPosition).get(childPosition).getCloud_id();
							   
							 	title = head_childs.get(groupPosition).get(childPosition).getcTilt();
							
							 	// The lesson's int id is turned into a String and sent as the
							 	// "videoid" parameter.
							 	class_Id = head_childs.get(groupPosition).get(childPosition).getCid()+"";
					
							
							initSimulation(ovideo,class_Id,groupPosition,childPosition);
							
						
					
					// Returning true marks the tap as handled.
					return true;
				}
			});
			
			// Returning true consumes group taps, so the default collapse never runs and groups
			// stay expanded.
			myexample.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				
				@Override
				public boolean onGroupClick(ExpandableListView parent, View v,
						int groupPosition, long id) {

					return true;
				}
			});
			
			
			
		}
		
		public void initHttp() {
			
			// The device id from TelephonyManager is sent as the udid in the client header.
			TelephonyManager tm = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		    String udid = tm.getDeviceId();
			
		    Map<String, String> maptest = new HashMap<String, String>();
			maptest.put("courseid", courseid);
			maptest.put("userid", userid);
			maptest.put("token" , token);
			// The value Keystory.params builds from these three entries is appended to the URL as
			// the sign parameter.
			String sign  = Keystory.params(getActivity() , maptest);
			
			 final String url = Keystory.servers+"ws/course/show?"+Keystory.signString+"&sign="+sign;
			 RequestParams params = new RequestParams();
		        params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|channel_name:"+Keystory.channel_name+"|app_name:hxwx|udid:"+udid);
			  new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

				         @Override
				         public void onFailure(HttpException arg0, String arg1) {
				        	

					        	 
					        	// Offline fallback: the last successful reply saved below is
					        	// parsed and shown; without that file the list stays empty.
					        	File file = new File(Global.SAVE_PATH_SECTION);
								if (file.exists()) {
									getPlayData(FileUtil.readFileSdcardFile(Global.SAVE_PATH_SECTION));
									Expand();
								
									
								}
				         }

				         @Override
				         public void onSuccess(ResponseInfo<String> responseInfo) {
				        	 
				        	 
				        	 
				        	 // The top-level "code" of the reply is stored in tokencode.
				        	 tokencode = getTokenCode(responseInfo.result);
				        	
				        	 // Creates Global.SAVE_PATH if it is absent before the reply is
				        	 // written to Global.SAVE_PATH_SECTION.
				        	 File dir = new File(Global.SAVE_PATH);
				 			if (!dir.exists()) {
				 				dir.mkdirs();
				 			}

				        	FileUtil.writeFileSdcardFile(Global.SAVE_PATH_SECTION, responseInfo.result);
							getPlayData(responseInfo.result);	
							// The list is expanded through myhandler, which calls Expand for what
							// 100.
							Message msg = new Message();
							msg.what = 100;
							myhandler.sendMessage(msg);
				         }

				        @Override
				        public void onLoading(long total, long current, boolean isUploading) {
				        }

				        @Override
				        public void onStart() {
				        }
				     });
		}
		
		
		/**
		 * Expects data.chapterlist, each entry holding id, title and a chapter array whose items
		 * hold id, identify, title, cloud_id and duration. optInt and optString give 0 and "" for
		 * missing keys.
		 */
		public void getPlayData(String result) {
			try {
				JSONObject objData = new JSONObject(result);
				JSONArray chapterlist = objData.getJSONObject("data").getJSONArray("chapterlist");
				for (int i = 0; i < chapterlist.length(); i++) {
					GroupEntity groupShiTi = new GroupEntity();
					JSONObject each_group = chapterlist.getJSONObject(i);
					groupShiTi.setGid(each_group.optInt("id"));
					groupShiTi.setGtitle(each_group.optString("title"));
					// getJSONArray throws when "chapter" is missing, which ends parsing there;
					// chapters already added stay in the lists.
					JSONArray twoArray = each_group.getJSONArray("chapter");
					List<ChildEntity> each_clist = new ArrayList<ChildEntity>();
					for (int j = 0; j < twoArray.length(); j++) {
						 ChildEntity childShiTi = new ChildEntity() ;
						 JSONObject two_each = twoArray.getJSONObject(j);
		                 childShiTi.setCid(two_each.optInt("id"));
		                 childShiTi.setIdentity(two_each.optString("identify"));
		                 childShiTi.setcTilt(two_each.optString("title"));
		                 childShiTi.setCloud_id(two_each.optString("cloud_id"));
		                 childShiTi.setDuration(two_each.optString("duration"));
						 each_clist.add(childShiTi);  
					}
					// The two adds sit next to each other, so an exception never leaves one list
					// longer than the other.
					head_childs.add(each_clist);
					head_groups.add(groupShiTi);
				}
				
				viewAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		}
		
		
		/*
		 * init 完play 播放准备
		 * */
		
		public void initSimulation(final String videoId,final String class_Id,final int gposition,final int cposition){
	    	final String playTitle = title;
	    	
	    	TelephonyManager tm = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		    String udid = tm.getDeviceId();
			
		    Map<String, String> maptest = new HashMap<String, String>();
			// The verify request is signed over the cloud id, the lesson id, the user id and the
			// token.
			maptest.put("cloudid", videoId);
			maptest.put("videoid", class_Id);
			maptest.put("userid", userid);
			maptest.put("token" , token);
			String sign  = Keystory.params(getActivity() , maptest);
			
	    	String url = Keystory.servers+"ws/video/verifyplayer?"+Keystory.signString+"&sign="+sign;
	    	RequestParams params = new RequestParams();
	        params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|channel_name:"+Keystory.channel_name+"|app_name:hxwx|udid:"+udid);
	    	new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
				 @Override
				         public void onFailure(HttpException arg0, String arg1) {
					
				         }
				         @Override
				         public void onSuccess(ResponseInfo<String> arg0) {
				        		
				        	// Playback is allowed: MyPlay stops the current video before it is
				        	// given the new video id and the title captured when this call
				        	// started.
				        	if(gethttpplay(arg0.result)){
				        		/**视频自动播放**/
				        		myPlay.messageCode = class_Id;
								myPlay.stopPlayback();
				        		 
				        		myPlay.initPlayInfo(videoId,playTitle);  
				        	
								// The tapped positions go to the adapter, this fragment and
								// MyPlay, and notifyDataSetChanged redraws the list with them.
								viewAdapter.groupsize = gposition;
								viewAdapter.childsize = cposition;
								 group = gposition;
								 child = cposition;
								 myPlay.pgroup = gposition;
								 myPlay.pchild = cposition;
							     viewAdapter.notifyDataSetChanged();
							     // initHttpGet is called twice, first with the cloud video id and
							     // then with the lesson id.
							     myPlay.initHttpGet(videoId);
								 myPlay.initHttpGet(class_Id+"");
				        	
				        		}else if(!gethttpplay(arg0.result)){
							    		
				        			// Stored positions are read, with the tapped positions as
				        			// defaults when "gpos" and "cpos" are unset.
				        			zgpos = st.getInt("gpos",gposition);
				        			zcpos = st.getInt("cpos",cposition);
								 
								 // The price shown in the dialog comes from the host intent extra
								 // "price".
								 para_price = getActivity().getIntent().getStringExtra("price");/*弹出框价格显示*/
								 viewdialog =LayoutInflater.from(getActivity()).inflate(R.layout.poupdialog, null);
							        // adlog keeps only the newest dialog; class_buy and the close
							        // icon both dismiss whatever it holds at that moment.
							        adlog  = new AlertDialog.Builder(getActivity()).setView(viewdialog).show();

							        
							        b_confirm = (Button) viewdialog.findViewById(R.id.b_confirm);
							        tv_privacevalue = (TextView) viewdialog.findViewById(R.id.tv_privacevalue);
							        iv_chahao = (ImageView) viewdialog.findViewById(R.id.iv_chahao);
							        tv_privacevalue.setText(para_price);
							        b_confirm.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// Confirming starts the order request, and the dialog
											// closes only once that request succeeds.
											class_buy();
										}
									});
							        iv_chahao.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											
											adlog.dismiss();
											
										}
									});
							    }
				        }
				     });
	    	
	    }
	  
	/**
	 * 点击购买返回值
	 * */  
	    public void class_buy(){
	    	
	    	TelephonyManager tm = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		    String udid = tm.getDeviceId();
			
		    Map<String, String> maptest = new HashMap<String, String>();
			maptest.put("courseid", courseid);
			maptest.put("userid", userid);
			maptest.put("token" , token);
			String sign  = Keystory.params(getActivity() , maptest);
	    	
	    	// Purchase confirmation is signed over the course id, user id and token, like the
	    	// course request.
	    	String url = Keystory.servers+"ws/purchase/courseconfirm?"+Keystory.signString+"&sign="+sign;
	    	RequestParams params = new RequestParams();
	        params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|channel_name:"+Keystory.channel_name+"|app_name:hxwx|udid:"+udid);

	    	new HttpUtils().send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {
				 @Override
				         public void onFailure(HttpException arg0, String arg1) {
					
				         }
				         @Override
				         public void onSuccess(ResponseInfo<String> arg0) {
				        	 // ClassActivity receives the order fields as one list under
				        	 // "arraylist", in the fixed order built by getEntity.
				        	 ArrayList<String> arraylist = getEntity(arg0.result);					
							Intent intent = new Intent(getActivity(),ClassActivity.class);
							intent.putStringArrayListExtra("arraylist", arraylist);							
							startActivity(intent);
							adlog.dismiss();
				         }
				     });
	    	
	    }
		
	 /**
	  * Returns data.isPlay. optBoolean gives false when the key is missing; if parsing throws,
	  * playcode keeps its value from the previous call and that value is returned.
	  */
	 public boolean gethttpplay(String jsonstr){
			
		try {
			JSONObject jsonData = new JSONObject(jsonstr);
			playcode = jsonData.optJSONObject("data").optBoolean("isPlay");
		} catch (Exception e) {
		e.printStackTrace();
		}
			
			return playcode;
		 }
	 
	 /**
	  * Builds eight strings in this order: order_id, user_id, resource_id, resource_content,
	  * price, type, comment, purchase_quantity. Each is also stored in a public field of the same
	  * name.
	  */
	 public ArrayList<String> getEntity(String jsonstr) {
			try {
				// The list is created before parsing, so a failed parse returns only the entries
				// added before the failure, for example an empty list when "data" is missing.
				lString = new ArrayList<String>();
				JSONObject jsonobj1 = new JSONObject(jsonstr);
				JSONObject data = jsonobj1.getJSONObject("data");
				
				order_id = data.optString("order_id");
				lString.add(order_id);
				user_id = data.optString("user_id");
				lString.add(user_id);
				resource_id = data.optString("resource_id");
				lString.add(resource_id);
				resource_content = data.optString("resource_content");	
				lString.add(resource_content);
				price = data.optString("price");
				lString.add(price);
				type = data.optString("type");
				lString.add(type);
				comment = data.optString("comment");
				lString.add(comment);
				purchase_quantity = data.optString("purchase_quantity");
				lString.add(purchase_quantity);
				
				
			} catch (Exception e) {

				e.printStackTrace();

			}
			return lString;
			
		}
		
	 /**
	  * Reads the top-level "code" string, which is "" when the key is absent. On a parse failure
	  * the earlier tokencode is returned.
	  */
	 public String getTokenCode(String jsonstr){
			
		try {
			JSONObject jsonData = new JSONObject(jsonstr);
			tokencode = jsonData.optString("code");
		
		} catch (Exception e) {
		e.printStackTrace();
		}
			return tokencode;
	}
	

	 
	//数据加载完成后展开章节列表
		Handler myhandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// The handler is created without a Looper, so it runs Expand on the thread that
				// constructed the fragment; only what 100 does anything.
				switch (msg.what) {
				case 100:
					Expand();
					break;
				default:
					break;
				}
			}

		};
}
