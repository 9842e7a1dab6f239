/*
 * Collects seven supporting pictures for a trade application whose text fields arrive as intent
 * extras, then passes everything on to TradeFormPayment. Each picture slot opens a small dialog
 * offering camera or gallery, and onActivityResult routes the result by request code: codes below
 * 11 go to browseImage and camera codes 11 to 18 go to uploadPic. Both handlers write a JPEG copy
 * to external storage, show it in the slot's preview and record its path in arrPath under the
 * slot's camera code. arrPath is the state shared between these callbacks and is saved across
 * recreation. callPaymentMethod checks the fields and the recorded paths, then leads through a
 * confirm dialog and a payment-choice dialog to TradeFormPayment, or back to TradeForm on cancel.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import durg.Adapter.CustomGridViewAdapter;
import durg.data.CheckNet;
import durg.data.Item;
import durg.data.SessionManager;
import durg.utilities.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * State lives in fields because every click and activity result arrives as a separate callback.
 * The only link between the dialog that starts a request and the handler that receives its result
 * is the request code.
 */
public class TradeFormNext extends Activity {

    public static String role;

    /**
     * This value is also the routing boundary: onActivityResult sends every request code below 11
     * to browseImage. Camera codes are the arrPath keys for all slots.
     */
    private static final int CAMERA_REQUEST1 = 11;
    /**
     * Gallery request codes, one per slot. browseImage stores the result under the camera code of
     * the same slot, which is this value plus ten, so SELECT_PICTURE3 (3) ends up under key 13.
     */
    private static final int SELECT_PICTURE1 = 1, SELECT_PICTURE2 = 2,
            SELECT_PICTURE3 = 3, SELECT_PICTURE4 = 4, SELECT_PICTURE5 = 5,
            SELECT_PICTURE6 = 6, SELECT_PICTURE7 = 7, SELECT_PICTURE8 = 8;

    /**
     * Camera request codes 12 to 18 for slots two to eight. uploadPic uses the request code itself
     * as the arrPath key, so the gallery path and the camera path for one slot share the same key.
     */
    private static final int CAMERA_REQUEST2 = 12, CAMERA_REQUEST3 = 13,
            CAMERA_REQUEST4 = 14, CAMERA_REQUEST5 = 15,
            CAMERA_REQUEST6 = 16, CAMERA_REQUEST7 = 17,
            CAMERA_REQUEST8 = 18;
    Uri cameraImagePath;
    String weekDay = "";
    /**
     * Path reported for the last gallery pick by getPath. It may not point to a readable file,
     * which is why browseImage falls back to the content resolver.
     */
    private String selectedImagePath;
    TextView date, day;
    /**
     * Preview views for the slots, made visible and given the bitmap only after a picture passes
     * its checks.
     */
    private ImageView imgViewLeftTop, imgViewRightTop, imgViewLeftBottom,
            imgViewRightBottom, imgViewMid, imgViewTaxProp, imgViewBrowse1,
            imgViewElectBill, imgViewBrowse2, imgViewBrowse3, imgViewBrowse4,
            imgViewBrowse5, imgViewBrowse6, imgViewBrowse7;
    private Button btnSubmitForm;
    String password, adminusername;
    /**
     * A reference to this activity, set in onCreate.
     */
    TradeFormNext tfnObj;
    /**
     * Holds the activity so anonymous listeners can build dialogs, since inside a listener "this"
     * is the listener and not a Context.
     */
    Context context;
    String[] trade_pic_list_arr;
    Button search_btn, btnShowAttendance;
    AsyncTask<Void, Void, Void> asyncT;
    RelativeLayout layout11, layout22, layout33, l2_attendance,
            ll_encroachment;
    ArrayList<Item> gridArray = new ArrayList<Item>();
    CustomGridViewAdapter customGridAdapter;
    ImageLoader imageLoader;
    GridView gridView;
    CheckNet check_net;
    String cate1_open, cate2_open, cate3_open, cate4_open, cate5_open,
            checkuser;
    /**
     * Application fields copied from the launching intent's extras in onCreate. Each stays null
     * when its extra is absent, and callPaymentMethod reads their lengths.
     */
    private String Address, Contact, Father, Name, Year, Trade, gumasta_no,
            tradeFee, LType, trade_pic_list;
    File file;
    /**
     * Files built in callPaymentMethod from the first five recorded paths. Creating a File does
     * not check that the path exists on disk.
     */
    private File file1, file2, file3, file4, file5, file8;
    /**
     * Timestamp-based names for the next camera copy (fileName) and gallery copy (fileName2). They
     * are rebuilt on every click and again in each result handler.
     */
    String fileName, fileName2, filePath;

    /**
     * Files for the sixth and seventh recorded paths, set in callPaymentMethod alongside file1 to
     * file5.
     */
    protected File file6, file7;
    private String reg_id;
    /**
     * Folder under external storage for camera copies. path2 below is the folder for gallery
     * copies. Both end with a separator so that new File(path, name) lands inside them.
     */
    String path = Environment.getExternalStorageDirectory() + File.separator
            + "MuncipalCor" + File.separator;
    String path2 = Environment.getExternalStorageDirectory() + File.separator
            + "MuncipalCor_2" + File.separator;
    String filePath2;

    protected String roleValue2, roleValue3;

    protected String tradeName;
    protected int tradeCharges;

    /**
     * Wires up the form: restores saved paths, shows the current day and time, copies the
     * application fields from the intent, and attaches one chooser dialog per picture slot plus
     * the submit handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup runs inside one try. If any step throws, the steps after it are skipped,
        // so later listeners may not be attached.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.trade_form_next);
            // Paths taken before a rotation or other recreation are kept.
            if (savedInstanceState != null) {
                // The cast expects the LinkedHashMap that onSaveInstanceState wrote. Field
                // initializers run before onCreate, so arrPath already exists here even though it
                // is declared at the bottom of the class.
                arrPath.putAll((Map<Integer, String>) savedInstanceState.getSerializable("arrPath"));
            }

            context = this;
            check_net = new CheckNet(this);

            tfnObj = this;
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

            // Built once. Both the weekday label and the date text come from this single instant.
            Calendar cal = Calendar.getInstance();

            // DAY_OF_WEEK returns 1 (SUNDAY) through 7 (SATURDAY), and the seven branches below
            // cover each of those values, so weekDay is always replaced. The names are fixed
            // English strings that do not depend on the locale.
            int num = cal.get(Calendar.DAY_OF_WEEK);
            if (Calendar.MONDAY == num) {
                weekDay = "Monday";

            } else if (Calendar.TUESDAY == num) {
                weekDay = "Tuesday";

            } else if (Calendar.WEDNESDAY == num) {
                weekDay = "Wednesday";

            } else if (Calendar.THURSDAY == num) {
                weekDay = "Thursday";

            } else if (Calendar.FRIDAY == num) {
                weekDay = "Friday";

            } else if (Calendar.SATURDAY == num) {
                weekDay = "Saturday";

            } else if (Calendar.SUNDAY == num) {
                weekDay="Sunday";

            }
            day.setText(weekDay);
            // Goes to standard output, which Android shows in logcat.
            System.out.println("Current time => " + cal.getTime());

            // The pattern gives a two-digit day, the month abbreviation in the default locale, a
            // four-digit year and a 12-hour time followed by the AM/PM marker, all joined by
            // hyphens and colons.
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
            String formattedDate = df.format(cal.getTime());
            date.setText(formattedDate);

            // Without extras, every application field stays null. The first length check in
            // callPaymentMethod then throws, and its catch shows the picture prompt.
            Bundle b = getIntent().getExtras();
            if (b != null) {

                Name = b.getString("name");
                Contact = b.getString("contact");
                Address = b.getString("address");
                Father = b.getString("father");
                Trade = b.getString("trade");
                Year = b.getString("year");
                LType = b.getString("lType");
                gumasta_no = b.getString("gumasta_no");
                tradeFee = b.getString("tradeFee");
                trade_pic_list = b.getString("trade_pic_list");
                reg_id = b.getString("reg_id");

            }

            // Top-left slot: the camera option uses CAMERA_REQUEST1 and the gallery option uses
            // SELECT_PICTURE1, so both results fill imgViewLeftTop and arrPath key 11.
            findViewById(R.id.imgViewLeftTopClk).setOnClickListener(
                    new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // A fresh dialog is created on every click. Its two image buttons each
                            // start a request and then dismiss it.
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_trade_choose_pic);

                            ImageView imgViewChoosePic1 = (ImageView) dialog
                                    .findViewById(R.id.imgViewChoosePic1);

                            imgViewChoosePic1
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // No output location is attached to this intent, so
                                            // the camera app returns a small bitmap in the
                                            // result's "data" extra. That extra is what uploadPic
                                            // reads and saves.
                                            Intent cameraIntent = new Intent(
                                                    MediaStore.ACTION_IMAGE_CAPTURE);
                                            // uploadPic builds a new name and a new absPath when
                                            // the result arrives, so the values set here only
                                            // stand until then.
                                            fileName = "MuncipalCorp_"
                                                    + System.currentTimeMillis()
                                                    + ".jpg";
                                            // mkdir creates just the last folder level, directly
                                            // under the external storage directory.
                                            File file = new File(path);
                                            if (!file.exists()) {
                                                file.mkdir();
                                            }
                                            File outfile = new File(path,
                                                    fileName);
                                            absPath = outfile.getAbsolutePath();
                                            startActivityForResult(cameraIntent,
                                                    CAMERA_REQUEST1);
                                            dialog.dismiss();
                                        }
                                    });

                            ImageView imgViewBrowsePic1 = (ImageView) dialog
                                    .findViewById(R.id.imgViewBrowsePic1);

                            imgViewBrowsePic1
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setType("image/*");
                                            intent.setAction(Intent.ACTION_GET_CONTENT);
                                            // As with the camera branch, browseImage regenerates
                                            // fileName2 and absPath2 from the result, so these are
                                            // replaced once a picture comes back.
                                            fileName2 = "MuncipalCorp_2"
                                                    + System.currentTimeMillis()
                                                    + ".jpg";
                                            File file = new File(path2);
                                            if (!file.exists()) {
                                                file.mkdir();
                                            }
                                            File outfile = new File(path2,
                                                    fileName2);
                                            absPath2 = outfile
                                                    .getAbsolutePath();
                                            startActivityForResult(Intent
                                                            .createChooser(intent,
                                                                    "Select Picture"),
                                                    SELECT_PICTURE1);
                                            dialog.dismiss();
                                        }
                                    });

                            // Nothing happens until the user taps one of the two options.
                            // Dismissing the dialog any other way starts no request.
                            dialog.show();

                        }
                    });

            // Top-right slot: uses CAMERA_REQUEST2 and SELECT_PICTURE2, so results fill
            // imgViewRightTop and arrPath key 12.
            findViewById(R.id.imgViewRightTopClk).setOnClickListener(
                    new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_trade_choose_pic);

                            ImageView imgViewChoosePic1 = (ImageView) dialog
                                    .findViewById(R.id.imgViewChoosePic1);

                            imgViewChoosePic1
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent cameraIntent = new Intent(
                                                    MediaStore.ACTION_IMAGE_CAPTURE);
                                            fileName = "MuncipalCorp_"
                                                    + System.currentTimeMillis()
                                                    + ".jpg";
                                            File file = new File(path);
                                            if (!file.exists()) {
                                                file.mkdir();
                                            }
                                            File outfile = new File(path,
                                                    fileName);
                                            absPath = outfile.getAbsolutePath();
                                            startActivityForResult(cameraIntent,
                                                    CAMERA_REQUEST2);
                                            dialog.dismiss();
                                        }
                                    });

                            ImageView imgViewBrowsePic1 = (ImageView) dialog
                                    .findViewById(R.id.imgViewBrowsePic1);

                            imgViewBrowsePic1
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setType("image/*");
                                            intent.setAction(Intent.ACTION_GET_CONTENT);
                                            fileName2 = "MuncipalCorp_2"
                                                    + System.currentTimeMillis()
                                                    + ".jpg";
                                            File file = new File(path2);
                                            if (!file.exists()) {
                                                file.mkdir();
                                            }
                                            File outfile = new File(path2,
                                                    fileName2);
                                            absPath2 = outfile
                                                    .getAbsolutePath();
                                            startActivityForResult(Intent
                                                            .createChooser(intent,
                                                                    "Select Picture"),
                                                    SELECT_PICTURE2);
                                            dialog.dismiss();
                                        }
                                    });

                            dialog.show();

                        }
                    });

            // Bottom-left slot: uses CAMERA_REQUEST3 and SELECT_PICTURE3, so results fill
            // imgViewLeftBottom and arrPath key 13.
            findViewById(R.id.imgViewLeftBottomClk).setOnClickListener(
                    new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_trade_choose_pic);

                            ImageView imgViewChoosePic1 = (ImageView) dialog
                                    .findViewById(R.id.imgViewChoosePic1);

                            imgViewChoosePic1
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent cameraIntent = new Intent(
                                                    MediaStore.ACTION_IMAGE_CAPTURE);
                                            fileName = "MuncipalCorp_"
                                                    + System.currentTimeMillis()
                                                    + ".jpg";
                                            File file = new File(path);
                                            if (!file.exists()) {
                                                file.mkdir();
                                            }
                                            File outfile = new File(path,
                                                    fileName);
                                            absPath = outfile.getAbsolutePath();
                                            startActivityForResult(cameraIntent,
                                                    CAMERA_REQUEST3);
                                            dialog.dismiss();
                                        }
                                    });

                            ImageView imgViewBrowsePic1 = (ImageView) dialog
                                    .findViewById(R.id.imgViewBrowsePic1);

                            imgViewBrowsePic1
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setType("image/*");
                                            intent.setAction(Intent.ACTION_GET_CONTENT);
                                            fileName2 = "MuncipalCorp_2"
                                                    + System.currentTimeMillis()
                                                    + ".jpg";
                                            File file = new File(path2);
                                            if (!file.exists()) {
                                                file.mkdir();
                                            }
                                            File outfile = new File(path2,
                                                    fileName2);
                                            absPath2 = outfile
                                                    .getAbsolutePath();
                                            startActivityForResult(Intent
                                                            .createChooser(intent,
                                                                    "Select Picture"),
                                                    SELECT_PICTURE3);
                                            dialog.dismiss();
                                        }
                                    });

                            dialog.show();

                        }
                    });

            // Bottom-right slot: uses CAMERA_REQUEST4 and SELECT_PICTURE4, so results fill
            // imgViewRightBottom and arrPath key 14.
            findViewById(R.id.imgViewRightBottomClk).setOnClickListener(
                    new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_trade_choose_pic);

                            ImageView imgViewChoosePic1 = (ImageView) dialog
                                    .findViewById(R.id.imgViewChoosePic1);

                            imgViewChoosePic1
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent cameraIntent = new Intent(
                                                    MediaStore.ACTION_IMAGE_CAPTURE);
                                            fileName = "MuncipalCorp_"
                                                    + System.currentTimeMillis()
                                                    + ".jpg";
                                            File file = new File(path);
                                            if (!file.exists()) {
                                                file.mkdir();
                                            }
                                            File outfile = new File(path,
                                                    fileName);
                                            absPath = outfile.getAbsolutePath();
                                            startActivityForResult(cameraIntent,
                                                    CAMERA_REQUEST4);
                                            dialog.dismiss();
                                        }
                                    });

                            ImageView imgViewBrowsePic1 = (ImageView) dialog
                                    .findViewById(R.id.imgViewBrowsePic1);

                            imgViewBrowsePic1
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setType("image/*");
                                            intent.setAction(Intent.ACTION_GET_CONTENT);
                                            fileName2 = "MuncipalCorp_2"
                                                    + System.currentTimeMillis()
                                                    + ".jpg";
                                            File file = new File(path2);
                                            if (!file.exists()) {
                                                file.mkdir();
                                            }
                                            File outfile = new File(path2,
                                                    fileName2);
                                            absPath2 = outfile
                                                    .getAbsolutePath();
                                            startActivityForResult(Intent
                                                            .createChooser(intent,
                                                                    "Select Picture"),
                                                    SELECT_PICTURE4);
                                            dialog.dismiss();
                                        }
                                    });

                            dialog.show();

                        }
                    });

            // Middle slot: uses CAMERA_REQUEST5 and SELECT_PICTURE5, so results fill imgViewMid
            // and arrPath key 15.
            findViewById(R.id.imgViewMidClk).setOnClickListener(
                    new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_trade_choose_pic);

                            ImageView imgViewChoosePic1 = (ImageView) dialog
                                    .findViewById(R.id.imgViewChoosePic1);

                            imgViewChoosePic1
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent cameraIntent = new Intent(
                                                    MediaStore.ACTION_IMAGE_CAPTURE);
                                            fileName = "MuncipalCorp_"
                                                    + System.currentTimeMillis()
                                                    + ".jpg";
                                            File file = new File(path);
                                            if (!file.exists()) {
                                                file.mkdir();
                                            }
                                            File outfile = new File(path,
                                                    fileName);
                                            absPath = outfile.getAbsolutePath();
                                            startActivityForResult(cameraIntent,
                                                    CAMERA_REQUEST5);
                                            dialog.dismiss();
                                        }
                                    });

                            ImageView imgViewBrowsePic1 = (ImageView) dialog
                                    .findViewById(R.id.imgViewBrowsePic1);

                            imgViewBrowsePic1
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setType("image/*");
                                            intent.setAction(Intent.ACTION_GET_CONTENT);
                                            fileName2 = "MuncipalCorp_2"
                                                    + System.currentTimeMillis()
                                                    + ".jpg";
                                            File file = new File(path2);
                                            if (!file.exists()) {
                                                file.mkdir();
                                            }
                                            File outfile = new File(path2,
                                                    fileName2);
                                            absPath2 = outfile
                                                    .getAbsolutePath();
                                            startActivityForResult(Intent
                                                            .createChooser(intent,
                                                                    "Select Picture"),
                                                    SELECT_PICTURE5);
                                            dialog.dismiss();
                                        }
                                    });

                            dialog.show();

                        }
                    });

            // Tax-property slot: uses CAMERA_REQUEST6 and SELECT_PICTURE6, so results fill
            // imgViewTaxProp and arrPath key 16.
            findViewById(R.id.imgViewTaxPropClk).setOnClickListener(
                    new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_trade_choose_pic);

                            ImageView imgViewChoosePic1 = (ImageView) dialog
                                    .findViewById(R.id.imgViewChoosePic1);

                            imgViewChoosePic1
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent cameraIntent = new Intent(
                                                    MediaStore.ACTION_IMAGE_CAPTURE);
                                            fileName = "MuncipalCorp_"
                                                    + System.currentTimeMillis()
                                                    + ".jpg";
                                            File file = new File(path);
                                            if (!file.exists()) {
                                                file.mkdir();
                                            }
                                            File outfile = new File(path,
                                                    fileName);
                                            absPath = outfile.getAbsolutePath();
                                            startActivityForResult(cameraIntent,
                                                    CAMERA_REQUEST6);
                                            dialog.dismiss();
                                        }
                                    });

                            ImageView imgViewBrowsePic1 = (ImageView) dialog
                                    .findViewById(R.id.imgViewBrowsePic1);

                            imgViewBrowsePic1
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setType("image/*");
                                            intent.setAction(Intent.ACTION_GET_CONTENT);
                                            fileName2 = "MuncipalCorp_2"
                                                    + System.currentTimeMillis()
                                                    + ".jpg";
                                            File file = new File(path2);
                                            if (!file.exists()) {
                                                file.mkdir();
                                            }
                                            File outfile = new File(path2,
                                                    fileName2);
                                            absPath2 = outfile
                                                    .getAbsolutePath();
                                            startActivityForResult(Intent
                                                            .createChooser(intent,
                                                                    "Select Picture"),
                                                    SELECT_PICTURE6);
                                            dialog.dismiss();
                                        }
                                    });

                            dialog.show();

                        }
                    });

            // The slot behind imgViewPayTradeClk uses CAMERA_REQUEST7 and SELECT_PICTURE7, so
            // results fill imgViewElectBill and arrPath key 17.
            findViewById(R.id.imgViewPayTradeClk).setOnClickListener(
                    new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_trade_choose_pic);

                            ImageView imgViewChoosePic1 = (ImageView) dialog
                                    .findViewById(R.id.imgViewChoosePic1);

                            imgViewChoosePic1
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent cameraIntent = new Intent(
                                                    MediaStore.ACTION_IMAGE_CAPTURE);
                                            fileName = "MuncipalCorp_"
                                                    + System.currentTimeMillis()
                                                    + ".jpg";
                                            File file = new File(path);
                                            if (!file.exists()) {
                                                file.mkdir();
                                            }
                                            File outfile = new File(path,
                                                    fileName);
                                            absPath = outfile.getAbsolutePath();
                                            startActivityForResult(cameraIntent,
                                                    CAMERA_REQUEST7);
                                            dialog.dismiss();
                                        }
                                    });

                            ImageView imgViewBrowsePic1 = (ImageView) dialog
                                    .findViewById(R.id.imgViewBrowsePic1);

                            imgViewBrowsePic1
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setType("image/*");
                                            intent.setAction(Intent.ACTION_GET_CONTENT);
                                            fileName2 = "MuncipalCorp_2"
                                                    + System.currentTimeMillis()
                                                    + ".jpg";
                                            File file = new File(path2);
                                            if (!file.exists()) {
                                                file.mkdir();
                                            }
                                            File outfile = new File(path2,
                                                    fileName2);
                                            absPath2 = outfile
                                                    .getAbsolutePath();
                                            startActivityForResult(Intent
                                                            .createChooser(intent,
                                                                    "Select Picture"),
                                                    SELECT_PICTURE7);
                                            dialog.dismiss();
                                        }
                                    });

                            dialog.show();

                        }
                    });

            // Submitting only runs the checks in callPaymentMethod. Navigation happens later, from
            // the dialogs that method opens.
            btnSubmitForm.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    callPaymentMethod();

                }
            });

        } catch (Exception e) {
            // The toast shows the exception's toString, which gives its class and message.
            Toast.makeText(this, " " + e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * Checks the fields, then the pictures, then opens the confirm dialog. Each failed check shows
     * a toast and leaves the user on this form, with the collected paths untouched.
     */
    protected void callPaymentMethod() {
        try {
            // Every field is read through length(), so a null field throws a NullPointerException.
            // The catch at the end handles it and shows the picture prompt rather than "Fields are
            // empty". LType is not part of this check.
            if (Name.length() == 0 || Contact.length() == 0
                    || Address.length() == 0 || Father.length() == 0
                    || Trade.length() == 0 || Year.length() == 0
                    || gumasta_no.length() == 0 || tradeFee.length() == 0) {
                Toast.makeText(this, "Fields are empty", Toast.LENGTH_SHORT)
                        .show();
            } else if (Contact.length() > 10 || Contact.length() < 10) {
                Toast.makeText(this, "Enter only 10 digit number",
                        Toast.LENGTH_SHORT).show();
            } else {
                // An empty map means no slot has been filled yet, and the else branch shows the
                // picture prompt.
                if (arrPath.size() > 0) {
                    // Values come out in insertion order, not key order. If slot 3 is filled first
                    // and slot 1 second, arr[0] is slot 3's path. Replacing a slot's picture keeps
                    // that slot's original position, because re-putting an existing key does not
                    // reorder a LinkedHashMap.
                    Set<Map.Entry<Integer, String>> set = arrPath.entrySet();
                    Object[] arr = new Object[set.size()];
                    int i = 0;
                    for (Map.Entry<Integer, String> name : set) {
                        arr[i++] = name.getValue();
                    }

                    for (int j = 0; j < arr.length; j++) {
                    }
                    // fewer than seven pictures ends in the catch below
                    if (arr[0] != null) {
                        // Each of the first seven values becomes one of file1 to file7, in arrPath
                        // order. Any eighth entry stays in arrPath and is passed on, but is not
                        // turned into a field here.
                        file1 = new File(arr[0].toString());
                    } else {
                        Toast.makeText(this, "तस्वीर लें", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (arr[1] != null) {
                        file2 = new File(arr[1].toString());
                    } else {
                        Toast.makeText(this, "तस्वीर लें", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (arr[2] != null) {
                        file3 = new File(arr[2].toString());
                    } else {
                        Toast.makeText(this, "तस्वीर लें", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (arr[3] != null) {
                        file4 = new File(arr[3].toString());
                    } else {
                        Toast.makeText(this, "तस्वीर लें", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (arr[4] != null) {
                        file5 = new File(arr[4].toString());
                    } else {
                        Toast.makeText(this, "तस्वीर लें", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (arr[5] != null) {
                        file6 = new File(arr[5].toString());
                    } else {
                        Toast.makeText(this, "तस्वीर लें", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (arr[6] != null) {
                        file7 = new File(arr[6].toString());
                    } else {
                        Toast.makeText(this, "तस्वीर लें", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (file1 != null && file2 != null && file3 != null
                            && file4 != null && file5 != null
                            && file6 != null && file7 != null) {

                        // A confirm dialog built from the dialog_calender layout. Save opens the
                        // payment-choice dialog, and Cancel returns to TradeForm.
                        final Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_calender);

                        Button btnSave = (Button) dialog
                                .findViewById(R.id.btnSave);
                        btnSave.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This local dialog shadows the outer one, so the dismiss calls
                                // inside its button listeners close only the payment-choice
                                // dialog.
                                final Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_trade_payment);
                                Button btnImage = (Button) dialog
                                        .findViewById(R.id.btnTakeImg);
                                btnImage.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Passes the application fields and the whole path map.
                                        // arrPath goes through the Serializable overload of
                                        // putExtra, so TradeFormPayment receives a copy of the
                                        // map.
                                        Intent in = new Intent(TradeFormNext.this,
                                                TradeFormPayment.class);
                                        in.putExtra("name", Name);
                                        in.putExtra("contact", Contact);
                                        in.putExtra("address", Address);
                                        in.putExtra("father", Father);
                                        in.putExtra("trade", Trade);
                                        in.putExtra("year", Year);
                                        in.putExtra("lType", LType);
                                        in.putExtra("gumasta_no", gumasta_no);
                                        in.putExtra("tradeFee", tradeFee);
                                        in.putExtra("arrPath", arrPath);
                                        startActivity(in);
                                        // The form finishes so that going back from the payment
                                        // screen does not return to it.
                                        finish();
                                        dialog.dismiss();
                                    }
                                });
                                Button btnGateway = (Button) dialog
                                        .findViewById(R.id.btnPaymentGateway);
                                btnGateway.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Both payment buttons build the same intent with the same
                                        // extras and start the same activity.
                                        Intent in = new Intent(TradeFormNext.this,
                                                TradeFormPayment.class);
                                        in.putExtra("name", Name);
                                        in.putExtra("contact", Contact);
                                        in.putExtra("address", Address);
                                        in.putExtra("father", Father);
                                        in.putExtra("trade", Trade);
                                        in.putExtra("year", Year);
                                        in.putExtra("lType", LType);
                                        in.putExtra("gumasta_no", gumasta_no);
                                        in.putExtra("tradeFee", tradeFee);
                                        in.putExtra("arrPath", arrPath);
                                        startActivity(in);
                                        finish();
                                        dialog.dismiss();
                                    }
                                });

                                dialog.show();
                            }
                        });

                        Button btnCancel = (Button) dialog
                                .findViewById(R.id.btnCancel);
                        btnCancel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling starts TradeForm with no extras and finishes this
                                // form. The picture files already written stay in the storage
                                // folders.
                                Intent in = new Intent(TradeFormNext.this,
                                        TradeForm.class);
                                startActivity(in);
                                finish();
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    } else {
                        Toast.makeText(this, "तस्वीर लें", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(this, "तस्वीर लें", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Reached on a null field or on too few recorded pictures, for example when only five
            // paths exist and arr[5] is read.
            Toast.makeText(this, " तस्वीर लें ", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * Static, so these are shared by every instance and outlive recreation of the activity while
     * the process runs. absPath holds the latest camera copy path and absPath2 the latest gallery
     * copy path. The result handlers store these into arrPath.
     */
    static String absPath;
    static String absPath2;
    static int idx;

    /**
     * Turns a picked image URI into a filesystem path for BitmapFactory.decodeFile. It returns
     * null only for a null URI.
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        // looks the file path up in the media store, else falls back to the uri path
        @SuppressWarnings("deprecation")
        String[] projection = { MediaStore.Images.Media.DATA };
        @SuppressWarnings("deprecation")
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndex(MediaStore.Images.Media.DATA);
            // The media store path is returned only when the provider has a DATA column and at
            // least one row.
            if (column_index >= 0 && cursor.moveToFirst()) {
                return cursor.getString(column_index);
            }
        }
        // Fallback: for a file URI this is the real file path. For other URIs it is just the URI's
        // path part, which may not name a readable file, and decodeFile then returns null.
        return uri.getPath();
    }

    /**
     * Reads the image directly through the content resolver, for URIs whose path cannot be opened
     * as a file. Opening throws IOException when the provider cannot supply the stream, and
     * decoding returns null when the data is not an image.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver()
                .openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Single entry point for every picture request. The request code identifies both the source
     * (camera or gallery) and the slot.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one with no intent is ignored, so nothing is recorded for that slot.
        if (resultCode == RESULT_OK && data != null) {
            // Gallery codes 1 to 8 are below CAMERA_REQUEST1 (11), so they take this branch. Codes
            // 11 and up go to uploadPic.
            if (requestCode < CAMERA_REQUEST1) {
                try {
                    // Failures while copying a gallery picture are logged and reported to the user,
                    // and the slot stays as it was.
                    browseImage(data, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Could not load the picture, please choose another",
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                // Not wrapped here, because uploadPic catches its own exceptions.
                uploadPic(data, requestCode);
            }
        }
    }

    /**
     * A field rather than a local variable, because the "Ok" listener is created before
     * builder.create() returns the dialog it must dismiss. It always refers to the most recently
     * shown size warning.
     */
    AlertDialog levelDialog;
    /**
     * Copies a gallery pick into the path2 folder as a quality-100 JPEG. If the copy is at most
     * 300000 bytes, it is shown in the slot and recorded in arrPath under the slot's camera code.
     * A larger copy stays on disk but is neither shown nor recorded.
     */
    private void browseImage(Intent data, int requestCode)  {
        // The media store path is read first. If it gives no bitmap, the image is read through
        // the content resolver, and if that also fails, bmp is null and compress() below throws.
        selectedImagePath = getPath(data.getData());
        Bitmap bmp = BitmapFactory.decodeFile(selectedImagePath);
        // The name is rebuilt here, so the copy is named after the result time, not the click
        // time.
        fileName2 = "MuncipalCorp_2" + System.currentTimeMillis() + ".jpg";
        File file = new File(path2);
        if (!file.exists()) {
            file.mkdir();
        }
        File outfile = new File(path2, fileName2);
        absPath2 = outfile.getAbsolutePath();
        // The copy's path is given to SessionManager before the file has been written.
        new SessionManager().savePref(this,
                absPath2);
        filePath2 = outfile.getAbsolutePath();
        try {
            if (bmp == null) {
                bmp = getBitmapFromUri(data.getData());
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The picture is re-encoded at quality 100, so the size checked below is the size of
            // this new JPEG, not of the file the user picked.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            byte[] byte_arr = bytes.toByteArray();
            // The buffer is written to disk before the size check, so rejected copies are also
            // saved in the folder.
            FileOutputStream fo = new FileOutputStream(outfile);
            fo.write(bytes.toByteArray());

            fo.close();
            // For example, a 450000-byte copy in slot 1 gets the warning dialog and leaves arrPath
            // unchanged. A 250000-byte copy, or one of exactly 300000 bytes, passes because the
            // test is strictly greater than.
            int size = byte_arr.length;
            if (requestCode == SELECT_PICTURE1) {

                if (size > 300000) {

                    // A single "Ok" item with no preselection (-1). The dialog's title shows the
                    // actual byte count, and tapping the item closes it.
                    final CharSequence[] items = {"Ok"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle("फाइल साइज " + size
                            + " है कृपया छोटी साइज की तस्वीर चुनें!");
                    builder.setSingleChoiceItems(items, -1,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int item) {


                                    levelDialog.dismiss();
                                }
                            });
                    levelDialog = builder.create();
                    levelDialog.show();
                } else {
                    // An accepted pick replaces any earlier picture in this slot, whether it came
                    // from the camera or the gallery, because both use key 11.
                    imgViewLeftTop.setVisibility(View.VISIBLE);
                    imgViewLeftTop.setImageBitmap(bmp);
                    arrPath.put(CAMERA_REQUEST1,
                            absPath2);
                }
            } else if (requestCode == SELECT_PICTURE2) {
                // Same size rule for slot 2. An accepted pick fills imgViewRightTop and key 12.
                if(size>300000)
                {
                    final CharSequence[] items = {"Ok"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle("फाइल साइज " + size
                            + " है कृपया छोटी साइज की तस्वीर चुनें!");
                    builder.setSingleChoiceItems(items, -1,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int item) {


                                    levelDialog.dismiss();
                                }
                            });
                    levelDialog = builder.create();
                    levelDialog.show();

                }else
                {
                    imgViewRightTop.setVisibility(View.VISIBLE);
                    imgViewRightTop.setImageBitmap(bmp);
                    arrPath.put(CAMERA_REQUEST2,
                            absPath2);
                }
            } else if (requestCode == SELECT_PICTURE3) {
                // Same size rule for slot 3. An accepted pick fills imgViewLeftBottom and key 13.
                if(size>300000)
                {
                    final CharSequence[] items = {"Ok"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle("फाइल साइज " + size
                            + " है कृपया छोटी साइज की तस्वीर चुनें!");
                    builder.setSingleChoiceItems(items, -1,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int item) {


                                    levelDialog.dismiss();
                                }
                            });
                    levelDialog = builder.create();
                    levelDialog.show();

                }else
                {
                    imgViewLeftBottom.setVisibility(View.VISIBLE);
                    imgViewLeftBottom.setImageBitmap(bmp);
                    arrPath.put(CAMERA_REQUEST3,
                            absPath2);
                }
            } else if (requestCode == SELECT_PICTURE4) {
                // Same size rule for slot 4. An accepted pick fills imgViewRightBottom and key 14.
                if(size>300000)
                {
                    final CharSequence[] items = {"Ok"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle("फाइल साइज " + size
                            + " है कृपया छोटी साइज की तस्वीर चुनें!");
                    builder.setSingleChoiceItems(items, -1,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int item) {


                                    levelDialog.dismiss();
                                }
                            });
                    levelDialog = builder.create();
                    levelDialog.show();

                }else
                {
                    imgViewRightBottom.setVisibility(View.VISIBLE);
                    imgViewRightBottom.setImageBitmap(bmp);
                    arrPath.put(CAMERA_REQUEST4,
                            absPath2);
                }
            } else if (requestCode == SELECT_PICTURE5) {
                // Same size rule for slot 5. An accepted pick fills imgViewMid and key 15.
                if(size>300000)
                {
                    final CharSequence[] items = {"Ok"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle("फाइल साइज " + size
                            + " है कृपया छोटी साइज की तस्वीर चुनें!");
                    builder.setSingleChoiceItems(items, -1,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int item) {


                                    levelDialog.dismiss();
                                }
                            });
                    levelDialog = builder.create();
                    levelDialog.show();

                }else
                {
                    imgViewMid.setVisibility(View.VISIBLE);
                    imgViewMid.setImageBitmap(bmp);
                    arrPath.put(CAMERA_REQUEST5,
                            absPath2);
                }
            } else if (requestCode == SELECT_PICTURE6) {
                // Same size rule for slot 6. An accepted pick fills imgViewTaxProp and key 16.
                if(size>300000)
                {
                    final CharSequence[] items = {"Ok"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle("फाइल साइज " + size
                            + " है कृपया छोटी साइज की तस्वीर चुनें!");
                    builder.setSingleChoiceItems(items, -1,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int item) {


                                    levelDialog.dismiss();
                                }
                            });
                    levelDialog = builder.create();
                    levelDialog.show();

                }else
                {
                    imgViewTaxProp.setVisibility(View.VISIBLE);
                    imgViewTaxProp.setImageBitmap(bmp);
                    arrPath.put(CAMERA_REQUEST6,
                            absPath2);
                }
            } else if (requestCode == SELECT_PICTURE7) {
                // Same size rule for slot 7. An accepted pick fills imgViewElectBill and key 17.
                if(size>300000)
                {
                    final CharSequence[] items = {"Ok"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle("फाइल साइज " + size
                            + " है कृपया छोटी साइज की तस्वीर चुनें!");
                    builder.setSingleChoiceItems(items, -1,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int item) {


                                    levelDialog.dismiss();
                                }
                            });
                    levelDialog = builder.create();
                    levelDialog.show();

                }else
                {
                    imgViewElectBill.setVisibility(View.VISIBLE);
                    imgViewElectBill.setImageBitmap(bmp);
                    arrPath.put(CAMERA_REQUEST7,
                            absPath2);
                }
            } else if (requestCode == SELECT_PICTURE8) {
                // Same size rule for slot 8. Its preview view is looked up by id each time instead
                // of being kept in a field.
                if(size>300000)
                {
                    final CharSequence[] items = {"Ok"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle("फाइल साइज " + size
                            + " है कृपया छोटी साइज की तस्वीर चुनें!");
                    builder.setSingleChoiceItems(items, -1,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int item) {


                                    levelDialog.dismiss();
                                }
                            });
                    levelDialog = builder.create();
                    levelDialog.show();

                }else
                {
                    findViewById(R.id.imgView_ImgPayment1).setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(R.id.imgView_ImgPayment1)).setImageBitmap(bmp);
                    arrPath.put(CAMERA_REQUEST8,
                            absPath2);
                    // Shows the recorded path for key 18 in a long toast.
                    Toast.makeText(this, "absPath2 Path for requestCode18 =>" + absPath2,
                            Toast.LENGTH_LONG).show();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not load the picture, please choose another",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the camera thumbnail as a quality-90 JPEG in the path folder, then shows it and
     * records it under the request code itself. Unlike gallery picks, camera copies have no size
     * limit.
     */
    private void uploadPic(Intent data, int requestCode) {
        // The bitmap comes from the "data" extra, because no output location was attached to the
        // capture intent.
        Bitmap bmp = (Bitmap) data.getExtras().get("data");
        fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        File outfile = new File(path, fileName);
        absPath = outfile.getAbsolutePath();

        // As in browseImage, the new path is given to SessionManager before the file is written.
        new SessionManager().savePref(this, absPath);
        filePath = outfile.getAbsolutePath();
        try {
            // Write failures are logged and reported to the user. In that case the preview and
            // arrPath are not updated for this result.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // A null thumbnail makes compress() throw. The catch below handles it, so the slot
            // keeps its previous picture.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

            FileOutputStream fo = new FileOutputStream(outfile);
            // The finally block closes the stream even when the write fails.
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }

            Log.v("ImagePath", "path is " + absPath);

            // The checks below are independent if statements. Request codes are distinct, so at
            // most one of them matches. A later photo for the same slot overwrites the key's value
            // but keeps its place in arrPath's order.
            if (requestCode == CAMERA_REQUEST1) {
                imgViewLeftTop.setVisibility(View.VISIBLE);
                imgViewLeftTop.setImageBitmap(bmp);
                arrPath.put(requestCode,
                        absPath);
            }

            if (requestCode == CAMERA_REQUEST2) {
                imgViewRightTop.setVisibility(View.VISIBLE);
                imgViewRightTop.setImageBitmap(bmp);
                arrPath.put(requestCode,
                        absPath);
            }

            if (requestCode == CAMERA_REQUEST3) {
                imgViewLeftBottom.setVisibility(View.VISIBLE);
                imgViewLeftBottom.setImageBitmap(bmp);
                arrPath.put(requestCode,
                        absPath);
            }

            if (requestCode == CAMERA_REQUEST4) {
                imgViewRightBottom.setVisibility(View.VISIBLE);
                imgViewRightBottom.setImageBitmap(bmp);
                arrPath.put(requestCode,
                        absPath);
            }

            if (requestCode == CAMERA_REQUEST5) {
                imgViewMid.setVisibility(View.VISIBLE);
                imgViewMid.setImageBitmap(bmp);
                arrPath.put(requestCode,
                        absPath);
            }

            if (requestCode == CAMERA_REQUEST6) {


                imgViewTaxProp.setVisibility(View.VISIBLE);
                imgViewTaxProp.setImageBitmap(bmp);
                arrPath.put(requestCode,
                        absPath);
            }

            if (requestCode == CAMERA_REQUEST7) {


                imgViewElectBill.setVisibility(View.VISIBLE);
                imgViewElectBill.setImageBitmap(bmp);
                arrPath.put(requestCode,
                        absPath);
            }

            // The eighth slot, like its gallery branch, looks up its preview view by id and
            // records its path under key 18.
            if (requestCode == CAMERA_REQUEST8) {
                findViewById(R.id.imgView_ImgPayment1).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imgView_ImgPayment1)).setImageBitmap(bmp);
                arrPath.put(requestCode,
                        absPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save the picture, please try again",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the paths are saved. The preview bitmaps are not restored, so after recreation the
     * slots look empty even though callPaymentMethod still sees their paths.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("arrPath", arrPath);
    }

    /**
     * Maps each slot's camera request code (11 to 18) to the absolute path of its saved copy. It
     * is filled by both result handlers, read in insertion order by callPaymentMethod, saved in
     * onSaveInstanceState, restored in onCreate and sent whole to TradeFormPayment.
     */
    LinkedHashMap<Integer, String> arrPath = new LinkedHashMap<Integer, String>();
}
