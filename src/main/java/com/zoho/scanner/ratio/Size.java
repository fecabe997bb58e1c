/*
 * Immutable width and height pair, ordered by pixel area but equal only when both dimensions
 * match.
 */
package com.zoho.scanner.ratio;

public class Size implements Comparable<Size> {

    public final int mWidth;
    public final int mHeight;

    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public int compareTo(Size another) {
        // Orders by area alone, so 640x480 and 480x640 compare as 0 even though equals returns
        // false for them, and sorting won't keep them apart.
        return mWidth * mHeight - another.mWidth * another.mHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        return o instanceof Size && mWidth == ((Size) o).mWidth &&
                mHeight == ((Size) o).mHeight;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    @Override
    public int hashCode() {
        // assuming most sizes are <2^16, doing a rotate will give us perfect hashing
        return mHeight ^ ((mWidth << (Integer.SIZE / 2)) | (mWidth >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }

}
