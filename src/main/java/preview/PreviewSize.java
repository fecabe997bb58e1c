package preview;

/** A camera preview or picture size in pixels. */
public final class PreviewSize implements Comparable<PreviewSize> {
    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Orders sizes by area, the smallest first. */
    @Override
    public int compareTo(PreviewSize another) {
        return width * height - another.width * another.height;
    }
}
