package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zoho.expense.R;

/**
 * The home screen's banners as its update and privacy listeners reach them (HomeFragment.binding): the in-app
 * update banner (layout in_app_update_banner) and the account privacy banner, bound from the home layout.
 */
public final class InAppUpdateBinding {
    public final View root;
    public final UpdateBanner updateBanner;
    /** The install alert: the update banner as one view. */
    public final View banner;
    public final PrivacyBanner includedLayout;

    /** The update banner: its title and its install, restart and later buttons. */
    public static final class UpdateBanner {
        public final View root;
        public final TextView titleText;
        public final Button installButton;
        public final Button restartButton;
        public final Button laterButton;

        public UpdateBanner(View root) {
            this.root = root;
            titleText = root.findViewById(R.id.update_title_text);
            installButton = root.findViewById(R.id.update_install_button);
            restartButton = root.findViewById(R.id.update_restart_button);
            laterButton = root.findViewById(R.id.update_later_button);
        }
    }

    /** The account privacy banner (layout account_privacy_banner). */
    public static final class PrivacyBanner {
        public final View root;

        PrivacyBanner(View root) {
            this.root = root;
        }
    }

    private InAppUpdateBinding(View root) {
        this.root = root;
        updateBanner = new UpdateBanner(root.findViewById(R.id.update_banner));
        banner = updateBanner.root;
        includedLayout = new PrivacyBanner(root.findViewById(R.id.account_privacy_banner));
    }

    public static InAppUpdateBinding bind(View homeRoot) {
        return new InAppUpdateBinding(homeRoot);
    }
}
