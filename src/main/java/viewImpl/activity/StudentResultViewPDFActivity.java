/*
 * Downloads a student's result PDF and shows it in a zoomable pager. onCreate reads the session,
 * class, format and section ids from the intent and the user and school ids from prefs, then calls
 * submitForm. The response body arrives in onResult, which writes it to a file in the downloads
 * directory under a timestamped name and then shows it from that path. The download menu item only
 * posts a notification that opens a content picker, and every error alert closes the screen when
 * dismissed.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import es.voghdev.pdfviewpager.library.PDFViewPagerZoom;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import model.CommonUtils;
import model.value.DeviceInfo;
import model.value.ProgressDialogFragment;
import app.presenter2.TransferPresenter;
import app.StatusListener;
import app.dialog.DialogCallback;

public class StudentResultViewPDFActivity extends AppCompatActivity implements StatusListener {
    /**
     * Set by openDownloadedPdf. getPdfPath reads it, so it must only be called after that method
     * has run.
     */
    File pdfFile;
    @BindView(R.id.pdfViewPager)
    PDFViewPagerZoom pdfViewPager;
    String sessionId, classId, reportFormat, schoolId, uaId, sectionId;

    @BindView(R.id.tbl_common_fragment)
    Toolbar tblAttendance;

    /**
     * Set in onResult before any stream is opened. openDownloadedPdf rebuilds the file path from
     * it.
     */
    String fileName;


    private ProgressDialogFragment progressDialog;
    DeviceInfo connectivity;
    SharedPreferences prefs;


    /**
     * Posts a notification saying the file was downloaded; the file itself has already been
     * written by onResult.
     */
    private void showDownloadNotification() {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_download_file)
                        .setContentTitle(getString(R.string.title_student_result))
                        .setContentText(getString(R.string.title_file_successfully_download));

        // A content picker with any MIME type, pointed at the downloads directory path.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/");
        intent.setDataAndType(uri, "*/*");

        // Request code 0 together with FLAG_UPDATE_CURRENT means each call updates the same
        // pending intent rather than adding another.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From Android O on, a notification needs a channel, so the channel is created before
        // notify. Creating it again with the same id does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("SchoolNotify", "cloud_SchoolNotify", importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId("SchoolNotify");
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // Id 0 each time, so a repeated tap replaces the earlier notification instead of adding a
        // new one.
        mNotificationManager.notify(0, mBuilder.build());
    }

    private void openDownloadedPdf() {
        // Builds the same path as downloadedFile in onResult: storage root, then the downloads
        // directory name, then fileName.
        pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/"
                + fileName);
        if (pdfFile == null) {

            onError(getResources().getString(R.string.error_result_not_found));
        } else {
            pdfViewPager.setAdapter(new PDFPagerAdapter(this, getPdfPath()));
        }
    }

    protected String getPdfPath() {
        return pdfFile.getAbsolutePath();
    }


    @Override
    public void showProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any dialog already showing is dismissed first, and the show still runs if dismissing
        // throws.
        progressDialog.show(getSupportFragmentManager(), "show");
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(String errorMessage) {

        // Dismissing the alert finishes the activity, so every error, including a failed download,
        // closes this screen.
        CommonUtils.showAlertDialog(this, "",
                errorMessage,
                true,
                new DialogCallback() {
                    @Override
                    public void onDialog(Dialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_result_view_pdf);
        ButterKnife.bind(this);
        prefs = getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        // Missing extras come through as null strings, and missing prefs become "0".
        sessionId = getIntent().getStringExtra("sessionId");
        classId = getIntent().getStringExtra("classId");
        reportFormat = getIntent().getStringExtra("reportFormat");
        sectionId = getIntent().getStringExtra("sectionId");
        schoolId = String.valueOf(prefs.getInt("SP_SEL_SCHOOL_ID", 0));
        uaId = String.valueOf(prefs.getInt("SP_SEL_UA_ID", 0));
        setSupportActionBar(tblAttendance);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_student_result_pdf));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        progressDialog = new ProgressDialogFragment();
        connectivity = new DeviceInfo(getApplicationContext());
        // The presenter is held only as a local variable; its results come back through this
        // activity's StatusListener methods.
        TransferPresenter presenter = new TransferPresenter(this);
        if (connectivity.isNetworkConnected()) {
            presenter.submitForm(uaId, schoolId, sessionId, classId, reportFormat, sectionId);
        } else {
            // When offline, dismissing the dialog closes the screen, since there is nothing to
            // show.
            CommonUtils.showNoInternetDialog(this, getString(R.string.no_internet_connection_title), getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.download_file_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pager only gets its adapter after a successful download, so both the view and the
        // adapter are checked before closing the opened PDF.
        if (pdfViewPager != null) {
            PDFPagerAdapter pdfAdapter = (PDFPagerAdapter) pdfViewPager.getAdapter();
            if (pdfAdapter != null) {
                pdfAdapter.close();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // The menu action only posts the notification; it does not download or copy anything
            // again.
            case R.id.menu_download_file: {
                showDownloadNotification();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    // Copies the response into both download locations, then opens the saved PDF
    @Override
    public void onResult(ResponseBody downloadDetails) {
        InputStream is = null;
        OutputStream output = null;
        OutputStream output2 = null;
        try {
            // The body is copied in 4096-byte chunks through a stream with an 8192-byte buffer.
            byte data[] = new byte[4096];

            long fileSize = downloadDetails.contentLength();
            long total = 0;

            is = new BufferedInputStream(downloadDetails.byteStream(), 8192);
            // A millisecond timestamp prefix, as in <millis>_Result.pdf, gives each download its
            // own file name.
            fileName = System.currentTimeMillis() + "_Result.pdf";
            // The two targets are built in different ways: one from the public downloads directory
            // and one from the storage root plus the downloads directory name.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS);
            // mkdir creates only this one folder level, and only if it is missing. It must run
            // before the output streams are opened.
            if (!folder.exists()) {
                folder.mkdir();
            }

            File downloadedFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/"
                    + fileName);

            output = new FileOutputStream(downloadedFile);
            output2 = new FileOutputStream(file);


            long startTime = System.currentTimeMillis();

            int count;
            while ((count = is.read(data)) != -1) {
                total += count;
                double temp = total;
                double temp_mb = Math.pow(1024.0, 2.0);
                double current = Math.round(temp / temp_mb);
                long progress = 100L * total / fileSize;
                long currentTime = System.currentTimeMillis() - startTime;

                // Each chunk is written to both outputs in turn, so both end up with the same
                // bytes.
                output.write(data, 0, count);

                output2.write(data, 0, count);

            }
            // FileOutputStream has no buffer of its own, so everything written is already in the
            // file when it is opened here.
            openDownloadedPdf();
            output.flush();

            output.close();
            output2.flush();

            output2.close();
            is.close();

        } catch (Exception e) {
            e.printStackTrace();
            onError(getResources().getString(R.string.error_result_not_found));
        } finally {
            // These run on both paths, so streams that were opened before a failure are released
            // as well.
            CommonUtils.closeQuietly(output);
            CommonUtils.closeQuietly(output2);
            CommonUtils.closeQuietly(is);
        }
    }


}
