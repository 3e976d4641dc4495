/*
 * Sets AttendanceActivity's toolbar, tab strip and pager fields from its layout, and clears them
 * on unbind. findRequiredViewAsType throws when an id is absent or refers to a view of another
 * type.
 */
package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.queenmary.R;

public class AttendanceActivity_ViewBinding implements Unbinder {
    private AttendanceActivity target;

    public AttendanceActivity_ViewBinding(AttendanceActivity attendanceActivity, View view) {
        this.target = attendanceActivity;
        attendanceActivity.tblAttendance = Utils.findRequiredViewAsType(view, R.id.tbl_common_fragment, "field 'tblAttendance'", Toolbar.class);
        attendanceActivity.tlAttendance = Utils.findRequiredViewAsType(view, R.id.tl_common_fragment, "field 'tlAttendance'", TabLayout.class);
        attendanceActivity.vpAttendance = Utils.findRequiredViewAsType(view, R.id.vp_common_fragment, "field 'vpAttendance'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Clearing target first means a repeated unbind call stops at the null check.
        AttendanceActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.tblAttendance = null;
        target.tlAttendance = null;
        target.vpAttendance = null;
    }
}
