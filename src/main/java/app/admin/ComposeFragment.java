/*
 * Shows the admin section as Jetpack Compose UI inside a fragment. onCreateView builds a
 * ComposeView and gives it a content lambda that applies AppTheme and, inside it, renders
 * AdminSectionContent with this fragment passed in; both nested lambdas run again on each
 * recomposition.
 */
package app.admin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import base.BaseFragment;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import lambdas.ComposableLambdas;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import theme.ThemeColorsKt;

public final class ComposeFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // requireContext throws if the fragment is not attached, but the framework calls
        // onCreateView only while it is attached.
        Context requireContext = requireContext();
        ComposeView composeView = new ComposeView(requireContext);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-2001488094, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public final Unit invoke(Composer composer, Integer num) {
                Composer composer2 = composer;
                // Skip when nothing changed and the composer allows skipping
                if ((num.intValue() & 11) != 2 || !composer2.getSkipping()) {
                    ThemeColorsKt.AppTheme(false, ComposableLambdas.composableLambda(-1590185309, new Function2<Composer, Integer, Unit>() {
                        @Override
                        public final Unit invoke(Composer composer3, Integer num2) {
                            Composer composer4 = composer3;
                            // Same skip rule as the outer lambda: the content is rendered again
                            // only when something changed or the composer does not allow skipping.
                            if ((num2.intValue() & 11) != 2 || !composer4.getSkipping()) {
                                // The fragment itself is handed to the content, so the composable
                                // can reach its host.
                                AdminSectionContentKt.AdminSectionContent(null, ComposeFragment.this, composer4, 0, 1);
                            } else {
                                composer4.skipToGroupEnd();
                            }
                            return Unit.INSTANCE;
                        }
                    }, composer2), composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }));
        // The inflater, container and saved state go unused; this ComposeView is the fragment's
        // whole view hierarchy.
        return composeView;
    }
}
