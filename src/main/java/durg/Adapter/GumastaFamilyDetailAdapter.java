/*
 * Binds family member rows, showing kramank, name, age, gender and relation for each entry of the
 * list given to the constructor. getView reads the entry at its position, fills a reused or
 * freshly inflated row, and copies positions 1 to 3 into three static lists that every instance
 * shares. The rows have no buttons, so the adapter never changes the list it was given.
 */
package durg.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravator.R;

import durg.data.PlannerDetails;

import java.util.ArrayList;
import java.util.List;

public class GumastaFamilyDetailAdapter extends BaseAdapter {

	private PopupWindow pWindow;
	private Context context;
	/**
	 * This is held by reference, so getCount and getView read the caller's list directly and its
	 * current size sets the row count.
	 */
	private List<PlannerDetails> familyDetail;

	/**
	 * These lists are static and shared by every instance. getView replaces their contents each
	 * time the matching row is drawn.
	 */
	public static ArrayList<PlannerDetails> ListFamilyOne = new ArrayList<PlannerDetails>();
	public static ArrayList<PlannerDetails> ListFamilyTwo = new ArrayList<PlannerDetails>();
	public static ArrayList<PlannerDetails> ListFamilyThree = new ArrayList<PlannerDetails>();

	public GumastaFamilyDetailAdapter(Context context,
			List<PlannerDetails> familyDetail, PopupWindow pWindow) {

		this.context = context;
		this.familyDetail = familyDetail;
		this.pWindow = pWindow;

	}

	@Override
	public int getCount() {

		return familyDetail.size();
	}

	@Override
	public Object getItem(int arg0) {

		return familyDetail.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {

		// Ids are just positions, so they are not stable if the list order changes.
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final View rowView;
		// convertView is reused when offered; all five text views are then overwritten, so no text
		// from a previous item remains.
		if (convertView == null) {
			rowView = inflater.inflate(R.layout.family_window_list_layout,
					parent, false);
		} else {
			rowView = convertView;
		}

		TextView textViewKramank = (TextView) rowView
				.findViewById(R.id.firstFamily);
		TextView textViewName = (TextView) rowView
				.findViewById(R.id.secondFamily);
		TextView textViewAge = (TextView) rowView.findViewById(R.id.thirdFamily);
		TextView textViewGender = (TextView) rowView
				.findViewById(R.id.fourthFamily);

		TextView textViewRelation = (TextView) rowView
				.findViewById(R.id.fifthFamily);

		// Each get(position) call reads the list afresh; position must be below getCount or get
		// throws IndexOutOfBoundsException.
		textViewKramank.setText(familyDetail.get(position).getKramank());
		textViewName.setText(familyDetail.get(position).getName());
		textViewAge.setText(familyDetail.get(position).getAge());
		textViewGender.setText(familyDetail.get(position).getGender());
		textViewRelation.setText(familyDetail.get(position).getRelation());

		// Zero-based positions 1, 2 and 3 are the second to fourth rows. Each time one of them is
		// drawn, including on scroll back, its list is reset to hold that one entry. A list with fewer
		// than two rows adds nothing.
		PlannerDetails plannerdetails;

		// Rows 1 to 3 are also copied into the static lists
		if (position == 1) {

			// A fresh PlannerDetails receives each field in turn, so the static list holds its own
			// object, not the row's entry.
			plannerdetails = new PlannerDetails();
			plannerdetails.setKramank(familyDetail.get(position).getKramank());
			plannerdetails.setName(familyDetail.get(position).getName());
			plannerdetails.setAge(familyDetail.get(position).getAge());
			plannerdetails.setGender(familyDetail.get(position).getGender());
			plannerdetails
					.setRelation(familyDetail.get(position).getRelation());

			// Clearing before adding keeps the list at one item; a second draw of the same row
			// replaces it with the current values.
			ListFamilyOne.clear();
			ListFamilyOne.add(plannerdetails);

		}

		if (position == 2) {

			plannerdetails = new PlannerDetails();
			plannerdetails.setKramank(familyDetail.get(position).getKramank());
			plannerdetails.setName(familyDetail.get(position).getName());
			plannerdetails.setAge(familyDetail.get(position).getAge());
			plannerdetails.setGender(familyDetail.get(position).getGender());
			plannerdetails
					.setRelation(familyDetail.get(position).getRelation());

			ListFamilyTwo.clear();
			ListFamilyTwo.add(plannerdetails);

		}

		// Positions above 3 bind their text only and touch no static list.
		if (position == 3) {

			plannerdetails = new PlannerDetails();
			plannerdetails.setKramank(familyDetail.get(position).getKramank());
			plannerdetails.setName(familyDetail.get(position).getName());
			plannerdetails.setAge(familyDetail.get(position).getAge());
			plannerdetails.setGender(familyDetail.get(position).getGender());
			plannerdetails
					.setRelation(familyDetail.get(position).getRelation());

			ListFamilyThree.clear();
			ListFamilyThree.add(plannerdetails);

		}

		return rowView;
	}

}
