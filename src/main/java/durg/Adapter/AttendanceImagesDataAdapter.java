/*
 * Shows attendance photos as list rows, each with a time label and an image loaded through
 * ImageLoader. Tapping an image looks up its source path in the Map returned by DisplayImage and
 * opens ZoomActivity with that path in the "image" extra. The current Activity is then finished.
 * The single ImageLoader is created in the constructor and shared by all rows.
 */
package durg.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravator.R;
import com.bravator.ZoomActivity;

import durg.data.GetAttendanceImagesRole_Bean;
import durg.utilities.ImageLoader;

import java.util.List;
import java.util.Map;

public class AttendanceImagesDataAdapter extends BaseAdapter {
    Context ctx;
    List<GetAttendanceImagesRole_Bean> list;
    String adminusername;
    ImageLoader imgloader;
    /**
     * Overwritten on every tap, so it holds the source of the most recently tapped image.
     */
    private String path;
    private int pos;

    public AttendanceImagesDataAdapter(Context ctx, List<GetAttendanceImagesRole_Bean> list, String adminusername) {
        this.ctx = ctx;
        this.list = list;
        this.adminusername=adminusername;
        imgloader = new ImageLoader(ctx);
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater infalter = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View toreturn = infalter.inflate(R.layout.detail_attendance_item, parent, false);

        TextView tvTimeValue1 = (TextView)toreturn.findViewById(R.id.tvTime);

        final ImageView employee_img = (ImageView) toreturn.findViewById(R.id.employee_img);

        // No space is inserted after "Time", so a time value of 10:30 shows as "Time10:30".
        tvTimeValue1.setText("Time"+list.get(position).getTime());
        final String beforeimage = list.get(position).getBeforeimage();

        // The returned Map is later queried with employee_img as the key, and the value is cast to
        // String to get the path. Both the map and the view must be final so the click listener
        // can capture them.
        final Map imgView=imgloader.DisplayImage(beforeimage, employee_img);
        employee_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                path = (String) imgView.get(employee_img);
                Intent intent=new Intent(ctx,ZoomActivity.class);
                intent.putExtra("image",path);
                ctx.startActivity(intent);
                ((Activity)ctx).finish();
            }
        });



        return toreturn;
    }
}
