/*
 * Immutable width:height pair kept in lowest terms and interned. of() divides both values by their
 * greatest common divisor and returns the single cached instance for that reduced pair, creating
 * it on first request. parse() turns "W:H" text into a ratio through of(), and the Parcelable
 * creator does the same, so ratios read back from a parcel are the cached instances.
 */
package com.zoho.scanner.ratio;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SparseArrayCompat;

public class AspectRatio implements Comparable, Parcelable {
    /**
     * Two-level cache keyed by reduced width, then reduced height. It must be declared before
     * defaultRatio, because static initializers run in textual order and defaultRatio's
     * initializer already calls parse() and so of().
     */
    public static final SparseArrayCompat<SparseArrayCompat<AspectRatio>> cache = new SparseArrayCompat<>(16);
    public static AspectRatio defaultRatio = parse("16:9");
    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel source) {
            // Reads width then height, the same order writeToParcel writes them.
            return AspectRatio.of(source.readInt(), source.readInt());
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };
    public final int width;
    public final int height;

    public final float toFloat() {
        return ((float) width/(float) height);
    }

    public static AspectRatio parse(String s) {
        int position = s.indexOf(':');
        if (position == -1) {
            throw new IllegalArgumentException("Malformed aspect ratio: " + s);
        }

        try {
            int x = Integer.parseInt(s.substring(0, position));
            int y = Integer.parseInt(s.substring(position + 1));
            // Each successful parse also replaces defaultRatio with the parsed ratio.
            defaultRatio = of(x, y);
            return defaultRatio;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Malformed aspect ratio: " + s, e);
        }
    }

    public static AspectRatio of(int x, int y) {
        // Example: of(32, 18) gets gcd 2 and looks up 16:9. of(0, 0) gets gcd 0 and throws
        // ArithmeticException on the division.
        int gcd = gcd(x, y);
        x /= gcd;
        y /= gcd;
        SparseArrayCompat<AspectRatio> arrayOfRatios = cache.get(x);
        if (arrayOfRatios == null) {
            AspectRatio ratio = new AspectRatio(x, y);
            arrayOfRatios = new SparseArrayCompat<>();
            arrayOfRatios.put(y, ratio);
            cache.put(x, arrayOfRatios);
            return ratio;
        } else {
            AspectRatio ratio = arrayOfRatios.get(y);
            if (ratio == null) {
                ratio = new AspectRatio(x, y);
                arrayOfRatios.put(y, ratio);
            }
            return ratio;
        }
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }

    /**
     * Stores the values as given, without reducing or caching, so new AspectRatio(32, 18) is not
     * equal to of(32, 18).
     */
    public AspectRatio(int x, int y) {
        width = x;
        height = y;
    }

    @Override
    public final int compareTo(Object another) {
        if (equals(another)) {
            return 0;
        } else {
            // Unequal ratios never return 0: a positive float difference gives 1, anything else
            // gives -1. A non-AspectRatio argument throws ClassCastException here.
            return toFloat() - ((AspectRatio)another).toFloat() > 0 ? 1:-1;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof AspectRatio) {
            AspectRatio ratio = (AspectRatio)obj;
            return width == ratio.width && height == ratio.height;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Width rotated by 16 bits, then XORed with height: 16:9 hashes to 1048576 ^ 9 = 1048585.
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public final String toString() {
        return width + ":" + height;
    }
}
