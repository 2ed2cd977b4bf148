/*
 * Binds the rename dialog layout, whose root ConstraintLayout sits at slot 0 and whose seven
 * id-mapped views fill slots 1 to 7. The public constructor maps the inflated tree into an array
 * of eight. The private constructor hands the root to the base class and casts the other slots. A
 * single dirty bit then marks a pending rebind until executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwcamera.R;

public final class RenameDialogBinding extends ConstraintLayoutBinding {

    /**
     * Slot numbers 1 to 7 index the array that mapBindings fills. Slot 0 is the root, which needs
     * no id entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.view4, 6);
        sViewsWithIds.put(R.id.tv_sure, 7);
    }

    public RenameDialogBinding(final DataBindingComponent bindingComponent,
                               final View root) {
        // 8 is the slot count: one root plus seven mapped views. It must grow with the table, or a
        // mapped slot falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Views are mapped once and then handed to the base binding
    private RenameDialogBinding(final DataBindingComponent bindingComponent,
                                final View root, final Object[] boundingLayoutViews) {
        super(bindingComponent, root, (ConstraintLayout) boundingLayoutViews[0]);
        View divider = (View) boundingLayoutViews[4];
        // These casts check each slot's widget type when the binding is built, throwing
        // ClassCastException on a mismatch.
        EditText nameEditText = (EditText) boundingLayoutViews[2];
        ImageView clearImageView = (ImageView) boundingLayoutViews[3];
        TextView cancelTextView = (TextView) boundingLayoutViews[5];
        TextView sureTextView = (TextView) boundingLayoutViews[7];
        TextView titleTextView = (TextView) boundingLayoutViews[1];
        View view4 = (View) boundingLayoutViews[6];
        // The root's tag is cleared, then setRootTag attaches this binding to the root view so it
        // can be looked up from that view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty marker this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Returns true for every variable id without storing the value.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state set by invalidateAll, so hasPendingBindings
            // then reports false.
            mDirtyFlags = 0;
        }
    }
}
