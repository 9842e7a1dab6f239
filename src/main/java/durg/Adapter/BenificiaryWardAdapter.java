/*
 * Styles the rows of a string spinner. The closed view shows 20sp black text on white, and each
 * drop-down row shows black text on white. ArrayAdapter supplies the items, count and ids from
 * itemArray. The constructor also keeps itemArray and posArray in fields.
 */
package durg.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravator.R;

public class BenificiaryWardAdapter extends ArrayAdapter<String> {
    String[] itemArray;
    Integer[] posArray;
    Context context;

    public BenificiaryWardAdapter(Context context, int layoutResourceId, String[] itemArray, Integer[] posArray) {
        super(context, layoutResourceId, itemArray);

        this.context = context;
        this.itemArray= itemArray;
        this.posArray = posArray;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public String getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the layout passed to the constructor. The cast below
        // requires that layout's root to be a TextView, otherwise it throws ClassCastException.
        View view = super.getView(position, convertView, parent);
        TextView tv = (TextView) view;
        // The one-argument setTextSize uses sp units, so 20 means 20sp.
        tv.setTextSize(20);
        tv.setTextColor(context.getResources().getColorStateList(R.color.black));
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // The next call sets a white background colour, which replaces this drawable, so the
        // drop-down row ends with a white background.
        view.setBackgroundResource(R.drawable.apptheme_edit_text_holo_light);
        view.setBackgroundColor(Color.WHITE);
        TextView tv = (TextView) view;
        tv.setTextColor(Color.BLACK);
        return view;
    }

}
