package com.zoho.scanner.edgev2.crop;

import android.graphics.Bitmap;

/**
 * A {@link Bitmap} paired with a rotation in degrees; the image data itself is not modified.
 */
public final class RotatedBitmap {
  public Bitmap bitmap;
  public int rotation;

  /**
   * Returns the width if rotation / 90 is even and the height otherwise; with rotation 0 this
   * yields the width, e.g. 0 for a 400x300 bitmap gives 400.
   */
  public final int getRotatedWidth() {
    if ((rotation / 90) % 2 == 0) {
      return bitmap.getWidth();
    }

    return bitmap.getHeight();
  }

  public final int getRotatedHeight() {
    if ((rotation / 90) % 2 == 0) {
      return bitmap.getHeight();
    }

    return bitmap.getWidth();
  }

  public RotatedBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    rotation = 0;
  }
}
