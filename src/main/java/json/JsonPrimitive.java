/*
 * Holds one immutable JSON scalar, a Boolean, Number or String, and converts between these kinds
 * on demand. Strings are parsed as numbers or booleans when asked, and numbers print as strings.
 * equals and hashCode follow the same rules: integral types compare as long and other numbers as
 * double.
 */
package json;

import com.google.gson.internal.LazilyParsedNumber;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {

	/**
	 * Only BigInteger, Long, Integer, Short and Byte count, so Double, Float and a lazily parsed
	 * number take the double path in equals and hashCode.
	 */
	public static boolean isIntegral(final JsonPrimitive primitive) {
		final Serializable value = primitive.value;
		if (value instanceof Number) {
			final Number number = (Number) value;
			return number instanceof BigInteger
					|| number instanceof Long
					|| number instanceof Integer
					|| number instanceof Short
					|| number instanceof Byte;
		} else {
			return false;
		}
	}

	/**
	 * The underlying value of this primitive, which can only be {@link Boolean}, {@link Number}, or
	 * {@link String}.
	 */
	public final Serializable value;
	
    /**
     * Each constructor throws NullPointerException on null, so value is set once and is never null
     * when built through them.
     */
    public JsonPrimitive(final Boolean value) {
        this.value = Objects.requireNonNull(value);
    }
	
	public JsonPrimitive(final Number value) {
	    this.value = Objects.requireNonNull(value);
	}
	
	public JsonPrimitive(final String value) {
        this.value = Objects.requireNonNull(value);
    }
    
    @Override
	public final boolean getAsBoolean() {
		final Serializable value = this.value;
		// A non-Boolean is read from its string form, where only true in any letter case gives
		// true, so the number 1 yields false.
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(getAsString());
	}
    
    @Override
	public final int getAsInt() {
		// Numbers are truncated by intValue, so 3.9 gives 3; strings go through Integer.parseInt,
		// which throws NumberFormatException on text such as 1.5.
		return value instanceof Number ? getAsNumber().intValue() : Integer.parseInt(getAsString());
	}
    
    @Override 
    public final boolean equals(Object o) {
    	return o == this || o != null && o.getClass() == JsonPrimitive.class && equals((JsonPrimitive)o);
    }

	private boolean equals(final JsonPrimitive that) {
		final Serializable value = this.value;
		final Serializable thatValue = that.value;
		if (value == null) {
			return thatValue == null;
		}
		if (isIntegral(this) && isIntegral(that)) {
			// Integral pairs compare as long, so Integer 5 equals Long 5.
			return getAsNumber().longValue() == that.getAsNumber().longValue();
		}
		if (value instanceof Number && thatValue instanceof Number) {
			final double a = getAsNumber().doubleValue();
			final double b = that.getAsNumber().doubleValue();
			// Java standard types other than double return true for two NaN. So, need
			// special handling for double.
			return a == b || (Double.isNaN(a) && Double.isNaN(b));
		}
		// Reached for mixed or non-numeric kinds, so the string 5 never equals the number 5.
		return value.equals(thatValue);
	}
	
	@Override
    public final String getAsString() {
        final Serializable value = this.value;
        if (value instanceof String){
            return (String)value;
        }
        if (value instanceof Number){
            return getAsNumber().toString();
        }
        if (value instanceof Boolean){
            return ((Boolean) value).toString();
        }
        throw new AssertionError("Unexpected value type: " + value.getClass());
    }
    
	public final Number getAsNumber() {
		final Serializable value = this.value;
		if (value instanceof Number) {
			return (Number) value;
		}
		if (value instanceof String) {
			// The string is wrapped unparsed and is parsed only when a value is read from it, so a
			// non-numeric string fails at that point rather than here.
			return new LazilyParsedNumber((String) value);
		}
		throw new UnsupportedOperationException("Primitive is neither a number nor a string");
	}
	
	@Override
    public final int hashCode() {
        final Serializable value = this.value;
        if (value == null) {
            // Must stay in step with equals: integral values hash by their long as a double, other
            // numbers by double bits.
            return 31;
        }
        if (isIntegral(this)) {
            final long l = Double.doubleToLongBits(getAsNumber().longValue() + 0.0);
            // Folds the high 32 bits into the low 32 of the double bits; 5, 5L and 5.0 hash
            // alike.
            return (int) (l ^ (l >>> 32));
        }
        if (value instanceof Number) {
            // Adding 0.0 turns -0.0 into 0.0, so the two values, which equals treats as equal,
            // also share a hash.
            final long l = Double.doubleToLongBits(getAsNumber().doubleValue() + 0.0);
            return (int) (l ^ (l >>> 32));
        }
        return value.hashCode();
    }
}
