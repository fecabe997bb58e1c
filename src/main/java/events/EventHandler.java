/*
 * Single-method handler that receives an AnalyticsLogger to act on.
 */
package events;

import di.AnalyticsLogger;

public interface EventHandler {
    void handle(AnalyticsLogger logger);
}
