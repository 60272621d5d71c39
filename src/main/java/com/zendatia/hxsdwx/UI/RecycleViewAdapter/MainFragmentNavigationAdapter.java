/*
 * Renders a list of navigation entries as an icon with a title, and routes each tap to that
 * entry's target. Icons are looked up by name among the app's mipmap resources, not loaded from a
 * URL. Some entries require login; if the stored token is shorter than five characters, a tap on
 * one of them does three things. It registers a named callback method of the main fragment with
 * the router, records the tapped position (readable via getNavitionClick), and routes to login.
 */
package com.zendatia.hxsdwx.UI.RecycleViewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdwx.Data.Entity.NavigationModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.wxMianAllFragment;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

import java.util.List;

public class MainFragmentNavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<NavigationModel> results;
    /**
     * Position of the last tap that was sent to login; -1 until such a tap happens.
     */
    private int navitionClick=-1;

    public MainFragmentNavigationAdapter(Context context, List<NavigationModel> c) {
        mContext=context;
        // The caller's list is kept as given. getItemCount dereferences it, so it must not be
        // null.
        results = c;
    }

    public List<NavigationModel> getResults() {
        return results;
    }

    public int getNavitionClick() {
        return navitionClick;
    }

    public void setNavitionClick(int navitionClick) {
        this.navitionClick = navitionClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=null;
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.main_home_fragment_navigation_item, parent, false);
        viewHolder=new NavigationItemHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof NavigationItemHolder){
            bind((NavigationItemHolder) holder,position);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    private void bind(final NavigationItemHolder holder, final int index){
        final NavigationModel navigationModel = results.get(index);
        holder.txtTitle.setText(navigationModel.getAcademy_name());
        int resID=getResource(navigationModel.getAcademy_icon_url());
        holder.ivImg.setImageResource(resID);

        holder.itemView.setOnClickListener( (View v)->{
            // Taps go straight to the entry's own target and params when the entry is not flagged
            // for login or the token has five or more characters.
            if(navigationModel.isIs_login()&& UserInfoModel.getInstance().getToken().length()<5){
                AppRouter.addRouterCallMethod(wxMianAllFragment.class.getName(), "navitionLoginBack");
                setNavitionClick(index);
                AppRouter.RouterGo("Login","");
            }else{
                AppRouter.RouterGo(navigationModel.getTarget(),navigationModel.getParams());
            }
        });
    }

    private int getResource(String imageName){
        Context ctx=mContext;
        // getIdentifier returns 0 when no mipmap has that exact name in this package; that 0 is
        // then passed to setImageResource.
        int resID=ctx.getResources().getIdentifier(imageName , "mipmap", ctx.getPackageName());
        return resID;
    }

    public class NavigationItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_navigation_img)
        public ImageView ivImg;
        @BindView(R.id.txt_navigation_name)
        public TextView txtTitle;


        public NavigationItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
