package runtime;

/** The same checks as {@link NullChecks}, under the other class name some callers use. */
public class Checks extends NullChecks {
}
