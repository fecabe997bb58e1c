/*
 * Setter callback for one MutableState. It works in two modes chosen by kind, writing the incoming
 * value into textValue$delegate either as a String or as a Boolean.
 */
package mileage.ui;

public final class TextFieldUpdater implements kotlin.jvm.functions.Function1 {
    // 0 stores the new text, any other value stores a Boolean flag
    public final int kind;
    public final androidx.compose.runtime.MutableState textValue$delegate;

    public TextFieldUpdater(androidx.compose.runtime.MutableState $textValue$delegate, int kind) {
        this.kind = kind;
        this.textValue$delegate = $textValue$delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to String and throws on a null argument before writing.
        // Example: kind 0 given "abc" stores "abc".
        switch (kind) {
            case 0:
                {
                    String newValue = (String) obj;
                    androidx.compose.runtime.MutableState mutableState = this.textValue$delegate;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$textValue$delegate");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newValue, "it");
                    mutableState.setValue(newValue);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Any other kind casts the argument to Boolean. A null argument fails at
                    // booleanValue, and a String argument fails the cast with ClassCastException.
                    Boolean flag = (Boolean) obj;
                    flag.booleanValue();
                    this.textValue$delegate.setValue(flag);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
