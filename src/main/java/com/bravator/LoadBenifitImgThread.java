/*
 * Runs a hundred-step loop off the UI thread that calls doProcess2 on the owning
 * BenifitsUpdate_Detail, pauses 80 ms, and posts the result to a progress bar and a count label.
 * After the last step, both views are hidden.
 */
package com.bravator;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadBenifitImgThread extends Thread {
	private int mProgressStatus2 = 0;
	private int progressCount2 = 0;
	/**
	 * It is created with no Looper argument, so it posts to the Looper of the thread that
	 * constructs this object.
	 */
	private Handler mHandler2 = new Handler();
	private ProgressBar mProgress2;
	private TextView progressText2;
	Context contxt;
	BenifitsUpdate_Detail instance;
	public LoadBenifitImgThread(ProgressBar mProgress2,
			TextView progressText2, BenifitsUpdate_Detail instance) {
		this.mProgress2 = mProgress2;
		this.progressText2 = progressText2;
		this.instance = instance;
	}
	@Override
	public void run() {
		// The count runs from 1 to 100, so at 80 ms per step the loop takes at least 8 seconds.
		while (progressCount2 < 100) {
			mProgressStatus2 = instance.doProcess2();
			progressCount2 += 1;
			try {
				Thread.sleep(80);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			mHandler2.post(new Runnable() {
				@Override
				public void run() {
					mProgress2.setProgress(mProgressStatus2);
					progressText2.setText(progressCount2 + "/"
							+ mProgress2.getMax());
					if (progressCount2 == 100) {
						mHandler2.postDelayed(new Runnable() {
							@Override
							public void run() {
								progressText2.setVisibility(View.GONE);
								mProgress2.setVisibility(View.GONE);
							}
						}, 80);
					}
				}
			});
		}
	}
}
