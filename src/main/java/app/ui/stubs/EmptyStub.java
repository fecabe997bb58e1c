/*
 * Declares an empty final implementation of Stub that adds no members.
 */
package app.ui.stubs;

public final class EmptyStub implements Stub {
}
