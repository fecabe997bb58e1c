package tt;

/** Kotlin's Intrinsics under the shrunk name the Java files call it by in full (tt.l_2.g …): the same members as app.kotlin.l_2. */
public class l_2 extends app.kotlin.l_2 {
}
