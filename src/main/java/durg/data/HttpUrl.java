/*
 * Builds each web-service endpoint URL by appending a script name to one base address, which is
 * read once from the durg.host system property and falls back to a fixed default. Every field is
 * static and is computed when the class initialises, so the property must be set before the class
 * is first touched; changing it later does not affect strings already built. Most fields are
 * public and non-final, so any code can reassign one at run time, and reassigning HttpHost does
 * not rebuild the others.
 */
package durg.data;

public class HttpUrl {
    /**
     * Must stay the first field. Static initialisers run in source order, so a field declared
     * above this one would see null and begin with the text "null". The default ends with a slash,
     * and a property value needs one too. For example, a base ending in "/ws" would turn login
     * into ".../wslogin.php".
     */
    static public String HttpHost = System.getProperty("durg.host", "http://www.app.example/webservice/");
    /**
     * Each script name is appended verbatim, spelling and case included, so it must match the
     * server file exactly.
     */
    static public String get_suggetions = HttpHost+"get_suggetion.php";
    static public String login = HttpHost+"login.php",
            SMS_verification=HttpHost+"sms_verification.php",
            getsubsection=HttpHost+"getsubsection.php",
            complains=HttpHost+"complains.php",
            getcomplains=HttpHost+"getcomplains.php",
            login_role=HttpHost+"login_role1.php",
            getcomplains_role=HttpHost+"getcomplains_role.php",
            update_complains=HttpHost+"update_complains.php",
            getcomplains_role_open=HttpHost+"getcomplains_role_open.php",
            search=HttpHost+"search.php",
            update_suggetions=HttpHost+"update_suggetion.php",
            attendance=HttpHost+"attendance.php",
            attendanceSubmit=HttpHost+"AttendanceSubmit.php",
            getAttendanceSubmit=HttpHost+"GetAttendence.php",
            getAttendance_role_open=HttpHost+"GetAttendenceImages.php",
            getAttendanceConsolidated=HttpHost+"GetAttendenceConsolidated.php",
            getAttendance_Cosolidated_Inside=HttpHost+"GetAttendenceConsolidatedInside.php";

    // Trade license
    static public String trade_form=HttpHost+"trade_form.php",license_form=HttpHost+"insert_license_list.php",
                planner_form=HttpHost+"insert_gumasta_planner.php",family_form=HttpHost+"insert_gumasta_family.php",
            secret_form=HttpHost+"insert_gumasta_secret.php",manufacture_form=HttpHost+"insert_manufacture_list.php",
            license_image=HttpHost+"license_image.php",trade_update=HttpHost+"trade_update.php",trade_fee_update=HttpHost+"trade_fee_update.php",
            getTradeList = HttpHost+"form_sequence.php",getNextPage = HttpHost+"next_page.php";

    /**
     * Declared final, unlike most of its neighbours, so it cannot be reassigned; it is still
     * derived from HttpHost at class initialisation.
     */
    public static final String getAttendanceAllSupervisors=HttpHost+"GetAttendenceAllSupervisors.php";

    //benificiary
    public static final String benificiary_form=HttpHost+"benificiary_form.php",
    benifits_role_open=HttpHost+"benifits_role_open.php",
    benifits_admin_update=HttpHost+"benifits_admin_update.php",
    ward_list=HttpHost+"ward_list.php";

    /**
     * These, the following groups and the ones above without final can all be overwritten by any
     * caller.
     */
    public static String getWaterTankCalList = HttpHost+"water_tank_cal_list.php",
            water_tank_admin_update = HttpHost+"water_tank_admin_update.php",
            water_tank_apply_form = HttpHost+"water_tank_apply_form.php",
            getWaterTankTypeList = HttpHost+"water_tank_type_list.php",
            get_water_tank_role_open = HttpHost+"water_tank_role_open.php";

    //comm Hall
    public static String comm_hall_fee_update = HttpHost+"comm_hall_fee_update.php",
    commHall_form = HttpHost+"comm_hall_form.php",
    getComHallCalList = HttpHost+"comm_hall_Cal_list.php",
    getComHallList = HttpHost+"comm_hall_list.php",
    getComHall_role_open = HttpHost+"comm_hall_role_open.php";

    public static String getOfficerList = HttpHost+"get_officers_list.php",
                get_trade_pic_list = HttpHost+"get_trade_pic_list.php",
                get_trade_form_details = HttpHost+"trade_form_detail.php",
                BenificiaryInfoSearch = HttpHost+"benificiary_info_search.php",
                getBWardList = HttpHost+"benificiary_ward_list.php",
            getWaterSrcType = HttpHost+"getWaterSrcType.php",
            water_source_entry = HttpHost+"water_source_entry.php",
            my_water_souce_entered_detail = HttpHost+"my_water_souce_entered_detail.php";

}
