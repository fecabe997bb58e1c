/*
 * A no-op ImageState callback matching ImageLoadConfig.onStateChanged; it rejects null and
 * otherwise returns Unit.
 */
package app.imageloader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

// Class: app.imageloader.UnitCallback
public final class UnitCallback implements Function1<ImageState, Unit> {

    @Override
    public final Unit invoke(ImageState p0) {
        Intrinsics.checkNotNullParameter(p0, "it");
        return Unit.INSTANCE;
    }
}
