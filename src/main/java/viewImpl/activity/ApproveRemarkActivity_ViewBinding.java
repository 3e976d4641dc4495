/*
 * Connects ApproveRemarkActivity's view fields to views in its layout, and disconnects them later.
 * The constructor looks up each field's id in the given view tree and casts the view to the
 * field's type. findRequiredViewAsType throws when an id is missing or has the wrong type, and the
 * quoted field name appears in that error. unbind nulls each field and the stored target.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class ApproveRemarkActivity_ViewBinding implements Unbinder {
    private ApproveRemarkActivity target;

    /**
     * ButterKnife.bind in the activity's onCreate leads here, so every bound field is set before
     * the rest of onCreate touches the views.
     */
    public ApproveRemarkActivity_ViewBinding(ApproveRemarkActivity approveRemarkActivity, View view) {
        this.target = approveRemarkActivity;
        approveRemarkActivity.spiClassName = Utils.findRequiredViewAsType(view, R.id.spi_class_name, "field 'spiClassName'", TextView.class);
        approveRemarkActivity.clRemark = Utils.findRequiredViewAsType(view, R.id.cl_remark, "field 'clRemark'", ConstraintLayout.class);
        approveRemarkActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        approveRemarkActivity.rvStudentList = Utils.findRequiredViewAsType(view, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
        approveRemarkActivity.ck_student_count = Utils.findRequiredViewAsType(view, R.id.ck_select_all, "field 'ck_student_count'", CheckBox.class);
        approveRemarkActivity.rlAllStudent = Utils.findRequiredViewAsType(view, R.id.rl_all_student, "field 'rlAllStudent'", RelativeLayout.class);
        approveRemarkActivity.btnSend = Utils.findRequiredViewAsType(view, R.id.btn_send, "field 'btnSend'", Button.class);
        approveRemarkActivity.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", EditText.class);



    }

    @Override
    public void unbind() {
        // Copies target to a local and clears the field before nulling views, so a second unbind
        // call returns at the null check.
        ApproveRemarkActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        // After this, any activity code that still touches these views gets a null reference.
        target.spiClassName = null;
        target.clRemark = null;
        target.toolbar = null;
        target.rvStudentList = null;
        target.ck_student_count = null;
        target.rlAllStudent = null;
        target.btnSend = null;
        target.etName = null;
    }


}
