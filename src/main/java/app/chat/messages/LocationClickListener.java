/*
 * Handles a tap on a suggested place by passing the place's coordinates and label to the fragment
 * behind the adapter's callback.
 */
package app.chat.messages;

import android.view.View;

import app.chat.ChatUtils;

import com.google.android.libraries.places.api.model.Place;

import com.google.android.gms.maps.model.LatLng;
import com.zoho.livechat.android.ui.fragments.x0_2;

public final class LocationClickListener implements View.OnClickListener {
   public final LocationSuggestionAdapter adapter;
   public final Place place;

   public LocationClickListener(LocationSuggestionAdapter adapter, Place place) {
      this.adapter = adapter;
      this.place = place;
   }

   @Override
   public final void onClick(View view) {
      x0_2.c callback;
      // Does nothing when the adapter has no callback or when that callback's fragment has a null
      // Y; the callback is read at tap time, not when the row was bound.
      if (this.adapter.callback != null && (callback = this.adapter.callback).fragment.Y != null) {
         x0_2 fragment = callback.fragment;
         double latitude = ChatUtils.toDouble(this.place.latitude);
         double longitude = ChatUtils.toDouble(this.place.longitude);
         x0_2.A0(fragment, new LatLng(latitude, longitude), this.place.label);
      }

   }
}
