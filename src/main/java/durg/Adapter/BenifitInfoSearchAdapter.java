package durg.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/** Spinner adapter over the ward names of the beneficiary search. */
public class BenifitInfoSearchAdapter extends ArrayAdapter<String> {

	public BenifitInfoSearchAdapter(Context context, int resource, String[] objects) {
		super(context, resource, objects);
	}
}
