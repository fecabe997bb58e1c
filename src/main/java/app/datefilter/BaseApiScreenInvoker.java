/*
 * A restart callback that holds every argument of one BaseApiScreen call. BaseApiScreen registers
 * it through updateScope so Compose can rerun the screen alone with the same inputs.
 */
package app.datefilter;

import app.error.ErrorState2;

import coupler.AppCoupler;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BaseApiScreenInvoker implements Function2 {
    public final boolean allowRetry;
    public final ComposableLambda content;
    public final int flags;
    public final Function0 onFailure;
    public final Function0 onSuccess;
    public final String title;
    public final boolean showProgress;
    public final ErrorState2 apiResult;
    public final String errorMessage;
    public final AppCoupler appCoupler;
    /**
     * Defaults mask of the call: bit value 2 makes BaseApiScreen reset the title text to null
     * again on each restart.
     */
    public final int defaults;

    public BaseApiScreenInvoker(boolean z, String str, boolean z2, ErrorState2 errorState, String str2, Function0 function0, Function0 function02, AppCoupler appCoupler, ComposableLambda composableLambda, int i, int i2) {
        this.allowRetry = z;
        this.title = str;
        this.showProgress = z2;
        this.apiResult = errorState;
        this.errorMessage = str2;
        this.onSuccess = function0;
        this.onFailure = function02;
        this.appCoupler = appCoupler;
        this.content = composableLambda;
        this.flags = i;
        this.defaults = i2;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public final Object invoke(Composer composer, int i) {
        // flags | 1 forces the restarted call to run, while defaults is passed unchanged so the
        // same parameters fall back to their defaults again.
        BasicApiScreenKt.BaseApiScreen(this.allowRetry, this.title, this.showProgress, this.apiResult, this.errorMessage, this.onSuccess, this.onFailure, this.appCoupler, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
