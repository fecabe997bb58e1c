/*
 * Handles an error route response for the map screen. It re-enables the controls in the top
 * layout, hides the map elements, and hands the response's code and message to the activity's
 * handleError, tagged as a foreground request.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import android.widget.LinearLayout;

import app.binding.AbstractTabsBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import response.ResponseHolder;

public final class RouteResponseHandler implements Function1 {
    public final CalculateDistanceMapFragment fragment;

    public RouteResponseHandler(CalculateDistanceMapFragment calculateDistanceMapFragment) {
        this.fragment = calculateDistanceMapFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ResponseHolder responseHolder = (ResponseHolder) obj;
        CalculateDistanceMapFragment calculateDistanceMapFragment = this.fragment;
        Intrinsics.checkNotNullParameter(calculateDistanceMapFragment, "this$0");
        AbstractTabsBinding abstractTabsBinding = calculateDistanceMapFragment.mBinding;
        if (abstractTabsBinding != null) {
            LinearLayout linearLayout = abstractTabsBinding.topLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "topLayout");
            // The top controls are enabled again so the stops can be edited after the error is
            // shown.
            calculateDistanceMapFragment.setViewGroupEnabled(linearLayout, true);
            calculateDistanceMapFragment.setMapElementsVisible(false);
            calculateDistanceMapFragment.requireRootActivity().handleError(responseHolder.getCode(), responseHolder.getMessage(), "FOREGROUND_REQUEST");
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
