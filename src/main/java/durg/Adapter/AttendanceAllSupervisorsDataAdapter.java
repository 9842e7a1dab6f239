/*
 * Shows the attendance of all supervisors as list rows, one per bean. Each row shows the bean's
 * name, date and supervisor name. getCount, getItem and getView all read the list reference passed
 * to the constructor.
 */
package durg.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravator.R;

import durg.data.GetAttendanceAllSupervisors_Bean;

import java.util.List;

public class AttendanceAllSupervisorsDataAdapter extends BaseAdapter {
    Context ctx;
    List<GetAttendanceAllSupervisors_Bean> list;
    String adminusername;

    public AttendanceAllSupervisorsDataAdapter(Context ctx, List<GetAttendanceAllSupervisors_Bean> list, String adminusername) {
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
        // Every row reports id 0, so callers must tell rows apart by position, not by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater infalter = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call and convertView is ignored. Each row therefore
        // starts from the layout's defaults, with no state from another row.
        View toreturn = infalter.inflate(R.layout.attendance_all_supervisors_listitem, parent, false);
        TextView tvName = (TextView)toreturn.findViewById(R.id.tvNameValue101);
        TextView tvDate = (TextView)toreturn.findViewById(R.id.dayValue101);
        TextView tvEmpId = (TextView)toreturn.findViewById(R.id.tvSupervisorIDValue101);
        tvName.setText(list.get(position).getName());
        tvDate.setText(list.get(position).getDate());
        // The view whose id names a supervisor ID is given the bean's supervisor name.
        tvEmpId.setText(list.get(position).getSupervisorname());
        return toreturn;
    }
}
