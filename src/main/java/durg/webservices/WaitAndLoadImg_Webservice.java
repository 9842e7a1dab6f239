package durg.webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravator.LoadPayImgThread;
import com.bravator.TradeUpdate_Detail;

/**
 * Runs LoadPayImgThread under a blocking dialog for at most two seconds.
 */
public class WaitAndLoadImg_Webservice extends AsyncTask<Void, Void, Void> {

	String status, msg, response;
	ProgressDialog pDialog;

	// Reference
	Context contxt;

	ProgressBar mProgress;
	TextView progressText;

	Thread loadTradeImg;
	TradeUpdate_Detail tradeUpdate_Detail;



	public WaitAndLoadImg_Webservice(Context contxt,
			ProgressBar mProgress, TextView progressText,
			TradeUpdate_Detail tradeUpdate_Detail) {
		this.contxt = contxt;

	    this.mProgress = mProgress;
	    this.progressText = progressText;
	    this.tradeUpdate_Detail = tradeUpdate_Detail;

	
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

		// Showing progress dialog while the photo loads
		pDialog = new ProgressDialog(contxt);
		pDialog.setIndeterminate(false);
		pDialog.setMessage("Please Wait...");
		pDialog.setCancelable(false);
		pDialog.show();

	}

	@Override
	protected Void doInBackground(Void... params) {
		
	    loadTradeImg =new LoadPayImgThread(mProgress,progressText,tradeUpdate_Detail);
		
	    loadTradeImg.start();
		try {
			// After 2000 ms the task continues even if the thread is still loading.
			loadTradeImg.join(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return null;
	}

	@Override
	protected void onPostExecute(Void file_url) {
		super.onPostExecute(file_url);
		// The dialog is dismissed after that wait even if the thread is still loading, since
		// nothing else would dismiss it.
		pDialog.dismiss();
	}
}
