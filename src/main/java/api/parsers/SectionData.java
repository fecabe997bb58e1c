package api.parsers;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds a list of sections together with the page and count.
 */
public final class SectionData implements Serializable {
    /**
     * Elements are Section objects; the list may be null until assigned.
     */
    public ArrayList<Section> sections;
    public int page;
    public int count;
}
