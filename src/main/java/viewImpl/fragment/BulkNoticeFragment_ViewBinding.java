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
  private BulkNoticeFragment target;

  public BulkNoticeFragment_ViewBinding(BulkNoticeFragment target, View source) {
    this.target = target;

    target.rlBulkNotice = Utils.d(source, R.id.rl_bulk_notice, "field 'rlBulkNotice'", RelativeLayout.class);
    target.spiSchoolName = Utils.d(source, R.id.spi_school_name, "field 'spiSchoolName'", Spinner.class);
    target.rbgReceiverType = Utils.d(source, R.id.rbg_receiver_type, "field 'rbgReceiverType'", RadioGroup.class);
    target.edtNoticeTitle = Utils.d(source, R.id.edt_notice_title, "field 'edtNoticeTitle'", EditText.class);
    target.edtNoticeMessage = Utils.d(source, R.id.edt_notice_message, "field 'edtNoticeMessage'", EditText.class);
    target.tvAttachImage = Utils.d(source, R.id.tv_attach_image, "field 'tvAttachImage'", TextView.class);
    target.tvClearAttach = Utils.d(source, R.id.tv_clear_attach, "field 'tvClearAttach'", TextView.class);
    target.ivCaptureImage = Utils.d(source, R.id.iv_capture_image, "field 'ivCaptureImage'", ImageView.class);
    target.ivAttachImage = Utils.d(source, R.id.iv_attach_image, "field 'ivAttachImage'", ImageView.class);
    target.btnNoticeSend = Utils.d(source, R.id.btn_notice_send, "field 'btnNoticeSend'", Button.class);
  }
}
