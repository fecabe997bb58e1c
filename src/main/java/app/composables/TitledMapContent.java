package app.composables;

import java.util.Map;

import y2.l1_2;

/**
 * Content lambda that shows the options dialog only once a title exists.
 */
public final class TitledMapContent implements st.p_2 {
    public final String title;
    public final l1_2<Boolean> showDialog;
    public final Map<String, String> options;
    public final st.p_2<String, String, kotlin.Unit> onSelect;

    public TitledMapContent(String title, Map options, st.p_2 onSelect, l1_2 showDialog) {
        this.title = title;
        this.showDialog = showDialog;
        this.options = options;
        this.onSelect = onSelect;
    }

    @Override
    public final Object B(Object obj, Object o2) {
        y2.j_2 composer = (y2.j_2) obj;
        if ((((Number) o2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            String title = this.title;
            // With a null title nothing is drawn; the title is passed where the selected filter
            // goes and the dialog is always enabled.
            if (title != null) {
                Map<String, String> options = this.options;
                st.p_2<String, String, kotlin.Unit> onSelect = this.onSelect;
                FilterComponents.FilterOptionsDialog(showDialog, options, title, true, onSelect, composer, 3142);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
