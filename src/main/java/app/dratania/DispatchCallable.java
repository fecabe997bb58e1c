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
import mileage.tracking.TrackingUtilKt;

/**
 * One Function0 covering several call sites; kind picks the body and target must be the matching
 * type, or a ClassCastException is thrown.
 */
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
                ((AttachmentViewModel) target).dispatch(new ItineraryDocState.Toast2(null));
                return Unit.INSTANCE;
            case 2:
                return createMemoryCache((ia.l_2.a_2) target);
			case 3:
				((LazyStateProvider) target).onAction();
				return Unit.INSTANCE;
			case 4:
				return callNavigation((androidx.navigation.e_2) target);
			// Every kind above 4, including any new one, treats target as a Context and finishes
			// its activity.
			default:
				return finishActivity((Context) target);
		}
    }
    private final Object finishActivity(final Context context) {
		Intrinsics.checkNotNullParameter(context, "$context");
		// findActivity may return null, for example for a non-activity context. Nothing happens
		// then.
		Activity activity = TrackingUtilKt.findActivity(context);
		if (activity != null) {
			activity.finish();
			return Unit.INSTANCE;
		}
		return Unit.INSTANCE;
	}
	private final Object callNavigation(final androidx.navigation.e_2 navigation) {
		if (navigation != null) navigation.p();
		return Unit.INSTANCE;
	}
    private final Object createMemoryCache(final ia.l_2.a_2 owner) {

	pa.c_2.a_2 builder = new pa.c_2.a_2();
	Context context = owner.a;
	// Use a smaller share of memory on low-RAM devices
	double d = 0.2;
	try {
		// If the ActivityManager lookup fails, the exception is swallowed and the default share of
		// 0.2 is kept.
		Object service = r5.a_2.b_2.b(context, ActivityManager.class);
		Intrinsics.checkNotNull(service);
		if (((ActivityManager) service).isLowRamDevice()) {
			d = 0.15;
		}
	} catch (Exception ignored) {

	}

	// Only the fixed values 0.2 and 0.15 reach this check, so it always passes.
	if (!(0.0 <= d && d <= 1.0)) {
		throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
	}
	builder.a = new pa.b_2(d, context);

	pa.g_2 weakCache = new pa.g_2();
	if (builder.a == null) {
		throw new IllegalStateException("maxSizeBytesFactory == null");
	}

	long maxSize = ((Number) builder.a.a()).longValue();
	// A maximum size of 0 or less falls back to the other strong cache type; both variants are
	// backed by the same weak cache.
	pa.h_2 strongCache = maxSize > 0 ? new pa.f_2(maxSize, weakCache) : new pa.a_2(weakCache);
	return new pa.e_2(strongCache, weakCache);
}
	private final Object inflateBinding(final RecordBulkDratania recordBulkDratania) {

		int defaultRequestCode = RecordBulkDratania.DEFAULT_REQUEST_CODE;
		Intrinsics.checkNotNullParameter(recordBulkDratania, "this$0");
		RecordBulkDrataniaBinding inflate = RecordBulkDrataniaBinding.inflate(recordBulkDratania.getLayoutInflater());
		return inflate;
	}
}
