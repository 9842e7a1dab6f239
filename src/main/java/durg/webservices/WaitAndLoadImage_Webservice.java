/*
 * Keeps a progress dialog up while image loading in TradeUpdate_Detail advances step by step.
 * doInBackground only starts LoadTradeImgThread and returns at once, so onPostExecute runs long
 * before loading ends, and the thread does the rest. For each step it posts the load call to
 * mHandler2, then posts a progress update. The update for step 100 schedules hiding the bar and
 * text and dismissing the dialog one second later.
 */
package durg.webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravator.TradeUpdate_Detail;

/**
 * Shows a blocking dialog while a background thread has doProcess2 run one hundred times on the
 * UI thread, updating the progress bar after each call.
 */
public class WaitAndLoadImage_Webservice extends AsyncTask<Void, Void, Void> {

	String status, msg, response;
	ProgressDialog pDialog;

	// Reference
	Context contxt;

	ProgressBar mProgress, mProgress2;
	TextView  progressText, progressText2;

	Thread loadPayImg,loadTradeImg;
	TradeUpdate_Detail tradeUpdate_Detail;
	String payImg;


	public WaitAndLoadImage_Webservice(Context contxt,
			ProgressBar mProgress2, TextView progressText2,
			TradeUpdate_Detail tradeUpdate_Detail,
			ProgressBar mProgress, TextView progressText,String payImg) {
		this.contxt = contxt;

		
	    this.mProgress2 = mProgress2;
	    this.progressText2 = progressText2;
	    
	    this.mProgress = mProgress;
	    this.progressText = progressText;
	    this.tradeUpdate_Detail = tradeUpdate_Detail;
	    this.payImg=payImg;

	
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

		// Showing progress dialog while the photos load
		pDialog = new ProgressDialog(contxt);
		pDialog.setIndeterminate(false);
		pDialog.setMessage("Please Wait Photos are loading...");
		pDialog.setCancelable(false);
		pDialog.show();

	}

	@Override
	protected Void doInBackground(Void... params) {
		
	    loadTradeImg= new LoadTradeImgThread();
	    loadTradeImg.start();

		return null;
	}

	@Override
	protected void onPostExecute(Void file_url) {

		super.onPostExecute(file_url);
	}
	
	class LoadTradeImgThread extends Thread {

		public void run() {

			while (progressCount2 < 100) {
				
				   // doProcess2 and doProcess1 touch views, so they run on the UI thread.
				   mHandler2.post(new Runnable() {
				   	public void run() {
				   mProgressStatus2 = tradeUpdate_Detail.doProcess2();
				   if(payImg.length()!=0){
				   tradeUpdate_Detail.doProcess1();
				   }
				   	}
				   });
				   
				   progressCount2 ++;
				   // A per-iteration copy, so the completion check sees this iteration's count
				   // even if the shared counter has moved on by the time the runnable runs.
				   final int step = progressCount2;
				   
				   try {
				    	Thread.sleep(10);
				    } catch (InterruptedException e) {
				    	e.printStackTrace();
				    }         
				    // Update the progress bar and textview
				    mHandler2.post(new Runnable() {
				    	public void run() {

				    		mProgress2.setProgress(mProgressStatus2 );
				    		
				    		progressText2.setText(progressCount2+"/"+mProgress2.getMax());
				    		
				    		if(step == 100)
				    		{
				    			// The one-second delay leaves the final 100/100 state visible
				    			// before the bar, the text and the dialog are removed.
				    			mHandler2.postDelayed(new Runnable() {
				    				public void run() {
				    					progressText2.setVisibility(View.GONE);
				    					mProgress2.setVisibility(View.GONE);
				    					pDialog.dismiss();
				    				}
				    			}, 1000);
				    		}
					    		

				    	}
				    });

				}
			
		}
	}

	private int mProgressStatus2 = 0;
	private int progressCount2=0;

	/**
	 * Created when the task object is constructed and bound to that thread's looper. The task must
	 * therefore be built on the UI thread for the posted view updates to run there.
	 */
	private Handler mHandler2 = new Handler();

}
