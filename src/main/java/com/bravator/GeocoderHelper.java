package com.bravator;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import java.util.List;
import java.util.Locale;

/** Looks up the address of a position on a worker thread and sends it in the "city_name" broadcast. */
public class GeocoderHelper {

	public void fetchCityName(final Context context, final double lat, final double lng) {
		new Thread() {
			@Override
			public void run() {
				try {
					Geocoder geocoder = new Geocoder(context, Locale.getDefault());
					List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
					if (addresses == null || addresses.isEmpty())
						return;
					Address address = addresses.get(0);
					String cityName = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getLocality();
					Intent intent = new Intent("city_name");
					intent.setPackage(context.getPackageName());
					intent.putExtra("cityName", cityName);
					context.sendBroadcast(intent);
				} catch (Exception e) {
					Log.e("GeocoderHelper", "address not found: " + e);
				}
			}
		}.start();
	}
}
