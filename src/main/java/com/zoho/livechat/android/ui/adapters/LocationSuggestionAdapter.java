/*
 * Lists nearby place suggestions in a RecyclerView and marks each one reachable or out of range by
 * its distance from a fixed point. Binding picks a title from the first non-empty address part,
 * shows the label as the address line, and computes the straight-line distance from latLng to the
 * suggestion's parsed coordinates. Rows farther than radius get disabled colours and no click
 * listener. Rows within range get normal colours and forward taps to the registered
 * LocationSuggestionClickListener. updateData swaps the list and refreshes every row.
 */
package com.zoho.livechat.android.ui.adapters;

import android.graphics.PorterDuff;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.LocationSuggestion;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;

public class LocationSuggestionAdapter extends RecyclerView.Adapter<LocationSuggestionAdapter.LocationSuggestionViewHolder> {

    public ArrayList<LocationSuggestion> locationSuggestions;
    /**
     * Origin for every distance check, so it must be non-null whenever there are rows to bind.
     */
    public LatLng latLng = null;
    /**
     * Allowed distance in metres; onBindViewHolder divides it by 1000 to compare it with
     * kilometres.
     */
    public double radius = 0;

    public LocationSuggestionAdapter(ArrayList<LocationSuggestion> locationSuggestions, LatLng latLng, double radius) {
        this.locationSuggestions = locationSuggestions;
        this.latLng = latLng;
        this.radius = radius;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any suggestions arrive.
        return locationSuggestions == null ? 0 : locationSuggestions.size();
    }

    /**
     * May stay null, in which case taps on in-range rows do nothing.
     */
    public LocationSuggestionClickListener suggestionClickListener;

    public interface LocationSuggestionClickListener {
        void OnSuggestionClick(LocationSuggestion article);
    }

    public void setSuggestionClickListener(LocationSuggestionClickListener suggestionClickListener) {
        this.suggestionClickListener = suggestionClickListener;
    }

    public void updateData(ArrayList<LocationSuggestion> locationSuggestions) {
        this.locationSuggestions = locationSuggestions;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull LocationSuggestionViewHolder holder, int position) {

        LocationSuggestion locationSuggestion = locationSuggestions.get(position);
        // Only the first row shows the header. The hidden branch is needed because a recycled
        // holder may have shown it at position 0.
        if(position == 0) {
            holder.headerView.setVisibility(View.VISIBLE);
        } else {
            holder.headerView.setVisibility(View.GONE);
        }

        // Title falls back from address line to city, state, then country, skipping null or empty
        // values. If all are empty it is cleared so a recycled row keeps no stale title.
        if(locationSuggestion.getAddressline()!=null && locationSuggestion.getAddressline().length()>0){
            holder.placeTitleView.setText(locationSuggestion.getAddressline());
        }else if(locationSuggestion.getCity()!=null && locationSuggestion.getCity().length()>0){
            holder.placeTitleView.setText(locationSuggestion.getCity());
        }else if(locationSuggestion.getState()!=null &&locationSuggestion.getState().length()>0){
            holder.placeTitleView.setText(locationSuggestion.getState());
        }else if(locationSuggestion.getCountry()!=null &&locationSuggestion.getCountry().length()>0){
            holder.placeTitleView.setText(locationSuggestion.getCountry());
        }else{
            holder.placeTitleView.setText("");
        }

        String localeAddress = locationSuggestion.getLabel();
        holder.placeAddressView.setText(localeAddress);

        // The provider strings are only labels; the Locations are built just to use distanceTo.
        Location startPoint = new Location("point A");
        startPoint.setLatitude(latLng.latitude);
        startPoint.setLongitude(latLng.longitude);

        Location endPoint = new Location("point B");
        // Coordinates are stored as strings, so a null or non-numeric lat or lng throws while
        // binding.
        endPoint.setLatitude(Double.parseDouble(locationSuggestion.getLat()));
        endPoint.setLongitude(Double.parseDouble(locationSuggestion.getLng()));

        // distanceTo returns metres, so dividing by 1000 gives kilometres.
        float distance = startPoint.distanceTo(endPoint) / 1000 ;

        // With radius 5000 the limit is 5 km. A place 7200 m away gives 7.2 and is disabled, while
        // one 3400 m away gives 3.4 and stays clickable.
        if(distance > (radius / 1000)) {
            // The listener is removed here because a recycled holder may still carry one from an
            // in-range row.
            holder.placeLayout.setOnClickListener(null);

            int resid_rl_base_color = ResourceUtil.getColorAttribute(holder.placeTitleView.getContext(), R.attr.siq_chat_location_title_disabled_textcolor);
            holder.placeTitleView.setTextColor(resid_rl_base_color);
            resid_rl_base_color = ResourceUtil.getColorAttribute(holder.placeAddressView.getContext(), R.attr.siq_chat_location_subtitle_disabled_textcolor);
            holder.placeAddressView.setTextColor(resid_rl_base_color);
            resid_rl_base_color = ResourceUtil.getColorAttribute(holder.placeImageView.getContext(), R.attr.siq_chat_location_disabled_iconcolor);
            holder.placeImageView.setColorFilter(resid_rl_base_color);
        } else {
            // Both branches set every colour and the listener so a recycled holder never keeps the
            // other state's look or behaviour.
            int resid_rl_base_color = ResourceUtil.getColorAttribute(holder.placeTitleView.getContext(), R.attr.siq_chat_location_title_textcolor);
            holder.placeTitleView.setTextColor(resid_rl_base_color);
            resid_rl_base_color = ResourceUtil.getColorAttribute(holder.placeAddressView.getContext(), R.attr.siq_chat_location_subtitle_textcolor);
            holder.placeAddressView.setTextColor(resid_rl_base_color);
            resid_rl_base_color = ResourceUtil.getColorAttribute(holder.placeImageView.getContext(), R.attr.siq_chat_location_iconcolor);
            holder.placeImageView.setColorFilter(resid_rl_base_color);

            holder.placeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (suggestionClickListener != null) {
                        // The bound suggestion is captured when the row is bound, so the callback
                        // receives the item shown in that row.
                        suggestionClickListener.OnSuggestionClick(locationSuggestion);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public LocationSuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationSuggestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_location_suggestion, parent, false));
    }

    public class LocationSuggestionViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout headerView;
        public TextView headerTextView, placeTitleView, placeAddressView;
        public LinearLayout placeLayout;
        public ImageView placeImageView;
        public RelativeLayout placeImageLayout;

        public LocationSuggestionViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.siq_location_sug_header);
            headerTextView = itemView.findViewById(R.id.siq_location_sug_header_text);
            headerTextView.setTypeface(DeviceConfig.getMediumFont());
            placeLayout = itemView.findViewById(R.id.siq_location_sug_place_layout);
            placeImageView = itemView.findViewById(R.id.siq_location_sug_image);
            placeImageLayout = itemView.findViewById(R.id.siq_location_sug_image_layout);
            // Tints the icon background with the theme colour. SRC_ATOP keeps the drawable's
            // shape, and the layout must have a background drawable.
            int resid_rl_base_color = ResourceUtil.getColorAttribute(placeImageLayout.getContext(), R.attr.siq_chat_location_icon_backgroundcolor);
            placeImageLayout.getBackground().setColorFilter(resid_rl_base_color, PorterDuff.Mode.SRC_ATOP);

            placeTitleView = itemView.findViewById(R.id.siq_location_sug_place_title);
            placeTitleView.setTypeface(DeviceConfig.getRegularFont());
            placeAddressView = itemView.findViewById(R.id.siq_location_sug_place_address);
            placeAddressView.setTypeface(DeviceConfig.getRegularFont());
        }
    }
}
