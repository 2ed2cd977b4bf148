/*
 * Base binding for layouts whose root is a ConstraintLayout, keeping that root in a public field
 * for subclasses. It tells the base class to track 0 observable fields.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public ConstraintLayoutBinding(final DataBindingComponent bindingComponent, final View root,
                                   final ConstraintLayout rootLayout) {
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

}
