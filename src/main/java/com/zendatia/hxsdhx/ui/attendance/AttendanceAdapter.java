/*
 * Binds each AttendanceInfo from a list shared with the activity to one row showing a year, a date
 * and two times. Rows alternate background colour by position, and each time's text colour depends
 * on its sign-in or sign-out state value. There is only one view type, so every holder is an
 * AttenHolder.
 */
package com.zendatia.hxsdhx.ui.attendance;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.AttendanceInfo;

import java.util.List;

public class AttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This is the same list object the activity fills and is not copied. getItemCount therefore
     * follows the activity's changes once notifyDataSetChanged is called.
     */
    private List<AttendanceInfo> attendanceInfos;


    public AttendanceAdapter(Context context, List<AttendanceInfo> attendanceInfos){
        this.context = context;
        this.attendanceInfos = attendanceInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new AttenHolder(LayoutInflater.from(context).inflate(R.layout.activity_atten_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
            // The cast holds because onCreateViewHolder creates only AttenHolder instances.
            bindAttenHolder((AttenHolder) holder,position);
    }


    public void bindAttenHolder(AttenHolder holder, int position){

        // Even positions (0, 2, 4…) get #F8F8F8 and odd ones get white, which stripes the rows.
        if (position % 2 == 0){
            holder.llroot.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }else{
            holder.llroot.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        AttendanceInfo attendanceInfo = attendanceInfos.get(position);
        // Expects the date as four year characters, one separator, then the rest. For example, a
        // value shaped yyyy-MM-dd gives yyyy for the year and MM/dd for the date. A null or
        // shorter date throws inside the try, and the exception is only printed, so the row keeps
        // whatever text the recycled view already held.
        try{
            holder.txtYear.setText(attendanceInfo.getDate().substring(0,4));
            holder.txtDate.setText(attendanceInfo.getDate().substring(5).replace("-","/"));
        }catch (Exception e){
            e.printStackTrace();
        }
        // States 1 and 4 use #555555, and any other value uses #FF8700. The sign-out colour below
        // follows the same rule.
        if (attendanceInfo.getSignInState()==1||attendanceInfo.getSignInState()==4){
            holder.txtAmtime.setTextColor(Color.parseColor("#555555"));
        }else{
            holder.txtAmtime.setTextColor(Color.parseColor("#FF8700"));
        }
        if (attendanceInfo.getSignOutState()==1||attendanceInfo.getSignOutState()==4){
            holder.txtPmtime.setTextColor(Color.parseColor("#555555"));
        }else{
            holder.txtPmtime.setTextColor(Color.parseColor("#FF8700"));
        }


        holder.txtAmtime.setText(attendanceInfo.getSignInTime());
        holder.txtPmtime.setText(attendanceInfo.getSignOutTime());

    }

    @Override
    public int getItemCount(){
        return attendanceInfos.size();
    }
    /**
     * Looks up the row's views once per inflation so that binding does not search the layout
     * again.
     */
    public class AttenHolder extends RecyclerView.ViewHolder{
        public View llroot;//根布局
        public TextView txtYear;//年
        public TextView txtDate;//日期
        public TextView txtAmtime;//上午时间
        public TextView txtPmtime;//下午时间

        public AttenHolder(View itemView){
            super(itemView);
            llroot = itemView.findViewById(R.id.ll_root);
            txtYear = (TextView) itemView.findViewById(R.id.txt_year);
            txtDate = (TextView) itemView.findViewById(R.id.txt_date);
            txtAmtime = (TextView) itemView.findViewById(R.id.txt_amtime);
            txtPmtime = (TextView) itemView.findViewById(R.id.txt_pmtime);
        }
    }
}
