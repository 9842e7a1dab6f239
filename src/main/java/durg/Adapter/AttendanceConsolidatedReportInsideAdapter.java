/*
 * Renders the inner consolidated attendance report, one row per bean. Each row shows employee id,
 * name, date, in time, out time and total hours. Every getView call inflates a fresh row and
 * copies strings from the bean at that position, so the position is the only link between the list
 * and what is drawn.
 */
package durg.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravator.R;

import durg.data.GetAttendanceConsolidatedInside_Bean;

import java.util.List;

public class AttendanceConsolidatedReportInsideAdapter extends BaseAdapter {
    Context ctx;
    List<GetAttendanceConsolidatedInside_Bean> list;
    String adminusername;

    public AttendanceConsolidatedReportInsideAdapter(Context ctx, List<GetAttendanceConsolidatedInside_Bean> list, String adminusername) {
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
        // The id is 0 for every row, so click handlers must rely on position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater infalter = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Because a row is always newly inflated, convertView is never used.
        View toreturn = infalter.inflate(R.layout.attendance_consolidated_report_inside_listitem, parent, false);
        TextView tvName = (TextView)toreturn.findViewById(R.id.tvNameValue4);
        TextView tvDate = (TextView)toreturn.findViewById(R.id.dayValue4);
        TextView tvInTime = (TextView)toreturn.findViewById(R.id.tvInTimeValue4);
        TextView tvOutTime = (TextView)toreturn.findViewById(R.id.tvOutTimeValue4);
        TextView tvTotalHrs = (TextView)toreturn.findViewById(R.id.tvTotalHrsValue4);
        TextView tvEmpId = (TextView)toreturn.findViewById(R.id.tvEmpId4);
        // append keeps whatever text the layout gives this view and adds the id after it with no
        // separator. Since each row is freshly inflated, the id is appended exactly once per row.
        tvEmpId.append(list.get(position).getEmpId());
        tvName.setText(list.get(position).getName());
        tvDate.setText(list.get(position).getDate());
        // In time, out time and total hours are shown exactly as the bean holds them, with no
        // formatting here.
        tvInTime.setText(list.get(position).getInDateTime());
        tvOutTime.setText(list.get(position).getOutDateTime());
        tvTotalHrs.setText(list.get(position).getTotalHrs());
        return toreturn;
    }
}
