/*
 * Data binding for the sentiment screen: it finds the layout's views once, keeps a SentimentModel,
 * and attaches the three companion click listeners to the send, close and feedback buttons.
 * Changes are tracked in dirtyBits under the binding's own lock. setModel and model notifications
 * set bits and request a rebind, and executeBindings later reads and clears those bits in one step
 * before applying listeners. The listener objects are created once and only rebound to the current
 * model. A null model removes click handling from all three buttons.
 */
package com.zoho.zanalytics;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SentimentLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 8 of the bindings array; slots 0 to 3 are the root and the three
     * buttons, which mapBindings finds by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView sendButton;
    public final ImageView closeButton;
    public final ImageView feedbackButton;
    public final RelativeLayout toolbarLayout;
    public final TextView toolbarTitle;
    public final ProgressBar progressBar;
    public final FrameLayout sentimentFrame;
    public final Toolbar sentimentToolbar;
    private final LinearLayout rootLayout;
    private SentimentModel model;
    // bit 0: model changed, bit 1: full rebind requested
    private long dirtyBits = -1;
    /**
     * Created lazily in executeBindings and then reused across rebinds.
     */
    private SentimentLayoutBinding$OnClickListenerImpl onClickListenerImpl;
    private SentimentLayoutBinding$OnClickListenerImpl1 onClickListenerImpl1;
    private SentimentLayoutBinding$OnClickListenerImpl2 onClickListenerImpl2;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zoho.expense.R.id.sentiment_toolbar, 4);
        sViewsWithIds.put(com.zoho.expense.R.id.main_toolbar_layout, 5);
        sViewsWithIds.put(com.zoho.expense.R.id.main_toolbar_title, 6);
        sViewsWithIds.put(com.zoho.expense.R.id.progressBar, 7);
        sViewsWithIds.put(com.zoho.expense.R.id.sentiment_frame, 8);
    }

    private SentimentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class to track one observable local field, the model at local id 0.
        super(bindingComponent, root, 1);
        // Nine slots: the five ids in sViewsWithIds plus the root and the three tagged buttons.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.sendButton = (ImageView) bindings[1];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.sendButton.setTag(null);
        this.closeButton = (ImageView) bindings[2];
        this.closeButton.setTag(null);
        this.feedbackButton = (ImageView) bindings[3];
        this.feedbackButton.setTag(null);
        this.toolbarLayout = (RelativeLayout) bindings[5];
        this.toolbarTitle = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.sentimentFrame = (FrameLayout) bindings[8];
        this.sentimentToolbar = (Toolbar) bindings[4];
        setRootTag(root);
        synchronized (this) {
            // Setting only bit 1 forces the first executeBindings to set the listeners even before
            // a model exists, in which case they are null.
            this.dirtyBits = 2;
        }
        requestRebind();
    }

    public static SentimentLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag that data binding writes for this layout; any other view is
        // rejected.
        if (!"layout/sentiment_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SentimentLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyBits != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {

            // Variable id 5 is the model; other ids return false, so the caller knows this binding
            // has no such variable.
            case 5:
                setModel((SentimentModel) variable);
                return true;

            default:
                return false;

        }
    }

    public void setModel(SentimentModel model) {
        // Registering at local id 0 makes model property notifications arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyBits |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a bit set while the rest of this method
            // runs schedules another pass instead of being lost.
            dirtyFlags = this.dirtyBits;
            this.dirtyBits = 0;
        }
        final SentimentModel model = this.model;
        SentimentLayoutBinding$OnClickListenerImpl sendListener = null;
        SentimentLayoutBinding$OnClickListenerImpl1 feedbackListener = null;
        SentimentLayoutBinding$OnClickListenerImpl2 closeListener = null;

        // Mask 0x3 means either a model change or a full rebind updates the listeners. Example:
        // right after the constructor, dirtyFlags is 2, so 2 & 3 = 2 and the buttons get their
        // listeners, which are null if no model has been set.
        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                {
                    if (this.onClickListenerImpl == null) {
                        this.onClickListenerImpl = new SentimentLayoutBinding$OnClickListenerImpl();
                    }
                    sendListener = this.onClickListenerImpl.withModel(model);
                }
                {
                    if (this.onClickListenerImpl1 == null) {
                        this.onClickListenerImpl1 = new SentimentLayoutBinding$OnClickListenerImpl1();
                    }
                    feedbackListener = this.onClickListenerImpl1.withModel(model);
                }
                {
                    if (this.onClickListenerImpl2 == null) {
                        this.onClickListenerImpl2 = new SentimentLayoutBinding$OnClickListenerImpl2();
                    }
                    closeListener = this.onClickListenerImpl2.withModel(model);
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {

                this.sendButton.setOnClickListener(sendListener);
                this.closeButton.setOnClickListener(closeListener);
                this.feedbackButton.setOnClickListener(feedbackListener);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged(fieldId);
        }
        return false;
    }

    private boolean onModelChanged(int fieldId) {
        // Only fieldId 0 marks the model dirty; other property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyBits |= 1;
            }
            return true;
        }
        return false;
    }
}
