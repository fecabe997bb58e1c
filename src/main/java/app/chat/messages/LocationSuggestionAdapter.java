/*
 * Lists place suggestions in a RecyclerView and marks each one as selectable or out of range by
 * its distance from the user. places, userLocation, maxDistance and callback are public fields
 * assigned from outside. Binding reads userLocation without a null check, so it must be set before
 * a non-empty list is shown. Rows within range get a LocationClickListener that reports the place
 * through callback, while farther rows are greyed out and lose their click handler.
 * onCreateViewHolder looks up and styles the row views once, and onBindViewHolder refreshes text,
 * colours and click handling on every bind.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.PorterDuff;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ThemeUtils;

import views.LayoutInflaterUtils;

import app.chat3.UiUtils;

import com.google.android.libraries.places.api.model.Place;

import com.google.android.gms.maps.model.LatLng;
import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.x0_2;

import java.util.ArrayList;

public final class LocationSuggestionAdapter extends RecyclerView.Adapter {
   public x0_2.c callback;
   /**
    * Held in metres; onBindViewHolder divides it by 1000 to compare it with the distance in
    * kilometres.
    */
   public double maxDistance;
   public ArrayList<Place> places;
   public LatLng userLocation;

   @Override
   public final int getItemCount() {
      int count;
      if (this.places == null) {
         count = 0;
      } else {
         count = this.places.size();
      }

      return count;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      LocationSuggestionAdapter.LocationViewHolder viewHolder = (LocationSuggestionAdapter.LocationViewHolder)holder;
      Place place = (Place)this.places.get(position);
      // Only the first row shows the section header; the else branch hides it again on recycled
      // holders.
      if (position == 0) {
         viewHolder.header.setVisibility(0);
      } else {
         viewHolder.header.setVisibility(8);
      }

      // The title falls back from title to name, street, then locality; if all are empty the
      // title is cleared.
      if (place.title != null && place.title.length() > 0) {
         viewHolder.title.setText(place.title);
      } else if (place.name != null && place.name.length() > 0) {
         viewHolder.title.setText(place.name);
      } else if (place.street != null && place.street.length() > 0) {
         viewHolder.title.setText(place.street);
      } else if (place.locality != null && place.locality.length() > 0) {
         viewHolder.title.setText(place.locality);
      } else {
         viewHolder.title.setText("");
      }

      // Unlike the title, the address has no fallback and is set as it is.
      viewHolder.address.setText(place.address);
      Location pointA = new Location("point A");
      pointA.setLatitude(this.userLocation.latitude);
      pointA.setLongitude(this.userLocation.longitude);
      Location pointB = new Location("point B");
      // Place coordinates are strings; Double.parseDouble throws on null or non-numeric text.
      pointB.setLatitude(Double.parseDouble(place.latitude));
      pointB.setLongitude(Double.parseDouble(place.longitude));
      // Location.distanceTo returns metres as a float. For example, 2500 m becomes 2.5 km, and
      // with maxDistance 2000 (2.0 km) the row is disabled.
      double distance = (double)(pointA.distanceTo(pointB) / 1000.0F);
      double maxDistanceKm = this.maxDistance / 1000.0D;
      ImageView image = viewHolder.image;
      TextView address = viewHolder.address;
      TextView title = viewHolder.title;
      LinearLayout placeLayout = viewHolder.placeLayout;
      int disabledIconColor = R.attr.siq_chat_location_disabled_iconcolor;
      Context context;
      // Places beyond the allowed distance are shown greyed out and are not clickable
      if (distance > maxDistanceKm) {
         // Clearing the listener matters because a recycled holder may still carry one from an
         // in-range place; a distance exactly equal to the limit stays enabled.
         placeLayout.setOnClickListener((View.OnClickListener)null);
         context = title.getContext();
         title.setTextColor(ThemeUtils.getAttrColor(context, R.attr.siq_chat_location_title_disabled_textcolor));
         context = address.getContext();
         address.setTextColor(ThemeUtils.getAttrColor(context, R.attr.siq_chat_location_subtitle_disabled_textcolor));
         context = image.getContext();
         image.setColorFilter(ThemeUtils.getAttrColor(context, disabledIconColor));
      } else {
         // The normal colours are set again here so that a recycled holder that was greyed out
         // regains its usual look.
         context = title.getContext();
         title.setTextColor(ThemeUtils.getAttrColor(context, R.attr.siq_chat_location_title_textcolor));
         context = address.getContext();
         address.setTextColor(ThemeUtils.getAttrColor(context, R.attr.siq_chat_location_subtitle_textcolor));
         context = image.getContext();
         image.setColorFilter(ThemeUtils.getAttrColor(context, R.attr.siq_chat_location_iconcolor));
         placeLayout.setOnClickListener(new LocationClickListener(this, place));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflaterUtils.inflate(parent, R.layout.siq_item_location_suggestion, parent, false);
      LocationSuggestionAdapter.LocationViewHolder viewHolder = new LocationSuggestionAdapter.LocationViewHolder(view);
      viewHolder.header = (RelativeLayout)view.findViewById(R.id.siq_location_sug_header);
      ((TextView)view.findViewById(R.id.siq_location_sug_header_text)).setTypeface(UiUtils.mediumTypeface);
      viewHolder.placeLayout = (LinearLayout)view.findViewById(R.id.siq_location_sug_place_layout);
      viewHolder.image = (ImageView)view.findViewById(R.id.siq_location_sug_image);
      RelativeLayout imageLayout = (RelativeLayout)view.findViewById(R.id.siq_location_sug_image_layout);
      // Tints the background drawable of the icon container with the theme colour; SRC_ATOP keeps
      // the drawable's own shape.
      imageLayout.getBackground().setColorFilter(ThemeUtils.getAttrColor(imageLayout.getContext(), R.attr.siq_chat_location_icon_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
      viewHolder.title = (TextView)view.findViewById(R.id.siq_location_sug_place_title);
      viewHolder.title.setTypeface(UiUtils.regularTypeface);
      viewHolder.address = (TextView)view.findViewById(R.id.siq_location_sug_place_address);
      viewHolder.address.setTypeface(UiUtils.regularTypeface);
      return viewHolder;
   }

   /**
    * Keeps the row views found once in onCreateViewHolder, so binding does not repeat
    * findViewById.
    */
   public final class LocationViewHolder extends RecyclerView.ViewHolder {
      public TextView address;
      public RelativeLayout header;
      public ImageView image;
      public LinearLayout placeLayout;
      public TextView title;

      public LocationViewHolder(View view) {
         super(view);
      }
   }
}
