/*
 * Links the bulk notice fragment's view fields to views found by id in an inflated layout, and
 * nulls them again in unbind. ButterKnife.bind creates this object, so the fields are usable only
 * after that call and until unbind runs.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class BulkNoticeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private BulkNoticeFragment target;

  public BulkNoticeFragment_ViewBinding(BulkNoticeFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails with an exception that
    // names the field, so the layout must contain all ten views.
    target.rlBulkNotice = Utils.findRequiredViewAsType(source, R.id.rl_bulk_notice, "field 'rlBulkNotice'", RelativeLayout.class);
    target.spiSchoolName = Utils.findRequiredViewAsType(source, R.id.spi_school_name, "field 'spiSchoolName'", Spinner.class);
    target.rbgReceiverType = Utils.findRequiredViewAsType(source, R.id.rbg_receiver_type, "field 'rbgReceiverType'", RadioGroup.class);
    target.edtNoticeTitle = Utils.findRequiredViewAsType(source, R.id.edt_notice_title, "field 'edtNoticeTitle'", EditText.class);
    target.edtNoticeMessage = Utils.findRequiredViewAsType(source, R.id.edt_notice_message, "field 'edtNoticeMessage'", EditText.class);
    target.tvAttachImage = Utils.findRequiredViewAsType(source, R.id.tv_attach_image, "field 'tvAttachImage'", TextView.class);
    target.tvClearAttach = Utils.findRequiredViewAsType(source, R.id.tv_clear_attach, "field 'tvClearAttach'", TextView.class);
    target.ivCaptureImage = Utils.findRequiredViewAsType(source, R.id.iv_capture_image, "field 'ivCaptureImage'", ImageView.class);
    target.ivAttachImage = Utils.findRequiredViewAsType(source, R.id.iv_attach_image, "field 'ivAttachImage'", ImageView.class);
    target.btnNoticeSend = Utils.findRequiredViewAsType(source, R.id.btn_notice_send, "field 'btnNoticeSend'", Button.class);
  }

  @Override
  public void unbind() {
    BulkNoticeFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then nulls each view field so the fragment keeps
    // no references to views from this layout.
    this.target = null;

    target.rlBulkNotice = null;
    target.spiSchoolName = null;
    target.rbgReceiverType = null;
    target.edtNoticeTitle = null;
    target.edtNoticeMessage = null;
    target.tvAttachImage = null;
    target.tvClearAttach = null;
    target.ivCaptureImage = null;
    target.ivAttachImage = null;
    target.btnNoticeSend = null;
  }
}
