/*
 * Shows a class's technical-support calls and lets the user rate finished ones. initView reads the
 * classId extra, wires the RecyclerView and shows a loading state before loadCalls fetches the
 * list. onNext replaces the shared calls list and switches between the list and an empty view,
 * while onError offers a tap-to-retry that restarts loading. Tapping "去评价" on a row opens the
 * rating dialog with that row's position. comment posts the rating and, on success, updates that
 * entity in place and refreshes just that row.
 */
package com.zendatia.hxsdhx.ui.calllist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.entity.CallListEntity;
import com.zendatia.hxsdhx.view.CallCommentDialog;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 技术支持呼叫记录：列出本班的呼叫（/me/getTstask），已完成且未评价的可在 CallCommentDialog 里评价（/me/evaluate）。
 * 对话框的 1–4 星是 未解决…非常满意，CallListEntity 的 commenttype 是 1 非常满意…4 未解决，故 commenttype = 5 - 星数
 */
public class CallListActivity extends HX_BaseActivity {
    private TextView txtTitle;
    private RecyclerView rvList;
    private EmptyLayoutFrame emptyLayout;
    private String classId;
    /**
     * The single list behind the adapter. loadCalls replaces its contents, and comment reads and
     * changes entries by position, so every adapter position indexes this list.
     */
    private final List<CallListEntity> calls = new ArrayList<>();
    private final CallListAdapter adapter = new CallListAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle = findViewById(R.id.txt_title);
        rvList = findViewById(R.id.rv_list);
        emptyLayout = findViewById(R.id.emptyLayout);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        txtTitle.setText("呼叫记录");
        classId = getIntent().getStringExtra("classId");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // The loading view goes up before the request so the list area isn't blank while the call
        // is in flight.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        loadCalls();
    }

    private void loadCalls() {
        ApiRequest request = new ApiRequest();
        // Token and classId are sent as query parameters here, whereas comment sends its fields in
        // the request body.
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("classId", classId);
        HXNetworkData.getTechnicalSupportList(request, new Subscriber<List<CallListEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The retry listener shows loading again and repeats the same request, and each
                // further failure installs a fresh retry.
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", v -> {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                    loadCalls();
                });
            }

            @Override
            public void onNext(List<CallListEntity> list) {
                // Clearing first makes a reload replace the list rather than append to it; a null
                // list is treated like an empty one and leads to the empty view.
                calls.clear();
                if (list != null) {
                    calls.addAll(list);
                }
                adapter.notifyDataSetChanged();
                if (calls.isEmpty()) {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_emptystates_collect, "暂无呼叫记录", "", null);
                } else {
                    emptyLayout.setGone();
                }
            }
        });
    }

    /**
     * star comes from the dialog and position from the row that was tapped. The entity is taken
     * from calls at that index when the rating is submitted, and the same captured object is
     * updated on success.
     */
    private void comment(int star, int position) {
        final CallListEntity call = calls.get(position);
        // For example, 4 stars gives commenttype 1 and 1 star gives 4.
        final int commenttype = 5 - star;
        // The progress dialog stays up until onNext or onError dismisses it.
        showDialog();
        ApiRequest request = new ApiRequest();
        request.addBody("token", UserInfoModel.getInstance().getToken());
        request.addBody("tstaskid", String.valueOf(call.getTstaskid()));
        request.addBody("commenttype", String.valueOf(commenttype));
        HXNetworkData.saveCallComment(request, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(CallListActivity.this, "评价失败，请重试");
            }

            @Override
            public void onNext(String s) {
                dismissDialog();
                ToastUtil.show(CallListActivity.this, "评价成功！");
                // Updating the cached entity gives it a nonzero commenttype, so on rebind the row
                // shows the rating text and loses its click listener.
                call.setCommenttype(commenttype);
                adapter.notifyItemChanged(position);
            }
        });
    }

    class CallListAdapter extends RecyclerView.Adapter<CallHolder> {

        @NonNull
        @Override
        public CallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CallHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_call_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CallHolder holder, int position) {
            CallListEntity call = calls.get(position);
            holder.txtDescription.setText(call.getDescription());
            // A null dateline shows an empty date; otherwise the string is parsed as a long and
            // then formatted.
            holder.txtDate.setText(call.getDateline() == null ? "" : DateTimeUtil.MillToString(Long.parseLong(call.getDateline()), "yyyy/MM/dd HH:mm"));
            holder.txtStatus.setText(call.getStatusShow());
            // Rating is offered only when status is neither 1 nor 2 and no rating exists yet
            // (commenttype 0). For example, status 3 with commenttype 0 shows "去评价", while any
            // nonzero commenttype shows its own text.
            boolean canComment = call.getStatus() != 1 && call.getStatus() != 2 && call.getCommenttype() == 0;
            holder.txtComment.setText(canComment ? "去评价" : call.getCommentTypeShow());
            // Passing null clears a listener left on a recycled holder, so rows that can't be
            // rated are not clickable.
            holder.txtComment.setOnClickListener(canComment ? v -> {
                // The position is read with getAdapterPosition at click time rather than taken
                // from bind time, so the index stays correct if rows moved after binding.
                CallCommentDialog dialog = new CallCommentDialog(CallListActivity.this, holder.getAdapterPosition());
                dialog.setCallCommentClickLister(CallListActivity.this::comment);
                dialog.show();
            } : null);
        }

        @Override
        public int getItemCount() {
            return calls.size();
        }
    }

    static class CallHolder extends RecyclerView.ViewHolder {
        final TextView txtDescription, txtDate, txtStatus, txtComment;

        CallHolder(View view) {
            super(view);
            txtDescription = view.findViewById(R.id.txt_description);
            txtDate = view.findViewById(R.id.txt_date);
            txtStatus = view.findViewById(R.id.txt_status);
            txtComment = view.findViewById(R.id.txt_comment);
        }
    }
}
