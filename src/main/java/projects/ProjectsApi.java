package projects;

/**
 * The server's project calls as the application component provides them (Retrofit builds the
 * implementation); none is called yet.
 */
public interface ProjectsApi {
}
