/*
 * Fragment counterpart of the base activity. onCreateView inflates the layout and binds the views.
 * onActivityCreated then creates T and E from the type arguments and links them when the fragment
 * implements PRO_BaseView. The init hook runs before the presenter exists, and initView runs after
 * it. onDestroyView releases the presenter and the view bindings.
 */
package com.zendatia.product.base;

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
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.product.base.util.TUtil;

public abstract class PRO_BaseFragment<T extends PRO_BasePresenter, E extends PRO_BaseModel> extends BaseFragment {
    private Unbinder unbinder;
    public T mPresenter;
    public E mModel;
    private View rootView;
    public Context mContext;
    private ProgressDialog mProgressDialog;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout attributes on the root element are not applied
        // against a container.
        rootView = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, rootView);
        // init runs before onActivityCreated, so mPresenter and mModel are still null here.
        init(savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppRouter.removeRouterClassMethod(getClass().getName());
        this.mContext = getActivity();
        // Index 0 is T and index 1 is E, matching the declared order of the type parameters.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (this instanceof PRO_BaseView){
            mPresenter.setVM(this,mModel);
            mPresenter.context=getActivity();
        }
        initView(rootView);
    }

    /**
     * Empty by default; subclasses may override it.
     */
    @Override
    public void fetchData() {}

    public abstract void initView(View rootView);

    public void init(Bundle savedInstanceState) {}

    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null)
            mPresenter.onDestroy();
        // unbinder was set in onCreateView, which runs before this for the same view.
        this.unbinder.unbind();
        AppRouter.removeRouterClassMethod(getClass().getName());
    }

    public void showDialog() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = new ProgressDialog(getActivity()).createDialog(getActivity());
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Router calls for this fragment run on every resume, after the removal done in
        // onActivityCreated.
        AppRouter.invokeRouterClassMethod(this);
    }
}
