/*
 * Exposes the fragment's mActivity as a bound mutable property reference whose reads and writes go
 * through the fragment's getter and setter.
 */
package com.zoho.finance.activities

import android.app.Activity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// Bound reference to ZFMultipleAttachmentFragment.mActivity
class ZFMultipleAttachmentFragmentMActivityReference(fragment: ZFMultipleAttachmentFragment) : MutablePropertyReference0(fragment) {

    override fun get(): Any? = (receiver as ZFMultipleAttachmentFragment).getMActivity()

    /**
     * A value that is neither null nor an Activity fails the cast with ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as ZFMultipleAttachmentFragment).setMActivity(value as Activity?)
    }

    override val name: String
        get() = "mActivity"

    override fun getOwner(): KDeclarationContainer = ZFMultipleAttachmentFragment::class

    /**
     * JVM descriptor of the no-argument getter that returns an Activity.
     */
    override fun getSignature(): String = "getMActivity()Landroid/app/Activity;"
}
