/*
 * Fragment holding a form that creates or edits a staff member, with an optional profile photo.
 * onCreateView binds the views, loads the session and reads the "Staff" argument, then prefills
 * the form when that argument is present. The photo chooser starts the camera or gallery for a
 * result, and onActivityResult sends each result to a handler that scales the image and stores its
 * encoded form. Saving merges the field text with the shared state (active, staffType,
 * encodedImage, session) into a new StaffInfo and passes it to the presenter, but only when a
 * network is available.
 */
package app.assign.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.melmetra.queenmary.R;
import app.resources.ViewIds;
import app.callback.StudentCallback;
import app.model.LoginSession;
import app.model.StaffInfo;
import app.presenter.StudentPresenter;
import app.repository.RouteRepository;
import app.view.RecordView;

import com.melmetra.bustracking.util.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

public class StaffRegistrationFragment extends Fragment implements RecordView, View.OnClickListener {
    private ImageView photoImageView;
    private CircleImageView profileImage;
    private ProgressBar progressBar;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText emailField;
    private EditText addressField;
    private EditText mobileField;
    private Button saveButton;
    private Switch activeSwitch;
    private RadioGroup staffTypeGroup;
    private RadioButton driverRadio;
    private RadioButton conductorRadio;
    /**
     * The two request codes (0 and 1) must differ, because onActivityResult tells the camera and
     * gallery results apart only by this value.
     */
    private int cameraRequestCode = 0;
    private int galleryRequestCode = 1;
    /**
     * Both stay null until a photo is picked, so a save without a new photo sends a null photo,
     * even when editing.
     */
    private Bitmap selectedBitmap = null;
    private String encodedImage = null;
    private AppHelper imageUtils;
    /**
     * Mirrors the active switch through its listener and starts as true; buildStaffFromForm reads
     * this field, not the switch.
     */
    private boolean active = true;
    /**
     * Mirrors the radio group through its listener, with 1 for driver and 2 for conductor; it
     * starts as 1.
     */
    private int staffType = 1;
    private StudentCallback presenter;
    private LoginSession session;
    /**
     * The record being edited, taken from the fragment arguments; null means a new registration.
     */
    private StaffInfo staff;

    private void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, cameraRequestCode);
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), galleryRequestCode);
    }

    private void handleCameraResult(Intent data) {
        // The camera returns its image as a bitmap in the "data" extra, which is then scaled to
        // 500 px wide and encoded the same way as a gallery image.
        Bitmap b = (Bitmap) data.getExtras().get("data");
        selectedBitmap = scaleBitmap(b, 500);
        profileImage.setImageBitmap(selectedBitmap);
        AppHelper ab = new AppHelper();
        encodedImage = ab.encodeBitmap(selectedBitmap);
    }

    private void handleGalleryResult(Intent data) {
        // A null intent means nothing was picked, so the current photo and encoding stay as they
        // are.
        if (data != null) {
            try {
                Bitmap b = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                selectedBitmap = scaleBitmap(b, 500);
                profileImage.setImageBitmap(selectedBitmap);
                AppHelper ab = new AppHelper();
                encodedImage = ab.encodeBitmap(selectedBitmap);
            } catch (IOException e) {
                e.printStackTrace();
                showError("Could not load the selected image.");
            }

        }
    }

    private StaffInfo buildStaffFromForm() {
        StaffInfo staff = new StaffInfo();
        // Staff id "0" marks a new record. An edit carries over staffId and appUserId so that the
        // save targets the same record.
        if (this.staff == null) {
            staff.setStaffId("0");
        } else {
            staff.setStaffId(this.staff.getStaffId());
            staff.setAppUserId(this.staff.getAppUserId());
        }
        staff.setName(firstNameField.getText().toString());
        staff.setLastName(lastNameField.getText().toString());
        staff.setEmailId(emailField.getText().toString());
        staff.setContactNo(mobileField.getText().toString());
        staff.setAddress(addressField.getText().toString());
        staff.setActive(active);
        staff.setPhoto(encodedImage);
        staff.setStaffType(staffType);
        // Both institute ids come from the session loaded in onCreateView and are converted to
        // strings.
        staff.setInstituteId(String.valueOf(this.session.getTrackerInsId()));
        staff.setAppInsId(String.valueOf(this.session.getAppInsId()));
        return staff;
    }

    private void fillForm(StaffInfo staff) {
        firstNameField.setText(staff.getName());
        lastNameField.setText(staff.getLastName());
        emailField.setText(staff.getEmailId());
        addressField.setText(staff.getAddress());
        mobileField.setText(staff.getContactNo());
        activeSwitch.setChecked(staff.isActive());
        // Type 1 checks driver and type 2 checks conductor; any other value leaves the radios as
        // the layout set them. Checking a radio fires the group listener, which also updates
        // staffType.
        if (staff.getStaffType() == 1) {
            driverRadio.setChecked(true);
        } else {
            if (staff.getStaffType() == 2) conductorRadio.setChecked(true);
        }
    }

    private void showPhotoChooser() {
        final CharSequence options[] = new CharSequence[]{getString(R.string.title_take_photo),
                getString(R.string.title_choose_from_gallery), getString(R.string.title_cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.title_add_photo));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice is found by comparing its label with the string resources, so the
                // labels must stay distinct.
                if (options[which].equals(getString(R.string.title_take_photo))) {
                    openCamera();
                } else if (options[which].equals(getString(R.string.title_choose_from_gallery))) {
                    openGallery();
                } else if (options[which].equals(getString(R.string.title_cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * The RecordView callbacks map onto this form's fields: capacity to mobile number, plate to
     * last name, driver to email, type to address and name to first name.
     */
    @Override
    public void showCapacityMissing() {
        mobileField.setError(getString(R.string.error_mobile_no));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates with no parent container, so the layout's root layout parameters are not
        // applied.
        View v = inflater.inflate(R.layout.fragment_staff_registration, null);

        imageUtils = new AppHelper();
        getActivity().setTitle(R.string.title_staff_registration);

        photoImageView = (ImageView) v.findViewById(ViewIds.iv_change_photo);
        profileImage = (CircleImageView) v.findViewById(ViewIds.profile_image);
        progressBar = (ProgressBar) v.findViewById(ViewIds.progress_bar);

        firstNameField = (EditText) v.findViewById(ViewIds.et_first_name);
        lastNameField = (EditText) v.findViewById(ViewIds.et_last_name);
        emailField = (EditText) v.findViewById(ViewIds.et_email_id);
        addressField = (EditText) v.findViewById(ViewIds.et_address);
        mobileField = (EditText) v.findViewById(ViewIds.et_mobile_no);
        saveButton = (Button) v.findViewById(ViewIds.bt_save_staff_register);
        activeSwitch = (Switch) v.findViewById(ViewIds.switch_active);

        staffTypeGroup = (RadioGroup) v.findViewById(ViewIds.rg_staff_type);
        driverRadio = (RadioButton) v.findViewById(ViewIds.radio_driver);
        conductorRadio = (RadioButton) v.findViewById(ViewIds.radio_conductor);

        // The session supplies the institute ids used when building the record to save.
        session = new RouteRepository().loadRoute();

        // Requires non-null arguments. A missing "Staff" entry yields null, which means a new
        // registration.
        staff = (StaffInfo) getArguments().getSerializable("Staff");

        presenter = new StudentPresenter(this);

        photoImageView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        activeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                active = isChecked;
            }
        });

        // Staff type: 1 = driver, 2 = conductor
        staffTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == ViewIds.radio_driver) {
                    staffType = 1;
                } else if (checkedId == ViewIds.radio_conductor) {
                    staffType = 2;
                } else {
                    staffType = 1;
                }
            }
        });
        // This runs after the listeners are registered, so the setChecked calls in fillForm also
        // update active and staffType to match the loaded record.
        if (staff != null) {
            fillForm(staff);
        }
        return v;
    }

    @Override
    public void showPlateMissing() {
        lastNameField.setError(getString(R.string.error_last_name));
    }

    @Override
    public void showDriverMissing() {
        emailField.setError(getString(R.string.error_email_id));
    }

    @Override
    public void showTypeMissing() {
        addressField.setError(getString(R.string.error_address));
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth) {
        // For width 1000 and height 500 the ratio is 2, giving 500 by 250. For 600 by 800 the
        // ratio is 0.75, giving 375 by 500. A square (ratio 1) takes the else branch and becomes
        // 500 by 500. Results are truncated to int.
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        int calcHeight = wantedWidth;
        int calcWidth = wantedWidth;
        if (ratio > 1) {
            calcHeight = (int) (calcHeight / ratio);
        } else {
            calcWidth = (int) (calcWidth * ratio);
        }
        Bitmap output = Bitmap.createScaledBitmap(bitmap, calcWidth, calcHeight, true);
        return output;
    }

    @Override
    public void showNameMissing() {
        firstNameField.setError(getString(R.string.error_first_name));
    }

    @Override
    public void showValidationMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.iv_change_photo) {
            showPhotoChooser();
        } else if (v.getId() == ViewIds.bt_save_staff_register) {
            // Without a network nothing is built or sent; the helper shows its internet error
            // instead.
            if (imageUtils.isNetworkAvailable(getActivity())) {
                StaffInfo staff = buildStaffFromForm();
                // Hands the assembled record to the presenter, which was created with this
                // fragment as its view.
                presenter.onStudentsLoaded(staff);
            } else {
                imageUtils.showInternetError(getActivity());
            }
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. The gallery code is checked first, then the
        // camera code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == galleryRequestCode) {
                handleGalleryResult(data);
            } else if (requestCode == cameraRequestCode) {
                handleCameraResult(data);
            }
        }
    }
}
