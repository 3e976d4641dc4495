/*
 * Lets the logged-in user compose a notice with a title, message, receiver type, target school and
 * an optional image, then posts it through LeavePresenter. onCreateView reads FacultyData from the
 * arguments and fills the school spinner. Clicks go through onClick to sendNotice, the camera or
 * the gallery picker. Images come back in onActivityResult, which stores their path and name in
 * attachPath and attachFileName; sendNotice passes those same fields along, and onNoticeSent or
 * the clear link resets them. The presenter reports back through showProgress, hideProgress,
 * showApiError and onNoticeSent.
 */
package viewImpl.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.registration.StudentStatusView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import model.CommonUtils;
import model.value.BaseResponse;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.ImageSource;
import model.value.ProgressDialogFragment;
import model.value.SchoolProfile;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.LeavePresenter;

import viewImpl.activity.MyApplication;

public class BulkNoticeFragment extends Fragment implements View.OnClickListener, StudentStatusView {
    @BindView(R.id.rl_bulk_notice)
    RelativeLayout rlBulkNotice;
    @BindView(R.id.spi_school_name)
    Spinner spiSchoolName;
    @BindView(R.id.rbg_receiver_type)
    RadioGroup rbgReceiverType;
    @BindView(R.id.edt_notice_title)
    EditText edtNoticeTitle;
    @BindView(R.id.edt_notice_message)
    EditText edtNoticeMessage;
    @BindView(R.id.tv_attach_image)
    TextView tvAttachImage;
    @BindView(R.id.tv_clear_attach)
    TextView tvClearAttach;
    @BindView(R.id.iv_capture_image)
    ImageView ivCaptureImage;
    @BindView(R.id.iv_attach_image)
    ImageView ivAttachImage;
    @BindView(R.id.btn_notice_send)
    Button btnNoticeSend;
    private View rootView;
    private Context appContext;
    private DeviceInfo connectivity;
    private boolean initialized;
    /**
     * Request codes given to startActivityForResult so onActivityResult can tell a camera result
     * (100) from a gallery result (200).
     */
    final private int cameraRequestCode = 100;
    final private int galleryRequestCode = 200;
    /**
     * Path and name of the attachment handed to sendBulkNotice; both null means no image. They are
     * set by launchCamera or onActivityResult and cleared after a send, by the clear link and when
     * the camera is cancelled.
     */
    private String attachPath;
    private String attachFileName;
    /**
     * Full path of the file the camera was asked to write, kept from launchCamera until the camera
     * result is handled.
     */
    private String cameraImagePath;
    private FacultyData loginResponse;
    /**
     * Backing list for the spinner. After populateSchoolSpinner it holds a synthetic "All" entry
     * at index 0 followed by the given schools, so a spinner position indexes it directly.
     */
    private LinkedList<SchoolProfile> schools;
    private ProgressDialogFragment loadingDialog;


    @Override
    public void showApiError(BaseResponse error) {
        CommonUtils.showSnackbar(rlBulkNotice, error.getMessage(), Snackbar.LENGTH_SHORT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is reused only when a saved state exists and setup already ran on this
        // instance; in every other case it is inflated, bound and wired again.
        if (savedInstanceState == null || !initialized) {
            rootView = inflater.inflate(R.layout.fragment_bulk_notice, null);
            ButterKnife.bind(this, rootView);

            appContext = getActivity().getApplicationContext();
            connectivity = new DeviceInfo(appContext);
            loadingDialog = new ProgressDialogFragment();
            Bundle args = getArguments();
            // The arguments bundle must be present. The login data under this key may be null, and
            // then the spinner gets no adapter.
            loginResponse = (FacultyData) args.getSerializable("BUNDLE_LOGIN_RESPONSE");
            ivAttachImage.setOnClickListener(this);
            ivCaptureImage.setOnClickListener(this);
            tvClearAttach.setOnClickListener(this);
            btnNoticeSend.setOnClickListener(this);
            // Clearing the transformation method drops any text transformation such as all caps,
            // so the label shows as written.
            btnNoticeSend.setTransformationMethod(null);
            MyApplication.getInstance().trackScreen(getString(R.string.screen_bulk_notice));

            // Without login data no adapter is set, so the spinner reports no selection and
            // sendNotice stops at its school check.
            if (loginResponse != null) {
                populateSchoolSpinner(loginResponse.getSocietySchools());
            }
            initialized = true;
        }
        return rootView;
    }

    @Override
    public void showProgress() {
        try {
            // Any visible dialog is dismissed first. Errors from that step are logged and ignored
            // so showing can still go ahead.
            if (loadingDialog.isVisible()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shown under the tag "notice" only when it is not already visible, which avoids showing
        // it twice.
        if (!loadingDialog.isVisible()) {
            loadingDialog.show(getFragmentManager(), "notice");
        }
    }

    @Override
    public void hideProgress() {
        if (loadingDialog.isVisible()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onNoticeSent(BaseResponse msg) {
        CommonUtils.showSnackbar(rlBulkNotice, msg.getMessage(), Snackbar.LENGTH_SHORT);
        edtNoticeMessage.setText("");
        edtNoticeTitle.setText("");
        // Clears the attachment fields so the next notice starts without an image; the spinner
        // returns to the "All" entry at position 0.
        attachFileName = null;
        attachPath = null;
        tvClearAttach.setVisibility(View.GONE);
        tvAttachImage.setText("");
        edtNoticeTitle.requestFocus();
        spiSchoolName.setSelection(0);
    }

    /**
     * Copies the given list instead of changing it, then prepends an "All" entry. At least one
     * school is expected, because index 0 is read first. A null society id there is taken to mean
     * no school: a message is shown and no adapter is set.
     */
    public void populateSchoolSpinner(List<SchoolProfile> schoolArrayList) {
        this.schools = new LinkedList<>();
        schools.addAll(schoolArrayList);
        if (schools.get(0).getSocietyId() == null) {
            CommonUtils.showSnackbar(rlBulkNotice, getString(R.string.error_no_school_found), Snackbar.LENGTH_SHORT);
        }
        else {
            // The synthetic entry uses school id 0 and borrows the first school's society id and
            // name. For example, schools A (id 5) and B (id 7) give spinner rows All, A, B with
            // ids 0, 5, 7.
            SchoolProfile school = new SchoolProfile();
            school.setSchoolId(0);
            school.setSocietyId(schools.get(0).getSocietyId());
            school.setSchoolName("All");
            school.setSocietyName(schools.get(0).getSocietyName());
            schools.add(0, school);
            List<String> schoolNames = new LinkedList<>();
            for (SchoolProfile item : schools) {
                schoolNames.add(item.getSchoolName());
            }
            // Names are added in the same order as schools, so any spinner position is also a
            // valid index into schools.
            ArrayAdapter<String> divisionAdapter = new ArrayAdapter<>(getActivity().getApplicationContext(), R.layout.style_listview, schoolNames);
            spiSchoolName.setAdapter(divisionAdapter);
        }
    }

    public void launchCamera() {
        // Captured images go under this folder on external storage, which is created here if it
        // does not exist yet.
        final String dir = Environment.getExternalStorageDirectory() + "/atcovation/";
        File newdir = new File(dir);
        newdir.mkdirs();

        String dateTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is set now, before the camera returns, so onActivityResult can show it. The
        // pattern gives Notification_ followed by eight date digits, an underscore, six time
        // digits and .jpg.
        attachFileName = "Notification_" + dateTime + ".jpg";

        File newFile = new File(newdir.toString(), attachFileName);
        cameraImagePath = newFile.getAbsolutePath();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to this file URI rather than
        // returning a thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(newFile));
        startActivityForResult(intent, cameraRequestCode);
    }

    /**
     * Checks run in order: title, message, network, then school. Only the first failing check is
     * reported.
     */
    public void sendNotice() {
        String title = edtNoticeTitle.getText().toString().trim();
        String body = edtNoticeMessage.getText().toString().trim();

        if (title.equals("")) {
            edtNoticeTitle.setError(getString(R.string.error_title));
        } else if (body.equals("")) {
            edtNoticeMessage.setError(getString(R.string.error_message));
        } else if (!connectivity.isNetworkConnected()) {
            CommonUtils.showSnackbar(rlBulkNotice, appContext.getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
        } else if (spiSchoolName.getSelectedItemPosition() < 0) {
            CommonUtils.showSnackbar(rlBulkNotice, getString(R.string.error_no_school_found), Snackbar.LENGTH_SHORT);
        } else {
            // receiver type: 1 all, 2 faculty, 3 students
            int toWhom=0;
            // When no button is checked the id matches none of the cases, and toWhom stays 0.
            switch (rbgReceiverType.getCheckedRadioButtonId()){
                case R.id.rb_notice_all:
                    toWhom=1;
                    break;
                case R.id.rb_notice_faculty:
                    toWhom=2;
                    break;
                case R.id.rb_notice_student:
                    toWhom=3;
                    break;
            }
            JSONObject postData = new JSONObject();
            try {
                // The society id is read from index 0, which is the "All" entry after
                // populateSchoolSpinner and carries the first school's society id.
                postData.put("societyId", schools.get(0).getSocietyId());
                // The selected position indexes schools directly, so position 0 sends school id 0
                // for All.
                postData.put("SchoolId", schools.get(spiSchoolName.getSelectedItemPosition()).getSchoolId());
                postData.put("RegId", loginResponse.getUserInfo().getRegId());
                postData.put("title", edtNoticeTitle.getText().toString().trim());
                postData.put("message", edtNoticeMessage.getText().toString().trim());
                postData.put("toWhom", toWhom);
                postData.put("imgUrl", "");
                // Connectivity is checked again right before the request, and a lost connection
                // shows the same internet message.
                if (connectivity.isNetworkConnected()) {
                    LeavePresenter presenter = new LeavePresenter(this);
                    // The image is not inside the JSON; it travels separately as attachPath and
                    // attachFileName, which are both null when nothing is attached.
                    presenter.sendBulkNotice(postData.toString(), attachPath, attachFileName);
                } else {
                    CommonUtils.showSnackbar(rlBulkNotice, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_notice_send:
                sendNotice();
                break;
            case R.id.iv_capture_image:
                launchCamera();
                break;
            case R.id.tv_clear_attach:
                // Drops the attachment so sendNotice passes a null path and name, hides this link
                // and restores the default label.
                attachPath = null;
                attachFileName = null;
                tvClearAttach.setVisibility(View.GONE);
                tvAttachImage.setText(appContext.getString(R.string.title_image_attach));
                break;
            case R.id.iv_attach_image:
                // Opens the image picker; the URI of the chosen item arrives in onActivityResult
                // under galleryRequestCode.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, galleryRequestCode);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cameraRequestCode) {
            if (Activity.RESULT_OK == resultCode) {
                CommonUtils.showSnackbar(rlBulkNotice, getString(R.string.msg_image_capture), Snackbar.LENGTH_SHORT);
                tvAttachImage.setVisibility(View.VISIBLE);
                // Shows the name chosen in launchCamera. attachPath keeps its earlier value until
                // saveScaledBitmap reports the saved file through the callback.
                tvAttachImage.setText(attachFileName);

                CommonUtils.saveScaledBitmap(ImageSource.CAMERA, cameraImagePath, new CommonUtils.FileSaveCallback() {
                    @Override
                    public void onImageSaved(String path, String fileName) {
                        attachPath = path;
                    }
                });
            } else {
                // On cancel, the name set by launchCamera and any earlier path are cleared so
                // nothing is sent without an image.
                attachFileName = null;
                attachPath = null;
                CommonUtils.showSnackbar(rlBulkNotice, getString(R.string.msg_image_cancel), Snackbar.LENGTH_SHORT);
                tvClearAttach.setVisibility(View.GONE);
                tvAttachImage.setText(appContext.getString(R.string.title_image_attach));
            }
        } else if (requestCode == galleryRequestCode) {
            if (Activity.RESULT_OK == resultCode) {
                CommonUtils.showSnackbar(rlBulkNotice, getString(R.string.msg_image_select), Snackbar.LENGTH_SHORT);

                Uri selectedImage = data.getData();
                // DATA gives the file path and DISPLAY_NAME the shown name. If the cursor is null,
                // empty or unreadable, nothing changes.
                String[] filePathColumn = {
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DISPLAY_NAME
                };

                try {
                    Cursor cursor = getActivity().getContentResolver()
                            .query(selectedImage, filePathColumn, null, null, null);
                    if (cursor != null) {
                        String pickedPath;
                        String pickedName;
                        try {
                            // Returning here still runs the finally block, so the cursor is closed
                            // on every path out of this try.
                            if (!cursor.moveToFirst()) {
                                return;
                            }
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            int nameIndex = cursor.getColumnIndex(filePathColumn[1]);
                            pickedPath = cursor.getString(columnIndex);
                            pickedName = cursor.getString(nameIndex);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            return;
                        } finally {
                            cursor.close();
                        }
                        // The fields are assigned only after both values were read, so a failed
                        // read leaves the previous attachment in place.
                        attachPath = pickedPath;
                        attachFileName = pickedName;
                        tvAttachImage.setText(attachFileName);

                        // Until this callback runs, the picked file itself is attached; the
                        // callback can then replace both the path and the name with the values it
                        // reports.
                        CommonUtils.saveScaledBitmap(ImageSource.GALLERY, attachPath, new CommonUtils.FileSaveCallback() {
                            @Override
                            public void onImageSaved(String path, String fileName) {
                                attachPath = path;
                                attachFileName = fileName;
                            }
                        });
                        // Shows the clear link so the pick can be removed before sending.
                        tvClearAttach.setVisibility(View.VISIBLE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else {
                // A cancelled pick keeps any earlier attachment; only a message is shown.
                CommonUtils.showSnackbar(rlBulkNotice, getString(R.string.msg_image_cancel_select), Snackbar.LENGTH_SHORT);
            }
        }
    }
}
