/*
 * Holds two composable bodies selected by kind, both guarded by the same skip check on the flag
 * argument. Kind 0 builds an IconButton whose click callback is a cached DispatchCallable over a
 * LazyStateProvider payload. Any other kind draws an icon labelled with the back string, choosing
 * its image by whether the payload is null.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import app.compose.ComposerAliases;

import app.dratania.DispatchCallable;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import listeners.LazyStateProvider;

import androidx.compose.material3.IconButtonKt;


public final class IconButtonLambda implements Function2 {
    /**
     * 0 selects the icon-button branch; every other value falls to default.
     */
    public final int kind;
    /**
     * Cast to LazyStateProvider in branch 0 and to NavController in the default branch, so its
     * runtime type must match kind.
     */
    public final Object payload;

    public IconButtonLambda(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ComposerAliases composer = new ComposerAliases((Composer) obj);
                if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
                    composer.v();
                } else {
                    composer.e(-312503966);
                    LazyStateProvider lazyStateProvider = (LazyStateProvider) payload;
                    boolean zI = composer.I(lazyStateProvider);
                    Object objF = composer.f();
                    // A new DispatchCallable is created and stored only when composer.I(provider)
                    // returns true or composer.f() returns the Composer empty marker; otherwise
                    // the object from f() is reused.
                    if (zI || objF == Composer.Companion.getEmpty()) {
                        objF = new DispatchCallable(3, lazyStateProvider);
                        composer.B(objF);
                    }
                    Function0 function0 = (Function0) objF;
                    composer.F();
                    IconButtonKt.IconButton(function0, null, false, null, null, (Function2) mileage.ui.MileageComposables.backIconLambda, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            default:
                ComposerAliases composer2 = new ComposerAliases((Composer) obj);
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.r()) {
                    composer2.v();
                } else {
                    // Only whether the payload is null matters here: null picks s2.d_2.a(),
                    // anything else picks r2.a_2.a().
                    ComposeValues.icon((androidx.navigation.NavController) payload == null ? s2.d_2.a() : r2.a_2.a(), androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.back, composer2), null, 0L, 12, composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
