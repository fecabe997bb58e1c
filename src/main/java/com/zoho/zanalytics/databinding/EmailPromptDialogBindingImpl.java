/*
 * Binds the email prompt dialog's views to a SentimentModel through a small dirty-flag mask.
 * Setting the model or a change to model field 0 sets bit 0x1, and invalidateAll sets 0x2. n()
 * takes and clears the flags under the lock. If either bit was set, it points the negative button
 * at onSendAnonymous and the positive button at dismissDialog. Listener objects are created once
 * and re-pointed at the current model on later passes.
 */
package com.zoho.zanalytics.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.R;
import com.zoho.zanalytics.SentimentModel;

public class EmailPromptDialogBindingImpl extends EmailPromptDialogBinding  {

    /**
     * Maps the email_prompt_text view id to slot 3, the slot the private constructor reads for
     * emailPromptText.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.email_prompt_text, 3);
    }
    /**
     * Cached listener instances, built on the first pass of n() with a model and reused afterwards
     * through setValue.
     */
    public OnClickListenerImpl mSentimentModelOnSendAnonymousAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mSentimentModelDismissDialogAndroidViewViewOnClickListener;

    public EmailPromptDialogBindingImpl(b0.l.f bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 4, viewIdMap));
    }
    /**
     * Slot order: 0 is the container, 1 the positive button, 2 the negative button and 3 the
     * prompt text; the 4 in the public constructor matches slots 0 to 3.
     */
    private EmailPromptDialogBindingImpl(b0.l.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (Button) bindings[2]
            , (Button) bindings[1]
            );
        this.container.setTag(null);
        this.sentimentNegativeButton.setTag(null);
        this.sentimentPositiveButton.setTag(null);
        a(root);
        // Ends with invalidateAll, so the first pass of n() sees bit 0x2 and sets both listeners,
        // to null if no model is set yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: pending bits are replaced by 0x2, which falls inside
                // the 0x3 mask tested in n().
                mDirtyFlags = 0x2L;
        }
        r();
    }

    @Override
    public boolean q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setSentimentModel((com.zoho.zanalytics.SentimentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSentimentModel(com.zoho.zanalytics.SentimentModel SentimentModel) {
        a(0, SentimentModel);
        this.mSentimentModel = SentimentModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(17);
        super.r();
    }

    @Override
    public boolean a(int sourceId, Object object, int fieldId) {
        switch (sourceId) {
            case 0 :
                com.zoho.zanalytics.SentimentModel sentimentModel = (com.zoho.zanalytics.SentimentModel) object;
                return onChangeSentimentModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeSentimentModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void n() {
        // Flags are copied and cleared in one synchronized block, so a change that arrives during
        // this pass stays set for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl sentimentModelOnSendAnonymousAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 sentimentModelDismissDialogAndroidViewViewOnClickListener = null;
        com.zoho.zanalytics.SentimentModel sentimentModel = mSentimentModel;
        // With a null model both listeners stay null, and setOnClickListener(null) leaves the
        // buttons with no click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            if (sentimentModel != null) {
                sentimentModelOnSendAnonymousAndroidViewViewOnClickListener = (mSentimentModelOnSendAnonymousAndroidViewViewOnClickListener == null ? (mSentimentModelOnSendAnonymousAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSentimentModelOnSendAnonymousAndroidViewViewOnClickListener).setValue(sentimentModel);
                sentimentModelDismissDialogAndroidViewViewOnClickListener = (mSentimentModelDismissDialogAndroidViewViewOnClickListener == null ? (mSentimentModelDismissDialogAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSentimentModelDismissDialogAndroidViewViewOnClickListener).setValue(sentimentModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.sentimentNegativeButton.setOnClickListener(sentimentModelOnSendAnonymousAndroidViewViewOnClickListener);
            this.sentimentPositiveButton.setOnClickListener(sentimentModelDismissDialogAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SentimentModel value;
        public OnClickListenerImpl setValue(com.zoho.zanalytics.SentimentModel value) {
            this.value = value;
            // Returns null for a null model, so a button gets no listener rather than one that
            // would call methods on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSendAnonymous();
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
            value.dismissDialog();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
