/*
 * Holds the bitmap that HUrlStack compresses to PNG as the bug part of a multipart upload.
 */
package com.zoho.janalytics;

import android.graphics.Bitmap;

class ImageRequest {
    Bitmap bitmap;
    ImageRequest(Bitmap bitmap){
        this.bitmap = bitmap;
    }
}
