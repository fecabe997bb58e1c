/*
 * Immutable pairing of a string key with an int value.
 */
package app.chat4;

public final class KeyValue
{
    public final String key;
    public final int value;
    
    public KeyValue(final String key, final int val) {
        this.key = key;
        this.value = val;
    }
}
