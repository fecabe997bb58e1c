package app.common.generic;

/**
 * Interface for Self-Bounded Types.
 * 
 * @param <T> A type that is bounded by itself (T extends SelfBounded<T>).
 */
public interface SelfBounded<T extends SelfBounded<T>> {
}
