package app.settings;

import android.widget.CompoundButton;

import st.p_2;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ AttachmentFragment owner;

    public SwitchCheckListener(AttachmentFragment attachmentFragment) {
        this.owner = attachmentFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AttachmentFragment attachmentFragment = this.owner;
        Intrinsics.checkNotNullParameter(attachmentFragment, "this$0");
        p_2 function2 = attachmentFragment.listener;
        if (function2 != null) {
            String str = attachmentFragment.docId;
            if (str == null) {
                str = "";
            }
            function2.B(str, Boolean.valueOf(z));
        }
    }
}
