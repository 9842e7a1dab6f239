package durg.Adapter;

import android.content.Context;

import java.util.List;

/** Reason spinner adapter; the last item is the hint. */
public class CommHallReasonAdapter extends MySpinnerAdapter {

	public CommHallReasonAdapter(Context context, int resource, List<String> objects) {
		super(context, resource, objects);
	}
}
