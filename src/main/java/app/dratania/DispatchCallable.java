/*
 * A no-argument function whose body is chosen by kind when it is invoked: it inflates the bulk
 * screen binding, posts an empty toast state, builds an image memory cache, runs a lazy state
 * provider, pops a navigation back stack, or finishes the activity behind a context. The target is
 * held as Object and cast inside invoke, so each kind must be paired with a target of the matching
 * type or invoke throws ClassCastException. Kinds 0 and 2 return the binding and the cache, and
 * every other kind returns Unit.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import app.binding.RecordBulkDrataniaBinding;
import app.itinerary2.AttachmentViewModel;
import app.itinerary2.ItineraryDocState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import listeners.LazyStateProvider;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import coil3.memory.MemoryCache;
import mileage.tracking.TrackingUtilKt;

public final class DispatchCallable implements Function0 {
	public final int kind;
	public final Object target;

	public DispatchCallable(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	// Runs the lambda body selected by kind against target.
	@Override
	public final Object invoke() {

		switch (kind) {
            case 0:
                return inflateBinding((RecordBulkDratania) target);
            case 1:
                ((AttachmentViewModel) target).dispatch(new ItineraryDocState.Toast(null));
                return Unit.INSTANCE;
            case 2:
                return createMemoryCache((Context) target);
			case 3:
				((LazyStateProvider) target).invoke();
				return Unit.INSTANCE;
			case 4:
				return callNavigation((NavController) target);
			default:
				// Every kind outside 0 to 4, negatives included, ends here, so its target is
				// treated as a Context.
				return finishActivity((Context) target);
		}
    }
    private final Object finishActivity(final Context context) {
		Intrinsics.checkNotNullParameter(context, "$context");
		Activity activity = TrackingUtilKt.findActivity(context);
		// When no activity can be found from the context, nothing is finished and Unit is still
		// returned.
		if (activity != null) {
			activity.finish();
			return Unit.INSTANCE;
		}
		return Unit.INSTANCE;
	}
	private final Object callNavigation(final NavController navigation) {
		// A null controller is tolerated and nothing is popped.
		if (navigation != null) navigation.popBackStack();
		return Unit.INSTANCE;
	}
    private final Object createMemoryCache(final Context context) {
	// Use a smaller share of memory on low-RAM devices
	double d = 0.2;
	try {
		Object service = ContextCompat.getSystemService(context, ActivityManager.class);
		// A missing service makes this throw inside the try, so the catch keeps the 0.2 share; on
		// a low-RAM device the cache gets 15 percent instead of 20 percent of the size the builder
		// derives from the context.
		Intrinsics.checkNotNull(service);
		if (((ActivityManager) service).isLowRamDevice()) {
			d = 0.15;
		}
	} catch (Exception ignored) {

	}
	// The builder checks the share lies in [0.0, 1.0]; a strong cache of that size is backed by a
	// weak one.
	return new MemoryCache.Builder().maxSizePercent(context, d).build();
}
	private final Object inflateBinding(final RecordBulkDratania recordBulkDratania) {

		int defaultRequestCode = RecordBulkDratania.DEFAULT_REQUEST_CODE;
		Intrinsics.checkNotNullParameter(recordBulkDratania, "this$0");
		// Inflated with the activity's own layout inflater; invoke returns the binding itself
		// rather than Unit.
		RecordBulkDrataniaBinding inflate = RecordBulkDrataniaBinding.inflate(recordBulkDratania.getLayoutInflater());
		return inflate;
	}
}
