/*
 * Shows a hall rental summary and submits the booking with a payment photo. onCreate reads the
 * applicant's form values and the hall name and charges from the "UserData" preferences. It takes
 * the colon-separated booked days from the "dmy" intent extra and lists each day with the hall
 * charge. Tapping the payment image opens the camera, and onActivityResult saves the returned
 * thumbnail as a JPEG and keeps its path in absPath. The deposit button checks the loaded values,
 * absPath and connectivity, then hands everything to CommunityForm_Webservice.
 */
package com.bravator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.data.SessionManager;
import durg.utilities.ImageLoader;
import durg.webservices.CommunityForm_Webservice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class HallRent extends Activity {

	Context context;

	private TextView date;
	private TextView day;
	private CharSequence weekDay;
	private TextView HallApplicantNameValue;
	private TextView HallAddressValue;
	private TextView HallTypeValue;

	private Button btnDeposit;

	private String name;
	private String address;
	private String contact;
	private String reason;

	String picturePath = Environment.getExternalStorageDirectory().getPath();

	Uri cameraImagePath;
	Bitmap imageBitmap;
	private String dmy;

	private TextView tvHName;
	private TextView tvHCharge;
	private TextView tvDayCharge;

	private ArrayList<String> lsDate;

	private int dayCharge, hallCharges;
	private String hallName;

	ImageLoader imgloader;

	private CheckNet check_net;
	private ImageView payImg;
	private static final int CAMERA_REQUEST = 11;
	/** The deposit button requires the photo path to be non-null before submitting. */
	String absPath;
	/**
	 * Directory under the external storage root, ending in a separator so a file name can be
	 * appended; onActivityResult creates it if absent and writes each photo into it.
	 */
	String path = Environment.getExternalStorageDirectory() + File.separator
			+ "MuncipalCor" + File.separator;

	private String fileName;
	Bitmap image;
	Bitmap photo;
	File file;
	String afterimageurl, beforeimageurl;
	private StableArrayAdapter dateAdapter;
	String filePath = null;
	private boolean flag;

	/**
	 * Collects one entry per booked day, made of the day, tabs, the charge and a comma, while
	 * onCreate runs.
	 */
	private String join = "";

	private String tag = "Hall Rent";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hall_rent);
		context = this;
		imgloader = new ImageLoader(context);
		check_net = new CheckNet(context);

		day = (TextView) findViewById(R.id.day);
		date = (TextView) findViewById(R.id.mdate);

		Calendar calendar = Calendar.getInstance();
		int dayNo = calendar.get(Calendar.DAY_OF_WEEK);

		// DAY_OF_WEEK returns one of the seven Calendar constants, so exactly one branch sets
		// weekDay; the names are fixed English words, not taken from the locale.
		if (Calendar.MONDAY == dayNo) {
			weekDay = "Monday";
		} else if (Calendar.TUESDAY == dayNo) {
			weekDay = "Tuesday";
		} else if (Calendar.WEDNESDAY == dayNo) {
			weekDay = "Wednesday";
		} else if (Calendar.THURSDAY == dayNo) {
			weekDay = "Thursday";
		} else if (Calendar.FRIDAY == dayNo) {
			weekDay = "Friday";
		} else if (Calendar.SATURDAY == dayNo) {
			weekDay = "Saturday";
		} else if (Calendar.SUNDAY == dayNo) {
			weekDay = "Sunday";
		}

		day.setText(weekDay);

		System.out.println("Current time => " + calendar.getTime());

		// Uses a twelve-hour clock with the AM/PM marker after a colon, for example 03:07:PM,
		// after the day, short month name and year.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
		String formattedDate = df.format(calendar.getTime());
		date.setText(formattedDate);

		// Missing keys give empty strings and 0 charges; the values are read only here, so the
		// deposit checks use what was stored when the screen opened.
		SharedPreferences shrdPrfs = context.getSharedPreferences("UserData",
				Context.MODE_PRIVATE);

		hallName = shrdPrfs.getString("hallName", "");
		hallCharges = shrdPrfs.getInt("hallCharges", 0);
		dayCharge = shrdPrfs.getInt("dayCharge", 0);

		Log.d(tag, "hallName--> " + hallName + " hallCharges--> "
				+ hallCharges + " dayCharge-->" + dayCharge);

		name = shrdPrfs.getString("frm_name", "");
		contact = shrdPrfs.getString("frm_contact", "");
		address = shrdPrfs.getString("frm_address", "");
		reason = shrdPrfs.getString("frm_reason", "");

		Log.d(tag, "Form Reg Name--> " + name + " contact--> " + contact
				+ " reason-->" + reason + " address--->" + address);

		ListView listview = (ListView) findViewById(R.id.CHlistview);
		HallApplicantNameValue = (TextView) findViewById(R.id.HallApplicantNameValue);
		HallAddressValue = (TextView) findViewById(R.id.HallAddressValue);
		HallTypeValue = (TextView) findViewById(R.id.HallTypeValue);
		tvHName = (TextView) findViewById(R.id.HallNameValue);
		tvHCharge = (TextView) findViewById(R.id.Hall_tvHCharge);
		tvDayCharge = (TextView) findViewById(R.id.Hall_tvDayCharge);
		payImg = (ImageView) findViewById(R.id.payImg);
		btnDeposit = (Button) findViewById(R.id.btnDeposit);

		HallApplicantNameValue.setText(name);
		HallAddressValue.setText(address);
		HallTypeValue.setText(reason);
		tvHName.setText(hallName);
		tvDayCharge.setText("" + dayCharge);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			dmy = extras.getString("dmy");
		}

		// With dmy "a:b" and hallCharges 500, join becomes "a", nine tabs, "500," then "b", nine
		// tabs, "500,"; splitting on commas gives two rows, because String.split drops the
		// trailing empty piece. A day containing a comma would become two rows.
		for (String value : dmy.split(":")) {
			join += value + "\t\t\t\t\t\t\t\t\t" + hallCharges + ",";
		}

		String[] listArray = join.split(",");
		lsDate = new ArrayList<String>();

		for (int i = 0; i < listArray.length; i++) {
			lsDate.add(listArray[i]);
		}

		// The anonymous subclass only makes the default text view blue at size 14; row ids still
		// come from StableArrayAdapter.
		dateAdapter = new StableArrayAdapter(context,
				android.R.layout.simple_list_item_1, lsDate) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView textView = (TextView) view
						.findViewById(android.R.id.text1);

				textView.setTextColor(Color.BLUE);
				textView.setTextSize(14);

				return view;
			}
		};

		listview.setAdapter(dateAdapter);

		listview.setOnTouchListener(new View.OnTouchListener() {
			// Setting on Touch Listener for handling the touch inside
			// ScrollView
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Disallow the touch request for parent scroll on touch of
				// child view
				v.getParent().requestDisallowInterceptTouchEvent(true);
				// Returning false leaves the event unconsumed, so the ListView still scrolls
				// itself.
				return false;
			}
		});

		payImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// This name is replaced in onActivityResult, which builds its own timestamped name
				// when it writes the file; mkdir creates only the last directory level.
				fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg";
				File filepath = new File(path);

				if (!filepath.exists()) {
					filepath.mkdir();
				}
				// No EXTRA_OUTPUT is set, so the camera writes no file.
				// onActivityResult writes the file and then sets absPath.
				startActivityForResult(intent, CAMERA_REQUEST);

			}
		});

		btnDeposit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Checks run in order: an empty preference value, a contact whose length is
					// not exactly 10 characters (only the length is tested), an empty day list,
					// then the photo and connectivity. The first failing check shows its toast and
					// nothing is sent.
					if (name.length() == 0 || contact.length() == 0
							|| address.length() == 0 || reason.length() == 0
							|| hallName.length() == 0) {
						Toast.makeText(HallRent.this, "Fields are empty",
								Toast.LENGTH_SHORT).show();

						

					} else if (contact.length() > 10 || contact.length() < 10) {
						Toast.makeText(HallRent.this,
								"Enter only 10 digit number", Toast.LENGTH_SHORT).show();

					} else if (dmy.length()==0){
					
						Toast.makeText(HallRent.this,
								"Please check availability of hall", Toast.LENGTH_SHORT).show();
					
						
					}else {
						// absPath is null until a photo path has been chosen on this screen.
						if (absPath != null) {

							file = new File(absPath);

							if (!check_net.isConnectingToInternet()) {
								Toast.makeText(HallRent.this,
										"No Internet Connection Available.",
										Toast.LENGTH_SHORT).show();
							} else {
								if (file != null) {

									// The form values, both charges, the saved photo file and the
									// raw colon-separated day string go to the web service, and
									// execute() starts it.
									new CommunityForm_Webservice(HallRent.this,
											name, contact, address, reason,
											hallName, hallCharges, dayCharge,
											file, dmy).execute();

								}

							}

						} else {

							Toast.makeText(HallRent.this, "\u0924\u0938\u094d\u0935\u0940\u0930 \u0932\u0947\u0902",
									Toast.LENGTH_SHORT).show();
						}
					}
				} catch (Exception e) {
					// Any exception during the checks or while starting the request shows the same
					// toast as the missing-photo branch.
					Toast.makeText(HallRent.this, "\u0924\u0938\u094d\u0935\u0940\u0930 \u0932\u0947\u0902", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

	}

	@Override
	public void onBackPressed() {

		android.util.Log.v("OnbackPresed", "12-05");
		// Back always opens CommunityHallRentalTips and finishes this screen, so it is not left on
		// the back stack.
		Intent i = new Intent(HallRent.this, CommunityHallRentalTips.class);
		startActivity(i);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any successful result that carries data is handled, whatever the request code; the
		// "data" extra is the camera's thumbnail bitmap.
		if (resultCode == RESULT_OK && data != null) {
			Bitmap photo = (Bitmap) data.getExtras().get("data");
			fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg";
			File filepath = new File(path);

			if (!filepath.exists()) {
				filepath.mkdir();
			}
			File file = new File(path, fileName);

			filePath = file.getAbsolutePath();

			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				ByteArrayOutputStream bos = new ByteArrayOutputStream();

				// The bitmap is encoded as JPEG at quality 70 in memory first, then written to the
				// file in one call.
				photo.compress(Bitmap.CompressFormat.JPEG, 70, bos);

				fos.write(bos.toByteArray());
				fos.close();

				// absPath is set only after the write succeeds, so a failed write leaves the
				// earlier path, or null, for the deposit button.
				absPath = file.getAbsolutePath();
				SessionManager session = new SessionManager();
				session.savePref(HallRent.this, absPath);

				android.util.Log.v("ImagePath", "path is " + absPath);
				payImg.setImageBitmap(photo);
			} catch (Exception e1) {

				e1.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			}
		}
	}

	// Adapter with stable ids for the booked dates list
	private class StableArrayAdapter extends ArrayAdapter<String> {

		/**
		 * Maps each row string to its index; duplicate strings keep the index of their last
		 * occurrence, so identical rows report the same id.
		 */
		HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();

		public StableArrayAdapter(Context context, int textViewResourceId,
				List<String> objects) {
			super(context, textViewResourceId, objects);

			for (int i = 0; i < objects.size(); ++i) {
				mIdMap.put(objects.get(i), i);
			}
		}

		@Override
		public long getItemId(int position) {
			// The id is found by the row's text, not by its position.
			String item = getItem(position);
			return mIdMap.get(item);
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

	}

}
