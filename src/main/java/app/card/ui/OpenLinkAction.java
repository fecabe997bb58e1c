/*
 * Click handler for annotated text. For the clicked character offset, it gathers in list order
 * every range whose item is a String and whose span covers the offset. It then opens the first of
 * them with an ACTION_VIEW intent. Ranges holding other item types never match, and a click
 * outside every string range does nothing.
 */
package app.card.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.collections.CollectionUtils2;
import app.collections.EmptyLists;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the first string annotation covering the clicked offset as a URL.
 */
public final class OpenLinkAction implements Function1 {
    public final AnnotatedString annotatedString;
    public final Context context;

    public OpenLinkAction(AnnotatedString annotatedString, Context context) {
        this.annotatedString = annotatedString;
        this.context = context;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        int intValue = (Integer) offsetArg;
        AnnotatedString annotatedString = this.annotatedString;
        Intrinsics.checkNotNullParameter(annotatedString, "$annotatedString");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        List annotations = annotatedString.annotations;
        List list;
        if (annotations != null) {
            ArrayList matches = new ArrayList<>(annotations.size());
            list = matches;
            int size = annotations.size();
            for (int index = 0; index < size; index++) {
                Object element;
                Object item = element = annotations.get(index);
                AnnotatedString.Range range = (AnnotatedString.Range) element;
                // intersect is called with a zero-length span at the offset. For example, offset 5
                // matches a range with start 3 and end 8. The annotation tag is not checked, so
                // any string annotation qualifies.
                if (range.item instanceof String && AnnotatedStringKt.intersect(intValue, intValue, range.start, range.end)) {
                    matches.add(item);
                }
            }
        } else {
            // A null annotations list counts as empty, so firstOrNull returns null and no activity
            // is started.
            list = EmptyLists.INSTANCE;
        }
        AnnotatedString.Range link = (AnnotatedString.Range) CollectionUtils2.firstOrNull(list);
        if (link != null) {
            // The string item is parsed as the URI exactly as stored.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) link.item)));
        }
        return Unit.INSTANCE;
    }
}
