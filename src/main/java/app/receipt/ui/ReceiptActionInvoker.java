/*
 * Recomposition callback that redraws the preview activity's photo overlay with the composer it
 * receives and returns Unit.
 */
package app.receipt.ui;

import activities.receipt.PreviewReceiptPhotoActivity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReceiptActionInvoker implements Function2 {
    public final PreviewReceiptPhotoActivity activity;
    public final int changed;

    public ReceiptActionInvoker(PreviewReceiptPhotoActivity previewReceiptPhotoActivity, int i) {
        this.activity = previewReceiptPhotoActivity;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        PreviewReceiptPhotoActivity activity = this.activity;
        // The first argument must be a Composer; the stored flags are ORed with 1 and passed
        // through e_2.c before reaching renderPhotoOverlay.
        activity.renderPhotoOverlay(composer, com.google.android.material.internal.e_2.c(changed | 1));
        return Unit.INSTANCE;
    }
}
