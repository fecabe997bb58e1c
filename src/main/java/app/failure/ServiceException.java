/*
 * A checked exception that carries only the message passed in.
 */
package app.failure;

public final class ServiceException extends Exception {
    public ServiceException(String str) {
        super(str);
    }
}
