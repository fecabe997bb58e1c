package com.zoho.scanner.edgev2.activity

import com.zoho.scanner.edgev2.crop.ZImageCropProgressListener

/**
 * Callback that saveCroppedImage passes to the cropper's saveCrop.
 */
class CropSaveCallback : ZImageCropProgressListener.ImageCroppedListener
