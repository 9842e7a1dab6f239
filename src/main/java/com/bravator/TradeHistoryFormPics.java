/*
 * Collects the photos for a trade application, either filling empty slots for a new form or
 * reloading a saved record's pictures so they can be replaced. onCreate reads the form values and
 * an optional comma-separated picture list from the launching intent. When both that list and a
 * registration id are present, it starts LoadImg_Webservice, whose PicPathListener puts the
 * fetched bitmaps into the slot views and their paths into arrPath. Each slot's dialog starts a
 * camera or gallery activity under a slot-specific request code. onActivityResult sends the result
 * to uploadPic or browseImage, which save a JPEG copy, show it and record its path in arrPath
 * under the slot's camera code. The submit button then reads arrPath and either builds the files
 * for TradeForm_Webservice or passes the map on to TradeFormPayment.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import durg.Adapter.CustomGridViewAdapter;
import durg.data.CheckNet;
import durg.data.ImageBean;
import durg.data.Item;
import durg.data.SessionManager;
import durg.utilities.ImageLoader;
import durg.webservices.LoadImg_Webservice;
import durg.webservices.TradeForm_Webservice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * An activity whose whole state is the slot map arrPath plus the form strings from the intent. The
 * picture views, the result handlers and both submit paths all read or write that one map, so a
 * slot counts as filled exactly when its key is present in arrPath.
 */
public class TradeHistoryFormPics extends Activity {

	/**
	 * Gallery request codes, one per slot, in the same slot order as the camera codes below.
	 * browseImage maps SELECT_PICTUREn to CAMERA_REQUESTn, so a gallery pick and a camera shot for
	 * the same slot land on the same arrPath key.
	 */
	private static final int SELECT_PICTURE1 = 1;
	private static final int SELECT_PICTURE2 = 2;
	private static final int SELECT_PICTURE3 = 3;
	private static final int SELECT_PICTURE4 = 4;
	private static final int SELECT_PICTURE5 = 5;
	private static final int SELECT_PICTURE6 = 6;
	private static final int SELECT_PICTURE7 = 7;
	private static final int SELECT_PICTURE8 = 8;
	/**
	 * Camera request codes for the eight slots. The values 11 to 18 are also the arrPath keys for
	 * every slot, however the picture arrived. PicPathListener expects the server's pictures under
	 * these same keys.
	 */
	private static final int CAMERA_REQUEST1 = 11;
	private static final int CAMERA_REQUEST2 = 12;
	private static final int CAMERA_REQUEST3 = 13;
	private static final int CAMERA_REQUEST4 = 14;
	private static final int CAMERA_REQUEST5 = 15;
	private static final int CAMERA_REQUEST6 = 16;
	private static final int CAMERA_REQUEST7 = 17;
	private static final int CAMERA_REQUEST8 = 18;

	private Button btnSubmitForm;

	private ImageView imgViewBrowse1, imgViewBrowse2, imgViewBrowse3,
			imgViewBrowse4, imgViewBrowse5, imgViewBrowse6, imgViewBrowse7;
	/**
	 * Seven of the slot views, looked up once in onCreate. The eighth slot, imgView_ImgPayment1,
	 * has no field and is looked up by id each time it is set.
	 */
	private ImageView imgViewLeftTop, imgViewRightTop, imgViewLeftBottom,
			imgViewRightBottom, imgViewMid, imgViewTaxProp,imgViewElectBill;

	Context context;
	TradeHistoryFormPics tfnObj;

	/**
	 * Form values copied from the launching intent's extras; all of them stay null when the intent
	 * carries no extras. A non-empty trade_pic_list together with a non-empty reg_id switches the
	 * screen into edit mode, both in onCreate and on submit.
	 */
	private String Name, Contact, Address, Father, Trade, Year, LType,
			gumasta_no, tradeFee, reg_id, trade_pic_list;
	private String selectedImagePath;


	/**
	 * Files rebuilt from arrPath on each submit. updateTardePicToDB fills all eight, while
	 * callPaymentMethod fills only file1 to file7.
	 */
	private File file1, file2, file3, file4, file5;
	protected File file6, file7;
	private File file8;
	String fileName;
	String fileName2;
	/**
	 * Static, so every instance of the activity shares the latest camera path and gallery path.
	 * The click handlers set them, and uploadPic and browseImage set them again with a fresh
	 * timestamp before writing, so the path stored in arrPath is the one set in the result
	 * handler.
	 */
	static String absPath;
	static String absPath2;
	/**
	 * Directories on external storage for camera copies (path) and gallery copies (path2). They
	 * are created with mkdir, which makes only the last level, whenever a handler finds them
	 * missing.
	 */
	String path = Environment.getExternalStorageDirectory() + File.separator
			+ "MuncipalCor" + File.separator;
	String path2 = Environment.getExternalStorageDirectory() + File.separator
			+ "MuncipalCor_2" + File.separator;
	String filePath = null;
	String filePath2 = null;
	Uri cameraImagePath;

	protected String tradeName, roleValue2, roleValue3;
	protected int tradeCharges;
	Button search_btn, btnShowAttendance;
	RelativeLayout l2_attendance, ll_encroachment, layout11, layout22, layout33;
	/**
	 * Holds the most recent file-size warning so that its item listener, an anonymous class that
	 * cannot see the local builder result, can dismiss it. Each new warning overwrites the field.
	 */
	AlertDialog levelDialog;
	AsyncTask<Void, Void, Void> asyncT;
	TextView date, day;
	static int idx;
	String weekDay = "";
	String adminusername, checkuser, password;
	public static String role;
	ArrayList<Item> gridArray = new ArrayList<Item>();
	String cate1_open, cate2_open, cate3_open, cate4_open, cate5_open;
	String[] trade_pic_list_arr;
	/**
	 * View ids of the eight slots, in the order of keys 11 to 18. PicPathListener walks this array
	 * and those keys side by side, so a slot added here must keep the same position as its camera
	 * code.
	 */
	int imgArr[] = { R.id.imgViewLeftTop, R.id.imgViewRightTop,
			R.id.imgViewLeftBottom, R.id.imgViewRightBottom, R.id.imgViewMid,
			R.id.imgViewTaxProp, R.id.imgViewPayTrade,R.id.imgView_ImgPayment1 };
	GridView gridView;
	CustomGridViewAdapter customGridAdapter;
	/**
	 * Maps each slot's key (11 to 18) to the absolute path of its current picture. As a
	 * LinkedHashMap it keeps the order in which keys were first inserted, and putting an existing
	 * key replaces the path without moving the key. callPaymentMethod depends on that order, and
	 * the whole map is sent on to TradeFormPayment as an extra.
	 */
	LinkedHashMap<Integer, String> arrPath = new LinkedHashMap<Integer, String>();
	private File file;
	/**
	 * Set only by PicPathListener when LoadImg_Webservice reports back; bmpPathList holds the
	 * fetched bitmap and path for each slot key.
	 */
	public HashMap<String, String> resArrPath;
	public LinkedHashMap<Integer, ImageBean> bmpPathList;
	ImageLoader imageLoader;

	CheckNet check_net;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {

			super.onCreate(savedInstanceState);
			setContentView(R.layout.trade_history_form_pics);

			context = TradeHistoryFormPics.this;
			check_net = new CheckNet(TradeHistoryFormPics.this);
			tfnObj = TradeHistoryFormPics.this;

			btnSubmitForm = (Button) findViewById(R.id.btnSubmit);

			imgViewLeftTop = (ImageView) findViewById(R.id.imgViewLeftTop);
			imgViewRightTop = (ImageView) findViewById(R.id.imgViewRightTop);
			imgViewLeftBottom = (ImageView) findViewById(R.id.imgViewLeftBottom);
			imgViewRightBottom = (ImageView) findViewById(R.id.imgViewRightBottom);
			imgViewMid = (ImageView) findViewById(R.id.imgViewMid);
			imgViewTaxProp = (ImageView) findViewById(R.id.imgViewTaxProp);
			imgViewElectBill = (ImageView) findViewById(R.id.imgViewPayTrade);

			day = (TextView) findViewById(R.id.day);
			date = (TextView) findViewById(R.id.mdate);

			// DAY_OF_WEEK is always one of the seven Calendar constants, so exactly one branch
			// below sets weekDay.
			Calendar weekDate = Calendar.getInstance();
			int ww = weekDate.get(Calendar.DAY_OF_WEEK);
			if (Calendar.MONDAY == ww)
				weekDay = "Monday";
			else if (Calendar.TUESDAY == ww)
				weekDay = "Tuesday";
			else if (Calendar.WEDNESDAY == ww)
				weekDay = "Wednesday";
			else if (Calendar.THURSDAY == ww)
				weekDay = "Thursday";
			else if (Calendar.FRIDAY == ww)
				weekDay = "Friday";
			else if (Calendar.SATURDAY == ww)
				weekDay = "Saturday";
			else if (Calendar.SUNDAY == ww)
				weekDay = "Sunday";
			day.setText(weekDay);
			System.out.println("Current time => " + weekDate.getTime());
			// Two-digit day, short month name, four-digit year, then a 12-hour hour, minutes and
			// the AM/PM marker, with a colon before the marker; the month name and marker follow
			// the default locale.
			SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
			String formattedDate = df.format(weekDate.getTime());
			date.setText(formattedDate);

			// Every value below is read as a String. A missing key yields null, which later
			// length() calls turn into a NullPointerException.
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
				Log.d("TradeFormNext", "Name " + Name + " " + Contact + " " + Address + " " + Father + " " + Trade
						+ " "+ Year + " "+ LType + " "+ gumasta_no + " "+ tradeFee );

				trade_pic_list = extras.getString("trade_pic_list");
				reg_id = extras.getString("reg_id");
			}

			// Edit mode needs both strings to be non-empty. If either is null, as when the intent
			// carries no extras, length() throws and the catch at the end of onCreate shows the
			// exception in a toast before any click listener is set.
			if (trade_pic_list.length() != 0 && reg_id.length() != 0) {

				findViewById(R.id.imgView_ImgPayment1Clk).setVisibility(View.VISIBLE);
				findViewById(R.id.linr_ImgPayment).setVisibility(View.VISIBLE);
				
				imageLoader = new ImageLoader(context);
				// split drops trailing empty strings, so for example "a.jpg,b.jpg," gives two
				// entries and two request pairs.
				trade_pic_list_arr = trade_pic_list.split(",");
				findViewById(R.id.imgViewLeftTop)
						.setVisibility(View.VISIBLE);
				findViewById(R.id.imgViewRightTop).setVisibility(
						View.VISIBLE);
				findViewById(R.id.imgViewLeftBottom).setVisibility(
						View.VISIBLE);
				findViewById(R.id.imgViewRightBottom).setVisibility(
						View.VISIBLE);
				findViewById(R.id.imgViewMid)
						.setVisibility(View.VISIBLE);
				findViewById(R.id.imgViewTaxProp).setVisibility(
						View.VISIBLE);
				findViewById(R.id.imgViewPayTrade).setVisibility(
						View.VISIBLE);
				findViewById(R.id.imgView_ImgPayment1).setVisibility(View.VISIBLE);
				

				// each entry is "<picture path>,<1-based position>"
				String[] picArr = new String[trade_pic_list_arr.length];
				
				// limit gives each picture its 1-based position. For "a.jpg,b.jpg" the array
				// becomes {"a.jpg,1", "b.jpg,2"}; the position is what lets the result line up
				// with a slot.
				int limit = 0;
				for (int i = 0; i < trade_pic_list_arr.length; i++) {
					picArr[i] = trade_pic_list_arr[i] + ","
							+ (++limit);
				}
				
				// The listener is an inner class, so the service's results write straight into
				// this activity's fields, arrPath among them.
				new LoadImg_Webservice(context, new PicPathListener())
						.execute(picArr);

				// Every slot gets the same two-choice dialog. The camera icon (imgViewChoosePic1)
				// and the gallery icon (imgViewBrowsePic1) differ between slots only in the
				// request code they pass, and that code is all onActivityResult has to tell the
				// slots apart.
				findViewById(R.id.imgViewLeftTopClk).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {

								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_trade_choose_pic);

								ImageView img1 = (ImageView) dialog.findViewById(R.id.imgViewChoosePic1);
								img1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										// No output file is attached to the capture intent, so the
										// camera returns only a small bitmap in the "data" extra,
										// which uploadPic reads. The file name and path built
										// below are replaced in uploadPic before anything is
										// written.
										Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
										fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg";
										File file = new File(path);

										if (!file.exists()) {
											file.mkdir();
										}

										File f = new File(path, fileName);
										absPath = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(cameraIntent,	CAMERA_REQUEST1);

										dialog.dismiss();
									}
								});

								ImageView img2 = (ImageView) dialog.findViewById(R.id.imgViewBrowsePic1);
								img2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent intentBrowse = new Intent();
										intentBrowse.setType("image/*");
										intentBrowse.setAction(Intent.ACTION_GET_CONTENT);
										fileName2 = "MuncipalCorp_2" + System.currentTimeMillis() + ".jpg";
										File file = new File(path2);

										if (!file.exists()) {
											file.mkdir();
										}

										File f = new File(path2, fileName2);
										absPath2 = f.getAbsolutePath(); // getting absolute path
										// SELECT_PICTURE1 comes back to browseImage, which stores
										// the result under key 11, the same key a camera shot for
										// this slot uses.
										startActivityForResult(Intent.createChooser(intentBrowse, "Select Picture"),SELECT_PICTURE1);

										dialog.dismiss();
									}
								});
								dialog.show();
							}
						});

				findViewById(R.id.imgViewRightTopClk).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {

								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_trade_choose_pic);

								ImageView img1 = (ImageView) dialog
										.findViewById(R.id.imgViewChoosePic1);
								img1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent cameraIntent = new Intent(
												android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
										fileName = "MuncipalCorp_"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path, fileName);
										absPath = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(cameraIntent,CAMERA_REQUEST2);

										dialog.dismiss();
									}
								});

								ImageView img2 = (ImageView) dialog
										.findViewById(R.id.imgViewBrowsePic1);
								img2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent intentBrowse = new Intent();
										intentBrowse.setType("image/*");
										intentBrowse
												.setAction(Intent.ACTION_GET_CONTENT);
										fileName2 = "MuncipalCorp_2"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path2);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path2, fileName2);
										absPath2 = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(Intent
												.createChooser(intentBrowse,
														"Select Picture"),
												SELECT_PICTURE2);

										dialog.dismiss();
									}
								});
								dialog.show();
							}
						});

				findViewById(R.id.imgViewLeftBottomClk).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {

								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_trade_choose_pic);

								ImageView img1 = (ImageView) dialog
										.findViewById(R.id.imgViewChoosePic1);
								img1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent cameraIntent = new Intent(
												android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
										fileName = "MuncipalCorp_"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path, fileName);
										absPath = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(cameraIntent,
												CAMERA_REQUEST3);

										dialog.dismiss();
									}
								});

								ImageView img2 = (ImageView) dialog
										.findViewById(R.id.imgViewBrowsePic1);
								img2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent intentBrowse = new Intent();
										intentBrowse.setType("image/*");
										intentBrowse
												.setAction(Intent.ACTION_GET_CONTENT);
										fileName2 = "MuncipalCorp_2"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path2);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path2, fileName2);
										absPath2 = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(Intent
												.createChooser(intentBrowse,
														"Select Picture"),
												SELECT_PICTURE3);

										dialog.dismiss();
									}
								});
								dialog.show();
							}
						});

				findViewById(R.id.imgViewRightBottomClk).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {

								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_trade_choose_pic);

								ImageView img1 = (ImageView) dialog.findViewById(R.id.imgViewChoosePic1);
								img1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent cameraIntent = new Intent(
												android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
										fileName = "MuncipalCorp_"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path, fileName);
										absPath = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(cameraIntent,
												CAMERA_REQUEST4);

										dialog.dismiss();
									}
								});

								ImageView img2 = (ImageView) dialog
										.findViewById(R.id.imgViewBrowsePic1);
								img2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent intentBrowse = new Intent();
										intentBrowse.setType("image/*");
										intentBrowse
												.setAction(Intent.ACTION_GET_CONTENT);
										fileName2 = "MuncipalCorp_2"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path2);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path2, fileName2);
										absPath2 = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(Intent
												.createChooser(intentBrowse,
														"Select Picture"),
												SELECT_PICTURE4);

										dialog.dismiss();
									}
								});
								dialog.show();
							}
						});

				findViewById(R.id.imgViewMidClk).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {

								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_trade_choose_pic);

								ImageView img1 = (ImageView) dialog
										.findViewById(R.id.imgViewChoosePic1);
								img1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent cameraIntent = new Intent(
												android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
										fileName = "MuncipalCorp_"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path, fileName);
										absPath = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(cameraIntent,
												CAMERA_REQUEST5);

										dialog.dismiss();
									}
								});

								ImageView img2 = (ImageView) dialog
										.findViewById(R.id.imgViewBrowsePic1);
								img2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent intentBrowse = new Intent();
										intentBrowse.setType("image/*");
										intentBrowse
												.setAction(Intent.ACTION_GET_CONTENT);
										fileName2 = "MuncipalCorp_2"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path2);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path2, fileName2);
										absPath2 = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(Intent
												.createChooser(intentBrowse,
														"Select Picture"),
												SELECT_PICTURE5);

										dialog.dismiss();
									}
								});
								dialog.show();
							}
						});

				findViewById(R.id.imgViewTaxPropClk).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {

								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_trade_choose_pic);

								ImageView img1 = (ImageView) dialog
										.findViewById(R.id.imgViewChoosePic1);
								img1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent cameraIntent = new Intent(
												android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
										fileName = "MuncipalCorp_"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path, fileName);
										absPath = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(cameraIntent,
												CAMERA_REQUEST6);

										dialog.dismiss();
									}
								});

								ImageView img2 = (ImageView) dialog
										.findViewById(R.id.imgViewBrowsePic1);
								img2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent intentBrowse = new Intent();
										intentBrowse.setType("image/*");
										intentBrowse
												.setAction(Intent.ACTION_GET_CONTENT);
										fileName2 = "MuncipalCorp_2"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path2);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path2, fileName2);
										absPath2 = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(Intent
												.createChooser(intentBrowse,
														"Select Picture"),
												SELECT_PICTURE6);

										dialog.dismiss();
									}
								});
								dialog.show();
							}
						});
				
				findViewById(R.id.imgViewPayTradeClk).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {

								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_trade_choose_pic);

								ImageView img1 = (ImageView) dialog
										.findViewById(R.id.imgViewChoosePic1);
								img1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent cameraIntent = new Intent(
												android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
										fileName = "MuncipalCorp_"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path, fileName);
										absPath = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(cameraIntent,
												CAMERA_REQUEST7);

										dialog.dismiss();
									}
								});

								ImageView img2 = (ImageView) dialog
										.findViewById(R.id.imgViewBrowsePic1);
								img2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent intentBrowse = new Intent();
										intentBrowse.setType("image/*");
										intentBrowse
												.setAction(Intent.ACTION_GET_CONTENT);
										fileName2 = "MuncipalCorp_2"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path2);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path2, fileName2);
										absPath2 = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(Intent
												.createChooser(intentBrowse,
														"Select Picture"),
												SELECT_PICTURE7);

										dialog.dismiss();
									}
								});
								dialog.show();
							}
						});
				
				// The eighth, payment-picture slot is wired only in edit mode, with camera code 18
				// and gallery code 8. The new-form branch below leaves it without a listener.
				findViewById(R.id.imgView_ImgPayment1Clk).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {

								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_trade_choose_pic);

								ImageView img1 = (ImageView) dialog
										.findViewById(R.id.imgViewChoosePic1);
								img1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent cameraIntent = new Intent(
												android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
										fileName = "MuncipalCorp_"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path, fileName);
										absPath = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(cameraIntent,
												CAMERA_REQUEST8);

										dialog.dismiss();
									}
								});

								ImageView img2 = (ImageView) dialog
										.findViewById(R.id.imgViewBrowsePic1);
								img2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent intentBrowse = new Intent();
										intentBrowse.setType("image/*");
										intentBrowse
												.setAction(Intent.ACTION_GET_CONTENT);
										fileName2 = "MuncipalCorp_2"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path2);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path2, fileName2);
										absPath2 = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(Intent
												.createChooser(intentBrowse,
														"Select Picture"),
												SELECT_PICTURE8);

										dialog.dismiss();
									}
								});
								dialog.show();
							}
						});

			} else {

				// New-form branch: the same dialogs for the first seven slots only.
				// callPaymentMethod correspondingly reads seven paths.
				findViewById(R.id.imgViewLeftTopClk).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {

								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_trade_choose_pic);

								ImageView img1 = (ImageView) dialog
										.findViewById(R.id.imgViewChoosePic1);
								img1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent cameraIntent = new Intent(
												android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
										fileName = "MuncipalCorp_"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path, fileName);
										absPath = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(cameraIntent,
												CAMERA_REQUEST1);

										dialog.dismiss();
									}
								});

								ImageView img2 = (ImageView) dialog
										.findViewById(R.id.imgViewBrowsePic1);
								img2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent intentBrowse = new Intent();
										intentBrowse.setType("image/*");
										intentBrowse
												.setAction(Intent.ACTION_GET_CONTENT);
										fileName2 = "MuncipalCorp_2"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path2);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path2, fileName2);
										absPath2 = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(Intent
												.createChooser(intentBrowse,
														"Select Picture"),
												SELECT_PICTURE1);

										dialog.dismiss();
									}
								});
								dialog.show();
							}
						});

				findViewById(R.id.imgViewRightTopClk).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {

								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_trade_choose_pic);

								ImageView img1 = (ImageView) dialog
										.findViewById(R.id.imgViewChoosePic1);
								img1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent cameraIntent = new Intent(
												android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
										fileName = "MuncipalCorp_"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path, fileName);
										absPath = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(cameraIntent,
												CAMERA_REQUEST2);

										dialog.dismiss();
									}
								});

								ImageView img2 = (ImageView) dialog
										.findViewById(R.id.imgViewBrowsePic1);
								img2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent intentBrowse = new Intent();
										intentBrowse.setType("image/*");
										intentBrowse
												.setAction(Intent.ACTION_GET_CONTENT);
										fileName2 = "MuncipalCorp_2"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path2);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path2, fileName2);
										absPath2 = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(Intent
												.createChooser(intentBrowse,
														"Select Picture"),
												SELECT_PICTURE2);

										dialog.dismiss();
									}
								});
								dialog.show();
							}
						});

				findViewById(R.id.imgViewLeftBottomClk).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {

								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_trade_choose_pic);

								ImageView img1 = (ImageView) dialog
										.findViewById(R.id.imgViewChoosePic1);
								img1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent cameraIntent = new Intent(
												android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
										fileName = "MuncipalCorp_"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path, fileName);
										absPath = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(cameraIntent,
												CAMERA_REQUEST3);

										dialog.dismiss();
									}
								});

								ImageView img2 = (ImageView) dialog
										.findViewById(R.id.imgViewBrowsePic1);
								img2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent intentBrowse = new Intent();
										intentBrowse.setType("image/*");
										intentBrowse
												.setAction(Intent.ACTION_GET_CONTENT);
										fileName2 = "MuncipalCorp_2"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path2);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path2, fileName2);
										absPath2 = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(Intent
												.createChooser(intentBrowse,
														"Select Picture"),
												SELECT_PICTURE3);

										dialog.dismiss();
									}
								});
								dialog.show();
							}
						});

				findViewById(R.id.imgViewRightBottomClk).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {

								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_trade_choose_pic);

								ImageView img1 = (ImageView) dialog
										.findViewById(R.id.imgViewChoosePic1);
								img1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent cameraIntent = new Intent(
												android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
										fileName = "MuncipalCorp_"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path, fileName);
										absPath = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(cameraIntent,
												CAMERA_REQUEST4);

										dialog.dismiss();
									}
								});

								ImageView img2 = (ImageView) dialog
										.findViewById(R.id.imgViewBrowsePic1);
								img2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent intentBrowse = new Intent();
										intentBrowse.setType("image/*");
										intentBrowse
												.setAction(Intent.ACTION_GET_CONTENT);
										fileName2 = "MuncipalCorp_2"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path2);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path2, fileName2);
										absPath2 = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(Intent
												.createChooser(intentBrowse,
														"Select Picture"),
												SELECT_PICTURE4);

										dialog.dismiss();
									}
								});
								dialog.show();
							}
						});

				findViewById(R.id.imgViewMidClk).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {

								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_trade_choose_pic);

								ImageView img1 = (ImageView) dialog
										.findViewById(R.id.imgViewChoosePic1);
								img1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent cameraIntent = new Intent(
												android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
										fileName = "MuncipalCorp_"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path, fileName);
										absPath = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(cameraIntent,
												CAMERA_REQUEST5);

										dialog.dismiss();
									}
								});

								ImageView img2 = (ImageView) dialog
										.findViewById(R.id.imgViewBrowsePic1);
								img2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent intentBrowse = new Intent();
										intentBrowse.setType("image/*");
										intentBrowse
												.setAction(Intent.ACTION_GET_CONTENT);
										fileName2 = "MuncipalCorp_2"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path2);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path2, fileName2);
										absPath2 = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(Intent
												.createChooser(intentBrowse,
														"Select Picture"),
												SELECT_PICTURE5);

										dialog.dismiss();
									}
								});
								dialog.show();
							}
						});

				findViewById(R.id.imgViewTaxPropClk).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {

								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_trade_choose_pic);

								ImageView img1 = (ImageView) dialog
										.findViewById(R.id.imgViewChoosePic1);
								img1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent cameraIntent = new Intent(
												android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
										fileName = "MuncipalCorp_"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path, fileName);
										absPath = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(cameraIntent,
												CAMERA_REQUEST6);

										dialog.dismiss();
									}
								});

								ImageView img2 = (ImageView) dialog
										.findViewById(R.id.imgViewBrowsePic1);
								img2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent intentBrowse = new Intent();
										intentBrowse.setType("image/*");
										intentBrowse
												.setAction(Intent.ACTION_GET_CONTENT);
										fileName2 = "MuncipalCorp_2"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path2);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path2, fileName2);
										absPath2 = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(Intent
												.createChooser(intentBrowse,
														"Select Picture"),
												SELECT_PICTURE6);

										dialog.dismiss();
									}
								});
								dialog.show();
							}
						});
				
				findViewById(R.id.imgViewPayTradeClk).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {

								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_trade_choose_pic);

								ImageView img1 = (ImageView) dialog
										.findViewById(R.id.imgViewChoosePic1);
								img1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent cameraIntent = new Intent(
												android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
										fileName = "MuncipalCorp_"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path, fileName);
										absPath = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(cameraIntent,
												CAMERA_REQUEST7);

										dialog.dismiss();
									}
								});

								ImageView img2 = (ImageView) dialog
										.findViewById(R.id.imgViewBrowsePic1);
								img2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {

										Intent intentBrowse = new Intent();
										intentBrowse.setType("image/*");
										intentBrowse
												.setAction(Intent.ACTION_GET_CONTENT);
										fileName2 = "MuncipalCorp_2"
												+ System.currentTimeMillis()
												+ ".jpg";
										File file = new File(path2);

										if (!file.exists()) {
											file.mkdir();
										}
										File f = new File(path2, fileName2);
										absPath2 = f.getAbsolutePath(); // getting absolute path
										startActivityForResult(Intent
												.createChooser(intentBrowse,
														"Select Picture"),
												SELECT_PICTURE7);

										dialog.dismiss();
									}
								});
								dialog.show();

							}
						});
			}

			// Repeats onCreate's edit-mode test on the same fields, so the submit path always
			// matches the set of slots that was wired.
			btnSubmitForm.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					if (trade_pic_list.length() != 0 && reg_id.length() != 0) {
						updateTardePicToDB();
					} else {
						callPaymentMethod();
					}

				}
			});

		} catch (Exception e) {
			// Shows the exception's text, since " " + e calls toString on it, in a short toast.
			Toast.makeText(TradeHistoryFormPics.this, " " + e,
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	/**
	 * Checks the form values, then orders the filled slots by key and needs all eight of them. It
	 * turns each path into a File and passes them, in key order, to TradeForm_Webservice.
	 */
	protected void updateTardePicToDB() {

		try {

			// Each value must be non-empty. A null value throws here instead, and the catch at the
			// end of the method shows the take-picture toast.
			if (Name.length() == 0 || Contact.length() == 0
					|| Address.length() == 0 || Father.length() == 0
					|| Trade.length() == 0 || Year.length() == 0
					|| gumasta_no.length() == 0 || tradeFee.length() == 0) {

				Toast.makeText(TradeHistoryFormPics.this, "Fields are empty",
						Toast.LENGTH_SHORT).show();

			} else if (Contact.length() > 10 || Contact.length() < 10) {

				// Reached whenever Contact's length is anything but 10, for example 9 or 11
				// characters. Only the length is checked, not that the characters are digits.
				Toast.makeText(TradeHistoryFormPics.this,
						"Enter only 10 digit number", Toast.LENGTH_SHORT).show();

			} else if (arrPath.size() <= 0) {

				// No slot has a picture yet, whether from the camera, the gallery or the server
				// load.
				Toast.makeText(TradeHistoryFormPics.this,
						"तस्वीर लें", Toast.LENGTH_SHORT).show();

			} else {

				// picPaths follows the slot keys in ascending order, not the order in which the
				// slots were filled. So picPaths[0] is always the lowest filled slot.
				Set set2 = new TreeMap<Integer, String>(arrPath).entrySet();
				// Sized to the number of filled slots. With seven slots filled, the array has
				// seven entries and picPaths[7] below throws ArrayIndexOutOfBoundsException, which
				// ends in the catch's toast, so this path goes on only when all eight keys are
				// present.
				Object[] picPaths = new Object[set2.size()];

				Iterator iterator2 = set2.iterator();
				int temp = 0;
				while (iterator2.hasNext()) {
					Map.Entry me2 = (Map.Entry) iterator2.next();
					picPaths[temp++] = me2.getValue();
				}

				for (int i = 0; i < picPaths.length; i++) {
					// Shows each path in slot order, one short toast per slot, before the files
					// are built.
					Toast.makeText(TradeHistoryFormPics.this, "->" + picPaths[i],
							Toast.LENGTH_SHORT).show();
				}

				if (picPaths[0] == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;

				} else {
					// The File only wraps the stored path; nothing here checks that the file still
					// exists on disk.
					file1 = new File(picPaths[0].toString());
				}

				if (picPaths[1] == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;

				} else {
					file2 = new File(picPaths[1].toString());
				}

				if (picPaths[2] == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;

				} else {
					file3 = new File(picPaths[2].toString());
				}

				if (picPaths[3] == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;

				} else {
					file4 = new File(picPaths[3].toString());
				}

				if (picPaths[4] == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;

				} else {
					file5 = new File(picPaths[4].toString());
				}

				if (picPaths[5] == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;

				} else {
					file6 = new File(picPaths[5].toString());
				}

				if (picPaths[6] == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;

				} else {
					file7 = new File(picPaths[6].toString());
				}

				if (picPaths[7] == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;

				} else {
					file8 = new File(picPaths[7].toString());
				}

				if (file1 == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();

				} else if (file2 == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();

				} else if (file3 == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();

				} else if (file4 == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();

				} else if (file5 == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();

				} else if (file6 == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();

				} else if (file7 == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();

				} else if (file8 == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();

				} else {

					// Argument order must match the TradeForm_Webservice constructor. tradeFee
					// comes before the eight files, and Year, LType, gumasta_no and reg_id come
					// after them.
					TradeForm_Webservice tradeFormWebservice=new TradeForm_Webservice(
							TradeHistoryFormPics.this, Name, Contact, Address, Father, Trade,
							tradeFee, file1, file2, file3, file4, file5, file6,
							file7, file8, Year, LType, gumasta_no, reg_id);
					
					// Starts the upload with the argument order listed above. Nothing else in this
					// method runs after it.
					tradeFormWebservice.execute();
				}
			}
		} catch (Exception e) {
			Toast.makeText(TradeHistoryFormPics.this, " तस्वीर लें ",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	
	
	}

	/**
	 * The same validation as updateTardePicToDB, except the paths are taken in arrPath's insertion
	 * order and only seven are required. On success it opens a confirmation dialog whose buttons
	 * move on to TradeFormPayment or back to TradeForm, and both of those calls finish this
	 * activity.
	 */
	protected void callPaymentMethod() {

		try {
			if (Name.length() == 0 || Contact.length() == 0
					|| Address.length() == 0 || Father.length() == 0
					|| Trade.length() == 0 || Year.length() == 0
					|| gumasta_no.length() == 0 || tradeFee.length() == 0) {

				Toast.makeText(TradeHistoryFormPics.this, "Fields are empty",
						Toast.LENGTH_SHORT).show();

			} else if (Contact.length() > 10 || Contact.length() < 10) {

				Toast.makeText(TradeHistoryFormPics.this,
						"Enter only 10 digit number", Toast.LENGTH_SHORT).show();

			} else if (arrPath.size() <= 0) {

				Toast.makeText(TradeHistoryFormPics.this,
						"तस्वीर लें", Toast.LENGTH_SHORT).show();

			} else {

				// No sorting here: picPaths follows the order in which slots were first filled.
				// For example, filling slot 13 and then slot 11 makes picPaths[0] the path for
				// slot 13. The File fields built below serve only the checks; the next screen
				// receives arrPath itself.
				Set set2 = arrPath.entrySet();
				Object[] picPaths = new Object[set2.size()];

				Iterator iterator2 = set2.iterator();
				int temp = 0;
				while (iterator2.hasNext()) {
					Map.Entry me2 = (Map.Entry) iterator2.next();
					picPaths[temp++] = me2.getValue();
				}

				for (int i = 0; i < picPaths.length; i++) {
				}

				if (picPaths[0] == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;

				} else {
					// Needs at least seven entries. With six filled slots, picPaths[6] throws and
					// the catch shows the take-picture toast.
					file1 = new File(picPaths[0].toString());
				}

				if (picPaths[1] == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;

				} else {
					file2 = new File(picPaths[1].toString());
				}

				if (picPaths[2] == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;

				} else {
					file3 = new File(picPaths[2].toString());
				}

				if (picPaths[3] == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;

				} else {
					file4 = new File(picPaths[3].toString());
				}

				if (picPaths[4] == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;

				} else {
					file5 = new File(picPaths[4].toString());
				}

				if (picPaths[5] == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;

				} else {
					file6 = new File(picPaths[5].toString());
				}

				if (picPaths[6] == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;

				} else {
					file7 = new File(picPaths[6].toString());
				}

				if (file1 == null || file2 == null || file3 == null
						|| file4 == null || file5 == null || file6 == null
						|| file7 == null) {

					Toast.makeText(TradeHistoryFormPics.this,
							"तस्वीर लें", Toast.LENGTH_SHORT).show();

				} else {

					// First dialog (dialog_calender): its save button opens the payment choice
					// dialog and its cancel button returns to TradeForm.
					final Dialog dialog = new Dialog(context);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.dialog_calender);

					Button ok_btn = (Button) dialog.findViewById(R.id.btnSave);
					ok_btn.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {

							// This local dialog shadows the outer one, so the dismiss calls inside
							// the two buttons below close the payment dialog and not the calendar
							// dialog.
							final Dialog dialog = new Dialog(context);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog_trade_payment);

							Button imgBtn = (Button) dialog
									.findViewById(R.id.btnTakeImg);
							imgBtn.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									// Both payment buttons send identical extras. arrPath travels
									// as a Serializable LinkedHashMap keyed 11 to 18, and finish()
									// removes this screen, so going back from the payment screen
									// does not return here.
									Intent intent = new Intent(
											TradeHistoryFormPics.this,
											TradeFormPayment.class);
									intent.putExtra("name", Name);
									intent.putExtra("contact", Contact);
									intent.putExtra("address", Address);
									intent.putExtra("father", Father);
									intent.putExtra("trade", Trade);
									intent.putExtra("year", Year);
									intent.putExtra("lType", LType);
									intent.putExtra("gumasta_no", gumasta_no);
									intent.putExtra("tradeFee", tradeFee);
									intent.putExtra("arrPath", arrPath);
									intent.putExtra("reg_id", reg_id);
									startActivity(intent);
									finish();

									dialog.dismiss();
								}
							});

							Button payBtn = (Button) dialog
									.findViewById(R.id.btnPaymentGateway);
							payBtn.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									Intent intent = new Intent(
											TradeHistoryFormPics.this,
											TradeFormPayment.class);
									intent.putExtra("name", Name);
									intent.putExtra("contact", Contact);
									intent.putExtra("address", Address);
									intent.putExtra("father", Father);
									intent.putExtra("trade", Trade);
									intent.putExtra("year", Year);
									intent.putExtra("lType", LType);
									intent.putExtra("gumasta_no", gumasta_no);
									intent.putExtra("tradeFee", tradeFee);
									intent.putExtra("arrPath", arrPath);
									intent.putExtra("reg_id", reg_id);
									startActivity(intent);
									finish();
									dialog.dismiss();
								}
							});

							dialog.show();
						}
					});

					Button cancel_btn = (Button) dialog
							.findViewById(R.id.btnCancel);
					cancel_btn.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {

							// Starts TradeForm with no extras, so the form values and pictures
							// collected here are not carried back.
							Intent intent = new Intent(
									TradeHistoryFormPics.this, TradeForm.class);
							startActivity(intent);
							finish();
							dialog.dismiss();
						}
					});

					dialog.show();
				}
			}
		} catch (Exception e) {
			Toast.makeText(TradeHistoryFormPics.this, " तस्वीर लें ",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	/**
	 * Turns a picker Uri into a file path. It asks MediaStore for the DATA column, and when that
	 * column or a first row is missing it returns the Uri's own path part, which may not name a
	 * readable file.
	 */
	public String getPath(Uri uri) {
		// just some safety built in
		if (uri == null) {
			return null;
		}
		// try to retrieve the image from the media store first
		// this will only work for images selected from gallery
		String[] projection = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor's lifetime to this activity, so it is not closed here.
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		if (cursor != null) {
			int column_index = cursor
					.getColumnIndex(MediaStore.Images.Media.DATA);
			if (column_index >= 0 && cursor.moveToFirst()) {
				return cursor.getString(column_index);
			}
		}
		// this is our fallback here
		return uri.getPath();
	}

	/**
	 * Decodes the image by opening the Uri read-only through the content resolver. This works for
	 * providers that have no file path, and decodeFileDescriptor returns null if the data is not a
	 * decodable image.
	 */
	private Bitmap getBitmapFromUri(Uri uri) throws IOException {
		ParcelFileDescriptor parcelFileDescriptor = getContentResolver()
				.openFileDescriptor(uri, "r");
		FileDescriptor fileDescriptor = parcelFileDescriptor
				.getFileDescriptor();
		Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
		// The descriptor is closed after decoding, because the bitmap no longer needs it.
		parcelFileDescriptor.close();
		return image;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK && data != null) {

			// Gallery picks use request codes 1 to 8 and camera shots use 11 to 18, so this one
			// threshold sends each result to the right handler. A new gallery code must stay below
			// 11, and a new camera code must be 11 or higher. A cancelled result or a null data, as
			// when the picker or camera is backed out of, skips both paths.
			if (requestCode < CAMERA_REQUEST1) {
				try {
					browseImage(data, requestCode);
				} catch (Exception e) {
					Toast.makeText(TradeHistoryFormPics.this, " तस्वीर लें ",
							Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			} else {
				uploadPic(data, requestCode);
			}
		}
	}

	/**
	 * Handles a gallery pick: it decodes the chosen image, re-encodes it as a full-quality JPEG in
	 * path2, and accepts it only if the encoded bytes are at most 300000. An accepted image is
	 * shown in the slot's view and stored in arrPath under that slot's camera code.
	 */
	private void browseImage(Intent data, int requestCode) {
	     Uri selectedImageUri = data.getData();
	     selectedImagePath = getPath(selectedImageUri);

	     // decodeFile is null when the path is null or is not a decodable image; the image is then
	     // read through the content resolver. If that also fails, the compress call below throws a
	     // NullPointerException, which the IOException handlers here do not catch, so it reaches
	     // the catch in onActivityResult.
	     Bitmap decodeFile = BitmapFactory.decodeFile(selectedImagePath);

	     // Every pick gets a new file named with the current milliseconds, so earlier copies stay
	     // on disk and are not overwritten.
	     fileName2 = "MuncipalCorp_2" + System.currentTimeMillis() + ".jpg";
	     File file = new File(path2);

	     if (!file.exists()) {
		      file.mkdir();
	     }

	     File f = new File(path2, fileName2);
	     absPath2 = f.getAbsolutePath(); // getting absolute path
	     SessionManager sess = new SessionManager();
	     // The new path is handed to SessionManager.savePref before the image is written, so it is
	     // saved even if writing fails.
	     sess.savePref(context, absPath2);
	     filePath2 = f.getAbsolutePath();

	     try {
		      if (decodeFile == null) {
			       decodeFile = getBitmapFromUri(selectedImageUri);
		      }
		      ByteArrayOutputStream bytearroutstream = new ByteArrayOutputStream();
		      // Quality 100 re-encodes the bitmap, so sizeStr is the size of this new JPEG and not
		      // of the file the user picked, and it can be larger than the original.
		      decodeFile.compress(Bitmap.CompressFormat.JPEG, 100,
		          bytearroutstream);

		      // The copy is written before the size check, so a picture rejected below still stays
		      // in path2 but is not recorded in arrPath.
		      FileOutputStream out = new FileOutputStream(f);

		      byte[] byte_arr = bytearroutstream.toByteArray();
		      out.write(byte_arr);
		      out.close();

		      int sizeStr = byte_arr.length;

		      // The 300000-byte limit is the same for every slot. For example, a 450000-byte
		      // encoding shows the warning and leaves the slot's previous picture and path in
		      // place, while 250000 bytes is shown and stored.
		      if (requestCode == SELECT_PICTURE1) {
			       if (sizeStr > 300000) {
				    CharSequence[] items = { "Ok" };
				    AlertDialog.Builder builder = new AlertDialog.Builder(
				        TradeHistoryFormPics.this);
				    builder.setTitle("फाइल साइज " + sizeStr
				        + " है कृपया छोटी साइज की तस्वीर चुनें!");
				    builder.setSingleChoiceItems(items, -1,
				        new DialogInterface.OnClickListener() {
					         @Override
					         public void onClick(DialogInterface dialog, int item) {
						          levelDialog.dismiss();
					         }
				        });
				    levelDialog = builder.create();
				    levelDialog.show();
			       } else {
				    imgViewLeftTop.setVisibility(View.VISIBLE);
				    imgViewLeftTop.setImageBitmap(decodeFile);
				    // The key is CAMERA_REQUEST1 (11), not the gallery code, so this pick replaces
				    // any earlier camera shot or server picture for the slot.
				    arrPath.put(CAMERA_REQUEST1, absPath2);
			       }
		      } else if (requestCode == SELECT_PICTURE2) {
			       if (sizeStr > 300000) {
				    CharSequence[] items = { "Ok" };
				    AlertDialog.Builder builder = new AlertDialog.Builder(
				        TradeHistoryFormPics.this);
				    builder.setTitle("फाइल साइज " + sizeStr
				        + " है कृपया छोटी साइज की तस्वीर चुनें!");
				    builder.setSingleChoiceItems(items, -1,
				        new DialogInterface.OnClickListener() {
					         @Override
					         public void onClick(DialogInterface dialog, int item) {
						          levelDialog.dismiss();
					         }
				        });
				    levelDialog = builder.create();
				    levelDialog.show();
			       } else {
				    imgViewRightTop.setVisibility(View.VISIBLE);
				    imgViewRightTop.setImageBitmap(decodeFile);
				    arrPath.put(CAMERA_REQUEST2, absPath2);
			       }
		      } else if (requestCode == SELECT_PICTURE3) {
			       if (sizeStr > 300000) {
				    CharSequence[] items = { "Ok" };
				    AlertDialog.Builder builder = new AlertDialog.Builder(
				        TradeHistoryFormPics.this);
				    builder.setTitle("फाइल साइज " + sizeStr
				        + " है कृपया छोटी साइज की तस्वीर चुनें!");
				    builder.setSingleChoiceItems(items, -1,
				        new DialogInterface.OnClickListener() {
					         @Override
					         public void onClick(DialogInterface dialog, int item) {
						          levelDialog.dismiss();
					         }
				        });
				    levelDialog = builder.create();
				    levelDialog.show();
			       } else {
				    imgViewLeftBottom.setVisibility(View.VISIBLE);
				    imgViewLeftBottom.setImageBitmap(decodeFile);
				    arrPath.put(CAMERA_REQUEST3, absPath2);
			       }
		      } else if (requestCode == SELECT_PICTURE4) {
			       if (sizeStr > 300000) {
				    CharSequence[] items = { "Ok" };
				    AlertDialog.Builder builder = new AlertDialog.Builder(
				        TradeHistoryFormPics.this);
				    builder.setTitle("फाइल साइज " + sizeStr
				        + " है कृपया छोटी साइज की तस्वीर चुनें!");
				    builder.setSingleChoiceItems(items, -1,
				        new DialogInterface.OnClickListener() {
					         @Override
					         public void onClick(DialogInterface dialog, int item) {
						          levelDialog.dismiss();
					         }
				        });
				    levelDialog = builder.create();
				    levelDialog.show();
			       } else {
				    imgViewRightBottom.setVisibility(View.VISIBLE);
				    imgViewRightBottom.setImageBitmap(decodeFile);
				    arrPath.put(CAMERA_REQUEST4, absPath2);
			       }
		      } else if (requestCode == SELECT_PICTURE5) {
			       if (sizeStr > 300000) {
				    CharSequence[] items = { "Ok" };
				    AlertDialog.Builder builder = new AlertDialog.Builder(
				        TradeHistoryFormPics.this);
				    builder.setTitle("फाइल साइज " + sizeStr
				        + " है कृपया छोटी साइज की तस्वीर चुनें!");
				    builder.setSingleChoiceItems(items, -1,
				        new DialogInterface.OnClickListener() {
					         @Override
					         public void onClick(DialogInterface dialog, int item) {
						          levelDialog.dismiss();
					         }
				        });
				    levelDialog = builder.create();
				    levelDialog.show();
			       } else {
				    imgViewMid.setVisibility(View.VISIBLE);
				    imgViewMid.setImageBitmap(decodeFile);
				    arrPath.put(CAMERA_REQUEST5, absPath2);
			       }
		      } else if (requestCode == SELECT_PICTURE6) {
			       if (sizeStr > 300000) {
				    CharSequence[] items = { "Ok" };
				    AlertDialog.Builder builder = new AlertDialog.Builder(
				        TradeHistoryFormPics.this);
				    builder.setTitle("फाइल साइज " + sizeStr
				        + " है कृपया छोटी साइज की तस्वीर चुनें!");
				    builder.setSingleChoiceItems(items, -1,
				        new DialogInterface.OnClickListener() {
					         @Override
					         public void onClick(DialogInterface dialog, int item) {
						          levelDialog.dismiss();
					         }
				        });
				    levelDialog = builder.create();
				    levelDialog.show();
			       } else {
				    imgViewTaxProp.setVisibility(View.VISIBLE);
				    imgViewTaxProp.setImageBitmap(decodeFile);
				    arrPath.put(CAMERA_REQUEST6, absPath2);
			       }
		      } 
		      
		      else if (requestCode == SELECT_PICTURE7) {
			       if (sizeStr > 300000) {
				    CharSequence[] items = { "Ok" };
				    AlertDialog.Builder builder = new AlertDialog.Builder(
				        TradeHistoryFormPics.this);
				    builder.setTitle("फाइल साइज " + sizeStr
				        + " है कृपया छोटी साइज की तस्वीर चुनें!");
				    builder.setSingleChoiceItems(items, -1,
				        new DialogInterface.OnClickListener() {
					         @Override
					         public void onClick(DialogInterface dialog, int item) {
						          levelDialog.dismiss();
					         }
				        });
				    levelDialog = builder.create();
				    levelDialog.show();
			       } else {
				    imgViewElectBill.setVisibility(View.VISIBLE);
				    imgViewElectBill.setImageBitmap(decodeFile);
				    arrPath.put(CAMERA_REQUEST7, absPath2);
			       }
		      }
		      else if (requestCode == SELECT_PICTURE8) {
			       if (sizeStr > 300000) {
				    CharSequence[] items = { "Ok" };
				    AlertDialog.Builder builder = new AlertDialog.Builder(
				        TradeHistoryFormPics.this);
				    builder.setTitle("फाइल साइज " + sizeStr
				        + " है कृपया छोटी साइज की तस्वीर चुनें!");
				    builder.setSingleChoiceItems(items, -1,
				        new DialogInterface.OnClickListener() {
					         @Override
					         public void onClick(DialogInterface dialog, int item) {
						          levelDialog.dismiss();
					         }
				        });
				    levelDialog = builder.create();
				    levelDialog.show();
			       } else {
			    	   	// The payment slot has no field, so its view is found by id. After storing
			    	   	// the path, it also shows that path in a long toast.
			    	   	findViewById(R.id.imgView_ImgPayment1).setVisibility(View.VISIBLE);
			    	   	ImageView imgPayment=(ImageView)findViewById(R.id.imgView_ImgPayment1); 
			    	   	imgPayment.setImageBitmap(decodeFile);
				    arrPath.put(CAMERA_REQUEST8, absPath2);
				    Toast.makeText(TradeHistoryFormPics.this, "absPath2 Path for requestCode"+CAMERA_REQUEST8+" =>" +absPath2,Toast.LENGTH_LONG).show();
			       }
		      }
	     } catch (FileNotFoundException e) {
		      e.printStackTrace();
	     } catch (IOException e) {
		      e.printStackTrace();
	     }
	}
	
	/**
	 * Handles a camera result: it saves the returned bitmap as a quality-90 JPEG in path, shows it
	 * in the slot matching requestCode and stores the path in arrPath under that same code. Unlike
	 * gallery picks, there is no size limit here.
	 */
	private void uploadPic(Intent data, int requestCode) {
		Bundle extras = data.getExtras();
		// With no extras, no bitmap came back, and the slot is left as it was.
		if (extras == null) {
			return;
		}
		// This is the small bitmap the capture intent returns. If "data" is missing, photo is
		// null, compress throws, and the catch at the end leaves the slot unchanged.
		Bitmap photo = (Bitmap) extras.get("data");
		fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg";
		File tradeDir = new File(path);

		if (!tradeDir.exists()) {
			tradeDir.mkdir();
		}
		File f = new File(path, fileName);
		absPath = f.getAbsolutePath(); // getting absolute path
		SessionManager sess = new SessionManager();
		// As in browseImage, the path is saved through SessionManager before the file is written.
		sess.savePref(TradeHistoryFormPics.this, absPath);
		filePath = f.getAbsolutePath(); // get path to respective file
		try {

			OutputStream out = new FileOutputStream(f);
			ByteArrayOutputStream bytecompressArr = new ByteArrayOutputStream();
			photo.compress(Bitmap.CompressFormat.JPEG, 90, bytecompressArr);
			out.write(bytecompressArr.toByteArray());
			out.close();
			Log.v("ImagePath", "path is " + absPath);

			// Separate if statements rather than else-if, but the codes are distinct, so at most
			// one of them matches any request code.
			if (requestCode == CAMERA_REQUEST1) {
				imgViewLeftTop.setVisibility(View.VISIBLE);
				imgViewLeftTop.setImageBitmap(photo);
				arrPath.put(requestCode, absPath);
			}
			if (requestCode == CAMERA_REQUEST2) {
				imgViewRightTop.setVisibility(View.VISIBLE);
				imgViewRightTop.setImageBitmap(photo);
				arrPath.put(requestCode, absPath);
			}
			if (requestCode == CAMERA_REQUEST3) {
				imgViewLeftBottom.setVisibility(View.VISIBLE);
				imgViewLeftBottom.setImageBitmap(photo);
				arrPath.put(requestCode, absPath);
			}
			if (requestCode == CAMERA_REQUEST4) {
				imgViewRightBottom.setVisibility(View.VISIBLE);
				imgViewRightBottom.setImageBitmap(photo);
				arrPath.put(requestCode, absPath);
			}
			if (requestCode == CAMERA_REQUEST5) {
				imgViewMid.setVisibility(View.VISIBLE);
				imgViewMid.setImageBitmap(photo);
				arrPath.put(requestCode, absPath);
			}
			if (requestCode == CAMERA_REQUEST6) {
				imgViewTaxProp.setVisibility(View.VISIBLE);
				imgViewTaxProp.setImageBitmap(photo);
				arrPath.put(requestCode, absPath);
			}
			
			if (requestCode == CAMERA_REQUEST7) {
				imgViewElectBill.setVisibility(View.VISIBLE);
				imgViewElectBill.setImageBitmap(photo);
				arrPath.put(requestCode, absPath);
			}
			
			if (requestCode == CAMERA_REQUEST8) {
		    	   	findViewById(R.id.imgView_ImgPayment1).setVisibility(View.VISIBLE);
		    	   	ImageView imgPayment=(ImageView)findViewById(R.id.imgView_ImgPayment1); 
		    	   	imgPayment.setImageBitmap(photo);
			    arrPath.put(requestCode, absPath);
		       }

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Callback object handed to LoadImg_Webservice in onCreate. Being an inner class, it writes
	 * the results into this activity's resArrPath, bmpPathList, slot views and arrPath.
	 */
	public class PicPathListener {

		/**
		 * Stores the map as given in resArrPath.
		 */
		public void setArrPath(HashMap<String, String> resArrPath2) {
			resArrPath = resArrPath2;
		}

		/**
		 * Receives the fetched pictures keyed by slot code and fills the views in imgArr order,
		 * adding each path to arrPath so that submit counts these slots as filled.
		 */
		public void onBmpPathSuccess(
				LinkedHashMap<Integer, ImageBean> bmpPathList2) {
			bmpPathList = bmpPathList2;

			// A null or empty result leaves every view and arrPath as they were.
			if (bmpPathList != null && bmpPathList.size() > 0) {
				// keys follow the camera request codes, starting at 11
				int index = 10, arrCount = 10;

				// index advances on every pass, so it walks the keys 11 to 18 in the same order as
				// imgArr. arrCount advances only when a key is found. With keys 11 and 13 present,
				// the views for 11 and 13 get their bitmaps and arrPath receives keys 11 and 13.
				for (int i = 0; i < imgArr.length; i++) {
					// The id comes from imgArr at the same position as the key being tested, so
					// the bitmap for key 11 goes to the first slot's view, the one for key 12 to
					// the second slot's view, and so on.
					ImageView img = (ImageView) findViewById(imgArr[i]);
					if (bmpPathList.containsKey(++index)) {
					    img.setImageBitmap(bmpPathList.get(index).getBmp());
					    // Uses put, so a server picture replaces any path already stored for the
					    // slot. A camera shot or gallery pick made later replaces it again.
					    arrPath.put(index, bmpPathList.get(index).getPath());
					}
				}
			}
		}
	}
}
