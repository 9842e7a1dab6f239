package durg.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import durg.data.SectionBean;

import java.util.ArrayList;

/** List of complaint sub-sections, one name per row. */
public class SectionAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<SectionBean> alist;

	public SectionAdapter(Context context, ArrayList<SectionBean> alist) {
		this.context = context;
		this.alist = alist;
	}

	@Override
	public int getCount() {
		return alist.size();
	}

	@Override
	public Object getItem(int position) {
		return alist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) view).setText(alist.get(position).getSs_name());
		return view;
	}
}
