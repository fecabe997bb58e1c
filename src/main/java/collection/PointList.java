package collection;

import geometry.CornerPoint;

import java.util.Arrays;

/** A growable list of corner points; data holds them from index 0 to size() - 1. */
public final class PointList {
    public CornerPoint[] data = new CornerPoint[4];
    private int size;

    public void add(CornerPoint point) {
        if (size == data.length) {
            data = Arrays.copyOf(data, size * 2);
        }
        data[size++] = point;
    }

    public CornerPoint get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return data[index];
    }

    public int size() {
        return size;
    }
}
