/*
 * Turns role-based attendance beans into list rows showing employee id, name, date, in time, out
 * time and total hours. getView inflates a new row on every call and copies the strings of the
 * bean at that position. The list reference given to the constructor is what getCount, getItem and
 * getView read.
 */
package durg.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravator.R;

import durg.data.GetAttendanceRole_Bean;

import java.util.List;

public class AttendanceDataAdapter extends BaseAdapter {
    Context ctx;
    List<GetAttendanceRole_Bean> list;
    String adminusername;

    public AttendanceDataAdapter(Context ctx, List<GetAttendanceRole_Bean> list, String adminusername) {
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
        // Returns 0 for every position, so only the position identifies a row.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater infalter = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // convertView is ignored, so each row starts from the layout's defaults.
        View toreturn = infalter.inflate(R.layout.attendance_listitem, parent, false);
        TextView tvName = (TextView)toreturn.findViewById(R.id.tvNameValue);
        TextView tvDate = (TextView)toreturn.findViewById(R.id.dateValue);
        TextView tvInTime = (TextView)toreturn.findViewById(R.id.tvInTimeValue);
        TextView tvOutTime = (TextView)toreturn.findViewById(R.id.tvOutTimeValue);
        TextView tvTotalHrs = (TextView)toreturn.findViewById(R.id.tvTotalHrsValue);
        TextView tvEmpId = (TextView)toreturn.findViewById(R.id.tvEmpId);
        // A space is added before the id so it does not run into the layout's text in this view. A
        // null id shows as "null" because of the string concatenation.
        tvEmpId.append(" "+list.get(position).getEmpid());
        tvName.setText(list.get(position).getName());
        tvDate.setText(list.get(position).getDate());
        tvInTime.setText(list.get(position).getInDateTime());
        tvOutTime.setText(list.get(position).getOutDateTime());
        tvTotalHrs.setText(list.get(position).getTotalHrs());
        return toreturn;
    }
}
