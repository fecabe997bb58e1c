package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The autoscan consent dialog's views: the message and its actions, the loading row shown once consent is sent, and
 * the expandable details (arrow, details panel and the info row under it) in a scroll view.
 */
public final class VeryfiDialogBinding implements ViewBinding {
    public final View container;
    public final ScrollView scrollView;
    public final View messageLayout;
    public final View actionsLayout;
    public final View loadingLayout;
    public final View detailsLayout;
    public final View infoLayout;
    public final AppCompatImageView arrowIcon;

    public VeryfiDialogBinding(View container, ScrollView scrollView, View messageLayout, View actionsLayout, View loadingLayout,
            View detailsLayout, View infoLayout, AppCompatImageView arrowIcon) {
        this.container = container;
        this.scrollView = scrollView;
        this.messageLayout = messageLayout;
        this.actionsLayout = actionsLayout;
        this.loadingLayout = loadingLayout;
        this.detailsLayout = detailsLayout;
        this.infoLayout = infoLayout;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public View getRoot() {
        return container;
    }
}
