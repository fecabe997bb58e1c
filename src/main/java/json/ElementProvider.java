/*
 * Contract for any source that supplies a Gson JsonElement on request.
 */
package json;
import com.google.gson.JsonElement;

public interface ElementProvider<T> {
    JsonElement element();
}
