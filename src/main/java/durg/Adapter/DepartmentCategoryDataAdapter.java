/*
 * Builds complaint and registration rows for a department category list, choosing from each bean's
 * key which views to show. A key of "regtrue" or "paytrue" reveals the registration views: id,
 * mobile, status and date. A key of "true" reveals the complaint views: number, mobile, subsection
 * name, date and status. Any other key leaves the freshly inflated row as the layout defines it.
 * Complaint status text combines bean values with the static Login_Role.userNagarPalika.
 */
package durg.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravator.Login_Role;
import com.bravator.R;

import durg.data.GetComplainRole_Bean;

import java.util.List;

public class DepartmentCategoryDataAdapter extends BaseAdapter {
    Context ctx;
    List<GetComplainRole_Bean> list;
    public String TAG="DepartmentCategoryDataAdapter";
     String adminusername;

    public DepartmentCategoryDataAdapter(Context ctx, List<GetComplainRole_Bean> list, String adminusername) {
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
        // Returns the position itself, not the GetComplainRole_Bean, so callers must look the bean
        // up in the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater infalter = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each row is inflated fresh, so visibility changes made for one row never carry over to
        // another.
        View toReturn = infalter.inflate(R.layout.departmentdata_listitem, parent, false);

        TextView complainno = (TextView)toReturn.findViewById(R.id.complainno);
        TextView complain_id = (TextView)toReturn.findViewById(R.id.caomp_no);
        TextView mobile = (TextView)toReturn.findViewById(R.id.mobile);
        TextView mobile_no = (TextView)toReturn.findViewById(R.id.mobile_no);
        TextView ssecionname = (TextView)toReturn.findViewById(R.id.ssecionname);
        TextView subsecionname = (TextView)toReturn.findViewById(R.id.subsecionname);
        TextView date = (TextView)toReturn.findViewById(R.id.date);
        TextView cstatus = (TextView)toReturn.findViewById(R.id.cstatus);
        TextView c_status = (TextView)toReturn.findViewById(R.id.c_status);

        TextView regnoTr = (TextView)toReturn.findViewById(R.id.regnoTr);
        TextView mobileTr = (TextView)toReturn.findViewById(R.id.mobileTr);
        TextView tvcStatusTr = (TextView)toReturn.findViewById(R.id.cstatusTr);
        TextView regnoValTr = (TextView)toReturn.findViewById(R.id.regnoValTr);


        TextView tvmobileValueTr = (TextView)toReturn.findViewById(R.id.mobile_noTr);
        TextView tvCstatusValueTr = (TextView)toReturn.findViewById(R.id.c_statusTr);
        TextView tvRegDate = (TextView)toReturn.findViewById(R.id.dateTr);

        // Matching ignores case, so "RegTrue" or "PAYTRUE" also selects this branch. A null key
        // throws NullPointerException here, before any branch is chosen.
        if(list.get(position).getKey().equalsIgnoreCase("regtrue") || list.get(position).getKey().equalsIgnoreCase("paytrue")){
            regnoTr.setVisibility(View.VISIBLE);
            regnoValTr.setVisibility(View.VISIBLE);
            mobileTr.setVisibility(View.VISIBLE);
            tvmobileValueTr.setVisibility(View.VISIBLE);
            tvcStatusTr.setVisibility(View.VISIBLE);
            tvCstatusValueTr.setVisibility(View.VISIBLE);
            tvRegDate.setVisibility(View.VISIBLE);


            // Only the value views get text here. The labels regnoTr, mobileTr and tvcStatusTr are
            // made visible but keep the layout's text.
            regnoValTr.setText(list.get(position).getReg_id());
            tvmobileValueTr.setText(list.get(position).getRegMobileno());
            tvCstatusValueTr.setText(list.get(position).getRegstatus());
            tvRegDate.setText(list.get(position).getRegDate());

        } else if(list.get(position).getKey().equalsIgnoreCase("true")){

            // This branch is reached only when the key equals "true" in any case. The views the
            // registration branch reveals are left as the layout sets them.
            complainno.setVisibility(View.VISIBLE);
            mobile.setVisibility(View.VISIBLE);
            ssecionname.setVisibility(View.VISIBLE);
            cstatus.setVisibility(View.VISIBLE);

            complain_id.setVisibility(View.VISIBLE);
            mobile_no.setVisibility(View.VISIBLE);
            subsecionname.setVisibility(View.VISIBLE);
            date.setVisibility(View.VISIBLE);
            c_status.setVisibility(View.VISIBLE);


            complain_id.setText(list.get(position).getComplain_id());

            mobile_no.setText(list.get(position).getMobileno());

            // The subsection name goes into subsecionname. The ssecionname view is only made
            // visible and keeps its layout text.
            subsecionname.setText(list.get(position).getSsname());


            date.setText(list.get(position).getDate());
            // A status equal to "pending" in any case is shown alone. Any other status is followed
            // by two spaces, the status date, one space and Login_Role.userNagarPalika. For
            // example, status "Closed" with date_status d and nagar palika n shows "Closed  d n".
            // A null status throws NullPointerException here.
            if(list.get(position).getCstatus().equalsIgnoreCase("pending")){
                c_status.setText(list.get(position).getCstatus());
            } else {
                c_status.setText(list.get(position).getCstatus() + "  " + list.get(position).getDate_status() + " " + Login_Role.userNagarPalika);
            }
        }
        return toReturn;
    }
}
