/*
 * Shows the selected child's fee summary and payment receipts for one course at a time. onCreate
 * reads the school and uaId values from shared preferences and, when online, asks the presenter
 * for courses. onFeesLoaded fills the spinner from courseMap, and each spinner selection requests
 * fee details that arrive in onFeesUpdated to fill the summary card and receipt list. Tapping a
 * receipt stores its transactionId and requests the PDF, which onDownload streams into the
 * Downloads folder before opening the viewer. showProgress and onFinish share one loading dialog,
 * and the pay button hands a web address to an external app.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import model.CommonUtils;
import model.value.Course;
import model.value.FeeReceipt;
import model.value.ProgressDialogFragment;
import model.value.ServiceUrl;
import model.value.StudentFeesResponse;
import model.value.BaseResponse;
import model.value.DeviceInfo;

import app.presenter2.ChatPresenter;
import presenter.FeesPresenter;
import view.callback.BillView;
import app.callback2.EntityCallback;
import app.dialog.DialogCallback;

import viewImpl.adapter.ReceiptListAdapter;

public class FeesPaidActivity extends AppCompatActivity implements BillView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spi_course)
    Spinner spiCourse;
    @BindView(R.id.tv_total_fees)
    TextView tvTotalFees;
    @BindView(R.id.tv_total_fees_paid)
    TextView tvPaidFees;
    @BindView(R.id.tv_balance_fees)
    TextView tvBalanceFees;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_student_class)
    TextView tvStudentClass;
    @BindView(R.id.rv_fees_transaction)
    RecyclerView rvFeesTranction;
    @BindView(R.id.cv_std_info)
    CardView cvStudentInfo;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Maps course name to course id and is rebuilt in onFeesLoaded. Its insertion order must match
     * the spinner adapter's order, because selections are resolved by position. It is null until
     * the first onFeesLoaded.
     */
    private HashMap<String, Integer> courseMap;
    private FeesPresenter presenter;
    private DeviceInfo connectivity;
    private ProgressDialogFragment loadingDialog;
    private SharedPreferences prefs;
    /**
     * Both are read once in onCreate and sent as strings on each request. Both default to 0 when
     * the preference was never stored.
     */
    private int schoolId, uaId;
    /**
     * transactionId is set when a receipt is tapped and must be set before onDownload runs, since
     * the file name is built from it. fileName is then read by openPdf.
     */
    private String fileName = "",transactionId="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_paid);
        MyApplication.getInstance().trackScreen(getResources().getString(R.string.title_fees));
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_fees));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        loadingDialog = new ProgressDialogFragment();
        presenter = new ChatPresenter(this);
        connectivity = new DeviceInfo(this);
        // The values come from the "SP_SELECTED_CHILD" preferences. A missing key yields 0, which
        // is still sent to fetchCourses as "0".
        prefs = getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        schoolId = prefs.getInt("SP_SEL_SCHOOL_ID", 0);
        uaId = prefs.getInt("SP_SEL_UA_ID", 0);

        // Courses are requested only when a network is available. Otherwise a dismissable dialog
        // is shown and the spinner stays empty for this screen instance.
        if (connectivity.isNetworkConnected()) {
            presenter.fetchCourses(String.valueOf(schoolId), String.valueOf(uaId));
        } else {
            CommonUtils.showNoInternetDialog(this,
                    getString(R.string.no_internet_connection_title),
                    getString(R.string.no_internet_connection_message),
                    true,
                    new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });

        }
        btnPay.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                String url = new ServiceUrl().feePayrUrl;

                // ACTION_VIEW with the payment address lets the system pick an app to open it. The
                // outcome of the payment is not reported back to this screen.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes this screen, and the call still falls through to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMessage(String message) {

        CommonUtils.showAlertDialog(this,
                "",
                message,
                true,
                new DialogCallback() {
                    @Override
                    public void onDialog(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void showProgress() {
        // Dismissing first keeps repeated calls from showing the same fragment twice. An exception
        // from dismissing a dialog that was never shown is logged and ignored.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        loadingDialog.show(getSupportFragmentManager(), "show");
    }

    @Override
    public void onFinish() {

        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onItemResponse(int errorCode, BaseResponse response) {
        // The student card is hidden so that fee figures from an earlier course are not left on
        // screen beside the message.
        cvStudentInfo.setVisibility(View.GONE);
        CommonUtils.showAlertDialog(this,
                "",
                response.getMessage(),
                response.isError(),
                new DialogCallback() {
                    @Override
                    public void onDialog(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onFeesLoaded(final StudentFeesResponse response) {
        // A LinkedHashMap keeps the server's course order. A repeated course name keeps only its
        // last id, so the spinner shows that name once.
        courseMap = new LinkedHashMap<>();
        if (response.getStudentCourses() != null && response.getStudentCourses().size() > 0) {
            for (Course course : response.getStudentCourses()) {
                courseMap.put(course.getCourseName(), course.getCourseId());
            }
        } else {
            // With a null or empty course list the map stays empty, no adapter is set, and the
            // "not found" dialog is shown.
            CommonUtils.showAlertDialog(this,
                    "",
                    getString(R.string.course_not_found),
                    true,
                    new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
        if (courseMap.size() > 0) {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<>(courseMap.keySet()));
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spiCourse.setAdapter(dataAdapter);
        }
        // The listener is attached even when the map is empty, so the size check inside guards
        // each selection. A Spinner also reports its initial selection, so the first course's fees
        // load without a tap.
        spiCourse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (courseMap.size() > 0) {
                    // The position indexes a fresh list of the map's keys, in the same order the
                    // adapter was built from. For example, with courses ("Maths", 5) and ("Art",
                    // 7), position 1 gives "Art", id 7, and fetchFeeDetails is called with "7".
                    String course = new ArrayList<>(courseMap.keySet()).get(position);
                    // Old details are cleared before the new request, so a request that returns
                    // nothing leaves nothing from the previous course.
                    cvStudentInfo.setVisibility(View.GONE);
                    rvFeesTranction.setAdapter(null);
                    if (course != null && !course.equals("")) {
                        int courseId = courseMap.get(course);
                        // A course id of 0 is never requested.
                        if (courseId != 0) {
                            presenter.fetchFeeDetails(String.valueOf(schoolId), String.valueOf(uaId), String.valueOf(courseId));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onFeesUpdated(final StudentFeesResponse response) {
        // The card is shown only when fee details are present. Its five values are placed into the
        // text views as returned.
        if (response.getFeesDetails() != null) {
            cvStudentInfo.setVisibility(View.VISIBLE);
            tvTotalFees.setText(response.getFeesDetails().getApplicable());
            tvPaidFees.setText(response.getFeesDetails().getPaid());
            tvBalanceFees.setText(response.getFeesDetails().getBalance());
            tvStudentName.setText(response.getFeesDetails().getStudentName());
            tvStudentClass.setText(response.getFeesDetails().getClassName());


        }
        // The receipt list is set only when there is at least one receipt. Otherwise it stays as
        // cleared by the spinner selection.
        if (response.getReceiptDetails() != null && response.getReceiptDetails().size() > 0) {
            ReceiptListAdapter adapter = new ReceiptListAdapter(response.getReceiptDetails(), new EntityCallback() {
                @Override
                public void onEntity(FeeReceipt entity) {
                    // Taps are ignored when no school id was stored. transactionId is assigned
                    // before the request because onDownload names the file from it.
                    if (entity != null && schoolId != 0) {
                        transactionId=entity.getDcrId();
                        presenter.downloadReceipt(String.valueOf(schoolId), entity.getDcrId());
                    }
                }
            });
            rvFeesTranction.setLayoutManager(new LinearLayoutManager(this));
            rvFeesTranction.setAdapter(adapter);
        }
    }


    @Override
    public void onDownload(ResponseBody result) {
        InputStream bis = null;
        OutputStream output = null, output2 = null;
        try {

            int count;
            byte data[] = new byte[4096];
            // The content length is used only to compute a percentage inside the loop.
            long fileSize = result.contentLength();
            bis = new BufferedInputStream(result.byteStream(), 1024 * 8);
            // For example, a receipt id of 123 gives "/Receipt123.pdf". The leading slash is part
            // of the stored name that is later passed to the viewer.
            fileName ="/Receipt"+transactionId+".pdf" ;
            // local uses the public Downloads directory API, while file builds the Downloads path
            // from the storage root. The directory is created with mkdir when missing, before
            // either stream is opened.
            File local = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            File localFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS);
            if (!localFile.exists()) {
                localFile.mkdir();
            }
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);

            // The receipt is written to both download locations
            output = new FileOutputStream(file);
            output2 = new FileOutputStream(local);
            long total = 0;
            long startTime = System.currentTimeMillis();
            // Each pass reads up to 4096 bytes and writes the same chunk to both outputs, so both
            // files receive identical bytes.
            while ((count = bis.read(data)) != -1) {
                total += count;
                double progress_temp = (double) total / (1024.0 * 1024.0);
                long progress = Math.round(progress_temp);

                int progress_1 = (int) (total * 100 / fileSize);
                long currentTime = System.currentTimeMillis() - startTime;


                output.write(data, 0, count);

                output2.write(data, 0, count);
            }

            openPdf();

            output.flush();
            output.close();
            output2.flush();
            output2.close();
            bis.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CommonUtils.closeQuietly(output);
            CommonUtils.closeQuietly(output2);
            CommonUtils.closeQuietly(bis);
        }


    }

    private void openPdf() {
        String viewFileName = fileName;
        Intent intent = new Intent(this, PDFViewActivity.class);
        // Only the relative name is passed under the "file" extra, not a full path, so the viewer
        // has to locate the file itself.
        intent.putExtra("file", viewFileName);
        startActivity(intent);
    }
}
