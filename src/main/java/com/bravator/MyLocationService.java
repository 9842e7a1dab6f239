/*
 * Background service that listens to one location provider and rebroadcasts each fix as an intent
 * carrying latitude and longitude extras. Both onCreate and onStartCommand call
 * initializeLocationManager, which fetches the system location manager once through
 * MyApplication's static context. onStartCommand picks GPS if enabled, otherwise network,
 * otherwise passive, and registers the matching listener from mLocationListeners. Each listener's
 * onLocationChanged passes the fix to sendRequest_. onDestroy unregisters all three listeners.
 */
package com.bravator;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public class MyLocationService extends Service {

	private static final String TAG = "MyLocationService";
	private LocationManager mLocationManager = null;
	/**
	 * Minimum time between updates, in milliseconds: 10000 means at most one update every ten
	 * seconds.
	 */
	private static final int LOCATION_INTERVAL = 10000;
	/**
	 * Zero metres, so distance moved never holds back an update; only the time interval applies.
	 */
	private static final float LOCATION_DISTANCE = 0;

	/**
	 * Index order matters: 0 is GPS, 1 is network, 2 is passive, and onStartCommand picks a
	 * listener by these indices.
	 */
	LocationListener[] mLocationListeners = new LocationListener[] {
			new LocationListener(LocationManager.GPS_PROVIDER),
			new LocationListener(LocationManager.NETWORK_PROVIDER),
			new LocationListener(LocationManager.PASSIVE_PROVIDER) };

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		initializeLocationManager();
		try {
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			boolean isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			boolean isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			
			
			// Only one provider is registered: network is used only when GPS is off, passive only
			// when both are off.
			if (isGPS) {
				mLocationManager.requestLocationUpdates(
						LocationManager.GPS_PROVIDER, LOCATION_INTERVAL,
						LOCATION_DISTANCE, mLocationListeners[0]);
			}else if(isNetwork){
				mLocationManager.requestLocationUpdates(
						LocationManager.NETWORK_PROVIDER, LOCATION_INTERVAL,
						LOCATION_DISTANCE, mLocationListeners[1]);
				
			}else{
				mLocationManager.requestLocationUpdates(
						LocationManager.PASSIVE_PROVIDER, LOCATION_INTERVAL,LOCATION_DISTANCE, mLocationListeners[2]);
			}

		} catch (SecurityException ex) {
			Log.i(TAG, "fail to request location update, ignore", ex);
		} catch (IllegalArgumentException ex) {
			Log.d(TAG,
					"gps provider does not exist " + ex.getMessage());
		}
		// Asks the system to recreate the service after it is killed for memory.
		return START_STICKY;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mLocationManager != null) {
			// Removes all three listeners, including those never registered in onStartCommand;
			// each failure is logged and the loop continues.
			for (LocationListener listener : mLocationListeners) {
				try {
					mLocationManager.removeUpdates(listener);
				} catch (Exception ex) {
					Log.i(TAG, "fail to remove location listener, ignore", ex);
				}
			}
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		Log.e(TAG, "onCreate");
		initializeLocationManager();
	}

	private void initializeLocationManager() {
		if (mLocationManager == null) {
			// Relies on MyApplication.onCreate having already stored the instance; uses the
			// application context rather than the service's.
			mLocationManager = (LocationManager) MyApplication
					.getContext().getSystemService(
							Context.LOCATION_SERVICE);
		}
	}

	public class LocationListener implements
			android.location.LocationListener {
		Location mLastLocation;

		LocationListener(String provider) {
			mLastLocation = new Location(provider);
		}

		@Override
		public void onLocationChanged(Location location) {
			// Copies the new fix into this listener's own Location object, which was created with
			// the provider name.
			mLastLocation.set(location);
			sendRequest_(mLastLocation.getLatitude(), mLastLocation.getLongitude());
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}

	public void sendRequest_(double lat,double lon) {

		// Receivers must register for this exact action and read the doubles under the keys "lat"
		// and "lng".
		Intent intent = new Intent("Update_Location_API");
		intent.putExtra("lat", lat);
		intent.putExtra("lng", lon);
		MyApplication.getContext().sendBroadcast(intent);

	}

}
