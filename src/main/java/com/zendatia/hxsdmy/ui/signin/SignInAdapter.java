/*
 * Renders each SignDateEntity as a cell one seventh of the screen wide, with a signed or unsigned
 * icon, the month and day of its date, and left and right connectors. A connector takes color
 * #FDB160 only when this entry and the neighbour on that side are both signed; otherwise it is
 * white. The outer ends of the first and last cells are hidden. The list is the caller's own, so
 * changes show after a notify call.
 */
package com.zendatia.hxsdmy.ui.signin;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.data.entity.SignDateEntity;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SignDateEntity> signDateEntities;
    private int screenWidth;

    public SignInAdapter(Context mContext ,List<SignDateEntity> datas ,int screenWidth){
        context = mContext;
        signDateEntities = datas;
        this.screenWidth = screenWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SignInItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_signin_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSignInItemHolder((SignInItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if(signDateEntities==null)return 0;
        return signDateEntities.size();
    }

    private void bindSignInItemHolder(SignInItemHolder holder, int postion) {
        SignDateEntity bean = signDateEntities.get(postion);
        // Integer division sets the width: a 1080-pixel screen gives 154-pixel cells, so seven fit
        // across.
        holder.llroot.setLayoutParams(new ViewGroup.LayoutParams(screenWidth/7, ViewGroup.LayoutParams.WRAP_CONTENT));
        //绑定签到按钮状态
        if(bean.isSign())holder.imgSign.setBackgroundResource(R.mipmap.img_finish);
        else holder.imgSign.setBackgroundResource(R.mipmap.unsign);
        holder.txtTip.setText(DateTimeUtil.getMonthAndDay(bean.getDate()));
        // Example with [signed, signed, unsigned]: cell 0 gets a colored right connector, cell 1 a
        // colored left and white right one, and cell 2 a white left one because it is unsigned.
        if(postion==0){
            holder.imgLeft.setVisibility(View.INVISIBLE);
            // With a single entry, position 0 is also the last and this branch hides both
            // connectors; the size check runs before get(postion+1), so no out-of-range lookup
            // happens.
            holder.imgRight.setVisibility(signDateEntities.size()>1?View.VISIBLE:View.INVISIBLE);
            //判断右边
            if(bean.isSign()&&signDateEntities.size()>1&&signDateEntities.get(postion+1).isSign())holder.imgRight.setBackgroundColor(Color.parseColor("#FDB160"));
            else holder.imgRight.setBackgroundColor(Color.parseColor("#ffffff"));
        }else if(postion==signDateEntities.size()-1){
            // Only reached when the list has two or more entries, so postion-1 is a valid index.
            holder.imgLeft.setVisibility(View.VISIBLE);
            holder.imgRight.setVisibility(View.INVISIBLE);
            if(bean.isSign()&&signDateEntities.get(postion-1).isSign())holder.imgLeft.setBackgroundColor(Color.parseColor("#FDB160"));
            else holder.imgLeft.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            // Middle cells have neighbours on both sides, so both lookups stay in range.
            holder.imgLeft.setVisibility(View.VISIBLE);
            holder.imgRight.setVisibility(View.VISIBLE);
            //左边判断
            if(bean.isSign()&&signDateEntities.get(postion-1).isSign())
                holder.imgLeft.setBackgroundColor(Color.parseColor("#FDB160"));
            else holder.imgLeft.setBackgroundColor(Color.parseColor("#ffffff"));
            //右边判断
            if(bean.isSign()&&signDateEntities.get(postion+1).isSign())holder.imgRight.setBackgroundColor(Color.parseColor("#FDB160"));
            else holder.imgRight.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }



    public class SignInItemHolder extends RecyclerView.ViewHolder {
        public View llroot;
        public ImageView imgLeft,imgSign,imgRight;
        public TextView txtTip;

        public SignInItemHolder(View rootView) {
            super(rootView);
            // llroot is kept as a plain View because only its layout parameters are set.
            this.llroot = rootView.findViewById(R.id.ll_root);
            this.imgLeft = (ImageView) rootView.findViewById(R.id.img_left);
            this.imgSign = (ImageView) rootView.findViewById(R.id.img_sign);
            this.imgRight = (ImageView) rootView.findViewById(R.id.img_right);
            this.txtTip = (TextView) rootView.findViewById(R.id.txt_tip);
        }
    }


}
