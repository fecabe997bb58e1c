/*
 * Final RecordBase subtype that adds nothing to the inherited public fields.
 */
package app.scheduler;

public final class SimpleRecord extends RecordBase {
}
