/*
 * Forwards a switch's checked state, together with the owning AttachmentFragment's document id, to
 * that fragment's two-argument listener.
 */
package app.settings;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ AttachmentFragment owner;

    public SwitchCheckListener(AttachmentFragment attachmentFragment) {
        this.owner = attachmentFragment;
    }

    /**
     * With no listener nothing happens; a null document id is passed as an empty string, so the
     * receiver always gets a String.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AttachmentFragment attachmentFragment = this.owner;
        Intrinsics.checkNotNullParameter(attachmentFragment, "this$0");
        Function2 function2 = attachmentFragment.getListener();
        if (function2 != null) {
            String str = attachmentFragment.getDocId();
            if (str == null) {
                str = "";
            }
            function2.invoke(str, Boolean.valueOf(z));
        }
    }
}
