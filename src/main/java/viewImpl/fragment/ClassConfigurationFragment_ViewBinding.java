/*
 * Ties ClassConfigurationFragment's rvClassMaster to the rv_class_master view on bind and clears
 * it on unbind. Binding fails if that view is missing or is not a RecyclerView, and a second
 * unbind throws.
 */
package viewImpl.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class ClassConfigurationFragment_ViewBinding implements Unbinder {
    private ClassConfigurationFragment target;

    public ClassConfigurationFragment_ViewBinding(ClassConfigurationFragment target, View source) {
        this.target = target;

        target.rvClassMaster = Utils.findRequiredViewAsType(source, R.id.rv_class_master, "field 'rvClassMaster'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassConfigurationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvClassMaster = null;
    }
}
