/*
 * Inflates and binds the layout in onCreateView. onActivityCreated then creates presenter and
 * model by reflection, wires them for a MY_BaseView with the host activity as context, and calls
 * initView with the inflated root. onDestroyView releases the presenter and unbinds the views, and
 * onResume hands this fragment to AppRouter.
 */
package com.zendatia.hxsdmy.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zendatia.commonbusiness.base.BaseFragment;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdmy.base.util.TUtil;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

/**
 * Fragment counterpart of MY_BaseActivity. The presenter is set up in onActivityCreated.
 */
public abstract class MY_BaseFragment<T extends MY_BasePresenter, E extends MY_BaseModel> extends BaseFragment {

    public T mPresenter;
    public E mModel;
    public Context mContext;
    private View rootView;
    private ProgressDialog mProgressDialog;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Kept so onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        mContext = getActivity();
        // Same type-argument lookup as the activity: 0 for T, 1 for E, and null for a raw
        // subclass.
        this.mPresenter = TUtil.getT(this, 0);
        this.mModel = TUtil.getT(this, 1);
        if (this instanceof MY_BaseView && mPresenter != null) {
            mPresenter.setVM(this, mModel);
            mPresenter.context = getActivity();
        }
        // rootView is ready here because onCreateView runs before onActivityCreated.
        initView(rootView);
    }

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released together with the view rather than with the fragment.
        if (mPresenter != null) mPresenter.onDestroy();
        unbinder.unbind();
        AppRouter.removeRouterClassMethod(this.getClass().getName());
    }

    public void showDialog() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = new ProgressDialog(getActivity()).createDialog(getActivity());
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppRouter.invokeRouterClassMethod(this);
    }
}
