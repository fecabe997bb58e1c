/*
 * One click listener serves two screens, and the action code decides what target and data must be.
 * With action 0, it detaches a user row from the form fragment's second section. With any other
 * action, it asks the line-item activity to open its file picker and then dismisses the dialog
 * that offered the choice.
 */
package app.forms;

import activities.purchaserequest.AddPRLineItemActivity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FormBinding;
import ui.binding.UserRowBinding;

// Action 0 removes a user row; any other action opens the file picker
public final class CancelClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object data;

    /**
     * The target and data must match the action: a CreateRecordFragment and a UserRowBinding for
     * 0, or an AddPRLineItemActivity and a Dialog otherwise. A mismatch throws ClassCastException
     * on click.
     */
    public CancelClickListener(int action, Object target, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View $noName_0) {
        switch(this.action) {
        	case 0: {
        		CreateRecordFragment owner = (CreateRecordFragment)target;
        		Intrinsics.checkNotNullParameter(owner, "this$0");
                UserRowBinding $userBinding = (UserRowBinding)data;
                Intrinsics.checkNotNullParameter($userBinding, "$userBinding");
                FormBinding root = owner.binding;
                // The binding or section can be null when the fragment's views are gone, so the
                // removal is skipped.
                if(root != null) {
                    ViewGroup sectionTwo = root.sectionTwo;
                    if(sectionTwo != null)
                	    sectionTwo.removeView($userBinding.root);
                }
            	break;     	    	
                
        	}    
        	default: {
        		AddPRLineItemActivity  owner = (AddPRLineItemActivity)target;
        		Dialog dialog = (Dialog)this.data;
        		Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The picker is launched before the dialog is cancelled, so the dialog stays up
                // until the launch call returns.
                owner.launchFilePicker();
                dialog.cancel();
            }
        }          	              		
    }
}
