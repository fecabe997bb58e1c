/*
 * Provides the gx.b_2 matrix operations for complex matrices of type k0_2. Their array r holds
 * each element as a real double followed by an imaginary double, row by row, with s rows and t
 * columns, so one row spans t*2 entries. Each method first casts its e0_2 arguments to k0_2, so
 * any other e0_2 implementation fails with ClassCastException. F and Q build a new decomposition
 * and solver on every call and turn a rejected decomposition into false. Addition, transpose,
 * multiplication, submatrix copy and the finiteness check index r directly, G and i0 write through
 * k0_2.a, and J always throws gx.c_2.
 */
package math.complex;

import amounts.AmountHoldingNumber;

import androidx.appcompat.widget.p0_2;

import databinding.RejectedReasonBannerBinding;

import xw.f_2;

import yv.e0_2;
import yv.k0_2;

public final class ComplexMatrixOps implements gx.b_2 {
    /**
     * Picks a solver by shape and hands matrix to the wrapper's b. Only when b accepts matrix does
     * it pass matrix3 and matrix2 to c, in that order; when b rejects it, c is never called and
     * false is returned.
     */
    @Override
    public final boolean F(e0_2 matrix, e0_2 matrix2, e0_2 matrix3) {
        k0_2 complexMatrix = (k0_2) matrix;
        k0_2 complexMatrix2 = (k0_2) matrix2;
        k0_2 complexMatrix3 = (k0_2) matrix3;
        int numCols = complexMatrix.t;
        int numRows = complexMatrix.s;
        boolean solved = true;
        uw.b_2 solver;
        // square and non-square matrices use different solvers
        if (numCols == numRows) {
            // A new decomposition and solver are built for each call, so nothing set on them
            // carries over between solves.
            hw.b_2 decomposition = new hw.b_2();
            decomposition.b = -1;
            new yv.d_2();
            ww.d_2 squareSolver = new ww.d_2(1);
            solver = squareSolver;
            squareSolver.v = decomposition;
        } else {
            f_2 rectSolver = new f_2(1);
            solver = rectSolver;
            rectSolver.w = new k0_2(1, 1);
            rectSolver.x = new k0_2(1, 1);
            rectSolver.y = -1;
            rectSolver.z = -1;
            rectSolver.B = new k0_2(1, 1);
            iw.b_2 decomposition = new iw.b_2();
            decomposition.h = new yv.d_2();
            rectSolver.v = decomposition;
        }
        // Wrapping either solver in xv.a_2 lets the rest of the method run the same b-then-c
        // sequence for both branches.
        xv.a_2 wrapper = new xv.a_2<>(solver);
        if (!wrapper.b(complexMatrix)) {
            solved = false;
        } else {
            wrapper.c(complexMatrix3, complexMatrix2);
        }
        return solved;
    }

    /**
     * Passes i, d, i2 and 0.0 to k0_2.a, the same argument order that i0 uses.
     */
    @Override
    public final void G(e0_2 matrix, int i, int i2, double d) {
        ((k0_2) matrix).a(i, d, i2, 0.0d);
    }

    /**
     * Copies rows i to i2-1 and columns i3 to i4-1 of matrix into the top-left corner of matrix2,
     * with one System.arraycopy of 2*(i4-i3) doubles per row. Example: with t=5, i=1, i2=3, i3=2
     * and i4=4, two rows of 4 doubles are copied from offsets 14 and 24 to offsets 0 and
     * matrix2.t*2. If i2 <= i, nothing is copied; a negative length or an out-of-range offset
     * makes arraycopy throw IndexOutOfBoundsException.
     */
    @Override
    public final void H(e0_2 matrix, int i, int i2, int i3, int i4, e0_2 matrix2) {
        k0_2 complexMatrix = (k0_2) matrix;
        k0_2 complexMatrix2 = (k0_2) matrix2;
        int i5 = i2 - i;
        int i6 = (i4 - i3) * 2;
        for (int i7 = 0; i7 < i5; i7++) {
            System.arraycopy(complexMatrix.r, i3 * 2 + (i7 + i) * complexMatrix.t * 2, complexMatrix2.r, complexMatrix2.t * i7 * 2, i6);
        }
    }

    @Override
    public final void J(e0_2 matrix, double d, e0_2 matrix2) {
        throw new gx.c_2();
    }

    /**
     * Adds matrix and matrix2 element by element into matrix3 after checking that all three have
     * the same rows and columns, otherwise throwing IllegalArgumentException. Each index is read
     * from both inputs before it is written, so matrix3 may be the same object as either input.
     */
    @Override
    public final void O(e0_2 matrix, e0_2 matrix2, e0_2 matrix3) {
        k0_2 complexMatrix = (k0_2) matrix;
        k0_2 complexMatrix2 = (k0_2) matrix2;
        k0_2 complexMatrix3 = (k0_2) matrix3;
        int i = complexMatrix.t;
        if (i == complexMatrix2.t) {
            int i2 = complexMatrix.s;
            if (i2 == complexMatrix2.s && i == complexMatrix3.t && i2 == complexMatrix3.s) {
                // Real and imaginary parts are summed independently, so a 2x3 matrix takes 2*3*2 =
                // 12 additions.
                int i3 = i * i2 * 2;
                for (int i4 = 0; i4 < i3; i4++) {
                    complexMatrix3.r[i4] = complexMatrix.r[i4] + complexMatrix2.r[i4];
                }
                return;
            }
        }
        throw new IllegalArgumentException("The matrices are not all the same dimension.");
    }

    @Override
    public final void P(e0_2 matrix) {
        RejectedReasonBannerBinding.zeroFill((k0_2) matrix);
    }

    @Override
    public final boolean Q(e0_2 matrix, e0_2 matrix2) {
        k0_2 complexMatrix = (k0_2) matrix;
        k0_2 complexMatrix2 = (k0_2) matrix2;
        int numRows = complexMatrix.s;
        // Same square solver setup as the solve path; false is reported when the decomposition
        // fails.
        hw.b_2 decomposition = new hw.b_2();
        decomposition.b = -1;
        new yv.d_2();
        ww.d_2 squareSolver = new ww.d_2(1);
        squareSolver.v = decomposition;
        if (!squareSolver.b(complexMatrix)) {
            return false;
        }
        // h is called only after b has accepted matrix, the same b-first order F follows through
        // its wrapper; when b fails, matrix2 is never touched.
        squareSolver.h(complexMatrix2);
        return true;
    }

    @Override
    public final double e0(e0_2 matrix, int i) {
        k0_2 complexMatrix = (k0_2) matrix;
        return complexMatrix.r[p0_2.a(2, complexMatrix.t, i, 2)];
    }

    /**
     * Returns true at the first real or imaginary part that is NaN or infinite; a matrix with zero
     * rows or columns has nothing to scan and yields false.
     */
    @Override
    public final boolean i(e0_2 matrix) {
        k0_2 complexMatrix = (k0_2) matrix;
        for (int i = 0; i < complexMatrix.s * complexMatrix.t * 2; i++) {
            double d = complexMatrix.r[i];
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes dArr[k] through k0_2.a with i, k and 0.0, so k runs over every array position
     * whatever t is.
     */
    @Override
    public final void i0(e0_2 matrix, int i, double[] dArr) {
        k0_2 complexMatrix = (k0_2) matrix;
        for (int i2 = 0; i2 < dArr.length; i2++) {
            complexMatrix.a(i, dArr[i2], i2, 0.0d);
        }
    }

    /**
     * Transposes matrix into matrix2, which must have t rows and s columns or
     * IllegalArgumentException is thrown. Output row i2 is read from input column i2, starting at
     * i3 = i2*2 and stepping down index2 doubles per input row, while i fills matrix2
     * sequentially. Example: a 2x3 input gives index=4 and index2=6, so output row 1 copies the
     * pairs at 2-3 and 8-9.
     */
    @Override
    public final void x(e0_2 matrix, e0_2 matrix2) {
        k0_2 complexMatrix = (k0_2) matrix;
        k0_2 complexMatrix2 = (k0_2) matrix2;
        if (complexMatrix2 == null) {
            complexMatrix2 = new k0_2(complexMatrix.t, complexMatrix.s);
        } else if (complexMatrix.t != complexMatrix2.s || complexMatrix.s != complexMatrix2.t) {
            throw new IllegalArgumentException("Input and output shapes are not compatible");
        }
        int index = complexMatrix2.t * 2;
        int index2 = complexMatrix.t * 2;
        int i = 0;
        int i2 = 0;
        while (i2 < complexMatrix2.s) {
            int i3 = i2 * 2;
            int i4 = 0;
            while (i4 < index) {
                int i5 = i + 1;
                complexMatrix2.r[i] = complexMatrix.r[i3];
                i = i5 + 1;
                complexMatrix2.r[i5] = complexMatrix.r[i3 + 1];
                i3 += index2;
                i4 += 2;
            }
            i2++;
        }
    }

    /**
     * Multiplies matrix by matrix2 into matrix3. It rejects a result that is the same object as
     * either input, a mismatch between a's columns and b's rows, and a matrix3 that is not rows(a)
     * x columns(b). Real parts are accumulated as xu - yv from a = x+yi and b = u+vi, and
     * imaginary sums go through AmountHoldingNumber.computeAmount.
     */
    @Override
    public final void z(e0_2 matrix, e0_2 matrix2, e0_2 matrix3) {
        k0_2 complexMatrix = (k0_2) matrix;
        k0_2 complexMatrix2 = (k0_2) matrix2;
        k0_2 complexMatrix3 = (k0_2) matrix3;
        // narrow right-hand matrices use one inner product per output element
        if (complexMatrix2.t < 7) {
            if (complexMatrix == complexMatrix3 || complexMatrix2 == complexMatrix3) {
                throw new IllegalArgumentException("Neither 'a' or 'b' can be the same matrix as 'c'");
            }
            int i = complexMatrix.t;
            if (i != complexMatrix2.s) {
                throw new xv.b_2("The 'a' and 'b' matrices do not have compatible dimensions");
            }
            if (complexMatrix.s != complexMatrix3.s || complexMatrix2.t != complexMatrix3.t) {
                throw new xv.b_2("The results matrix does not have the desired dimensions");
            }
            // i2 marks the start of the current row of a and index is that row's length in
            // doubles; i4 walks matrix3 sequentially.
            int index = i * 2;
            int i2 = 0;
            int index2 = complexMatrix2.t * 2;
            int i3 = 0;
            int i4 = 0;
            while (i3 < complexMatrix.s) {
                for (int i5 = 0; i5 < complexMatrix2.t; i5++) {
                    // i6 starts at column i5 of b and moves down one row of b per step. Example:
                    // for a 2x3 a and a 3x2 b, index=6 and index2=4, so output element (1,1) pairs
                    // the a entries at 6, 8 and 10 with the b entries at 2, 6 and 10.
                    int i6 = i5 * 2;
                    int i7 = i2 + index;
                    double d = 0.0d;
                    int i8 = i2;
                    double d2 = 0.0d;
                    while (i8 < i7) {
                        int i9 = i8 + 1;
                        double d3 = complexMatrix.r[i8];
                        i8 += 2;
                        double d4 = complexMatrix.r[i9];
                        double d5 = complexMatrix2.r[i6];
                        double d6 = complexMatrix2.r[i6 + 1];
                        d2 += (d3 * d5) - (d4 * d6);
                        d = AmountHoldingNumber.computeAmount(d4, d5, d3 * d6, d);
                        i6 += index2;
                    }
                    int i10 = i4 + 1;
                    complexMatrix3.r[i4] = d2;
                    i4 = i10 + 1;
                    complexMatrix3.r[i10] = d;
                }
                i3++;
                i2 += index;
            }
            return;
        }
        if (complexMatrix == complexMatrix3 || complexMatrix2 == complexMatrix3) {
            throw new IllegalArgumentException("Neither 'a' or 'b' can be the same matrix as 'c'");
        }
        int i11 = complexMatrix.t;
        if (i11 != complexMatrix2.s) {
            throw new xv.b_2("The 'a' and 'b' matrices do not have compatible dimensions");
        }
        int i12 = complexMatrix.s;
        if (i12 != complexMatrix3.s || complexMatrix2.t != complexMatrix3.t) {
            throw new xv.b_2("The results matrix does not have the desired dimensions");
        }
        // With a zero inner dimension the product is all zeros, so matrix3 is cleared; with zero
        // rows matrix3 has no entries and the loop does nothing.
        if (i11 == 0 || i12 == 0) {
            for (int i13 = 0; i13 < complexMatrix3.s * complexMatrix3.t * 2; i13 += 2) {
                complexMatrix3.r[i13] = 0.0d;
                complexMatrix3.r[i13 + 1] = 0.0d;
            }
            return;
        }
        int index3 = i11 * 2;
        int index4 = complexMatrix2.t * 2;
        int index5 = complexMatrix3.t * 2;
        // end is the length of b in doubles; the accumulating loop below stops when i19 reaches
        // it.
        int end = complexMatrix2.s * index4;
        int i14 = 0;
        for (int i15 = 0; i15 < complexMatrix.s; i15++) {
            // Each row of c is built as a sum of b's rows, each scaled by the matching element of
            // the same row of a. Example: a = [p q] with a 2x3 b gives c = p*(row 0 of b), then c
            // += q*(row 1 of b). i19 keeps running through b, so after the first loop it already
            // points at row 1.
            int i16 = i15 * index3;
            double d7 = complexMatrix.r[i16];
            int i17 = i16 + 2;
            double d8 = complexMatrix.r[i16 + 1];
            int i18 = i14;
            int i19 = 0;
            // the first element of the row of 'a' initialises the row of 'c'
            while (i19 < index4) {
                int i20 = i19 + 1;
                double d9 = complexMatrix2.r[i19];
                i19 += 2;
                double d10 = complexMatrix2.r[i20];
                int i21 = i18 + 1;
                complexMatrix3.r[i18] = d7 * d9 - d8 * d10;
                i18 += 2;
                complexMatrix3.r[i21] = d9 * d8 + d10 * d7;
            }
            // the remaining elements are accumulated into it
            while (i19 != end) {
                int i22 = i19 + index4;
                int i23 = i17 + 1;
                double d11 = complexMatrix.r[i17];
                i17 += 2;
                double d12 = complexMatrix.r[i23];
                // i24 restarts at the start of the current row of c for every further element of
                // a.
                int i24 = i14;
                while (i19 < i22) {
                    int i25 = i19 + 1;
                    double d13 = complexMatrix2.r[i19];
                    i19 += 2;
                    double d14 = complexMatrix2.r[i25];
                    int i26 = i24 + 1;
                    complexMatrix3.r[i24] = d11 * d13 - d12 * d14 + complexMatrix3.r[i24];
                    i24 += 2;
                    complexMatrix3.r[i26] = AmountHoldingNumber.computeAmount(d12, d13, d11 * d14, complexMatrix3.r[i26]);
                }
            }
            // i14 advances to the next row of c, which is index5 doubles long.
            i14 += index5;
        }
    }
}
