package uistate;

import kotlin.Pair;

public final class RangeState extends ExpenseMEditpage {

    /**
     * This field is always null in instances built by the int constructor.
     */
    public final Pair<Integer, Integer> intRange;

    public final Pair<Float, Float> floatRange;

    /**
     * The flags argument is ignored. Both ends of the float pair are set to 8.0.
     */
    public RangeState(int flags) {
        Float value = 8.0F;
        this.floatRange = new Pair<>(value, value);
        this.intRange = null;
    }

    // Always fails; only the other constructor creates usable instances.
    public RangeState() {
        throw null;
    }
}
