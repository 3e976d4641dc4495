/*
 * Lets the user choose an exam type, session, class and exam from cascading spinners, then
 * downloads a student-wise sub-exam mark report as a PDF and opens it. onCreate reads the college
 * and academic year ids from the stored login JSON, then asks the presenter for sessions and exam
 * types. Each load callback fills a spinner whose selection listener stores an id and starts the
 * next load: session leads to classes, and class or exam type leads to exams. The Show button
 * checks all four ids and the storage permissions before calling downloadReport. onDownloaded then
 * streams the response into two Downloads files and opens one of them.
 */
package viewImpl.activity;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melmetra.queenmary.R;

import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.presenter2.AccountPresenter;

import model.FileDownloadTask;
import model.value.ExamClass;
import model.value.ExamInfo;
import model.value.ExamResultFormat;
import model.value.ExamSession2;
import model.value.ExamType;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.UserSession;

import presenter.contract.AccountPresenterContract;

import model.CommonUtils;

import view.callback.CouponListView;

public class SubExamReportActivity extends AppCompatActivity implements CouponListView {
    /**
     * Opened in onCreate before loadInitialResponse, which reads the stored login response from
     * it.
     */
    private SharedPreferences prefs;
    private FacultyData initialResponse;

    private ProgressDialogFragment loadingDialog;
    @BindView(R.id.tbl_common_fragment)
    Toolbar tblAttendance;
    @BindView(R.id.spi_view_session_list)
    Spinner spiVewSessionList;
    @BindView(R.id.spi_view_format_list)
    Spinner spiViewFormatList;
    @BindView(R.id.spi_view_exam_type)
    Spinner spiViewExamType;
    @BindView(R.id.spi_view_class_list)
    Spinner spiViewClassList;
    @BindView(R.id.spi_view_exam_list)
    Spinner spiViewExamList;
    @BindView(R.id.btn_show)
    Button btn_show;
    @BindView(R.id.ll_main_view)
    LinearLayout llMainView;

    /**
     * Selected ids as strings, set by the spinner listeners. Null means nothing has been chosen
     * yet, and "0" for exam type or exam means the placeholder row is selected.
     */
    String sessionId, classId, examTypeId, examId;
    /**
     * Stay "0" unless loadInitialResponse finds a stored user session, and they are passed to
     * every presenter call.
     */
    private String collegeId = "0";
    private String academicYearId = "0";
    private AccountPresenterContract presenter;
    String pdfFileName;
    File pdfFile;
    /**
     * Each map goes from display name to id, and a LinkedHashMap keeps the list order for the
     * spinner. Two entries with the same name collapse into one row holding the later id.
     */
    private LinkedHashMap<String, String> examTypeMap;
    private LinkedHashMap<String, String> examMap;
    private LinkedHashMap<String, String> classMap;
    private LinkedHashMap<String, Integer> sessionMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_exam_report);
        ButterKnife.bind(this);

        setSupportActionBar(tblAttendance);
        getSupportActionBar().setTitle(getResources().getString(R.string.result_report));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Must run before loadInitialResponse, which reads from prefs.
        prefs = getSharedPreferences("SP_CREDENTIALS", MODE_PRIVATE);
        loadInitialResponse();
        // Created after loadInitialResponse so the first two loads already use the stored college
        // and academic year ids rather than "0".
        presenter = new AccountPresenter(this);
        presenter.loadSessions(academicYearId, collegeId);
        presenter.loadExamTypes(collegeId);
        btn_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in this order and only the first failure is shown. Exam type and exam
                // also reject "0", the id of their placeholder rows, while session and class have
                // no placeholder and only reject null or empty.
                if (examTypeId == null || examTypeId.length() == 0 || examTypeId.equals("0")) {
                    CommonUtils.showSnackbar(llMainView, "Please select Exam Type", -1);
                } else if (sessionId == null || sessionId.length() == 0) {
                    CommonUtils.showSnackbar(llMainView, "Please select Session", -1);
                } else if (classId == null || classId.length() == 0) {
                    CommonUtils.showSnackbar(llMainView, "Please select Class", -1);
                } else if (examId == null || examId.length() == 0 || examId.equals("0")) {
                    CommonUtils.showSnackbar(llMainView, "Please select Exam", -1);
                } else {
                    // If any permission is missing, the request is issued and false is returned,
                    // so no download starts; the user has to press Show again once access is
                    // granted.
                    if (requestStoragePermissions()) {
                        presenter.downloadReport(academicYearId, collegeId, sessionId, classId, examTypeId, examId, "SubExamMarkStudentwise");
                    }
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadInitialResponse() {
        loadingDialog = new ProgressDialogFragment();
        Gson serializer = new Gson();
        // If no stored response parses into a FacultyData, initialResponse is null and both ids
        // keep their "0" defaults.
        initialResponse = serializer.fromJson(prefs.getString("SP_INITIAL_RESPONSE", ""), FacultyData.class);
        if (initialResponse != null) {
            UserSession userSession = initialResponse.getUserInfo();
            if (userSession != null) {
                // Appending "" turns the numeric ids into strings, for example a school id of 12
                // becomes "12".
                collegeId = userSession.getSchoolId() + "";
                academicYearId = userSession.getUaId() + "";
            }
        }
    }

    @Override
    public void onExamSessionsLoaded(List<ExamSession2> sessionList) {
        // Rebuilt on every call. With no placeholder row, the spinner selects the first session as
        // soon as the adapter is set, which fires onItemSelected and loads that session's classes.
        sessionMap = new LinkedHashMap<>();
        if (sessionList != null && sessionList.size() > 0) {
            for (ExamSession2 s : sessionList) {
                sessionMap.put(s.getExamSessionName(), s.getExamSessionId());
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new ArrayList<>(sessionMap.keySet()));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spiVewSessionList.setAdapter(dataAdapter);
        spiVewSessionList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Looks up the id by the selected label. Class and exam are cleared so that ids
                // from the previous session cannot be submitted before the new lists arrive.
                sessionId = sessionMap.get(spiVewSessionList.getSelectedItem().toString()) + "";
                classId = null;
                examId = null;
                presenter.loadClasses(academicYearId, collegeId, sessionId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onExamInfoLoaded(List<ExamInfo> exams) {

        examMap = new LinkedHashMap<>();
        // Placeholder row mapped to "0", which the Show button rejects until a real exam is
        // picked.
        examMap.put("Select Exam", "0");
        if (exams != null && exams.size() > 0) {
            for (ExamInfo e : exams) {
                examMap.put(e.getExamName(), e.getClassExamId());
            }
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new ArrayList<>(examMap.keySet()));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spiViewExamList.setAdapter(dataAdapter);
        spiViewExamList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Without this selection examId stays null after a class change, so Show asks for
                // an exam.
                examId = examMap.get(spiViewExamList.getSelectedItem().toString()) + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onExamClassesLoaded(List<ExamClass> exams) {
        // No placeholder here either, so setting the adapter selects the first class and loads its
        // exams.
        classMap = new LinkedHashMap<>();
        if (exams != null && exams.size() > 0) {
            for (ExamClass e : exams) {
                classMap.put(e.getExamClassName(), e.getExamClassId());
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new ArrayList<>(classMap.keySet()));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spiViewClassList.setAdapter(dataAdapter);
        spiViewClassList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Clearing examId forces a fresh exam choice for the new class. Exams are only
                // requested once an exam type selection has set examTypeId.
                classId = classMap.get(spiViewClassList.getSelectedItem().toString()) + "";
                examId = null;
                if (examTypeId != null) {
                    presenter.loadExams(academicYearId, collegeId, sessionId, classId, examTypeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onExamTypesLoaded(List<ExamType> exams) {
        examTypeMap = new LinkedHashMap<>();
        // Placeholder row mapped to "0"; picking it still triggers a load, but the Show button
        // refuses it.
        examTypeMap.put("Select Exam Type", "0");
        if (exams != null && exams.size() > 0) {
            for (ExamType e : exams) {
                examTypeMap.put(e.getExamTypeName(), e.getExamTypeId());
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new ArrayList<>(examTypeMap.keySet()));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spiViewExamType.setAdapter(dataAdapter);
        spiViewExamType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                examTypeId = examTypeMap.get(spiViewExamType.getSelectedItem().toString()) + "";
                // Uses sessionId and classId as they are at this moment, which can still be null.
                // The initial placeholder selection also calls this with examTypeId "0". Changing
                // session or class later reloads the exams from the class listener.
                presenter.loadExams(academicYearId, collegeId, sessionId, classId, examTypeId);


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    @Override
    public void showProgress() {
        // Dismisses any earlier dialog before showing it again. An exception thrown by the dismiss
        // is printed and does not stop the show call.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog.show(getSupportFragmentManager(), "show");
    }

    @Override
    public void onFinish() {
        // Pairs with showProgress and closes the same dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResultFormatsLoaded(List<ExamResultFormat> formats) {

    }

    /**
     * Checks the write and read storage permissions separately and requests only the ones not yet
     * granted, using request code 1. Returns true only when both are already granted.
     */
    private boolean requestStoragePermissions() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2check = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> permissionsRequest = new ArrayList<>();
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissionsRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permission2check != PackageManager.PERMISSION_GRANTED) {
            permissionsRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!permissionsRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsRequest.toArray(new String[permissionsRequest.size()]),
                    1);
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the code used by requestStoragePermissions. The download is not restarted
        // here, so the user presses Show again after granting access.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    int write = grantResults[0];
                }
                break;

        }
    }

    @Override
    public void onDownloaded(ResponseBody body) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        OutputStream fileOutputStream2 = null;
        try {

            // Each read fills at most these 4096 bytes, and only the count returned by read is
            // written out.
            byte[] fileReader = new byte[4096];

            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;
            inputStream = new BufferedInputStream(body.byteStream(), 8192);

            long startTime = System.currentTimeMillis();
            // Prefixing the current time in milliseconds gives every download its own file name,
            // so earlier reports are not overwritten.
            pdfFileName = System.currentTimeMillis() + "_Result.pdf";
            // The PDF is written to the public Downloads directory and to the Downloads path under external storage.
            File pdfFile2 = new File(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS), pdfFileName);
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + Environment.DIRECTORY_DOWNLOADS);

            if (!folder.exists()) {
                // mkdir creates only the last directory of the path, which is enough when external
                // storage itself already exists.
                folder.mkdir();
            }
            File downloadedFile =
                    new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                            "/" + Environment.DIRECTORY_DOWNLOADS + "/" + pdfFileName);

            outputStream = new FileOutputStream(downloadedFile);
            fileOutputStream2 = new FileOutputStream(pdfFile2);
            while (true) {
                int read = inputStream.read(fileReader);
                // A return of -1 marks the end of the response body and ends the copy.
                if (read == -1) {
                    break;
                }
                fileSizeDownloaded += read;
                double percent = (Math.pow(1024, 2));
                double percent2 = fileSizeDownloaded;
                double inMB_ = percent2 / (Math.pow(1024, 2));
                int inMB = (int) Math.round(inMB_);
                long progress = (fileSizeDownloaded * 100 / fileSize);
                startTime = System.currentTimeMillis();
                // The same bytes go to both files, so the two copies match.
                outputStream.write(fileReader, 0, read);
                fileOutputStream2.write(fileReader, 0, read);
            }
            // openDownloadedPdf relies on pdfFileName set above to rebuild the path of
            // downloadedFile.
            openDownloadedPdf();

            outputStream.flush();
            outputStream.close();
            fileOutputStream2.flush();
            fileOutputStream2.close();
            inputStream.close();
        } catch (Exception e) {
            Log.v("exception : ", e.toString());
        } finally {
            CommonUtils.closeQuietly(outputStream);
            CommonUtils.closeQuietly(fileOutputStream2);
            CommonUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Rebuilds the same path as downloadedFile in onDownloaded, so pdfFileName must be set
     * before this is called.
     */
    private void openDownloadedPdf() {

        pdfFile =
                new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/" + Environment.DIRECTORY_DOWNLOADS + "/" + pdfFileName);

        // The activity is passed as the context along with the file to open.
        FileDownloadTask.openFile(this, pdfFile);
    }

}
