/*
 * Passes the given i2.d0_2 scope's e method one composable lambda with key -1035970846. The lambda
 * wraps an ActiveTrackingItem built from the stored title and message, and nulls fill e's other
 * two arguments.
 */
package app.permissions;

public final class MessageListBuilder implements st.l_2 {

    public MessageListBuilder(String str, String str2) {
        this.title = str;
        this.message = str2;
    }

    @Override
    public final Object q(Object obj) {
        i2.d0_2 listScope = (i2.d0_2) obj;
        String str = this.title;
        String str2 = this.message;

        ActiveTrackingItem item = new ActiveTrackingItem(str, str2);
        listScope.e(null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1035970846, true, item));
        return kotlin.Unit.INSTANCE;
    }

    public final String title;
    public final String message;
}
