/*
 * Shows a list of ListEntity records in list_item rows: title, play count, duration and price as
 * text, plus a cover image loaded with xUtils BitmapUtils. The list given to the two-argument
 * constructor backs getCount and getItem, so it must be non-null before the adapter is attached.
 * sEntity, bitmapUtils and type are instance fields that each getView call replaces for its own
 * row.
 */
package com.solbedex.example.mars_era_networkers.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.entity.ListEntity;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.List;

public class AdapterStudy extends BaseAdapter {
    private Context context;
    public List<ListEntity> listDatas;
    private ListEntity sEntity;

    BitmapUtils bitmapUtils;
    int type;

    public AdapterStudy() {

    }

    public AdapterStudy(Context context, List<ListEntity> listDatas) {

        this.context = context;
        this.listDatas = listDatas;


    }

    @Override
    public int getCount() {

        return listDatas.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        // Because any recycled view is discarded, each call inflates a fresh row and reloads
        // sEntity for this position. Without this, a reused row would show whatever entity the
        // previous call left in sEntity.
        if (convertView != null) {
            convertView = null;
        }
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, null);
            viewHolder = new ViewHolder(convertView);
            sEntity = listDatas.get(position);
            // Writes the inflated position to the log under the tag "mzd".
            Log.i("mzd", position + "mdd");
            bitmapUtils = Md5UtilsMy.getBitmapUtils(context);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_videoname.setText(sEntity.getTitle());
        viewHolder.tv_seenumber.setText(sEntity.getPlay_number());
        viewHolder.tv_classhour.setText(sEntity.getDuration());
        viewHolder.tv_money.setText(sEntity.getPrice());
        type = sEntity.getType();

        // The three price views are hidden together when the type is 0 or the price text is
        // exactly "0". A type of 0 hides them even when the price is nonzero, such as "30".
        // INVISIBLE rather than GONE keeps the row's width and spacing stable.
        if (type == 0 || viewHolder.tv_money.getText().equals("0")) {
            viewHolder.iv_money.setVisibility(View.INVISIBLE);
            viewHolder.tv_money.setVisibility(View.INVISIBLE);
            viewHolder.tv_yuan.setVisibility(View.INVISIBLE);

        } else {
            viewHolder.iv_money.setVisibility(View.VISIBLE);
            viewHolder.tv_money.setVisibility(View.VISIBLE);
            viewHolder.tv_yuan.setVisibility(View.VISIBLE);


        }
        // The cover id is passed to BitmapUtils to load the image into the thumbnail view.
        bitmapUtils.display(viewHolder.iv_videoimg, sEntity.getCover_id());
        return convertView;
    }

    /**
     * Caches the row's seven child views so binding does not repeat the lookups.
     */
    public class ViewHolder {
        public ImageView iv_videoimg;
        public TextView tv_videoname;
        public TextView tv_seenumber;
        public TextView tv_classhour;
        public TextView tv_money;
        public ImageView iv_money;
        public TextView tv_yuan;


        public ViewHolder(View view) {
            iv_videoimg = (ImageView) view.findViewById(R.id.iv_videoimg);
            tv_videoname = (TextView) view.findViewById(R.id.tv_videoname);
            tv_seenumber = (TextView) view.findViewById(R.id.tv_seenumber);
            tv_classhour = (TextView) view.findViewById(R.id.tv_classhour);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            iv_money = (ImageView) view.findViewById(R.id.iv_money);
            tv_yuan = (TextView) view.findViewById(R.id.tv_yuan);
        }

    }
}
