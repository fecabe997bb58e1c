/*
 * Connects a sentiment layout to a SentimentModel. The constructor casts the slots of a bindings
 * array into the emoji image views and the other views, then marks everything dirty.
 * setSentimentModel, or a whole-model change notification, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and attaches a cached
 * click listener to each emoji, re-pointed at the current model.
 */
package com.zoho.zanalytics.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.R;

public class SentimentLayoutBindingImpl extends SentimentLayoutBinding  {

    /**
     * Gives each id-matched view a fixed slot from 4 to 8 in the 9-slot bindings array the
     * constructor reads; the root and the three emoji use slots 0 to 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sentiment_toolbar, 4);
        sViewsWithIds.put(R.id.main_toolbar_layout, 5);
        sViewsWithIds.put(R.id.main_toolbar_title, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.sentiment_frame, 8);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    // listener impls
    public com.zoho.zanalytics.databinding.SentimentLayoutBindingImpl.OnClickListenerImpl mSentimentModelOpenGalleryAndroidViewViewOnClickListener;
    /**
     * Listener caches stay null until the first rebind with a non-null model, then are reused on
     * every later rebind with only their model value replaced.
     */
    public com.zoho.zanalytics.databinding.SentimentLayoutBindingImpl.OnClickListenerImpl1 mSentimentModelSendFeedbackAndroidViewViewOnClickListener;
    public com.zoho.zanalytics.databinding.SentimentLayoutBindingImpl.OnClickListenerImpl2 mSentimentModelShowLoaderAndroidViewViewOnClickListener;
    /**
     * Passes the array that ViewDataBinding.a returns for 9 slots and sViewsWithIds to the private
     * constructor.
     */
    public SentimentLayoutBindingImpl(b0.l.f bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 9, sViewsWithIds));
    }
    private SentimentLayoutBindingImpl(b0.l.f bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the slot 0 that setSentimentModel registers
        // the model under. Slots 1 to 3 are cast to the emoji image views, and a different view
        // type in the layout makes a cast throw.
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
        this.angryEmoji.setTag(null);
        this.neutralEmoji.setTag(null);
        this.happyEmoji.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first executeBindings therefore runs even before a model is set, and with no model
        // it gives the emoji null listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 rather than OR-ing them in; 0x2 falls inside the 0x3 mask
     * that executeBindings checks, so a full rebind follows.
     */
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 10, the same id setSentimentModel announces, is accepted; any other id
        // returns false and the value is ignored.
        if (10 == variableId) {
            setSentimentModel((com.zoho.zanalytics.SentimentModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSentimentModel(com.zoho.zanalytics.SentimentModel SentimentModel) {
        // Registering under local field 0 routes the model's change notifications to
        // onFieldChange. Storing the field and setting bit 0x1 before requesting the rebind lets
        // executeBindings read the new model.
        updateRegistration(0, SentimentModel);
        this.mSentimentModel = SentimentModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                com.zoho.zanalytics.SentimentModel sentimentModel = (com.zoho.zanalytics.SentimentModel) object;
                return onChangeSentimentModel(fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) sets bit 0x1 and returns true. A
     * single-property id returns false and leaves the flags unchanged, so it does not rebind these
     * listeners.
     */
    public final boolean onChangeSentimentModel(int fieldId) {
        // field id 0: every property changed
        if (fieldId == 0) {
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
        // Reading and zeroing the bits in one locked step means a change made while bindings run
        // sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zoho.zanalytics.databinding.SentimentLayoutBindingImpl.OnClickListenerImpl sentimentModelOpenGalleryAndroidViewViewOnClickListener = null;
        com.zoho.zanalytics.SentimentModel sentimentModel = mSentimentModel;
        com.zoho.zanalytics.databinding.SentimentLayoutBindingImpl.OnClickListenerImpl2 sentimentModelShowLoaderAndroidViewViewOnClickListener = null;
        com.zoho.zanalytics.databinding.SentimentLayoutBindingImpl.OnClickListenerImpl1 sentimentModelSendFeedbackAndroidViewViewOnClickListener1 = null;

        // Example: after construction and setSentimentModel the flags are 0x2 | 0x1 = 0x3, so
        // listeners are built; with a null model they stay null and the emoji lose their
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                if (sentimentModel != null) {
                    // read sentimentModel::openGallery
                    sentimentModelOpenGalleryAndroidViewViewOnClickListener = (((mSentimentModelOpenGalleryAndroidViewViewOnClickListener == null) ? (mSentimentModelOpenGalleryAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSentimentModelOpenGalleryAndroidViewViewOnClickListener).setValue(sentimentModel));
                    // read sentimentModel::sendFeedback
                    sentimentModelSendFeedbackAndroidViewViewOnClickListener1 = (((mSentimentModelSendFeedbackAndroidViewViewOnClickListener == null) ? (mSentimentModelSendFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSentimentModelSendFeedbackAndroidViewViewOnClickListener).setValue(sentimentModel));
                    // read sentimentModel::showLoader
                    sentimentModelShowLoaderAndroidViewViewOnClickListener = (((mSentimentModelShowLoaderAndroidViewViewOnClickListener == null) ? (mSentimentModelShowLoaderAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mSentimentModelShowLoaderAndroidViewViewOnClickListener).setValue(sentimentModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The pairing is angryEmoji with showLoader, neutralEmoji with openGallery and happyEmoji with
            // sendFeedback; reordering these calls changes what each button does.
            this.angryEmoji.setOnClickListener(sentimentModelShowLoaderAndroidViewViewOnClickListener);
            this.neutralEmoji.setOnClickListener(sentimentModelOpenGalleryAndroidViewViewOnClickListener);
            this.happyEmoji.setOnClickListener(sentimentModelSendFeedbackAndroidViewViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SentimentModel value;
        /**
         * A null model returns null, so setOnClickListener receives null and no listener is
         * installed whose onClick would dereference a null value.
         */
        public OnClickListenerImpl setValue(com.zoho.zanalytics.SentimentModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openGallery(); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SentimentModel value;
        public OnClickListenerImpl1 setValue(com.zoho.zanalytics.SentimentModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendFeedback(); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SentimentModel value;
        public OnClickListenerImpl2 setValue(com.zoho.zanalytics.SentimentModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showLoader(); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sentimentModel
        flag 1 (0x2L): null
    flag mapping end*/
}
