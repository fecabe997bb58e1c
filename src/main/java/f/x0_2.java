package f;

/** The compiled string template of three parts under the shrunk name the Java files call it by in full (f.x0_2.a). */
public final class x0_2 {
    private x0_2() {
    }

    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
