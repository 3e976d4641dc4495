/*
 * Collects lecture notes (topic, description, timeline, class number, web link, date and two
 * flags), lets the user attach up to three images, and passes the result to a
 * LectureNotesPresenter. onCreate reads the ISUPDATE extra. Mode 1 starts a fresh entry from a
 * ClassSchedule with the current date and image picking shown; mode 2 fills the form from an
 * existing Lecture and locks the date. Images come from the camera, through the path kept in
 * cameraFilePath, or from a gallery grid that swaps visibility with the main form. Each saved
 * image is appended in the same order to imagePaths, imageFiles and the selected-images adapter,
 * and removal depends on those three staying index-aligned. submitLecture validates the text
 * fields and builds a LectureDetail from whichever source object the mode supplied.
 */
package viewImpl.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.CommonUtils;
import model.SpacingItemDecoration;
import model.value.FacultyData;
import model.value.ImageSource;
import model.value.LectureListResponse;
import model.value.ProgressDialogFragment;
import model.value.BaseResponse;
import model.value.ClassSchedule;
import model.value.LectureDetail;
import model.value.Lecture;
import model.value.UserSession;
import presenter.LectureNotesPresenter;
import app.presenter2.GroupBridge;
import app.OnImageRemoveListener;
import view.callback.StockView;
import app.dialog.DialogCallback;
import viewImpl.adapter.SelectedImagesAdapter2;

/**
 * Acts as the presenter's StockView. Of the result callbacks only onDeleted does anything: it
 * shows the server message and clears the form once the dialog is closed. onLecturesLoaded and
 * onResponse are left empty.
 */
public class FacultyDashboardDetailsActivity extends AppCompatActivity implements View.OnClickListener, StockView {
    /**
     * onActivityResult compares against this code to recognise the camera capture result.
     */
    private final int CAMERA_REQUEST_CODE = 100;
    private final int STORAGE_REQUEST_CODE = 200;
    @BindView(R.id.ll_main_layout)
    LinearLayout llMainLayout;
    @BindView(R.id.llGridLayout)
    LinearLayout llGridLayout;
    @BindView(R.id.iv_attach_image)
    ImageView ivAttachImage;
    @BindView(R.id.imgDatePic)
    ImageView imgDatePic;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.img_pic_image)
    ImageView imgPicImage;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.btnSelectImage)
    Button btnSelectImage;
    @BindView(R.id.chk_send_push_noti)
    CheckBox chkSendPushNoti;
    @BindView(R.id.chk_class_taken)
    CheckBox chkClassTaken;
    @BindView(R.id.edt_topic_covered)
    EditText edtTopicCovered;
    @BindView(R.id.edt_class_no)
    EditText edtClassNo;
    @BindView(R.id.edt_discription)
    EditText edtDescription;
    @BindView(R.id.edt_web_link)
    EditText edtWebLink;
    @BindView(R.id.edt_timeline)
    EditText edtTimeline;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rv_selected_image)
    RecyclerView rvSelectedImages;
    @BindView(R.id.ll_pick_img)
    LinearLayout llPickImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ProgressDialogFragment progressHelper;
    /**
     * Gallery saves append each path and name, followed by ';', onto filePaths and fileName, while
     * a camera save overwrites filePaths. cameraFilePath holds the capture target so
     * onActivityResult can find the photo after the camera returns.
     */
    private String filePaths, fileName, cameraFilePath;
    /**
     * Taken from the ISUPDATE extra. submitLecture builds a request only for 1 or 2 and quietly
     * does nothing for any other value.
     */
    int updateMode;
    private LectureNotesPresenter submitPresenter;
    /**
     * Kept in step with the two checkboxes by the listeners set in onCreate. In mode 2 they are
     * seeded from the Lecture before the boxes are checked.
     */
    private boolean classTaken, sendPushNoti;
    private SelectedImagesAdapter2 selectedImagesAdapter;
    private FacultyData loginResponse;
    private UserSession facultyInfo;
    private ClassSchedule timeTableEntry;
    private Lecture lectureItem;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private Calendar calendar;
    /**
     * imageFiles and imagePaths are parallel: index i in each, and item i in
     * selectedImagesAdapter, describe the same image. The remove listener in onCreate deletes the
     * same index from all three.
     */
    private List<File> imageFiles;
    ArrayList<String> imagePaths;
    /**
     * Paths of every device image, newest first, filled by loadGalleryImages; the grid adapter
     * reads this list directly for its count and thumbnails.
     */
    private ArrayList<String> galleryPaths;
    private DisplayImageOptions displayOptions;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private SelectableImageAdapter galleryAdapter;
    /**
     * The chosen date in yyyy-MM-dd form, written only by updateDateLabel and sent in place of the
     * visible dd-MM-yyyy label.
     */
    private String dateForServer = "";

    /**
     * Hides the form and shows the grid, then reads the DATA column of every MediaStore image
     * ordered by date taken, newest first. A new SelectableImageAdapter is created on each call,
     * so checks from an earlier visit to the grid are dropped.
     */
    private void loadGalleryImages() {
        llMainLayout.setVisibility(View.GONE);
        llGridLayout.setVisibility(View.VISIBLE);
        final String[] columns = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID
        };
        Cursor imagecursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null,
                null, "datetaken DESC");

        this.galleryPaths = new ArrayList();
        for (int i = 0; i < imagecursor.getCount(); i++) {
            imagecursor.moveToPosition(i);
            int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
            galleryPaths.add(imagecursor.getString(dataColumnIndex));
        }
        // Thumbnails show the stub drawable while loading and on failure, and are cached in memory
        // and on disk so scrolling back does not decode them again.
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub_img).
                showImageOnFail(R.drawable.ic_stub_img).cacheInMemory(true).cacheOnDisk(true)
                .build();
        this.galleryAdapter = new SelectableImageAdapter(this, galleryPaths);
        gridView.setAdapter(this.galleryAdapter);
    }

    /**
     * Accepts one to three checked images. Zero or more than three shows the limit toast and
     * leaves the grid open. The per-image check on imagePaths is what caps the total: with two
     * already attached and three checked, the first is saved and the later ones are turned away
     * once the callback has grown imagePaths to three.
     */
    private void addSelectedGalleryImages() {
        ArrayList<String> arrayOfSeletedImages = new ArrayList();
        arrayOfSeletedImages = this.galleryAdapter.getCheckedImages();
        if (arrayOfSeletedImages.size() > 0 && arrayOfSeletedImages.size() <= 3) {
            llGridLayout.setVisibility(View.GONE);
            llMainLayout.setVisibility(View.VISIBLE);
            for (int k = 0; k < arrayOfSeletedImages.size(); k++) {
                if (imagePaths.size() < 3) {
                    String[] imagesArray = arrayOfSeletedImages.toArray(new String[0]);
                    CommonUtils.compressAndSaveImage(ImageSource.GALLERY, imagesArray[k], k, new CommonUtils.FileSaveCallback() {
                        @Override
                        public void onImageSaved(String imagePath, String imageName) {
                            // All four collections are appended in the same callback, which keeps
                            // the index alignment that removal relies on.
                            filePaths += imagePath + ";";
                            fileName += imageName + ";";
                            imagePaths.add(imagePath);
                            imageFiles.add(new File(imagePath));
                            selectedImagesAdapter.add(imagePath);
                        }
                    });
                } else {
                    Toast.makeText(this, getString(R.string.you_cant_select_more_img), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.you_cant_select_more_img), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks topic, then description, then timeline, and toasts only the first one that is empty;
     * class number and web link may be blank. Nothing is sent when facultyInfo is null, which is
     * the case when the intent lacked BUNDLE_LOGIN_RESPONSE. The date sent is dateForServer, not
     * the label text read into date.
     */
    private void submitLecture() {
        Log.v("FILE", String.valueOf(imageFiles.size()));
        String topic, description, timeLine, date, classNo;
        topic = edtTopicCovered.getText().toString().trim();
        description = edtDescription.getText().toString().trim();
        timeLine = edtTimeline.getText().toString().trim();
        date = tvDate.getText().toString().trim();
        classNo = edtClassNo.getText().toString().trim();
        if (TextUtils.isEmpty(topic)) {
            Toast.makeText(FacultyDashboardDetailsActivity.this,
                    "Topic Covered Required.", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(description)) {
            Toast.makeText(FacultyDashboardDetailsActivity.this,
                    "Description Required.", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(timeLine)) {
            Toast.makeText(FacultyDashboardDetailsActivity.this,
                    "Timeline Required.", Toast.LENGTH_SHORT).show();
        } else if (facultyInfo != null) {
            LectureDetail lectureUpload;
            // Mode 1 needs the ClassSchedule from the intent and returns silently without it. The
            // schedule's course, section and subject ids become the class, division and subject
            // ids.
            if (updateMode == 1) {
                if (timeTableEntry == null) return;
                lectureUpload = new LectureDetail();
                lectureUpload.setIdno(String.valueOf(facultyInfo.getRegId()));
                lectureUpload.setClassAttend(classTaken);
                lectureUpload.setPushNotiSend(sendPushNoti);
                lectureUpload.setDate(dateForServer);
                lectureUpload.setClassNo(classNo);
                lectureUpload.setTopicCovered(topic);
                lectureUpload.setDescription(description);
                lectureUpload.setTimeline(timeLine);
                lectureUpload.setFile(imageFiles);
                lectureUpload.setDirectoryList(imagePaths);
                lectureUpload.setClassId(timeTableEntry.getCourseId());
                lectureUpload.setDivId(timeTableEntry.getSectionId());
                lectureUpload.setSubId(timeTableEntry.getSubjectId());
                lectureUpload.setLectureDetailId("0");
                lectureUpload.setWebLink(edtWebLink.getText().toString().trim());
            } else if (updateMode == 2) {
                if (lectureItem == null) return;
                lectureUpload = new LectureDetail();
                lectureUpload.setIdno(String.valueOf(facultyInfo.getRegId()));
                lectureUpload.setClassAttend(classTaken);
                lectureUpload.setPushNotiSend(sendPushNoti);
                lectureUpload.setDate(dateForServer);
                lectureUpload.setTopicCovered(topic);
                lectureUpload.setDescription(description);
                lectureUpload.setTimeline(timeLine);
                lectureUpload.setFile(imageFiles);
                lectureUpload.setClassNo(classNo);
                lectureUpload.setDirectoryList(imagePaths);
                lectureUpload.setClassId(lectureItem.getStandardId());
                lectureUpload.setDivId("0");
                lectureUpload.setSubId(lectureItem.getSubjectId());
                lectureUpload.setWebLink(edtWebLink.getText().toString().trim());
                lectureUpload.setLectureDetailId(lectureItem.getLectureDetailId());
            } else {
                return;
            }
            // Sending is left to the presenter built in onCreate.
            submitPresenter.submitLectureDetail(lectureUpload);
        }
    }

    /**
     * Shows the response message, styled by its error flag. Dismissing the dialog also clears the
     * form, so the screen can be used again for another entry.
     */
    @Override
    public void onDeleted(BaseResponse response) {
        if (response != null) {
            CommonUtils.showAlertDialog(this, "", response.getMessage(), response.isError(), new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                    clearForm();
                }
            });
        }
    }

    @Override
    public void onLecturesLoaded(LectureListResponse server_response) {

    }

    @Override
    public void onResponse(BaseResponse response) {

    }

    /**
     * Creates the atcovation folder under external storage and names the photo from the current
     * time to the second. It stores the absolute path in cameraFilePath and asks the camera app to
     * write there. Both putExtra calls use the key "output", so the FileProvider content URI
     * replaces the file URI, and the read-grant flag lets the camera open that URI.
     */
    public void dispatchCameraIntent() {
        try {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/atcovation/");
            myDir.mkdirs();

            SimpleDateFormat timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss");
            fileName = timeStamp.format(new Date()) + ".jpg";
            filePaths = root + "/atcovation/" + fileName;
            File file = new File(myDir.toString(), fileName);
            cameraFilePath = file.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("output", Uri.fromFile(file));
            intent.putExtra("output", FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it requests the
     * permission (both branches ask the same way) and returns false so the caller stops. Nothing
     * here handles the answer, so the user has to tap again after granting.
     */
    public boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Clears the text fields and checkboxes, replaces both image lists with new empty ones and
     * empties the adapter. It leaves the date, filePaths and fileName as they were.
     */
    void clearForm() {
        this.edtDescription.setText("");
        this.edtTimeline.setText("");
        this.edtTopicCovered.setText("");
        this.edtWebLink.setText("");
        this.edtClassNo.setText("");
        this.chkSendPushNoti.setChecked(false);
        this.chkClassTaken.setChecked(false);
        this.imageFiles = new ArrayList<>();
        this.imagePaths = new ArrayList<>();
        this.selectedImagesAdapter.clear();
    }

    /**
     * Derives both strings from the same Calendar: dd-MM-yyyy for the label and yyyy-MM-dd for the
     * request. Locale.UK fixes the digit style so the server string does not vary with the device
     * language.
     */
    public void updateDateLabel(Calendar cal) {
        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        this.dateForServer = serverFormat.format(cal.getTime());
        this.tvDate.setText(myFormat.format(cal.getTime()));
    }

    /**
     * Dismisses any instance already showing before showing it again, so the same fragment is not
     * added twice. Errors from dismissing a fragment that was never shown are swallowed.
     */
    @Override
    public void showProgress() {
        try {
            if (progressHelper != null) {
                progressHelper.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressHelper != null) {
            progressHelper.show(getSupportFragmentManager(), "show");
        }
    }

    @Override
    public void hideProgress() {
        if (progressHelper != null) {
            progressHelper.dismiss();
        }
    }

    /**
     * Reacts only to a successful camera capture. The cap check uses imagePaths as it is before
     * the save, and the callback then appends the scaled copy to all three lists, overwriting
     * filePaths with that copy's path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST_CODE && RESULT_OK == resultCode) {
            SimpleDateFormat timeStamp = new SimpleDateFormat("yyyyMMddHHmmss");
            String currentDateandTime = timeStamp.format(new java.util.Date());
            if (imagePaths.size() < 3) {
                CommonUtils.saveScaledBitmap(ImageSource.CAMERA, cameraFilePath, new CommonUtils.FileSaveCallback() {
                    @Override
                    public void onImageSaved(String imagePath, String imageName) {
                        filePaths = imagePath;
                        File fileCompressionImg2 = new File(filePaths);
                        Log.v("FileName", filePaths);
                        imageFiles.add(fileCompressionImg2);
                        imagePaths.add(filePaths);
                        selectedImagesAdapter.add(filePaths);
                    }
                });
            } else {
                Toast.makeText(this, getString(R.string.you_cant_select_more_img), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_attach_image:
                // The up arrow is hidden while the gallery grid covers the form and is restored by
                // the select and close branches.
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    getSupportActionBar().setDisplayShowHomeEnabled(false);
                }
                // The runtime permission check applies only from API 23, where storage permission
                // is granted at run time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!checkStoragePermission()) {
                        Toast.makeText(FacultyDashboardDetailsActivity.this, getString(R.string.allow_storage_permission), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                loadGalleryImages();
                break;
            case R.id.btnSelectImage:
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                }
                addSelectedGalleryImages();
                break;
            case R.id.iv_close:
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                }
                llMainLayout.setVisibility(View.VISIBLE);
                llGridLayout.setVisibility(View.GONE);
                break;
            case R.id.img_pic_image:
                dispatchCameraIntent();
                break;
            case R.id.imgDatePic:
                // Opens at the last chosen date, because dateSetListener writes into the same
                // calendar. Dates before today cannot be picked, and in mode 2 the icon is
                // disabled, so the picker never opens.
                DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.getDatePicker().setMinDate(new Date().getTime());
                dialog.show();
                break;
            case R.id.btn_submit:
                submitLecture();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_dashboard_details);
        // Must run after setContentView and before any view field is used; the listener wiring
        // below depends on the bound fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        this.ivAttachImage.setOnClickListener(this);
        this.btnSelectImage.setOnClickListener(this);
        this.imgPicImage.setOnClickListener(this);
        this.imgDatePic.setOnClickListener(this);
        this.btnSubmit.setOnClickListener(this);
        this.ivClose.setOnClickListener(this);
        // The image lists are created before the adapter and camera callbacks that append to them.
        this.imageFiles = new ArrayList<>();
        this.imagePaths = new ArrayList<>();
        progressHelper = new ProgressDialogFragment();
        this.calendar = Calendar.getInstance();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Lecture Notes");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        Bundle bundle = getIntent().getExtras();
        // 1: new notes for a time table entry, 2: editing an existing lecture
        this.updateMode = bundle.getInt("ISUPDATE");
        if (updateMode == 1) {
            updateDateLabel(this.calendar);
            llPickImg.setVisibility(View.VISIBLE);
            timeTableEntry = (ClassSchedule) bundle.getSerializable("TIME_TABLE");
        } else if (updateMode == 2) {
            lectureItem = (Lecture) bundle.getSerializable("LECTURE_LIST");
            Date strDate = null;
            try {
                // An existing lecture's date arrives as dd/MM/yyyy and is converted to both
                // display and server forms by updateDateLabel.
                strDate = new SimpleDateFormat("dd/MM/yyyy").parse(lectureItem.getCurrentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(strDate);
            updateDateLabel(calendar2);
            llPickImg.setVisibility(View.GONE);
            imgDatePic.setEnabled(false);
            sendPushNoti = lectureItem.isSendNotification();
            classTaken = lectureItem.isClassTaken();
            edtDescription.setText(lectureItem.getDescription());
            edtClassNo.setText(lectureItem.getClassNo());
            edtTimeline.setText(lectureItem.getTimeLine());
            edtTopicCovered.setText(lectureItem.getTopic());
            chkSendPushNoti.setChecked(lectureItem.isSendNotification());
            chkClassTaken.setChecked(lectureItem.isClassTaken());
            edtWebLink.setText(lectureItem.getWebLink());
            btnSubmit.setText("UPDATE");
        }
        // If this extra is missing, facultyInfo stays null and submitLecture never sends anything.
        loginResponse = (FacultyData) bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (loginResponse != null) {
            facultyInfo = loginResponse.getUserInfo();
        }
        submitPresenter = new GroupBridge(this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvSelectedImages.setLayoutManager(mLayoutManager);
        // The bounds check ignores a position past the end of imagePaths. Otherwise the same index
        // is removed from both lists and the adapter, keeping the three aligned.
        selectedImagesAdapter = new SelectedImagesAdapter2(new ArrayList<>(), new OnImageRemoveListener() {
            @Override
            public void onImageRemove(int position) {
                if (position < imagePaths.size()) {
                    imagePaths.remove(position);
                    imageFiles.remove(position);
                    selectedImagesAdapter.removeAt(position);
                }
            }
        });
        rvSelectedImages.addItemDecoration(new SpacingItemDecoration(5));
        rvSelectedImages.setAdapter(selectedImagesAdapter);
        // Writes the picked date into the shared calendar and refreshes both date strings.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateLabel(calendar);
            }

        };
        // These listeners keep the flags read by submitLecture in step with the checkboxes,
        // including when clearForm unchecks them.
        chkClassTaken.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                classTaken = isChecked;
            }
        });
        chkSendPushNoti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sendPushNoti = isChecked;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow closes the screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Grid of gallery thumbnails with one checkbox per cell. Checked state is kept in a
     * SparseBooleanArray keyed by position rather than in the views, because cells are recycled as
     * the grid scrolls. getCount and getView read the outer galleryPaths, which is the same list
     * passed in by loadGalleryImages.
     */
    public class SelectableImageAdapter extends BaseAdapter {

        ArrayList<String> imagePaths;

        LayoutInflater inflater;

        SparseBooleanArray checkedStates;
        Context context;

        public SelectableImageAdapter(Context mcontext,
                                      ArrayList<String> imagePaths) {
            context = mcontext;
            inflater = LayoutInflater.from(mcontext);
            checkedStates = new SparseBooleanArray();
            this.imagePaths = new ArrayList();
            this.imagePaths = imagePaths;
        }

        /**
         * Returns checked paths in grid order, that is newest first.
         */
        public ArrayList<String> getCheckedImages() {
            ArrayList<String> selectedImagesList = new ArrayList<>();
            for (int i = 0; i < imagePaths.size(); i++) {
                if (checkedStates.get(i)) {
                    selectedImagesList.add(imagePaths.get(i));
                }
            }
            return selectedImagesList;
        }

        @Override
        public int getCount() {
            return galleryPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when one is given, inflating a new one only otherwise.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.row_multiphoto_item, null);
            }
            CheckBox checkbox = (CheckBox) convertView.findViewById(R.id.checkBox1);
            final ImageView imgQueue = (ImageView) convertView.findViewById(R.id.imageView1);
            imageLoader.displayImage("file://" + galleryPaths.get(position), imgQueue, displayOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                    Animation anim = AnimationUtils.loadAnimation(FacultyDashboardDetailsActivity.this, R.anim.fade);
                    imgQueue.setAnimation(anim);
                    anim.start();
                }
            });
            // The tag is updated before setChecked. On a recycled cell the shared listener is
            // still attached, so it stores, under the new position, the value that position
            // already had, and no other position's state is overwritten.
            checkbox.setTag(position);
            checkbox.setChecked(checkedStates.get(position));
            checkbox.setOnCheckedChangeListener(checkListener);

            return convertView;
        }

        /**
         * One listener serves every cell and finds the position from the checkbox tag.
         */
        CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedStates.put((Integer) buttonView.getTag(), isChecked);
            }
        };
    }
}
