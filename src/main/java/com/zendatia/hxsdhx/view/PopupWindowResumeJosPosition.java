/*
 * A bottom popup showing the job categories supplied as its initial data, together with a counter
 * and cancel and OK buttons. generateCustomView builds the view, so txtChooseNum and recyclerView
 * exist only after it has run. OK sends the fixed string "ok" to the listener, then dismisses.
 */
package com.zendatia.hxsdhx.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.resumeJob;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;

import java.util.List;

public class PopupWindowResumeJosPosition extends BottomPushPopupWindow<List<resumeJob>>  {

    private TextView txtChooseNum;
    private RecyclerView recyclerView;
    private OnPoPItemSelectedClickListener m_onItemClickListener;


    @Override
    protected View generateCustomView(List<resumeJob> resumeJobList) {
        View view = View.inflate(context, R.layout.popupwindow_resume_josposition, null);
        txtChooseNum=view.findViewById(R.id.txt_chooseNum);

        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(clickView -> {
            dismiss();
        });
        Button btn_ok=view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(clickView ->{
            m_onItemClickListener.OnSelectedClick("ok");
            dismiss();
        });

        // A null list leaves recyclerView unset and shows no rows.
        if(resumeJobList!=null){
            recyclerView=view.findViewById(R.id.recycle_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            PopupWindowResumeJosPositionAdapter adapter=new PopupWindowResumeJosPositionAdapter(context,resumeJobList);
            recyclerView.setAdapter(adapter);
       }
        return view;
    }

    public PopupWindowResumeJosPosition(Context context, List<resumeJob> initData) {
        super(context, initData);
    }
    //选择数量
    public void setTxtChooseNum(int num){
        // Shows the count against a fixed limit of three; for example, 2 gives "2/3". The view
        // must already be built.
        txtChooseNum.setText(num+"/3");
    }
    public void setOnPoPItemClickListener(OnPoPItemSelectedClickListener<String> l){
        m_onItemClickListener=l;
    }
}
