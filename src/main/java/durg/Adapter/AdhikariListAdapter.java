/*
 * Binds a list of AdhikariData records to ListView rows, one row per record. Each row shows five
 * fields from the record at that position: name, first mobile number, designation, office phone
 * and residence phone. The list given to the constructor is kept by reference, and getCount,
 * getItem and getView all read that same list.
 */
package durg.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravator.R;

import durg.data.AdhikariData;

import java.util.ArrayList;

public class AdhikariListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The constructor replaces this empty list with its argument. If that argument is null,
	 * getCount throws on first use.
	 */
	private ArrayList<AdhikariData> adhikariList = new ArrayList<AdhikariData>();

	public AdhikariListAdapter(Context context,
			ArrayList<AdhikariData> ipList) {
		this.context = context;
		this.adhikariList = ipList;

	}

	@Override
	public int getCount() {
		return adhikariList.size();
	}

	@Override
	public Object getItem(int position) {
		return adhikariList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an id follows the position rather than the record
		// if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = convertView;

		// A recycled convertView is reused as it is, and only a null one is inflated. All five
		// texts are rewritten below, so no earlier row's values remain.
		if (view == null) {
			view = li.inflate(R.layout.adhikari_list_view, parent, false);

		}

		final TextView tvname = (TextView) view.findViewById(R.id.name);
		final TextView tvMobile = (TextView) view
				.findViewById(R.id.mobileNumber1);
		final TextView tvDesignation = (TextView) view
				.findViewById(R.id.designation);
		final TextView tvPhoneOff = (TextView) view
				.findViewById(R.id.phoneOff);
		final TextView tvPhoneRes = (TextView) view
				.findViewById(R.id.phoneRes);

		// Concatenating with "" turns a null getter result into the text "null" before setText
		// sees it.
		tvname.setText("" + adhikariList.get(position).getName());
		tvMobile.setText("" + adhikariList.get(position).getMobileNumber1());
		tvDesignation.setText(""
				+ adhikariList.get(position).getDesignation());
		tvPhoneOff.setText("" + adhikariList.get(position).getPhoneOff());
		tvPhoneRes.setText("" + adhikariList.get(position).getPhoneRes());

		return view;
	}

}
