/*
 * Declares the data-binding class for the single_attachment layout. It holds one attachment row's
 * views: the name and size texts, the thumbnail, the surrounding layout and a remove icon. Every
 * static bind and inflate method ends in a ViewDataBinding call on R.layout.single_attachment,
 * using the default DataBindingComponent when none is given, and casts the result to this type.
 * The bound Attachment is kept in mAttachVar, and the subclass implements setAttachVar to store it
 * and refresh the texts.
 */
package com.zoho.zanalytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SingleAttachmentBinding extends ViewDataBinding {
    public final TextView attachImageName;
    public final TextView attachImageSize;
    public final ImageView attachment;
    public final RelativeLayout attachmentLayout;
    public final ImageView removeAttachment;
    /**
     * Written only by the subclass's setAttachVar, and read back by getAttachVar and by the
     * subclass when it rebinds the texts.
     */
    public Attachment mAttachVar;

    /**
     * The int goes to ViewDataBinding as the count of observed local fields; the subclass passes
     * 1, for the attachment.
     */
    public SingleAttachmentBinding(Object localFieldCount, View view, int i, TextView textView, TextView textView2, ImageView imageView, RelativeLayout relativeLayout, ImageView imageView2) {
        super(localFieldCount, view, i);
        this.attachImageName = textView;
        this.attachImageSize = textView2;
        this.attachment = imageView;
        this.attachmentLayout = relativeLayout;
        this.removeAttachment = imageView2;
    }

    public static SingleAttachmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SingleAttachmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleAttachmentBinding bind(View view, Object obj) {
        return (SingleAttachmentBinding) ViewDataBinding.bind(obj, view, R.layout.single_attachment);
    }

    public static SingleAttachmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleAttachmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (SingleAttachmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.single_attachment, viewGroup, z, obj);
    }

    @Deprecated
    public static SingleAttachmentBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (SingleAttachmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.single_attachment, null, false, obj);
    }

    public Attachment getAttachVar() {
        return this.mAttachVar;
    }

    public abstract void setAttachVar(Attachment attachment);
}
