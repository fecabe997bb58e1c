package app.click;

/**
 * Base of the screens' presenters: holds the view the screen attaches (null once detached), so
 * results reach the view only while it is attached.
 */
public class BasePresenter<V> {
    public V view;

    public boolean isViewAttached() {
        return view != null;
    }

    public boolean isAttached() {
        return isViewAttached();
    }
}
