/*
 * Builds grid cells from GriderEntity items using griderview_item, with a text label and an image
 * loaded through xUtils BitmapUtils. A cell whose label reads "as" is replaced by a freshly
 * inflated grider_grider_item view, so the bound label and image are not returned for it. getItem
 * returns the position itself rather than the entity, and getCount follows the size of the list
 * given to the constructor.
 */
package com.solbedex.example.mars_era_networkers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.entity.GriderEntity;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.List;

public class GriderAdapter extends BaseAdapter {
    private Context context;
    private List<GriderEntity> lsmap;
    GriderEntity griderEntity;
    BitmapUtils bitmapUtils;

    public GriderAdapter(Context context, List<GriderEntity> lsmap) {
        this.lsmap = lsmap;
        this.context = context;

    }

    @Override
    public int getCount() {
        return lsmap.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Discarding the recycled view makes each call inflate and reload griderEntity for this
        // position. The label and image therefore match position, including after a previous call
        // swapped in the alternate layout.
        if (convertView != null) {
            convertView = null;
        }
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.griderview_item, null);
            viewHolder = new ViewHolder(convertView);
            griderEntity = lsmap.get(position);
            bitmapUtils= Md5UtilsMy.getBitmapUtils(context);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_grider_item.setText(griderEntity.getTv_grider_item());
        // The check compares the label already set on the TextView. For example, an entity
        // labelled "as" returns the grider_grider_item layout with no image load, while any other
        // label loads its image into the cell.
        if (viewHolder.tv_grider_item.getText().equals("as")) {

            // The new view is inflated without a ViewHolder tag and without the label text, and it
            // replaces the row that was just bound.
            convertView = View.inflate(context, R.layout.grider_grider_item, null);

        }else{
            bitmapUtils.display(viewHolder.iv_grider_item, griderEntity.getIv_grider_item());

        }



        return convertView;
    }

    /**
     * Holds the image and label views of one griderview_item cell.
     */
    public class ViewHolder {
        public ImageView iv_grider_item;
        public TextView tv_grider_item;

        public ViewHolder(View view) {
            iv_grider_item = (ImageView) view.findViewById(R.id.iv_grider_item);
            tv_grider_item = (TextView) view.findViewById(R.id.tv_grider_item);
        }

    }


}
