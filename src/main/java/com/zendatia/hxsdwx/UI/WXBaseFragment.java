/*
 * Base fragment that keys AppRouter callbacks by the concrete fragment's class name: it removes
 * them when the host activity is created and when the view is destroyed, and invokes them on every
 * resume.
 */
package com.zendatia.hxsdwx.UI;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

public class WXBaseFragment extends Fragment{
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getClass() returns the runtime subclass, so the key is the subclass's name, not
        // WXBaseFragment.
        AppRouter.removeRouterClassMethod(this.getClass().getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppRouter.removeRouterClassMethod(this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        AppRouter.invokeRouterClassMethod(this);
    }

}
