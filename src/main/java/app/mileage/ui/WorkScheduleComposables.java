/*
 * Defines three stateless text lambdas for work-schedule buttons: a white save label and plain
 * cancel and confirm labels, each read from a string resource. The static initializer wraps each
 * singleton once as a ComposableLambda with its own key, and callers use these shared fields as
 * slot content.
 */
package app.mileage.ui;

import app.ui.components.TextComponents;
import com.zoho.expense.R;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class WorkScheduleComposables {

    /**
     * Final with no initializer, so it and the two fields below are assigned exactly once in the
     * static block.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda saveButtonContent;

    public static final androidx.compose.runtime.internal.ComposableLambda cancelButtonContent;

    public static final androidx.compose.runtime.internal.ComposableLambda confirmButtonContent;

    public static final class SaveButtonText implements Function3 {

        public static final SaveButtonText INSTANCE = new SaveButtonText();

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Composer composer = (Composer) obj2;
            int intValue = ((Number) obj3).intValue();
            // The slot's scope argument is never read, so only the flags decide skipping. Flags of
            // 16 mask with 81 to 16 and skip when the composer is skipping, while 17 masks to 17
            // and draws again.
            if ((intValue & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.save_work_schedule, composer, 0);
                long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.white, composer, 0);
                // Unlike the cancel and confirm labels, which pass 0L as the colour to PlainText,
                // the save label sets an explicit white colour from resources.
                TextComponents.AnnotatedLabelText(text, null, null, textColor, null, null, null, 1, 2, composer, 113246208, 118);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class CancelButtonText implements Function3 {

        public static final CancelButtonText INSTANCE = new CancelButtonText();

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Composer composer = (Composer) obj2;
            int intValue = ((Number) obj3).intValue();
            if ((intValue & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Cancel and confirm differ only in their string resource.
                TextComponents.PlainText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_cancel, composer, 0), null, 0L, null, null, null, composer, 0, 62);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class ConfirmButtonText implements Function3 {

        public static final ConfirmButtonText INSTANCE = new ConfirmButtonText();

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Composer composer = (Composer) obj2;
            int intValue = ((Number) obj3).intValue();
            if ((intValue & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                TextComponents.PlainText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_confirm, composer, 0), null, 0L, null, null, null, composer, 0, 62);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    static {
        // Each singleton gets its own key, so the composer can tell the three lambdas apart; all
        // three pass false as the tracked flag.
        SaveButtonText saveButtonText = SaveButtonText.INSTANCE;
        saveButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(747793341, false, saveButtonText);
        CancelButtonText cancelButtonText = CancelButtonText.INSTANCE;
        cancelButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2117080363, false, cancelButtonText);
        ConfirmButtonText confirmButtonText = ConfirmButtonText.INSTANCE;
        confirmButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(654691988, false, confirmButtonText);
    }
}
