/*
 * Runs one of four no-argument actions chosen by index and always returns Unit. Index 0 clears the
 * home mileage prompt, 1 navigates to the itinerary document attachment route, 2 calls a held
 * drawer handler, and any other index requests the activity recognition permission. target must
 * have the type its index expects.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import app.itinerary2.ItineraryDocAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;

public final class IndexedAction implements Function0 {
    public final int index;
    public final Object target;

    public IndexedAction(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                HomeFragment this$0 = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.mileagePromptState.setValue(Boolean.FALSE);
                break;
            case 1:
                ((NavigationHost) this.target).navigate(new ItineraryDocAction.ShowAttachment("itinerary_doc_creation_screen/{action}", true));
                break;
            case 2:
                Function0 handleNavDrawer = (Function0) this.target;
                Intrinsics.checkNotNullParameter(handleNavDrawer, "$handleNavDrawer");
                handleNavDrawer.invoke();
                break;
            default:
                ActivityResultLauncher physicalPS = (ActivityResultLauncher) this.target;
                Intrinsics.checkNotNullParameter(physicalPS, "$physicalPS");
                // The launcher must take a single permission string as input, since that is what
                // launch passes here.
                physicalPS.launch("android.permission.ACTIVITY_RECOGNITION");
                break;
        }
        return Unit.INSTANCE;
    }
}
