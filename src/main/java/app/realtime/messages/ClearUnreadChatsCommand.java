/*
 * One shared command object whose string form is the clearunreadchats command text.
 */
package app.realtime.messages;

public final class ClearUnreadChatsCommand {
   public static final ClearUnreadChatsCommand INSTANCE = new ClearUnreadChatsCommand();

   @Override
   public String toString() {
      return "clearunreadchats";
   }
}
