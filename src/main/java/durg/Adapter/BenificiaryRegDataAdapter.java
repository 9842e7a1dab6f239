/*
 * Fills list rows with beneficiary registration data from each bean: phase, registration id,
 * mobile number, registration date and status. Every label and value view is made visible before
 * its text is set, so each row shows all fields whatever visibility the layout gives them. Rows
 * are inflated fresh on every call. getItem hands back the position rather than the bean, so
 * callers must index the list themselves.
 */
package durg.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravator.R;

import durg.data.BenifitsRole_Bean;

import java.util.List;

public class BenificiaryRegDataAdapter extends BaseAdapter {
    private Context ctx;
    private List<BenifitsRole_Bean> list;
    public String TAG = "BenifitRegDataAdapter";
    private String adminusername;

    public BenificiaryRegDataAdapter(Context ctx, List<BenifitsRole_Bean> list, String adminusername) {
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
        // Returns the position boxed as an Integer, not a BenifitsRole_Bean. Casting getItem's
        // result to the bean type throws ClassCastException.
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
        // Inflated anew on every call, so convertView is never reused.
        View toreturn = infalter.inflate(R.layout.benifit_data_listitem, parent, false);

        TextView regno = (TextView)toreturn.findViewById(R.id.BenifitRegno);
        TextView regMobile = (TextView)toreturn.findViewById(R.id.BenifitRegMobile);
        TextView regStatus = (TextView)toreturn.findViewById(R.id.BenifitRegStatus);

        TextView regnoValue = (TextView)toreturn.findViewById(R.id.BenifitRegnoValue);
        TextView regMobileValue = (TextView)toreturn.findViewById(R.id.BenifitRegMobile_no);
        TextView regDate = (TextView)toreturn.findViewById(R.id.BenifitRegDate);
        TextView regStatusValue = (TextView)toreturn.findViewById(R.id.BenifitRegStatusValue);

        TextView tvPhase = (TextView)toreturn.findViewById(R.id.BenifitPhase);


            // All eight views are shown for every row, with no condition. This overrides whatever
            // visibility the layout sets for them.
            tvPhase.setVisibility(View.VISIBLE);
            regno.setVisibility(View.VISIBLE);
            regMobile.setVisibility(View.VISIBLE);
            regStatus.setVisibility(View.VISIBLE);
            regnoValue.setVisibility(View.VISIBLE);
            regMobileValue.setVisibility(View.VISIBLE);
            regDate.setVisibility(View.VISIBLE);
            regStatusValue.setVisibility(View.VISIBLE);


            // Only the phase and the four value views receive bean data. The labels regno,
            // regMobile and regStatus keep the layout's text.
            tvPhase.setText(list.get(position).getPhase());
            regnoValue.setText(list.get(position).getReg_id());
            regMobileValue.setText(list.get(position).getRegMobileno());
            regDate.setText(list.get(position).getRegDate());
            regStatusValue.setText(list.get(position).getRegstatus());

        return toreturn;
    }
}
