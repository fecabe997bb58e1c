/*
 * Compose content for the approval screen. On each composition it reads the module API name,
 * formatted record name, approval type and approve flag from the fragment's arguments. It passes
 * these, with two remembered callbacks, to the custom module list screen. Missing arguments become
 * empty strings, or false for the flag.
 */
package ui.approval;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;

import app.customlist.CustomModuleListScreenKt;

import app.customModule.ui.ExpenseNavigationAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ApprovalContent implements Function2 {
    public final ApprovalFragment fragment;

    public ApprovalContent(ApprovalFragment approvalFragment) {
        this.fragment = approvalFragment;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the change flags masked with 11 equal 2 and the composer allows skipping, this call
        // is skipped and the previous output stays.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BaseBundle arguments = this.fragment.getArguments();
            String string;
            // Each lookup reads the arguments bundle again; a null bundle or a missing key gives
            // an empty string.
            if (arguments == null || (string = arguments.getString("module_api_name")) == null) {
                string = "";
            }
            BaseBundle arguments2 = this.fragment.getArguments();
            String string2;
            if (arguments2 == null || (string2 = arguments2.getString("record_name_formatted")) == null) {
                string2 = "";
            }
            BaseBundle arguments3 = this.fragment.getArguments();
            String string3;
            if (arguments3 == null || (string3 = arguments3.getString("approval_type")) == null) {
                string3 = "";
            }
            BaseBundle arguments4 = this.fragment.getArguments();
            // can_approve is false when the bundle or the key is absent.
            boolean z = false;
            if (arguments4 != null) {
                z = arguments4.getBoolean("can_approve", false);
            }
            // The group key and remembered slot keep one ActionCallback per fragment across
            // recompositions; a new one is made only when the fragment changes or nothing is
            // stored yet.
            composer.startReplaceGroup(1022307654);
            ApprovalFragment approvalFragment = this.fragment;
            boolean changed = composer.changed(approvalFragment);
            Object value = composer.rememberedValue();
            Object obj3 = Composer.Companion.getEmpty();
            if (changed || value == obj3) {
                // Kind 0 makes the callback toggle the main navigation drawer.
                value = new ActionCallback(0, approvalFragment);
                composer.updateRememberedValue(value);
            }
            composer.endReplaceGroup();
            ApprovalFragment approvalFragment2 = this.fragment;
            composer.startReplaceGroup(1022310726);
            boolean changed2 = composer.changed(approvalFragment2);
            Object value2 = composer.rememberedValue();
            if (changed2 || value2 == obj3) {
                // The second callback is cached in the same way under its own group key, so both
                // survive recomposition separately.
                value2 = new ExpenseNavigationAction(1, approvalFragment2);
                composer.updateRememberedValue(value2);
            }
            composer.endReplaceGroup();
            CustomModuleListScreenKt.CustomModuleListScreen(string, string2, string3, z, (Function0) value, (Function0) value2, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
