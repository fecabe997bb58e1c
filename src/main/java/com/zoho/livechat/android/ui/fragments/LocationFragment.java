package com.zoho.livechat.android.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zoho.expense.R;

import java.util.Hashtable;
import java.util.Locale;

/**
 * The location a chat's location card asks for ("data": the card's message meta): shows the device's
 * last known location and sends it to the chat as a location answer (lat and lng, the values the
 * chat's location rows read). listener hears when the fragment goes.
 */
public class LocationFragment extends Fragment {
    public ChatFragment.CardListener listener;
    public Location location;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(context);
        title.setText(R.string.livechat_widgets_location_select);
        layout.addView(title);
        location = lastKnownLocation(context);
        TextView place = new TextView(context);
        place.setText(location != null
                ? String.format(Locale.US, "%.6f, %.6f", location.getLatitude(), location.getLongitude())
                : context.getString(R.string.location_permission_desc));
        layout.addView(place);
        Button send = new Button(context);
        send.setText(R.string.location);
        send.setEnabled(location != null);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendLocation(place.getText().toString());
            }
        });
        layout.addView(send);
        return layout;
    }

    /** The newest fix any provider holds; null without a location permission or a fix. */
    public static Location lastKnownLocation(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        }
        return best;
    }

    /** Sends the location to the chat screen beside this fragment, then closes. */
    public void sendLocation(String label) {
        Hashtable<String, Object> value = new Hashtable<String, Object>();
        value.put("lat", String.valueOf(location.getLatitude()));
        value.put("lng", String.valueOf(location.getLongitude()));
        Hashtable<String, Object> meta = new Hashtable<String, Object>();
        meta.put("type", "location");
        meta.put("value", value);
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof ChatFragment) {
                ((ChatFragment) fragment).sendMessage(label, meta);
                break;
            }
        }
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onDestroy();
        }
    }
}
