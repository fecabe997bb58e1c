/*
 * Builds its view as a ComposeView. The outer composable wraps the content in
 * ThemeDefaults.ThemedContent using the typography from the AppCouplerHolder, and the inner
 * content is MileageLogsContent, which reads mileageCoupler and mainActivity. Nothing in this
 * class assigns these fields. HiltFragment.onAttach passes the fragment to FragmentInjector.inject
 * before the view exists.
 */
package app.mileage.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.theme.ThemeDefaults;

import coupler.AppCoupler;
import coupling.AppCouplerHolder;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import main.MainNavigationActivity;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class MileageLogsFragment extends HiltFragment {
    public AppCouplerHolder typography;
    public MainNavigationActivity mainActivity;
    public AppCoupler mileageCoupler;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // requireContext goes through the overridden getContext, so the ComposeView gets the
        // component wrapper. It throws if the fragment is not attached.
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        ComposeView composeView = new ComposeView(requireContext);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(348935996, true, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Same skip rule as MileageLogsContent: the body runs unless the changed flags and
                // the composer both allow skipping.
                if ((intValue & 11) != 2 || !composer.getSkipping()) {
                    AppCouplerHolder appCouplerHolder = MileageLogsFragment.this.typography;
                    if (appCouplerHolder != null) {
                        ThemeDefaults.ThemedContent(appCouplerHolder.getTypography(), (Function2) ComposableLambdaKt.composableLambda(composer, 1320737514, true, new MileageLogsContent(MileageLogsFragment.this)), composer, 48);
                    } else {
                        // Reached when typography was never set, so composition fails, naming
                        // "libraryMTTypography".
                        Intrinsics.throwUninitializedPropertyAccessException("libraryMTTypography");
                        throw null;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }));
        return composeView;
    }
}
