/*
 * Shows the course title, teacher name, avatar and popularity count for one live session. The
 * entity arrives through newInstance's arguments, is read in onCreate and drawn in onCreateView,
 * while setPopularity updates both the stored entity and the label afterwards. ButterKnife binds
 * the views in onCreateView and releases them in onDestroyView.
 */
package com.zendatia.commonbusiness.ui.liveplay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.entity.LivePlayEntity;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;

public class LiveRadioPlayerTeacherFragment extends Fragment {
    private View rootView = null;
    private Unbinder unbinder;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.txt_teacher_name)
    TextView txtTeacherName;
    @BindView(R.id.txt_teacher_intro)
    TextView txtTeacherIntro;
    @BindView(R.id.img_teacher_avatar)
    CircleImageView imgTeacherAvatar;

    /**
     * Read from arguments in onCreate. onCreateView dereferences it without a check, so the
     * fragment must be created through newInstance with a non-null entity.
     */
    LivePlayEntity entity;
    public static LiveRadioPlayerTeacherFragment newInstance(LivePlayEntity entity) {
        LiveRadioPlayerTeacherFragment fragment = new LiveRadioPlayerTeacherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity",entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entity = (LivePlayEntity) getArguments().getSerializable("entity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_player_teacher, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        tvName.setText(entity.getTitle());
        txtTeacherName.setText(entity.getTeacherName());
        txtTeacherIntro.setText("人气值："+entity.getPopularity());
        // The avatar is loaded through Glide using the shared icon options, with imgTeacherAvatar
        // as the target.
        Glide.with(getActivity()).load(entity.getTeacherAvatar()).apply(GildeOptions.getIconOptions()).into(imgTeacherAvatar);
        return rootView;
    }

    /**
     * popularity must be a decimal integer string, since a non-numeric value makes parseInt throw.
     * The view must also still be bound, because txtTeacherIntro becomes null after onDestroyView.
     */
    public void setPopularity(String popularity){
        entity.setPopularity(Integer.parseInt(popularity));
        txtTeacherIntro.setText("人气值："+popularity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second onDestroyView harmless, since the binding's
        // unbind throws if it is called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
