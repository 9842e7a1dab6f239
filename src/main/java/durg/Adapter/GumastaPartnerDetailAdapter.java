/*
 * Shows partner rows from the list passed in, each with kramank, name, father's name, designation,
 * address and nature of planner. getView binds one row and wires two buttons: edit opens a popup
 * prefilled with the row's captured values, and delete removes that entry from the caller's list
 * and asks the list to redraw. The no-argument constructor leaves context and the list null, so an
 * instance built with it fails in getCount or getView.
 */
package durg.Adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravator.R;

import durg.data.PlannerDetails;

import java.util.ArrayList;
import java.util.List;

public class GumastaPartnerDetailAdapter extends BaseAdapter {

	/**
	 * The popup made on each edit click replaces this field, and the close handler dismisses
	 * whatever window the field holds at that moment.
	 */
	private PopupWindow pWindow;
	private Context context;
	private List<PlannerDetails> establishmentPlannerDetail;

	/**
	 * ListPartnerOne belongs to each instance, while the other four lists are static and shared by
	 * every instance.
	 */
	public ArrayList<PlannerDetails> ListPartnerOne = new ArrayList<PlannerDetails>();
	public static ArrayList<PlannerDetails> ListPartnerTwo = new ArrayList<PlannerDetails>();
	public static ArrayList<PlannerDetails> ListPartnerThree = new ArrayList<PlannerDetails>();

	public static ArrayList<PlannerDetails> ListPartnerFour = new ArrayList<PlannerDetails>();
	public static ArrayList<PlannerDetails> ListPartnerFive = new ArrayList<PlannerDetails>();

	public GumastaPartnerDetailAdapter() {

	}

	public GumastaPartnerDetailAdapter(Context context,
			List<PlannerDetails> establishmentPlannerDetail, PopupWindow pWindow) {

		this.context = context;
		this.establishmentPlannerDetail = establishmentPlannerDetail;
		this.pWindow = pWindow;
	}

	@Override
	public int getCount() {

		// This counts the caller's list directly, so outside changes show after the next redraw.
		return establishmentPlannerDetail.size();
	}

	@Override
	public Object getItem(int arg0) {

		return establishmentPlannerDetail.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {

		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final View rowView;
		if (convertView == null) {
			// Recycled rows are reused as is; their text and both listeners are replaced below.
			rowView = inflater.inflate(R.layout.partner_window_list_layout, parent, false);
		} else {
			rowView = convertView;
		}

		TextView textViewKramank = (TextView) rowView.findViewById(R.id.first);

		TextView textviewName = (TextView) rowView.findViewById(R.id.second);

		TextView textviewFatherName = (TextView) rowView
				.findViewById(R.id.third);
		TextView textviewDesignation = (TextView) rowView
				.findViewById(R.id.fourth);

		TextView textviewPermanentAddress = (TextView) rowView
				.findViewById(R.id.fifth);

		TextView textViewNatureofPlanner = (TextView) rowView
				.findViewById(R.id.sixth);

		Button btnEdit = (Button) rowView.findViewById(R.id.btnPlannerEdit);
		
		Button btnDelete = (Button) rowView.findViewById(R.id.btnPlannerDelete);
		

		final PlannerDetails plannerDetail = new PlannerDetails();

		// These finals are read when the row is drawn and used later by the edit popup, so it
		// shows values as of the last draw.
		final String editKr = establishmentPlannerDetail.get(position)
				.getKramank();
		final String applicantEditName = establishmentPlannerDetail.get(
				position).getName();
		final String applicantEditFatherName = establishmentPlannerDetail.get(
				position).getFatherName();
		final String applicantEditDesignation = establishmentPlannerDetail
				.get(position).getDesignation();
		final String applicantEditAddress = establishmentPlannerDetail.get(
				position).getAddress();
		final String applicantEditPosition = establishmentPlannerDetail.get(
				position).getNatureOfPlanner();




		textViewKramank.setText(establishmentPlannerDetail.get(position)
				.getKramank());

		textviewName.setText(establishmentPlannerDetail.get(position).getName());

		textviewFatherName.setText(establishmentPlannerDetail.get(position)
				.getFatherName());

		textviewDesignation.setText(establishmentPlannerDetail.get(position)
				.getDesignation());

		textviewPermanentAddress.setText(establishmentPlannerDetail.get(
				position).getAddress());

		textViewNatureofPlanner.setText(establishmentPlannerDetail.get(position)
				.getNatureOfPlanner());




		btnEdit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				LayoutInflater layoutInflaterHistoryDetails = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflating with a null parent means the root's layout params are ignored and the
				// window size comes from WRAP_CONTENT below.
				View popuphistory = layoutInflaterHistoryDetails.inflate(
						R.layout.establishment_detail_popup, null);
				pWindow = new PopupWindow(popuphistory,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						true);
				// Anchoring on v, the clicked edit button, supplies the window token;
				// Gravity.CENTER with zero offsets centres the popup in that window.
				pWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
				Button btnClose = (Button) popuphistory
						.findViewById(R.id.btnClose);
				Button btnEstablishmentPopupDetailSave = (Button) popuphistory
						.findViewById(R.id.btnEstablishmentPopupDetailSave);
				Button btnaddEstablishmentPlannerDetail = (Button) popuphistory
						.findViewById(R.id.btnAdd);
				
				
			
				
				
				// With add and save both hidden, close is the only visible action, and anything
				// typed into the fields is dropped when the popup closes.
				btnaddEstablishmentPlannerDetail.setVisibility(View.INVISIBLE);
				
				TextView  txtKramank= (TextView) popuphistory
						.findViewById(R.id.textViewKramank);
				EditText editTextName = (EditText) popuphistory
						.findViewById(R.id.editTextName);
				EditText editTextFatherName = (EditText) popuphistory
						.findViewById(R.id.editTextFatherName);

				EditText editTextdesignation = (EditText) popuphistory
						.findViewById(R.id.editTextDesignation);

				EditText editTextPermanentAddress = (EditText) popuphistory
						.findViewById(R.id.editTextPermanentAddress);

				// Nature of planner goes into a TextView, unlike the other editable fields.
				TextView editTextNatureofPlanner = (TextView) popuphistory
						.findViewById(R.id.textViewNatureOfPlanner);
				
				PlannerDetails plannerDetail = new PlannerDetails();

				// String concatenation makes a null field show as the word null.
				txtKramank.setText(""+editKr);
				editTextName.setText(""+applicantEditName);
				editTextFatherName.setText(""+applicantEditFatherName);
				editTextdesignation.setText(""+applicantEditDesignation);
				editTextPermanentAddress.setText(""+applicantEditAddress);
				editTextNatureofPlanner.setText(""+applicantEditPosition);

				btnEstablishmentPopupDetailSave.setVisibility(View.INVISIBLE);

				
			
				btnClose.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {

						pWindow.dismiss();
					}
				});
						
			}
		});
	
		btnDelete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// This removes from the caller's list using the position from when this row was
				// drawn; notifyDataSetChanged then rebuilds the rows so each gets its new
				// position.
				establishmentPlannerDetail.remove(position);
				notifyDataSetChanged();
			}
		});
		return rowView;
	}

}
