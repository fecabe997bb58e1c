/*
 * Sheet-free Compose content that draws the activity's photo overlay by calling renderPhotoOverlay
 * with the composer, unless the composer allows skipping.
 */
package activities.receipt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ReceiptPreviewContent implements Function2 {
    public final PreviewReceiptPhotoActivity activity;

    public ReceiptPreviewContent(PreviewReceiptPhotoActivity previewReceiptPhotoActivity) {
        this.activity = previewReceiptPhotoActivity;
    }

    @Override // st.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Renders only when the change bits differ or the composer cannot skip; the 8 passed to
        // renderPhotoOverlay is its change bits, as given.
        if ((((Number) changedObject).intValue() & 11) != 2 || !composer.getSkipping()) {
            this.activity.renderPhotoOverlay(composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
