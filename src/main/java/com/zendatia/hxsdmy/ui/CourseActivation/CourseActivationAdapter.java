/*
 * RecyclerView adapter for course contract rows, fed by the activity through AddItems followed by
 * notifyDataSetChanged. Each row shows its 1-based number, the title, a signed or unsigned state
 * and one of two buttons. Both buttons open the same web view route through AppRouter for the
 * contract id and the current token.
 */
package com.zendatia.hxsdmy.ui.CourseActivation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.R2;
import com.zendatia.hxsdmy.data.entity.CourseContractModel;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

import java.util.ArrayList;
import java.util.List;

public class CourseActivationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * This is null until the first AddItems call; getItemCount treats null as zero rows.
     */
    private List<CourseContractModel> modelList;

    public CourseActivationAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void AddItems(List<CourseContractModel> models) {
        if (modelList == null) {
            modelList = new ArrayList<>();
        }
        // This appends rather than replaces and does not notify, so callers must call
        // notifyDataSetChanged. A null argument makes addAll throw.
        modelList.addAll(models);
    }

    public void Clear() {
        // This does not notify either, so the list can show stale rows until the caller refreshes
        // it.
        if (modelList != null) {
            modelList.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_course_activation_item, parent, false);
        return new courseActivationHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof courseActivationHolder) {
            bindCourseActivationHolder((courseActivationHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (modelList == null)
            return 0;
        return modelList.size();
    }

    private void bindCourseActivationHolder(courseActivationHolder holder, int position) {
        final CourseContractModel model = modelList.get(position);
        // The row number is position plus one, so the row at position 0 shows 1.
        holder.txtSortNo.setText((position + 1) + "");
        holder.txtContractTitle.setText(model.getTitle());

        // Only status 2 counts as signed and shows the detail button and the signing time. Any
        // other value, including 0 or an unknown code, shows the sign button and the name alone.
        if (model.getStatus() == 2) {
            holder.txtContractStatus.setText("已签署");
            holder.btnDetailContract.setVisibility(View.VISIBLE);
            holder.btnSginContract.setVisibility(View.GONE);
            // The name and the signing time are joined by three spaces, and a null value prints as
            // the text null.
            holder.txtContractNameTime.setText(model.getStuName() + "   " + model.getSign_at());
        } else {
            holder.txtContractStatus.setText("未签署");
            holder.btnDetailContract.setVisibility(View.GONE);
            holder.btnSginContract.setVisibility(View.VISIBLE);
            holder.txtContractNameTime.setText(model.getStuName());
        }

        // Listeners are set on every bind so that a recycled holder acts on its current model, not
        // on an earlier row's.
        holder.btnSginContract.setOnClickListener(v -> {
            String Url = "https://m.contracts.example/contract/file?id="+model.getId() +"&token="+ UserInfoModel.getInstance().getToken();
            // The route argument is a JSON object string with a single url key, built by
            // concatenation.
            AppRouter.RouterGo("ToAppWebView", "{ \"url\":\"" + Url + "\"}");
        });

        holder.btnDetailContract.setOnClickListener(v -> {
            String Url = "https://m.contracts.example/contract/file?id="+model.getId() +"&token="+ UserInfoModel.getInstance().getToken();
            AppRouter.RouterGo("ToAppWebView", "{ \"url\":\"" + Url + "\"}");
        });
    }

    public static class courseActivationHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.txt_sort_no)
        TextView txtSortNo;
        @BindView(R2.id.txt_contract_title)
        TextView txtContractTitle;
        @BindView(R2.id.txt_contract_status)
        TextView txtContractStatus;
        @BindView(R2.id.txt_contract_name_time)
        TextView txtContractNameTime;
        @BindView(R2.id.btn_sign_contract)
        Button btnSginContract;
        @BindView(R2.id.btn_detail_contract)
        Button btnDetailContract;


        public courseActivationHolder(View itemView) {
            super(itemView);
            // Binding here fills the annotated fields once for each holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
