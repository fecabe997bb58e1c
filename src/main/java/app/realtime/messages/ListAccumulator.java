/*
 * Gathers a stream of items as comma-joined text when enabled, keeping in all the result of
 * passing the bracketed text to JsonParser.f and in last the most recent item. The two-argument
 * constructor seeds these fields from the first item. add appends an object after passing it
 * through JsonParser.i, while addString appends a raw text chunk. When enabled is false, both add
 * methods return at once, so joined and all stay null.
 */
package app.realtime.messages;

import app.timeout.JsonParser;

public final class ListAccumulator {
   public Object all;
   public boolean enabled;
   public Object last;
   public String joined;

   public ListAccumulator(boolean enabled, Object initial) {
      this.enabled = enabled;
      if (enabled) {
         this.joined = JsonParser.i(initial);
         this.all = initial;
      }

      // last is set even when disabled, so a disabled accumulator still reports its initial item.
      this.last = initial;
   }

   /**
    * Leaves enabled false and every field null, so later adds are ignored.
    */
   public ListAccumulator() {
   }

   public final void add(Object item) {
      if (this.enabled) {
         // Null items are skipped, so they add no empty entry between the commas.
         if (item == null) {
            return;
         }

         StringBuilder joinedBuilder = new StringBuilder();
         joinedBuilder.append(this.joined);
         joinedBuilder.append(",");
         joinedBuilder.append(JsonParser.i(item));
         this.joined = joinedBuilder.toString();
         StringBuilder arrayBuilder = new StringBuilder();
         arrayBuilder.append("[");
         arrayBuilder.append(this.joined);
         arrayBuilder.append("]");
         this.all = JsonParser.f(arrayBuilder.toString());
         this.last = item;
      }
   }

   public final void addString(String chunk) {
      if (this.enabled) {
         // An empty chunk is ignored; a null chunk would throw here, since length is called on it.
         if (chunk.length() <= 0) {
            return;
         }

         // Only one trailing comma is stripped: joined "x" plus chunk "y," becomes "x,y", not
         // "x,y,".
         if (chunk.endsWith(",")) {
            chunk = chunk.substring(0, chunk.length() - 1);
         }

         StringBuilder joinedBuilder = new StringBuilder();
         joinedBuilder.append(this.joined);
         joinedBuilder.append(",");
         joinedBuilder.append(chunk);
         this.joined = joinedBuilder.toString();
         // As in add, the joined text is wrapped in brackets so it parses as one JSON array.
         this.all = JsonParser.f("[" + this.joined + "]");
         this.last = JsonParser.f(chunk);
      }
   }

   @Override
   public final String toString() {
      StringBuilder text = new StringBuilder();
      text.append("Now:");
      text.append(this.last);
      text.append(", All:");
      text.append(this.all);
      return text.toString();
   }
}
