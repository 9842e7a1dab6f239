/*
 * Loads one kind of record list from the server into a single ListView and opens a detail screen
 * for the row the user taps. onCreate reads the "role", "open" and "search" extras, checks
 * connectivity and starts one web service task, handing it a fresh DataListner. The listener
 * methods then replace the list's adapter and its click handler, so the latest callback decides
 * what a tap does. Each tap copies the row's fields into Intent extras, starts the matching update
 * screen and finishes this one. Pressing back starts a login task with the credentials stored in
 * the "UserData" preferences instead of closing the screen.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import durg.Adapter.BenificiaryRegDataAdapter;
import durg.Adapter.DepartmentCategoryDataAdapter;
import durg.Adapter.HallRegDataAdapter;
import durg.Adapter.WaterTankRegDataAdapter;
import durg.data.BenifitsRole_Bean;
import durg.data.CheckNet;
import durg.data.CommHallRole_Bean;
import durg.data.GetComplainRole_Bean;
import durg.data.WaterTankRole_Bean;
import durg.webservices.GetComplainsRole_Webservices;
import durg.webservices.GetOpenBenificiaryRole_Webservices;
import durg.webservices.GetOpenComHallRole_Webservices;
import durg.webservices.GetOpenComplainsRole_Webservices;
import durg.webservices.GetWaterTankOpenRole_Webservices;
import durg.webservices.LoginRole_Webservices;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields below are shared between onCreate, onBackPressed and the DataListner callbacks, which
 * read role, get_status and adminusername when they build adapters and intents.
 */
public class DepartmentCategoryData_List extends Activity {
	/**
	 * Used by onCreate to decide whether to request data; check_net below is the instance
	 * onBackPressed uses, and both wrap this activity.
	 */
	CheckNet checknet;
	ListView departmnt_list;
	 /**
	  * role and get_status come from the launching intent and are forwarded to the complaint
	  * detail screen; adminusername and password are filled from preferences only in
	  * onBackPressed.
	  */
	 String role,adminusername,password,get_status,searchby;
	TextView selectcate;
	/**
	 * Each success callback keeps its new adapter in a field, so a later callback replaces the
	 * adapter shown by the list rather than merging into it.
	 */
	DepartmentCategoryDataAdapter adapter;
	public BenificiaryRegDataAdapter benifitsRegAdapter;

	EditText ed_search;
	LinearLayout datesearchlayout;
	TextView datesearchicon,ed_fromdate,ed_todate;
	RelativeLayout mainlayout;
	LinearLayout searchlayout;
	LinearLayout date_layout;
	public int mdayOfMonth;
	TextView  txt;
	AlertDialog levelDialog;
	String str_search = "", to_date = "", from_date = "";
	CheckNet check_net;
	/**
	 * Kept so the benefit click handler can read shared preferences from inside the anonymous
	 * listener.
	 */
	Context context;
	WaterTankRegDataAdapter waterTankRegAdapter;

	public String TAG = "DepartmentCategoryData_List";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.department_datalist);
		context = this;
		check_net=new CheckNet(this);

		ed_search=(EditText)findViewById(R.id.search_ed);
		searchlayout=(LinearLayout)findViewById(R.id.searchlayout);
		mainlayout=(RelativeLayout)findViewById(R.id.main_layout);
		date_layout=(LinearLayout)findViewById(R.id.date_layout);
		ed_fromdate=(TextView)findViewById(R.id.ed_from);
		ed_todate=(TextView)findViewById(R.id.ed_to);
		datesearchicon=(TextView)findViewById(R.id.datesearchicon);
		departmnt_list=(ListView)findViewById(R.id.depatmnt_list);
		txt=(TextView)findViewById(R.id.no_complain);
		selectcate=(TextView)findViewById(R.id.selectcate);

		// Without extras role, get_status and searchby stay null; get_status is then dereferenced
		// in the branch chain below.
		Bundle b=getIntent().getExtras();
		if (b!=null) {
			role=b.getString("role");
			get_status=b.getString("open");
			searchby=b.getString("search");
		}
		checknet=new CheckNet(this);

		// A task is started only when online; offline, no request is made and no message is shown
		// here, so the list stays as the layout inflated it.
		if (checknet.isConnectingToInternet()) {

			departmnt_list.setVisibility(View.VISIBLE);
			// The text search box is hidden on this screen whatever kind of list is loaded.
			ed_search.setVisibility(View.GONE);

			// The "open" extra selects which list is loaded from the server
			if (get_status.equals("benifits"))
			{
				new GetOpenBenificiaryRole_Webservices(DepartmentCategoryData_List.this,role,new DataListner()).execute();
			}
			else if (get_status.equals("open"))
			{
				new GetOpenComplainsRole_Webservices(DepartmentCategoryData_List.this,role,new DataListner()).execute();
			}
			else if (get_status.equals("comhallopen"))
			{
				new GetOpenComHallRole_Webservices(DepartmentCategoryData_List.this,role,new DataListner()).execute();

			}
			else if (get_status.equals("water_tank_open"))
			{
				new GetWaterTankOpenRole_Webservices(DepartmentCategoryData_List.this,role,new DataListner()).execute();

			}
			else
			{
				// Any "open" value other than the four matched above, for example "closed", falls
				// through to the general complaint list task.
				new GetComplainsRole_Webservices(DepartmentCategoryData_List.this,role,new DataListner()).execute();
			}


		}

	}

	// Going back logs in again with the stored credentials
	@Override
	public void onBackPressed() {
Log.v("OnbackPresed","12-05");
		// There is no call to super.onBackPressed, so back never finishes this activity directly;
		// it either starts the login task or only shows the toast.
		if (check_net.isConnectingToInternet()) {
			// A missing username or password comes back as null
			// and is passed to the login task as is.
			SharedPreferences pref = getSharedPreferences("UserData", Context.MODE_PRIVATE);
			adminusername = pref.getString("username", null);
			password = pref.getString("password", null);


			// The login task receives this activity as its context, so whatever it does on
			// completion starts from this screen.
			new LoginRole_Webservices(DepartmentCategoryData_List.this,
					adminusername,password).execute();
		}
		else
		{
			Toast.makeText(DepartmentCategoryData_List.this, "No Internet Connection Available.",
					Toast.LENGTH_SHORT).show();
		}


	}

	// Callbacks invoked by the web service tasks with the loaded data
	public class DataListner {
		/**
		 * Held here instead of on the activity, so each DataListner instance owns its own hall
		 * adapter.
		 */
		private HallRegDataAdapter HallRegAdapter;

		/**
		 * Binds complaint or trade records to the list; the adapter receives adminusername as it
		 * is at the time of the callback.
		 */
		public void onSuccess(final List<GetComplainRole_Bean> alist) {

			departmnt_list.setVisibility(View.VISIBLE);
			adapter = new DepartmentCategoryDataAdapter(DepartmentCategoryData_List.this, alist,adminusername);
			departmnt_list.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			// setOnItemClickListener replaces any earlier handler, so taps are resolved against
			// this alist, not a list from an earlier callback.
			departmnt_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					// The row key picks the target screen; equalsIgnoreCase means "RegTrue" and
					// "regtrue" both open the trade detail.
					if (alist.get(position).getKey().equalsIgnoreCase("regtrue")) {
						Intent in = new Intent(DepartmentCategoryData_List.this, TradeUpdate_Detail.class);
						in.putExtra("regid",alist.get(position).getReg_id());
						in.putExtra("imgB",alist.get(position).getrImageBack());
						in.putExtra("imgF",alist.get(position).getrImageFront());
						in.putExtra("imgL",alist.get(position).getrImageLeft());
						in.putExtra("imgR",alist.get(position).getrImageRight());
						in.putExtra("address",alist.get(position).getRegAddress());
						in.putExtra("name",alist.get(position).getRegName());
						in.putExtra("mobile",alist.get(position).getRegMobileno());
						in.putExtra("status",alist.get(position).getRegstatus());
						in.putExtra("Father",alist.get(position).getRegFatherName());
						in.putExtra("year",alist.get(position).getRegYear());
						in.putExtra("tradeType",alist.get(position).getRegTrade_type());
						in.putExtra("gumastaNo",alist.get(position).getRegGumasta_no());
						in.putExtra("shopOwnImg",alist.get(position).getRegShopOwnerImg());
						in.putExtra("receiptTaxImg",alist.get(position).getRegReceiptTaxImg());
						in.putExtra("ElectricityImg",alist.get(position).getRegElectricityImg());
						in.putExtra("payImg",alist.get(position).getRegPayment_imagepath());



						// finish right after startActivity removes this list from the back stack,
						// so leaving the detail screen does not return here.
						startActivity(in);
						finish();
					}
					else if (alist.get(position).getKey().equalsIgnoreCase("paytrue")) {
						Intent in = new Intent(DepartmentCategoryData_List.this, TradeUpdate_Detail.class);
						in.putExtra("regid",alist.get(position).getReg_id());
						in.putExtra("imgB",alist.get(position).getrImageBack());
						in.putExtra("imgF",alist.get(position).getrImageFront());
						in.putExtra("imgL",alist.get(position).getrImageLeft());
						in.putExtra("imgR",alist.get(position).getrImageRight());
						in.putExtra("shopOwnImg",alist.get(position).getRegShopOwnerImg());
						in.putExtra("receiptTaxImg",alist.get(position).getRegReceiptTaxImg());
						in.putExtra("ElectricityImg",alist.get(position).getRegElectricityImg());
						in.putExtra("payImg",alist.get(position).getRegPayment_imagepath());
						in.putExtra("address",alist.get(position).getRegAddress());
						in.putExtra("name",alist.get(position).getRegName());
						in.putExtra("mobile",alist.get(position).getRegMobileno());
						in.putExtra("status",alist.get(position).getRegstatus());
						in.putExtra("Father",alist.get(position).getRegFatherName());
						in.putExtra("year",alist.get(position).getRegYear());
						in.putExtra("tradeType",alist.get(position).getRegTrade_type());
						in.putExtra("gumastaNo",alist.get(position).getRegGumasta_no());


						startActivity(in);
						finish();
					}
					else {
						Intent in = new Intent(DepartmentCategoryData_List.this, DepartmentUpdate_Detail.class);
						Log.v("Latti", "lat is is " + alist.get(position).getLatitude());
						in.putExtra("beforeimg", alist.get(position).getBeforeimage());
						in.putExtra("address", alist.get(position).getAddress());
						in.putExtra("afterimage", alist.get(position).getAfterimage());
						in.putExtra("latitude", alist.get(position).getLatitude());
						in.putExtra("longitude", alist.get(position).getLongitude());
						in.putExtra("status", alist.get(position).getCstatus());
						in.putExtra("complainid", alist.get(position).getComplain_id());
						// role and the "open" value are passed on so the complaint detail screen
						// receives the same selection this list was loaded with.
						in.putExtra("role", role);
						in.putExtra("open", get_status);
						startActivity(in);
						finish();
					}
				}
			});
		}
		/**
		 * Shows the server's message in place of the list by hiding the ListView and revealing the
		 * text view.
		 */
		public void OnFailure(String msg) {
			txt.setVisibility(View.VISIBLE);
			departmnt_list.setVisibility(View.GONE);
			txt.setText(msg);

		}

		/**
		 * Binds community hall records; unlike onSuccess there is no fallback branch, so a row
		 * whose key is neither "regtrue" nor "paytrue" ignores taps.
		 */
		public void onHallRegSuccess(final List<CommHallRole_Bean> alist) {
			departmnt_list.setVisibility(View.VISIBLE);
			HallRegAdapter = new HallRegDataAdapter(DepartmentCategoryData_List.this, alist,adminusername);
			departmnt_list.setAdapter(HallRegAdapter);
			HallRegAdapter.notifyDataSetChanged();
			departmnt_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					// Both hall keys carry the same nine extras, so the detail screen cannot tell
					// from the extras alone which key the row had.
					if (alist.get(position).getKey().equalsIgnoreCase("regtrue")) {
						Intent in = new Intent(DepartmentCategoryData_List.this, CommHallUpdate_Detail.class);
						in.putExtra("regid",alist.get(position).getReg_id());
						in.putExtra("address",alist.get(position).getRegAddress());
						in.putExtra("name",alist.get(position).getRegName());
						in.putExtra("mobile",alist.get(position).getRegMobileno());
						in.putExtra("status",alist.get(position).getRegstatus());
						in.putExtra("Date_cmHall",alist.get(position).getRegDate_cmHall());
						in.putExtra("payImg",alist.get(position).getrPayImage());
						in.putExtra("hall_charges",alist.get(position).getRegHallCharges());
						in.putExtra("day_charges",alist.get(position).getRegDayCharges());
						startActivity(in);
						finish();
					}
					else if (alist.get(position).getKey().equalsIgnoreCase("paytrue")) {
						Intent in = new Intent(DepartmentCategoryData_List.this, CommHallUpdate_Detail.class);
						in.putExtra("regid",alist.get(position).getReg_id());
						in.putExtra("address",alist.get(position).getRegAddress());
						in.putExtra("name",alist.get(position).getRegName());
						in.putExtra("mobile",alist.get(position).getRegMobileno());
						in.putExtra("status",alist.get(position).getRegstatus());
						in.putExtra("Date_cmHall",alist.get(position).getRegDate_cmHall());
						in.putExtra("payImg",alist.get(position).getrPayImage());
						in.putExtra("hall_charges",alist.get(position).getRegHallCharges());
						in.putExtra("day_charges",alist.get(position).getRegDayCharges());
						startActivity(in);
						finish();
					}


				}
			});
		}

		/**
		 * Binds water tank records, whose keys use a "wt_" prefix; rows with any other key do
		 * nothing when tapped.
		 */
		public void onWaterTankRegSuccess(final List<WaterTankRole_Bean> alist) {
			departmnt_list.setVisibility(View.VISIBLE);
			waterTankRegAdapter = new WaterTankRegDataAdapter(DepartmentCategoryData_List.this, alist,adminusername);
			departmnt_list.setAdapter(waterTankRegAdapter);
			waterTankRegAdapter.notifyDataSetChanged();
			departmnt_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					// The "total_charges" extra is filled from getRegDayCharges, so the detail
					// screen reads that bean value under this key.
					if (alist.get(position).getKey().equalsIgnoreCase("wt_regtrue")) {
						Intent in = new Intent(DepartmentCategoryData_List.this, WaterTankUpdate_Detail.class);
						in.putExtra("regid",alist.get(position).getReg_id());
						in.putExtra("address",alist.get(position).getRegAddress());
						in.putExtra("name",alist.get(position).getRegName());
						in.putExtra("mobile",alist.get(position).getRegMobileno());
						in.putExtra("status",alist.get(position).getRegstatus());
						in.putExtra("water_charges",alist.get(position).getRegWaterCharges());
						in.putExtra("total_charges",alist.get(position).getRegDayCharges());
						in.putExtra("tank_date_time",alist.get(position).getRegTank_date_time());
						in.putExtra("payImg",alist.get(position).getrPayImage());
						startActivity(in);
						finish();
					}
					else if (alist.get(position).getKey().equalsIgnoreCase("wt_paytrue")) {
						Intent in = new Intent(DepartmentCategoryData_List.this, WaterTankUpdate_Detail.class);
						in.putExtra("regid",alist.get(position).getReg_id());
						in.putExtra("payImg",alist.get(position).getrPayImage());

						in.putExtra("address",alist.get(position).getRegAddress());
						in.putExtra("name",alist.get(position).getRegName());
						in.putExtra("mobile",alist.get(position).getRegMobileno());
						in.putExtra("status",alist.get(position).getRegstatus());
						in.putExtra("water_charges",alist.get(position).getRegWaterCharges());
						in.putExtra("total_charges",alist.get(position).getRegDayCharges());
						in.putExtra("tank_date_time",alist.get(position).getRegTank_date_time());
						startActivity(in);
						finish();
					}


				}
			});
		}

		/**
		 * Binds beneficiary records; the target screen depends on the signed-in role stored in
		 * preferences, not on a per-row key.
		 */
		public void onBenifitSuccess(final ArrayList<BenifitsRole_Bean> alist) {
			departmnt_list.setVisibility(View.VISIBLE);
			benifitsRegAdapter = new BenificiaryRegDataAdapter(DepartmentCategoryData_List.this, alist, adminusername);
			departmnt_list.setAdapter(benifitsRegAdapter);
			benifitsRegAdapter.notifyDataSetChanged();
			departmnt_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					// Preferences are read again on every tap, so a role changed elsewhere takes
					// effect without reloading the list.
					SharedPreferences pref = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
					// If no role is stored the default "" fails the "11" check and the row opens
					// the general beneficiary screen.
					String getrole = pref.getString("role", "");
					pref.getString("uname", "");
					// Role "11" opens the account update screen
					if (getrole.equals("11"))
					{
						Intent in = new Intent(DepartmentCategoryData_List.this, BenifitsAccountUpdate_Detail.class);
						in.putExtra("regid", alist.get(position).getReg_id());
						in.putExtra("address", alist.get(position).getRegAddress());
						in.putExtra("name", alist.get(position).getRegName());
						in.putExtra("mobile", alist.get(position).getRegMobileno());
						in.putExtra("aadhar", alist.get(position).getAadhar_no());
						in.putExtra("bank_no", alist.get(position).getBank_no());
						in.putExtra("bank_name", alist.get(position).getBank_name());
						in.putExtra("bank_branch", alist.get(position).getBank_branch());
						in.putExtra("ward_name", alist.get(position).getWard_name());
						in.putExtra("status", alist.get(position).getRegstatus());
						in.putExtra("approvedBy", alist.get(position).getApprovedBy());
						in.putExtra("phase", alist.get(position).getPhase());
						in.putExtra("imagepath_f", alist.get(position).getImagepath_f());
						in.putExtra("imagepath_s", alist.get(position).getImagepath_s());
						in.putExtra("imagepath_t", alist.get(position).getImagepath_t());
						in.putExtra("admin_remark", alist.get(position).getAdmin_remark());
						in.putExtra("role", getrole);
						startActivity(in);
						finish();
					} else
					{
						// This branch sends the same sixteen row fields as the account branch but
						// no "role" extra.
						Intent in = new Intent(DepartmentCategoryData_List.this, BenifitsUpdate_Detail.class);
						in.putExtra("regid", alist.get(position).getReg_id());
						in.putExtra("address", alist.get(position).getRegAddress());
						in.putExtra("name", alist.get(position).getRegName());
						in.putExtra("mobile", alist.get(position).getRegMobileno());
						in.putExtra("aadhar", alist.get(position).getAadhar_no());
						in.putExtra("bank_no", alist.get(position).getBank_no());
						in.putExtra("bank_name", alist.get(position).getBank_name());
						in.putExtra("bank_branch", alist.get(position).getBank_branch());
						in.putExtra("ward_name", alist.get(position).getWard_name());
						in.putExtra("status", alist.get(position).getRegstatus());
						in.putExtra("approvedBy", alist.get(position).getApprovedBy());
						in.putExtra("phase", alist.get(position).getPhase());
						in.putExtra("imagepath_f", alist.get(position).getImagepath_f());
						in.putExtra("imagepath_s", alist.get(position).getImagepath_s());
						in.putExtra("imagepath_t", alist.get(position).getImagepath_t());
						in.putExtra("admin_remark", alist.get(position).getAdmin_remark());
						startActivity(in);
						finish();
					}

				}
			});
		}
	}
}
