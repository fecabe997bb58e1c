/*
 * Handles a tap in the airport list. It queries the airport content URI with the tapped row id
 * appended and reads the code and display name from the first row. It writes both into the view
 * model's traveler details and shows the name in the home airport field. The bottom sheet is
 * collapsed afterwards, whether or not a row was found.
 */
package traveldetails.view;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import app.listeners.ExpenseListAdapterHelper;

import database.ContractUris;

import java.util.ArrayList;

import loader.CursorQuery;

import traveldetails.model.TravelerDetails;

/**
 * Looks up the picked airport by its row id and sets it as the traveler's
 * home airport.
 */
public final class AirportSelectListener implements AdapterView.OnItemClickListener {

    public final traveldetails.view.EditTravelDetailsFragment owner;

    public AirportSelectListener(traveldetails.view.EditTravelDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        EditTravelDetailsFragment owner = this.owner;
        ArrayList<String> values = new ArrayList<>();
        // The adapter's row id, not the list position, selects the airport, so the adapter must
        // hand out airport row ids.
        Cursor cursor = new CursorQuery(owner.requireContext(), ExpenseListAdapterHelper.appendPath(ContractUris.AirportContract.CONTENT_URI, "/", id), null, null, null, null).load();
        // Only the first row is read, so values ends with exactly two entries, code at index 0 and
        // name at index 1. It stays empty when the cursor is null or has no rows.
        if (cursor != null && cursor.moveToFirst()) {
            values.add(cursor.getString(cursor.getColumnIndex("airport_code")));
            values.add(cursor.getString(cursor.getColumnIndex("display_name")));
            cursor.moveToNext();
        }
        if (cursor != null) {
            cursor.close();
        }
        // An empty result leaves the traveler details and the home airport field unchanged.
        if (values.size() > 0) {
            TravelDetailsViewModel viewModel = owner.mBinding.viewModel;
            if (viewModel != null) {
                TravelerDetails details = viewModel.travelerDetails;
                if (details != null) {
                    details.setHomeAirportCode(values.get(0));
                }
            }
            viewModel = owner.mBinding.viewModel;
            if (viewModel != null) {
                TravelerDetails details = viewModel.travelerDetails;
                if (details != null) {
                    details.setHomeAirportDispalyName(values.get(1));
                }
            }
            owner.mBinding.homeAirport.setText(values.get(1));
        }
        owner.collapseBottomSheet();
    }
}
