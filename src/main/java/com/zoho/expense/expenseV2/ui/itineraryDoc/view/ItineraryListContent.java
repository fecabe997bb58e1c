/*
 * Wraps an itinerary list and, when B is invoked, passes it to ItineraryDocScreen.
 */
package com.zoho.expense.expenseV2.ui.itineraryDoc.view;

import app.itinerary.ui.ItineraryDocScreenKt;

import dt.u_2;

import java.util.ArrayList;

import model.trips.tripDetails.ItinerariesItem;

import st.p_2;

import y2.j_2;

public final class ItineraryListContent implements p_2 {
    public final ArrayList<ItinerariesItem> $itineraries;

    public ItineraryListContent(ArrayList<ItinerariesItem> arrayList) {
        this.$itineraries = arrayList;
    }

    @Override
    public final Object B(Object composerArg, Object changed) {
        j_2 composer = (j_2) composerArg;
        // Masking changed with 11 keeps bits 0, 1 and 3; only a result of 2 (e.g. changed 2 or 6)
        // together with composer.r() returning true takes the composer.v() branch and skips the
        // screen call.
        if ((((Number) changed).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        }
        else {
            ItineraryDocScreenKt.ItineraryDocScreen(this.$itineraries, composer, 8);
        }
        return u_2.a;
    }
}
