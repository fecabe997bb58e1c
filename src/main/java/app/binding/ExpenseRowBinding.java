/*
 * Holds the views of one expense row: a root layout, six light text views, a container layout and
 * a nested ToolbarBinding. No inflate or bind method exists here, so the caller passes them all
 * in.
 */
package app.binding;

import android.widget.LinearLayout;

import views.textViewUtils.RobotoLightTextView;

import app.binding.ToolbarBinding;

public final class ExpenseRowBinding {
    public final LinearLayout rootView;
    public final RobotoLightTextView amountText;
    public final LinearLayout containerLayout;
    public final ToolbarBinding contentLayout;
    public final RobotoLightTextView labelText;
    public final RobotoLightTextView noteText;
    public final RobotoLightTextView subtitleText;
    public final RobotoLightTextView titleText;
    public final RobotoLightTextView valueText;

    /**
     * Parameter order differs from field order: labelText is second and contentLayout is last. Six
     * arguments share RobotoLightTextView, so a swapped pair compiles unnoticed.
     */
    public ExpenseRowBinding(LinearLayout rootView, RobotoLightTextView amountText, RobotoLightTextView labelText, LinearLayout containerLayout, RobotoLightTextView noteText, RobotoLightTextView subtitleText, RobotoLightTextView titleText, RobotoLightTextView valueText, ToolbarBinding contentLayout) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.labelText = labelText;
        this.containerLayout = containerLayout;
        this.noteText = noteText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.contentLayout = contentLayout;
    }
}
