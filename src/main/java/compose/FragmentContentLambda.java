/*
 * Supplies ComposeFragment's composable content by building four callbacks bound to the fragment
 * and handing them, with the fragment's child FragmentManager, to cardNavGraph. Each callback
 * lives in its own replaceable group with a fixed key. It is rebuilt only when the composer
 * reports that the fragment changed or the slot is still empty, so later compositions reuse the
 * same Function0 instances.
 */
package compose;

import androidx.fragment.app.FragmentManager;

import app.cards.navigation.CardNavigationKt;

import app.customModule.ui.ExpenseCallback;

import kotlin.Unit;

import listeners.LazyStateProvider;
import listeners.NavigationActionProvider;
import listeners.ViewLookupProvider;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentContentLambda implements Function2<Composer, Integer, Unit> {
    public final ComposeFragment $fragment;

    public FragmentContentLambda(ComposeFragment composeFragment) {
        this.$fragment = composeFragment;
    }

    @Override
    public final Unit invoke(Composer composer, Integer obj2) {
        // This is the same skip test as in ComposeFragment: when nothing changed and skipping is
        // allowed, the whole body is skipped.
        if (((obj2.intValue() & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The child manager is used, so fragments added through it are nested under this fragment
        // rather than under the activity.
        final FragmentManager fragmentManager = this.$fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
        // The start and end calls must stay paired and in this order across compositions, because
        // remembered slots are matched by group position and key.
        composer.startReplaceableGroup(165002528);
        boolean changed = composer.changed(this.$fragment);
        final ComposeFragment composeFragment = this.$fragment;
        Object value = composer.rememberedValue();
        // url holds Composer's empty sentinel; an identity comparison tells a never-filled slot
        // from a stored value.
        Object url = Composer.Companion.getEmpty();
        if (changed || value == url) {
            value = new LazyStateProvider(4, composeFragment);
            composer.updateRememberedValue(value);
        }
        Function0 lazyState = (Function0) value;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(165004844);
        final ComposeFragment composeFragment2 = this.$fragment;
        boolean changed2 = composer.changed(composeFragment2);
        Object value2 = composer.rememberedValue();
        if (changed2 || value2 == url) {
            value2 = new NavigationActionProvider(3, composeFragment2);
            composer.updateRememberedValue(value2);
        }
        Function0 navigationAction = (Function0) value2;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(165008480);
        final ComposeFragment composeFragment3 = this.$fragment;
        boolean changed3 = composer.changed(composeFragment3);
        Object value3 = composer.rememberedValue();
        if (changed3 || value3 == url) {
            value3 = new ExpenseCallback(3, composeFragment3);
            composer.updateRememberedValue(value3);
        }
        Function0 expenseCallback = (Function0) value3;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(165010753);
        final ComposeFragment composeFragment4 = this.$fragment;
        boolean changed4 = composer.changed(composeFragment4);
        Object value4 = composer.rememberedValue();
        if (changed4 || value4 == url) {
            value4 = new ViewLookupProvider(2, composeFragment4);
            composer.updateRememberedValue(value4);
        }
        Function0 viewLookup = (Function0) value4;
        composer.endReplaceableGroup();
        // On the first composition every slot equals url, so all four providers are created and
        // stored; later compositions with the same fragment skip creation and pass the stored
        // ones.
        CardNavigationKt.cardNavGraph(fragmentManager, lazyState, navigationAction, expenseCallback, viewLookup, composer, 8);
        return Unit.INSTANCE;
    }
}
