/*
 * Binds a SectionDialogFragment's six view fields to its layout and sends clicks on the add and
 * dismiss views to the fragment's textViewOnCLick. The constructor keeps references to both
 * clickable views, so unbind can detach their listeners as well as null the fields. After unbind,
 * the fragment holds no views and the views hold no listener that reaches the fragment.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class SectionDialogFragment_ViewBinding implements Unbinder {
    private SectionDialogFragment target;
    /**
     * Kept only so unbind can remove the listener the constructor attached.
     */
    private View viewTvAddSection;
    private View viewTvDismissSection;

    public SectionDialogFragment_ViewBinding(final SectionDialogFragment sectionDialogFragment, View view) {
        this.target = sectionDialogFragment;
        sectionDialogFragment.tvSectionDialogTitle = Utils.findRequiredViewAsType(view, R.id.tv_section_dialog_title, "field 'tvSectionDialogTitle'", TextView.class);
        sectionDialogFragment.edtSectionName = Utils.findRequiredViewAsType(view, R.id.edt_section_name, "field 'edtSectionName'", EditText.class);
        // findRequiredView followed by castView checks presence and type as two steps; the quoted
        // text names both the field and the method for the error message.
        View dismissView = Utils.findRequiredView(view, R.id.tv_dismiss_section, "field 'tvDismissSection' and method 'textViewOnCLick'");
        sectionDialogFragment.tvDismissSection = Utils.castView(dismissView, R.id.tv_dismiss_section, "field 'tvDismissSection'", TextView.class);
        this.viewTvDismissSection = dismissView;
        // The debouncing listener keeps rapid repeated taps from each running textViewOnCLick.
        dismissView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                sectionDialogFragment.textViewOnCLick(view2);
            }
        });
        // The add view is wired the same way; both listeners call the same handler, which tells
        // them apart by id.
        View addView = Utils.findRequiredView(view, R.id.tv_add_section, "field 'tvAddSection' and method 'textViewOnCLick'");
        sectionDialogFragment.tvAddSection = Utils.castView(addView, R.id.tv_add_section, "field 'tvAddSection'", TextView.class);
        this.viewTvAddSection = addView;
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                sectionDialogFragment.textViewOnCLick(view2);
            }
        });
        sectionDialogFragment.spiClassName = Utils.findRequiredViewAsType(view, R.id.spi_class_name, "field 'spiClassName'", Spinner.class);
        sectionDialogFragment.tvSectionDialogMessage = Utils.findRequiredViewAsType(view, R.id.tv_section_dialog_message, "field 'tvSectionDialogMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        SectionDialogFragment sectionDialogFragment = this.target;
        if (sectionDialogFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        sectionDialogFragment.tvSectionDialogTitle = null;
        sectionDialogFragment.edtSectionName = null;
        sectionDialogFragment.tvDismissSection = null;
        sectionDialogFragment.tvAddSection = null;
        sectionDialogFragment.spiClassName = null;
        sectionDialogFragment.tvSectionDialogMessage = null;
        // Listeners are removed before the references are dropped, so the views stop calling into
        // the fragment even if they outlive this binding.
        this.viewTvDismissSection.setOnClickListener(null);
        this.viewTvDismissSection = null;
        this.viewTvAddSection.setOnClickListener(null);
        this.viewTvAddSection = null;
    }
}
