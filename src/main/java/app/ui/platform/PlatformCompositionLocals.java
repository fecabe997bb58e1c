package app.ui.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/** The platform composition locals the Java composables read (Compose's LocalDensity). */
public final class PlatformCompositionLocals {

    private PlatformCompositionLocals() {
    }

    public static final ProvidableCompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();
}
