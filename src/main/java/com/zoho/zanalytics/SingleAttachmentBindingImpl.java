/*
 * Keeps the two text views of an attachment row in step with an observable Attachment.
 * setAttachVar and the property-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the lock and rewrites only the
 * texts whose bits are set. Bit 1 marks a new attachment, 2 its title, 4 its file size and 8 a
 * full refresh from invalidateAll.
 */
package com.zoho.zanalytics;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SingleAttachmentBindingImpl extends SingleAttachmentBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that carry ids, the thumbnail and the remove icon, to slots 3 and 4 of
     * the five-slot bindings array; the other slots are filled from tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.attachment, 3);
        sparseIntArray.put(R.id.remove_attachment, 4);
    }

    public SingleAttachmentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public SingleAttachmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root RelativeLayout and slots 1 and 2 are the name and size texts; the 1
        // passed up declares one observed field, the attachment.
        super(dataBindingComponent, view, 1, (TextView) objArr[1], (TextView) objArr[2], (ImageView) objArr[3], (RelativeLayout) objArr[0], (ImageView) objArr[4]);
        this.mDirtyFlags = -1;
        // Once mapBindings has used the binding tags on these views, they are cleared.
        this.attachImageName.setTag(null);
        this.attachImageSize.setTag(null);
        this.attachmentLayout.setTag(null);
        setRootTag(view);
        // Starting with only the full-refresh bit makes the first executeBindings set both texts,
        // which are blank while no attachment is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        if (BR.attachVar != i) {
            return false;
        }
        setAttachVar((Attachment) obj);
        return z;
    }

    public void setAttachVar(Attachment attachment) {
        // Registers this binding as an observer of the new attachment in slot 0, so the
        // attachment's property changes come back through onFieldChange with field id 0.
        updateRegistration(0, attachment);
        this.mAttachVar = attachment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.attachVar);
        super.requestRebind();
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeAttachVar((Attachment) obj, i2);
    }

    private boolean onChangeAttachVar(Attachment attachment, int i) {
        // BR._all means every property changed and is handled like a new attachment (bit 1).
        // Unknown property ids return false, so no rebind follows.
        if (i == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == BR.title) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i != BR.fileSize) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Attachment attachVar = this.mAttachVar;
        String title = null;
        String fileSize = null;
        // Flag bits: 1 = attachVar, 2 = title, 4 = fileSize, 8 = full rebind
        if ((dirtyFlags & 15) != 0) {
            // With a null attachment both strings stay null, which blanks both texts.
            if ((dirtyFlags & 11) != 0 && attachVar != null) {
                title = attachVar.getTitle();
            }
            if ((dirtyFlags & 13) != 0 && attachVar != null) {
                fileSize = attachVar.getFileSize();
            }
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.attachImageName, title);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.attachImageSize, fileSize);
        }
    }
}
