package app.graphics;

/** A colour space's transfer function: maps a linear value to its encoded one (the OETF). */
public interface TransferFunction {
    double applyOetf(double x);
}
