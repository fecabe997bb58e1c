package requests;

/**
 * Options of a request sent through api.ApiController. RequestPriority orders the queue: IMMEDIATE
 * requests go first, LOW ones last.
 */
public final class RequestOptions {

    public enum RequestPriority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }
}
