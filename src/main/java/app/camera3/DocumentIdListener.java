/*
 * Two-argument callback tied to MultipleAttachmentFragment; it takes a document id and a Boolean
 * flag and returns u_2.a without acting on either.
 */
package app.camera3;

import dt.u_2;

import st.p_2;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentIdListener implements p_2 {
    public final /* synthetic */ MultipleAttachmentFragment owner;

    public DocumentIdListener(MultipleAttachmentFragment multipleAttachmentFragment) {
        this.owner = multipleAttachmentFragment;
    }

    /**
     * Wrong argument types raise ClassCastException; a null flag or docID throws
     * NullPointerException before the return.
     */
    @Override
    public final Object B(Object obj, Object obj2) {
        String str = (String) obj;
        ((Boolean) obj2).getClass();
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(str, "docID");
        return u_2.a;
    }
}
