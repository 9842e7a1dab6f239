/*
 * Keeps the running application instance in a static field for code without a context, and creates
 * a fresh single-thread scheduled executor on each getExec call.
 */
package com.bravator;

import androidx.multidex.MultiDexApplication;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class MyApplication extends MultiDexApplication {

	private static MyApplication mContext;
    @Override
	public void onCreate() {
		super.onCreate();
		// Set before any other component starts, so getContext returns null only if called before
		// this line runs.
		mContext = this;
	}
	
	public ScheduledThreadPoolExecutor getExec() {
		return new ScheduledThreadPoolExecutor(1);
	}
	public static MyApplication getContext()
	{
		return mContext;
	}

}
