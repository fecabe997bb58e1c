package app.collections;

import android.content.Context;

import com.zoho.scanner.xcamera.CameraXManager;

import kotlin.jvm.functions.Function0;

/**
 * A lazy value's supplier (its kind as the caller numbers it): the CameraX camera's display manager, the system
 * service of the camera view's context.
 */
public final class SupplierWrapper implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public SupplierWrapper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ((CameraXManager) owner).getContext().getSystemService(Context.DISPLAY_SERVICE);
    }
}
