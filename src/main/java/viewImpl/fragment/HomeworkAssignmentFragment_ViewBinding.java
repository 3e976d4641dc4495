/*
 * Connects the view fields of HomeworkAssignmentFragment to the views in its inflated layout,
 * looking each one up by resource id. ButterKnife.bind in the fragment's onCreateView produces
 * such a binding, and the returned Unbinder's unbind clears the same fields again.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

/**
 * Keeps a reference to the fragment only between the constructor and the first unbind.
 */
public class HomeworkAssignmentFragment_ViewBinding implements Unbinder {
  private HomeworkAssignmentFragment target;

  /**
   * Each required lookup must find the id in the source layout and match the given view type. The
   * quoted field name labels the failure when a view is missing or has the wrong type.
   */
  public HomeworkAssignmentFragment_ViewBinding(HomeworkAssignmentFragment target, View source) {
    this.target = target;

    target.edtHomeWorkDate = Utils.findRequiredViewAsType(source, R.id.edt_homework_date, "field 'edtHomeWorkDate'", EditText.class);
    target.edtHomeWorkTopic = Utils.findRequiredViewAsType(source, R.id.edt_homework_topic, "field 'edtHomeWorkTopic'", EditText.class);
    target.edtHomeWorkTopicDetail = Utils.findRequiredViewAsType(source, R.id.edt_homework_topic_detail, "field 'edtHomeWorkTopicDetail'", EditText.class);
    target.spiHomeWorkClass = Utils.findRequiredViewAsType(source, R.id.spi_homework_class, "field 'spiHomeWorkClass'", TextView.class);
    target.spiHomeworkSubject = Utils.findRequiredViewAsType(source, R.id.spi_homework_subject, "field 'spiHomeworkSubject'", TextView.class);
    target.rlHomeworkAssign = Utils.findRequiredViewAsType(source, R.id.sv_homework_assignment, "field 'rlHomeworkAssign'", ScrollView.class);
    target.btnHomeworkSubmit = Utils.findRequiredViewAsType(source, R.id.btn_homework_submit, "field 'btnHomeworkSubmit'", Button.class);
    target.ivCaptureImage = Utils.findRequiredViewAsType(source, R.id.iv_capture_image, "field 'ivCaptureImage'", ImageView.class);
    target.ivAttachImage = Utils.findRequiredViewAsType(source, R.id.iv_attach_image, "field 'ivAttachImage'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llGridView = Utils.findRequiredViewAsType(source, R.id.llGridLayout, "field 'llGridView'", LinearLayout.class);
    target.rrInnerTaskLayout = Utils.findRequiredViewAsType(source, R.id.rrInnerTaskLayout, "field 'rrInnerTaskLayout'", LinearLayout.class);
    target.btnSelectImage = Utils.findRequiredViewAsType(source, R.id.btnSelectImage, "field 'btnSelectImage'", Button.class);
    target.rvSelectedImages = Utils.findRequiredViewAsType(source, R.id.rv_selected_image, "field 'rvSelectedImages'", RecyclerView.class);
  }

  /**
   * Clears every field the constructor set and drops the fragment reference. A second call finds
   * the target already null and throws IllegalStateException, so each binding can be released only
   * once.
   */
  @Override
  public void unbind() {
    HomeworkAssignmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtHomeWorkDate = null;
    target.edtHomeWorkTopic = null;
    target.edtHomeWorkTopicDetail = null;
    target.spiHomeWorkClass = null;
    target.spiHomeworkSubject = null;
    target.rlHomeworkAssign = null;
    target.btnHomeworkSubmit = null;
    target.ivCaptureImage = null;
    target.ivAttachImage = null;
    target.ivClose = null;
    target.llGridView = null;
    target.rrInnerTaskLayout = null;
    target.btnSelectImage = null;
    target.rvSelectedImages = null;
  }
}
