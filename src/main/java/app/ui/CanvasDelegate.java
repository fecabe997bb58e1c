/*
 * Serves two unrelated roles, depending on what target holds. As a SuccessCallback, it casts
 * target to DelegateListViewModel and puts a response into responseData or a message into
 * errorMessage. Its other methods cast target to CanvasScope.DrawContext and transform that
 * context's canvas. Calling a method meant for the other role throws ClassCastException.
 */
package app.ui;

import app.di2.SuccessCallback;

import drawing.CanvasScope;

import geometry.OffsetMath;
import geometry.SizeMath;

import androidx.compose.ui.graphics.Canvas;

import kotlin.jvm.internal.Intrinsics;

import response.ResponseHolder;

import androidx.compose.ui.geometry.SizeKt;

public final class CanvasDelegate implements SuccessCallback {
    public final Object target;

    public CanvasDelegate(Object obj) {
        this.target = obj;
    }

    public void clipRect(float f, float f2, float f3, float f4, int i) {
        CanvasScope.DrawContext drawContext = (CanvasScope.DrawContext) this.target;
        drawContext.getCanvas().clipRect(f, f2, f3, f4, i);
    }

    public void drawSizedRect(float f, float f2, float f3, float f4) {
        CanvasScope.DrawContext drawContext = (CanvasScope.DrawContext) this.target;
        Canvas canvas = drawContext.getCanvas();
        // Shrinks the drawing size by the left plus right insets (f, f3) and the top plus bottom
        // insets (f2, f4), then moves the origin by (f, f2). Example: 100x80 with insets 10, 5,
        // 20, 15 gives 70x60 and a shift of (10, 5). A negative side throws before the size or
        // canvas changes.
        long size = SizeKt.Size(SizeMath.width(drawContext.getSize()) - (f3 + f), SizeMath.height(drawContext.getSize()) - (f4 + f2));
        if (!(SizeMath.width(size) >= 0.0f) || !(SizeMath.height(size) >= 0.0f)) {
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
        }
        drawContext.setSize(size);
        canvas.translate(f, f2);
    }

    @Override
    public void onResponse(ResponseHolder responseHolder) {
        Intrinsics.checkNotNullParameter(responseHolder, "response");
        ((DelegateListViewModel) this.target).responseData.setValue(responseHolder);
    }

    public void rotate(float f, long j) {
        Canvas canvas = ((CanvasScope.DrawContext) this.target).getCanvas();
        // Moves to pivot j, rotates, then moves back, so the rotation turns around j instead of
        // the origin. scale below follows the same steps.
        canvas.translate(OffsetMath.x(j), OffsetMath.y(j));
        canvas.rotate(f);
        canvas.translate(-OffsetMath.x(j), -OffsetMath.y(j));
    }

    public void scale(float f, float f2, long j) {
        Canvas canvas = ((CanvasScope.DrawContext) this.target).getCanvas();
        canvas.translate(OffsetMath.x(j), OffsetMath.y(j));
        canvas.scale(f, f2);
        canvas.translate(-OffsetMath.x(j), -OffsetMath.y(j));
    }

    public void translate(float f, float f2) {
        ((CanvasScope.DrawContext) this.target).getCanvas().translate(f, f2);
    }

    @Override
    public void onSuccess(String str) {
        // The message ends up in errorMessage, which the fragment's observer shows as a toast.
        Intrinsics.checkNotNullParameter(str, "message");
        ((DelegateListViewModel) this.target).errorMessage.setValue(str);
    }
}
