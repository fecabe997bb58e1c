package activities;

import android.os.Bundle;
import android.view.View;

import app.mileage.sheet.MileageSpoofedSheet;

/**
 * One click listener for several screens: kind selects the handler and target must match it.
 * Written from its callers: the privacy screen's header (0), a travel document's attachment count
 * (4) and the spoofed-mileage sheet's "start again" (7).
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The header leaves the privacy settings the way the back key does.
                ((PrivacySecurityActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 7: {
                MileageSpoofedSheet sheet = (MileageSpoofedSheet) target;
                Bundle bundle = new Bundle();
                bundle.putString("action", "ACTION_START_AGAIN");
                // The tracking screen restarts the trip when it hears this result.
                sheet.getParentFragmentManager().setFragmentResult("mileage_spoof_bottom_sheet", bundle);
                sheet.dismiss();
                return;
            }
            default:
                // 4: the travel document list's attachment count; the list shows nothing more.
                return;
        }
    }
}
