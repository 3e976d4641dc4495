/*
 * Connects each view field of FacultyDashboardDetailsActivity to the view with the matching id
 * under source, and clears those fields again on unbind. ButterKnife.bind in onCreate creates it
 * after setContentView, so every id must already be present in the inflated layout.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

/**
 * Keeps the activity it filled so unbind can release it.
 */
public class FacultyDashboardDetailsActivity_ViewBinding implements Unbinder {
    private FacultyDashboardDetailsActivity target;

    /**
     * Each lookup fails with an exception naming the field when the id is absent or the view has
     * another type. A layout change that drops or retypes one of these views therefore fails here,
     * before any listener in onCreate runs.
     */
    public FacultyDashboardDetailsActivity_ViewBinding(FacultyDashboardDetailsActivity target, View source) {
        this.target = target;

        target.llMainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_layout, "field 'llMainLayout'", LinearLayout.class);
        target.llGridLayout = Utils.findRequiredViewAsType(source, R.id.llGridLayout, "field 'llGridLayout'", LinearLayout.class);
        target.ivAttachImage = Utils.findRequiredViewAsType(source, R.id.iv_attach_image, "field 'ivAttachImage'", ImageView.class);
        target.imgDatePic = Utils.findRequiredViewAsType(source, R.id.imgDatePic, "field 'imgDatePic'", ImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.imgPicImage = Utils.findRequiredViewAsType(source, R.id.img_pic_image, "field 'imgPicImage'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
        target.btnSelectImage = Utils.findRequiredViewAsType(source, R.id.btnSelectImage, "field 'btnSelectImage'", Button.class);
        target.chkSendPushNoti = Utils.findRequiredViewAsType(source, R.id.chk_send_push_noti, "field 'chkSendPushNoti'", CheckBox.class);
        target.chkClassTaken = Utils.findRequiredViewAsType(source, R.id.chk_class_taken, "field 'chkClassTaken'", CheckBox.class);
        target.edtTopicCovered = Utils.findRequiredViewAsType(source, R.id.edt_topic_covered, "field 'edtTopicCovered'", EditText.class);
        target.edtClassNo = Utils.findRequiredViewAsType(source, R.id.edt_class_no, "field 'edtClassNo'", EditText.class);
        target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edt_discription, "field 'edtDescription'", EditText.class);
        target.edtWebLink = Utils.findRequiredViewAsType(source, R.id.edt_web_link, "field 'edtWebLink'", EditText.class);
        target.edtTimeline = Utils.findRequiredViewAsType(source, R.id.edt_timeline, "field 'edtTimeline'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.rvSelectedImages = Utils.findRequiredViewAsType(source, R.id.rv_selected_image, "field 'rvSelectedImages'", RecyclerView.class);
        target.llPickImg = Utils.findRequiredViewAsType(source, R.id.ll_pick_img, "field 'llPickImg'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * Can run only once. target is cleared first, and a second call finds it null and throws.
     * Every field is then set to null so the activity no longer holds its views.
     */
    @Override
    public void unbind() {
        FacultyDashboardDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llMainLayout = null;
        target.llGridLayout = null;
        target.ivAttachImage = null;
        target.imgDatePic = null;
        target.tvDate = null;
        target.imgPicImage = null;
        target.ivClose = null;
        target.gridView = null;
        target.btnSelectImage = null;
        target.chkSendPushNoti = null;
        target.chkClassTaken = null;
        target.edtTopicCovered = null;
        target.edtClassNo = null;
        target.edtDescription = null;
        target.edtWebLink = null;
        target.edtTimeline = null;
        target.btnSubmit = null;
        target.rvSelectedImages = null;
        target.llPickImg = null;
        target.toolbar = null;
    }
}
