/*
 * Request of type 3 whose path is built as prefix.method@scope:resource. For resource "users" this
 * gives req.GET@LD:users, and setting method to "POST" before serialising gives req.POST@LD:users.
 */
package app.realtime.messages;

import java.util.Hashtable;

public final class SimpleRequest extends BaseRequest {
   public final String prefix = "req";
   public final String resource;
   public final String scope = "LD";
   /**
    * The only non-final part of the path, so it must be changed before toMap or toString is
    * called.
    */
   public String method = "GET";

   public SimpleRequest(String resource, Hashtable payload) {
      super(3, payload);
      new Hashtable();
      this.resource = resource;
   }

   @Override
   public final String getPath() {
      StringBuilder path = new StringBuilder();
      path.append(this.prefix);
      path.append(".");
      path.append(this.method);
      path.append("@");
      path.append(this.scope);
      path.append(":");
      path.append(this.resource);
      return path.toString();
   }
}
