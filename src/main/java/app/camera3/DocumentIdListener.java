package app.camera3;

import dt.u_2;

import st.p_2;

import app.kotlin.l_2;

public final class DocumentIdListener implements p_2 {
    public final /* synthetic */ MultipleAttachmentFragment owner;

    public DocumentIdListener(MultipleAttachmentFragment multipleAttachmentFragment) {
        this.owner = multipleAttachmentFragment;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        String str = (String) obj;
        ((Boolean) obj2).getClass();
        l_2.g(this.owner, "this$0");
        l_2.g(str, "docID");
        return u_2.a;
    }
}
