/*
 * A map marker listener that consumes every marker click, bundled with two static text helpers.
 */
package app.listeners;

import android.text.TextUtils;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;

import views.textViewUtils.RobotoRegularTextView;

public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public static StringBuilder startBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static boolean isTextEmpty(RobotoRegularTextView view) {
        return TextUtils.isEmpty(view.getText().toString());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the click handled, so the map skips its default camera move and
        // info window.
        return true;
    }
}
