/*
 * Receives a request's sent, response, cancel and failure events; onResponse also passes a done
 * flag.
 */
package app.realtime.messages;

public interface RequestCallback {
   void onCancel();

   void onFailure();

   void onResponse(ListAccumulator response, boolean done);

   void onSent();
}
