package com.bokecc.sdk.mobile.demo.drm;

import android.app.Application;

import com.bokecc.sdk.mobile.demo.drm.util.DataSet;

/** The older program's application: opens the download store and keeps the DRM server's port. */
public class DemoApplication extends Application {
	private int drmServerPort;

	@Override
	public void onCreate() {
		super.onCreate();
		DataSet.init(this);
	}

	public void setDrmServerPort(int drmServerPort) {
		this.drmServerPort = drmServerPort;
	}

	public int getDrmServerPort() {
		return drmServerPort;
	}
}
