/*
 * Background thread that calls doProcess2 on its BenifitsAccountUpdate_Detail 100 times, about 80
 * ms apart. It posts each result to a progress bar and a counter text through a Handler and hides
 * both views after the last step.
 */
package com.bravator;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadAccountBenifitImgThread extends Thread {

	private int mProgressStatus2 = 0;
	private int progressCount2 = 0;
	/**
	 * new Handler() binds to the Looper of the thread that constructs this object, so it must be
	 * built on a thread with a Looper, normally the UI thread that owns the views.
	 */
	private Handler mHandler2 = new Handler();
	private ProgressBar mProgress2;
	private TextView progressText2;
	Context contxt;

	BenifitsAccountUpdate_Detail instance;

	public LoadAccountBenifitImgThread(ProgressBar progress, TextView textPrg,
			BenifitsAccountUpdate_Detail obj) {
		this.mProgress2 = progress;
		this.progressText2 = textPrg;
		this.instance = obj;

	}

	@Override
	public void run() {
		while (progressCount2 < 100) {

			mProgressStatus2 = instance.doProcess2();

			progressCount2++;

			try {
				Thread.sleep(80);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}

			// The runnable reads the fields when it runs, not when it is posted, so the text may
			// show a later count; with a max of 100 it reads, for example, 37/100.
			mHandler2.post(new Runnable() {

				@Override
				public void run() {
					mProgress2.setProgress(mProgressStatus2);

					progressText2.setText(progressCount2 + "/"
							+ mProgress2.getMax());

					// On the last tick both views are hidden 80 ms later, without blocking the
					// main thread.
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
