package preview;

import androidx.collection.ArrayMap;

import com.zoho.scanner.ratio.AspectRatio;

import java.util.SortedSet;
import java.util.TreeSet;

/** The sizes a camera offers, grouped by aspect ratio, each group sorted from the smallest area up. */
public final class PreviewSizeMap {
    public final ArrayMap<AspectRatio, SortedSet<PreviewSize>> ratios = new ArrayMap<>();

    /** Files the size under its aspect ratio; false when that ratio already holds it. */
    public boolean add(PreviewSize size) {
        AspectRatio ratio = AspectRatio.of(size.width, size.height);
        SortedSet<PreviewSize> sizes = ratios.get(ratio);
        if (sizes == null) {
            sizes = new TreeSet<>();
            ratios.put(ratio, sizes);
        }
        return sizes.add(size);
    }

    /** The sizes of this aspect ratio, null when the camera offers none. */
    public SortedSet<PreviewSize> sizes(AspectRatio ratio) {
        return ratios.get(ratio);
    }
}
