package app.account;

/**
 * The crop screen's filter strip reports the filter picked to its target, the crop screen (FilterItemClickListener
 * applies it there).
 */
public final class AddAccountCallback {
    public final Object target;

    public AddAccountCallback(Object target) {
        this.target = target;
    }
}
