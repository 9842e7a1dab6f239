/*
 * Downloads images from the URLs passed to execute, saves each one as a JPEG under the
 * MuncipalCorp_3 folder in external storage, and hands the results to a listener. A progress
 * dialog that cannot be cancelled is shown before the work and dismissed after it on the UI
 * thread. doInBackground loops over the URLs: it fetches each image with downloadImage and
 * getHttpConnection, writes the decoded bitmap to a file named from the current time, and records
 * an ImageBean keyed by `pos` in an ordered map. The listener is called only when at least one
 * image was decoded. The bitmap returned is from the last URL alone.
 */
package durg.webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.bravator.TradeHistoryFormPics;

import durg.data.ImageBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class LoadImg_Webservice extends
		AsyncTask<String, Void, Bitmap> {

	private static final String Tag = "LoadImg_Webservice";
	Context contxt;
	ProgressDialog pDialog;
	ImageBean bean;
	/**
	 * Ends with a separator, and the save step creates this folder when it is missing.
	 */
	String path2 = Environment.getExternalStorageDirectory() + File.separator
			+ "MuncipalCorp_3" + File.separator;
	/**
	 * Holds the path of the file written for the current URL and is overwritten on each loop pass
	 * before it is stored.
	 */
	String absPath2 = null;
	String filePath2 = null;
	String fileName2;
	HashMap<String, String> arrPath = new HashMap<String, String>();
	/**
	 * Rebuilt on every run; a LinkedHashMap keeps entries in URL order, so the listener sees them
	 * in the order passed to execute.
	 */
	private  LinkedHashMap<Integer, ImageBean> list;
	/**
	 * pos is increased for every URL, so the first URL's image gets key 11. For example, three
	 * URLs where the second fails give keys 11 and 13.
	 */
	private int pos=10;
	TradeHistoryFormPics.PicPathListener picPathListener;

	public LoadImg_Webservice(Context contxt, TradeHistoryFormPics.PicPathListener picPathListener) {
		this.contxt = contxt;
		this.picPathListener = picPathListener;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(contxt);
		pDialog.setIndeterminate(false);
		pDialog.setMessage("Please Wait...");
		pDialog.setCancelable(false);
		pDialog.show();

	}

	@Override
	protected Bitmap doInBackground(String... params) {
		// Reassigned for every URL, so the returned value is the last URL's bitmap, which is null
		// if that one failed even when earlier ones loaded.
		Bitmap map = null;
		list = new LinkedHashMap<>();
		for (String url : params) {
			pos++;
			map = downloadImage(url);
			/* ------------------Writing Image into local storage----------------- */
			if (map != null) {
				try {
					// Names come from the current time in milliseconds, giving
					// MuncipalCorp_3<millis>.jpg.
					fileName2 = "MuncipalCorp_3"+ System.currentTimeMillis() + ".jpg";
					File dir2 = new File(path2);
					// mkdir creates only the last folder, so the external storage root must
					// already exist.
					if (!dir2.exists())
						dir2.mkdir();
					File f2 = new File(path2, fileName2);
					absPath2 = f2.getAbsolutePath();
					Log.d(Tag, "inside LoadImg_Webservice  bitmap!=null absPath2 is "+ absPath2);
					filePath2 = f2.getAbsolutePath();
					Log.d(Tag, "inside LoadImg_Webservice bitmap!=null filePath2 is "+ filePath2);
					FileOutputStream fo2 = new FileOutputStream(f2);
					ByteArrayOutputStream bytearrayoutputstream2 = new ByteArrayOutputStream();
					// Quality 100 keeps the most detail; the whole JPEG is built in memory and
					// then written in one call.
					map.compress(Bitmap.CompressFormat.JPEG, 100,
							bytearrayoutputstream2);
					try {
						fo2.write(bytearrayoutputstream2.toByteArray());
					} finally {
						fo2.close();
					}

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Runs after the save block whether or not the save succeeded, under the key for
				// this URL.
				list.put(pos, new ImageBean(map,absPath2));
				Log.d(Tag, "inside LoadImg_Webservice list.add(new ImageBean(map,absPath2)) added!!!!!!");
			}
		}
		return map;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		// Dismissed before the listener runs, so the listener works without the dialog on screen.
		pDialog.dismiss();

		// With no decoded image the map is empty and the listener is never called, so it cannot
		// tell "none loaded" from "still loading".
		if(list!=null  && list.size()>0) {
			picPathListener.onBmpPathSuccess(list);
		}
	}

	/**
	 * inSampleSize 1 decodes at full resolution; BitmapFactory.decodeStream returns null for a
	 * null stream, so a failed connection gives a null bitmap instead of an exception.
	 */
	private Bitmap downloadImage(String url) {
		Bitmap bitmap = null;
		InputStream stream = null;
		BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
		bmpFactoryOptions.inSampleSize = 1;

		try {
			stream = getHttpConnection(url);
			bitmap = BitmapFactory.decodeStream(stream, null, bmpFactoryOptions);
			// the stream is null when the server did not answer 200
			if (stream != null)
				stream.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return bitmap;
	}

	private InputStream getHttpConnection(String urlString) throws IOException {
		InputStream stream = null;
		String[] validUrl=urlString.split(",");
		// Built outside the try, so a malformed URL throws MalformedURLException to downloadImage,
		// which prints it and returns null.
		URL url = new URL(validUrl[0]);
		URLConnection connection = url.openConnection();

		try {
			// A URL that is not HTTP or HTTPS fails this cast, and the catch below returns null.
			HttpURLConnection httpConnection = (HttpURLConnection) connection;
			httpConnection.setRequestMethod("GET");
			httpConnection.connect();

			// Any status other than 200 leaves the stream null, so that URL yields no bitmap and
			// no file.
			if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				stream = httpConnection.getInputStream();
				Log.d(Tag, "validUrl[0]-------->" + validUrl[0]+" AND  validUrl[1]------>"+validUrl[1]);
			}
		} catch (Exception ex) {
			// Errors from connecting or reading the status are only printed; the method then
			// returns whatever stream was set.
			ex.printStackTrace();
		}
		return stream;
	}
}
