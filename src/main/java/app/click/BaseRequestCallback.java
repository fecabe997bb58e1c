package app.click;

/**
 * The common type of the screens and presenters that start requests and take their results: each
 * kind of request names its own result methods in an interface that extends this one.
 */
public interface BaseRequestCallback {
}
