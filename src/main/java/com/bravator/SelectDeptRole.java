/*
 * Shows a home grid of tiles chosen by a role code from the launching intent, and turns each tile
 * tap into a chooser dialog that opens a list, search, attendance, report or form screen. onCreate
 * reads counts and flags from the intent extras, builds the "Total"/"Pending" labels, then calls
 * one of two grid builders. Each builder fills gridArray and installs a click listener that
 * branches on the static role field, which several taps rewrite, so a later tap on the same grid
 * can take a different branch. The beneficiary listener class is handed to web-service tasks: its
 * first callback opens a ward dialog, and a ward pick starts a second request whose callback fills
 * an autocomplete that opens a detail screen.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import durg.Adapter.BenificiaryWardAdapter;
import durg.Adapter.BenifitInfoSearchAdapter;
import durg.Adapter.CustomGridViewAdapter;
import durg.Adapter.NothingSelectedSpinnerAdapter;
import durg.data.CheckNet;
import durg.data.Item;
import durg.data.SessionManager;
import durg.webservices.Attendance_Webservice;
import durg.webservices.BenificiaryInfoSearch_Webservice;
import durg.webservices.BenificiaryWardList_Webservice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Activity behind the role menu. Its state is mostly package-visible fields written by onCreate
 * and read later by click listeners and web-service callbacks, so those fields must be set before
 * the grid can be tapped.
 */
public class SelectDeptRole extends Activity {
       
	/**
	 * Static, so one value is shared by every instance and outlives this activity. onCreate
	 * overwrites it from the "role" extra (default "") only when extras exist. Tile taps overwrite
	 * it again, and that changes which branch of the click listener handles the next tap.
	 */
	public static String role = "";

	/**
	 * Only the exact value "benifit" matters here: it sends onCreate to the beneficiary grid
	 * instead of the role grid. Without extras it stays null and the role grid is built.
	 */
	private String roleValue;
	Context context;

	ImageView encroachment, street_light, waste_mng, watersupply, attendance;

	TextView  day, date, total1, total2,total3,total_encroachment;
	private TextView textWardName,textWardSupervisorName;
	RelativeLayout l2_attendance, layout11, layout22,layout33, ll_encroachment;
	private RelativeLayout relativeSupervisorName;
	/**
	 * Holds the "checkuser" extra, default "" when extras exist; only the exact value "oter"
	 * narrows which Total/Pending label pairs onCreate builds.
	 */
	String checkuser;
	
	/**
	 * Count shown after "Discard" in every four-row beneficiary status dialog; the five-row trade
	 * dialog for roles "13" and "14" uses totalDiscardRole instead.
	 */
	private String totalDiscardRoleEight;
	/**
	 * Count shown after "Form not completed" in the trade status dialog for roles "13" and "14";
	 * no other dialog reads it.
	 */
	private String totalFNCRole;
	private String totalDiscardRole;
	/**
	 * The Submitted, Pending and Approved counts are shared by the beneficiary and trade dialogs.
	 * They are only appended to the row text; the status word sent to the list screen comes from
	 * the row index alone.
	 */
	private String totalSubmittedRole;
	private String totalPendingRole;
	private String totalApprovedRole;
	
	private String dmcUserName;
	private String uname;
	
	public String TAG = "SelectDeptRole";
	/**
	 * The strTotalN/strOpenN pairs are the two rows of the category dialogs for tiles 0 to 3, with
	 * N following the extras order: solid_waste, water, light, encroachment. They stay null when
	 * onCreate had no extras, or when the "oter" path skipped that category.
	 */
	public String strTotal4;
	private String strTotal3;
	private String strTotal2;
	private String strTotal1;
	private String strOpen4;
	private String strOpen3;
	private String strOpen2;
	private String strOpen1;
	GridView gridView;
	/**
	 * Tile list for the grid. Its size also acts as a test in the click listener: role "2" or "3"
	 * is handled as its own grid only at size 1, and role "4" only at size 3.
	 */
	ArrayList<Item> gridArray;
	CustomGridViewAdapter customGridAdapter;
	/**
	 * Connectivity helper made in onCreate. onBackPressed and the attendance taps read it, and the
	 * first beneficiary tile replaces it with a new instance before its check.
	 */
	CheckNet check_net;
	private SessionManager sm;

	// current day name
	String weekDay = "";

	/**
	 * Passed unchanged to ShowAttendance when supervisor-wise attendance is chosen; the
	 * complete-attendance row sends "" in its place.
	 */
	private String supervisors_list;
	/**
	 * The "name" extra: shown as the supervisor name for role "7", passed to every
	 * Attendance_Webservice call, and sent as supervisor_name to ShowAttendance only from the role
	 * "7" grid.
	 */
	private String name;
	private String userName;
	/**
	 * Pending counts per category, read with default "", so a missing extra gives the label
	 * "Pending : " with nothing after it.
	 */
	String cate1_open;
	String cate2_open;
	String cate3_open;
	String cate4_open;
	/**
	 * Totals per category, read with default "" like the pending counts; only the label strings
	 * built from them are shown.
	 */
	public String total_1;
	public String total_2;
	public String total_3;
	private String total_4;
	/**
	 * Shared by every chooser dialog. Each tap stores its dialog here right after create(), and
	 * that dialog's item callback dismisses whatever this field holds, which is the same dialog
	 * because one tap opens one chooser.
	 */
	AlertDialog levelDialog;
	String password;
	String adminusername;
	
	 Button btnShowAttendance;
	 /**
	  * Search icon inside the ward dialog; onWardListSuccess assigns it and sets its click
	  * handler.
	  */
	 public ImageView imgViewSearch;
	 Button search_btn;
	    /**
	     * Autocomplete inside the ward dialog. onWardListSuccess assigns it and onSuccess fills
	     * it, so the ward list callback must run before the beneficiary list callback or onSuccess
	     * has no view to fill.
	     */
	    public MultiAutoCompleteTextView MultiAuto;    
	    /**
	     * Parallel arrays filled by onSuccess. Index i in each refers to the same beneficiary, and
	     * the autocomplete pick handler reads all of them at one index.
	     */
	    String[] namesArray;
	    String[] concatNames;
	    String[] mobileArray;
	    String[] addressArray;
	    /**
	     * Written by both listener callbacks: onWardListSuccess fills it with 0-based positions
	     * for the ward spinner, then onSuccess overwrites it with the 1-based numbers used as name
	     * prefixes.
	     */
	    Integer[] posArray;
	    String[] statusArray;
	    String[] regidArray;
	    String[] adhar_noArray;
	    String[] bank_noArray;
	    String[] bank_nameArray;
	    String[] bank_branchArray;
	    String[] ward_nameArray;	    	   
	    String[] imagepath_fArray;
	    String[] imagepath_sArray;
	    String[] imagepath_tArray;
	    String[] approvedByArray;
	    String[] phaseArray;
	    String[] admin_remarkArray;	    	    
	    
		/**
		 * Builds the screen in a fixed order: the layout must be set before any findViewById, the
		 * labels must exist before a grid is built, and the grid builder must run last because its
		 * listeners read everything set above.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			
			// Everything sits in one try, so an exception at any step skips the rest of the setup,
			// including the grid build, and is only printed.
			try {
				
				super.onCreate(savedInstanceState);
				setContentView(R.layout.select_dept_role);
				context = SelectDeptRole.this;

				// Must be created before the grid exists, because onBackPressed and the attendance
				// taps call it without a null check.
				check_net = new CheckNet(this);
				sm=new SessionManager();
				Log.e("lat", ":" + sm.getLat(SelectDeptRole.this));
				Log.e("lng", ":" + sm.getLng(SelectDeptRole.this));
				textWardName = (TextView) findViewById(R.id.textWardName);
				textWardSupervisorName = (TextView) findViewById(R.id.textWardSupervisorName);
				relativeSupervisorName = (RelativeLayout) findViewById(R.id.relativeSupervisorName);
				day = (TextView) findViewById(R.id.day);
				date = (TextView) findViewById(R.id.mdate);	
				// current date

				Calendar cal = Calendar.getInstance();
				// DAY_OF_WEEK always returns one of the seven constants, so exactly one branch
				// below sets weekDay and the "" start value is never shown.
				int weekday = cal.get(Calendar.DAY_OF_WEEK);
				if (Calendar.MONDAY == weekday) {
					weekDay = "Monday";
				} else if (Calendar.TUESDAY == weekday) {
					weekDay = "Tuesday";
				} else if (Calendar.WEDNESDAY == weekday) {
					weekDay = "Wednesday";
				} else if (Calendar.THURSDAY == weekday) {
					weekDay = "Thursday";
				} else if (Calendar.FRIDAY == weekday) {
					weekDay = "Friday";
				} else if (Calendar.SATURDAY == weekday) {
					weekDay = "Saturday";
				} else if (Calendar.SUNDAY == weekday) {
					weekDay = "Sunday";
				}

				day.setText(weekDay);
				System.out.println("Current time => " + cal.getTime());

				// The pattern gives a two-digit day, the month abbreviation in the default locale,
				// a four-digit year, then a 12-hour time with the AM/PM marker after a colon.
				SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");

				String formattedDate = df.format(cal.getTime());
				date.setText(formattedDate);

				// Without extras nothing below is set: the static role keeps whatever an earlier
				// instance or tap left in it, roleValue stays null and every label string stays
				// null.
				Bundle b = getIntent().getExtras();
				if (b != null) {

					// The "" defaults mean a missing count still produces a label, for example
					// "Total : " with no number after it.
					total_1 = b.getString("total1", "");
					total_2 = b.getString("total2", "");
					total_3 = b.getString("total3", "");
					total_4 = b.getString("total4", "");
					cate1_open = b.getString("solid_waste_open", "");
					cate2_open = b.getString("water_open", "");
					cate3_open = b.getString("light_open", "");
					cate4_open = b.getString("encroachment_open", "");

					// These four keys are read with no default, so a missing key leaves the field
					// null; supervisors_list and name are later forwarded as they are.
					supervisors_list = b.getString("supervisors_list");
					name = b.getString("name");					
					uname = b.getString("uname");
					userName = b.getString("userName");
					checkuser = b.getString("checkuser","");
					role = b.getString("role","");
					roleValue = b.getString("roleValue","");
					totalSubmittedRole = b.getString("totalSubmittedRole", "");
					totalPendingRole = b.getString("totalPendingRole", "");
					totalApprovedRole = b.getString("totalApprovedRole", "");
					totalDiscardRoleEight = b.getString("totalDiscardRoleEight", "");
					totalFNCRole = b.getString("totalFNCRole", "");
					totalDiscardRole = b.getString("totalDiscardRole", "");

					// Only the exact value "oter" takes this restricted path. Any other value,
					// including the "" default, builds all four label pairs.
					if (checkuser.length() != 0 && checkuser.equals("oter")) {

						// On the "oter" path role "1" gets all four pairs, roles "2" to "4" get
						// only their own pair, and any other role gets none, so all eight strings
						// stay null.
						if (role.length() != 0 && role.equals("1")) {
							// Example: total1 "12" and solid_waste_open "3" give "Total : 12" and
							// "Pending : 3". Tile 0's dialog lists the pending row first and the
							// total row second.
							strTotal1 = "Total : " + total_1;
							strOpen1 = "Pending : " + cate1_open;
							strTotal2 = "Total : " + total_2;
							strOpen2 = "Pending : " + cate2_open;
							strTotal3 = "Total : " + total_3;
							strOpen3 = "Pending : " + cate3_open;
							strTotal4 = "Total : " + total_4;
							strOpen4 = "Pending : " + cate4_open;
						} else if (role.length() != 0 && role.equals("2")) {

							strTotal2 = "Total : " + total_2;
							strOpen2 = "Pending : " + cate2_open;
						} else if (role.length() != 0 && role.equals("3")) {

							strTotal3 = "Total : " + total_3;
							strOpen3 = "Pending : " + cate3_open;
						} else if (role.length() != 0 && role.equals("4")) {
							strTotal4 = "Total : " + total_4;
							strOpen4 = "Pending : " + cate4_open;

						}
					} else {

						strTotal1 = "Total : " + total_1;
						strOpen1 = "Pending : " + cate1_open;
						strTotal2 = "Total : " + total_2;
						strOpen2 = "Pending : " + cate2_open;
						strTotal3 = "Total : " + total_3;
						strOpen3 = "Pending : " + cate3_open;
						strTotal4 = "Total : " + total_4;
						strOpen4 = "Pending : " + cate4_open;
					
					}

				}
				// The null check covers the no-extras case, which always falls through to the role
				// grid.
				if(roleValue != null && roleValue.equals("benifit"))
				{
				gridDataSetForBenifit();
				}else{
				gridDataSet();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// back button on device
		@Override
		public void onBackPressed() {
			// Leaving needs a connection. Online, it starts CategoryScreen and finishes this
			// activity. Offline, the toast is the only effect and the user stays here, because
			// super.onBackPressed is never called.
			Log.v("OnbackPresed", "12-05");
			if (check_net.isConnectingToInternet()) {

				Intent it = new Intent(this, CategoryScreen.class);
				startActivity(it);
				((Activity) context).finish();

			} else {
				Toast.makeText(SelectDeptRole.this, "No Internet Connection Available.",
						Toast.LENGTH_SHORT).show();
			}
		}

		/**
		 * Builds the beneficiary grid. Role "8" gets three tiles (search, form, status list) and
		 * any other role gets only the status-list tile. The click listener repeats the same role
		 * test, so its position numbers match this order.
		 */
		private void gridDataSetForBenifit()
		{
			 gridArray = new ArrayList<>();
			 
			 Bitmap trade_icon = BitmapFactory.decodeResource(getResources(),
						R.drawable.trade_users);
			 // The role "8" tiles are added before the common tile, so the common tile sits at
			 // position 2 for role "8" and at position 0 for every other role.
			 if(role.equals("8"))
			 {
				 Bitmap additionalSearch = BitmapFactory.decodeResource(getResources(),
							R.drawable.additional_search);
				 Bitmap benificiaryForm = BitmapFactory.decodeResource(getResources(),
							R.drawable.benificiary);
				 gridArray.add(new Item(additionalSearch, "लाभार्थी सर्च"));
				  gridArray.add(new Item(benificiaryForm, "SBM लाभार्थी फॉर्म"));  
			 }
			 
			 gridArray.add(new Item(trade_icon, "SBM लाभार्थी"));
			 
			 // Both builders use the same GridView, so whichever runs sets the adapter and the
			 // click listener.
			 gridView = (GridView) findViewById(R.id.grid_home);
			 customGridAdapter = new CustomGridViewAdapter(this,
						R.layout.row_grid, gridArray);
			 gridView.setAdapter(customGridAdapter);
			 gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v, int position,
							long id) {
						
						// role is the static field, read when the tile is tapped rather than when
						// the grid was built; no branch of this listener changes it.
						if(role.equals("8"))
						{
						switch (position) {
						// Search tile. Online, it starts the ward list request, and the request's
						// listener opens the ward dialog in onWardListSuccess. Offline, the tap
						// does nothing and shows no message.
						case 0:
							
							check_net = new CheckNet(SelectDeptRole.this);
							// get internet status
							boolean isInternetPresent = check_net.isConnectingToInternet();
							if (isInternetPresent) {
								SelectDeptBenificiaryDataListener listener = new SelectDeptBenificiaryDataListener();
								BenificiaryWardList_Webservice web = new BenificiaryWardList_Webservice(context,listener);
								web.execute();
							}
							break;
						case 1:
							// Opens the beneficiary form and finishes this screen, so going back
							// from the form does not return to this grid.
							Intent ActivityData = new Intent(SelectDeptRole.this,BenificiaryForm.class);
							startActivity(ActivityData);
							finish();
							break;
						case 2:
							
							// The counts are display only; the switch below maps the chosen row
							// index to a fixed status word. With totalSubmittedRole "5", row 0
							// reads " Submitted 5" and sends role "Submitted" with open
							// "benifits".
							final CharSequence options[] = new CharSequence[]
									{
									" Submitted "+totalSubmittedRole,
									" Pending "+totalPendingRole,
									" Approved "+totalApprovedRole,
									" Discard "+totalDiscardRoleEight
									};
							
							AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder.setTitle("Select Search Option");
							// -1 preselects no row, and the callback fires on the first row
							// tapped, so picking a row also confirms it.
							levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
							    	 switch (item){
									    	
									    	case 0:
									    		Intent ActivityData = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
												// On this path the "role" extra carries a status
												// word, not a role code; "open" names the record
												// group the list screen is asked to show.
												ActivityData.putExtra("role", "Submitted");
												ActivityData.putExtra("open", "benifits");
												startActivity(ActivityData);
												finish();
									    		break;
									    		
									    	case 1:
									    		
									    		Intent ActivityData1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData1.putExtra("role", "Pending");
												ActivityData1.putExtra("open", "benifits");
												startActivity(ActivityData1);
												finish();
									    		break;
									    	case 2:
									    		
									    		Intent ActivityData2= new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData2.putExtra("role", "Approved");
												ActivityData2.putExtra("open", "benifits");
												startActivity(ActivityData2);
												finish();
									    		break;
									    		
									    	case 3:
									    			Intent ActivityData3 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    			ActivityData3.putExtra("role", "Discard");
									    			ActivityData3.putExtra("open", "benifits");
									    			startActivity(ActivityData3);
									    			finish();
									    		break;
									   	 	}
								    	// Runs after finish() in each case; levelDialog still
								    	// refers to the dialog created for this tap.
								    	levelDialog.dismiss();
							    } 
							});
							levelDialog = levelBuilder.create();
							levelDialog.show();
							break;
						
						   }
						
						}
						else if(role.equals("11"))
						{
							// Role "11" has only the common tile, and its chooser offers the
							// Approved status alone.
							switch (position) {
							case 0:
								
								final CharSequence options[] = new CharSequence[]
										{
										" Approved "+totalApprovedRole
										};
								
								AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
								levelBuilder.setTitle("Select Search Option");
								levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
								    
									@Override
									public void onClick(DialogInterface dialog, int item)
									{
								    	 switch (item){
								    	case 0:
								    		
								    		Intent ActivityData2= new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    		ActivityData2.putExtra("role", "Approved");
											ActivityData2.putExtra("open", "benifits");
											startActivity(ActivityData2);
											finish();
								    		break;
								   		       	 	}
									    	levelDialog.dismiss();
								    } 
								});
								levelDialog = levelBuilder.create();
								levelDialog.show();
								
								break;
							
							   }
	
						}
						
						else
						{
						// Any role other than "8" and "11" gets one tile, whose chooser offers the
						// same four statuses as tile 2 of the role "8" grid.
						switch (position) {
						case 0:
							
							final CharSequence options[] = new CharSequence[]
									{
									" Submitted "+totalSubmittedRole,
									" Pending "+totalPendingRole,
									" Approved "+totalApprovedRole,
									" Discard "+totalDiscardRoleEight
									};
							
							AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder.setTitle("Select Search Option");
							levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
							    	 switch (item){
									    	
									    	case 0:
									    		Intent ActivityData = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
												ActivityData.putExtra("role", "Submitted");
												ActivityData.putExtra("open", "benifits");
												startActivity(ActivityData);
												finish();
									    		break;
									    		
									    	case 1:
									    		
									    		Intent ActivityData1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData1.putExtra("role", "Pending");
												ActivityData1.putExtra("open", "benifits");
												startActivity(ActivityData1);
												finish();
									    		break;
									    	case 2:
									    		
									    		Intent ActivityData2= new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData2.putExtra("role", "Approved");
												ActivityData2.putExtra("open", "benifits");
												startActivity(ActivityData2);
												finish();
									    		break;
									    		
									    	case 3:
									    			Intent ActivityData3 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    			ActivityData3.putExtra("role", "Discard");
									    			ActivityData3.putExtra("open", "benifits");
									    			startActivity(ActivityData3);
									    			finish();
									    		break;
									   	 	}
								    	levelDialog.dismiss();
							    } 
							});
							levelDialog = levelBuilder.create();
							levelDialog.show();
							
							break;
						
						   }
						}
						
					}
				});
		}
		
		/**
		 * Fills the tile list from the static role, and each role's tile order is the position
		 * numbering the click listener assumes. Roles with no branch here, including "" and "17",
		 * get the same eleven tiles as role "1".
		 */
		public void gridDataSet() {
			// Gridview java code
			// Create an array of thumbnails and text

			gridArray = new ArrayList<Item>();
			
			// Every branch except role "1" and the default makes the supervisor header visible;
			// those two leave it as the layout set it.
			if (role.equals("13") || role.equals("14")) {
				relativeSupervisorName.setVisibility(View.VISIBLE);	
				Bitmap trade_icon = BitmapFactory.decodeResource(getResources(),
						R.drawable.trade_users);
				gridArray.add(new Item(trade_icon, "ट्रेड/गुमास्ता आवेदक"));
				
			}else if (role.equals("7")) {
				relativeSupervisorName.setVisibility(View.VISIBLE);
				// Only role "7" fills the two header texts, with the userName and name extras.
				textWardName.setText(""+userName);
				textWardSupervisorName.setText(""+name);
				
				Bitmap attendance = BitmapFactory.decodeResource(getResources(),
						R.drawable.attendance_icon);
				Bitmap show_attendance = BitmapFactory.decodeResource(getResources(),
						R.drawable.show_attendance);
			gridArray.add(new Item(attendance, "उपस्थिति"));
			gridArray.add(new Item(show_attendance, "उपस्थिति दिखाएँ"));
			
		}
			
			else if (role.equals("1")) {
				Bitmap solid_waste = BitmapFactory.decodeResource(getResources(),
						R.drawable.solid_waste_management_icon);
				Bitmap water = BitmapFactory.decodeResource(getResources(),
						R.drawable.water_supply_icon);
				Bitmap street_light = BitmapFactory.decodeResource(getResources(),
						R.drawable.street_lighting_icon);
				Bitmap encroach = BitmapFactory.decodeResource(getResources(),
						R.drawable.encroachment_icon);
				Bitmap attendance = BitmapFactory.decodeResource(getResources(),
						R.drawable.attendance_icon);
				Bitmap show_attendance = BitmapFactory.decodeResource(getResources(),
						R.drawable.show_attendance);
				Bitmap icon_additional_search = BitmapFactory.decodeResource(getResources(),
						R.drawable.additional_search);
				Bitmap trade_icon = BitmapFactory.decodeResource(getResources(),
						R.drawable.trade_users);
				Bitmap water_tanks = BitmapFactory.decodeResource(getResources(),
						R.drawable.water_tank_reg);
				Bitmap community_hall = BitmapFactory.decodeResource(getResources(),
						R.drawable.comm_hall_reg_list);
				Bitmap benifirary = BitmapFactory.decodeResource(getResources(),
						R.drawable.benificiary);
				BitmapFactory.decodeResource(getResources(),
						R.drawable.transfer);
				// The order matters: positions 0 to 10 here match cases 0 to 10 in both the role
				// "1" branch and the last branch of the click listener.
				gridArray.add(new Item(solid_waste, "सार्वजनिक सफाई सम्बन्धी"));
				gridArray.add(new Item(water, "सार्वजनिक जल आपूर्ति"));
				gridArray.add(new Item(street_light, "सार्वजनिक बिजली"));
				gridArray.add(new Item(encroach, "अतिक्रमण"));
				gridArray.add(new Item(attendance, "उपस्थिति"));
				gridArray.add(new Item(show_attendance, "उपस्थिति दिखाएँ"));
				gridArray.add(new Item(icon_additional_search, "Additional Search"));
				gridArray.add(new Item(trade_icon,  "ट्रेड/गुमास्ता आवेदक"));				
				gridArray.add(new Item(water_tanks, "पानी टंकी के आवेदक"));
				gridArray.add(new Item(community_hall, "सामुदायिक हॉल के आवेदक"));
				gridArray.add(new Item(benifirary, "लाभार्थी फॉर्म"));
				
			} else if (role.equals("2")) {
				relativeSupervisorName.setVisibility(View.VISIBLE);	
				Bitmap water = BitmapFactory.decodeResource(getResources(),
						R.drawable.water_supply_icon);
				gridArray.add(new Item(water, "सार्वजनिक जल आपूर्ति"));
			} else if (role.equals("3")) {
				relativeSupervisorName.setVisibility(View.VISIBLE);	
				Bitmap street_light = BitmapFactory.decodeResource(getResources(),
						R.drawable.street_lighting_icon);
				gridArray.add(new Item(street_light, "सार्वजनिक बिजली"));
			} else if (role.equals("4")) {
				relativeSupervisorName.setVisibility(View.VISIBLE);	
				Bitmap encroach = BitmapFactory.decodeResource(getResources(),
						R.drawable.encroachment_icon);
				// Role "4" gets three tiles that share one icon. The listener treats role "4" as
				// this grid only when the list has exactly these three entries.
				gridArray.add(new Item(encroach, "अतिक्रमण"));
				gridArray.add(new Item(encroach, "जल स्रोत"));
				gridArray.add(new Item(encroach, "पानी की व्यवस्था की रिपोर्ट"));
			}
			else if (role.equals("15")) {
				relativeSupervisorName.setVisibility(View.VISIBLE);	
				Bitmap community_hall = BitmapFactory.decodeResource(getResources(),
						R.drawable.comm_hall_reg_list);
				gridArray.add(new Item(community_hall, "सामुदायिक हॉल के आवेदक"));
			} else if (role.equals("16")) {
				relativeSupervisorName.setVisibility(View.VISIBLE);	
				Bitmap water_tanks = BitmapFactory.decodeResource(getResources(),
						R.drawable.water_tank_reg);
				gridArray.add(new Item(water_tanks, "पानी टंकी के आवेदक"));
			}else if (role.equals("12")) {
				relativeSupervisorName.setVisibility(View.VISIBLE);	
				Bitmap benifirary = BitmapFactory.decodeResource(getResources(),
						R.drawable.benificiary);
				gridArray.add(new Item(benifirary, "SBM लाभार्थी फॉर्म"));
			}
			else {
				// The default grid repeats role "1"'s eleven tiles in the same order, so the last
				// branch of the listener can use the same case numbers.
				Bitmap solid_waste = BitmapFactory.decodeResource(getResources(),
						R.drawable.solid_waste_management_icon);
				Bitmap water = BitmapFactory.decodeResource(getResources(),
						R.drawable.water_supply_icon);
				Bitmap street_light = BitmapFactory.decodeResource(getResources(),
						R.drawable.street_lighting_icon);
				Bitmap encroach = BitmapFactory.decodeResource(getResources(),
						R.drawable.encroachment_icon);
				Bitmap attendance = BitmapFactory.decodeResource(getResources(),
						R.drawable.attendance_icon);
				Bitmap show_attendance = BitmapFactory.decodeResource(getResources(),
						R.drawable.show_attendance);
				Bitmap icon_additional_search = BitmapFactory.decodeResource(getResources(),
						R.drawable.additional_search);
				Bitmap trade_icon = BitmapFactory.decodeResource(getResources(),
						R.drawable.trade_users);
				Bitmap water_tanks = BitmapFactory.decodeResource(getResources(),
						R.drawable.water_tank_reg);
				Bitmap community_hall = BitmapFactory.decodeResource(getResources(),
						R.drawable.comm_hall_reg_list);
				Bitmap benifirary = BitmapFactory.decodeResource(getResources(),
						R.drawable.benificiary);
				BitmapFactory.decodeResource(getResources(),
						R.drawable.transfer);
				gridArray.add(new Item(solid_waste, "सार्वजनिक सफाई सम्बन्धी"));
				gridArray.add(new Item(water, "सार्वजनिक जल आपूर्ति"));
				gridArray.add(new Item(street_light, "सार्वजनिक बिजली"));
				gridArray.add(new Item(encroach, "अतिक्रमण"));
				gridArray.add(new Item(attendance, "उपस्थिति"));
				gridArray.add(new Item(show_attendance, "उपस्थिति दिखाएँ"));
				gridArray.add(new Item(icon_additional_search, "Additional Search"));
				gridArray.add(new Item(trade_icon,  "ट्रेड/गुमास्ता आवेदक"));		
				gridArray.add(new Item(water_tanks, "पानी टंकी के आवेदक"));
				gridArray.add(new Item(community_hall, "सामुदायिक हॉल के आवेदक"));
				gridArray.add(new Item(benifirary, "लाभार्थी फॉर्म"));
				
			}
			// The same GridView as the beneficiary grid, so only one of the two builders'
			// listeners is active at a time.
			gridView = (GridView) findViewById(R.id.grid_home);
			customGridAdapter = new CustomGridViewAdapter(this,
					R.layout.row_grid, gridArray);

			gridView.setAdapter(customGridAdapter);

			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				// Rows of the attendance-search chooser: index 0 is supervisor-wise and index 1 is
				// complete attendance. Cases use these two fields in that order.
				private CharSequence supervisorWiseAttendance = "सुपरवाइजर अनुसार";
				private CharSequence completeAttendance = "सम्पूर्ण उपस्थिति";

				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					
					// Stands outside the if/else chain below. The chain is still checked after
					// this dialog opens, but role "12" matches none of its branches and the last
					// branch excludes it, so nothing else runs.
					if(role.equals("12") && position == 0)
					{
						final CharSequence options[] = new CharSequence[]
								{
								" Submitted "+totalSubmittedRole,
								" Pending "+totalPendingRole,
								" Approved "+totalApprovedRole,
								" Discard "+totalDiscardRoleEight
								};
						
						AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
						levelBuilder.setTitle("Select Search Option");
						levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
						    
							@Override
							public void onClick(DialogInterface dialog, int item)
							{
						    	 switch (item){
								    	
								    	case 0:
								    		Intent ActivityData = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
											ActivityData.putExtra("role", "Submitted");
											ActivityData.putExtra("open", "benifits");
											startActivity(ActivityData);
											finish();
								    		break;
								    		
								    	case 1:
								    		
								    		Intent ActivityData1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    		ActivityData1.putExtra("role", "Pending");
											ActivityData1.putExtra("open", "benifits");
											startActivity(ActivityData1);
											finish();
								    		break;
								    	case 2:
								    		
								    		Intent ActivityData2= new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    		ActivityData2.putExtra("role", "Approved");
											ActivityData2.putExtra("open", "benifits");
											startActivity(ActivityData2);
											finish();
								    		break;
								    		
								    	case 3:
								    			Intent ActivityData3 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    			ActivityData3.putExtra("role", "Discard");
								    			ActivityData3.putExtra("open", "benifits");
								    			startActivity(ActivityData3);
								    			finish();
								    		break;
								   	 	}
							    	levelDialog.dismiss();
						    } 
						});
						levelDialog = levelBuilder.create();
						levelDialog.show();
					}
					
					// The single trade tile for roles "13" and "14" offers five statuses, all sent
					// with open "open". Index 3 sends "Form not completed" and index 4 sends
					// "Discard", with counts from totalFNCRole and totalDiscardRole.
					if(role.equals("13") || role.equals("14")){
						
						if (position == 0) {
							final CharSequence options[] = new CharSequence[]
									{
									"Submitted "+totalSubmittedRole,
									"Pending "+totalPendingRole,
									"Approved "+totalApprovedRole, 
									"Form not completed "+totalFNCRole,
									"Discard "+totalDiscardRole
									};
							
							AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder.setTitle("Select Search Option");
							levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
							    	 switch (item){
									    	
									    	case 0:
									    		Intent ActivityData = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
												ActivityData.putExtra("role", "Submitted");
												ActivityData.putExtra("open", "open");
												startActivity(ActivityData);
												finish();
									    		break;
									    		
									    	case 1:
									    		
									    		Intent ActivityData1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData1.putExtra("role", "Pending");
												ActivityData1.putExtra("open", "open");
												startActivity(ActivityData1);
												finish();
									    		break;
									    	case 2:
									    		
									    		Intent ActivityData2= new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData2.putExtra("role", "Approved");
												ActivityData2.putExtra("open", "open");
												startActivity(ActivityData2);
												finish();
									    		break;
									    		
									    	case 3:
									    			Intent ActivityData3 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    			ActivityData3.putExtra("role", "Form not completed");
									    			ActivityData3.putExtra("open", "open");
									    			startActivity(ActivityData3);
									    			finish();
									    		break;
									    	case 4:
								    			Intent ActivityData4 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    			ActivityData4.putExtra("role", "Discard");
								    			ActivityData4.putExtra("open", "open");
								    			startActivity(ActivityData4);
								    			finish();
								    		break;
									   	 	}
								    	levelDialog.dismiss();
								    } 
								});
								levelDialog = levelBuilder.create();
								levelDialog.show();
						}
							
					}
					else
					{
							
					// Role "7" grid: position 0 marks attendance and position 1 shows it; the grid
					// has no other positions.
					if (role.equals("7")) {
						
						switch (position) {
						case 0:
							// Sets the static role to "5", which no explicit branch in the click
							// handler matches, until a shift is picked. The shift callback sets it
							// back to "7", so later taps on this grid stay in this branch. The
							// attendance call below does not use this value,
							// because the local role read from preferences hides it.
							role = "5";
							try {

								final CharSequence options[] = new CharSequence[]{"1st Shift",
									 "2nd Shift"};

									AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
									levelBuilder.setTitle("Select Attendance Option ");
									// Not cancelable, so back presses and outside taps do not
									// close it; the user must pick a shift before doing anything
									// else on this screen.
									levelBuilder.setCancelable(false);
									levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
									    
										@Override
										public void onClick(DialogInterface dialog, int item)
										{  
											// The keys read here fall back
											// to "" when absent.
											SharedPreferences pref = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);

											final String user_id = pref.getString("adminuser_id", "");
											final String uname = pref.getString("uname", "");
											final String role = pref.getString("role", "");
											SelectDeptRole.role = "7";
											switch (item){
									    	
											    	case 0:
											    		
											    		// Either shift row makes the same call with the same
											    		// arguments; the only thing that decides whether it
											    		// runs is the internet check.
											    		if (check_net.isConnectingToInternet()) {

															Attendance_Webservice lws3 = new Attendance_Webservice(
																	context, user_id, uname, role,name);
															lws3.execute();
														} else {
															Toast.makeText(context, "Internet Connection Error ",
																	Toast.LENGTH_SHORT).show();
														}

											    		break;
											    		
											    	case 1:
											    		if (check_net.isConnectingToInternet()) {

															Attendance_Webservice lws3 = new Attendance_Webservice(
																	context, user_id, uname, role,name);
															lws3.execute();
														} else {
															Toast.makeText(context, "Internet Connection Error ",
																	Toast.LENGTH_SHORT).show();
														}

											    		break;
									   
									    	 	}
									
										levelDialog.dismiss();
									    } 
									});
									
									levelDialog = levelBuilder.create();
									levelDialog.show();
							} catch (Exception e) {
								Toast.makeText(context, "attendance error " + e,
										Toast.LENGTH_SHORT).show();
							}
							
							break;

						case 1:
						{
							final CharSequence options[] = new CharSequence[]{supervisorWiseAttendance, completeAttendance};
							 
							AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder.setTitle("Select Search Option ");
							levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
								    	 switch (item){
							    	 		
											    case 0:
											    	// Reads the id and role from "UserData", with ""
											    	// when a key is absent. The supervisor-wise row also
											    	// sends name and supervisors_list; the complete row
											    	// sends an empty supervisors_list and no
											    	// supervisor_name.
											    	SharedPreferences sharedPreferences = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
										    		final String user_id = sharedPreferences.getString("adminuser_id", "");
													final String role =  sharedPreferences.getString("role", "");
													Intent in = new Intent(SelectDeptRole.this,ShowAttendance.class);
													in.putExtra("user_id", user_id);
													in.putExtra("role", role);
													in.putExtra("supervisor_name", name);
													in.putExtra("supervisors_list", supervisors_list);
													System.out.println("//list"+supervisors_list);
													System.out.println("//role"+role);
													System.out.println("//user"+user_id);
													startActivity(in);
													finish();
											    	break;
									    			
										    	case 1:
										    		sharedPreferences = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
										    		final String user_id_complete = sharedPreferences.getString("adminuser_id", "");
													final String role_complete =  sharedPreferences.getString("role", "");
													Intent intent = new Intent(SelectDeptRole.this,ShowAttendance.class);
													intent.putExtra("user_id", user_id_complete);
													intent.putExtra("role", role_complete);
													intent.putExtra("supervisors_list", "");
													startActivity(intent);
													finish();
										    		
										    		break;
				   
								    	 	}
								    	
								    levelDialog.dismiss();
								    } 
								});
								
								levelDialog = levelBuilder.create();
								levelDialog.show();
							break;
						}
						}
						
					}
					else if (role.equals("1")) {
						
						// Tiles 1 to 4 here overwrite the static role with "2" to "5". After one
						// of them, a later tap on this same eleven-tile grid misses this branch
						// and lands in the last branch, which repeats these cases.
						switch (position) {
						case 0:
							
							// Sets the category code the dialog forwards. Tiles 0 to 3 send "1" to
							// "4" as role to DepartmentCategoryData_List, with open "open" for the
							// pending row and "total" for the total row.
							role = "1";
							
							if(role.equals("1"))
							{
								
								// Row 0 is the pending label and row 1 the total label, which
								// matches the "open" and "total" values sent below.
								final CharSequence options[] = new CharSequence[]{strOpen1, strTotal1};
								 
								AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
								levelBuilder.setTitle("Search Option");
								levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
								    
									@Override
									public void onClick(DialogInterface dialog, int item)
									{
									    	 switch (item){
								    	 		
												    case 0:
												    	Intent fia = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					// Reads the static role when the row is tapped.
								    					// Unless something changed it between the tile tap
								    					// and the row tap, it still holds the code set for
								    					// this tile.
								    					fia.putExtra("role", role);
								    					fia.putExtra("open", "open");
								    					startActivity(fia);
								    					finish();
												    	break;
										    			
											    	case 1:
											    		Intent fia1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					fia1.putExtra("role", role);
								    					fia1.putExtra("open", "total");
								    					startActivity(fia1);
								    					finish();
											    		
											    		break;
					   
									    	 	}
									    levelDialog.dismiss();
									    } 
									});
									levelDialog = levelBuilder.create();
									levelDialog.show();
							}
							
							break;

						case 1:
							
							role = "2";
														
							if(role.equals("2"))
							{
								
								// Both strings can be null on the "oter" path; with role "1" all
								// eight label strings are built, so this grid's dialogs always
								// have text there.
								final CharSequence options[] = new CharSequence[]{strOpen2, strTotal2};								
								 
								AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
								levelBuilder.setTitle("Select Search Option");
								levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
								    
									@Override
									public void onClick(DialogInterface dialog, int item)
									{
									    	 switch (item){
								    	 		
												    case 0:
												    	Intent fia = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					fia.putExtra("role", role);
								    					fia.putExtra("open", "open");
								    					startActivity(fia);
								    					finish();
												    	break;
										    			
											    	case 1:
											    		Intent fia1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					fia1.putExtra("role", role);
								    					fia1.putExtra("open", "total");
								    					startActivity(fia1);
								    					finish();
											    		
											    		break;
					   
									    	 	}
									    levelDialog.dismiss();
									    } 
									});
									levelDialog = levelBuilder.create();
									levelDialog.show();
									
							}
							
							break;

						case 2:

							role = "3";
							
							if(role.equals("3"))
							{
								
								final CharSequence options[] = new CharSequence[]{strOpen3, strTotal3};
								 
								AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
								levelBuilder.setTitle("Select Search Option");
								levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
								    
									@Override
									public void onClick(DialogInterface dialog, int item)
									{
									    	 switch (item){
								    	 		
												    case 0:
												    	Intent fia = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					fia.putExtra("role", role);
								    					fia.putExtra("open", "open");
								    					startActivity(fia);
								    					finish();
												    	break;
										    			
											    	case 1:
											    		Intent fia1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					fia1.putExtra("role", role);
								    					fia1.putExtra("open", "total");
								    					startActivity(fia1);
								    					finish();
											    		
											    		break;
					   
									    	 	}
									    levelDialog.dismiss();
									    } 
									});
									levelDialog = levelBuilder.create();
									levelDialog.show();
							}
							
							break;
							
						case 3:
							role = "4";
							
							if(role.equals("4"))
							{
								
								final CharSequence options[] = new CharSequence[]{strOpen4, strTotal4};
								 
								AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
								levelBuilder.setTitle("Select Search Option");
								levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
								    
									@Override
									public void onClick(DialogInterface dialog, int item)
									{
									    	 switch (item){
								    	 		
												    case 0:
												    	Intent fia = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					fia.putExtra("role", role);
								    					fia.putExtra("open", "open");
								    					startActivity(fia);
								    					finish();
												    	break;
										    			
											    	case 1:
											    		Intent fia1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					fia1.putExtra("role", role);
								    					fia1.putExtra("open", "total");
								    					startActivity(fia1);
								    					finish();
											    		
											    		break;
					   
									    	 	}
									    levelDialog.dismiss();
									    } 
									});
									levelDialog = levelBuilder.create();
									levelDialog.show();
							}
							
							break;
							
						case 4:
							// The static role becomes "5" and nothing in this case restores it.
							// Later taps on this grid therefore go to the last branch, whose case
							// 4 makes the same attendance call.
							role = "5";
							try {
								// get values from shared preferences
								SharedPreferences pref = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);

								final String user_id = pref.getString("adminuser_id", "");
								final String uname = pref.getString("uname", "");
								final String role = pref.getString("role", "");
								// Offline, only a toast appears and no request starts. The catch
								// below turns any exception from building the request into a
								// toast.
								if (check_net.isConnectingToInternet()) {

									Attendance_Webservice lws3 = new Attendance_Webservice(
											context, user_id, uname, role,name);
									lws3.execute();
								} else {
									Toast.makeText(context, "Internet Connection Error ",
											Toast.LENGTH_SHORT).show();
								}

							} catch (Exception e) {
								Toast.makeText(context, "attendance error " + e,
										Toast.LENGTH_SHORT).show();
							}
							
							break;

						// The same two-row chooser as role "7" position 1, but neither row passes
						// supervisor_name here.
						case 5:
						{
							final CharSequence options_1[] = new CharSequence[]{supervisorWiseAttendance, completeAttendance};
							 
							AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder.setTitle("Select Search Option ");
							levelBuilder.setSingleChoiceItems(options_1, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
								    	 switch (item){
								    	 		
											    case 0:
											    	SharedPreferences sharedPreferences = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
										    		final String user_id = sharedPreferences.getString("adminuser_id", "");
													final String role =  sharedPreferences.getString("role", "");
													Intent in = new Intent(SelectDeptRole.this,ShowAttendance.class);
													in.putExtra("user_id", user_id);
													in.putExtra("role", role);
													in.putExtra("supervisors_list", supervisors_list);
													startActivity(in);
													finish();
											    	break;
									    			
										    	case 1:
										    		sharedPreferences = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
										    		final String user_id_complete = sharedPreferences.getString("adminuser_id", "");
													final String role_complete =  sharedPreferences.getString("role", "");
													Intent intent = new Intent(SelectDeptRole.this,ShowAttendance.class);
													System.out.println("Is It Coming Here");
													intent.putExtra("user_id", user_id_complete);
													intent.putExtra("role", role_complete);
													intent.putExtra("supervisors_list", "");
													startActivity(intent);
													finish();
										    		
										    		break;
				   
								    	 	}
								    	
								    levelDialog.dismiss();
								    } 
								});
								
								levelDialog = levelBuilder.create();
								levelDialog.show();
							break;
						}
							
						case 6:
							
							// In this branch the static role is "1" on entry and this case does
							// not change it, so this test is false and the three-row dialog runs.
							// The four-row dialog is reached only through the same case of the
							// last branch.
							if(!role.equals("1") && !role.equals("2") && !role.equals("3") && !role.equals("4"))
							{
							
							final CharSequence options[] = new CharSequence[]{"By Section Name", "By Mobile Number", "By Date ", "By Status"};
							
							AlertDialog.Builder levelBuilder_1 = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder_1.setTitle("Select Search Option");
							levelBuilder_1.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
								    	 switch (item){
								    	 		case 0:
												    	
												    		// A section-name search sends no role extra, while
												    		// every row of the three-row dialog below also sends
												    		// the current static role.
												    		Intent fia = new Intent(SelectDeptRole.this,SearchActivity.class);
												    		fia.putExtra("search", "name");
												    		startActivity(fia);
												    		finish();
												    		break;
										    			
											    	case 1:
											    		
											    		Intent fia1 = new Intent(SelectDeptRole.this,SearchActivity.class);
											    		fia1.putExtra("search", "mobile");
											    		startActivity(fia1);
											    		finish();
											    		break;
											    	case 2:
											    		
											    		Intent fia2 = new Intent(SelectDeptRole.this,SearchActivity.class);
											    		fia2.putExtra("search", "date");
											    		startActivity(fia2);
											    		finish();
											    		break;
											    	case 3:
											    		
											    		Intent fia3 = new Intent(SelectDeptRole.this,SearchActivity.class);
											    		fia3.putExtra("search", "status");
											    		startActivity(fia3);
											    		finish();
											    		break;
								    	 	}
								    	
								    	levelDialog.dismiss();
								    } 
								});
								levelDialog = levelBuilder_1.create();
								levelDialog.show();
							}else{
								
								// "By Section Name" is left out whenever the static role is one of
								// the category codes "1" to "4".
								final CharSequence options[] = new CharSequence[]{"By Mobile Number", "By Date ", "By Status"};
								
								AlertDialog.Builder levelBuilder_1 = new AlertDialog.Builder(SelectDeptRole.this);
								levelBuilder_1.setTitle("Select Search Option");
								levelBuilder_1.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
								    
									@Override
									public void onClick(DialogInterface dialog, int item)
									{
									    	 switch (item){
									    	 		case 0:
													    	
													    		Intent fia1 = new Intent(SelectDeptRole.this,SearchActivity.class);
													    		fia1.putExtra("search", "mobile");
													    		// Reads the static role when the row is tapped, so a
													    		// role left at "2" by tile 1 is the value sent.
													    		fia1.putExtra("role", role);
													    		startActivity(fia1);
													    		finish();
													    		break;
											    	
													    	case 1:
													    		
													    		Intent fia2 = new Intent(SelectDeptRole.this,SearchActivity.class);
													    		fia2.putExtra("search", "date");
													    		fia2.putExtra("role", role);
													    		startActivity(fia2);
													    		finish();
													    		break;
													    	case 2:
													    		
													    		Intent fia3 = new Intent(SelectDeptRole.this,SearchActivity.class);
													    		fia3.putExtra("search", "status");
													    		fia3.putExtra("role", role);
													    		startActivity(fia3);
													    		finish();
													    		break;
									    	}
									    	
									    	levelDialog.dismiss();
									    } 
									});
									levelDialog = levelBuilder_1.create();
									levelDialog.show();
								
							}
							
							break;

						case 7:
						{
							// These labels carry no counts; the row index alone decides the status
							// word, and every row is sent with open "open".
							final CharSequence options_1[] = new CharSequence[]{"Submitted ", "Pending ", "Approved ", "Form not completed ", "Discard "};
							
							AlertDialog.Builder levelBuilder_2 = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder_2.setTitle("Select Search Option");
							levelBuilder_2.setSingleChoiceItems(options_1, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
								    	 switch (item){
								    	 		case 0:
								    	 			Intent fia = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
												    fia.putExtra("role", "Submitted");
												    fia.putExtra("open", "open");
												    startActivity(fia);
												    finish();
												    break;
										    			
											    	case 1:
											    		
											    		Intent fia1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
											    		fia1.putExtra("role", "Pending");
											    		fia1.putExtra("open", "open");
											    		startActivity(fia1);
											    		finish();
											    		break;
											    	case 2:
											    		Intent fia2 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
											    		fia2.putExtra("role", "Approved");
											    		fia2.putExtra("open", "open");
											    		startActivity(fia2);
											    		finish();
											    		break;
											    	case 3:
											    		Intent fia3 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
											    		fia3.putExtra("role", "Form not completed");
											    		fia3.putExtra("open", "open");
											    		startActivity(fia3);
											    		finish();
											    		break;
											    	case 4:
											    		Intent fia4 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
											    		fia4.putExtra("role", "Discard");
											    		fia4.putExtra("open", "open");
											    		startActivity(fia4);
											    		finish();
											    		break;
								    	 	}
								    	levelDialog.dismiss();
								    } 
								});
								levelDialog = levelBuilder_2.create();
								levelDialog.show();
							break;
						}

						case 8:
						{
							// There is no Pending row here, so index 1 means Approved. In the
							// count dialogs, index 1 means Pending.
							final CharSequence options[] = new CharSequence[]
									{
									 "Submitted",
									 "Approved",
									"Form not completed", 
									"Discard"
									};
							
							AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder.setTitle("Select Search Option");
							levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
							    	 switch (item){
									    	
									    	case 0:
									    		Intent ActivityData = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
												ActivityData.putExtra("role", "Submitted");
												// Every row of this tile uses open
												// "water_tank_open"; tile 9 uses "comhallopen" with
												// the same four status words.
												ActivityData.putExtra("open", "water_tank_open");
												startActivity(ActivityData);
												finish();
									    		break;
									    		
									    	case 1:
									    		
									    		Intent ActivityData1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData1.putExtra("role", "Approved");
												ActivityData1.putExtra("open", "water_tank_open");
												startActivity(ActivityData1);
												finish();
									    		break;
									    	case 2:
									    		
									    		Intent ActivityData2= new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData2.putExtra("role", "Form not completed");
												ActivityData2.putExtra("open", "water_tank_open");
												startActivity(ActivityData2);
												finish();
									    		break;
									    		
									    	case 3:
									    			Intent ActivityData3 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    			ActivityData3.putExtra("role", "Discard");
									    			ActivityData3.putExtra("open", "water_tank_open");
									    			startActivity(ActivityData3);
									    			finish();
									    		break;
									   	 	}
								    	levelDialog.dismiss();
								    } 
								});
								levelDialog = levelBuilder.create();
								levelDialog.show();
							break;
						}

						case 9:
						{
							final CharSequence options[] = new CharSequence[]
									{
									 "Submitted",
									 "Approved",
									"Form not completed", 
									"Discard"
									};
							
							AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder.setTitle("Select Search Option");
							levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
							    	 switch (item){
									    	
									    	case 0:
									    		Intent ActivityData = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
												ActivityData.putExtra("role", "Submitted");
												// Community hall records use open "comhallopen"; the
												// row-to-status mapping is the same as tile 8's.
												ActivityData.putExtra("open", "comhallopen");
												startActivity(ActivityData);
												finish();
									    		break;
									    		
									    	case 1:
									    		
									    		Intent ActivityData1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData1.putExtra("role", "Approved");
												ActivityData1.putExtra("open", "comhallopen");
												startActivity(ActivityData1);
												finish();
									    		break;
									    	case 2:
									    		
									    		Intent ActivityData2= new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData2.putExtra("role", "Form not completed");
												ActivityData2.putExtra("open", "comhallopen");
												startActivity(ActivityData2);
												finish();
									    		break;
									    		
									    	case 3:
									    			Intent ActivityData3 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    			ActivityData3.putExtra("role", "Discard");
									    			ActivityData3.putExtra("open", "comhallopen");
									    			startActivity(ActivityData3);
									    			finish();
									    		break;
									   	 	}
								    	levelDialog.dismiss();
								    } 
								});
								levelDialog = levelBuilder.create();
								levelDialog.show();
							break;
						}

						case 10:
						{
							// Tile 10 repeats the four-status beneficiary dialog, with its counts,
							// sending open "benifits" like the beneficiary grid does.
							final CharSequence options[] = new CharSequence[]
									{
									" Submitted "+totalSubmittedRole,
									" Pending "+totalPendingRole,
									" Approved "+totalApprovedRole,
									" Discard "+totalDiscardRoleEight
									};
							
							AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder.setTitle("Select Search Option");
							levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
							    	 switch (item){
									    	
									    	case 0:
									    		Intent ActivityData = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
												ActivityData.putExtra("role", "Submitted");
												ActivityData.putExtra("open", "benifits");
												startActivity(ActivityData);
												finish();
									    		break;
									    		
									    	case 1:
									    		
									    		Intent ActivityData1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData1.putExtra("role", "Pending");
												ActivityData1.putExtra("open", "benifits");
												startActivity(ActivityData1);
												finish();
									    		break;
									    	case 2:
									    		
									    		Intent ActivityData2= new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData2.putExtra("role", "Approved");
												ActivityData2.putExtra("open", "benifits");
												startActivity(ActivityData2);
												finish();
									    		break;
									    		
									    	case 3:
									    			Intent ActivityData3 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    			ActivityData3.putExtra("role", "Discard");
									    			ActivityData3.putExtra("open", "benifits");
									    			startActivity(ActivityData3);
									    			finish();
									    		break;
									   	 	}
								    	levelDialog.dismiss();
							    } 
							});
							levelDialog = levelBuilder.create();
							levelDialog.show();
							break;
						}
							
							} // End switch
						
					}
					
					else if (role.equals("2") && gridArray.size() == 1) {

						// A role left at "2", "3" or "4" by a tile of a larger grid goes to the
						// last branch instead.
						// Role "2" has a single water tile, so only position 0 opens the menu. The
						// role forwarded is the static value, still "2".
						if (position == 0) {
							
							final CharSequence options[] = new CharSequence[]{strOpen2, strTotal2};								
							 
							AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder.setTitle("Select Search Option");
							levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
								    	 switch (item){
							    	 		
											    case 0:
											    	Intent fia = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
							    					fia.putExtra("role", role);
							    					fia.putExtra("open", "open");
							    					startActivity(fia);
							    					finish();
											    	break;
									    			
										    	case 1:
										    		Intent fia1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
							    					fia1.putExtra("role", role);
							    					fia1.putExtra("open", "total");
							    					startActivity(fia1);
							    					finish();
										    		
										    		break;
				   
								    	 	}
								    levelDialog.dismiss();
								    } 
								});
								levelDialog = levelBuilder.create();
								levelDialog.show();
					}

				}

					else if (role.equals("3") && gridArray.size() == 1) {

						// The single-tile role "3" grid takes this path only at position 0; the
						// role sent is the static value, still "3".
						if (position == 0) {
							
							final CharSequence options[] = new CharSequence[]{strOpen3, strTotal3};
							 
							AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder.setTitle("Select Search Option");
							levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
								    	 switch (item){
							    	 		
											    case 0:
											    	Intent fia = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
							    					fia.putExtra("role", role);
							    					fia.putExtra("open", "open");
							    					startActivity(fia);
							    					finish();
											    	break;
									    			
										    	case 1:
										    		Intent fia1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
							    					fia1.putExtra("role", role);
							    					fia1.putExtra("open", "total");
							    					startActivity(fia1);
							    					finish();
										    		
										    		break;
				   
								    	 	}
									    levelDialog.dismiss();
									    } 
									});
									levelDialog = levelBuilder.create();
									levelDialog.show();
							
						}

					}
					else if (role.equals("4") && gridArray.size() == 3) {

						// Only the three-tile role "4" grid lands here. A role "4" left by tile 3
						// of an eleven-tile grid fails the size test and goes to the last branch.
						switch (position) {						
						case 0:						
						{
							final CharSequence options[] = new CharSequence[]{strOpen4, strTotal4};
							 
							AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder.setTitle("Select Search Option");
							levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
								    	 switch (item){
							    	 		
											    case 0:
											    	Intent fia = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
							    					// Sends the static role, which is "4" on this path,
							    					// with open "open" for the pending row and "total"
							    					// for the total row.
							    					fia.putExtra("role", role);
							    					fia.putExtra("open", "open");
							    					startActivity(fia);
							    					finish();
											    	break;
									    			
										    	case 1:
										    		Intent fia1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
							    					fia1.putExtra("role", role);
							    					fia1.putExtra("open", "total");
							    					startActivity(fia1);
							    					finish();
										    		
										    		break;
				   
								    	 	}
								    	
								    levelDialog.dismiss();
								    } 
								});
								
								levelDialog = levelBuilder.create();
								levelDialog.show();
							
							break;			
						}
							
						case 1:
							
							// One GPSTracker instance is made for the check and another for the
							// alert. When GPS is off, only the settings alert is shown and the
							// next screen is not opened.
							if (!new GPSTracker(SelectDeptRole.this).isGPSEnabled) {
								new GPSTracker(SelectDeptRole.this).showSettingsAlert();
							}else {
							
							// Started without finish(), so going back from WaterHarvesting returns
							// to this grid; the report tile below does the same.
							Intent ActivityData = new Intent(SelectDeptRole.this,WaterHarvesting.class);							
			    			startActivity(ActivityData);
						
							}
						break;
							
						case 2:
							
							if (!new GPSTracker(SelectDeptRole.this).isGPSEnabled) {
								new GPSTracker(SelectDeptRole.this).showSettingsAlert();
							}else {
														
							Intent ActivityData = new Intent(SelectDeptRole.this,WaterSystemReport.class);							
			    			startActivity(ActivityData);
						
						}
						break;
						
						}//switch end
						
			}else if(role.equals("15")){
				
				// Role "15" has one community hall tile, whose chooser sends open "comhallopen"
				// with Submitted, Approved, Form not completed or Discard.
				if (position == 0) {
					
					final CharSequence options[] = new CharSequence[]
							{
							 "Submitted",
							 "Approved",
							"Form not completed", 
							"Discard"
							};
					
					AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
					levelBuilder.setTitle("Select Search Option");
					levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
					    
						@Override
						public void onClick(DialogInterface dialog, int item)
						{
					    	 switch (item){
							    	
							    	case 0:
							    		Intent ActivityData = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
										ActivityData.putExtra("role", "Submitted");
										ActivityData.putExtra("open", "comhallopen");
										startActivity(ActivityData);
										finish();
							    		break;
							    		
							    	case 1:
							    		
							    		Intent ActivityData1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
							    		ActivityData1.putExtra("role", "Approved");
										ActivityData1.putExtra("open", "comhallopen");
										startActivity(ActivityData1);
										finish();
							    		break;
							    	case 2:
							    		
							    		Intent ActivityData2= new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
							    		ActivityData2.putExtra("role", "Form not completed");
										ActivityData2.putExtra("open", "comhallopen");
										startActivity(ActivityData2);
										finish();
							    		break;
							    		
							    	case 3:
							    			Intent ActivityData3 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
							    			ActivityData3.putExtra("role", "Discard");
							    			ActivityData3.putExtra("open", "comhallopen");
							    			startActivity(ActivityData3);
							    			finish();
							    		break;
							   	 	}
						    	levelDialog.dismiss();
						    } 
						});
						levelDialog = levelBuilder.create();
						levelDialog.show();

				}
				
				}else if(role.equals("16")){

					// Role "16" has one water tank tile, whose chooser sends open
					// "water_tank_open" with the same four status words as role "15".
					if (position == 0) {
						
						final CharSequence options[] = new CharSequence[]
								{
								 "Submitted",
								 "Approved",
								"Form not completed", 
								"Discard"
								};
						
						AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
						levelBuilder.setTitle("Select Search Option");
						levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
						    
							@Override
							public void onClick(DialogInterface dialog, int item)
							{
						    	 switch (item){
								    	
								    	case 0:
								    		Intent ActivityData = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
											ActivityData.putExtra("role", "Submitted");
											ActivityData.putExtra("open", "water_tank_open");
											startActivity(ActivityData);
											finish();
								    		break;
								    		
								    	case 1:
								    		
								    		Intent ActivityData1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    		ActivityData1.putExtra("role", "Approved");
											ActivityData1.putExtra("open", "water_tank_open");
											startActivity(ActivityData1);
											finish();
								    		break;
								    	case 2:
								    		
								    		Intent ActivityData2= new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    		ActivityData2.putExtra("role", "Form not completed");
											ActivityData2.putExtra("open", "water_tank_open");
											startActivity(ActivityData2);
											finish();
								    		break;
								    		
								    	case 3:
								    			Intent ActivityData3 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    			ActivityData3.putExtra("role", "Discard");
								    			ActivityData3.putExtra("open", "water_tank_open");
								    			startActivity(ActivityData3);
								    			finish();
								    		break;
								   	 	}
							    	levelDialog.dismiss();
							    } 
							});
							levelDialog = levelBuilder.create();
							levelDialog.show();

					}
					
					}
					else if (!role.equals("17") && !role.equals("12")) {
						
						// The last branch handles the default eleven-tile grid, and any
						// eleven-tile grid whose static role an earlier tap changed to "2" to "5".
						// Role "17" is excluded, so its default grid ignores taps; role "12" is
						// excluded because its dialog was handled above.
						switch (position) {
						case 0:
							
							// Same mapping as the role "1" branch: tiles 0 to 3 set codes "1" to
							// "4", which moves later taps into that branch or keeps them here.
							role = "1";
							
							if(role.equals("1"))
							{
								
								// Uses the labels built in onCreate; on the "oter" path with an
								// unmatched role they are null, because onCreate built no pairs.
								final CharSequence options[] = new CharSequence[]{strOpen1, strTotal1};
								 
								AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
								levelBuilder.setTitle("Search Option");
								levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
								    
									@Override
									public void onClick(DialogInterface dialog, int item)
									{
									    	 switch (item){
								    	 		
												    case 0:
												    	Intent fia = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					fia.putExtra("role", role);
								    					fia.putExtra("open", "open");
								    					startActivity(fia);
								    					finish();
												    	break;
										    			
											    	case 1:
											    		Intent fia1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					fia1.putExtra("role", role);
								    					fia1.putExtra("open", "total");
								    					startActivity(fia1);
								    					finish();
											    		
											    		break;
					   
									    	 	}
									    levelDialog.dismiss();
									    } 
									});
									levelDialog = levelBuilder.create();
									levelDialog.show();
							}
							
							break;

						case 1:
							
							role = "2";
														
							if(role.equals("2"))
							{
								
								final CharSequence options[] = new CharSequence[]{strOpen2, strTotal2};								
								 
								AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
								levelBuilder.setTitle("Select Search Option");
								levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
								    
									@Override
									public void onClick(DialogInterface dialog, int item)
									{
									    	 switch (item){
								    	 		
												    case 0:
												    	Intent fia = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					fia.putExtra("role", role);
								    					fia.putExtra("open", "open");
								    					startActivity(fia);
								    					finish();
												    	break;
										    			
											    	case 1:
											    		Intent fia1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					fia1.putExtra("role", role);
								    					fia1.putExtra("open", "total");
								    					startActivity(fia1);
								    					finish();
											    		
											    		break;
					   
									    	 	}
									    levelDialog.dismiss();
									    } 
									});
									levelDialog = levelBuilder.create();
									levelDialog.show();
									
							}
							
							break;

						case 2:

							role = "3";
							
							if(role.equals("3"))
							{
								
								final CharSequence options[] = new CharSequence[]{strOpen3, strTotal3};
								 
								AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
								levelBuilder.setTitle("Select Search Option");
								levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
								    
									@Override
									public void onClick(DialogInterface dialog, int item)
									{
									    	 switch (item){
								    	 		
												    case 0:
												    	Intent fia = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					fia.putExtra("role", role);
								    					fia.putExtra("open", "open");
								    					startActivity(fia);
								    					finish();
												    	break;
										    			
											    	case 1:
											    		Intent fia1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					fia1.putExtra("role", role);
								    					fia1.putExtra("open", "total");
								    					startActivity(fia1);
								    					finish();
											    		
											    		break;
					   
									    	 	}
									    levelDialog.dismiss();
									    } 
									});
									levelDialog = levelBuilder.create();
									levelDialog.show();
							}
							
							break;
							
						case 3:
							role = "4";
							
							if(role.equals("4"))
							{
								
								final CharSequence options[] = new CharSequence[]{strOpen4, strTotal4};
								 
								AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
								levelBuilder.setTitle("Select Search Option");
								levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
								    
									@Override
									public void onClick(DialogInterface dialog, int item)
									{
									    	 switch (item){
								    	 		
												    case 0:
												    	Intent fia = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					fia.putExtra("role", role);
								    					fia.putExtra("open", "open");
								    					startActivity(fia);
								    					finish();
												    	break;
										    			
											    	case 1:
											    		Intent fia1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
								    					fia1.putExtra("role", role);
								    					fia1.putExtra("open", "total");
								    					startActivity(fia1);
								    					finish();
											    		
											    		break;
					   
									    	 	}
									    levelDialog.dismiss();
									    } 
									});
									levelDialog = levelBuilder.create();
									levelDialog.show();
							}
							
							break;
							
						case 4:
							// As in the role "1" branch, the static role becomes "5" and stays
							// there. The call uses the role stored in preferences, because the
							// local variable below hides the static field.
							role = "5";
							try {
								// get values from shared preferences
								SharedPreferences pref = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);

								final String user_id = pref.getString("adminuser_id", "");
								final String uname = pref.getString("uname", "");
								final String role = pref.getString("role", "");
								if (check_net.isConnectingToInternet()) {

									Attendance_Webservice lws3 = new Attendance_Webservice(
											context, user_id, uname, role,name);
									lws3.execute();
								} else {
									Toast.makeText(context, "Internet Connection Error ",
											Toast.LENGTH_SHORT).show();
								}

							} catch (Exception e) {
								Toast.makeText(context, "attendance error " + e,
										Toast.LENGTH_SHORT).show();
							}
							
							break;

						case 5:
						{
							// Same attendance chooser as the role "1" branch: supervisor-wise
							// sends supervisors_list, complete sends "".
							final CharSequence options_1[] = new CharSequence[]{supervisorWiseAttendance, completeAttendance};
							 
							AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder.setTitle("Select Search Option ");
							levelBuilder.setSingleChoiceItems(options_1, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
								    	 switch (item){
								    	 		
											    case 0:
											    	SharedPreferences sharedPreferences = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
										    		final String user_id = sharedPreferences.getString("adminuser_id", "");
													final String role =  sharedPreferences.getString("role", "");
													Intent in = new Intent(SelectDeptRole.this,ShowAttendance.class);
													in.putExtra("user_id", user_id);
													in.putExtra("role", role);
													in.putExtra("supervisors_list", supervisors_list);
													startActivity(in);
													finish();
											    	break;
									    			
										    	case 1:
										    		sharedPreferences = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
										    		final String user_id_complete = sharedPreferences.getString("adminuser_id", "");
													final String role_complete =  sharedPreferences.getString("role", "");
													Intent intent = new Intent(SelectDeptRole.this,ShowAttendance.class);
													System.out.println("Is It Coming Here");
													intent.putExtra("user_id", user_id_complete);
													intent.putExtra("role", role_complete);
													intent.putExtra("supervisors_list", "");
													startActivity(intent);
													finish();
										    		
										    		break;
				   
								    	 	}
								    	
								    levelDialog.dismiss();
								    } 
								});
								
								levelDialog = levelBuilder.create();
								levelDialog.show();
							break;
						}
							
						case 6:
							
							// Here the four-row dialog can appear: a role such as "" or "5" gets
							// it, while a role left at "2" by tile 1 gets the three-row dialog,
							// which forwards "2".
							if(!role.equals("1") && !role.equals("2") && !role.equals("3") && !role.equals("4"))
							{
							
							final CharSequence options[] = new CharSequence[]{"By Section Name", "By Mobile Number", "By Date ", "By Status"};
							
							AlertDialog.Builder levelBuilder_1 = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder_1.setTitle("Select Search Option");
							levelBuilder_1.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
								    	 switch (item){
								    	 		case 0:
												    	
												    		Intent fia = new Intent(SelectDeptRole.this,SearchActivity.class);
												    		fia.putExtra("search", "name");
												    		startActivity(fia);
												    		finish();
												    		break;
										    			
											    	case 1:
											    		
											    		Intent fia1 = new Intent(SelectDeptRole.this,SearchActivity.class);
											    		fia1.putExtra("search", "mobile");
											    		startActivity(fia1);
											    		finish();
											    		break;
											    	case 2:
											    		
											    		Intent fia2 = new Intent(SelectDeptRole.this,SearchActivity.class);
											    		fia2.putExtra("search", "date");
											    		startActivity(fia2);
											    		finish();
											    		break;
											    	case 3:
											    		
											    		Intent fia3 = new Intent(SelectDeptRole.this,SearchActivity.class);
											    		fia3.putExtra("search", "status");
											    		startActivity(fia3);
											    		finish();
											    		break;
								    	 	}
								    	
								    	levelDialog.dismiss();
								    } 
								});
								levelDialog = levelBuilder_1.create();
								levelDialog.show();
							}else{
								
								final CharSequence options[] = new CharSequence[]{"By Mobile Number", "By Date ", "By Status"};
								
								AlertDialog.Builder levelBuilder_1 = new AlertDialog.Builder(SelectDeptRole.this);
								levelBuilder_1.setTitle("Select Search Option");
								levelBuilder_1.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
								    
									@Override
									public void onClick(DialogInterface dialog, int item)
									{
									    	 switch (item){
									    	 		case 0:
													    	
													    		Intent fia1 = new Intent(SelectDeptRole.this,SearchActivity.class);
													    		fia1.putExtra("search", "mobile");
													    		// Forwards the static role when the row is tapped,
													    		// for example "3" after tile 2 was tapped earlier
													    		// and its dialog closed without a choice.
													    		fia1.putExtra("role", role);
													    		startActivity(fia1);
													    		finish();
													    		break;
											    	
													    	case 1:
													    		
													    		Intent fia2 = new Intent(SelectDeptRole.this,SearchActivity.class);
													    		fia2.putExtra("search", "date");
													    		fia2.putExtra("role", role);
													    		startActivity(fia2);
													    		finish();
													    		break;
													    	case 2:
													    		
													    		Intent fia3 = new Intent(SelectDeptRole.this,SearchActivity.class);
													    		fia3.putExtra("search", "status");
													    		fia3.putExtra("role", role);
													    		startActivity(fia3);
													    		finish();
													    		break;
									    	}
									    	
									    	levelDialog.dismiss();
									    } 
									});
									levelDialog = levelBuilder_1.create();
									levelDialog.show();
								
							}
							
							break;

						case 7:
						{
							// Trade records without counts; the row index selects one of five
							// status words, all sent with open "open".
							final CharSequence options_1[] = new CharSequence[]{"Submitted ", "Pending ", "Approved ", "Form not completed ", "Discard "};
							
							AlertDialog.Builder levelBuilder_2 = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder_2.setTitle("Select Search Option");
							levelBuilder_2.setSingleChoiceItems(options_1, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
								    	 switch (item){
								    	 		case 0:
								    	 			Intent fia = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
												    fia.putExtra("role", "Submitted");
												    fia.putExtra("open", "open");
												    startActivity(fia);
												    finish();
												    break;
										    			
											    	case 1:
											    		
											    		Intent fia1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
											    		fia1.putExtra("role", "Pending");
											    		fia1.putExtra("open", "open");
											    		startActivity(fia1);
											    		finish();
											    		break;
											    	case 2:
											    		Intent fia2 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
											    		fia2.putExtra("role", "Approved");
											    		fia2.putExtra("open", "open");
											    		startActivity(fia2);
											    		finish();
											    		break;
											    	case 3:
											    		Intent fia3 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
											    		fia3.putExtra("role", "Form not completed");
											    		fia3.putExtra("open", "open");
											    		startActivity(fia3);
											    		finish();
											    		break;
											    	case 4:
											    		Intent fia4 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
											    		fia4.putExtra("role", "Discard");
											    		fia4.putExtra("open", "open");
											    		startActivity(fia4);
											    		finish();
											    		break;
								    	 	}
								    	levelDialog.dismiss();
								    } 
								});
								levelDialog = levelBuilder_2.create();
								levelDialog.show();
							break;
						}

						case 8:
						{
							// The water tank chooser repeats tile 8 of the role "1" branch; index
							// 1 again means Approved.
							final CharSequence options[] = new CharSequence[]
									{
									 "Submitted",
									 "Approved",
									"Form not completed", 
									"Discard"
									};
							
							AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder.setTitle("Select Search Option");
							levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
							    	 switch (item){
									    	
									    	case 0:
									    		Intent ActivityData = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
												ActivityData.putExtra("role", "Submitted");
												ActivityData.putExtra("open", "water_tank_open");
												startActivity(ActivityData);
												finish();
									    		break;
									    		
									    	case 1:
									    		
									    		Intent ActivityData1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData1.putExtra("role", "Approved");
												ActivityData1.putExtra("open", "water_tank_open");
												startActivity(ActivityData1);
												finish();
									    		break;
									    	case 2:
									    		
									    		Intent ActivityData2= new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData2.putExtra("role", "Form not completed");
												ActivityData2.putExtra("open", "water_tank_open");
												startActivity(ActivityData2);
												finish();
									    		break;
									    		
									    	case 3:
									    			Intent ActivityData3 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    			ActivityData3.putExtra("role", "Discard");
									    			ActivityData3.putExtra("open", "water_tank_open");
									    			startActivity(ActivityData3);
									    			finish();
									    		break;
									   	 	}
								    	levelDialog.dismiss();
								    } 
								});
								levelDialog = levelBuilder.create();
								levelDialog.show();
							break;
						}

						case 9:
						{
							// The community hall chooser repeats tile 9 of the role "1" branch,
							// sending open "comhallopen".
							final CharSequence options[] = new CharSequence[]
									{
									 "Submitted",
									 "Approved",
									"Form not completed", 
									"Discard"
									};
							
							AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder.setTitle("Select Search Option");
							levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
							    	 switch (item){
									    	
									    	case 0:
									    		Intent ActivityData = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
												ActivityData.putExtra("role", "Submitted");
												ActivityData.putExtra("open", "comhallopen");
												startActivity(ActivityData);
												finish();
									    		break;
									    		
									    	case 1:
									    		
									    		Intent ActivityData1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData1.putExtra("role", "Approved");
												ActivityData1.putExtra("open", "comhallopen");
												startActivity(ActivityData1);
												finish();
									    		break;
									    	case 2:
									    		
									    		Intent ActivityData2= new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData2.putExtra("role", "Form not completed");
												ActivityData2.putExtra("open", "comhallopen");
												startActivity(ActivityData2);
												finish();
									    		break;
									    		
									    	case 3:
									    			Intent ActivityData3 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    			ActivityData3.putExtra("role", "Discard");
									    			ActivityData3.putExtra("open", "comhallopen");
									    			startActivity(ActivityData3);
									    			finish();
									    		break;
									   	 	}
								    	levelDialog.dismiss();
								    } 
								});
								levelDialog = levelBuilder.create();
								levelDialog.show();
							break;
						}

						case 10:
						{
							// The beneficiary chooser repeats tile 10 of the role "1" branch, with
							// the Discard count from totalDiscardRoleEight.
							final CharSequence options[] = new CharSequence[]
									{
									" Submitted "+totalSubmittedRole,
									" Pending "+totalPendingRole,
									" Approved "+totalApprovedRole,
									" Discard "+totalDiscardRoleEight
									};
							
							AlertDialog.Builder levelBuilder = new AlertDialog.Builder(SelectDeptRole.this);
							levelBuilder.setTitle("Select Search Option");
							levelBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
							    
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
							    	 switch (item){
									    	
									    	case 0:
									    		Intent ActivityData = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
												ActivityData.putExtra("role", "Submitted");
												ActivityData.putExtra("open", "benifits");
												startActivity(ActivityData);
												finish();
									    		break;
									    		
									    	case 1:
									    		
									    		Intent ActivityData1 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData1.putExtra("role", "Pending");
												ActivityData1.putExtra("open", "benifits");
												startActivity(ActivityData1);
												finish();
									    		break;
									    	case 2:
									    		
									    		Intent ActivityData2= new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    		ActivityData2.putExtra("role", "Approved");
												ActivityData2.putExtra("open", "benifits");
												startActivity(ActivityData2);
												finish();
									    		break;
									    		
									    	case 3:
									    			Intent ActivityData3 = new Intent(SelectDeptRole.this,DepartmentCategoryData_List.class);
									    			ActivityData3.putExtra("role", "Discard");
									    			ActivityData3.putExtra("open", "benifits");
									    			startActivity(ActivityData3);
									    			finish();
									    		break;
									   	 	}
								    	levelDialog.dismiss();
							    } 
							});
							levelDialog = levelBuilder.create();
							levelDialog.show();
							break;
						}
							
							} // End switch
					}
					} // End else
				}
			});

		}
		
		// Benificiary info search
		public class BenificiaryInfoSearchListener
		{
			/**
			 * Builds a ward spinner adapter from the comma-separated ward names. An empty input
			 * gives one empty entry, because split keeps a lone empty string.
			 */
			public void onSuccess(String wardWiseList,String wardNoList)
			{
				String[] wardNameArray = wardWiseList.split(",");
				wardNoList.split(",");
				
				BenifitInfoSearchAdapter adapter = new BenifitInfoSearchAdapter(context, R.layout.blist_spinner_style, wardNameArray) {
					@Override
					public View getView(int position, View convertView,	ViewGroup parent) {
						// The casts assume each row view returned by the adapter is a TextView.
						// Shown rows get size-20 black text on white.
						View v = super.getView(position, convertView, parent);
						((TextView) v).setTextSize(20);
						((TextView) v).setTextColor(getResources().getColorStateList(R.color.black));
						v.setBackgroundColor(Color.WHITE);
						return v;
					}
					
					@Override
					public View getDropDownView(int position, View convertView,
							ViewGroup parent) {
						// Drop-down rows end with a white background and black text; the cast
						// assumes a TextView here as well.
						View v = super.getDropDownView(position, convertView,
								parent);
						v.setBackgroundResource(R.drawable.apptheme_edit_text_holo_light);
						v.setBackgroundColor(Color.WHITE);
						((TextView) v).setTextColor(Color.BLACK);
						return v;
					}

				};
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				
			}
			
		}
		
		/**
		 * Receives both callbacks of the beneficiary search: onWardListSuccess opens the ward
		 * dialog, and a ward pick starts a second request whose onSuccess fills that dialog's
		 * autocomplete. Its work goes to the activity's fields rather than its own, so a fresh
		 * instance handed to the second request still reaches the same MultiAuto.
		 */
		public class SelectDeptBenificiaryDataListener {
			/**
			 * Set only by onWardListSuccess. The instance made for the second request leaves both
			 * null, and its onSuccess never reads them.
			 */
			private Spinner SeDept_Benificiary_Spinner_WardList;
			private Dialog dialog;
			public void onWardListSuccess(String wardFinalList)
			{
				 
				 // A plain split drops trailing empty strings, so "W1,W2," gives two ward names,
				 // while an empty input still gives one "" entry.
				 final String[] wardNameArray = wardFinalList.split(",");
				 // 0-based positions, one per ward, passed to the ward adapter alongside the
				 // names.
				 posArray = new Integer[wardNameArray.length];
				 
				 for (int i = 0; i < wardNameArray.length; i++) {
						Log.v(TAG, "namesArray>>>>>>>>>>" + i + ","	+ wardNameArray[i]);
						posArray[i] = i;
					
					}
					BenificiaryWardAdapter wardadapter = new BenificiaryWardAdapter(context,
							R.layout.blist_spinner_style, wardNameArray, posArray);  
					wardadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					
					// A new dialog is built on every ward-list success, and the autocomplete and
					// search-icon fields are repointed at it, so onSuccess fills the latest
					// dialog.
					dialog = new Dialog(SelectDeptRole.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.dialog_benifit_search);
					SeDept_Benificiary_Spinner_WardList = (Spinner) dialog.findViewById(R.id.SeDept_Benificiary_Spinner_WardList);
					MultiAuto = (MultiAutoCompleteTextView) dialog.findViewById(R.id.autoCompleteTextView_benifit1);
					imgViewSearch = (ImageView) dialog.findViewById(R.id.imgViewSearch_benifit);
					imgViewSearch.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							// Empty text does nothing. Any other text opens the detail screen with
							// no extras, unlike an autocomplete pick, which passes every field.
							if(!MultiAuto.getText().toString().equals(""))
							{
								Intent next_data = new Intent(context, BenifitsUpdate_Detail.class);
								startActivity(next_data);
								
							}
							
						}
					});
					dialog.show();
					SeDept_Benificiary_Spinner_WardList.setAdapter(wardadapter);
					SeDept_Benificiary_Spinner_WardList.setSelection(wardNameArray.length - 1);
					wardadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					SeDept_Benificiary_Spinner_WardList.setPrompt("वार्ड चुने !");
					// The NothingSelectedSpinnerAdapter wrapper around wardadapter replaces the
					// adapter set just above and is the one the spinner shows.
					SeDept_Benificiary_Spinner_WardList
							.setAdapter(new NothingSelectedSpinnerAdapter(wardadapter,
									R.layout.spinner_row_nothing_selected,
									context));
					SeDept_Benificiary_Spinner_WardList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
								@Override
								public void onItemSelected(AdapterView<?> parent, View view,
										int position, long id) {

									// The ward name comes from the selected row's text, so the
									// shown text is exactly what the service receives, together
									// with an empty string argument.
									final String ward_name = ((TextView) view).getText().toString();
									// A new listener instance is enough, because onSuccess writes
									// only activity fields and the MultiAuto already pointed at
									// this dialog.
									new BenificiaryInfoSearch_Webservice(context, new SelectDeptBenificiaryDataListener(),"",ward_name).execute();
									
								}

								@Override
								public void onNothingSelected(AdapterView<?> parent) {

								}
							});
					
			}	
			
			/**
			 * Every argument is a comma-separated list, and index i in each list belongs to the
			 * same beneficiary. Each value comes percent-encoded, so a comma inside it does not
			 * split it; values are decoded where they are shown or passed on. Trailing empty
			 * entries are kept in every list but the names, so a blank last field still lines up
			 * with its beneficiary.
			 */
			public void onSuccess(String concatname,
					String mobile,
					String address,
					String status,
					String regid,
					String adhar_no,
					String bank_no,
					String bank_name,
					String bank_branch,
					String ward_name,
					String imagepath_f,
					String imagepath_s, 
					String imagepath_t,
					String approved_by,
					String phase,
					String status_remark)
			{
				
				 // Example: concatname "X,Y" gives namesArray ["X","Y"], posArray [1,2] and
				 // concatNames ["1 X","2 Y"]; the number prefix later locates the row in every
				 // array.
				 namesArray = concatname.split(",");
				 posArray = new Integer[namesArray.length];
				 concatNames = new String[namesArray.length];
				 
				 for (int i = 0; i < namesArray.length; i++) {
					Log.v(TAG, "namesArray>>>>>>>>>>" + i + ","	+ namesArray[i]);
					posArray[i] = i + 1;
					concatNames[i] = posArray[i] + " " + Uri.decode(namesArray[i]);
				}
				// The -1 limit keeps trailing empties: mobile "m1," gives ["m1",""], two entries,
				// while names "X," gives only ["X"].
				mobileArray = mobile.split(",", -1);
				addressArray = address.split(",", -1);
				statusArray = status.split(",", -1);
				regidArray = regid.split(",", -1);
				adhar_noArray = adhar_no.split(",", -1);
				bank_noArray = bank_no.split(",", -1);
				bank_nameArray = bank_name.split(",", -1);
				ward_nameArray = ward_name.split(",", -1);
				imagepath_fArray = imagepath_f.split(",", -1);
				imagepath_sArray = imagepath_s.split(",", -1);
				imagepath_tArray = imagepath_t.split(",", -1);
				bank_branchArray = bank_branch.split(",", -1);
				approvedByArray = approved_by.split(",", -1);
				phaseArray = phase.split(",", -1);
				admin_remarkArray = status_remark.split(",", -1);
				
	  			BenificiaryWardAdapter adapter = new BenificiaryWardAdapter(context,
						R.layout.blist_spinner_style, concatNames, posArray); 	      				
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// The adapter shows the numbered names; CommaTokenizer lets the user complete
				// several comma-separated entries in one field.
				MultiAuto.setAdapter(adapter);
				MultiAuto.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
				
				MultiAuto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					 
					 @Override 
					  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					
					// the entry text starts with its 1-based list number
					String value_f = ((TextView) view).getText().toString();
					// The number prefix is parsed instead of using position because the drop-down
					// is filtered by the typed text. For example, "2 Y" gives pos 1 even when it
					// is the only match shown, at row 0.
					String[] removeNo = value_f.split(" ");
					String value_s = removeNo[0];				
					int pos = Integer.parseInt(value_s);
					pos = pos-1;
					Intent next_data = new Intent(context, BenifitsUpdate_Detail.class);
					// If any list is shorter than the names list, indexing it throws inside the
					// try. The extras put before that field stay, and the detail screen still
					// opens.
					try {
						
						next_data.putExtra("regid", Uri.decode(regidArray[pos]));
						next_data.putExtra("mobile", Uri.decode(mobileArray[pos]));
						next_data.putExtra("name", Uri.decode(namesArray[pos]));
						next_data.putExtra("address", Uri.decode(addressArray[pos]));
						next_data.putExtra("aadhar", Uri.decode(adhar_noArray[pos]));
						next_data.putExtra("bank_no", Uri.decode(bank_noArray[pos]));
						next_data.putExtra("bank_name", Uri.decode(bank_nameArray[pos]));
						next_data.putExtra("bank_branch", Uri.decode(bank_branchArray[pos]));
						next_data.putExtra("ward_name", Uri.decode(ward_nameArray[pos]));
						next_data.putExtra("approvedBy", Uri.decode(approvedByArray[pos]));
						next_data.putExtra("phase", Uri.decode(phaseArray[pos]));
						next_data.putExtra("status", Uri.decode(statusArray[pos]));
						next_data.putExtra("admin_remark", Uri.decode(admin_remarkArray[pos]));
						next_data.putExtra("imagepath_f", Uri.decode(imagepath_fArray[pos]));
						next_data.putExtra("imagepath_s", Uri.decode(imagepath_sArray[pos]));
						next_data.putExtra("imagepath_t", Uri.decode(imagepath_tArray[pos]));
						
						Log.v("statusArray[position]", ">>>>>>>>>>>>>"+ statusArray[pos]);
						
					} catch (Exception e) {	e.printStackTrace();	}

					// Started without finish(), so going back from the detail screen returns to
					// this activity.
					startActivity(next_data);
					
					}
					
				});
				
			}
			 
		}

	}
