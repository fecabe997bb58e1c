package trip;

/**
 * The server's trip calls, as the mileage log sync is handed them (Retrofit builds the
 * implementation); none is called yet.
 */
public interface TripApi {
}
