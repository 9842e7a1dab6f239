package durg.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravator.R;

import durg.data.Item;

import java.util.ArrayList;

/**
 * Grid adapter showing a title and a bitmap per Item, caching each cell's views in a RecordHolder.
 */
public class CustomGridViewAdapter extends ArrayAdapter<Item> {
	Context context;
	int layoutResourceId;
	ArrayList<Item> data = new ArrayList<Item>();

	/*
	 * this constructor takes the resourceid for view , current context and list
	 * of items which has to show in gridview
	 */
	public CustomGridViewAdapter(Context context, int layoutResourceId,
			ArrayList<Item> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		RecordHolder holder = null;
		// first check to see if the view is null. if so, inflate the view.
		if (row == null) {
			// context must be an Activity, since it is cast to get the inflater.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new RecordHolder();
			holder.txtTitle = (TextView) row.findViewById(R.id.item_text);
			holder.imageItem = (ImageView) row.findViewById(R.id.item_image);
			// The image is disabled once, when the cell is created; recycled cells keep that
			// state.
			holder.imageItem.setEnabled(false);

			// Every cell built here carries its holder, which the else branch relies on when the
			// cell is reused.
			row.setTag(holder);


		} else { //else get tag of the holder
			holder = (RecordHolder) row.getTag();
		}

		// data is the same list handed to super, so positions line up with getCount.
		Item item = data.get(position);
		/*set the title of the text view at particular index*/ 
		holder.txtTitle.setText(item.getTitle());
		holder.imageItem.setImageBitmap(item.getImage());
		return row;

	}

	/**
	 * Holds a cell's views so reused cells skip findViewById.
	 */
	static class RecordHolder {
		TextView txtTitle;
		ImageView imageItem;
	}
}
