/*
 * Static helpers with no shared state. projectionRatio scales an InterpolationUtils.dot result by
 * a corner point's coordinates. forEachLine walks a reader line by line. rememberState caches a
 * callback built from a function between composer calls. handleAmountIntent turns an activity
 * result into a coroutine on the view model. keyboardTypeName maps small integer codes to names
 * through intsEqual.
 */
package arrayutil;

import a4.m0_2;

import android.content.Intent;

import app.dispatch.CoroutineLauncher;
import app.ralnonia.ExpenseRemovedContinuation;
import app.ralnonia.LogExpenseAmountContinuation;
import app.ralnonia.RalnoNiaVM;
import app.travel.settings.TravelDocumentCallback;

import androidx.lifecycle.w0_2;

import b0.k_2;

import dt.u_2;

import e0.StateHolder;

import h0.InterpolationUtils;

import java.io.BufferedReader;
import java.util.Iterator;

import app.timeout.a_2;

import geometry.Point2D;

import kotlin.io.TextStreamsKt;

import qs.PolarLine;

import kotlin.sequences.Sequence;

import geometry.CornerPoint;

import st.l_2;

import y2.j_2;

public final class DataUtils {
    /**
     * The InterpolationUtils.dot result is divided by the squared length of the line's start point
     * read as a vector, x² + y². A start at the origin makes that zero, so the quotient comes out
     * infinite or NaN.
     */
    public static float projectionRatio(PolarLine line, CornerPoint corner) {
        Point2D start = line.start;
        float x = start.x;
        float x1 = corner.x;
        Point2D end = line.end;
        float f = (x1 - end.x) * x;
        float y = start.y;
        float f2 = corner.y;
        float f3 = end.y;
        return InterpolationUtils.dot(f2, f3, y, f) / (y * y + x * x);
    }

    public static final boolean intsEqual(int i, int i2) {
        return i == i2;
    }


    // Passes each line to the action and closes the reader afterwards
    public static final void forEachLine(BufferedReader bufferedReader, l_2 action) {
        // Both paths end by passing the reader to a_2.a. A failure during iteration passes the
        // throwable along before it propagates, and normal completion passes null after the loop.
        try {
            Iterator it = ((Sequence) TextStreamsKt.lineSequence(bufferedReader)).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                action.q(next);
            }
            u_2 unit = u_2.a;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                a_2.a(bufferedReader, th);
            }
        }
        a_2.a(bufferedReader, null);
    }

    /**
     * The two composer.e calls are closed by the two composer.F calls in reverse order. Dropping
     * or reordering either F would leave the composer's groups unbalanced.
     */
    public static k_2 rememberState(l_2 function1, j_2 composer) {
        composer.e(1429521363);
        StateHolder helper = new StateHolder();
        composer.e(280364556);
        boolean changed = composer.I(function1);
        Object remembered = composer.f();
        if (changed || remembered == j_2.a_2.a) {
            remembered = new TravelDocumentCallback(2, function1);
            composer.B(remembered);
        }
        l_2 callback = (l_2) remembered;
        composer.F();
        k_2 launcher = m0_2.A(helper, callback, composer);
        composer.F();
        return launcher;
    }


    /**
     * A "deleted" flag is checked first and wins even when "isModified" is also set. With neither
     * flag, nothing is launched.
     */
    public static void handleAmountIntent(Intent data, String logId, RalnoNiaVM vm) {
        tt.l_2.g(data, "data");
        tt.l_2.g(logId, "logId");

        if (data.getBooleanExtra("deleted", false)) {
            CoroutineLauncher.launch(w0_2.a(vm), null, null, new ExpenseRemovedContinuation(vm, logId, null), 3);
        } else if (data.getBooleanExtra("isModified", false)) {
            String amountFormatted = data.getStringExtra("amount_formatted");
            // A modified result without an "amount_formatted" string is ignored, so no amount
            // update runs for it.
            if (amountFormatted != null) {
                CoroutineLauncher.launch(w0_2.a(vm), null, null, new LogExpenseAmountContinuation(vm, logId, amountFormatted, null), 3);
            }
        }
    }


    /**
     * Only codes 1 to 9 have names. Zero, negatives and anything above 9 give "Invalid".
     */
    public static String keyboardTypeName(int i) {
        return intsEqual(i, 1) ? "Text"
                : intsEqual(i, 2) ? "Ascii"
                : intsEqual(i, 3) ? "Number"
                : intsEqual(i, 4) ? "Phone"
                : intsEqual(i, 5) ? "Uri"
                : intsEqual(i, 6) ? "Email"
                : intsEqual(i, 7) ? "Password"
                : intsEqual(i, 8) ? "NumberPassword"
                : intsEqual(i, 9) ? "Decimal"
                : "Invalid";
    }


}
