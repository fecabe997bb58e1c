package com.zoho.scanner.edgev2.activity

import com.zoho.scanner.edgev2.crop.ZImageCropProgressListener

/**
 * Gets the result when convertImage applies a filter through the cropper.
 */
class CropImageFilterListener : ZImageCropProgressListener.ImageFilterListener
