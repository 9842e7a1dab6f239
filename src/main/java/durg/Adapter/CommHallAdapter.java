package durg.Adapter;

import android.content.Context;

import java.util.List;

/** Hall spinner adapter; the last item is the hint. */
public class CommHallAdapter extends MySpinnerAdapter {

	public CommHallAdapter(Context context, int resource, List<String> objects) {
		super(context, resource, objects);
	}
}
