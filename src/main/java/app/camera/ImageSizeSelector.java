/*
 * Picks one entry from a list of preview sizes. It scans for the first landscape size that has a
 * side over 4000 and returns the entry just before it, or the first entry if the match is at index
 * 0. If no size qualifies, it returns the entry that CursorValueReader.elementFromEnd gives for
 * argument 1.
 */
package app.camera;

import activities.CursorValueReader;
import listeners.CaptionConfig;
import preview.PreviewSize;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImageSizeSelector implements CaptionConfig {
    @Override
    public final PreviewSize selectSize(ArrayList arrayList) {
        PreviewSize previewSize;
        Iterator it = arrayList.iterator();
        int index = 0;
        while (true) {
            if (it.hasNext()) {
                int nextIndex = index + 1;
                PreviewSize previewSize2 = (PreviewSize)it.next();
                int width = previewSize2.width;
                int height = previewSize2.height;
                // A size qualifies only if it is wider than tall and has a side over 4000. For
                // example, 4032x3024 qualifies, while 3000x4500 and 4000x3000 do not.
                if (width <= height || !(width > 4000.0f) && !(height > 4000.0f)) {
                    index = nextIndex;
                } else {
                    // If the first entry already qualifies, index is 0 and that entry is used.
                    previewSize = (PreviewSize)arrayList.get(Math.max(index - 1, 0));
                    break;
                }
            } else {
                previewSize = (PreviewSize)CursorValueReader.elementFromEnd(1, arrayList);
                break;
            }
        }
        return previewSize;
    }
}
