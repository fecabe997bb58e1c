/*
 * Builds the fragment's view as a ComposeView whose content is the app theme wrapping
 * FragmentContentLambda, which draws the card navigation graph; the Compose runtime calls the
 * content lambda on each composition.
 */
package compose;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import base.BaseFragment;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import theme.ThemeColorsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // requireContext throws if the fragment is not attached, so the view can only be built
        // while it is.
        final ComposeView composeView = new ComposeView(requireContext);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-252173386, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public final Unit invoke(Composer composer, Integer obj2) {
                // The body is skipped when the changed bits report nothing new and the composer
                // allows skipping: with obj2 = 2, 2 & 11 = 2 and 2 ^ 2 = 0, so the theme is
                // skipped; with obj2 = 3 the result is 1 and the body runs.
                if (((obj2.intValue() & 11) ^ 2) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The app theme in its light scheme around the card navigation graph.
                    ThemeColorsKt.AppTheme(false, (Function2) ComposableLambdaKt.composableLambda(composer, 1995474679, true, new FragmentContentLambda(ComposeFragment.this)), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }));
        return composeView;
    }
}
