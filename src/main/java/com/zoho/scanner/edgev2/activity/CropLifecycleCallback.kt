/*
 * Lifecycle listener given to the cropper in CropViewActivity.onCreate; declares no members.
 */
package com.zoho.scanner.edgev2.activity

import com.zoho.scanner.cropview.crop.LifecycleListener

class CropLifecycleCallback : LifecycleListener
