/*
 * Hosts a screen that offers GPS, odometer or manual entry for mileage, plus a GPS warning action.
 * Each public ...Clicked method passes its view to an abstract handler that a subclass must
 * supply. onCreate, onResume and the menu handler are final, so subclasses cannot change this
 * setup. Each time the screen resumes, it re-checks Google Play services and shows the GPS option
 * as active, as greyed out with an info row, or not at all.
 */
package com.zoho.finance.gps.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.expense.R;

import com.google.android.gms.common.GoogleApiAvailability;

import notification.NotificationChannelHelper;

public abstract class ZFMileageOptions extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mileage_options);
        // The up arrow is shown; this runs right after the content view is set.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public abstract void onGPSClick(View v);

    /**
     * These public methods take a View, the form used by view click callbacks, and do nothing but
     * delegate, so all click behavior lives in the subclass.
     */
    public void onGPSClicked(View v){
        onGPSClick(v);
    }

    public abstract void onOdometerClick(View v);

    public void onOdometerClicked(View v){
        onOdometerClick(v);
    }

    public abstract void onManuallyClick(View v);

    public void onManuallyClicked(View v){
        onManuallyClick(v);
    }

    public abstract void onGPSWarningClick(View v);

    public void onGPSWarningClicked(View v){
        onGPSWarningClick(v);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home; finish closes the screen,
        // but the superclass still decides the return value.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // This runs on every resume, not only at creation, so a change to Play services made
        // elsewhere shows up when the user returns.
        int availabilityStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // 0 is ConnectionResult.SUCCESS: the GPS row is shown, enabled and tinted, and the info
        // row and divider are hidden.
        if (availabilityStatus == 0) {
                findViewById(R.id.gps).setVisibility(View.VISIBLE);
                findViewById(R.id.gps).setEnabled(true);
                findViewById(R.id.gps_info).setVisibility(View.GONE);
                findViewById(R.id.gps_info).setVisibility(View.GONE);
                findViewById(R.id.gps_divider).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.gps)).setTextColor(getResources().getColor(R.color.black_semi_transparent));
                ((AppCompatImageView) findViewById(R.id.gps_icon)).setColorFilter(getResources().getColor(R.color.green_primary_dark_theme_color));
                // Notification channels exist only from Android 8.0 (O), so the mileage tracking
                // channel is registered only there, and only while GPS is offered.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channelMileage = NotificationChannelHelper.createChannel(getApplicationContext(), "zf-mileage", R.string.notification_channel_mileage_tracking_name, NotificationManager.IMPORTANCE_LOW, 1, false);
                    NotificationChannelHelper.registerChannel(getApplicationContext(), channelMileage);
                }
        } else if (availabilityStatus == 1 || availabilityStatus == 2 || availabilityStatus == 3) {
                findViewById(R.id.gps).setEnabled(false);
                ((TextView)findViewById(R.id.gps)).setTextColor(getResources().getColor(R.color.gray));
                ((AppCompatImageView)findViewById(R.id.gps_icon)).setColorFilter(getResources().getColor(R.color.gray));
                findViewById(R.id.gps_divider).setVisibility(View.VISIBLE);
                findViewById(R.id.gps_info).setVisibility(View.VISIBLE);
        } else {
                // Any other status hides the GPS option entirely
                findViewById(R.id.gps).setVisibility(View.GONE);
        }
    }
}
