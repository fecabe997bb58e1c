package json;

/**
 * The application's shared logger, held by BaseAppDelegate.logger.
 */
public final class AppLogger {
}
