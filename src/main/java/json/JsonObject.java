package json;

import com.google.gson.internal.LinkedTreeMap;

/**
 * Object node whose members keep the key order given by the map; add() replaces a same-named
 * member, and the map is built with false.
 */
public final class JsonObject extends JsonElement {

    public final LinkedTreeMap<String, JsonElement> members = new LinkedTreeMap<String, JsonElement>(false);
    
	@Override
	public final boolean equals(Object o) {
		// Equal only to another JsonObject with equal members, so the two hash codes agree.
		return (o == this) || (o instanceof JsonObject && ((JsonObject)o).members.equals(members));
	}

	/**
	 * Adds a member; a null value is stored as JSON null.
	 *
	 * @param property name of the member.
	 * @param value    the value associated with the member.
	 */
	public final void add(String property, JsonElement value) {
		// Java null is turned into the shared JSON null element, so the map never holds null
		// values.
		if (value == null) {
			value = JsonNull.INSTANCE;
		}
		members.put(property, value);
	}
	
	public final JsonElement getMember(String memberName) {
		return members.get(memberName);
	}

	@Override
	public final int hashCode() {
		return members.hashCode();
	}
    
    public final JsonArray getArray(String memberName) {
    	// Throws ClassCastException when the member is not an array, and returns null when it is
    	// absent.
    	return (JsonArray)members.get(memberName);
    }

	public final void remove(String property) {
		JsonElement removed = members.remove(property);
	}
}
