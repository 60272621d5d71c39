/*
 * Shows a course introduction as a vertical list. newInstance stores one string in the arguments,
 * and onCreate reads it back. onCreateView then inflates the layout, binds the list view and
 * passes that string to a CourseDetailIntroductionAdapter. onCreate runs before onCreateView, so
 * the adapter always receives the value that was read.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseDetailIntroductionAdapter;
import com.zendatia.hxsdwx.UI.WXBaseFragment;

public class CourseDetailIntroductionFragment extends WXBaseFragment {
    @BindView(R.id.recycle_course_list)
    PullableRecyclerView rvCourseList;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam2;
    private View rootView;
    private CourseDetailIntroductionAdapter mAdapter;

    public static CourseDetailIntroductionFragment newInstance(String param2) {
        CourseDetailIntroductionFragment fragment = new CourseDetailIntroductionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment is built by its no-argument constructor
        // instead of newInstance, mParam2 stays null and the adapter gets null.
        if (getArguments() != null) {
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_detail_introduction, container, false);
        // Binding fills rvCourseList, which the next lines use; running them before the bind would
        // hit a null field.
        ButterKnife.bind(this, rootView);
        rvCourseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CourseDetailIntroductionAdapter(getActivity(), mParam2);
        rvCourseList.setAdapter(mAdapter);
        return rootView;
    }

}
