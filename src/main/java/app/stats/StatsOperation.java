/*
 * Callback that runs against a Transaction2 and returns whatever result it produces.
 */
package app.stats;

public interface StatsOperation {

    Object run(Transaction2 transaction);
}
