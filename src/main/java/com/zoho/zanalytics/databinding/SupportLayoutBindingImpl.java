/*
 * Binds a SupportModel to the support layout's three image buttons by attaching click listeners
 * that forward to its onNext, send and onAttach. setDefaultImpl and onFieldChange set bits in
 * mDirtyFlags and request a rebind, and executeBindings takes and clears those bits under the lock
 * and then re-points the cached listeners at the current model. The other five views are only
 * looked up by id and given to the base class, and nothing is bound to them.
 */
package com.zoho.zanalytics.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.BR;
import com.zoho.zanalytics.R;

import r0.m.f_2;

public class SupportLayoutBindingImpl extends SupportLayoutBinding  {

    public static final ViewDataBinding.j_2 sIncludes = null;
    /**
     * Maps ids to array slots 4 to 8 for views that are found by id only, not by a binding tag.
     * The constructor casts exactly these slots to the toolbar, title, progress bar and frame.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sentiment_toolbar, 4);
        sViewsWithIds.put(R.id.main_toolbar_layout, 5);
        sViewsWithIds.put(R.id.main_toolbar_title, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.sentiment_frame, 8);
    }
    // views
    public final LinearLayout mboundView0;
    // listeners
    public OnClickListenerImpl mDefaultImplOnNextAndroidViewViewOnClickListener;
    /**
     * Each listener is created on the first rebind with a non-null model and is reused after that.
     */
    public OnClickListenerImpl1 mDefaultImplSendAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mDefaultImplOnAttachAndroidViewViewOnClickListener;
    // bit 0: defaultImpl, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public SupportLayoutBindingImpl(f_2 bindingComponent, View root) {
        // 9 is the bindings array size: slots 0 to 3 are tagged views and slots 4 to 8 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SupportLayoutBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Only the tagged views have their tags cleared; the views found by id had no binding tag.
        this.ivAttach.setTag(null);
        this.ivNavigateNext.setTag(null);
        this.ivSend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the full-rebind bit so the first pass attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and replaces any flags already set, so the next pass
                // applies everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the defaultImpl id is handled; any other id returns false.
        if (BR.defaultImpl == variableId) {
            setDefaultImpl((com.zoho.zanalytics.SupportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultImpl(com.zoho.zanalytics.SupportModel DefaultImpl) {
        // Observes the model in slot 0 and drops the observation of any previous model.
        updateRegistration(0, DefaultImpl);
        this.mDefaultImpl = DefaultImpl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.defaultImpl);
        // Any new model, even null, sets bit 0, so the listeners are re-pointed on the next pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultImpl((com.zoho.zanalytics.SupportModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0. Any specific property change returns false
     * and is ignored, because no bound view reads a model property.
     */
    private boolean onChangeDefaultImpl(com.zoho.zanalytics.SupportModel DefaultImpl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock lets a change made during this pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        com.zoho.zanalytics.SupportModel defaultImpl = mDefaultImpl;
        OnClickListenerImpl defaultImplOnNextAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 defaultImplSendAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 defaultImplOnAttachAndroidViewViewOnClickListener = null;

        // 0x3 is bit 0 or the full-rebind bit. Both masks in this method are the same, so the
        // reads and the view updates always run together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the three locals null, so the image buttons lose their
                // listeners below.
                if (defaultImpl != null) {
                    // read defaultImpl::onNext
                    defaultImplOnNextAndroidViewViewOnClickListener = (((mDefaultImplOnNextAndroidViewViewOnClickListener == null) ? (mDefaultImplOnNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDefaultImplOnNextAndroidViewViewOnClickListener).setValue(defaultImpl));
                    // read defaultImpl::send
                    defaultImplSendAndroidViewViewOnClickListener = (((mDefaultImplSendAndroidViewViewOnClickListener == null) ? (mDefaultImplSendAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDefaultImplSendAndroidViewViewOnClickListener).setValue(defaultImpl));
                    // read defaultImpl::onAttach
                    defaultImplOnAttachAndroidViewViewOnClickListener = (((mDefaultImplOnAttachAndroidViewViewOnClickListener == null) ? (mDefaultImplOnAttachAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDefaultImplOnAttachAndroidViewViewOnClickListener).setValue(defaultImpl));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivAttach.setOnClickListener(defaultImplOnAttachAndroidViewViewOnClickListener);
            this.ivNavigateNext.setOnClickListener(defaultImplOnNextAndroidViewViewOnClickListener);
            this.ivSend.setOnClickListener(defaultImplSendAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SupportModel value;
        @Override
        public void onClick(android.view.View view) {
            // value is non-null, because setValue returns null for a null model and that result is
            // what gets attached.
            this.value.onNext(view); 
        }

        public OnClickListenerImpl setValue(com.zoho.zanalytics.SupportModel value) {
            this.value = value;
            // Returning this only for a non-null model makes a null model clear the view's
            // listener.
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SupportModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.send(view); 
        }

        public OnClickListenerImpl1 setValue(com.zoho.zanalytics.SupportModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SupportModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onAttach(view); 
        }

        public OnClickListenerImpl2 setValue(com.zoho.zanalytics.SupportModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
