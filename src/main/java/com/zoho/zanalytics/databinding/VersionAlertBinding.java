/*
 * Binds the views of an app-update alert layout to colors and an icon supplied by an
 * AppUpdateAlertUI holder. The constructor maps the inflated view tree into fields, marks the
 * binding dirty and requests a rebind. setAlertUI stores the holder, sets its dirty bit and
 * requests another rebind. executeBindings then takes and clears the dirty bits under the object's
 * lock and pushes text colors, a background color and the icon into the views.
 */
package com.zoho.zanalytics.databinding;

import android.databinding.DataBindingComponent;

public class VersionAlertBinding
        extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * The actions view has no binding expression, so it is found by id and stored at slot 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.zoho.expense.R.id.actions, 8);
    }

    
    public final android.widget.ImageView icon;
    
    public final android.widget.LinearLayout actions;
    
    public final android.widget.TextView laterText;
    
    public final android.widget.TextView messageText;
    
    public final android.widget.TextView sizeText;
    
    public final android.widget.TextView titleText;
    
    public final android.widget.TextView updateText;
    
    public final android.widget.TextView versionText;
    
    private final android.widget.RelativeLayout rootLayout;
    
    private com.zoho.zanalytics.AppUpdateAlertUI alertUI;

    /**
     * Bit 0x1 means alertUI changed and bit 0x2 forces the first full bind. Access is synchronized
     * on this binding.
     */
    private long dirtyFlags = -1;

    private VersionAlertBinding(
            android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 9 slots. Slots 0 to 7 come from the layout's binding tags and slot 8
        // from the id table; the setTag(null) calls below then clear those tags.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.actions = (android.widget.LinearLayout) bindings[8];
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (android.widget.TextView) bindings[6];
        this.messageText.setTag(null);
        this.versionText = (android.widget.TextView) bindings[5];
        this.versionText.setTag(null);
        this.sizeText = (android.widget.TextView) bindings[4];
        this.sizeText.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.updateText = (android.widget.TextView) bindings[3];
        this.updateText.setTag(null);
        this.laterText = (android.widget.TextView) bindings[2];
        this.laterText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        synchronized (this) {
            // Setting 0x2 makes the first executeBindings apply values even if setAlertUI is never
            // called.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public static VersionAlertBinding inflate(android.view.LayoutInflater inflater) {
        DataBindingComponent bindingComponent = android.databinding.DataBindingUtil.getDefaultComponent();
        // The layout is inflated with no parent and is not attached; bind then checks the root
        // tag.
        return bind(inflater.inflate(com.zoho.expense.R.layout.version_alert, null, false), bindingComponent);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 12 is the only variable handled; any other id returns false to signal it is not
            // part of this layout.
            case 12: {
                setAlertUI((com.zoho.zanalytics.AppUpdateAlertUI) variable);
                return true;
            }
        }
        return false;
    }

    public final void setAlertUI(com.zoho.zanalytics.AppUpdateAlertUI alertUI) {
        this.alertUI = alertUI;
        synchronized (this) {
            // The bit is OR-ed in, so a pending first-bind bit is kept and both are cleared
            // together later.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setAlertUI arriving during the bind sets
            // a fresh bit and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    
        android.graphics.drawable.Drawable alertUIIconDrawable = null;
        com.zoho.zanalytics.AppUpdateAlertUI alertUI = this.alertUI;
        int alertUIAlertThemeButtonInt = 0;
        int alertUIAlertThemeActionTextInt = 0;
        int alertUIAlertTextColorInt = 0;
        int alertUIAlertThemeNegativeActionInt = 0;
        int alertUIAlertThemeColorInt = 0;
    
        // Mask 0x3 covers both bits. For example, on the first bind with no holder, the flags are
        // 0x2, 0x2 & 0x3 = 2, and the views get color 0 and a null icon. The getters are static,
        // so the instance only decides whether they are read.
        if ((dirtyFlags & 0x3L) != 0) {
            
            
            if (alertUI != null) {
                // read alertUI.alertThemeButton
                alertUIAlertThemeButtonInt = com.zoho.zanalytics.AppUpdateAlertUI.getAlertThemeButton();
                // read alertUI.alertThemeActionText
                alertUIAlertThemeActionTextInt = com.zoho.zanalytics.AppUpdateAlertUI.getAlertThemeActionText();
                // read alertUI.alertThemeNegativeAction
                alertUIAlertThemeNegativeActionInt = com.zoho.zanalytics.AppUpdateAlertUI.getAlertThemeNegativeAction();
                // read alertUI.alertIcon
                alertUIIconDrawable = com.zoho.zanalytics.AppUpdateAlertUI.getAlertIcon();
                // read alertUI.alertTextColor
                alertUIAlertTextColorInt = com.zoho.zanalytics.AppUpdateAlertUI.getAlertTextColor();
                // read alertUI.alertThemeColor
                alertUIAlertThemeColorInt = com.zoho.zanalytics.AppUpdateAlertUI.getAlertThemeColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
        
            this.titleText.setTextColor(alertUIAlertTextColorInt);
            // The theme color int is wrapped as a drawable because setBackground takes a Drawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, android.databinding.adapters.Converters.convertColorToDrawable(alertUIAlertThemeColorInt));
            this.messageText.setTextColor(alertUIAlertTextColorInt);
            this.versionText.setTextColor(alertUIAlertThemeActionTextInt);
            // sizeText and laterText both use the negative-action color.
            this.sizeText.setTextColor(alertUIAlertThemeNegativeActionInt);
            this.icon.setImageDrawable(alertUIIconDrawable);
            this.updateText.setTextColor(alertUIAlertThemeButtonInt);
            this.laterText.setTextColor(alertUIAlertThemeNegativeActionInt);
        }
    }

    public static VersionAlertBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag is "layout/version_alert_0" is accepted; any other view, including
        // one with a null tag, throws.
        if (!"layout/version_alert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VersionAlertBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): alertUI
        flag 1 (0x2L): null
    flag mapping end*/
}
