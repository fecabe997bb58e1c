package app.imageloader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

// Class: app.imageloader.UnitCallback
public final class UnitCallback implements Function1 {

    @Override
    public final Object invoke(Object p0) {
        Intrinsics.checkNotNullParameter((ImageState) p0, "it");
        return Unit.INSTANCE;
    }
}
