package json;

import com.google.gson.stream.JsonReader;

/**
 * Interface for reading of number values.
 */
public interface NumberReader {

  /**
   * Scans a JSON number value and returns it as a Number.
   * 
   * @param input the reader to read from
   * @return a number value as a Number object
   */
  Number readNumber(JsonReader input);
}
