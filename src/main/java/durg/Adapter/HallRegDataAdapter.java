/*
 * Lists hall registration records, inflating a fresh row for each entry. A row fills its
 * registration number, mobile number, date and status only when the entry's key is regtrue or
 * paytrue, in any letter case. Other keys leave the row as the layout inflates it.
 */
package durg.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravator.R;

import durg.data.CommHallRole_Bean;

import java.util.List;

public class HallRegDataAdapter extends BaseAdapter {

	Context ctx;
	List<CommHallRole_Bean> list;
	String adminusername;
	public String TAG = "HallRegDataAdapter";

	public HallRegDataAdapter(Context ctx, List<CommHallRole_Bean> list, String adminusername) {
		this.ctx = ctx;
		this.list = list;
		this.adminusername = adminusername;
	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int arg0) {

		// This returns the position itself, boxed, rather than the bean, and getItemId returns 0
		// for every row.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {

		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(ctx.LAYOUT_INFLATER_SERVICE);

		final View rowView;


		// convertView is never reused, so each row starts from the layout's defaults and no
		// earlier item's visibility or text carries over.
		rowView = inflater.inflate(R.layout.comm_hall_data_listitem, parent, false);


		TextView regnoTitle = (TextView) rowView.findViewById(R.id.hRegno);
		TextView mobileTitle = (TextView) rowView
				.findViewById(R.id.hRegMobile);
		TextView estatusTitle = (TextView) rowView.findViewById(R.id.hRegStatus);

		TextView regnoValue = (TextView) rowView.findViewById(R.id.hRegnoValue);
		TextView mobileValue = (TextView) rowView
				.findViewById(R.id.hRegMobile_no);
		TextView regDateValue = (TextView) rowView.findViewById(R.id.hRegDate);

		TextView estatusValue = (TextView) rowView
				.findViewById(R.id.hRegStatusValue);

		// getKey must not be null; for example a key of PayTrue matches, while true does not.
		if (list.get(position).getKey().equalsIgnoreCase("regtrue") || list.get(position).getKey().equalsIgnoreCase("paytrue")) {

			regnoTitle.setVisibility(View.VISIBLE);
			mobileTitle.setVisibility(View.VISIBLE);
			estatusTitle.setVisibility(View.VISIBLE);
			regnoValue.setVisibility(View.VISIBLE);
			mobileValue.setVisibility(View.VISIBLE);
			regDateValue.setVisibility(View.VISIBLE);
			estatusValue.setVisibility(View.VISIBLE);

			// The date shows with no title of its own, unlike the other three values.
			regnoValue.setText(list.get(position).getReg_id());
			mobileValue.setText(list.get(position).getRegMobileno());
			regDateValue.setText(list.get(position).getRegDate());
			estatusValue.setText(list.get(position).getRegstatus());
		}

		return rowView;
	}

}
