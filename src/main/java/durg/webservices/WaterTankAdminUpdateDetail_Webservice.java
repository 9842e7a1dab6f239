package durg.webservices;

import android.content.Context;

import durg.data.HttpUrl;

/** Officer status/remark update of a water tanker application: the hall update's request and reply, on the tanker's URL. */
public class WaterTankAdminUpdateDetail_Webservice extends CommHallFeeUpdateDetail_Webservice {

	public WaterTankAdminUpdateDetail_Webservice(Context contxt, String regid, String updatestatus,
			String remarks) {
		super(contxt, regid, updatestatus, remarks);
		url = HttpUrl.water_tank_admin_update;
	}
}
