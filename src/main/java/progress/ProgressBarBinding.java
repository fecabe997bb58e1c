package progress;

import android.view.View;

/**
 * Binding of an included progress row: the row itself, which the screens show while they load.
 */
public final class ProgressBarBinding {
    public final View root;

    public ProgressBarBinding(View root) {
        this.root = root;
    }

    public static ProgressBarBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ProgressBarBinding(rootView);
    }

    public View getRoot() {
        return root;
    }
}
