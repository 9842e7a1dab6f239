/*
 * Runs as a started service that connects a Google Play services location client and, once
 * connected, requests high-accuracy fused updates. On each fix it broadcasts latitude, longitude
 * and accuracy under the action "Update_Location_API", addressed to this app's package. When the
 * client has no last location, it starts MyLocationService instead, and stops that service once a
 * fix is found. The latest fix is kept in a static field that other classes can read. Updates are
 * removed and the client is disconnected when the service is destroyed.
 */
package com.bravator;

import android.Manifest;
import android.app.Activity;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class ServiceToGetJustLatLng extends IntentService implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Update intervals are in milliseconds. DISTANCE is the minimum movement in metres, and zero
     * lets every update through.
     */
    private static int UPDATE_INTERVAL = 1000;
    private static int FASTEST_INTERVAL = 500;
    private static int DISTANCE = 0;
    /**
     * Sent with the permission request so the requesting Activity can match the result.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 7171;
    private static final int PLAY_SERVICES_RES_REQUEST = 7172;
    public LocationRequest mlocationRequest;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Static and shared by all instances. It is overwritten on each location change and each send.
     */
    public static Location mLastLocation;
    NotificationManager notificationManager;
    CharSequence name = "OFFICE_CHANNEL";
    int importance = NotificationManager.IMPORTANCE_LOW;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // onStartCommand is overridden without calling super, so IntentService never queues the
        // intent, and the empty onHandleIntent never runs for it. A new client is built on every
        // start command.
        notificationManager = (NotificationManager) MyApplication.getContext().getSystemService(NOTIFICATION_SERVICE);

        mGoogleApiClient = new GoogleApiClient.Builder(getBaseContext())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // connect() is asynchronous, so the client is normally not yet connected when the next
        // lines run. Setup finishes in onConnected.
        mGoogleApiClient.connect();
        // The temporary instance performs the permission and Play services checks. Its own client
        // is null, so its send does nothing, and the request it builds is stored on that instance,
        // not on this one.
        new ServiceToGetJustLatLng(MyApplication.getContext());
        // This usually returns without effect because the client is not yet connected. Updates
        // actually start from onConnected.
        startLocationUpdates();
        // If the process is killed, the system restarts the service and redelivers the last
        // intent.
        return Service.START_REDELIVER_INTENT;
    }


    @Override
    public void onDestroy() {
        if (mGoogleApiClient != null) {
            // Updates are removed only when connected, because removal needs a connected client.
            // disconnect still runs in either case.
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
        stopSelf();
    }
    /**
     * The system creates the service through this constructor. The name is what IntentService
     * gives its worker thread.
     */
    public ServiceToGetJustLatLng() {
        super("ServiceToGetJustLatLng");
    }
    public ServiceToGetJustLatLng(Context context) {

        super("ServiceToGetJustLatLng");

        // Permission is requested only when neither coarse nor fine location is granted, and only
        // when the context is an Activity.
        if (ActivityCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSION_REQUEST_CODE
                );
            }
        }else {
            if (checkPlayServices()) {
                //Play Service
                createLocationRequest();
                sendLatLongToServer();
            }
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stores the fix, but the send that follows replaces it with the client's last known
        // location.
        mLastLocation = location;
        sendLatLongToServer();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The order matters: send the last known fix first, then build the request, because
        // startLocationUpdates does nothing while mlocationRequest is null.
        sendLatLongToServer();
        createLocationRequest();
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnecting leads to onConnected again, which repeats the send and the request setup.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
    /**
     * Returns silently without either location permission. Updates also need both a connected client
     * and a request object.
     */
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (mGoogleApiClient != null && mGoogleApiClient.isConnected() && mlocationRequest != null) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mlocationRequest, this);
        }
    }

    // Broadcasts the last known location, or falls back to MyLocationService when none is available
    private void sendLatLongToServer() {
        // Does nothing before onStartCommand has built the client.
        if (mGoogleApiClient != null) {
            mLastLocation = LocationServices.FusedLocationApi
                    .getLastLocation(mGoogleApiClient);

            if (mLastLocation != null) {
                stopService(new Intent(MyApplication.getContext(), MyLocationService.class));
                Intent intent = new Intent("Update_Location_API");
                // Setting the package keeps the broadcast inside this app. lat and lng are
                // doubles, and accuracy is a float in metres.
                intent.setPackage(MyApplication.getContext().getPackageName());
                intent.putExtra("lat", mLastLocation.getLatitude());
                intent.putExtra("lng", mLastLocation.getLongitude());
                intent.putExtra("accuracy", mLastLocation.getAccuracy());
                MyApplication.getContext().sendBroadcast(intent);
            }else {
                startService(new Intent(MyApplication.getContext(), MyLocationService.class));
            }
        }
    }

    private boolean checkPlayServices() {
        MyApplication context = MyApplication.getContext();
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(MyApplication.getContext());
        // A recoverable error posts the system's error notification, and any other error shows a
        // toast. Both cases return false.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode))
                GooglePlayServicesUtil.showErrorNotification(resultCode, context);
            else
                Toast.makeText(context, "This device is not supported", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void createLocationRequest() {
        // Together these ask for high-accuracy fixes at most every 500 ms, normally every 1000 ms,
        // with no movement filter.
        mlocationRequest = LocationRequest.create();
        mlocationRequest.setInterval(UPDATE_INTERVAL);
        mlocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mlocationRequest.setSmallestDisplacement(DISTANCE);
        mlocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Stops the service when the user removes the app's task.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }
}
