package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;

import ui.personaldetails.ViewState;

/**
 * Data-binding base for a screen with a toolbar, a progress bar and a Compose content area.
 */
public abstract class ToolbarComposeBinding extends m6.k_2 {

    /**
     * No observable fields are tracked.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    public final ComposeView composeView;

    public final LinearLayout linearLayout;

    public ViewState mViewState;

    public final ProgressBar progressBar1;

    public final Toolbar toolbar;

    public ToolbarComposeBinding(m6.d_2 bindingComponent, View root, ComposeView composeView, LinearLayout linearLayout, Toolbar toolbar, ProgressBar progressBar) {
        // The 0 matches LOCAL_FIELD_COUNT.
        super(bindingComponent, root, 0);
        this.composeView = composeView;
        this.linearLayout = linearLayout;
        this.toolbar = toolbar;
        this.progressBar1 = progressBar;
    }

    /**
     * Subclasses store the state in mViewState.
     */
    public abstract void setViewState(ViewState viewState);
}
