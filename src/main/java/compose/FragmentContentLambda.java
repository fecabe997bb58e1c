package compose;

import androidx.fragment.app.FragmentManager;

import app.cards.navigation.CardNavigationKt;

import app.customModule.ui.ExpenseCallback;

import kotlin.Unit;

import listeners.LazyStateProvider;
import listeners.NavigationActionProvider;
import listeners.ViewLookupProvider;

import st.a_2;
import st.p_2;

import app.kotlin.l_2;

import y2.j_2;

public final class FragmentContentLambda implements p_2 {
    public final ComposeFragment $fragment;

    public FragmentContentLambda(ComposeFragment composeFragment) {
        this.$fragment = composeFragment;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        // Skipping happens only when the changed bits say "unchanged" and the composer allows a
        // skip; otherwise the whole graph is emitted again.
        if (((((Number) obj2).intValue() & 11) ^ 2) == 0 && composer.r()) {
            composer.v();
            return u_2.a;
        }
        // The child fragment manager is used so the card navigation fragments are owned by this
        // fragment.
        final FragmentManager fragmentManager = this.$fragment.getChildFragmentManager();
        l_2.f(fragmentManager, "getChildFragmentManager(...)");
        composer.J(165002528);
        boolean changed = composer.I(this.$fragment);
        final ComposeFragment composeFragment = this.$fragment;
        Object value = composer.f();
        j_2.a_2.a url = j_2.a_2.a;
        // Each callback is rebuilt only when the fragment changes or the slot is still empty, so
        // recomposition reuses the cached instance.
        if (changed || value == url) {
            value = new LazyStateProvider(4, composeFragment);
            composer.B(value);
        }
        // Every J() group must be closed by its A() before the next one opens, and the fixed keys
        // keep slot positions stable across recompositions.
        a_2 lazyState = (a_2) value;
        composer.A();
        composer.J(165004844);
        final ComposeFragment composeFragment2 = this.$fragment;
        boolean changed2 = composer.I(composeFragment2);
        Object value2 = composer.f();
        if (changed2 || value2 == url) {
            value2 = new NavigationActionProvider(3, composeFragment2);
            composer.B(value2);
        }
        a_2 navigationAction = (a_2) value2;
        composer.A();
        composer.J(165008480);
        final ComposeFragment composeFragment3 = this.$fragment;
        boolean changed3 = composer.I(composeFragment3);
        Object value3 = composer.f();
        if (changed3 || value3 == url) {
            value3 = new ExpenseCallback(3, composeFragment3);
            composer.B(value3);
        }
        a_2 expenseCallback = (a_2) value3;
        composer.A();
        composer.J(165010753);
        final ComposeFragment composeFragment4 = this.$fragment;
        boolean changed4 = composer.I(composeFragment4);
        Object value4 = composer.f();
        if (changed4 || value4 == url) {
            value4 = new ViewLookupProvider(2, composeFragment4);
            composer.B(value4);
        }
        a_2 viewLookup = (a_2) value4;
        composer.A();
        // The four remembered callbacks all capture the same fragment; the flag 8 is passed
        // through as given.
        CardNavigationKt.cardNavGraph(fragmentManager, lazyState, navigationAction, expenseCallback, viewLookup, composer, 8);
        return u_2.a;
    }
}
