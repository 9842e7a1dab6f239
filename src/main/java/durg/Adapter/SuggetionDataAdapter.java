/*
 * Shows a list of suggestion records, one row per record with its mobile number, suggestion text
 * and date. getView inflates a fresh row for each position and fills it from the record at that
 * index. Tapping the suggestion text opens a dialog that shows that record's full suggestion in a
 * text field, and its OK button closes it. The list given to the constructor is held by reference,
 * so the row count and the dialog text follow any later changes to it.
 */
package durg.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bravator.R;

import durg.data.GetSuggetionBean;

import java.util.List;

public class SuggetionDataAdapter extends BaseAdapter {
	public String TAG = "SuggetionDataAdapter";
	Context ctx;
	List<GetSuggetionBean> list;

	public SuggetionDataAdapter(Context context, List<GetSuggetionBean> list) {
		ctx = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list must be non-null. An empty list gives zero rows.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the row index boxed as an Integer, not the record, so getItem(2) yields 2.
		return position;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	/**
	 * convertView is ignored and a new row is inflated on each call, so no text or listener
	 * carries over from an earlier row.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View myView = inflater
				.inflate(R.layout.suggetion_listitem, parent, false);

		TextView mobileno = (TextView) myView.findViewById(R.id.mobile_no);
		TextView suggetion = (TextView) myView.findViewById(R.id.tvSuggetion);
		TextView date = (TextView) myView.findViewById(R.id.date);

		mobileno.setText(list.get(position).getMobileno());
		suggetion.setText(list.get(position).getSuggetion());
		// the view id carries the row position for the click handler
		suggetion.setId(position);
		date.setText(list.get(position).getDate());

		suggetion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Declared final so the OK button's anonymous listener can capture the dialog and
				// dismiss it.
				final Dialog dialog = new Dialog(ctx);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_read_suggetion);

				EditText txt_suggetion = (EditText) dialog
						.findViewById(R.id.txt_suggetion);
				// Here v is the tapped suggestion view, so its id is the row index. The record is
				// looked up at tap time, not when the row was bound.
				txt_suggetion.setText(list.get(v.getId()).getSuggetion());

				Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
				btnOk.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});

		return myView;
	}
}
