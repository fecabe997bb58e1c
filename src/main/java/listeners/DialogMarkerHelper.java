/*
 * Groups small helpers: a check of five ids, setting one date dialog button and then showing the
 * dialog, and a map marker click listener.
 */
package listeners;

import android.app.DatePickerDialog;
import android.content.res.Resources;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;

import validation.IdValidator;

public final class DialogMarkerHelper implements GoogleMap.OnMarkerClickListener {

    public static void validateIds(int first, int second, int third, int fourth, int fifth){
        // The ids are passed to IdValidator.validate one by one, in argument order.
        IdValidator.validate(first);
        IdValidator.validate(second);
        IdValidator.validate(third);
        IdValidator.validate(fourth);
        IdValidator.validate(fifth);
    }

    public static void showButtonDialog(Resources resources, int buttonTextId, DatePickerDialog dialog, int whichButton, DatePickerDialog listener){
        dialog.setButton(whichButton, resources.getString(buttonTextId), listener);
        dialog.show();

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the click as consumed, so the map skips its default marker
        // behavior.
        return true;
    }
}
