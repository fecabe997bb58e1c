/*
 * Serializable named group holding a count and KeyValue entries keyed by string.
 */
package api.parsers;

import java.io.Serializable;
import java.util.HashMap;

public final class Section implements Serializable {
	public String name;
	public int count;
	public HashMap<String, KeyValue> entries;

}
