/*
 * Binds the sentiment dialog's views to a SentimentDialogModel through a bitmask of dirty flags.
 * Setting the model sets 0x1, each tracked model field sets its own bit from 0x2 to 0x10, and
 * invalidateAll sets 0x20. n() takes and clears the flags under the lock, then reads from the
 * model only the values whose group is dirty. Each value is applied to its views: click listeners,
 * background, text colour with icon tint, partition colour and title colour. Listener objects are
 * cached and re-pointed at the current model.
 */
package com.zoho.zanalytics.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.SentimentDialogModel;

public class SentimentDialogBindingImpl extends SentimentDialogBinding  {

    /**
     * With no id map, every view the constructor takes comes from the bindings array by position,
     * across the 11 slots 0 to 10.
     */
    public static final SparseIntArray viewIdMap = null;
    public OnClickListenerImpl mSentimentDialogModelOpenFeedbackWithoutScreenshotAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mSentimentDialogModelDismissAndNotifyAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mSentimentDialogModelDismissDialogAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mSentimentDialogModelOpenFeedbackWithScreenshotAndroidViewViewOnClickListener;
    /**
     * Three layouts held only by this class; n() gives each one the partition colour as its
     * background.
     */
    public final LinearLayout mboundView4;
    public final LinearLayout mboundView6;
    public final LinearLayout mboundView8;

    public SentimentDialogBindingImpl(b0.l.f bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 11, viewIdMap));
    }
    /**
     * Slot order: 0 emojiContainer1, 1 menuIcon, 2 text2, 3 text1, 4/6/8 the partition layouts, 5
     * button4, 7 button1, 9 button2, 10 button3.
     */
    private SentimentDialogBindingImpl(b0.l.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[7]
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (Button) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.emojiContainer1.setTag(null);
        this.menuIcon.setTag(null);
        a(root);
        // Finishes with invalidateAll, so the first pass of n() applies every group with defaults
        // until a model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask n() tests (0x3f, 0x21, 0x23, 0x25, 0x29, 0x31), so it
                // forces every group to be refreshed.
                mDirtyFlags = 0x20L;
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
        // Only variable id 17 is accepted and sent to setSentimentDialogModel; any other id
        // returns false.
        if (17 == variableId) {
            setSentimentDialogModel((com.zoho.zanalytics.SentimentDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSentimentDialogModel(com.zoho.zanalytics.SentimentDialogModel SentimentDialogModel) {
        // Bit 0x1 is also in every mask, so swapping the model re-reads listeners, background and
        // all colours.
        a(0, SentimentDialogModel);
        this.mSentimentDialogModel = SentimentDialogModel;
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
                com.zoho.zanalytics.SentimentDialogModel sentimentDialogModel = (com.zoho.zanalytics.SentimentDialogModel) object;
                return onChangeSentimentDialogModel(fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets 0x1, 16 sets 0x2 (background), 9 sets 0x4 (text colour), 2 sets 0x8 (partition
     * colour) and 6 sets 0x10 (title colour). For example, field 9 gives 0x4, which of the group
     * masks only 0x25 matches, so only the text colours and tint are redone.
     */
    public final boolean onChangeSentimentDialogModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void n() {
        // Flags are copied and cleared together under the lock, so a change that arrives during
        // this pass is kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null: no background, and
        // colour int 0, which is fully transparent.
        Drawable sentimentDialogBackgroundDrawable = null;
        int sentimentDialogTextColorAndroidColorBlack = 0;
        com.zoho.zanalytics.SentimentDialogModel sentimentDialogModel = mSentimentDialogModel;
        int sentimentDialogPartitionColorAndroidColorLTGRAY = 0;
        int sentimentTitleColorAndroidColorGRAY = 0;
        OnClickListenerImpl sentimentDialogModelOpenFeedbackWithoutScreenshotAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 sentimentDialogModelDismissAndNotifyAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 sentimentDialogModelDismissDialogAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 sentimentDialogModelOpenFeedbackWithScreenshotAndroidViewViewOnClickListener = null;
        // 0x3f covers all six bits; the checks below narrow it down to each group.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Listeners are rebuilt only on a model swap (0x1) or a full invalidation (0x20);
            // field changes leave them as they are.
            if (((dirtyFlags & 0x21L) != 0)) {
                    if (sentimentDialogModel != null) {
                        sentimentDialogModelOpenFeedbackWithoutScreenshotAndroidViewViewOnClickListener = (mSentimentDialogModelOpenFeedbackWithoutScreenshotAndroidViewViewOnClickListener == null ? (mSentimentDialogModelOpenFeedbackWithoutScreenshotAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSentimentDialogModelOpenFeedbackWithoutScreenshotAndroidViewViewOnClickListener).setValue(sentimentDialogModel);
                        sentimentDialogModelDismissAndNotifyAndroidViewViewOnClickListener = (mSentimentDialogModelDismissAndNotifyAndroidViewViewOnClickListener == null ? (mSentimentDialogModelDismissAndNotifyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSentimentDialogModelDismissAndNotifyAndroidViewViewOnClickListener).setValue(sentimentDialogModel);
                        sentimentDialogModelDismissDialogAndroidViewViewOnClickListener = (mSentimentDialogModelDismissDialogAndroidViewViewOnClickListener == null ? (mSentimentDialogModelDismissDialogAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mSentimentDialogModelDismissDialogAndroidViewViewOnClickListener).setValue(sentimentDialogModel);
                        sentimentDialogModelOpenFeedbackWithScreenshotAndroidViewViewOnClickListener = (mSentimentDialogModelOpenFeedbackWithScreenshotAndroidViewViewOnClickListener == null ? (mSentimentDialogModelOpenFeedbackWithScreenshotAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mSentimentDialogModelOpenFeedbackWithScreenshotAndroidViewViewOnClickListener).setValue(sentimentDialogModel);
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                if (sentimentDialogModel != null) {
                    sentimentDialogBackgroundDrawable = sentimentDialogModel.getBackgroundDrawable();
                }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                if (sentimentDialogModel != null) {
                    sentimentDialogTextColorAndroidColorBlack = sentimentDialogModel.getBlackColor();
                }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                if (sentimentDialogModel != null) {
                    sentimentDialogPartitionColorAndroidColorLTGRAY = sentimentDialogModel.getGreyColor();
                }
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                if (sentimentDialogModel != null) {
                    sentimentTitleColorAndroidColorGRAY = sentimentDialogModel.getTitleColor();
                }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // button1 opens feedback with a screenshot, button2 dismisses and notifies, button3
            // only dismisses, and button4 opens feedback without a screenshot.
            this.button1.setOnClickListener(sentimentDialogModelOpenFeedbackWithScreenshotAndroidViewViewOnClickListener);
            this.button2.setOnClickListener(sentimentDialogModelDismissAndNotifyAndroidViewViewOnClickListener);
            this.button3.setOnClickListener(sentimentDialogModelDismissDialogAndroidViewViewOnClickListener);
            this.button4.setOnClickListener(sentimentDialogModelOpenFeedbackWithoutScreenshotAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.button1.setTextColor(sentimentDialogTextColorAndroidColorBlack);
            this.button4.setTextColor(sentimentDialogTextColorAndroidColorBlack);
            this.text1.setTextColor(sentimentDialogTextColorAndroidColorBlack);
            this.text2.setTextColor(sentimentDialogTextColorAndroidColorBlack);
            // The tint is set only when ViewDataBinding.p is at least 21;
            // ImageView.setImageTintList was added in API level 21.
            if (ViewDataBinding.p >= 21) {
                this.menuIcon.setImageTintList(ColorStateList.valueOf(sentimentDialogTextColorAndroidColorBlack));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // button2 and button3 take the title colour; button1, button4 and both texts take the
            // text colour set above.
            this.button2.setTextColor(sentimentTitleColorAndroidColorGRAY);
            this.button3.setTextColor(sentimentTitleColorAndroidColorGRAY);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Each pass creates a new ColorDrawable for each partition layout.
            this.mboundView4.setBackground(new ColorDrawable(sentimentDialogPartitionColorAndroidColorLTGRAY));
            this.mboundView6.setBackground(new ColorDrawable(sentimentDialogPartitionColorAndroidColorLTGRAY));
            this.mboundView8.setBackground(new ColorDrawable(sentimentDialogPartitionColorAndroidColorLTGRAY));
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.emojiContainer1.setBackground(sentimentDialogBackgroundDrawable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SentimentDialogModel value;
        public OnClickListenerImpl setValue(com.zoho.zanalytics.SentimentDialogModel value) {
            this.value = value;
            // Returns null for a null model, so the button gets no listener rather than one that
            // would call methods on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.openFeedbackWithoutScreenshot();
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SentimentDialogModel value;
        public OnClickListenerImpl1 setValue(com.zoho.zanalytics.SentimentDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.dismissAndNotify();
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SentimentDialogModel value;
        public OnClickListenerImpl2 setValue(com.zoho.zanalytics.SentimentDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.dismissDialog();
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SentimentDialogModel value;
        public OnClickListenerImpl3 setValue(com.zoho.zanalytics.SentimentDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.openFeedbackWithScreenshot();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
