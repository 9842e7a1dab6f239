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

/**
 * Lists the name, age and gender of each PlannerDetails row. There are no buttons, so pWindow is
 * only stored.
 */
public class GumastaSecretPersonDetailsAdapter extends BaseAdapter {

	private PopupWindow pWindow;
	private Context context;
	private List<PlannerDetails> secretPersonDetaillist;
	
	/**
	 * This list is static and shared by every instance. getView replaces its contents each time
	 * row 1 is drawn.
	 */
	public static ArrayList<PlannerDetails> ListSecretOne = new ArrayList<PlannerDetails>(); 


	public GumastaSecretPersonDetailsAdapter(Context context,
			List<PlannerDetails> secretPersonDetaillist, PopupWindow pWindow) {

		this.context = context;
		this.secretPersonDetaillist = secretPersonDetaillist;
		this.pWindow = pWindow;

	}

	@Override
	public int getCount() {

		return secretPersonDetaillist.size();
	}

	@Override
	public Object getItem(int arg0) {

		return secretPersonDetaillist.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {

		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View rowView;
		if (convertView == null) {
			rowView = inflater.inflate(
					R.layout.secretperson_window_list_layout, parent, false);
		} else {
			rowView = convertView;
		}

		TextView textViewName = (TextView) rowView
				.findViewById(R.id.firstSecretPerson);

		TextView textViewAge = (TextView) rowView
				.findViewById(R.id.secondSecretPerson);

		TextView textViewGender = (TextView) rowView
				.findViewById(R.id.thirdSecretPerson);

		

		textViewName
				.setText(secretPersonDetaillist.get(position).getName());
		textViewAge
				.setText(secretPersonDetaillist.get(position).getAge());
		textViewGender.setText(secretPersonDetaillist.get(position).getGender());

	

		// Position 1 is the second row. Each time it is drawn, including on scroll back,
		// ListSecretOne is reset to hold that one entry. A list with one row or none adds nothing.
		PlannerDetails plannerdetails;

		// Row 1 is also copied into the static list
		if (position == 1) {

			plannerdetails = new PlannerDetails();
			plannerdetails.setKramank(secretPersonDetaillist.get(position).getKramank());
			plannerdetails.setAge(secretPersonDetaillist.get(position).getAge());
			plannerdetails.setGender(secretPersonDetaillist.get(position).getGender());
			
			


			ListSecretOne.clear();
			ListSecretOne.add(plannerdetails);

		}

		

		return rowView;
	}

}
