/*
 * Logs a user in on a background thread and sends them to a start screen chosen by the role the
 * server returns. The constructor stores the context and credentials, and onPreExecute shows a
 * blocking progress dialog. doInBackground posts the credentials as a form to HttpUrl.login_role,
 * reads the reply into response, and parses its JSON into the fields that role needs.
 * onPostExecute, back on the UI thread, saves session data through SessionManager, starts
 * SelectDeptRole with matching extras and finishes the calling Activity. The fields are the only
 * channel between the two steps, and since an AsyncTask runs once, each instance serves a single
 * login attempt.
 */
package durg.webservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.CategoryScreen;
import com.bravator.SelectDeptRole;

import durg.data.HttpUrl;
import durg.data.SessionManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class LoginRole_Webservices extends AsyncTask<Void, Void, Void> {
    /**
     * response stays null when the request or the read fails, and onPostExecute uses that to tell
     * a network failure from a refused login. role picks both the parsing branch in doInBackground
     * and the navigation branch in onPostExecute, so the two chains must list the same role
     * strings to stay in step.
     */
    String username, password, user_id, response, role;
    private String uname, name;
    /**
     * Role 1 fills all four totals and open-case values. Roles 3 to 6 each fill just one total and
     * case pair, so the other three stay null for them. msg is read from the reply but nothing in
     * this class displays it.
     */
    String msg, total1, total2, total3, total4, solid_waste_open, water_open, light_open, encroachment_open, attendance_open;
    /**
     * Read only in the role 1 branch, where it is also handed to SessionManager.saveLoginRole.
     */
    private String supervisors_list;
    SessionManager sm;
    Context contxt;
    ProgressDialog pDialog;
    InputStream is;
    /**
     * Roles 13 and 14 fill totalFNCRole and totalDiscardRole. Roles 1, 8, 9, 10 and 12 fill
     * totalDiscardRoleEight instead, and role 11 fills only totalApprovedRole. The extras sent
     * later follow the same split.
     */
    private String totalSubmittedRole,totalPendingRole,totalApprovedRole,totalDiscardRoleEight,
            totalFNCRole,totalDiscardRole;
    String check1 = "", gcmId, status;

    /**
     * contxt must be an Activity. It owns the progress dialog and alert dialogs, and onPostExecute
     * casts it to Activity to finish the login screen after navigating.
     */
    public LoginRole_Webservices(Context contxt, String username, String password) {
        this.contxt = contxt;
        this.username = username;
        this.password = password;
        // A single SessionManager is used from both threads: saveWard runs in doInBackground, and
        // the login and totals saves run in onPostExecute.
        sm = new SessionManager();

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // onPreExecute runs on the UI thread before doInBackground starts. The dialog is made
        // non-cancelable so the user cannot act again until onPostExecute dismisses it.
        pDialog = new ProgressDialog(contxt);
        pDialog.setIndeterminate(false);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // The form keys "username" and "password" are what the login endpoint reads, so they
            // must match the server side exactly.
            List<NameValuePair> namevaluepair = new ArrayList<NameValuePair>();
            namevaluepair.add(new BasicNameValuePair("username", username));
            namevaluepair.add(new BasicNameValuePair("password", password));
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(HttpUrl.login_role);
            httppost.setEntity(new UrlEncodedFormEntity(namevaluepair));
            // execute blocks this background thread until the reply arrives. Any encoding,
            // protocol or IO failure is caught below, leaving is null and the body unread.
            HttpResponse httpresponse = httpclient.execute(httppost);
            HttpEntity httpentity = httpresponse.getEntity();
            is = httpentity.getContent();
            Log.v("surbhi", "issss" + is);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // If the request failed, is is still null and building the reader throws. The broad
            // catch logs it and response stays null, which is how onPostExecute detects that no
            // reply came back. The reader uses an 8-character buffer.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is,
                    "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Each line gets a newline appended, so response always ends with one. The JSON
                // parser below treats that trailing newline as whitespace.
                sb.append(line + "\n");
            }
            is.close();
            response = sb.toString();
        } catch (Exception e) {
            Log.e("Buffer Error", "Error converting result " + e.toString());
        } finally {
            // The finally block also closes the stream when readLine throws before the close
            // inside the try is reached.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // A null response skips parsing entirely, so status and role stay null and
            // onPostExecute shows the network message.
            if (response != null) {

                JSONObject parentObject = new JSONObject(response);
                // getString throws if a key is missing, which jumps to the catch at the end of the
                // method. Fields read before that point keep their values. If "status" itself is
                // missing, status stays null and onPostExecute shows the restart prompt.
                status = parentObject.getString("status");
                msg = parentObject.getString("message");
                // Only the exact string "true" counts as a successful login. For any other status,
                // only status and msg are read.
                if (status.equals("true")) {
                    user_id = parentObject.getString("user_id");
                    // The ward is saved right away, before any role-specific key is read. It is
                    // therefore stored even if a later getString fails and the login does not go
                    // through.
                    sm.saveWard(contxt, parentObject.getString("ward"));
                    uname = parentObject.getString("username");
                    // Any role outside this chain, such as "2", "15" or "16", leaves this method
                    // with only user_id, the ward, uname and role set.
                    role = parentObject.getString("role");
                    // Role 1 reads every department's total and open-case count plus the
                    // supervisors list and the four role-eight counters. attendance_open is set to
                    // the empty string rather than read from the reply.
                    if (role.equals("1")) {
                        total1 = parentObject.getString("total_1");
                        total2 = parentObject.getString("total_2");
                        total3 = parentObject.getString("total_3");
                        total4 = parentObject.getString("total_4");
                        solid_waste_open = parentObject.getString("case_1");
                        water_open = parentObject.getString("case_2");
                        light_open = parentObject.getString("case_3");
                        encroachment_open = parentObject.getString("case_4");
                        attendance_open = "";
                        supervisors_list = parentObject.getString("supervisors_list");
                        uname = parentObject.getString("username");
                        name = parentObject.getString("name");
                        totalSubmittedRole = parentObject.getString("totalSubmittedRoleEight");
                        totalPendingRole = parentObject.getString("totalPendingRoleEight");
                        totalApprovedRole = parentObject.getString("totalApprovedRoleEight");
                        totalDiscardRoleEight = parentObject.getString("totalDiscardRoleEight");


                        uname = parentObject.getString("username");

                    } else if (role.equals("3")) {
                        total1 = parentObject.getString("total");
                        solid_waste_open = parentObject.getString("case_3");
                        uname = parentObject.getString("username");
                        name = parentObject.getString("name");
                    } else if (role.equals("4")) {
                        total2 = parentObject.getString("total");
                        water_open = parentObject.getString("case_4");
                        uname = parentObject.getString("username");
                        name = parentObject.getString("name");
                    } else if (role.equals("5")) {
                        total3 = parentObject.getString("total");
                        light_open = parentObject.getString("case_5");
                        uname = parentObject.getString("username");
                        name = parentObject.getString("name");
                    } else if (role.equals("6")) {
                        total4 = parentObject.getString("total");
                        encroachment_open = parentObject.getString("case_6");
                        uname = parentObject.getString("username");
                        name = parentObject.getString("name");
                    } else if (role.equals("7")) {
                        uname = parentObject.getString("username");
                        name = parentObject.getString("name");

                    }else if(role.equals("8")){
                        totalSubmittedRole = parentObject.getString("totalSubmittedRoleEight");
                        totalPendingRole = parentObject.getString("totalPendingRoleEight");
                        totalApprovedRole = parentObject.getString("totalApprovedRoleEight");
                        totalDiscardRoleEight = parentObject.getString("totalDiscardRoleEight");
                        uname = parentObject.getString("username");
                        name = parentObject.getString("name");
                    }else if(role.equals("9")){
                        totalSubmittedRole = parentObject.getString("totalSubmittedRoleEight");
                        totalPendingRole = parentObject.getString("totalPendingRoleEight");
                        totalApprovedRole = parentObject.getString("totalApprovedRoleEight");
                        totalDiscardRoleEight = parentObject.getString("totalDiscardRoleEight");
                        uname = parentObject.getString("username");
                        name = parentObject.getString("name");
                    }else if(role.equals("10")){
                        totalSubmittedRole = parentObject.getString("totalSubmittedRoleEight");
                        totalPendingRole = parentObject.getString("totalPendingRoleEight");
                        totalApprovedRole = parentObject.getString("totalApprovedRoleEight");
                        totalDiscardRoleEight = parentObject.getString("totalDiscardRoleEight");
                        uname = parentObject.getString("username");
                        name = parentObject.getString("name");
                    } else if(role.equals("11")){
                        totalApprovedRole = parentObject.getString("totalApprovedRoleEight");
                        uname = parentObject.getString("username");
                        name = parentObject.getString("name");
                    }else if(role.equals("12")){
                        totalSubmittedRole = parentObject.getString("totalSubmittedRoleEight");
                        totalPendingRole = parentObject.getString("totalPendingRoleEight");
                        totalApprovedRole = parentObject.getString("totalApprovedRoleEight");
                        totalDiscardRoleEight = parentObject.getString("totalDiscardRoleEight");
                        uname = parentObject.getString("username");
                        name = parentObject.getString("name");
                    }else if(role.equals("13")){
                        totalSubmittedRole = parentObject.getString("totalSubmittedRoleT");
                        totalPendingRole = parentObject.getString("totalPendingRoleT");
                        totalApprovedRole = parentObject.getString("totalApprovedRoleT");
                        totalFNCRole = parentObject.getString("totalFNCRoleT");
                        totalDiscardRole = parentObject.getString("totalDiscardRoleT");
                        uname = parentObject.getString("username");
                        name = parentObject.getString("name");

                    }else if(role.equals("14")){
                        totalSubmittedRole = parentObject.getString("totalSubmittedRoleF");
                        totalPendingRole = parentObject.getString("totalPendingRoleF");
                        totalApprovedRole = parentObject.getString("totalApprovedRoleF");
                        totalFNCRole = parentObject.getString("totalFNCRoleF");
                        totalDiscardRole = parentObject.getString("totalDiscardRoleF");
                        uname = parentObject.getString("username");
                        name = parentObject.getString("name");
                    }
                }
            }
        } catch (Exception e) {
            // Malformed JSON or any missing key is logged here, and the task still returns
            // normally. onPostExecute may then see status "true" and a role, but with some counter
            // fields still null, and it forwards those nulls as extras.
            Log.e("JSON Parser", "Error parsing data " + e.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The dialog is dismissed before any navigation. Otherwise it would still be attached when
        // the Activity finishes below.
        pDialog.dismiss();
        // There are three outcomes. A null response shows the slow-network message. A non-"true"
        // status shows the restart prompt. A "true" status with a listed role navigates. A "true"
        // status with an unlisted role, such as "2", only closes the dialog and leaves the user on
        // the current screen.
        if (response != null) {
            // "true".equals(status) is used because status is null when parsing failed before the
            // status key was read.
            if ("true".equals(status) && role != null) {
                // Role 1 is shown to SelectDeptRole as "admin" and receives every total, open
                // count, the supervisors list and the four role-eight counters.
                if (role.equals("1")) {

                    sm.saveLoginRole(contxt, user_id, role, supervisors_list, "", uname);
                    sm.saveTotalPendingAdmin(contxt, total1, total2, total3, total4, solid_waste_open, water_open, light_open, encroachment_open);

                    Intent i = new Intent(contxt, SelectDeptRole.class);
                    i.putExtra("role", "admin");
                    i.putExtra("total1", total1);
                    i.putExtra("total2", total2);
                    i.putExtra("total3", total3);
                    i.putExtra("total4", total4);
                    i.putExtra("solid_waste_open", solid_waste_open);
                    i.putExtra("water_open", water_open);
                    i.putExtra("light_open", light_open);
                    i.putExtra("encroachment_open", encroachment_open);
                    i.putExtra("supervisors_list", supervisors_list);
                    i.putExtra("name", name);
                    i.putExtra("totalSubmittedRole",totalSubmittedRole);
                    i.putExtra("totalPendingRole",totalPendingRole);
                    i.putExtra("totalApprovedRole",totalApprovedRole);
                    i.putExtra("totalDiscardRoleEight",totalDiscardRoleEight);
                    // Each branch starts SelectDeptRole and then finishes the calling Activity, so
                    // pressing back from the new screen does not return to the login screen.
                    contxt.startActivity(i);

                    ((Activity) contxt).finish();
                } else if (role.equals("3")) {
                    // Roles 3 to 6 are renumbered for SelectDeptRole: 3 becomes "1", 4 becomes
                    // "2", 5 becomes "3" and 6 becomes "4", each with checkuser "oter". The
                    // session still stores the original role number through saveLoginRole.
                    sm.saveLoginRole(contxt, user_id, role, "", "", uname);
                    sm.saveTotalPending(contxt, total1, solid_waste_open);
                    Intent i = new Intent(contxt, SelectDeptRole.class);
                    i.putExtra("role", "1");
                    i.putExtra("checkuser", "oter");
                    i.putExtra("total1", total1);
                    i.putExtra("solid_waste_open", solid_waste_open);
                    i.putExtra("name", name);
                    contxt.startActivity(i);
                    ((Activity) contxt).finish();
                } else if (role.equals("4")) {
                    sm.saveLoginRole(contxt, user_id, role, "", "", uname);
                    sm.saveTotalPending(contxt, total2, water_open);
                    Intent i = new Intent(contxt, SelectDeptRole.class);
                    i.putExtra("role", "2");
                    i.putExtra("checkuser", "oter");
                    i.putExtra("total2", total2);
                    i.putExtra("water_open", water_open);
                    i.putExtra("name", name);
                    contxt.startActivity(i);
                    ((Activity) contxt).finish();
                } else if (role.equals("5")) {
                    sm.saveLoginRole(contxt, user_id, role, "", "", uname);
                    sm.saveTotalPending(contxt, total3, light_open);
                    Intent i = new Intent(contxt, SelectDeptRole.class);
                    i.putExtra("role", "3");
                    i.putExtra("checkuser", "oter");
                    i.putExtra("total3", total3);
                    i.putExtra("light_open", light_open);
                    i.putExtra("name", name);
                    contxt.startActivity(i);
                    ((Activity) contxt).finish();
                } else if (role.equals("6")) {
                    sm.saveLoginRole(contxt, user_id, role, "", "", uname);
                    sm.saveTotalPending(contxt, total4, encroachment_open);
                    Intent i = new Intent(contxt, SelectDeptRole.class);
                    i.putExtra("role", "4");
                    i.putExtra("checkuser", "oter");
                    i.putExtra("total4", total4);
                    i.putExtra("encroachment_open", encroachment_open);
                    i.putExtra("name", name);
                    contxt.startActivity(i);
                    ((Activity) contxt).finish();
                } else if (role.equals("7")) {
                    // Role 7 is the only branch that saves the display name as well, through
                    // saveLoginNameRole. It passes its role number unchanged in the extras.
                    sm.saveLoginNameRole(contxt, user_id, role, "", "", uname, name);
                    Intent i = new Intent(contxt, SelectDeptRole.class);
                    i.putExtra("userName", uname);
                    i.putExtra("role", role);

                    i.putExtra("checkuser", "oter");
                    i.putExtra("uname", uname);
                    i.putExtra("supervisors_list", supervisors_list);
                    i.putExtra("name", name);
                    contxt.startActivity(i);

                    ((Activity) contxt).finish();
                } else if (role.equals("8")) {

                    sm.saveLoginRole(contxt, user_id, role, "", "", uname);

                    Intent i = new Intent(contxt, SelectDeptRole.class);
                    // Roles 8 to 12 are tagged with roleValue "benifit", and roles 13 and 14 with
                    // "trade". SelectDeptRole receives this tag alongside the raw role number.
                    i.putExtra("role", role);
                    i.putExtra("roleValue", "benifit");
                    i.putExtra("name", name);
                    i.putExtra("totalSubmittedRole",totalSubmittedRole);
                    i.putExtra("totalPendingRole",totalPendingRole);
                    i.putExtra("totalApprovedRole",totalApprovedRole);
                    i.putExtra("totalDiscardRoleEight",totalDiscardRoleEight);

                    contxt.startActivity(i);

                    ((Activity) contxt).finish();
                }else if (role.equals("9")) {

                    sm.saveLoginRole(contxt, user_id, role, "", "", uname);
                    Intent i = new Intent(contxt, SelectDeptRole.class);
                    i.putExtra("role", role);
                    i.putExtra("roleValue", "benifit");
                    i.putExtra("name", name);
                    i.putExtra("totalSubmittedRole",totalSubmittedRole);
                    i.putExtra("totalPendingRole",totalPendingRole);
                    i.putExtra("totalApprovedRole",totalApprovedRole);
                    i.putExtra("totalDiscardRoleEight",totalDiscardRoleEight);
                    contxt.startActivity(i);
                    ((Activity) contxt).finish();
                }else if (role.equals("10")) {

                    sm.saveLoginRole(contxt, user_id, role, "", "", uname);

                    Intent i = new Intent(contxt, SelectDeptRole.class);
                    i.putExtra("role", role);
                    i.putExtra("roleValue", "benifit");
                    i.putExtra("name", name);
                    i.putExtra("totalSubmittedRole",totalSubmittedRole);
                    i.putExtra("totalPendingRole",totalPendingRole);
                    i.putExtra("totalApprovedRole",totalApprovedRole);
                    i.putExtra("totalDiscardRoleEight",totalDiscardRoleEight);
                    contxt.startActivity(i);
                    ((Activity) contxt).finish();
                }else if (role.equals("11")) {

                    sm.saveLoginRole(contxt, user_id, role, "", "", uname);

                    Intent i = new Intent(contxt, SelectDeptRole.class);
                    i.putExtra("role", role);
                    i.putExtra("roleValue", "benifit");
                    i.putExtra("name", name);
                    i.putExtra("totalApprovedRole",totalApprovedRole);
                    contxt.startActivity(i);
                    ((Activity) contxt).finish();
                }else if (role.equals("12")) {

                    sm.saveLoginRole(contxt, user_id, role, "", "", uname);

                    Intent i = new Intent(contxt, SelectDeptRole.class);
                    i.putExtra("role", role);
                    i.putExtra("roleValue", "benifit");
                    i.putExtra("name", name);
                    i.putExtra("totalSubmittedRole",totalSubmittedRole);
                    i.putExtra("totalPendingRole",totalPendingRole);
                    i.putExtra("totalApprovedRole",totalApprovedRole);
                    i.putExtra("totalDiscardRoleEight",totalDiscardRoleEight);

                    contxt.startActivity(i);

                    ((Activity) contxt).finish();
                }else if (role.equals("13")) {

                    sm.saveLoginRole(contxt, user_id, role, "", "", uname);

                    Intent i = new Intent(contxt, SelectDeptRole.class);
                    i.putExtra("role", role);
                    // Unlike the "benifit" roles, the trade roles send totalFNCRole and
                    // totalDiscardRole rather than totalDiscardRoleEight.
                    i.putExtra("roleValue", "trade");
                    i.putExtra("name", name);
                    i.putExtra("totalSubmittedRole",totalSubmittedRole);
                    i.putExtra("totalPendingRole",totalPendingRole);
                    i.putExtra("totalFNCRole",totalFNCRole);
                    i.putExtra("totalApprovedRole",totalApprovedRole);
                    i.putExtra("totalDiscardRole",totalDiscardRole);

                    contxt.startActivity(i);

                    ((Activity) contxt).finish();
                }

                else if (role.equals("14")) {
                    sm.saveLoginRole(contxt, user_id, role, "", "", uname);

                    Intent i = new Intent(contxt, SelectDeptRole.class);
                    i.putExtra("role", role);
                    i.putExtra("roleValue", "trade");
                    i.putExtra("name", name);
                    i.putExtra("totalSubmittedRole",totalSubmittedRole);
                    i.putExtra("totalPendingRole",totalPendingRole);
                    i.putExtra("totalFNCRole",totalFNCRole);
                    i.putExtra("totalApprovedRole",totalApprovedRole);
                    i.putExtra("totalDiscardRole",totalDiscardRole);

                    contxt.startActivity(i);

                    ((Activity) contxt).finish();
                }
                else if (role.equals("15")) {

                    // Roles 15 and 16 have no parsing branch in doInBackground, so name is never
                    // assigned for them and the "name" extra carries null. Only the role is
                    // meaningful here.
                    sm.saveLoginRole(contxt, user_id, role, "", "", uname);

                    Intent i = new Intent(contxt, SelectDeptRole.class);
                    i.putExtra("role", role);
                    i.putExtra("name", name);
                    contxt.startActivity(i);

                    ((Activity) contxt).finish();
                }  else if (role.equals("16")) {


                    sm.saveLoginRole(contxt, user_id, role, "", "", uname);

                    Intent i = new Intent(contxt, SelectDeptRole.class);
                    i.putExtra("role", role);
                    i.putExtra("name", name);
                    contxt.startActivity(i);

                    ((Activity) contxt).finish();
                }

            } else {

                // Shown when the server answered but status is not "true", including a reply whose
                // status key could not be read. "Yes" starts CategoryScreen on top without
                // finishing this Activity, and "No" just closes the prompt.
                new AlertDialog.Builder(contxt).setMessage("पुनः प्रारम्भ करे?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent intent = new Intent(contxt, CategoryScreen.class);
                                contxt.startActivity(intent);

                            }
                        }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
            }
        } else {
            // No response from the server
            new AlertDialog.Builder(contxt)
                    .setTitle("Message")
                    .setMessage("Your network is slow. Please come to network area")
                    .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The user is left on the login screen. Retrying needs a new
                                    // task instance, because an AsyncTask can be executed only
                                    // once.
                                    dialog.dismiss();
                                }
                            }).create().show();
        }
    }

}
