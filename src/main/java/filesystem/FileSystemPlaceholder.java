/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package filesystem;

public final class FileSystemPlaceholder {
}
