package observable;

/**
 * Something that holds a current value, read through getValue.
 */
public interface ValueHolder {
    Object getValue();
}
