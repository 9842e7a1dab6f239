/*
 * Builds and shows a new alert titled "Warning" with the given message on each call. Its single OK
 * button dismisses that alert.
 */
package durg.data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogManager {

	public void ShowDialog(Context ctx, String message) {
		final AlertDialog adialog = new AlertDialog.Builder(ctx).create();

		adialog.setTitle("Warning");
		adialog.setMessage(message);

		adialog.setButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				adialog.dismiss();
			}
		});
		adialog.show();
	}
}
