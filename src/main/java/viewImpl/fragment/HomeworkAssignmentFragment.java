/*
 * A screen where a faculty user picks a class and subject, a date, topic and details, attaches up
 * to three images or PDFs from the camera or a file picker, and sends it all as homework through
 * HomeUploadPresenter. onCreateView must run first: it binds the views, creates the image lists
 * and calendar, and builds subjectsByClass from the FacultyData passed in the arguments. The class
 * and subject pickers report back through onValueChanged, and picking a class opens the subject
 * picker at once. Chosen attachments live in two parallel lists that joinImageLists turns into
 * semicolon-joined strings. submitHomework checks the fields, finds the ids for the chosen
 * subject, and the presenter answers through onSubmitSuccess or onSubmitError.
 */
package viewImpl.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.ValueListener;
import app.OnImageRemoveListener;
import app.dialog.DialogCallback;
import app.registration.ExamView;

import contract.data.HomeworkSubmitter;
import app.network.HomeUploadPresenter;

import model.CommonUtils;
import model.FileUtil;
import model.SpacingItemDecoration;
import model.value.BaseResponse;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.FacultySubjectInfo;
import model.value.ImageSource;
import model.value.ProgressDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.MediaSelectionAdapter;
import viewImpl.dialogFragment.ClassListDialogFragment;

/**
 * This class represents the screen to handle homework creation
 * </p>
 * - takes input from user to assign homework to student
 */
public class HomeworkAssignmentFragment extends Fragment implements ExamView,
        View.OnClickListener,
        AdapterView.OnItemSelectedListener, ValueListener {
    /**
     * Holds the chosen homework date. The date picker's listener, updateDateField and the picker's
     * start values all read or write this one instance.
     */
    private Calendar calendar;
    private Context context;
    private CommonUtils commonUtils;
    /**
     * Maps each division name to its subject entries. LinkedHashMap keeps the order in which each
     * name first appeared, so the class picker lists classes in the input order. It stays null
     * until populateSubjects runs.
     */
    private LinkedHashMap<String, ArrayList<FacultySubjectInfo>> subjectsByClass;
    /**
     * Filled from the login data's registration id only when subjects are present, and sent as
     * FACID on submit; otherwise it stays 0.
     */
    private int facultyId;
    private DeviceInfo networkChecker;
    private View rootView;
    private ProgressDialogFragment homeworkManager;
    private MediaSelectionAdapter imageAdapter;

    /**
     * Read from the "BUNDLE_LOGIN_RESPONSE" argument. If the argument is absent, no subjects load
     * and the class picker shows its error alert.
     */
    private FacultyData loginResponse;

    /**
     * imagePath and imageFileNames hold the joined forms of the attachment lists. openCamera also
     * overwrites them with the single pending capture until joinImageLists rebuilds them.
     */
    private String imagePath, captureFilePath;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a file-picker result.
     */
    private final int REQUEST_CAPTURE = 100;
    private final int REQUEST_PICK = 200;
    protected ImageLoader preferences = ImageLoader.getInstance();
    private String imageFileNames;
    /**
     * Parallel lists: index i in imageNames is the display name of the file at index i in
     * imagePaths. Every add and remove touches both lists so the indexes stay aligned, and their
     * size is capped at three before each add.
     */
    List<String> imageNames, imagePaths;
    /**
     * Built once in onCreateView and handed to every DatePickerDialog, so a picked date always
     * lands in the shared calendar.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Set on the first onCreateView, so later calls reuse rootView and keep the entered text and
     * attachments.
     */
    private boolean viewCreated = false;

    @BindView(R.id.edt_homework_date)
    EditText edtHomeWorkDate;

    @BindView(R.id.edt_homework_topic)
    EditText edtHomeWorkTopic;

    @BindView(R.id.edt_homework_topic_detail)
    EditText edtHomeWorkTopicDetail;

    @BindView(R.id.spi_homework_class)
    TextView spiHomeWorkClass;

    @BindView(R.id.spi_homework_subject)
    TextView spiHomeworkSubject;

    @BindView(R.id.rrInnerTaskLayout)
    LinearLayout rrInnerTaskLayout;

    @BindView(R.id.sv_homework_assignment)
    ScrollView rlHomeworkAssign;

    @BindView(R.id.btn_homework_submit)
    Button btnHomeworkSubmit;

    @BindView(R.id.iv_capture_image)
    ImageView ivCaptureImage;

    @BindView(R.id.iv_attach_image)
    ImageView ivAttachImage;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.llGridLayout)
    LinearLayout llGridView;

    @BindView(R.id.btnSelectImage)
    Button btnSelectImage;

    @BindView(R.id.rv_selected_image)
    RecyclerView rvSelectedImages;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Setup runs only on the first call for this fragment instance. Later calls return the view
        // stored in rootView, so listeners, lists and the adapter are built once per fragment
        // instance.
        if (!viewCreated) {
            MyApplication.getInstance().trackScreen("Homework Assignment");
            viewCreated = true;
            rootView = inflater.inflate(R.layout.fragment_homeworkcreation, container, false);
            (getActivity()).getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Must come before any use of the bound view fields below, which are null until
            // ButterKnife fills them.
            ButterKnife.bind(this, rootView);
            //init list
            imageNames = new ArrayList<>();
            imagePaths = new ArrayList<>();
            calendar = Calendar.getInstance();
            // The application context outlives the activity. It is only used for DeviceInfo and
            // the adapter in populateSubjects.
            context    = getActivity().getApplicationContext();
            networkChecker = new DeviceInfo(context);
            commonUtils    = new CommonUtils();
            homeworkManager = new ProgressDialogFragment();

            Bundle bundle = getArguments();
            if (bundle != null) {
                loginResponse = (FacultyData) bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");
            }

            // Clearing the transformation method shows the button text as written rather than with
            // the theme's default all-caps transform.
            btnHomeworkSubmit.setTransformationMethod(null);
            // Without login data or a subject list, subjectsByClass stays null and facultyId stays
            // 0.
            if (loginResponse != null && loginResponse.getFacultySubjects() != null) {
                populateSubjects(loginResponse.getFacultySubjects());
                facultyId = loginResponse.getUserInfo().getRegId();
            }

            // The picked year, month and day go into the shared calendar, and the field is then
            // rewritten from it. Time-of-day fields are left as they were.
            dateSetListener = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    updateDateField();
                }

            };

            ivAttachImage.setOnClickListener(this);
            ivCaptureImage.setOnClickListener(this);
            ivClose.setOnClickListener(this);
            edtHomeWorkDate.setOnClickListener(this);
            btnHomeworkSubmit.setOnClickListener(this);
            spiHomeWorkClass.setOnClickListener(this);
            spiHomeworkSubject.setOnClickListener(this);
            btnSelectImage.setOnClickListener(this);


            // Shows today's date in the field before the user picks one, since calendar starts at
            // the current time.
            updateDateField();

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            rvSelectedImages.setLayoutManager(layoutManager);
            // The adapter starts empty and is refilled from imagePaths by joinImageLists.
            imageAdapter = new MediaSelectionAdapter(new ArrayList<>(),
                    new OnImageRemoveListener() {
                        @Override
                        public void onImageRemove(int position) {
                            // Guards against a stale position: the same index is removed from both
                            // parallel lists and from the adapter, then the joined strings and
                            // adapter contents are rebuilt from the lists.
                            if (position < imagePaths.size() ) {
                                imagePaths.remove(position);
                                imageNames.remove(position);
                                imageAdapter.removeAt(position);
                                joinImageLists();
                            }
                        }
                    });
            rvSelectedImages.addItemDecoration(new SpacingItemDecoration(5));
            rvSelectedImages.setAdapter(imageAdapter);
        }
        return rootView;
    }

    // Always fails with a NullPointerException.
    private void stub() {
        List<String> lst = new ArrayList<>();
        throw new NullPointerException();
    }

    /**
     * Joins the parallel lists with ";" and drops the trailing separator. For example, paths
     * "/a/x.jpg" and "/b/y.png" give "/a/x.jpg;/b/y.png", and empty lists give "" for both
     * strings. The adapter is then reset to imagePaths, so it mirrors the list after every add or
     * remove.
     */
    private void joinImageLists(){
        imagePath = "";imageFileNames = "";
        for(int idx = 0; idx < imageNames.size(); idx++){
            imagePath += imagePaths.get(idx)+";";
            imageFileNames += imageNames.get(idx)+";";
        }
        if (!imagePath.isEmpty()) {
            imagePath = imagePath.substring(0, imagePath.length() - 1);
        }
        if (!imageFileNames.isEmpty()) {
            imageFileNames = imageFileNames.substring(0, imageFileNames.length() - 1);
        }
        imageAdapter.replaceAll(imagePaths);
    }

    /**
     * Callback from ClassListDialogFragment. The numbers match the dialogType passed when each
     * picker was opened (0 for the class list in onClick, 3 for the subject list in
     * showSubjectPicker). Any other value is ignored.
     */
    @Override
    public void onValueChanged(String value, int selectionType) {
        switch (selectionType) {
            case 0: // class
                spiHomeWorkClass.setText(value);
                showSubjectPicker();
                break;

            case 3: // subject
                spiHomeworkSubject.setText(value);
                break;
        }
    }

    /**
     * Groups subject entries by division name, appending to the existing list when the name
     * repeats. An empty input shows the no-subject alert and leaves an empty, non-null map, so the
     * class picker then opens with no entries instead of its not-found alert. A null list would
     * throw at the size check.
     */
    public void populateSubjects(List<FacultySubjectInfo> list){
        subjectsByClass = new LinkedHashMap<>();
        ArrayAdapter<String> mAdapter;

        if(list.size() == 0){
            CommonUtils.showAlertDialog(getActivity(), "",
                    getString(R.string.error_no_subject_found),
                    true, new DialogCallback() {
                @Override
                public void onDialog(Dialog alertDialog) {
                    alertDialog.dismiss();
                }
            });
        }else {
            for (FacultySubjectInfo item : list) {
                if (subjectsByClass.containsKey(item.getDivName())) {
                    subjectsByClass.get(item.getDivName()).add(item);
                } else {
                    ArrayList<FacultySubjectInfo> subjectList = new ArrayList<>();
                    subjectList.add(item);
                    subjectsByClass.put(item.getDivName(), subjectList);
                }
            }
        }

        mAdapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<>(subjectsByClass.keySet()));
        mAdapter.setDropDownViewResource(R.layout.style_listview);
    }

    @Override
    public void hideLoading() {
        if (null != homeworkManager) {
            homeworkManager.dismiss();
        }
    }

    /**
     * Resets the form for a new entry but keeps the date and calendar. The image lists are
     * replaced with new instances; the adapter's remove callback reads the fields, so it uses the
     * new lists.
     */
    @Override
    public void onSubmitSuccess(BaseResponse response) {
        /**clear all entries after successful execution entry*/
        edtHomeWorkTopic.setText("");
        edtHomeWorkTopicDetail.setText("");
        spiHomeWorkClass.setText("");
        spiHomeworkSubject.setText("");
        edtHomeWorkTopic.requestFocus();
        imageNames = new ArrayList<>();
        imagePaths = new ArrayList<>();
        imageFileNames = ""; imagePath = "";
        imageAdapter.clear();
        // The response's own error flag is passed on, so the dialog style follows what the server
        // reported.
        CommonUtils.showAlertDialog(getActivity(), "", response.getMessage(), response.isError(), new DialogCallback() {
            @Override
            public void onDialog(Dialog alertDialog) {
                alertDialog.dismiss();
            }
        });
    }


    /**
     * A null response or a null message falls back to the generic submit-failure string, shown
     * with the error flag set.
     */
    @Override
    public void onSubmitError(BaseResponse error) {
        if(error != null && error.getMessage() != null){
            CommonUtils.showAlertDialog(getActivity(), "",
                    error.getMessage(),
                    error.isError(), new DialogCallback() {
                @Override
                public void onDialog(Dialog alertDialog) {
                    alertDialog.dismiss();
                }
            });
        }else{
            CommonUtils.showAlertDialog(getActivity(), "",
                    getString(R.string.error_enable_to_submit_homework),
                    true, new DialogCallback() {
                @Override
                public void onDialog(Dialog alertDialog) {
                    alertDialog.dismiss();
                }
            });
        }

    }

    /**
     * Builds the capture file name from the chosen class text (spaces replaced by "_"), the
     * subject text and a timestamp. For example, class "10 A" and subject "Maths" give
     * "10_A_Maths_<yyyyMMdd_HHmmss>.jpg" in the external Downloads folder. The file is shared with
     * the camera app through a FileProvider whose authority is the package name plus
     * ".fileprovider".
     */
    public void openCamera() {
        try {
            File subFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + Environment.DIRECTORY_DOWNLOADS);
            subFolder.mkdirs();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            imageFileNames = spiHomeWorkClass.getText().toString().trim().replace(" ", "_") + "_"
                    + spiHomeworkSubject.getText().toString().trim() + "_"
                    + timeStamp + ".jpg";

            imagePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + imageFileNames;

            File file = new File(subFolder.toString(), imageFileNames);
            // Kept so onActivityResult knows which file the camera wrote, since the result intent
            // is not read for captures.
            captureFilePath = file.getAbsolutePath();
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this.getActivity(),
                            this.getActivity().getApplicationContext().getPackageName() + ".fileprovider", file));
            takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(takePictureIntent, REQUEST_CAPTURE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Dismissing first keeps a second tap from adding the same dialog twice. Any exception from
     * the dismiss is printed and ignored, so the show still runs.
     */
    public void showImageSourceDialog() {
        try {
            if (null != homeworkManager) {
                homeworkManager.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != homeworkManager) {
            homeworkManager.show(getParentFragmentManager(), "image");
        }
    }

    /**
     * This function shows popup spinner to select subject
     */
    public void showSubjectPicker(){
        // Needs a class to be chosen first. The trimmed class text is the lookup key into
        // subjectsByClass. A name that is not in the map gives a null list; the loop then throws,
        // and the catch only logs it, so no picker opens.
        if(!spiHomeWorkClass.getText().toString().trim().equals("")) {
            try {
                final ArrayList<FacultySubjectInfo> mCurrentClass =
                        subjectsByClass.get(spiHomeWorkClass.getText().toString().trim());
                final ArrayList<String> subjectList = new ArrayList<>();
                for (FacultySubjectInfo item : mCurrentClass) {
                    subjectList.add(item.getSubjectName());
                }

                // Type 3 comes back through onValueChanged, which writes the chosen subject name
                // into the subject field.
                new ClassListDialogFragment().showClassList(getParentFragmentManager(),//fragmentManager
                        subjectList,
                        3,//dialogType
                        getString(R.string.hint_select_subject),//title
                        this
                );
            } catch (Exception e) {
                Log.d("HomeworkAssignment", "subjectSpinner: "+e.getMessage());
            }
        }else{
            CommonUtils.showAlertDialog(getActivity(), "",
                    getString(R.string.hint_select_class),
                    true, new DialogCallback() {
                @Override
                public void onDialog(Dialog alertDialog) {
                    alertDialog.dismiss();
                }
            });
        }
    }

    /**
     * Checks the fields in order: class, subject, topic, then detail, and stops at the first one
     * that is empty. Only when all are filled and the network is up is a request built.
     */
    public void submitHomework(){
        // The lower-casing has no effect on the empty check. The trimmed original text is what
        // later selects the subject list.
        String selectedClass = spiHomeWorkClass.getText().toString().toLowerCase();

        if(selectedClass.equals("")){
            CommonUtils.showAlertDialog(getActivity(), "",
                    getString(R.string.error_please_select_class),
                    true, new DialogCallback() {
                @Override
                public void onDialog(Dialog alertDialog) {
                    alertDialog.dismiss();
                }
            });
        }else {
            if(!spiHomeworkSubject.getText().toString().trim().equals("")) {
                if (edtHomeWorkTopic.getText().toString().equals("")) {
                    edtHomeWorkTopic.setError(getString(R.string.error_homework_topic));
                    edtHomeWorkTopic.requestFocus();
                } else if (edtHomeWorkTopicDetail.getText().toString().equals("")) {
                    edtHomeWorkTopicDetail.setError(getString(R.string.error_homework_detail));
                    edtHomeWorkTopicDetail.requestFocus();
                } else {
                    JSONObject homeworkInfo = new JSONObject();

                    //get subject id and division id
                    String subID = "0", divID = "0";
                    // Finds the entry whose trimmed subject name equals the chosen subject. If
                    // several match, the last one wins; if none match, both ids are sent as "0".
                    List<FacultySubjectInfo> mCurrentClass =
                            subjectsByClass.get(spiHomeWorkClass.getText().toString().trim());
                    for (FacultySubjectInfo sub : mCurrentClass) {
                        if (sub.getSubjectName().trim().equals(spiHomeworkSubject.getText().toString().trim())) {
                            subID = sub.getTcsId();
                            divID = sub.getDivId();
                        }
                    }

                    if (networkChecker.isNetworkConnected()) {
                        try {
                            // The date field always holds dd-MM-yyyy text written by
                            // updateDateField, which is what dmyToIsoDate receives.
                            homeworkInfo.put("HomeDate", commonUtils.dmyToIsoDate(edtHomeWorkDate.getText().toString()));
                            homeworkInfo.put("HomTopic", edtHomeWorkTopic.getText().toString());
                            homeworkInfo.put("HomDetails", edtHomeWorkTopicDetail.getText().toString());
                            homeworkInfo.put("FACID", facultyId);
                            homeworkInfo.put("TSCID", subID);
                            homeworkInfo.put("DivId", divID);
                            HomeworkSubmitter presenter = new HomeUploadPresenter(HomeworkAssignmentFragment.this);

                            // Each name gets a trailing ";", so any non-empty result reaches
                            // buildImageFileNames. For example, names "a.jpg" and "b.pdf" give
                            // "a.jpg;b.pdf;", which becomes two generated names with indexes 0 and
                            // 1.
                            String mFileName = ""; imageFileNames = "";
                            for(int idx = 0; idx < imageNames.size(); idx++){
                                imageFileNames += imageNames.get(idx)+";";
                            }
                            if( imageFileNames != null && !imageFileNames.equals("")){
                                if(imageFileNames.contains(";")){
                                    mFileName = buildImageFileNames();
                                    Log.d("Devlog_1", mFileName);
                                    Log.d("Devlog_2", imagePath);
                                }else{
                                    mFileName = buildImageFileName(1, imageFileNames);
                                }
                            }
                            Log.v("mFileName", imageFileNames);
                            // imagePath carries the real file paths joined by joinImageLists, and
                            // mFileName the generated upload names in the same order. With no
                            // images, mFileName is "".
                            presenter.uploadHomework(homeworkInfo, imagePath, mFileName);
                        } catch (JSONException e) {
                            Log.v("mFileName", e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(getActivity(),
                                getString(R.string.no_internet_connection_title),
                                getString(R.string.no_internet_connection_message),
                                true,
                                new DialogCallback() {
                                    @Override
                                    public void onDialog(Dialog alertDialog) {
                                        alertDialog.dismiss();
                                    }
                                });
                    }
                }
            }else {
                CommonUtils.showAlertDialog(getActivity(), "",
                        getString(R.string.error_no_subject_found),
                        true, new DialogCallback() {
                    @Override
                    public void onDialog(Dialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Both branches refuse a fourth attachment and reject files of 2 MB or more. The size test
     * uses integer division: 2,097,151 bytes gives 2047 KB, then 1 MB, and is accepted; 2,097,152
     * bytes gives 2 MB and is rejected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CAPTURE) {
            if (Activity.RESULT_OK != resultCode) {
                // A cancelled capture adds nothing to the lists. Only the joined name string is
                // cleared.
                imageFileNames = null;
                CommonUtils.showSnackbar(rlHomeworkAssign, getString(R.string.msg_image_cancel), Snackbar.LENGTH_SHORT);
            } else {
                if(imagePaths.size() < 3) {
                    CommonUtils.showSnackbar(rlHomeworkAssign,
                            getString(R.string.msg_image_capture),
                            Snackbar.LENGTH_SHORT);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    String date = dateFormat.format(new Date());
                    // The capture is scaled and saved through CommonUtils. The callback adds the
                    // saved output path, and the original capture's file name, to the parallel
                    // lists.
                    CommonUtils.saveScaledBitmap(ImageSource.CAMERA,
                            captureFilePath, new CommonUtils.FileSaveCallback() {
                                @Override
                                public void onImageSaved(String outputFileFullPath, String inputFileFullPath) {
                                    if(((new File(outputFileFullPath).length()/1024)/1024) < 2) {
                                        imagePath = outputFileFullPath;
                                        imagePaths.add(outputFileFullPath);
                                        imageNames.add(new File(inputFileFullPath).getName());
                                    }else{
                                        CommonUtils.showSnackbar(rlHomeworkAssign,
                                                "File size should be less than 2 mb", Snackbar.LENGTH_SHORT);
                                    }
                                }
                            });
                    // Rebuilds the joined strings and adapter contents from the lists as they
                    // stand when this line runs.
                    joinImageLists();
                }else{
                    CommonUtils.showSnackbar(rlHomeworkAssign,
                            getString(R.string.you_cant_select_more_img), Snackbar.LENGTH_SHORT);
                }
            }
        }else if(requestCode == REQUEST_PICK){
            if (Activity.RESULT_OK != resultCode) {
                return;
            } else {
                if (imagePaths.size() < 3) {
                    // The picker returns a content Uri. FileUtil turns it into a File; any
                    // IOException is shown as an attach failure, and a null Uri is ignored without
                    // a message.
                    Uri selectedImageUri = data.getData();

                    if (selectedImageUri != null) {
                        try {
                            File imageFile = FileUtil.getFileFromUri(getActivity(), selectedImageUri);
                            boolean exists = imageFile.exists();
                            Log.v("file", "File...:::: uti - " + imageFile.getPath() + " file -" + imageFile + " : " + exists);

                            if ((imageFile.length() / 1024) / 1024 < 2) {
                                imagePath = imageFile.getPath();
                                imagePaths.add(imageFile.getPath());
                                imageNames.add(imageFile.getName());
                                joinImageLists();
                            }else{
                                CommonUtils.showSnackbar(rlHomeworkAssign,
                                        "File size should be less than 2 mb", Snackbar.LENGTH_SHORT);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            CommonUtils.showSnackbar(rlHomeworkAssign,
                                    "Unable to attach the selected file", Snackbar.LENGTH_SHORT);
                        }
                    }
                } else {
                    CommonUtils.showSnackbar(rlHomeworkAssign,
                            getString(R.string.you_cant_select_more_img), Snackbar.LENGTH_SHORT);
                }
            }
        }
    }
    /**
     * Uses a fixed UK locale so the day-month-year digits do not follow the device language. Day
     * and month are zero-padded to two digits, with a four-digit year.
     */
    public void updateDateField() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.UK);
        edtHomeWorkDate.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Splits the semicolon-joined names, generates one upload name per entry using its index, and
     * rejoins them with ";". Split drops the trailing empty piece, and the final substring removes
     * the last separator; an input of only ";" yields no pieces, and the substring would then fail
     * on the empty result.
     */
    private String buildImageFileNames() {
        String imageNames = "";
        List<String> itemList = Arrays.asList(imageFileNames.split(";"));
        List<String> items = new ArrayList<>(itemList);
        for(int idx = 0; idx < items.size(); idx++){
           imageNames += buildImageFileName(idx, items.get(idx))+";";
        }
        imageNames = imageNames.substring(0, imageNames.length() - 1);

        return imageNames;
    }

    /**
     * Builds a name from a fixed prefix, a timestamp, the index and an extension taken from the
     * original name. The extension checks run in order: .png, .jpeg, .pdf, and anything else
     * becomes .jpg. For example, index 1 and "notes.pdf" give "<prefix><timestamp>_1.pdf". A null
     * name returns null.
     */
    private String buildImageFileName(int count, String fileName) {
        String newFileName = null;
        if (fileName != null) {
            Date dt = new Date();
            // hh is the 12-hour clock, and sss is seconds padded to three digits. Names built
            // within the same second share the timestamp and differ only by index.
            String getFileName = new SimpleDateFormat("dd_MMM_yyyy_hh_mm_sss").format(dt);
            newFileName = "Examplesoft_homework_" + getFileName;
            if (fileName.contains(".png")) {newFileName = newFileName + "_" + count + ".png";}
            else if (fileName.contains(".jpeg")) {newFileName = newFileName + "_" + count + ".jpeg";}
            else if (fileName.contains(".pdf")) {newFileName = newFileName + "_" + count + ".pdf";}
            else {newFileName = newFileName  + "_" + count + ".jpg";}
        }
        return newFileName;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_homework_submit:
                submitHomework();
                break;

            case R.id.spi_homework_class:
                if(subjectsByClass != null) {
                    new ClassListDialogFragment().showClassList(getParentFragmentManager(),//fragmentManager
                            new ArrayList<>(subjectsByClass.keySet()),
                            0,//dialogType
                            getString(R.string.title_select_class),//title
                            this
                    );
                }else{
                    CommonUtils.showAlertDialog(getActivity(), "",
                            getString(R.string.error_class_not_found),
                            true, new DialogCallback() {
                                @Override
                                public void onDialog(Dialog alertDialog) {
                                    alertDialog.dismiss();
                                }
                            });
                }
                break;

            case R.id.spi_homework_subject:
                showSubjectPicker();
                break;

            case R.id.edt_homework_date:
                    // Opens on the currently stored date.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                            dateSetListener, calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
                    // The minimum is the current moment, so earlier days cannot be picked.
                    datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
                    datePickerDialog.show();
                    // show() does not wait for a choice, so this rewrites the field from the
                    // calendar as it is now. The new date arrives later through dateSetListener.
                    updateDateField();
                break;

            case R.id.iv_capture_image:
                openCamera();
                break;

            case R.id.iv_attach_image:
                String[] mimeTypes =
                        {
                                "image/*",
                                "application/pdf"
                        };
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                } else {
                    String mimeTypesStr = "";
                    for (String mimeType : mimeTypes) {
                        mimeTypesStr += mimeType + "|";
                    }
                    intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
                }
                startActivityForResult(intent, REQUEST_PICK);
                break;
            // Turns on the action bar's up arrow, shows the main form and hides the grid panel.
            case R.id.iv_close:
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                rrInnerTaskLayout.setVisibility(View.VISIBLE);
                llGridView.setVisibility(View.GONE);
                break;
            case R.id.btnSelectImage:
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                showImageSourceDialog(); stub(); hideLoading();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int selectedId = parent.getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
