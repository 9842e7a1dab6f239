/*
 * Backs a list of manufacture rows, each showing a kramank, food name and kilogram value from the
 * list handed to the constructor. getView binds one row, copies the entries at positions 1, 2 and
 * 3 into the shared static lists, and wires two buttons. The edit button opens a centred popup
 * filled from the row, and the delete button removes the entry from the backing list and redraws.
 * The adapter keeps the caller's list rather than a copy, so deletes shrink the caller's list too,
 * and the static lists change only as rows are drawn.
 */
package durg.Adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravator.R;

import durg.data.ManufactureDetail;

import java.util.ArrayList;
import java.util.List;

public class FoodManufactureDetailAdapter extends BaseAdapter {

	/**
	 * These lists are static, so every instance shares them for the life of the process. getView
	 * replaces their contents each time the matching row is drawn.
	 */
	public static List<ManufactureDetail> ListOne = new ArrayList<ManufactureDetail>();
	public static List<ManufactureDetail> ListTwo = new ArrayList<ManufactureDetail>();
	public static List<ManufactureDetail> ListThree = new ArrayList<ManufactureDetail>();

	/**
	 * A new window replaces this field on each edit click, so the close button dismisses the most
	 * recent popup rather than the one passed in.
	 */
	private PopupWindow pWindowFood;
	private Context context;
	/**
	 * This is the caller's own list, and getCount, getItem and delete all read or change it
	 * directly.
	 */
	private List<ManufactureDetail> foodManufactureDetail;

	public FoodManufactureDetailAdapter(Context context, List<ManufactureDetail> foodManufactureDetail, PopupWindow pWindowFood) {

		this.context = context;
		this.foodManufactureDetail = foodManufactureDetail;
		this.pWindowFood = pWindowFood;

	}

	@Override
	public int getCount() {

		return foodManufactureDetail.size();
	}

	@Override
	public Object getItem(int arg0) {

		return foodManufactureDetail.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {

		// The row position doubles as the id, so ids shift after a delete.
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final View rowView;
		// Inflation only happens for a fresh row; a recycled one is reused and every view in it is
		// rewritten below.
		if (convertView == null) {
			rowView = inflater.inflate(R.layout.manufature_window_list_layout,
					parent, false);
		} else {
			rowView = convertView;
		}

		TextView textViewKramank = (TextView) rowView.findViewById(R.id.first);

		TextView textViewFoodName = (TextView) rowView
				.findViewById(R.id.second);

		TextView textViewKilogram = (TextView) rowView.findViewById(R.id.third);

		Button btnEdit = (Button) rowView.findViewById(R.id.btnManucfatureEdit);

		Button btnDelete = (Button) rowView
				.findViewById(R.id.btnManufactureDelete);

		final ManufactureDetail manufacturedetail = new ManufactureDetail();

		// These values are captured when the row is drawn, and the edit popup shows them even if
		// the entry changes before the click.
		final String editKr = foodManufactureDetail.get(position).getKramank();
		final String applicantEditName = foodManufactureDetail.get(position)
				.getFoodName();
		final String applicantEditKiloGram = foodManufactureDetail
				.get(position).getKilogram();

		textViewKramank.setText(foodManufactureDetail.get(position)
				.getKramank());

		textViewFoodName.setText(foodManufactureDetail.get(position)
				.getFoodName());
		textViewKilogram.setText(foodManufactureDetail.get(position)
				.getKilogram());

		// Positions are zero-based, so only the second, third and fourth rows are copied. A list
		// with fewer rows adds nothing. Each redraw of one of these rows, including on scroll
		// back, resets its list to hold that one entry.
		ManufactureDetail manufacturedetails;

		// Rows 1 to 3 are also copied into the static lists
		if (position == 1) {

			manufacturedetails = new ManufactureDetail();
			manufacturedetails.setKramank(foodManufactureDetail.get(position)
					.getKramank());
			manufacturedetails.setFoodName(foodManufactureDetail.get(position)
					.getFoodName());
			manufacturedetails.setKilogram(foodManufactureDetail.get(position)
					.getKilogram());
			ListOne.clear();
			ListOne.add(manufacturedetails);

		}
		if (position == 2) {

			manufacturedetails = new ManufactureDetail();
			manufacturedetails.setKramank(foodManufactureDetail.get(position)
					.getKramank());
			manufacturedetails.setFoodName(foodManufactureDetail.get(position)
					.getFoodName());
			manufacturedetails.setKilogram(foodManufactureDetail.get(position)
					.getKilogram());

			ListTwo.clear();
			ListTwo.add(manufacturedetails);

		}
		if (position == 3) {

			manufacturedetails = new ManufactureDetail();
			manufacturedetails.setKramank(foodManufactureDetail.get(position)
					.getKramank());
			manufacturedetails.setFoodName(foodManufactureDetail.get(position)
					.getFoodName());
			manufacturedetails.setKilogram(foodManufactureDetail.get(position)
					.getKilogram());

			ListThree.clear();
			ListThree.add(manufacturedetails);

		}

		// Listeners are set on every draw, which replaces any listener left on a recycled row.
		btnEdit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				LayoutInflater layoutInflaterHistoryDetails = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View popuphistory = layoutInflaterHistoryDetails.inflate(
						R.layout.manufacture_detail_popup, null);
				// The last argument makes the popup focusable, so it takes key and touch focus
				// until dismissed.
				pWindowFood = new PopupWindow(popuphistory,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						true);
				pWindowFood.showAtLocation(popuphistory, Gravity.CENTER, 0, 0);

				Button btnCloseFoodPopup = (Button) popuphistory
						.findViewById(R.id.btnFoodClose);
				Button btnEditFood = (Button) popuphistory
						.findViewById(R.id.btnManufacturePopupDetailSave);
				Button btnAddNewFood = (Button) popuphistory
						.findViewById(R.id.btnFoodAdd);

				// With both the add and save buttons hidden, close is the only action, so the
				// popup shows the row but stores nothing typed into it.
				btnAddNewFood.setVisibility(View.INVISIBLE);


				TextView manKramank = (TextView) popuphistory
						.findViewById(R.id.textViewKramank);
				EditText editFoodName = (EditText) popuphistory
						.findViewById(R.id.editTextFoodName);
				EditText editKilogram = (EditText) popuphistory
						.findViewById(R.id.editTextKiloGram);
				ManufactureDetail manufacturedetail = new ManufactureDetail();

				// String concatenation turns a null field into the text null instead of leaving
				// the box blank.
				manKramank.setText("" + editKr);
				editFoodName.setText("" + applicantEditName);
				editKilogram.setText("" + applicantEditKiloGram);

				btnEditFood.setVisibility(View.INVISIBLE);


				btnCloseFoodPopup.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {

						pWindowFood.dismiss();
					}
				});

			}
		});

		btnDelete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The position used here is the one captured at draw time; notifyDataSetChanged
				// then redraws the list so later rows get their new positions and listeners.
				// Deleting the only entry leaves getCount at zero.
				foodManufactureDetail.remove(position);
				notifyDataSetChanged();
			}
		});

		return rowView;
	}

}
