package com.zoho.scanner.cropview.crop

/** Told by the crop view when its screen releases it; a screen with nothing to release keeps the default. */
interface LifecycleListener {
    fun onCropDestroyed() {
    }
}
