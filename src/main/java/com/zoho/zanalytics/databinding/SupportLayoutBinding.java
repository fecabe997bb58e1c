/*
 * Holds the views of the support_layout layout and the SupportModel variable bound to them, and
 * gives static factories that inflate or bind that layout to produce an instance. Subclasses
 * supply setDefaultImpl, which stores the model and schedules the rebind. The shorter inflate and
 * bind overloads all delegate to the deprecated ones, passing g.b as the component.
 */
package com.zoho.zanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.R;
import com.zoho.zanalytics.SupportModel;

import r0.m.g;

public abstract class SupportLayoutBinding extends ViewDataBinding {

    public final ImageView ivAttach;

    public final ImageView ivNavigateNext;

    public final ImageView ivSend;

    public final RelativeLayout mainToolbarLayout;

    public final TextView mainToolbarTitle;

    public final ProgressBar progressBar;

    public final FrameLayout sentimentFrame;

    public final Toolbar sentimentToolbar;

    public SupportModel getDefaultImpl() {
        return mDefaultImpl;
    }

    /**
     * Implementations store the model in mDefaultImpl and schedule a rebind of the click
     * listeners.
     */
    public abstract void setDefaultImpl(SupportModel defaultImpl);

    public SupportModel mDefaultImpl;

    public SupportLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAttach
        , ImageView ivNavigateNext
        , ImageView ivSend
        , RelativeLayout mainToolbarLayout
        , TextView mainToolbarTitle
        , ProgressBar progressBar
        , FrameLayout sentimentFrame
        , Toolbar sentimentToolbar
    ) {
        // _localFieldCount is the number of observable slots the subclass registers models in.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAttach = ivAttach;
        this.ivNavigateNext = ivNavigateNext;
        this.ivSend = ivSend;
        this.mainToolbarLayout = mainToolbarLayout;
        this.mainToolbarTitle = mainToolbarTitle;
        this.progressBar = progressBar;
        this.sentimentFrame = sentimentFrame;
        this.sentimentToolbar = sentimentToolbar;
    }

    /**
     * Inflates support_layout into root, attaching it only when attachToRoot is true.
     */
    public static SupportLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, g.b);
    }

    /**
     * Inflates with no parent and no attaching, so the caller adds the root view itself.
     */
    public static SupportLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, g.b);
    }

    @Deprecated
    public static SupportLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // The cast holds because inflateInternal returns the binding created for
        // R.layout.support_layout.
        return (SupportLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.support_layout, null, false, component);
    }

    @Deprecated
    public static SupportLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SupportLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.support_layout, root, attachToRoot, component);
    }

    public static SupportLayoutBinding bind(View view) {
        return bind(view, g.b);
    }

    @Deprecated
    public static SupportLayoutBinding bind(View view, Object component) {
        // Binds a view already inflated from support_layout instead of inflating a new one.
        return (SupportLayoutBinding) ViewDataBinding.bind(component, view, R.layout.support_layout);
    }
}
