package app.ui.components;

import kotlin.jvm.internal.Intrinsics;

/**
 * Restart lambda for RemoteImage; url and contentDescription are checked non-null on every
 * restart, and changed | 1 forces recomposition.
 */
public final class ImageUrlContent implements functions.Function2 {
    public final String url;
    public final String contentDescription;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ImageUrlContent(String url, String contentDescription, androidx.compose.ui.Modifier modifier, int changed) {
        this.url = url;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        runtime.Composer composerParam = (runtime.Composer) composer;
        ((Integer) changed).getClass();
        String urlValue = this.url;
        Intrinsics.checkNotNullParameter(urlValue, "$url");
        String contentDescriptionValue = this.contentDescription;
        Intrinsics.checkNotNullParameter(contentDescriptionValue, "$contentDescription");
        ImageComposables.RemoteImage(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), modifier, urlValue, contentDescriptionValue, composerParam);
        return lang.Unit.INSTANCE;
    }
}
