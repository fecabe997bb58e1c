/*
 * Holds six double coefficients labelled A to F, can copy them from another instance and prints
 * them in a fixed labelled form.
 */
package geometry;

import app.dratania.CrashReportHelper;

import numbers.NumberFormatter;

import java.io.Serializable;
import java.text.DecimalFormat;

public class ConicGeneral implements Serializable {
    public double a;
    public double b;
    public double c;
    public double d;
    public double e;
    public double f;

    public ConicGeneral() {
    }

    /**
     * The copy constructor delegates to set, so the new instance shares no state with other; a
     * null other throws NullPointerException.
     */
    public ConicGeneral(ConicGeneral other) {
        set(other);
    }

    public final void set(ConicGeneral other) {
        this.a = other.a;
        this.b = other.b;
        this.c = other.c;
        this.d = other.d;
        this.e = other.e;
        this.f = other.f;
    }

    @Override
    public final String toString() {
        // Every coefficient goes through NumberFormatter.format with the same pattern, false and
        // 11, and the closing brace is appended through CrashReportHelper.appendChar.
        DecimalFormat decimalFormat = new DecimalFormat("#");
        StringBuilder sb2 = new StringBuilder("ConicGeneral_F64{A=");
        sb2.append(NumberFormatter.format(this.a, decimalFormat, false, 11));
        sb2.append(", B=");
        sb2.append(NumberFormatter.format(this.b, decimalFormat, false, 11));
        sb2.append(", C=");
        sb2.append(NumberFormatter.format(this.c, decimalFormat, false, 11));
        sb2.append(", D=");
        sb2.append(NumberFormatter.format(this.d, decimalFormat, false, 11));
        sb2.append(", E=");
        sb2.append(NumberFormatter.format(this.e, decimalFormat, false, 11));
        sb2.append(", F=");
        return CrashReportHelper.appendChar(sb2, NumberFormatter.format(this.f, decimalFormat, false, 11), '}');
    }
}
