/*
 * Receives ViewPager page-change callbacks for a MultipleAttachmentFragment. None of its three
 * methods changes any state; the only work is d reading the owner's fragmentListener into a local.
 */
package app.camera3;

import androidx.viewpager.widget.ViewPager;

public final class AttachmentPageChangeListener implements ViewPager.OnPageChangeListener {
    public final /* synthetic */ MultipleAttachmentFragment owner;

    public AttachmentPageChangeListener(MultipleAttachmentFragment multipleAttachmentFragment) {
        this.owner = multipleAttachmentFragment;
    }

    @Override
    public final void c(int i) {
    }

    @Override
    public final void d(int i) {
        AttachmentActionListener fragmentListener = this.owner.fragmentListener;
    }

    @Override
    public final void a(float f, int i) {
    }
}
