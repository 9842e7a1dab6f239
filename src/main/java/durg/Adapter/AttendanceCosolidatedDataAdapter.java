/*
 * Lists consolidated attendance by role, one row per bean, showing employee id, name and date.
 * Each getView call builds the row anew from its layout and reads the bean at the given position
 * from the list passed to the constructor.
 */
package durg.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravator.R;

import durg.data.GetAttendanceCosolidatedRole_Bean;

import java.util.List;

public class AttendanceCosolidatedDataAdapter extends BaseAdapter {
    Context ctx;
    List<GetAttendanceCosolidatedRole_Bean> list;
    String adminusername;

    public AttendanceCosolidatedDataAdapter(Context ctx, List<GetAttendanceCosolidatedRole_Bean> list, String adminusername) {
        this.ctx = ctx;
        this.list = list;
        this.adminusername=adminusername;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Always 0, so row ids carry no meaning for selection handlers.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater infalter = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View toreturn = infalter.inflate(R.layout.attendance_consolidated_listitem, parent, false);
        TextView tvName = (TextView)toreturn.findViewById(R.id.tvNameValue1);
        TextView tvDate = (TextView)toreturn.findViewById(R.id.dayValue);
        TextView tvEmpId = (TextView)toreturn.findViewById(R.id.tvEmpId1);
        // The employee id is appended straight after the layout's own text for this view, with no
        // space added. Any spacing must therefore come from the layout text.
        tvEmpId.append(list.get(position).getEmpId());
        tvName.setText(list.get(position).getName());
        tvDate.setText(list.get(position).getDate());
        return toreturn;
    }
}
