package listeners;

import java.util.ArrayList;

import preview.PreviewSize;

/** Picks the picture size the scanner camera captures at, from the sizes of the preview's aspect ratio. */
public interface CaptionConfig {
    PreviewSize selectSize(ArrayList<PreviewSize> sizes);
}
