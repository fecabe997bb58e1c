package mileage.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.components.TextComponents;
import com.zoho.expense.R;
import graphics.ColorValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The labels of the mileage log's status buttons (view, exclude, create expense, unexclude). */
public final class ComposableSingletons$RalnoNiaDetailsSheetContentKt {
    public static final ComposableLambda expensedButtonContent = ComposableLambdaKt.composableLambdaInstance(-1390463205, false, new Label(R.string.mt_view_expense));
    public static final ComposableLambda unexpensedFirstButtonContent = ComposableLambdaKt.composableLambdaInstance(-1087325702, false, new Label(R.string.mt_exclude));
    public static final ComposableLambda unexpensedSecondButtonContent = ComposableLambdaKt.composableLambdaInstance(1539811835, false, new Label(R.string.mt_create_expense));
    public static final ComposableLambda unexcludeButtonContent = ComposableLambdaKt.composableLambdaInstance(-128032132, false, new Label(R.string.mt_unexclude));

    private ComposableSingletons$RalnoNiaDetailsSheetContentKt() {
    }

    /** A button's label: the string resource as subtitle text in the button's content colour. */
    static final class Label implements Function3 {
        final int text;

        Label(int text) {
            this.text = text;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            Composer c = (Composer) composer;
            if ((((Number) changed).intValue() & 81) == 16 && c.getSkipping()) {
                c.skipToGroupEnd();
            } else {
                String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(text, c, 0);
                TextComponents.SubtitleText(label, null, ColorValues.defaultColor, null, null, null, c, 384, 58);
            }
            return Unit.INSTANCE;
        }
    }
}
