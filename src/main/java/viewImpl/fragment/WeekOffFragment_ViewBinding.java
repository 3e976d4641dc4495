/*
 * Connects WeekOffFragment's @BindView fields to views in its layout and clears them on unbind.
 * ButterKnife.bind(this, view) in the fragment creates this class, so the field names and ids here
 * must follow the fragment.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class WeekOffFragment_ViewBinding implements Unbinder {
    private WeekOffFragment target;

    public WeekOffFragment_ViewBinding(WeekOffFragment target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type.
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnLock = Utils.findRequiredViewAsType(source, R.id.btn_lock, "field 'btnLock'", Button.class);
        target.lvWeekList = Utils.findRequiredViewAsType(source, R.id.lv_weak_off, "field 'lvWeekList'", ListView.class);
        target.rlWeeklyOffView = Utils.findRequiredViewAsType(source, R.id.rl_weekly_off_view, "field 'rlWeeklyOffView'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        WeekOffFragment target = this.target;
        // unbind may be called only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these fields are null, so fragment code that reads them must not run
        // afterwards.
        target.btnSubmit = null;
        target.btnCancel = null;
        target.btnLock = null;
        target.lvWeekList = null;
        target.rlWeeklyOffView = null;
        target.tvMessage = null;

    }
}
