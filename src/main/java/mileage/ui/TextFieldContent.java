/*
 * Replays a RalnoNiaComposables.AddressEditSheet call from a Composer. The title, subtitle, value,
 * hint, helper text, reset and submit actions, enabled flag and tag are captured at construction
 * and passed back unchanged. The captured flags have their lowest bit set before
 * RecomposeFlags.updateChangedFlags processes them.
 */
package mileage.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.mileage.ui.MultiResetAction;
import androidx.compose.runtime.Composer;
import com.google.android.material.internal.RecomposeFlags;

public final class TextFieldContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String value;
    public final String hint;
    public final String helperText;
    public final MultiResetAction resetAction;
    public final SheetSubmitAction submitAction;
    public final boolean enabled;
    public final String tag;
    /**
     * These are the flags of the original call. They are kept as given, so each replay starts from
     * the same value.
     */
    public final int changedFlags;

    public TextFieldContent(String str, String str2, String str3, String str4, String str5, MultiResetAction multiResetAction, SheetSubmitAction sheetSubmitAction, boolean z, String str6, int i) {
        this.title = str;
        this.subtitle = str2;
        this.value = str3;
        this.hint = str4;
        this.helperText = str5;
        this.resetAction = multiResetAction;
        this.submitAction = sheetSubmitAction;
        this.enabled = z;
        this.tag = str6;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        String title = this.title;
        // Only title, value and hint are null-checked. The subtitle, helper text, tag and both
        // actions are passed through as stored, whether null or not.
        Intrinsics.checkNotNullParameter(title, "$title");
        String value = this.value;
        Intrinsics.checkNotNullParameter(value, "$value");
        String hint = this.hint;
        Intrinsics.checkNotNullParameter(hint, "$hint");
        int c = RecomposeFlags.updateChangedFlags(changedFlags | 1);
        // The argument order must match AddressEditSheet's parameters exactly. Swapping two String
        // arguments would still compile but put text in the wrong place.
        RalnoNiaComposables.AddressEditSheet(title, subtitle, value, hint, helperText, resetAction, this.submitAction, enabled, tag, composer, c);
        return Unit.INSTANCE;
    }
}
