/*
 * Collects the payment-proof image for a trade application and submits it together with the
 * applicant details and document photos passed in by the previous screen. onCreate reads the
 * intent extras, shows a summary and wires a chooser dialog whose camera and gallery options start
 * activities for result. onActivityResult routes the returned data to uploadPic or browseImage,
 * which write a JPEG copy to external storage and record its path in arrPathPay. The submit button
 * then checks the details, the payment image in arrPathPay and seven document paths from arrPath,
 * and starts TradeForm_Webservice only if the network check passes.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.data.SessionManager;
import durg.webservices.TradeForm_Webservice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TradeFormPayment extends Activity {

	private String selectedImagePath;
	Context context;
	private ImageView imgViewPayTrade;
	String weekDay = "";
	TextView day, date;
	File file;
	Bitmap photo;
	CheckNet check_net;
	private String Name;
	private String Contact;
	private String Address;
	private String Father;
	private String Trade;
	private String Year;
	/**
	 * Document photo paths handed over by the previous screen, expected under consecutive keys
	 * starting at 11.
	 */
	HashMap<Integer, String> arrPath;
	/**
	 * Payment image path keyed by CAMERA_REQUEST; camera capture and gallery pick both store under
	 * that one key, so it holds at most one entry and a newer image replaces the older one.
	 */
	private HashMap<Integer, String> arrPathPay;
	private File file1, file2, file3, file4, file5;
	protected File file6, file7;
	private Button btnSubmitForm;
	private TextView tradeTvNameValue;
	private TextView tradeTvBusinessValue;
	private TextView tradeTvYearValue;
	private TextView tradeTvAmountValue;
	private String tradeFee;
	private String gumasta_no;
	private String LType;
	private String reg_id;
	protected int tradeCharges;
	protected String tradeName;
	/**
	 * Gallery picks are re-encoded into this directory and camera captures into path below; each
	 * is created with mkdir on first use, which makes only the last directory level.
	 */
	String path2 = Environment.getExternalStorageDirectory()
			+ java.io.File.separator + "MuncipalCor_2" + java.io.File.separator;
	String path = Environment.getExternalStorageDirectory()
			+ java.io.File.separator + "MuncipalCor" + java.io.File.separator;
	/**
	 * onActivityResult sends request codes below CAMERA_REQUEST to browseImage and the rest to
	 * uploadPic, so SELECT_PICTURE1 must stay lower than CAMERA_REQUEST.
	 */
	private static final int SELECT_PICTURE1 = 1;
	private static final int CAMERA_REQUEST = 11;

	String picturePath = Environment.getExternalStorageDirectory().getPath();
	String filePath = null;
	String filePath2 = null;
	static String absPath;
	Bitmap image;
	Button btnShowAttendance;
	Button search_btn;
	Bitmap imageBitmap;
	protected File payImgfile1;
	Uri cameraImagePath;
	AlertDialog levelDialog;
	String fileName2;

	@Override
	protected void onCreate(Bundle arg0) {
		try {
			super.onCreate(arg0);
			setContentView(R.layout.trade_form_payment);
			context = this;
			check_net = new CheckNet(this);
			btnSubmitForm = (Button) findViewById(R.id.btnPayTradeSubmit);
			imgViewPayTrade = (ImageView) findViewById(R.id.imgViewPayTrade);
			day = (TextView) findViewById(R.id.day);
			date = (TextView) findViewById(R.id.mdate);

			Calendar cal = Calendar.getInstance();
			int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

			// DAY_OF_WEEK always returns one of these seven constants, so weekDay is always set
			// before it is shown.
			if (Calendar.MONDAY == dayOfWeek) {
				weekDay = "Monday";
			} else if (Calendar.TUESDAY == dayOfWeek) {
				weekDay = "Tuesday";
			} else if (Calendar.WEDNESDAY == dayOfWeek) {
				weekDay = "Wednesday";
			} else if (Calendar.THURSDAY == dayOfWeek) {
				weekDay = "Thursday";
			} else if (Calendar.FRIDAY == dayOfWeek) {
				weekDay = "Friday";
			} else if (Calendar.SATURDAY == dayOfWeek) {
				weekDay = "Saturday";
			} else if (Calendar.SUNDAY == dayOfWeek) {
				weekDay = "Sunday";
			}

			day.setText(weekDay);
			System.out.println("Current time => " + cal.getTime());
			// Twelve-hour clock with an AM/PM marker, written once when the screen opens and not
			// refreshed afterwards.
			SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
			String formattedDate = df.format(cal.getTime());
			date.setText(formattedDate);

			arrPathPay = new HashMap<Integer, String>();

			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				Name = extras.getString("name");
				Contact = extras.getString("contact");
				Address = extras.getString("address");
				Father = extras.getString("father");
				Trade = extras.getString("trade");
				Year = extras.getString("year");
				LType = extras.getString("lType");
				gumasta_no = extras.getString("gumasta_no");
				tradeFee = extras.getString("tradeFee");
				// reg_id falls back to an empty string when absent, while the other getString
				// calls leave their fields null.
				reg_id = extras.getString("reg_id", "");
				// The map arrives as a Serializable extra and is cast back unchecked.
				arrPath = (HashMap<Integer, String>) extras.get("arrPath");
				Log.d("TradeFormNext", "Name " + Name + " " + Contact + " "
						+ Address + " " + Father + " " + Trade + " " + Year
						+ " " + LType + " " + gumasta_no + " " + tradeFee);
			}
			tradeTvNameValue = (TextView) findViewById(R.id.tradeTvNameValue);
			tradeTvBusinessValue = (TextView) findViewById(R.id.tradeTvBusinessValue);
			tradeTvYearValue = (TextView) findViewById(R.id.tradeTvYearValue);
			tradeTvAmountValue = (TextView) findViewById(R.id.tradeTvAmountValue);

			tradeTvNameValue.setText(":    " + Name);
			tradeTvBusinessValue.setText(":    " + Trade);
			tradeTvYearValue.setText(":    " + Year);
			tradeTvAmountValue.setText(":    " + tradeFee);

			findViewById(R.id.imgViewPayTrdClk).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {

							final Dialog dialog = new Dialog(context);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog_trade_choose_pic);

							ImageView camera_btn = (ImageView) dialog
									.findViewById(R.id.imgViewChoosePic1);
							camera_btn
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View arg0) {

											Intent camera = new Intent(
													MediaStore.ACTION_IMAGE_CAPTURE);

											// This name and absPath are only prepared here;
											// uploadPic builds a fresh timestamped name when the
											// capture returns and writes the file itself.
											fileName = "MuncipalCorp_"
													+ System
															.currentTimeMillis()
													+ ".jpg";
											File dir = new File(path);
											if (!dir.exists())
												dir.mkdir();

											File file = new File(path, fileName);
											absPath = file.getAbsolutePath();
											// No output extra is passed, so the camera returns
											// just the small bitmap in the data extra that
											// uploadPic reads.
											startActivityForResult(camera,
													CAMERA_REQUEST);
											dialog.dismiss();
										}
									});

							ImageView browse_btn = (ImageView) dialog
									.findViewById(R.id.imgViewBrowsePic1);
							browse_btn
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View arg0) {

											Intent intent = new Intent();
											intent.setType("image/*");
											intent.setAction(Intent.ACTION_GET_CONTENT);

											// As with the camera option, browseImage recomputes
											// fileName2 and absPath2 when the pick returns.
											fileName2 = "MuncipalCorp_2"
													+ System
															.currentTimeMillis()
													+ ".jpg";
											File dir = new File(path2);
											if (!dir.exists())
												dir.mkdir();

											File file2 = new File(path2,
													fileName2);
											absPath2 = file2.getAbsolutePath();
											startActivityForResult(Intent
													.createChooser(intent,
															"Select Picture"),
													SELECT_PICTURE1);
											dialog.dismiss();

										}
									});

							dialog.show();

						}
					});

			btnSubmitForm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {

						// Validates the details carried in from the previous screen, not anything
						// typed here; Contact must then be exactly 10 characters long.
						if (Name.length() == 0 || Contact.length() == 0
								|| Address.length() == 0
								|| Father.length() == 0
								|| Trade.length() == 0 || Year.length() == 0
								|| gumasta_no.length() == 0
								|| tradeFee.length() == 0) {
							Toast.makeText(TradeFormPayment.this,
									"Fields are empty", Toast.LENGTH_SHORT)
									.show();
						} else if (Contact.length() > 10
								|| Contact.length() < 10) {
							Toast.makeText(TradeFormPayment.this,
									"Enter only 10 digit number",
									Toast.LENGTH_SHORT).show();
						} else {

							// The payment image is required before the document photos are
							// checked; with its single entry, pairs[0] is the recorded path.
							if (arrPathPay.size() > 0) {

								Set keys = arrPathPay.entrySet();

								// Obtain an array of the Map.Entry values
								Object[] pairs = new Object[keys.size()];

								Iterator it = keys.iterator();

								int track_phterr = 0;
								while (it.hasNext()) {

									Map.Entry entry = (Map.Entry) it.next();

									Object value = entry.getValue();

									pairs[track_phterr] = value;

									track_phterr++;

								}

								if (pairs[0] == null) {
									Toast.makeText(TradeFormPayment.this,
											"तस्वीर लें", Toast.LENGTH_SHORT)
											.show();
									return;
								}

								payImgfile1 = new File(pairs[0].toString());

							} else {
								Toast.makeText(TradeFormPayment.this,
										"तस्वीर लें", Toast.LENGTH_SHORT)
										.show();
								return;
							}

							int count_ims = arrPath.size();

							// document photos are stored under keys 11, 12, ...
							int track_Ims = 10;

							if (count_ims > 0) {

								String files_cams1[] = new String[count_ims];
								// Slot i takes key 11 + i. For example, with seven entries at keys
								// 11 to 17 every slot fills, but if key 13 is absent slot 2 stays
								// null and the checks below stop the submission.
								for (int i = 0; i < files_cams1.length; i++) {

									track_Ims = track_Ims + 1;

									if (arrPath.containsKey(track_Ims)) {
										files_cams1[i] = arrPath
												.get(track_Ims);

										Log.d("TradeFormPayment", " track --->"
												+ track_Ims);
									}

								}

								for (int i = 0; i < files_cams1.length; i++) {
								}

								// Slots 0 through 6 are required in order, and the first missing
								// one shows the prompt and returns without submitting.
								if (files_cams1[0] == null) {
									Toast.makeText(TradeFormPayment.this,
											"तस्वीर लें", Toast.LENGTH_SHORT)
											.show();
									return;
								}

								file1 = new File(files_cams1[0]);

								if (files_cams1[1] == null) {
									Toast.makeText(TradeFormPayment.this,
											"तस्वीर लें", Toast.LENGTH_SHORT)
											.show();
									return;
								}

								file2 = new File(files_cams1[1]);

								if (files_cams1[2] == null) {
									Toast.makeText(TradeFormPayment.this,
											"तस्वीर लें", Toast.LENGTH_SHORT)
											.show();
									return;
								}

								file3 = new File(files_cams1[2]);

								if (files_cams1[3] == null) {
									Toast.makeText(TradeFormPayment.this,
											"तस्वीर लें", Toast.LENGTH_SHORT)
											.show();
									return;
								}

								file4 = new File(files_cams1[3]);

								if (files_cams1[4] == null) {
									Toast.makeText(TradeFormPayment.this,
											"तस्वीर लें", Toast.LENGTH_SHORT)
											.show();
									return;
								}

								file5 = new File(files_cams1[4]);

								if (files_cams1[5] == null) {
									Toast.makeText(TradeFormPayment.this,
											"तस्वीर लें", Toast.LENGTH_SHORT)
											.show();
									return;
								}

								file6 = new File(files_cams1[5]);

								if (files_cams1[6] == null) {
									Toast.makeText(TradeFormPayment.this,
											"तस्वीर लें", Toast.LENGTH_SHORT)
											.show();
									return;
								}

								file7 = new File(files_cams1[6]);

								// The network check comes only after all images are in place, so
								// an offline user sees image prompts first.
								if (check_net.isConnectingToInternet() == false) {
									Toast.makeText(TradeFormPayment.this,
											"No Internet Connection Available.",
											Toast.LENGTH_SHORT).show();

								} else {
									if (file1 != null && file2 != null
											&& file3 != null && file4 != null
											&& file5 != null && file6 != null
											&& file7 != null) {
										// Arguments are passed in the order the
										// TradeForm_Webservice constructor takes them: details,
										// fee, seven document files, the payment file, then Year,
										// LType, gumasta_no and reg_id.
										new TradeForm_Webservice(
												TradeFormPayment.this, Name,
												Contact, Address, Father,
												Trade, tradeFee, file1, file2,
												file3, file4, file5, file6,
												file7, payImgfile1, Year,
												LType, gumasta_no,
												reg_id).execute();
									} else
										Toast.makeText(TradeFormPayment.this,
												"तस्वीर लें", Toast.LENGTH_SHORT)
												.show();
								}
							}

							else {
								Toast.makeText(TradeFormPayment.this,
										"तस्वीर लें", Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						// Any exception during validation or submission, including a null detail
						// field, ends as a short toast carrying the exception text.
						Toast.makeText(
								TradeFormPayment.this,
								"Error --->" + e, Toast.LENGTH_SHORT).show();
					}
				}
			});
		} catch (Exception e) {
			// Setup exceptions are printed and not rethrown, so the activity stays open.
			e.printStackTrace();

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or capture is ignored, so any earlier image stays in place.
		if (resultCode == RESULT_OK && data != null) {

			// SELECT_PICTURE1 is below CAMERA_REQUEST and goes to the gallery path. CAMERA_REQUEST
			// and higher go to the camera path.
			if (requestCode < CAMERA_REQUEST) {
				try {
					browseImage(data, requestCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {

				uploadPic(data, requestCode);
			}
		}
	}

	private void uploadPic(Intent data, final int requestCode) {

		// The camera returns its small preview bitmap under the data extra; that bitmap is what
		// gets saved, at JPEG quality 90.
		Bitmap photo = (Bitmap) data.getExtras().get("data");

		fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg";
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdir();
		}

		File file = new File(path, fileName);

		absPath = file.getAbsolutePath();

		// The path is passed to savePref before the file is written, so it is stored even if the
		// write below fails.
		new SessionManager().savePref(TradeFormPayment.this, absPath);

		filePath = file.getAbsolutePath();

		try {

			FileOutputStream fos = new FileOutputStream(file);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			photo.compress(Bitmap.CompressFormat.JPEG, 90, baos);
			byte[] fileOutPutSize1 = baos.toByteArray();
			fos.write(fileOutPutSize1);
			fos.close();
			Log.v("ImagePath", "path is " + absPath);

			// Only CAMERA_REQUEST records the image, under its own key, replacing any earlier
			// payment image.
			if (requestCode == CAMERA_REQUEST) {
				imgViewPayTrade.setVisibility(View.VISIBLE);
				imgViewPayTrade.setImageBitmap(photo);
				arrPathPay.put(requestCode, absPath);
			}

		} catch (Exception e) {
			// A failed write leaves arrPathPay unchanged, because the put above runs only after
			// the stream closes.
			e.printStackTrace();
			Toast.makeText(TradeFormPayment.this, "Error --->" + e,
					Toast.LENGTH_SHORT).show();
		}
	}

	/* get the path from the selected image */
	public String getPath(Uri uri) {
		// Resolves a content URI to a file path through the MediaStore DATA column, falling back
		// to uri.getPath() when the query throws, returns no cursor, lacks the column or has no
		// rows.
		if (uri == null) {
			return null;
		}

		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = null;
		try {
			// managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
			cursor = managedQuery(uri, projection, null, null, null);
		} catch (RuntimeException e) {
			Log.w("TradeFormPayment", "query failed " + e);
		}

		if (cursor != null) {

			int column_index = cursor
					.getColumnIndex(MediaStore.Images.Media.DATA);
			if (column_index >= 0 && cursor.moveToFirst()) {
				return cursor.getString(column_index);
			}
		}
		return uri.getPath();
	}

	static String absPath2;
	private String fileName;

	/**
	 * Decodes the picked image, re-encodes it as JPEG quality 90 into path2, and accepts it as the
	 * payment image only if the encoded size is at most 300000 bytes.
	 */
	private void browseImage(Intent data, final int requestCode) {

		Uri selectedImageUri = data.getData();

		// MEDIA GALLERY
		selectedImagePath = getPath(selectedImageUri);

		// Decoding the resolved path first and then the content stream covers both file-backed and
		// stream-only providers.
		Bitmap bm = BitmapFactory.decodeFile(selectedImagePath);
		if (bm == null && selectedImageUri != null) {
			try {
				InputStream in = getContentResolver().openInputStream(
						selectedImageUri);
				try {
					bm = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		fileName2 = "MuncipalCorp_2" + System.currentTimeMillis() + ".jpg";

		File dir = new File(path2);
		if (!dir.exists()) {
			dir.mkdir();
		}

		File file = new File(path2, fileName2);

		absPath2 = file.getAbsolutePath();

		new SessionManager().savePref(TradeFormPayment.this, absPath2);

		filePath2 = file.getAbsolutePath();

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
			byte[] fileOutPutSize = baos.toByteArray();
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(fileOutPutSize);
			fos.close();
			// The size limit is measured on the re-encoded bytes, not on the original picked file.
			int lt = fileOutPutSize.length;

			if (requestCode == SELECT_PICTURE1) {
				// For example, 450000 bytes shows the warning dialog and keeps the previous
				// payment image, while 200000 bytes is shown and recorded; the written file stays
				// on disk either way.
				if (lt > 300000) {

					final CharSequence[] items = { "Ok" };
					AlertDialog.Builder builder = new AlertDialog.Builder(
							TradeFormPayment.this);
					// The dialog title embeds the byte count lt between two fixed text parts.
					builder.setTitle("\u092b\u093e\u0907\u0932 \u0938\u093e\u0907\u091c " + lt
							+ " \u0939\u0948 \u0915\u0943\u092a\u092f\u093e \u091b\u094b\u091f\u0940 \u0938\u093e\u0907\u091c \u0915\u0940 \u0924\u0938\u094d\u0935\u0940\u0930 \u091a\u0941\u0928\u0947\u0902!");
					builder.setSingleChoiceItems(items, -1,
							new DialogInterface.OnClickListener() {

								public void onClick(
										DialogInterface dialog,
										int item) {

									// levelDialog is the field assigned just below, before the
									// dialog is shown, so it is set by the time the user taps Ok.
									levelDialog.dismiss();

								}
							});
					levelDialog = builder.create();
					levelDialog.show();
				} else {

					imgViewPayTrade.setVisibility(View.VISIBLE);
					imgViewPayTrade.setImageBitmap(bm);
					// Stored under CAMERA_REQUEST, the same key uploadPic uses, so the submit
					// check sees one payment image whichever way it was chosen.
					arrPathPay.put(CAMERA_REQUEST, absPath2);
				}

			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
