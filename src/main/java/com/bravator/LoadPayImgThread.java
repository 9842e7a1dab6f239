/*
 * Runs a hundred-step loop off the UI thread that calls doProcess1 on the owning
 * TradeUpdate_Detail, pauses 50 ms, and posts each step's result to a progress bar and a count
 * label. The bar and label are hidden one second after the final update.
 */
package com.bravator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadPayImgThread extends Thread {
	private int mProgressStatus = 0;
	private int progressCount = 0;
	/**
	 * It is bound to the main Looper, so UI updates run on the main thread whichever thread
	 * creates this object.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private ProgressBar mProgress;
	private TextView progressText;
	Context contxt;
	TradeUpdate_Detail instance;
	public LoadPayImgThread(ProgressBar mProgress, TextView progressText,
			TradeUpdate_Detail instance) {
		this.mProgress = mProgress;
		this.progressText = progressText;
		this.instance = instance;
	}
	@Override
	public void run() {
		while (progressCount < 100) {
			mProgressStatus = instance.doProcess1();
			progressCount += 1;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Copying the values into finals lets each posted update show the numbers from its own
			// step, not whatever the fields hold when it runs.
			final int status = mProgressStatus;
			final int count = progressCount;
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mProgress.setProgress(status);
					progressText.setText(count + "/"
							+ mProgress.getMax());
					if (count == 100) {
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								progressText.setVisibility(View.GONE);
								mProgress.setVisibility(View.GONE);
							}
						}, 1000);
					}
				}
			});
		}
	}
}
