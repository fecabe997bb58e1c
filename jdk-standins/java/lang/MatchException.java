// Stands in for Java 21's java.lang.MatchException in the Java 17 test JVM (patched into java.base by
// the pom's surefire argLine): the served Places 6.0.2 was compiled with a pattern switch whose
// unreachable default throws it, and without the class its client fails to load.
package java.lang;

public final class MatchException extends RuntimeException {
    public MatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
