/*
 * Shows water tank registration records in a list, one freshly inflated row per record. A row's
 * header and value views are made visible and filled with registration id, mobile number, date and
 * status only when the record's key is "wt_regtrue" or "wt_paytrue", ignoring case. Other rows
 * keep the visibility and text their layout declares. The admin username passed to the constructor
 * is stored alongside the context and list.
 */
package durg.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravator.R;

import durg.data.WaterTankRole_Bean;

import java.util.List;

public class WaterTankRegDataAdapter extends BaseAdapter {
	public String TAG = "WaterTankRegDataAdapter";
	Context ctx;
	List<WaterTankRole_Bean> list;
	String adminusername;

	public WaterTankRegDataAdapter(Context c, List<WaterTankRole_Bean> list,
			String Adminusername) {
		ctx = c;
		this.list = list;
		adminusername = Adminusername;
	}

	@Override
	public int getCount() {
		// The list must be non-null. An empty list gives zero rows.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the row index boxed as an Integer, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new row is inflated on every call instead of reusing convertView, so visibility set
		// for a matching row never leaks into a non-matching one.
		View myView = inflater.inflate(R.layout.water_tank_data_listitem, parent,
				false);

		TextView hRegno = (TextView) myView.findViewById(R.id.hRegno);
		TextView hRegMobile = (TextView) myView.findViewById(R.id.hRegMobile);
		TextView hRegStatus = (TextView) myView.findViewById(R.id.hRegStatus);

		TextView regId = (TextView) myView.findViewById(R.id.hRegnoValue);
		TextView regMobile = (TextView) myView.findViewById(R.id.hRegMobile_no);
		TextView regDate = (TextView) myView.findViewById(R.id.hRegDate);
		TextView regStatus = (TextView) myView
				.findViewById(R.id.hRegStatusValue);

		// getKey() must be non-null for every record, because equalsIgnoreCase is called on it. A
		// key of "WT_PAYTRUE" also matches, since case is ignored.
		if (list.get(position).getKey()
				.equalsIgnoreCase("wt_regtrue")
				|| list.get(position).getKey()
						.equalsIgnoreCase("wt_paytrue")) {

			hRegno.setVisibility(View.VISIBLE);
			hRegMobile.setVisibility(View.VISIBLE);
			hRegStatus.setVisibility(View.VISIBLE);
			regId.setVisibility(View.VISIBLE);
			regMobile.setVisibility(View.VISIBLE);
			regDate.setVisibility(View.VISIBLE);
			regStatus.setVisibility(View.VISIBLE);

			regId.setText(list.get(position).getReg_id());
			regMobile.setText(list.get(position).getRegMobileno());
			regDate.setText(list.get(position).getRegDate());
			regStatus.setText(list.get(position).getRegstatus());
		}
		return myView;
	}
}
