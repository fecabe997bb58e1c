/*
 * Holds the views of a screen built around a RelativeLayout root: header, title, subtitle and body
 * texts, two buttons, a ComposeView, a ViewPager, icons, dividers and two nested bindings. There
 * is no bind or inflate step; the caller passes every view and the constructor copies the
 * references into final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager.widget.ViewPager;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class HomeBinding {
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final ImageView viewTop;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RobotoRegularTextView titleText;

    @NonNull
    public final RobotoRegularTextView bodyText;
    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final RobotoLightTextView subtitleText;

    @NonNull
    public final LoadingSpinnerBinding loadingLayout;

    /**
     * toolbarLayout is an InputFieldBinding and loadingLayout a LoadingSpinnerBinding; both arrive
     * already bound.
     */
    @NonNull
    public final InputFieldBinding toolbarLayout;


    /**
     * Several parameters share a type, such as the three ImageViews, the two AppCompatButtons and
     * the two plain Views, and the order differs from the field order, so a swapped argument
     * compiles; pass them by matching names.
     */
    public HomeBinding(@NonNull RelativeLayout root,
            @NonNull ImageView viewTop,
            @NonNull InputFieldBinding toolbarLayout,
            @NonNull AppCompatButton primaryButton,
            @NonNull ComposeView composeView,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull RobotoRegularTextView titleText,
            @NonNull RobotoLightTextView subtitleText,
            @NonNull View divider,
            @NonNull AppCompatTextView headerText,
            @NonNull LoadingSpinnerBinding loadingLayout,
            @NonNull ViewPager pager,
            @NonNull RobotoRegularTextView bodyText,
            @NonNull AppCompatButton secondaryButton,
            @NonNull View footerDivider
    ) {
        this.viewTop = viewTop;
        this.toolbarLayout = toolbarLayout;
        this.primaryButton = primaryButton;
        this.composeView = composeView;
        this.leftIcon = leftIcon;
        this.rightIcon=rightIcon;
        this.titleText=titleText;
        this.subtitleText=subtitleText;
        this.divider=divider;
        this.headerText=headerText;
        this.loadingLayout=loadingLayout;
        this.pager=pager;
        this.bodyText=bodyText;
        this.secondaryButton=secondaryButton;
        this.footerDivider=footerDivider;
    }
}
