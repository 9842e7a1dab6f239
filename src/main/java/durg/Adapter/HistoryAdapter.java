/*
 * Builds one row per history entry, each either a registration record or a complaint, chosen by
 * the entry's key. Registration rows reveal a fixed set of views and fill them from one of three
 * groups of getters, selected by a second key. Complaint rows reveal another set, with labelled
 * complaint id, section, subsection and status text. Every row is inflated anew, so anything not
 * made visible keeps the layout's default.
 */
package durg.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravator.R;

import durg.data.HistoryBean;
import durg.utilities.ImageLoader;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    Context ctx;
    List<HistoryBean> list;
    ImageLoader imgloader;

    public HistoryAdapter(Context ctx, List<HistoryBean> list) {
        this.ctx = ctx;
        this.list = list;
        imgloader = new ImageLoader(ctx);

    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public Object getItem(int arg0) {

        // This returns the position, not the bean, and getItemId gives 0 for every row.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {

        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(ctx.LAYOUT_INFLATER_SERVICE);

        View rowView;

        // Inflating a new row on each call means nothing from a recycled view needs resetting.
        rowView = inflater.inflate(R.layout.histroy_listitem, parent, false);

        TextView complainno = (TextView) rowView.findViewById(R.id.complainno);
        TextView section = (TextView) rowView.findViewById(R.id.section);
        TextView subsection = (TextView) rowView.findViewById(R.id.ssecionname);
        TextView date = (TextView) rowView.findViewById(R.id.addresss);
        TextView datee = (TextView) rowView.findViewById(R.id.date);

        // registration
        TextView title_id = (TextView) rowView.findViewById(R.id.th_regType_adp);
        TextView regnoTitle = (TextView) rowView.findViewById(R.id.regnoTr);
        TextView mobileTitle = (TextView) rowView.findViewById(R.id.mobileTr);
        TextView estatusTitle = (TextView) rowView.findViewById(R.id.cstatusTr);

        TextView regnoValue = (TextView) rowView.findViewById(R.id.regnoValTr);
        TextView mobileValue = (TextView) rowView.findViewById(R.id.mobile_noTr);
        TextView estatusValue = (TextView) rowView.findViewById(R.id.c_statusTr);
        TextView regDate = (TextView) rowView.findViewById(R.id.dateTr);

        // Case is ignored for key, so regtrue and RegTrue both select the registration branch;
        // getKey and getrKey must not be null.
        if (list.get(position).getKey().equalsIgnoreCase("regtrue")) {

            title_id.setVisibility(View.VISIBLE);
            regnoTitle.setVisibility(View.VISIBLE);
            regnoValue.setVisibility(View.VISIBLE);
            mobileTitle.setVisibility(View.VISIBLE);
            mobileValue.setVisibility(View.VISIBLE);
            estatusTitle.setVisibility(View.VISIBLE);
            estatusValue.setVisibility(View.VISIBLE);
            regDate.setVisibility(View.VISIBLE);

            // rKey is matched with equals, so case counts; trd, cmh and wt pick which getters feed
            // the same four views, and any other value leaves them visible with the layout's text.
            if (list.get(position).getrKey().equals("trd")) {
                // Each branch prefixes the type with the same fixed Hindi label.
                title_id.setText("आवेदन का प्रकार : "+list.get(position).getRegType());
                regnoValue.setText(list.get(position).getReg_id());
                mobileValue.setText(list.get(position).getRegMobileno());
                estatusValue.setText(list.get(position).getRegstatus());
                regDate.setText(list.get(position).getRegDate());
            }

            if (list.get(position).getrKey().equals("cmh")) {
                title_id.setText("आवेदन का प्रकार : "+list.get(position).getRegType());
                regnoValue.setText(list.get(position).getCmhId());
                mobileValue.setText(list.get(position).getCmhMobileno());
                estatusValue.setText(list.get(position).getCmhStatus());
                regDate.setText(list.get(position).getCmhDate());
            }

            if (list.get(position).getrKey().equals("wt")) {
                title_id.setText("आवेदन का प्रकार : "+list.get(position).getRegType());
                regnoValue.setText(list.get(position).getWtId());
                mobileValue.setText(list.get(position).getWtMobileno());
                estatusValue.setText(list.get(position).getWtStatus());
                regDate.setText(list.get(position).getWtDate());
            }


        } else if (list.get(position).getKey().equalsIgnoreCase("true")) {

            complainno.setVisibility(View.VISIBLE);
            section.setVisibility(View.VISIBLE);
            subsection.setVisibility(View.VISIBLE);
            datee.setVisibility(View.VISIBLE);
            date.setVisibility(View.VISIBLE);

            // This writes the complaint id at verbose level on every draw of such a row.
            Log.v("complain id", "idididiiii" + list.get(position).getComplain_id());

            complainno.setText(" शिकायत : " + list.get(position).getComplain_id());
            section.setText(" वर्ग: " + list.get(position).getSection());
            subsection.setText(" उपवर्ग : " + list.get(position).getSubsection());

            // For example, status Pending shows Status : Pending, while status Closed with
            // date_status D shows Status : Closed  D, with two spaces. The view named date carries
            // this status line, and datee carries the date.
            if (list.get(position).getStatus().equalsIgnoreCase("pending")) {
                date.setText("Status : " + list.get(position).getStatus());
            } else {
                date.setText("Status : " + list.get(position).getStatus() + "  " + list.get(position).getDate_status());
            }
            datee.setText(list.get(position).getDate());
        }

        return rowView;
    }
}
