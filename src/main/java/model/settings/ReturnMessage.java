/*
 * Wraps a response holding a list of string-to-string row maps under "data" and a list of
 * HeaderContext entries under "header_context". Gson fills both by those keys, and getData
 * re-exposes the rows with a concrete element type.
 */
package model.settings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class ReturnMessage implements Serializable {

    /**
     * The wildcard lets setData accept lists of any HashMap subtype.
     */
    @SerializedName("data")
    private List<? extends HashMap<String, String>> data;
    @SerializedName("header_context")
    private List<HeaderContext> header_context;

    public ReturnMessage() {
    }

    /**
     * Casting through the raw List drops the wildcard so callers get List<HashMap<String,
     * String>>. No copy is made, and the same list object is returned.
     */
    @SuppressWarnings("unchecked")
    public List<HashMap<String, String>> getData() {
        return (List<HashMap<String, String>>) (List) data;
    }

    public void setData(List<? extends HashMap<String, String>> data) {
        this.data = data;
    }

    public List<HeaderContext> getHeader_context() {
        return header_context;
    }

    public void setHeader_context(List<HeaderContext> header_context) {
        this.header_context = header_context;
    }
}
