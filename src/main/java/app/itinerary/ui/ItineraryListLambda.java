/*
 * Restart lambda for ItineraryDocScreen. Compose calls it with a composer and a changed value; it
 * ignores that value and calls the screen again with the captured list and flags, with the lowest
 * bit set and passed through RecomposeFlags.update.
 */
package app.itinerary.ui;

import androidx.compose.runtime.Composer;

import com.google.android.material.internal.RecomposeFlags;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Used in ItineraryDocScreen
public final class ItineraryListLambda implements Function2 {
	
    public final ArrayList itineraries;
    public final int flags;

    public ItineraryListLambda(int flags, ArrayList itineraries) {
    	
        this.itineraries = itineraries;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer)p2).intValue();
        ArrayList itineraries = this.itineraries;
        Intrinsics.checkNotNullParameter(itineraries, "$itineraries");
        ItineraryDocScreenKt.ItineraryDocScreen(itineraries, (Composer)p1, RecomposeFlags.update(flags | 1));
        return Unit.INSTANCE;
    }
}
