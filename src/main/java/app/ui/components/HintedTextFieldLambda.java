package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of HintedTextField: composes it again with the arguments it captured.
 */
public final class HintedTextFieldLambda implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final String value;
    public final String hint;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean flag;
    public final int maxLines;
    public final FocusRequester focusRequester;
    public final int changed;

    public HintedTextFieldLambda(String label, String value, String hint, Function1 onValueChange, Modifier modifier, boolean flag, int maxLines, FocusRequester focusRequester, int changed) {
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.flag = flag;
        this.maxLines = maxLines;
        this.focusRequester = focusRequester;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        SearchComposablesKt.HintedTextField(label, value, hint, onValueChange, modifier, flag, maxLines, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
