/*
 * Holds the four views of the zanalytics_user_consent layout and the UserConsentModel bound to
 * them, and gives static factories that inflate or bind that layout to produce an instance.
 * Subclasses implement setDialogVar to store the model and schedule a rebind. The shorter inflate
 * and bind overloads delegate to the deprecated ones, passing g.b as the component.
 */
package com.zoho.zanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.R;
import com.zoho.zanalytics.UserConsentModel;

import r0.m.g;

public abstract class ZanalyticsUserConsentBinding extends ViewDataBinding {

    public final ImageView logoImage;

    public final ImageView privacyImage;

    public final TextView userConsentDescription;

    public final TextView userConsentTitle;

    public UserConsentModel getDialogVar() {
        return mDialogVar;
    }

    /**
     * Implementations store the model in mDialogVar so that getDialogVar returns it.
     */
    public abstract void setDialogVar(UserConsentModel dialogVar);

    public UserConsentModel mDialogVar;

    public ZanalyticsUserConsentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoImage
        , ImageView privacyImage
        , TextView userConsentDescription
        , TextView userConsentTitle
    ) {
        // _localFieldCount is the number of observable slots the subclass registers models in.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.privacyImage = privacyImage;
        this.userConsentDescription = userConsentDescription;
        this.userConsentTitle = userConsentTitle;
    }

    /**
     * Inflates zanalytics_user_consent into root, attaching it only when attachToRoot is true.
     */
    public static ZanalyticsUserConsentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, g.b);
    }

    public static ZanalyticsUserConsentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, g.b);
    }

    @Deprecated
    public static ZanalyticsUserConsentBinding inflate(LayoutInflater inflater, Object component) {
        // The layout is inflated with no parent and not attached, so the caller adds the root
        // view.
        return (ZanalyticsUserConsentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.zanalytics_user_consent, null, false, component);
    }

    @Deprecated
    public static ZanalyticsUserConsentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ZanalyticsUserConsentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.zanalytics_user_consent, root, attachToRoot, component);
    }

    public static ZanalyticsUserConsentBinding bind(View view) {
        return bind(view, g.b);
    }

    @Deprecated
    public static ZanalyticsUserConsentBinding bind(View view, Object component) {
        // Binds a view already inflated from zanalytics_user_consent; the cast holds because the
        // binding comes from that layout.
        return (ZanalyticsUserConsentBinding) ViewDataBinding.bind(component, view, R.layout.zanalytics_user_consent);
    }
}
