/*
 * Holds string constants for camera permission state, the filters to show, whether a crop view
 * follows capture, the scanned page list and image metadata. The Companion instance has only
 * constructors and carries no state.
 */
package com.zoho.scanner.edgev2;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EdgeV2CameraProperty {
    public static final EdgeV2CameraProperty.Companion Companion = new EdgeV2CameraProperty.Companion((DefaultConstructorMarker)null);
    public static final String IS_CAMERA_PERMISSION_ENABLED = "isCameraPermissionEnabled";
    public static final String LIST_OF_FILTERS_TO_SHOW = "listOfFilterToShow";
    public static final String NEED_CROP_VIEW_AFTER_CAPTURE = "needCropViewAfterCapture";
    public static final String SCANNED_PAGE_LIST = "scannedPageList";
    public static final String KEY_SCANNED_IMAGE_META_DATA = "imageMetaData";

    @Keep
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
