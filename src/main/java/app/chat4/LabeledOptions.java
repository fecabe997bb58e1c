/*
 * Pairs a label with a list of options; both references are fixed at construction and the list is
 * stored as given.
 */
package app.chat4;

import java.util.ArrayList;

public final class LabeledOptions {
    public final String label;
    public final ArrayList options;

    public LabeledOptions(String lbl, ArrayList vals) {
        label = lbl;
        options = vals;
    }
}
