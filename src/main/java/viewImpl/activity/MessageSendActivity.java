/*
 * Composes a broadcast message with a subject, body text and an optional image, and sends it to
 * the students passed as JSON in the STUDENT_LIST extra. onClick sends the send button through
 * validateInput and buildMessage to ContactPresenter, while the two image buttons open the camera
 * or the gallery picker. onActivityResult stores the chosen picture in imageFile and previews it,
 * and buildMessage attaches whatever imageFile holds when the user sends. The LoginView callbacks
 * handle replies: showProgress and onFinish drive the dialog, and onError shows the parsed message
 * and resets the form.
 */
package viewImpl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmetra.queenmary.R;

import app.presenter2.ContactPresenter;
import model.CommonUtils;
import model.FileUtil;
import model.value.BaseResponse;
import model.value.DeviceInfo;
import model.value.ImageSource;
import model.value.Message2;
import model.value.ProgressDialogFragment;
import model.value.StudentInfo;
import view.callback.LoginView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageSendActivity extends AppCompatActivity implements View.OnClickListener, LoginView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_message_to)
    TextView tvMessageTo;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.et_subject)
    EditText etSubject;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.cl_broadcast_main)
    ConstraintLayout clBroadcastMain;
    @BindView(R.id.img_pic_image)
    ImageView imgPicImage;
    @BindView(R.id.iv_attach_image)
    ImageView ivAttachImage;
    @BindView(R.id.iv_image_view)
    ImageView ivImageView;

    private DeviceInfo connectionChecker;
    private ProgressDialogFragment progressDialog;

    /**
     * buildMessage reads the sender's SP_REG_ID and LOGGED_IN_USERNAME from here, with defaults of
     * 0 and an empty string.
     */
    private SharedPreferences prefs;
    /**
     * The two request codes, 100 and 200, tell onActivityResult whether the camera or the gallery
     * returned.
     */
    private final int cameraRequestCode = 100;
    private final int galleryRequestCode = 200;
    private String imageFileName;
    private String imagePath;
    /**
     * This file is attached to the next message. A null value means no attachment, and onError
     * resets it to null.
     */
    private File imageFile = null;
    /**
     * Written by openCamera and read when the camera returns, because the camera result is handled
     * from this remembered path and not from the returned intent.
     */
    private String imageAbsolutePath;

    /**
     * Holds the most recently built message.
     */
    private Message2 message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_send);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.label_broadcast_message));
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        prefs = getSharedPreferences("SP_USER_INFO", MODE_PRIVATE);

        tvMessageTo.setText(getIntent().getStringExtra("MESSAGE_TO"));
        progressDialog = new ProgressDialogFragment();
        connectionChecker = new DeviceInfo(this);
        ivAttachImage.setOnClickListener(this);
        imgPicImage.setOnClickListener(this);
        btnSend.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The checks run in order and stop at the first failure, so at most one error shows at a time.
     * With both fields empty, only the message field is flagged. The network is checked only once
     * both fields have text.
     */
    private boolean validateInput() {
        boolean valid = true;
        if (etMessage.getText().toString().isEmpty()) {
            etMessage.setError(getString(R.string.error_enter_message));
            valid = false;
        } else if (etSubject.getText().toString().isEmpty()) {
            etSubject.setError(getString(R.string.enter_subject));
            valid = false;
        } else {
            if (!connectionChecker.isNetworkConnected()) {
                CommonUtils.showSnackbar(clBroadcastMain, getString(R.string.error_no_internet), Snackbar.LENGTH_SHORT);
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Builds a broadcast: toId 0, an empty receiver name and message type 2, with the real
     * recipients carried in the receivers list.
     */
    private Message2 buildMessage() {
        Message2 message = new Message2();
        message.setToId(0);
        message.setToUserName("");
        message.setFromId(prefs.getInt("SP_REG_ID", 0));
        message.setFromName(prefs.getString("LOGGED_IN_USERNAME", ""));
        message.setMessageType(2);
        message.setMessageText(etMessage.getText().toString());
        message.setSubject(etSubject.getText().toString());
        // This is null when the STUDENT_LIST extra is missing or empty.
        message.setReceivers(getStudentIds());
        message.setFile(imageFile);
        return message;
    }

    /**
     * Parses the STUDENT_LIST JSON into StudentInfo objects and keeps only their profile ids, in
     * order. For example, two students with profile ids 5 and 7 give [5, 7].
     */
    private List<Integer> getStudentIds() {
        String stList = getIntent().getStringExtra("STUDENT_LIST");
        if (stList != null && !stList.isEmpty()) {
            Type studentList = new TypeToken<List<StudentInfo>>() {
            }.getType();
            Gson jsonSerializer = new Gson();
            List<StudentInfo> studentInfos = jsonSerializer.fromJson(stList, studentList);
            List<Integer> ids = new ArrayList<>();
            for (StudentInfo student : studentInfos) {
                ids.add(student.getProfileId());
            }
            return ids;
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                if (validateInput()) {
                    message = buildMessage();
                    ContactPresenter contactService = new ContactPresenter(this);
                    contactService.sendMessage(message);
                }

                break;
            case R.id.img_pic_image:
                openCamera();
                break;
            case R.id.iv_attach_image:
                openGallery();
                break;
        }
    }

    /**
     * Asks for any image through a chooser; the picked content URI comes back under
     * galleryRequestCode.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), galleryRequestCode);
    }

    /**
     * Names the file with a yyyyMMdd_HHmmss timestamp plus ".jpg" in the external Downloads
     * folder, remembers its absolute path, and asks the camera to write the photo there.
     */
    public void openCamera() {
        File imagesFolder;
        try {
            imagesFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS);
            imagesFolder.mkdirs();
            imagesFolder.mkdirs();

            imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
            imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + imageFileName;
            File image = new File(imagesFolder.toString(), imageFileName);
            imageAbsolutePath = image.getAbsolutePath();
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            Uri photoUri = Uri.fromFile(image);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // This put replaces the EXTRA_OUTPUT set just above, so the camera receives the
            // FileProvider content URI under the package name plus ".fileprovider". The
            // read-permission flag is set on this intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", image));
            cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(cameraIntent, cameraRequestCode);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        // The message is parsed as BaseResponse JSON. After its text is shown, both fields, the
        // attachment and the preview are cleared.
        BaseResponse response = new Gson().fromJson(message, BaseResponse.class);
        CommonUtils.showSnackbar(clBroadcastMain, response.getMessage(), Snackbar.LENGTH_SHORT);
        etMessage.setText("");
        etSubject.setText("");
        imageFile = null;
        ivImageView.setImageBitmap(null);
    }

    @Override
    public void onLoginResponse(BaseResponse error) {
        // Shows the server's message and leaves the form as it is.
        CommonUtils.showSnackbar(clBroadcastMain, error.getMessage(), Snackbar.LENGTH_SHORT);
    }

    @Override
    public void showProgress() {
        // Any showing dialog is dismissed before showing it again; exceptions from dismiss are
        // printed, and exceptions from show are dropped silently.
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (progressDialog != null)
                progressDialog.show(getSupportFragmentManager(), this.getClass().getSimpleName());
        } catch (Exception e) {
        }
    }

    @Override
    public void onFinish() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cameraRequestCode) {
            if (RESULT_OK == resultCode) {
                // The captured file is passed to CommonUtils.saveScaledBitmap, and onImageCaptured
                // receives the path and name it reports back.
                CommonUtils.saveScaledBitmap(ImageSource.CAMERA, imageAbsolutePath, (imgPath, imgName) -> onImageCaptured(imgPath, imgName));
            }
        } else if (requestCode == galleryRequestCode) {
            if (RESULT_OK == resultCode) {
                // If fromUri throws, the exception is printed and imageFile and the preview keep
                // their previous values.
                Uri selectedImage = data.getData();
                try {
                    imageFile = FileUtil.fromUri(this, selectedImage);
                    ivImageView.setImageURI(Uri.fromFile(imageFile));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onImageCaptured(String imgPath, String imgName) {
        // The reported path replaces imagePath and becomes the file that is attached and
        // previewed.
        imagePath = imgPath;
        imageFile = new File(imgPath);
        ivImageView.setImageURI(Uri.fromFile(imageFile));
    }
}
