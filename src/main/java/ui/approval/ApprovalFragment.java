/*
 * Fragment whose whole view is a ComposeView built in onCreateView. The content wraps
 * ApprovalContent in the app theme, so the approval list is drawn by Compose. The list reads the
 * fragment's arguments at composition time, not when the view is created.
 */
package ui.approval;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import base.BaseFragment;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import theme.ThemeColorsKt;

public final class ApprovalFragment extends BaseFragment {
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // A new ComposeView is made on each call from the fragment's context; requireContext
        // throws if the fragment is not attached.
        ComposeView composeView = new ComposeView(requireContext, null, 0);
        Function2 content = new Function2() {
            @Override // functions.Function2
            public final Object invoke(Object obj, Object obj2) {
                Composer composer = (Composer) obj;
                // Same skip rule as in ApprovalContent: when nothing changed and the composer can
                // skip, the last output is kept.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // AppTheme gets false as its first argument and a remembered lambda that wraps
                    // ApprovalContent for this fragment.
                    ThemeColorsKt.AppTheme(false, (Function2) ComposableLambdaKt.composableLambda(composer, 1675952906, true, new ApprovalContent(ApprovalFragment.this)), composer, 48);
                }
                return Unit.INSTANCE;
            }
        };
        // The content is wrapped in a composable lambda instance with a fixed key, so Compose can
        // track it across recompositions.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(132256457, true, content));
        return composeView;
    }
}
