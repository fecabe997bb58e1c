/*
 * Implements two unrelated interfaces over one stored target, and the target's type decides which
 * one works. As a geofence failure listener it expects a Context and launches an
 * AppendDebugLogLambda whose text is "Fence failed-" followed by the exception message. As a
 * TransferFunction it expects a ColorSpace.Rgb and runs the value through that space's OETF.
 * Calling the role that doesn't match the target throws ClassCastException.
 */
package app.geofence;

import android.content.Context;
import android.graphics.ColorSpace;

import java.util.function.DoubleUnaryOperator;

import com.google.android.gms.tasks.OnFailureListener;

import concurrency.ApplicationScope;

import mileage.tracking.AppendDebugLogLambda;

import kotlin.jvm.internal.Intrinsics;

import app.graphics.TransferFunction;

public final class FenceFailureListener implements OnFailureListener, TransferFunction {

    public final Object target;

    public FenceFailureListener(Object obj) {
        this.target = obj;
    }

    @Override
    public double applyOetf(double x) {
        ColorSpace.Rgb colorSpace = (ColorSpace.Rgb) (ColorSpace) target;
        DoubleUnaryOperator oetf = colorSpace.getOetf();
        return oetf.applyAsDouble(x);
    }

    @Override
    public void onFailure(Exception exception) {
        Context context = (Context) this.target;
        Intrinsics.checkNotNullParameter(context, "$context");
        StringBuilder sb = new StringBuilder("Fence failed-");
        // A null message is appended as the text "null", which gives "Fence failed-null".
        String message = exception.getMessage();
        sb.append(message);

        String message2 = sb.toString();
        Intrinsics.checkNotNullParameter(message2, "data");
        AppendDebugLogLambda appendDebugLogLambda = new AppendDebugLogLambda(context, null, message2);
        ApplicationScope.launch(appendDebugLogLambda);
    }
}
