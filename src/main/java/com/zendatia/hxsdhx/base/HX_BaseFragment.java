/*
 * Base fragment that inflates and binds its layout in onCreateView, then in onActivityCreated
 * builds a presenter and model from its type arguments. When the fragment implements HX_BaseView,
 * it wires them together and then calls initView with the saved root. onDestroyView destroys the
 * presenter and releases the view binding. showDialog and dismissDialog manage a progress dialog
 * built on the host activity.
 */
package com.zendatia.hxsdhx.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zendatia.commonbusiness.base.BaseFragment;
import com.zendatia.hxsdhx.base.util.TUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

public abstract class HX_BaseFragment<T extends HX_BasePresenter, E extends HX_BaseModel> extends BaseFragment {

    public T mPresenter;
    public E mModel;
    public Context mContext;
    private View rootView;
    private ProgressDialog mProgressDialog;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the root of the layout file are not
        // resolved against the container.
        rootView = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, rootView);
        // init runs before the presenter exists, since that is only built in onActivityCreated, so
        // subclasses cannot use mPresenter there.
        init(savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        mContext = getActivity();
        // Reassigned on every onActivityCreated, so a fragment whose view is recreated gets a new
        // presenter and model each time.
        this.mPresenter = TUtil.getT(this, 0);
        this.mModel = TUtil.getT(this, 1);
        if (this instanceof HX_BaseView) {
            mPresenter.setVM(this, mModel);
            mPresenter.context = getActivity();
        }
        initView(rootView);
    }



    public void init(Bundle savedInstanceState) {

    }

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    @Override
    public void fetchData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed with the view, not the fragment, which matches its rebuild in
        // onActivityCreated.
        if (mPresenter != null) mPresenter.onDestroy();
        // unbinder is only set in onCreateView; unbinding here drops the view references bound
        // there.
        unbinder.unbind();
        AppRouter.removeRouterClassMethod(this.getClass().getName());
    }

    public void showDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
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
