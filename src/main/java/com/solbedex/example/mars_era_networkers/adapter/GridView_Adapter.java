/*
 * Lays out ShowEntity records two per row in gridview_layout, so row p shows entries 2p and 2p+1,
 * each with name, class, number text and a Glide-loaded image. Tapping either image reads the
 * stored user id through Setting. With no id, it offers a dialog whose positive button opens
 * LoginActivity; otherwise it starts MyPlay with the entry's class id under "ids" and the entity
 * under "soEntity". The listeners capture the row position and re-read the entry on tap, because
 * the shared sEntity field is overwritten by later getView calls. A row whose second entry is
 * missing hides that slot, and its listener then does nothing.
 */
package com.solbedex.example.mars_era_networkers.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.BitmapUtils;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.login.LoginActivity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.play.MyPlay;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.List;

public class GridView_Adapter extends BaseAdapter {

    Setting st;
    String loginState, userid;

    String title;
    private ShowEntity sEntity;
    private Context context;
    public List<ShowEntity> listDatas;
    String ids = "";
    BitmapUtils bitmapUtils;


    WindowManager wm;
    int width;
    int height;

    public GridView_Adapter() {

    }

    public GridView_Adapter(Context context, List<ShowEntity> listDatas) {

        this.context = context;
        this.listDatas = listDatas;
        // Reads the default display's width and height once, when the adapter is created.
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
    }

    // Each row shows two entries
    @Override
    public int getCount() {
        // Rounds up so an odd last entry still gets a row. For example, 5 entries give 5 % 2 = 1,
        // so 5 / 2 + 1 = 3 rows, and the last row holds only entry 4. 4 entries give exactly 2
        // rows.
        if (listDatas.size() % 2 != 0)
            return listDatas.size() / 2 + 1;
        return listDatas.size() / 2;
    }

    @Override
    public Object getItem(int position) {
        return listDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row instead of reusing convertView, so the second slot's
        // visibility never carries over from a row that had two entries.
        if (convertView != null) {
            convertView = null;
        }
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_layout, null);
            viewHolder = new ViewHolder(convertView);
            bitmapUtils = Md5UtilsMy.getBitmapUtils(context);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The first slot always exists because getCount rounds up. With 5 entries, row 2 reads
        // index 4.
        sEntity = listDatas.get(position * 2);
        viewHolder.rs_show_name.setText(sEntity.getRs_name());
        viewHolder.rs_show_class.setText(sEntity.getRs_class());
        viewHolder.rs_show_number.setText(sEntity.getRs_number());
        viewHolder.rs_show_img.setScaleType(ImageView.ScaleType.FIT_XY);

        Glide.with(context)
                .load(sEntity.getRs_img())
                .placeholder(R.drawable.ic_launcher) //设置占位图
                .error(R.drawable.ic_launcher).into(viewHolder.rs_show_img);

        // The second slot is filled only when entry 2p+1 exists. With 5 entries, row 1 checks 5 >
        // 3 and shows entry 3, while row 2 checks 5 > 5 and goes to the else branch.
        if (listDatas.size() > 2 * position + 1) {
            sEntity = listDatas.get(2 * position + 1);
            viewHolder.rs_show_name2.setText(sEntity.getRs_name());
            viewHolder.rs_show_class2.setText(sEntity.getRs_class());
            viewHolder.rs_show_number2.setText(sEntity.getRs_number());
            viewHolder.rs_show_img2.setScaleType(ImageView.ScaleType.FIT_XY);

            Glide.with(context)
                    .load(sEntity.getRs_img())
                    .placeholder(R.drawable.ic_launcher) //设置占位图
                    .error(R.drawable.ic_launcher).into(viewHolder.rs_show_img2);


        } else {
            // Each view ends as INVISIBLE, which keeps the empty slot's space in the row. The
            // second slot's click listener tests for exactly INVISIBLE, so the two must stay in
            // agreement.
            viewHolder.rs_show_img2.setVisibility(View.GONE);
            viewHolder.rs_show_img2.setVisibility(View.INVISIBLE);
            viewHolder.rs_show_numberend2.setVisibility(View.GONE);
            viewHolder.rs_show_numberend2.setVisibility(View.INVISIBLE);


        }

        // ids ends up holding the class id of whichever entity was bound last in this row. Both
        // click handlers recompute it from the tapped entry before using it.
        ids = sEntity.getClass_id();


        // Handles taps on the first slot. The login check runs at tap time, so a login made after
        // the row was built is picked up.
        viewHolder.rs_show_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st = new Setting(context);
                 userid=st.getString("userid","");
                 loginState=st.getString("save","");
                // An empty stored user id is treated as not logged in, and the user is prompted to
                // log in instead of opening the course.
                if (userid.equals("") || userid == null) {
                    new AlertDialog.Builder(context).setMessage("前去登录查看课程").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }).setNegativeButton("取消", null).show();
                } else {
                    Intent intent = new Intent(context, MyPlay.class);
                    // Re-reads entry 2p here, because sEntity may now hold the second entry of
                    // this row or an entry from another row.
                    sEntity = listDatas.get(position * 2);
                    ids = sEntity.getClass_id();
                    intent.putExtra("ids", ids + "");
                    // Passing the entity itself as an Intent extra requires ShowEntity to be
                    // Serializable or Parcelable.
                    intent.putExtra("soEntity",sEntity);
                    context.startActivity(intent);
                }


            }
        });

        // viewHolder is reassigned above, so the anonymous listener needs this final copy to reach
        // this row's views.
        final ViewHolder holder1 = viewHolder;
        viewHolder.rs_show_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st = new Setting(context);
                userid=st.getString("userid","");
                loginState=st.getString("save","");
                // The second slot is hidden when the row has only one entry
                if (holder1.rs_show_img2.getVisibility() == View.INVISIBLE) {


                } else {
                    // Uses the same login gate as the first slot, applied only when the second
                    // slot is showing an entry.
                    if (userid.equals("") || userid == null) {
                        new AlertDialog.Builder(context).setMessage("前去登录查看课程").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            }
                        }).setNegativeButton("取消", null).show();
                    } else {
                        Intent intent = new Intent(context, MyPlay.class);
                        // Index 2p+1 is in range here, since the slot stays visible only when
                        // listDatas.size() > 2p+1.
                        sEntity = listDatas.get(position * 2 + 1);
                        ids = sEntity.getClass_id();
                        intent.putExtra("ids", ids + "");
                        intent.putExtra("soEntity",sEntity);
                        context.startActivity(intent);
                    }


                }

            }
        });

        return convertView;
    }

    /**
     * Holds both slots' views. rs_show_numberend2 is hidden along with the second image when the
     * row has a single entry.
     */
    public class ViewHolder {
        public ImageView rs_show_img;
        public TextView rs_show_name;
        public TextView rs_show_number;

        public TextView rs_show_class;
        public ImageView rs_show_img2;
        public TextView rs_show_name2;
        public TextView rs_show_number2;

        public TextView rs_show_class2;
        public TextView rs_show_numberend2;


        public ViewHolder(View view) {
            rs_show_img = (ImageView) view.findViewById(R.id.rs_show_img);
            rs_show_name = (TextView) view.findViewById(R.id.rs_show_name);
            rs_show_number = (TextView) view.findViewById(R.id.rs_show_number);
            rs_show_class = (TextView) view.findViewById(R.id.rs_show_class);
            rs_show_img2 = (ImageView) view.findViewById(R.id.rs_show_img2);
            rs_show_name2 = (TextView) view.findViewById(R.id.rs_show_name2);
            rs_show_number2 = (TextView) view.findViewById(R.id.rs_show_number2);
            rs_show_class2 = (TextView) view.findViewById(R.id.rs_show_class2);
            rs_show_numberend2 = (TextView) view.findViewById(R.id.rs_show_numberend2);
        }

    }
}
