/*
 * Backs a list view with TelecastEntity rows, each showing a title and a start time in the
 * telecast_item layout. The count and the items come straight from the list passed to the
 * constructor. getView inflates a row, binds a holder to its two text views and fills them from
 * the entry at that position, which it first stores in a shared field.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.Telecast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.List;

public class TelecastAdapter extends BaseAdapter{
    private Context context;
    private List<TelecastEntity> listdatas;
    TelecastEntity telecastEntity;
    BitmapUtils bitmapUtils;

    String task_id ,class_id,phase_id;

    /**
     * Leaves the context and the list null, so getCount and getView need the two-argument
     * constructor to have been used instead.
     */
    public TelecastAdapter(){

    }
    public TelecastAdapter(Context context, List<TelecastEntity> listdatas){
        super();
        this.context=context;
        this.listdatas=listdatas;
    }
    @Override
    public int getCount() {
        return listdatas.size();
    }

    @Override
    public Object getItem(int position) {
        return listdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view is discarded here, so each call inflates a new row and builds a new
        // holder for it.
        if(convertView!=null){

            convertView=null;
        }
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.telecast_item,null);
            holder=new ViewHolder(convertView);
            // The entry for this position goes into the field that the two setText calls below
            // read.
            telecastEntity=listdatas.get(position);

            bitmapUtils= Md5UtilsMy.getBitmapUtils(context);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }

        holder.tv_title_jyb.setText(telecastEntity.getTitle());
        holder.tv_timer_jyb.setText(telecastEntity.getStarttime());

        return convertView;

    }
    /**
     * Caches the title and start-time text views found in one inflated row.
     */
    public class ViewHolder{
        public TextView tv_title_jyb;
        public TextView tv_timer_jyb;

        public ViewHolder(View view){

           tv_title_jyb=(TextView)view.findViewById(R.id.tv_title_jyb);
           tv_timer_jyb=(TextView)view.findViewById(R.id.tv_timer_jyb);


        }
    }
}
