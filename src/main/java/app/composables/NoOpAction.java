/*
 * An action that returns Unit and has no other effect, whatever value kind holds.
 */
package app.composables;

public final class NoOpAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
