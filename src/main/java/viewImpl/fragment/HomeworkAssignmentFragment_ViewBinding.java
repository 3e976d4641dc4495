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
import butterknife.b.c_2;

import com.melmetra.queenmary.R;

public class HomeworkAssignmentFragment_ViewBinding implements Unbinder {
  private HomeworkAssignmentFragment target;

  public HomeworkAssignmentFragment_ViewBinding(HomeworkAssignmentFragment target, View source) {
    this.target = target;

    // The quoted text names the field, so a missing or wrongly typed view can be traced to it.
    target.edtHomeWorkDate = c_2.d(source, R.id.edt_homework_date, "field 'edtHomeWorkDate'", EditText.class);
    target.edtHomeWorkTopic = c_2.d(source, R.id.edt_homework_topic, "field 'edtHomeWorkTopic'", EditText.class);
    target.edtHomeWorkTopicDetail = c_2.d(source, R.id.edt_homework_topic_detail, "field 'edtHomeWorkTopicDetail'", EditText.class);
    target.spiHomeWorkClass = c_2.d(source, R.id.spi_homework_class, "field 'spiHomeWorkClass'", TextView.class);
    target.spiHomeworkSubject = c_2.d(source, R.id.spi_homework_subject, "field 'spiHomeworkSubject'", TextView.class);
    target.rlHomeworkAssign = c_2.d(source, R.id.sv_homework_assignment, "field 'rlHomeworkAssign'", ScrollView.class);
    target.btnHomeworkSubmit = c_2.d(source, R.id.btn_homework_submit, "field 'btnHomeworkSubmit'", Button.class);
    target.ivCaptureImage = c_2.d(source, R.id.iv_capture_image, "field 'ivCaptureImage'", ImageView.class);
    target.ivAttachImage = c_2.d(source, R.id.iv_attach_image, "field 'ivAttachImage'", ImageView.class);
    target.ivClose = c_2.d(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llGridView = c_2.d(source, R.id.llGridLayout, "field 'llGridView'", LinearLayout.class);
    target.rrInnerTaskLayout = c_2.d(source, R.id.rrInnerTaskLayout, "field 'rrInnerTaskLayout'", LinearLayout.class);
    target.btnSelectImage = c_2.d(source, R.id.btnSelectImage, "field 'btnSelectImage'", Button.class);
    target.rvSelectedImages = c_2.d(source, R.id.rv_selected_image, "field 'rvSelectedImages'", RecyclerView.class);
  }
}
