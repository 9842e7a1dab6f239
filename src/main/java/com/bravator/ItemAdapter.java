/*
 * Binds a list of ItemRow objects to a row layout given by resource id, showing six text values
 * per row and three buttons that each show a fixed toast. getView reuses recycled rows through a
 * NewsHolder stored in the row's tag, so the findViewById lookups happen once per inflated row.
 */
package com.bravator;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class ItemAdapter extends ArrayAdapter<ItemRow> {

	Context context;
	int layoutResID;
	List<ItemRow> data;

	public ItemAdapter(Context context, int layoutResourceId,
			List<ItemRow> objects) {

		super(context, layoutResourceId, objects);
		this.data = objects;
		this.context = context;
		this.layoutResID = layoutResourceId;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		NewsHolder holder = null;

		if (row == null) {

			// The context is cast to Activity to get its inflater, so the adapter must be created
			// with an Activity context; attachToRoot false lets the ListView add the row itself.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResID, parent, false);

			holder = new NewsHolder();

			holder.itemName = (TextView) row.findViewById(R.id.example_itemname);
			holder.itemdesig= (TextView) row.findViewById(R.id.example_itemdesig);
			holder.itemNumber = (TextView)row.findViewById(R.id.example_itemnumber);
			holder.itemNumber1 = (TextView)row.findViewById(R.id.example_itemnumber1);
			holder.itemNumber2 = (TextView)row.findViewById(R.id.example_itemnumber2);
			holder.itemNumber3 = (TextView)row.findViewById(R.id.example_itemnumber3);
			holder.button1 = (Button) row.findViewById(R.id.swipe_button1);
			holder.button2 = (Button)row.findViewById(R.id.swipe_button2);
			holder.button3 = (Button)row.findViewById(R.id.swipe_button3);
			
			row.setTag(holder);

		} else {

			// A recycled row already carries the holder set in the branch above, so no lookups are
			// repeated.
			holder = (NewsHolder) row.getTag();

		}

		final ItemRow conferenceData = data.get(position);

		// Every bind overwrites all six texts, so a recycled row never shows values from its
		// previous item.
		holder.itemName.setText(conferenceData.getItemName());
		holder.itemNumber.setText(conferenceData.getItemNumber());
		holder.itemdesig.setText(conferenceData.getItemdesig());
		holder.itemNumber1.setText(conferenceData.getItemNumber1());
		holder.itemNumber2.setText(conferenceData.getItemNumber2());
		holder.itemNumber3.setText(conferenceData.getItemNumber3());
		
		

		// Set click listener for button 1
		holder.button1.setOnClickListener(new View.OnClickListener() {
			// The listeners are replaced on each bind and ignore position, so every row's buttons
			// show the same messages.
			@Override
			public void onClick(View view) {
				// Show Toast Message
				Toast.makeText(context, "Button 1 Clicked", Toast.LENGTH_SHORT)
						.show();
			}
		});

		// Set click listener for button 2
		holder.button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Toast.makeText(context, "Button 2 Clicked", Toast.LENGTH_SHORT)
				.show();
			}
		});
		
		// Set click listener for button 3
		holder.button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Toast.makeText(context, "Button 3 Clicked", Toast.LENGTH_SHORT)
				.show();
			}
		});

		return row;

	}
	

	/**
	 * Static, so holders keep no reference to the adapter; one instance is stored per inflated
	 * row.
	 */
	static class NewsHolder {

		ImageView icon;
		TextView itemName;
		TextView itemNumber;
		TextView itemNumber1;
		TextView itemNumber2;
		TextView itemNumber3;	
		TextView itemdesig;
		
		Button button1;
		Button button2;
		Button button3;

	}

}
