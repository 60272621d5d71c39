/*
 * Shows a course's exercises in a vertical list. newInstance puts the exercise list into the
 * arguments as a parcelable list, and onCreate reads it back into courseDetailExerciseList.
 * onCreateView binds the recycler view, sets a linear layout manager and calls initData to attach
 * an adapter. paramFlush swaps in a new list later by building a fresh adapter.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailExercise;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseDetailExerciseListAdapter;
import com.zendatia.hxsdwx.UI.WXBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailExerciseListFragment extends WXBaseFragment {
    private static final String ARG_PARAM1 = "param1";

    private View rootView;

    private List<CourseDetailExercise> courseDetailExerciseList;

    @BindView(R.id.recycle_course_list)
    PullableRecyclerView rvCourseList;

    private CourseDetailExerciseListAdapter mAdapter;

    public CourseDetailExerciseListFragment() {
    }

    public static CourseDetailExerciseListFragment newInstance(List<CourseDetailExercise> exercises) {
        CourseDetailExerciseListFragment fragment = new CourseDetailExerciseListFragment();
        Bundle args = new Bundle();
        // The caller must pass an ArrayList whose elements are Parcelable. Any other List
        // implementation fails this cast.
        args.putParcelableArrayList(ARG_PARAM1, (ArrayList<? extends Parcelable>) exercises);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Yields the list stored by newInstance. With no arguments set, the field stays null
            // and the adapter receives null.
            courseDetailExerciseList = getArguments().getParcelableArrayList(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_course_detail_exercise_list, container, false);
        ButterKnife.bind(this, rootView);

        rvCourseList.setLayoutManager(new FullyLinearLayoutManager(getActivity()));

        initData();

        return rootView;
    }

    /**
     * Creates a new adapter on each call instead of updating the old one, so the recycler view
     * always shows exactly the list currently held in the field.
     */
    void initData() {
        mAdapter = new CourseDetailExerciseListAdapter(getActivity(), courseDetailExerciseList);
        rvCourseList.setAdapter(mAdapter);
    }

    /**
     * Uses rvCourseList, so it must run after onCreateView has bound the views. The new list is
     * not written into the arguments.
     */
    public void paramFlush(List<CourseDetailExercise> exercises) {
        courseDetailExerciseList = exercises;
        initData();
    }
}
