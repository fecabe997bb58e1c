/*
 * Declares a data-binding base for a scrolling form that stores nine section fields. The abstract
 * class only keeps these references; inflate builds the concrete ScrollFormBaseImpl over the
 * inflated expense_form layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import app.binding.ToolbarBinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zoho.expense.R;

public abstract class ScrollFormBase extends ViewDataBinding {
    public final SpinnerRowBinding spinnerRow;

    public final AttachmentBinding2 attachmentBinding;

    public final DateBinding dateBinding;

    public final NotesBinding notesBinding;

    public final PaidThroughBinding paidThrough;

    public final LoadingSpinnerBinding loadingSpinner;

    public final ReferenceBinding reference;

    public final ScrollView scrollView;

    public final ToolbarBinding toolbar;

    public ScrollFormBase(DataBindingComponent component, View root, SpinnerRowBinding spinnerRow,
            AttachmentBinding2 attachmentBinding, DateBinding dateBinding,
            NotesBinding notesBinding, PaidThroughBinding paidThrough, 
            LoadingSpinnerBinding loadingSpinner, ReferenceBinding reference, ScrollView scrollView,
            ToolbarBinding toolbar) {
        // The third argument to ViewDataBinding is the count of observable local fields; 0 means
        // this binding tracks none.
        super(component, root, 0);
        this.spinnerRow=spinnerRow;
        this.attachmentBinding=attachmentBinding;
        this.dateBinding=dateBinding;
        this.notesBinding=notesBinding;
        this.paidThrough=paidThrough;
        this.loadingSpinner=loadingSpinner;
        this.reference=reference;
        this.scrollView=scrollView;
        this.toolbar=toolbar;
    
    }

    /**
     * Assigned once, to 0, in the static initializer. Because it is not initialized in its
     * declaration, it is not a compile-time constant, and reads go through the class at run time.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Inflates the record payment form without a parent and binds its sections.
     */
    public static ScrollFormBase inflate(LayoutInflater inflater) {
        // Passes null as the DataBindingComponent. The layout is inflated with no parent and left
        // unattached, so the caller must add getRoot() to a container.
        return new ScrollFormBaseImpl(null, inflater.inflate(R.layout.expense_form, null, false));
    }
}
