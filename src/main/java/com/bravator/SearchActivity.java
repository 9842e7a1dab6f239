/*
 * Lets a user search complaints in one of four modes named by the "search" extra: category
 * ("name"), "mobile", "date" or "status". It shows the input controls for that mode and sends each
 * query through Search_Webservices with the role, the search value, the mode and the two date
 * strings. Results come back through the inner listener, which either fills the list with a fresh
 * adapter or shows the failure text in its place. The fields str_search, from_date and to_date are
 * shared state: dialogs and pickers write them, and every query reads them as they stand at that
 * moment. Pressing back starts a login request with the stored credentials.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import durg.Adapter.DepartmentCategoryDataAdapter;
import durg.data.CheckNet;
import durg.data.GetComplainRole_Bean;
import durg.webservices.LoginRole_Webservices;
import durg.webservices.Search_Webservices;

import java.util.Calendar;
import java.util.List;

public class SearchActivity extends Activity {
    RelativeLayout mainlayout;
    ListView departmnt_list;
    EditText ed_search;
    TextView txt,selectcate;
    LinearLayout searchlayout,date_layout;
    /**
     * role comes from the extras and is sent with every query. searchby selects the mode and is
     * also passed to the detail screen. mystatus is only read from the extras.
     */
    String role,searchby,mystatus;
    AlertDialog levelDialog;
    CheckNet checknet;
    /**
     * Starts empty, so a date search sends an empty value, because no date-mode path assigns it.
     */
    String str_search = "";
    TextView ed_fromdate, ed_todate;
    TextView datesearchicon;
    /**
     * Both dates stay empty until a valid date is picked. After that they hold "day-month-year"
     * with a 1-based month and no zero padding.
     */
    String to_date = "";
    String from_date = "";
    String adminusername;
    Context ctx;
    /**
     * Filled from the current calendar each time a date dialog opens. They serve both as the
     * picker's starting date and as the upper bound for the validity check.
     */
    private int mYear, mMonth, mDay;
    public int mdayOfMonth;
    public String TAG = "SearchActivity";
    String get_status;
    DepartmentCategoryDataAdapter adapter;
    LinearLayout datesearchlayout;
    private int mHour;
    private int mMinute;
    private int mseconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_result);
        ctx=this;
        ed_search=(EditText)findViewById(R.id.search_ed);
        searchlayout=(LinearLayout)findViewById(R.id.searchlayout);
        mainlayout=(RelativeLayout)findViewById(R.id.main_layout);
        date_layout=(LinearLayout)findViewById(R.id.date_layout);
        ed_fromdate=(TextView) findViewById(R.id.ed_from);
        ed_todate=(TextView) findViewById(R.id.ed_to);
        datesearchicon=(TextView) findViewById(R.id.datesearchicon);
        departmnt_list=(ListView) findViewById(R.id.depatmnt_list);
        selectcate=(TextView)findViewById(R.id.selectcate);
        txt=(TextView)findViewById(R.id.no_complain);
        // Without extras, role, searchby and mystatus stay null, and the null searchby skips all
        // of the mode setup below.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            role=bundle.getString("role");
            Log.v(TAG,"role>>>>>>>>>>>>>"+role);
            searchby=bundle.getString("search");
            mystatus=bundle.getString("mystatus");

        }
        checknet = new CheckNet(SearchActivity.this);
        // Without network or a mode, no mode-specific controls or listeners are set up, but the
        // search bar listener at the end is still attached.
        if(checknet.isConnectingToInternet() && searchby != null)
        {
            // The list stays hidden until a success callback makes it visible.
            departmnt_list.setVisibility(View.GONE);
            if(searchby.equals("name"))
            {
                mainlayout.setVisibility(View.VISIBLE);
                ed_search.setVisibility(View.GONE);
                searchlayout.setVisibility(View.GONE);
                selectcate.setVisibility(View.VISIBLE);
                // Category mode hides the text field and the search bar, and the category label
                // itself becomes the control that opens the picker dialog.
                selectcate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final CharSequence[] items = {" सार्वजनिक सफाई सम्बन्धी ", " सार्वजनिक जल आपूर्ति  ", " सार्वजनिक बिजली ", " सार्वजनिक अतिक्रमण "};
                        AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
                        builder.setTitle("Select Category");
                        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // Each choice shows its label and sends the code index+1 as text,
                                // so item 2 sends "3". The assignment inside the call also stores
                                // that code in str_search. Dates are sent as they are, which is
                                // empty unless they were set earlier.
                                switch (item) {
                                    case 0:
                                        selectcate.setText("सार्वजनिक सफाई सम्बन्धी");
                                        new Search_Webservices(SearchActivity.this, role, str_search="1",searchby,to_date,from_date, new DataListner()).execute();
                                        break;
                                    case 1:
                                        selectcate.setText("सार्वजनिक जल आपूर्ति");
                                        new Search_Webservices(SearchActivity.this, role, str_search="2",searchby,to_date,from_date, new DataListner()).execute();
                                        break;
                                    case 2:
                                        selectcate.setText("सार्वजनिक बिजली");
                                        new Search_Webservices(SearchActivity.this, role, str_search="3",searchby,to_date,from_date, new DataListner()).execute();
                                        break;
                                    case 3:
                                        selectcate.setText("सार्वजनिक अतिक्रमण");
                                        new Search_Webservices(SearchActivity.this, role, str_search="4",searchby,to_date,from_date, new DataListner()).execute();
                                        break;

                                    default:
                                        break;
                                }
                                // Dismissing on the first tap means each selection fires exactly
                                // one query. levelDialog is assigned before show, so it is set by
                                // the time any tap arrives.
                                levelDialog.dismiss();
                            }
                        });
                        levelDialog = builder.create();
                        levelDialog.show();
                    }
                });

            }
            else if(searchby.equals("mobile"))
            {
                mainlayout.setVisibility(View.VISIBLE);
                // Mobile mode reuses the visible text field with a new hint. Its query is sent
                // from the search bar click listener.
                ed_search.setHint("Mobile Number");
            }
            else if(searchby.equals("date"))
            {
                // Date mode swaps the main search row for the row with the two date labels.
                date_layout.setVisibility(View.VISIBLE);
                mainlayout.setVisibility(View.GONE);
                ed_fromdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // get current date
                        final Calendar c = Calendar.getInstance();
                        // Reading "today" again on every open keeps the upper bound current even
                        // if the screen stays open past midnight.
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                        // date picker dialog
                        DatePickerDialog picker = new DatePickerDialog(SearchActivity.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,

                                                  int monthOfYear, int dayOfMonth) {
                                mdayOfMonth = dayOfMonth;
                                // A date later than today is rejected, whether by year, month or
                                // day. The current date
                                // comes from the fields filled just before the dialog opened.
                                if (year > mYear || (year == mYear && (monthOfYear > mMonth || (monthOfYear == mMonth && dayOfMonth > mDay)))) {
                                    Toast.makeText(SearchActivity.this,
                                            "Select valid date", Toast.LENGTH_SHORT).show();
                                    // Only the label is reset to its placeholder. from_date keeps
                                    // any earlier valid value, and that value is still sent.
                                    if(ed_fromdate.getText().toString()!= null){
                                        ed_fromdate.setText("From Date");
                                    }
                                } else {
                                    // monthOfYear is zero-based, so day 5, monthOfYear 2 and year
                                    // Y give "5-3-Y" in both the label and from_date.
                                    ed_fromdate.setText(dayOfMonth + "-" + (monthOfYear+1)+ "-" + year);
                                    from_date=dayOfMonth + "-" + (monthOfYear+1)+ "-" + year;
                                }
                            }
                        }, mYear, mMonth, mDay);
                        picker.show();
                    }
                });
                ed_todate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                        // date picker dialog
                        DatePickerDialog picker = new DatePickerDialog(SearchActivity.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,

                                                  int monthOfYear, int dayOfMonth) {
                                mdayOfMonth = dayOfMonth;
                                if (year > mYear || (year == mYear && (monthOfYear > mMonth || (monthOfYear == mMonth && dayOfMonth > mDay)))) {
                                    Toast.makeText(SearchActivity.this,
                                            "Select valid date", Toast.LENGTH_SHORT).show();
                                    // As with the from-date picker, only the label resets here.
                                    // to_date keeps any earlier valid value.
                                    if(ed_todate.getText().toString()!= null){
                                        ed_todate.setText("To Date");
                                    }
                                } else {
                                    ed_todate.setText(dayOfMonth+ "-" + (monthOfYear+1)+ "-" + year);
                                    to_date=dayOfMonth + "-" + (monthOfYear+1)+ "-" + year;
                                }
                            }
                        }, mYear, mMonth, mDay);
                        picker.show();
                    }
                });
                datesearchicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Sends the dates stored by the pickers and whatever str_search holds.
                        // Either date may still be empty, and the order of the two dates is not
                        // compared.
                        new Search_Webservices(SearchActivity.this, role,str_search,searchby,to_date,from_date, new DataListner()).execute();
                    }
                });
            }
            else if(searchby.equals("status"))
            {
                // Status mode works like category mode. The label becomes the picker, and the
                // chosen status word is sent as the search value.
                selectcate.setText("Select Status");
                mainlayout.setVisibility(View.VISIBLE);
                ed_search.setVisibility(View.GONE);
                searchlayout.setVisibility(View.GONE);
                selectcate.setVisibility(View.VISIBLE);
                selectcate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final CharSequence[] items = {" Pending ", " Solved ", " Discard "};
                        AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
                        builder.setTitle("Select Status");
                        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // Values are sent as written, so the third option sends lowercase
                                // "discard" even though its label shows "Discard".
                                switch (item) {
                                    case 0:
                                        selectcate.setText("Pending");
                                        new Search_Webservices(SearchActivity.this, role, str_search="Pending",searchby,to_date,from_date, new DataListner()).execute();
                                        break;
                                    case 1:
                                        selectcate.setText("Solved");
                                        new Search_Webservices(SearchActivity.this, role, str_search="Solved",searchby,to_date,from_date, new DataListner()).execute();
                                        break;
                                    case 2:
                                        selectcate.setText("Discard");
                                        new Search_Webservices(SearchActivity.this, role, str_search="discard",searchby,to_date,from_date, new DataListner()).execute();
                                        break;
                                    default:
                                        break;
                                }
                                levelDialog.dismiss();
                            }
                        });
                        levelDialog = builder.create();
                        levelDialog.show();
                    }
                });

            }
        }
        // Reads the text field and both date labels at click time. The label text, including a
        // placeholder if no date was picked, replaces whatever the pickers stored in to_date and
        // from_date.
        searchlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_search = ed_search.getText().toString();
                to_date = ed_todate.getText().toString();
                from_date = ed_fromdate.getText().toString();
                new Search_Webservices(SearchActivity.this, role, str_search,searchby,to_date,from_date, new DataListner()).execute();
            }
        });
    }

    /**
     * Callbacks handed to each Search_Webservices call. Both methods change views, so they must be
     * invoked on the UI thread.
     */
    public class DataListner {
        public void onSuccess(final List<GetComplainRole_Bean> getComplainRole_beans) {

            txt.setVisibility(View.GONE);
            departmnt_list.setVisibility(View.VISIBLE);
            // The stored username is read here only to be logged.
            SharedPreferences sp = ctx.getSharedPreferences("UserData", Context.MODE_PRIVATE);
            adminusername = sp.getString("username", "");
            Log.v(TAG,"adminusername::::::::::::" +adminusername);
            // A new adapter is built on every success, so the list shows only the latest result
            // set. Login_Role.userNagarPalika is read as a static value.
            adapter = new DepartmentCategoryDataAdapter(SearchActivity.this, getComplainRole_beans,Login_Role.userNagarPalika);
            departmnt_list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The listener captures this call's result list and indexes it by the clicked
            // position. This matches the rows only because the adapter was built from the same
            // list.
            departmnt_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent=new Intent(SearchActivity.this,DepartmentUpdate_Detail.class);
                    intent.putExtra("beforeimg",getComplainRole_beans.get(position).getBeforeimage());
                    intent.putExtra("address",getComplainRole_beans.get(position).getAddress());
                    intent.putExtra("afterimage",getComplainRole_beans.get(position).getAfterimage());
                    intent.putExtra("latitude",getComplainRole_beans.get(position).getLatitude());
                    intent.putExtra("longitude",getComplainRole_beans.get(position).getLongitude());
                    intent.putExtra("status",getComplainRole_beans.get(position).getCstatus());
                    intent.putExtra("complainid",getComplainRole_beans.get(position).getComplain_id());
                    // The detail screen receives the search mode under the "role" key, not the
                    // role extra this screen was opened with.
                    intent.putExtra("role",searchby);
                    intent.putExtra("open",get_status);
                    startActivity(intent);
                }
            });

        }

        public void OnFailure(String str) {
            // A failure shows the returned message in place of the list.
            txt.setVisibility(View.VISIBLE);
            departmnt_list.setVisibility(View.GONE);
            txt.setText(str);
        }
    }

    @Override
    public void onBackPressed() {
        Log.v("OnbackPresed","12-05");
        // super is not called, so the default finish does not run here. With network, the stored
        // credentials (null if never saved) go to LoginRole_Webservices. Without network, only a
        // toast appears and the screen stays.
        if(checknet.isConnectingToInternet()){
            SharedPreferences sp = getSharedPreferences("UserData", MODE_PRIVATE);
            // get all data from shared preferrence
            String username = sp.getString("username", null);
            String password = sp.getString("password", null);
            LoginRole_Webservices login = new LoginRole_Webservices(SearchActivity.this,
                    username, password);
            login.execute();
        }else{
            Toast.makeText(this, "No Internet Connection Available.", Toast.LENGTH_SHORT).show();
        }
    }

}
