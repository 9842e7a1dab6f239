/*
 * Persists session and form values as key/value pairs in Android SharedPreferences, with one
 * preference file per concern. Most values go to "UserData", and separate files hold the ward, the
 * login credentials, an image path and two sets of record counts. Every save method opens its
 * named file in private mode, stages its puts on one editor and calls commit, so all keys of one
 * call are written together before the method returns. Only the ward and the latitude/longitude
 * have read methods here. Because many methods share "UserData", a later call that writes the same
 * key replaces the earlier value.
 */
package durg.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Holds no state besides the log tag, so every instance reads and writes the same stored data; the
 * Context argument of each method supplies the preference store.
 */
public class SessionManager {

    /**
     * Log tag taken from the class's simple name, used by the water tank and community hall save
     * methods when they log their values.
     */
    private String TAG = SessionManager.class.getSimpleName();

    /**
     * Stored under "user_id", which is a different key from the "adminuser_id" that the login role
     * methods write, so both values can sit in "UserData" at once.
     */
    public void saveUserId(Context context, String userid) {
        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("user_id", userid);
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded; that result is not checked here or in the other save methods.
        editor.commit();
    }

    /**
     * Uses its own "Ward" file rather than "UserData", so getWard must open the same file name to
     * see the value.
     */
    public void saveWard(Context context, String ward) {
        SharedPreferences sharedpreference = context.getSharedPreferences("Ward", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("ward", ward);
        editor.commit();
    }

    public String getWard(Context context) {
        // Same preference file that saveWard writes to
        SharedPreferences sharedpreference = context.getSharedPreferences("Ward", Context.MODE_PRIVATE);
        // Defaults to an empty string when nothing is stored, so callers get "" rather than null.
        // Saving null with putString removes the key, so that case also reads back as "".
        String ward = sharedpreference.getString("ward", "");
        return ward;
    }

    public void saveUserLatLng(Context context, double latitude, double longitude) {
        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        // SharedPreferences has no double type, so both values are narrowed to float, which keeps
        // about seven significant digits. For example, a latitude of 21.1904567 comes back from
        // getLat as roughly 21.19046.
        editor.putFloat("latitude", (float) latitude);
        editor.putFloat("longitude", (float) longitude);
        editor.commit();
    }

    /**
     * Writes the same five keys as saveLoginNameRole but not "supervisor_name", so a name saved by
     * an earlier saveLoginNameRole call stays in "UserData". The list strings are stored as given,
     * without parsing.
     */
    public void saveLoginRole(Context context, String userid, String role, String suplist,
                              String triplist, String uname) {

        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("adminuser_id", userid);
        editor.putString("role", role);
        editor.putString("supervisors_list", suplist);
        editor.putString("trade_list", triplist);
        editor.putString("uname", uname);
        editor.commit();

    }

    /**
     * Same writes as saveLoginRole plus "supervisor_name". Neither method removes keys, so
     * clearing the name needs a separate write.
     */
    public void saveLoginNameRole(Context context, String userid, String role, String suplist,
                                  String triplist, String uname,String spname) {

        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("adminuser_id", userid);
        editor.putString("role", role);
        editor.putString("supervisors_list", suplist);
        editor.putString("trade_list", triplist);
        editor.putString("uname", uname);
        editor.putString("supervisor_name",spname);
        editor.commit();

    }




    /**
     * Stores "username" and "password" in "UserData". These are separate from the "user_name" key
     * that SaveLoginCredentials puts in the "LoginCredentials" file.
     */
    public void saveadmincredential(Context context, String adminuser, String adminpass) {

        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("username", adminuser);
        editor.putString("password", adminpass);
        editor.commit();
    }

    /**
     * The name comes first in the argument order and is stored under "user_name"; the contact
     * number goes under "mobile_no".
     */
    public void SaveLoginCredentials(Context context, String username, String userContactNo) {
        SharedPreferences sharedpreference = context.getSharedPreferences("LoginCredentials", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("mobile_no", userContactNo);
        editor.putString("user_name", username);
        editor.commit();
    }

    /**
     * The path is the only value in the "ImagePath" file, under "imageURI", and each call replaces
     * the previous one.
     */
    public void savePref(Context context, String imagePathStr) {

        SharedPreferences sharedpreference = context.getSharedPreferences("ImagePath", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("imageURI", imagePathStr);
        editor.commit();
    }

    /**
     * The counts are kept as strings in the "Records" file, so no numeric check or conversion
     * happens here.
     */
    public void saveTotalPending(Context context, String total, String pending) {

        SharedPreferences sharedpreference = context.getSharedPreferences("Records", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("total", total);
        editor.putString("pending", pending);
        editor.commit();
    }

    /**
     * Eight admin counts go to the "RecordsAdmin" file, apart from the single total/pending pair
     * in "Records". Readers must use the exact key spellings below, including "pendinWater" for
     * the pending water count.
     */
    public void saveTotalPendingAdmin(Context context, String total_swm, String total_water, String total_elec, String total_enchr, String pending_swm, String pending_water, String pending_elec, String pending_enchr) {
        SharedPreferences sharedpreference = context.getSharedPreferences("RecordsAdmin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("totalSwm", total_swm);
        editor.putString("totalWater", total_water);
        editor.putString("totalElec", total_elec);
        editor.putString("totalEncro", total_enchr);
        editor.putString("pendingSwm", pending_swm);
        editor.putString("pendinWater", pending_water);
        editor.putString("pendingElec", pending_elec);
        editor.putString("pendingEncro", pending_enchr);
        editor.commit();

    }

    /**
     * Stored under the plain "date" key; saveDateValues uses "date_count", so the two do not
     * collide.
     */
    public void saveUserValues(Context context, String date) {
        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("date", date);
        editor.commit();

    }


    /**
     * "supervisor_id" is separate from the "supervisor_id_gcaid" key written by
     * saveSuperIDfromGetCAID_Webservice, so both ids can be held at once.
     */
    public void saveSuperId(Context context, String superId) {

        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("supervisor_id", superId);
        editor.commit();
    }

    /**
     * "atten_user_id" is independent of both "user_id" and "adminuser_id".
     */
    public void saveUserIdValues(Context context, String userId) {

        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("atten_user_id", userId);
        editor.commit();
    }

    public void saveDateValues(Context context, String date_count) {

        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("date_count", date_count);
        editor.commit();

    }

    public void saveSuperIDfromGetCAID_Webservice(Context context, String supervisorGcaid) {

        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("supervisor_id_gcaid", supervisorGcaid);
        editor.commit();
    }

    /**
     * Shares the "year" key with saveTradeFormDetails, so whichever runs last decides the stored
     * year. The licence goes under "license", while saveTradeFormDetails uses "lType", so those
     * two do not overlap.
     */
    public void saveTradeList(Context context, String blist, String licence, String year, String tradeFeesList) {
        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("blist", blist);
        editor.putString("license", licence);
        editor.putString("year", year);
        editor.putString("trade_fee_list", tradeFeesList);
        editor.commit();
    }

    /**
     * charges is stored with putInt and must be read back with getInt, because reading an int key
     * with getString throws ClassCastException. The log call runs before commit, so it appears
     * even if commit then returns false.
     */
    public void saveWaterTankApplyForm(Context context, String name, String contact_No, String address, String types, int charges) {
        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("wt_form_name", name);
        editor.putString("wt_form_contact", contact_No);
        editor.putString("wt_form_address", address);
        editor.putString("wt_tank_type", types);
        editor.putInt("wt_charges", charges);
        Log.d(TAG, " from WaterTankApplyForm    wt_form_name--> " + name + " wt_form_contact --> " + contact_No + " wt_form_address-->" + address);
        editor.commit();
    }

    /**
     * The "wt_cal_"-prefixed keys keep the calculator values from overwriting the tank type and
     * charges saved by saveWaterTankApplyForm or saveWaterTankTypeList.
     */
    public void saveWaterTankCalData(Context context, String waterTankType, int wtCharges, int wDayCharges) {
        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("wt_cal_tank_type", waterTankType);
        editor.putInt("wt_cal_waterCharges", wtCharges);
        editor.putInt("wt_cal_dayCharges", wDayCharges);
        Log.d(TAG, " from Water Tank Cal    tank Type--> " + waterTankType + " waterCharges --> " + wtCharges + " dayCharges-->" + wDayCharges);
        editor.commit();
    }

    public void saveWaterTankCalList(Context context, String dateTimetank) {
        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("tank_date_time", dateTimetank);
        Log.d(TAG, " from saveWaterTankCalList    tank_date_time--> " + dateTimetank);
        editor.commit();
    }

    /**
     * Unlike the int charges of the other water tank methods, "waterCharges" is stored as a string
     * and must be read with getString.
     */
    public void saveWaterTankTypeList(Context context, String tankType, String waterCharges) {
        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("tank_type", tankType);
        editor.putString("waterCharges", waterCharges);
        Log.d(TAG, "Session Water Tank Type--> " + tankType + " waterCharges --> " + waterCharges);
        editor.commit();
    }

    /**
     * The form fields use "frm_"-prefixed keys, so "frm_reason" is separate from the "reason" key
     * that saveCommHallList writes.
     */
    public void saveCommHallForm(Context context, String name, String contact_No, String address, String reason, String hallName) {
        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("frm_name", name);
        editor.putString("frm_contact", contact_No);
        editor.putString("frm_address", address);
        editor.putString("frm_reason", reason);
        Log.d(TAG, "Session form Name--> " + name + " contact--> " + contact_No);
        editor.commit();
    }

    /**
     * "hallCharges" and "dayCharge" are ints read with getInt. "hallName" here is a different key
     * from "commHall" in saveCommHallList.
     */
    public void saveCmmHallData(Context context, String hallName, int charge, int dayCharge) {
        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("hallName", hallName);
        editor.putInt("hallCharges", charge);
        editor.putInt("dayCharge", dayCharge);
        Log.d(TAG, "Session hallName--> " + hallName + " hallCharges--> " + charge);
        editor.commit();
    }

    /**
     * Stored as given under "date_cmHall"; each call replaces the previous value.
     */
    public void saveCommHallCalList(Context context, String dateTime_cmHall) {
        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("date_cmHall", dateTime_cmHall);
        editor.commit();
    }

    /**
     * "commHallFee" is a string, unlike the int "hallCharges" from saveCmmHallData, so the two fee
     * keys need different getters.
     */
    public void saveCommHallList(Context context, String reason, String hallName, String hallCharges) {
        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("reason", reason);
        editor.putString("commHall", hallName);
        editor.putString("commHallFee", hallCharges);
        editor.commit();
    }

    /**
     * Uses short keys such as "name", "contact" and "address" in the shared "UserData" file, and
     * "year" is also written by saveTradeList. Passing null for any argument removes that key,
     * because putString with null acts like remove.
     */
    public void saveTradeFormDetails(Context context, String name, String contactno, String address, String father, String tradeNames, String year, String licenseType, String gumastaNo, String tradeFee) {

        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString("name",name);
        editor.putString("contact",contactno);
        editor.putString("address",address);
        editor.putString("father",father);
        editor.putString("trade",tradeNames);
        editor.putString("year",year);
        editor.putString("lType",licenseType);
        editor.putString("gumasta_no",gumastaNo);
        editor.putString("tradeFee",tradeFee);
        editor.commit();

    }


    public float getLat(Context context) {
        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        // Returns 0.0f when no latitude is stored, so a caller cannot tell a missing value from a
        // stored zero.
        float lat = sharedpreference.getFloat("latitude", 0.0f);
        return lat;
    }

    public float getLng(Context context) {
        SharedPreferences sharedpreference = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        // Uses the same default as getLat. saveUserLatLng writes both coordinates in one commit,
        // so they are stored together.
        float lng = sharedpreference.getFloat("longitude", 0.0f);
        return lng;
    }

}
