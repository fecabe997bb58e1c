/*
 * One Runnable class serving three unrelated actions chosen by id, with target cast to the type
 * each action needs. id 0 resumes the upload activity's camera fragment if there is one. id 1
 * refreshes a ListController's adapter. Any other id acts on an s1.t_2 according to the ordinal of
 * its s field.
 */
package app.receipt.ui;

import activities.receipt.ReceiptPhotoUploadActivity;

import androidx.recyclerview.widget.RecyclerView;

import lists.ListController;

public final class ReceiptUiRunnable implements Runnable {
    public final int id;
    public final Object target;

    public ReceiptUiRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    // Several runnables share this class; id selects the action.
    @Override
    public final void run() {
        Object target = this.target;
        switch (id) {
            case 0:
                {
                    ReceiptPhotoUploadActivity activity = (ReceiptPhotoUploadActivity) target;
                    ReceiptCameraFragment cameraFragment = activity.cameraFragment;
                    if (cameraFragment != null) {
                        cameraFragment.resumeCamera();
                    }
                    return;
                }
            case 1:
                {
                    ListController controller = (ListController) target;
                    RecyclerView.Adapter adapter = controller.adapter;
                    if (adapter != null) {
                        // notifyDataSetChanged rebinds every row, since this path has no
                        // information on which items changed.
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            default:
                {
                    s1.t_2 session = (s1.t_2) target;
                    // Branches on ordinal, so the case numbers follow the enum's declaration
                    // order, and reordering its constants changes which branch runs; ordinals 6
                    // and 8 do nothing, and any other unlisted ordinal throws
                    // IllegalStateException naming the state.
                    switch (session.s.ordinal()) {
                        case 0:
                        case 1:
                        case 2:
                        case 7:
                            session.d();
                            break;
                        case 3:
                        case 4:
                        case 5:
                            // Ordinals 3 to 5 pass PENDING_RELEASE to g instead of getting the d
                            // call used for 0, 1, 2 and 7.
                            session.g(s1.t_2.c_2.PENDING_RELEASE);
                            break;
                        case 6:
                        case 8:
                            break;
                        default:
                            throw new IllegalStateException("Unknown state: " + session.s);
                    }
                    return;
                }
        }
    }
}
