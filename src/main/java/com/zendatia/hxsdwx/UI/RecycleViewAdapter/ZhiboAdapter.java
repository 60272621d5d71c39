/*
 * Shows live-stream entries as gallery cards, each with a teacher avatar and a coloured status
 * label, and opens the stream on tap. The list belongs to the caller; AddItems grows it and Clear
 * empties it, and neither notifies the adapter. Binding maps the numeric live status to a label.
 * The click listener checks the login token before the status, so a logged-out user is sent to
 * login first.
 */
package com.zendatia.hxsdwx.UI.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdwx.Data.Entity.ZhiBoModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.util.ArrayList;
import java.util.List;

public class ZhiboAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * May be null: getItemCount treats null as empty, and AddItems creates a list on demand.
     */
    private List<ZhiBoModel> zhiBoList;
    public ZhiboAdapter(Context context, List<ZhiBoModel> c) {
        mContext=context;
        zhiBoList = c;
    }
    public void AddItems(List<ZhiBoModel> c){
        if(zhiBoList==null){
            zhiBoList=new ArrayList<>();
        }
        zhiBoList.addAll(c);
    }


    public void Clear(){
        if(zhiBoList!=null){
            zhiBoList.clear();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=null;
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.main_home_fragment_zhibo_gallery_item, parent, false);
        viewHolder=new ZhiBoItemHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked, relying on onCreateViewHolder creating only ZhiBoItemHolder.
        bindZhiBoItemHolder((ZhiBoItemHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        return zhiBoList==null?0:zhiBoList.size();
    }

    private void bindZhiBoItemHolder(ZhiBoItemHolder holder,int index){
        final ZhiBoModel zhiBoModel=zhiBoList.get(index);

        // Status 1 shows a grey upcoming label. Status 2 and 3 both show the blue live label, and
        // 5 shows an orange replay label.
        if(zhiBoModel.getLive_status()==1){//未开始
            holder.txtZhiboStatus.setText("即将开播");
            holder.txtZhiboStatus.setTextColor(Color.parseColor("#B9B9B9"));
        }else if(zhiBoModel.getLive_status()==2){//直播中
            holder.txtZhiboStatus.setText("直播中");
            holder.txtZhiboStatus.setTextColor(Color.parseColor("#3EA6FF"));
        }else if(zhiBoModel.getLive_status()==3) {
            holder.txtZhiboStatus.setText("直播中");
            holder.txtZhiboStatus.setTextColor(Color.parseColor("#3EA6FF"));
        }else if(zhiBoModel.getLive_status()==5){
            holder.txtZhiboStatus.setText("回播");
            holder.txtZhiboStatus.setTextColor(Color.parseColor("#FF8700"));
        }else{
            // Any other value, 4 included, empties the text but keeps the colour the recycled
            // holder last had.
            holder.txtZhiboStatus.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A token under five characters counts as logged out, the same test the navigation
                // adapter uses.
                if(UserInfoModel.getInstance().getToken().length()<5){
                    new LiteRouter.Builder().build().create(IntentServiceWX.class, mContext).Intent2LoginLoginActivity();
                }else{
                    // Upcoming streams only show a toast. Every other status, unknown ones
                    // included, opens the stream screen with code 30006, the live id and 0.
                    if(zhiBoModel.getLive_status()==1){
                       ToastUtil.show(mContext,"直播未开始");
                    }else{
                        new LiteRouter.Builder().build().create(IntentServiceWX.class, mContext).Intent2SkipwActivity("30006", zhiBoModel.getLive_id(),0);
                    }
                }
            }
        });

        // The avatar reloads on every bind and replaces the image the recycled holder showed
        // before.
        Glide.with(this.mContext).load(zhiBoModel.getLive_teacher_avatar()).apply(GildeOptions.getIconOptions()).into(holder.imgUserIcon);
    }

    /**
     * These fields have no BindView annotations, so findViewById sets them after ButterKnife.bind.
     */
    public class ZhiBoItemHolder extends RecyclerView.ViewHolder {
        public TextView txtZhiboStatus;
        public CircleImageView imgUserIcon;
        public ZhiBoItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            txtZhiboStatus=(TextView)itemView.findViewById(R.id.txt_zhobo_status);
            imgUserIcon=(CircleImageView)itemView.findViewById(R.id.img_user_icon);
        }
    }

}
