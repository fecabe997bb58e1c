package compose;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import base.BaseFragment;

import kotlin.Unit;

import g3.d_2;

import st.p_2;

import theme.AppTheme;

import app.kotlin.l_2;

import y2.j_2;

/**
 * Fragment whose UI is built entirely in Compose inside the app theme.
 */
public final class ComposeFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        l_2.g(inflater, "inflater");
        Context requireContext = requireContext();
        l_2.f(requireContext, "requireContext(...)");
        // The view uses this fragment's context so composition follows the fragment's lifecycle.
        final ComposeView composeView = new ComposeView(requireContext, null, 6, 0);
        composeView.setContent(new g3.a_2(new p_2() {
            @Override
            public final Object B(Object obj, Object obj2) {
                j_2 composer = (j_2) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) == 0 && composer.r()) {
                    composer.v();
                } else {
                    // darkTheme false is a default value; flag 48 marks content as given while
                    // leaving darkTheme unset, so the system night mode decides.
                    AppTheme.ThemedContent(false, d_2.c(1995474679, new FragmentContentLambda(ComposeFragment.this), composer), composer, 48);
                }
                return u_2.a;
            }
        }, -252173386, true));
        return composeView;
    }
}
