package app.click;

/**
 * Base of the screens' presenters: holds the view a screen attaches (set to null when the screen goes
 * away, so late network results are dropped). Written from its subclasses and callers.
 */
public abstract class BasePresenter<V> {
    public V view;

    public final boolean isViewAttached() {
        return view != null;
    }
}
