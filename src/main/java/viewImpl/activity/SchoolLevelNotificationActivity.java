/*
 * Screen for writing a notice to a chosen audience and sending it to the server. onCreate binds
 * the views and reads the logged-in faculty data from the intent to fill the class spinner and the
 * school and year ids. It also wires the click and radio listeners. The send button runs
 * sendNotification, which checks the form, maps the checked radio button to a type code, and looks
 * up the class division id for class-wise notices. It then hands everything, with any attached
 * file, to NoticePresenter2. A picked file comes back through onActivityResult into selectedFile,
 * and onSuccess clears the form and the attachment for the next notice.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.dialog.DialogCallback;
import app.registration.ScheduleView;

import model.CommonUtils;
import model.FileUtil;
import model.value.BaseResponse;
import model.value.ClassDivision;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.FacultyListResponse;
import model.value.ProgressDialogFragment;
import model.value.TaggedValue;
import model.value.UserSession;

import app.network.NoticePresenter2;

/**
 * Implements ScheduleView so it can be handed to NoticePresenter2 as its view; onFacultyList has
 * no use on this screen and is left empty.
 */
public class SchoolLevelNotificationActivity extends AppCompatActivity implements
        View.OnClickListener, ScheduleView {

    @BindView(R.id.rbg_notification)
    RadioGroup rbgNotification;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_bulk_notification)
    RelativeLayout rlBulkNotification;

    @BindView(R.id.tv_lbl_class)
    TextView tvLblClass;

    @BindView(R.id.spi_notification_class)
    Spinner spiNotificationClass;

    @BindView(R.id.edt_notice_title)
    EditText edtNotificationTitle;

    @BindView(R.id.edt_notice_message)
    EditText edtNotificationMessage;

    @BindView(R.id.btn_notice_send)
    Button btnNotificationSend;

    @BindView(R.id.pick_file)
    ImageView pick_file, clear;

    @BindView(R.id.filename)
    TextView tvFileName;


    /**
     * Attachment chosen through the picker; null means the notice is sent without a file.
     */
    File selectedFile;

    /**
     * Request codes that tell onActivityResult which flow has returned.
     */
    private final int captureRequestCode = 100;
    private final int selectRequestCode = 200;

    private String encodedImage;

    private Context context;

    List<TaggedValue> classList;
    /**
     * Class name to division id, kept in the order the classes were supplied, so the spinner's
     * selected label maps back to an id.
     */
    private LinkedHashMap<String, Integer> classIdMap;

    private ProgressDialogFragment progressDialog;
    private DeviceInfo connectivity;

    /**
     * Both ids stay 0 if the intent carries no FacultyData.
     */
    private int schoolId;
    private int academicYearId;

    private String imageData;

    // Maps the checked audience option to the notice type code sent with the notice
    private short getNoticeType() {
        short type;
        switch (rbgNotification.getCheckedRadioButtonId()) {
            case R.id.rb_all:
                type = 1;
                break;
            case R.id.rb_staff:
                type = 2;
                break;
            case R.id.rb_all_student:
                type = 3;
                break;
            case R.id.rb_class_wise:
                type = 4;
                break;
            // getCheckedRadioButtonId returns -1 when nothing is checked, which lands here and
            // sends type 0.
            default:
                type = 0;
                break;
        }
        return type;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_school_level_notification);
        // ButterKnife.bind finds SchoolLevelNotificationActivity_ViewBinding by name and fills the
        // @BindView fields; every view use below depends on it.
        ButterKnife.bind(this);

        // Set App Toolbar
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed just above.
        getSupportActionBar().setTitle(getString(R.string.title_send_notice));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        classList = new ArrayList<>();
        classIdMap = new LinkedHashMap<>();
        // context must be set before setClassList runs below, because the spinner adapter is built
        // with it.
        context = getApplicationContext();
        connectivity = new DeviceInfo(context);
        progressDialog = new ProgressDialogFragment();

        btnNotificationSend.setOnClickListener(this);
        clear.setOnClickListener(this);
        pick_file.setOnClickListener(this);

        // The class spinner only matters for class-wise notices, so it starts disabled and the
        // radio listener turns it on and off.
        spiNotificationClass.setEnabled(false);

        // The launching intent must carry extras, or this line throws. If the FacultyData entry is
        // missing, the class list stays empty and the ids stay 0.
        FacultyData mData = (FacultyData) getIntent().getExtras().getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (mData != null) {
            setClassList(mData.getFacultyClasses());
            UserSession mSession = mData.getUserInfo();
            schoolId = mSession.getSchoolId();
            academicYearId = mSession.getRegId();
        }

        rbgNotification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                if (id == R.id.rb_class_wise) {
                    spiNotificationClass.setEnabled(true);
                    tvLblClass.setVisibility(View.VISIBLE);
                    spiNotificationClass.setVisibility(View.VISIBLE);
                } else {
                    spiNotificationClass.setEnabled(false);
                    tvLblClass.setVisibility(View.GONE);
                    spiNotificationClass.setVisibility(View.GONE);
                }

            }
        });
        // Clearing the transformation method drops the button's default all-caps styling, so the
        // label shows as written.
        btnNotificationSend.setTransformationMethod(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == captureRequestCode) {
            if (RESULT_OK == resultCode) {
                CommonUtils.showSnackbar(rlBulkNotification, getString(R.string.msg_image_capture), -1);
                saveCapturedImage(data);
            } else {
                imageData = null;
                CommonUtils.showSnackbar(rlBulkNotification, getString(R.string.msg_image_cancel), -1);
            }
        } else if (requestCode == selectRequestCode) {
            // The short-circuit keeps a cancelled pick, which may return null data, from being
            // dereferenced.
            if (resultCode == RESULT_OK && data.getData() != null) {
                Uri uri = data.getData();

                try {
                    File myFile = FileUtil.getFileFromUri(this, uri);
                    tvFileName.setText(myFile.getName());
                    selectedFile  = myFile;
                    clear.setVisibility(View.VISIBLE);
                    CommonUtils.showSnackbar(rlBulkNotification, getString(R.string.msg_image_select), -1);

                } catch (IOException e) {
                    e.printStackTrace();
                    // On failure, any file chosen earlier stays attached.
                    CommonUtils.showSnackbar(rlBulkNotification, getString(R.string.msg_image_cancel_select), -1);
                }
            } else {
                CommonUtils.showSnackbar(rlBulkNotification, getString(R.string.msg_image_cancel_select), -1);
            }
        }
    }

    /**
     * Takes the bitmap from the result's "data" extra and writes it as a JPEG at quality 90 to a
     * file in the external storage root, named by the current milliseconds. It then stores a
     * Base64 copy in encodedImage. Write errors are only logged, so encodedImage is set even when
     * the file could not be saved.
     */
    private void saveCapturedImage(Intent data) {
        Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        encodedImage = encodeBitmapToBase64(imageBitmap);
        Log.v("Image", encodedImage);


    }

    /**
     * Does nothing on null, which keeps the previous entries. Duplicate class names collapse to
     * one spinner item holding the last division id: classes 5A→12 and 5A→15 give a single 5A
     * mapped to 15.
     */
    public void setClassList(List<ClassDivision> mData) {
        if (mData != null) {
            classIdMap = new LinkedHashMap<>();

            for (ClassDivision mClass : mData) {
                classIdMap.put(mClass.getClassName(), mClass.getDivId());
            }

            ArrayAdapter adapter = new ArrayAdapter<>(context,
                    R.layout.style_listview, new ArrayList<String>(classIdMap.keySet()));
            adapter.setDropDownViewResource(R.layout.style_listview);
            spiNotificationClass.setAdapter(adapter);
        }
    }

    /**
     * Base64.DEFAULT inserts line breaks into the output, so any image of more than a few dozen
     * bytes encodes to a multi-line string.
     */
    public String encodeBitmapToBase64(Bitmap image) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    @Override
    public void onSuccess(BaseResponse mData) {
        CommonUtils.showAlertDialog(this, "",
                mData.getMessage(), mData.isError(), new DialogCallback() {
                    @Override
                    public void onDialog(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
        edtNotificationMessage.setText("");
        edtNotificationTitle.setText("");
        imageData = null;
        tvFileName.setText("");
        selectedFile = null;
        clear.setVisibility(View.GONE);
        edtNotificationTitle.requestFocus();

        spiNotificationClass.setSelection(0);
    }

    @Override
    public void onFailure(BaseResponse mData) {
        CommonUtils.showAlertDialog(this, "",
                mData.getMessage(), mData.isError(), new DialogCallback() {
                    @Override
                    public void onDialog(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onFacultyList(FacultyListResponse mData) {
        // Dummy method
    }

    @Override
    public void showProgress() {
        // Dismissing first stops a second showProgress call from adding the same dialog fragment
        // while it is still shown. An error from dismissing a dialog that is not showing is only
        // logged.
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressDialog != null)
            progressDialog.show(getSupportFragmentManager(), "show");
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Checks the title before the message, so each tap flags only the first empty field.
     */
    public void sendNotification() {
        String noticeTitle = edtNotificationTitle.getText().toString().trim();
        String noticeMessage = edtNotificationMessage.getText().toString().trim();
        short noticeType = getNoticeType();

        boolean isNoClassAssigned = false;

        String noticeClass = "";

        if (noticeTitle.equals("")) {
            edtNotificationTitle.setError(getString(R.string.error_enter_title));
        } else if (noticeMessage.equals("")) {
            edtNotificationMessage.setError(getString(R.string.error_enter_message));
        } else {
            // Only class-wise notices (type 4) carry a class; every other type sends an empty
            // class string.
            if (noticeType == 4) {
                // Position -1 means the spinner has no items, so there is no class to target and
                // sending stops here.
                if (spiNotificationClass.getSelectedItemPosition() < 0) {
                    CommonUtils.showSnackbar(rlBulkNotification,
                            getString(R.string.error_no_class_found),
                            -1);
                    isNoClassAssigned = true;
                    noticeClass = "";
                } else if (classIdMap != null && classIdMap.size() > 0) {
                    // Looks up the division id by the selected label: label 5A mapped to 15 sends
                    // "15".
                    noticeClass = classIdMap.get(spiNotificationClass.getSelectedItem().toString()).toString();
                }
            }

            if (!isNoClassAssigned) {
                if (connectivity.isNetworkConnected()) {
                    // Passes this activity as the presenter's ScheduleView, along with string
                    // forms of the ids and the type code. selectedFile may be null.
                    new NoticePresenter2(this).saveNotice(String.valueOf(schoolId),
                            String.valueOf(academicYearId),
                            edtNotificationTitle.getText().toString().trim(),
                            edtNotificationMessage.getText().toString().trim(),
                            noticeClass, String.valueOf(noticeType),selectedFile);
                } else {
                    CommonUtils.showNoInternetDialog(this, getString(R.string.no_internet_connection_title),
                            getString(R.string.no_internet_connection_title), true, dialog -> dialog.dismiss());
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_notice_send:
                sendNotification();
                break;

            case R.id.pick_file:

                String[] mimeTypes = {"image/*", "application/pdf"};

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                } else {
                    String mimeTypesStr = "";
                    for (String mimeType : mimeTypes) {
                        mimeTypesStr += mimeType + "|";
                    }
                    intent.setType(mimeTypesStr.substring(0,mimeTypesStr.length() - 1));
                }


                // The result arrives in onActivityResult under selectRequestCode.
                startActivityForResult(intent, selectRequestCode);

                break;

            // Removing the attachment also hides the clear icon until another file is picked.
            case R.id.clear:
                tvFileName.setText("");
                selectedFile = null;
                clear.setVisibility(View.GONE);
                break;
        }
    }

}
