/*
 * Fills SendNoticeActivity's view fields from a source view, looking up each id with ButterKnife's
 * required-view helper and casting it to the field's type. The constructor does all the binding at
 * once and sets no listeners; those are added in the activity's onCreate. unbind only drops the
 * stored activity reference.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class SendNoticeActivity_ViewBinding implements Unbinder {

    /**
     * Kept so unbind has a reference to clear.
     */
    private SendNoticeActivity target;

    /**
     * Every id must be present in source with a matching view type; otherwise the helper throws,
     * and the quoted field description names the field that failed to bind.
     */
    public SendNoticeActivity_ViewBinding(SendNoticeActivity target, View source) {
        this.target = target;

        target.spiFaculty = Utils.findRequiredViewAsType(
                source,
                R.id.spi_faculty,
                "field 'spiFaculty'",
                TextView.class);

        target.spiCourse = Utils.findRequiredViewAsType(
                source,
                R.id.spi_course,
                "field 'spiCourse'",
                TextView.class);

        target.edtNotificationTitle = Utils.findRequiredViewAsType(
                source,
                R.id.edt_notice_title,
                "field 'edtNotificationTitle'",
                EditText.class);

        target.edtNotificationMessage = Utils.findRequiredViewAsType(
                source,
                R.id.edt_notice_message,
                "field 'edtNotificationMessage'",
                EditText.class);

        target.rlBulkNotification = Utils.findRequiredViewAsType(
                source,
                R.id.rl_bulk_notification,
                "field 'rlBulkNotification'",
                RelativeLayout.class);

        target.btnNotificationSend = Utils.findRequiredViewAsType(
                source,
                R.id.btn_notice_send,
                "field 'btnNotificationSend'",
                Button.class);

        target.llFaculty = Utils.findRequiredViewAsType(
                source,
                R.id.ll_faculty,
                "field 'llFaculty'",
                LinearLayout.class);

        target.llCourse = Utils.findRequiredViewAsType(
                source,
                R.id.ll_course,
                "field 'llCourse'",
                LinearLayout.class);

        target.pick_file = Utils.findRequiredViewAsType(
                source,
                R.id.pick_file,
                "field 'pick_file'",
                ImageView.class);

        target.tvFileName = Utils.findRequiredViewAsType(
                source,
                R.id.filename,
                "field 'tvFileName'",
                TextView.class);

        target.clear = Utils.findRequiredViewAsType(
                source,
                R.id.clear,
                "field 'clear'",
                ImageView.class);

        target.chkFaculty = Utils.findRequiredViewAsType(
                source,
                R.id.chk_faculty,
                "field 'chkFaculty'",
                CheckBox.class);

        target.chkCourse = Utils.findRequiredViewAsType(
                source,
                R.id.chk_course,
                "field 'chkCourse'",
                CheckBox.class);

        // The toolbar must be bound here, because onCreate installs it as the action bar right
        // after binding.
        target.toolbar = Utils.findRequiredViewAsType(
                source,
                R.id.toolbar,
                "field 'toolbar'",
                Toolbar.class);
    }

    @Override
    public void unbind() {
        // Only the activity reference is released; the view fields set on the activity keep their
        // values.
        target = null;
    }
}
