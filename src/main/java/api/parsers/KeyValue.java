/*
 * Mutable pair of strings, exposed as public key and value fields.
 */
package api.parsers;

public final class KeyValue {
    public String key;
    public String value;
}
