/*
 * Exposes the fragment's mActivity as a property reference, handing the superclass its receiver,
 * class, name and getter signature; get and set act on that receiver.
 */
package com.zoho.finance.multipleattachment

import android.app.Activity
import f1.n.c.k

/** Mutable property reference to the fragment's `mActivity`. */
class ZFMultipleAttachmentFragmentMActivityReference(fragment: ZFMultipleAttachmentFragment) :
    k(fragment, ZFMultipleAttachmentFragment::class.java,
        "mActivity",
        "getMActivity()Landroid/app/Activity;", 0) {

    override fun get() = (receiver as ZFMultipleAttachmentFragment).mActivity

    /**
     * A null or non-Activity value makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as ZFMultipleAttachmentFragment).mActivity = value as Activity
    }

}
