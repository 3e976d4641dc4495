/*
 * Shows an academic calendar PDF for the child selected in the "SP_SELECTED_CHILD" preferences.
 * onCreate reads the school, class and division ids from those preferences. If the network is up,
 * it hands them to a CalendarPresenter; if not, a dialog closes the screen. As a NoticeView, the
 * activity gets showProgress, onFinish, onError and onDownload calls. onDownload copies the
 * response body into two files named academic_calender.pdf, then calls showPdf, which builds its
 * path from the fileName field that onDownload sets and binds a PDFPagerAdapter to the zoomable
 * pager. The download menu item only posts a notification, and onDestroy closes whatever adapter
 * the pager holds.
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
import model.value.ProgressDialogFragment;
import model.value.DeviceInfo;

import presenter.CalendarPresenter;
import app.presenter2.LoginBridge;

import view.callback.NoticeView;
import app.dialog.DialogCallback;

public class ShowAcdCalenderActivity extends AppCompatActivity implements NoticeView {

    /**
     * Both view fields are filled by ButterKnife.bind in onCreate through the generated binding
     * class, so they are null before that call.
     */
    @BindView(R.id.pdfViewPager)
    PDFViewPagerZoom pdfViewPager;
    @BindView(R.id.tbl_common_fragment)
    Toolbar tblAttendance;
    /**
     * Created in onCreate and reused for every showProgress/onFinish pair; the same fragment
     * instance is shown again each time.
     */
    private ProgressDialogFragment loadingDialog;
    SharedPreferences prefs;

    /**
     * Set only by onDownload and read by showPdf, so it is null until a download has started.
     */
    String fileName;

    /**
     * Each id is stored in preferences as an int and kept here as its decimal string; a missing
     * key yields "0".
     */
    String schoolId;
    String classId;
    String divisionId;
    String uaId;
    File pdfFile;
    DeviceInfo networkHelper;

    /**
     * Posts a notification whose tap opens a content picker on the Downloads folder. Each tap
     * reuses notification id 0, so it replaces the previous notification instead of stacking.
     */
    private void showDownloadNotification() {

        // The builder is made without a channel; on API 26+ the channel id is added below before
        // build().
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_download_file)
                        .setContentTitle(getString(R.string.title_student_result))
                        .setContentText(getString(R.string.title_file_successfully_download));

        Intent resultIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // The Uri is parsed from a plain path with no scheme; with a storage root of
        // /storage/emulated/0 it reads "/storage/emulated/0/Download/".
        Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                Environment.DIRECTORY_DOWNLOADS + "/");
        resultIntent.setDataAndType(uri, "*/*");
        // Request code 0 with FLAG_UPDATE_CURRENT means later taps update the existing
        // PendingIntent instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Notification channels exist only on API 26+
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel whose id already exists leaves the existing channel in place, so
            // repeating this on each tap is harmless.
            NotificationChannel channel = new NotificationChannel("SchoolDesk", "cloud_SchoolDesk", importance);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // Android reads the values as alternating off/on durations in milliseconds: wait 100,
            // vibrate 200, wait 300, and so on.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // Must come before build() below; on API 26+ a notification without a channel is not
            // shown.
            mBuilder.setChannelId("SchoolDesk");
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(0, mBuilder.build());
    }

    /**
     * This method will render the downloaded pdf in the view pager.
     *
     **/
    private void showPdf() {

        // Must resolve to the same path onDownload writes through mypath, or the pager
        // opens a different file.
        pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                Environment.DIRECTORY_DOWNLOADS + "/"+ fileName);


        if(pdfFile == null){

            onError(getResources().getString(R.string.error_acadamic_calender_not_found));

        }else {

            // The adapter opens the file at the path getPdfPath returns, which is the pdfFile
            // assigned just above.
            PDFPagerAdapter adapter = new PDFPagerAdapter(this, getPdfPath());
            pdfViewPager.setAdapter(adapter);

        }
    }

    /**
     * Return the path of pdf file.
     *
     * @return the path of pdf file
     */
    protected String getPdfPath() {
        // Valid only after showPdf has assigned pdfFile.
        return pdfFile.getAbsolutePath();
    }

    @Override
    public void showProgress() {

        // Any dialog already showing is dismissed first. An exception from that dismiss is printed
        // and ignored, and the same instance is then shown again.
        try {
            if (loadingDialog != null) {

                loadingDialog.dismiss();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        // The fragment is added under the tag "show".
        loadingDialog.show(getSupportFragmentManager(),"show");

    }

    @Override
    public void onFinish() {

        if (loadingDialog != null) {

            loadingDialog.dismiss();
        }

    }

    @Override
    public void onError(String message) {

        // The alert has an empty title, and its callback both dismisses it and finishes the
        // activity, so every error ends this screen.
        CommonUtils.showAlertDialog(this, "",  message, true, new DialogCallback() {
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
        setContentView(R.layout.activity_shwo_acd_calender);
        // Must follow setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);

        //Initialize loading dialog and shared preference
        loadingDialog = new ProgressDialogFragment();
        // ShowEventActivity reads its registration id from this same preference file.
        prefs = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);

        schoolId = String.valueOf(prefs.getInt("SP_SEL_SCHOOL_ID",0));
        classId = String.valueOf(prefs.getInt("SP_SEL_CLASS_ID",0));
        divisionId = String.valueOf(prefs.getInt("SP_SEL_DIV_ID",0));
        uaId = String.valueOf(prefs.getInt("SP_SEL_UA_ID",0));

        //initialize toolbar
        setSupportActionBar(tblAttendance);
        // The action bar is non-null here because the toolbar was installed on the line above.
        getSupportActionBar().setTitle(getResources().getString(R.string.title_academic_calender_pdf));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        networkHelper = new DeviceInfo(getApplicationContext());
        // The presenter is only a local and gets this activity as its view, so results come back
        // through the NoticeView methods.
        CalendarPresenter presenter = new LoginBridge(ShowAcdCalenderActivity.this);

        if (networkHelper.isNetworkConnected()) {

            // Connectivity is checked once here; a later connection does not trigger a retry.
            presenter.load(schoolId , classId , divisionId);

        }  else {

            // Without a connection, the dialog's callback dismisses it and finishes the activity.
            CommonUtils.showNoInternetDialog(this, getString(R.string.no_internet_connection_title),
                    getString(R.string.no_internet_connection_message), true,
                    new DialogCallback() {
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
        getMenuInflater().inflate(R.menu.download_file_menu, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // pdfViewPager is null if binding did not happen; otherwise its adapter is null when
        // showPdf never ran.
        if (pdfViewPager != null) {
            // The cast assumes the pager's adapter is the PDFPagerAdapter set in showPdf; a null adapter means
            // nothing was shown.
            PDFPagerAdapter adapter = (PDFPagerAdapter) pdfViewPager.getAdapter();

            if (adapter != null) {
                adapter.close();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both handled items still fall through to the super call below for its return value.
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;

            // Only posts the notification; the file is written earlier by onDownload.
            case R.id.menu_download_file:

                showDownloadNotification();
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Writes the downloaded body into the Downloads folder and shows it; any error is reported through onError.
     */
    @Override
    public void onDownload(ResponseBody body) {

        // The same bytes go to two files: one under the external storage root's Downloads folder,
        // which showPdf reads, and one in the public Downloads directory. Any exception ends the
        // save and is reported through onError.
        int count;
        InputStream inputStream = null;
        OutputStream output = null;
        OutputStream output2 = null;
        try {
            // Chunks of up to 4096 bytes are read from a stream buffered at 8192 bytes.
            byte data[] = new byte[4096];
            long total = 0;
            // contentLength is -1 when the server gives no length; it is used only as the divisor
            // for the percentage below.
            long fileSize = body.contentLength();
            inputStream = new BufferedInputStream(body.byteStream(), 8192);
            // The name is fixed, so each download overwrites both earlier copies.
            fileName = "academic_calender.pdf";

            // The public Downloads directory is not created here; if it is missing, opening
            // mypath2 throws and the save ends through onError.
            File mypath2 = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS),fileName);

            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                    Environment.DIRECTORY_DOWNLOADS);

            // mkdir creates only the last path segment, so the storage root itself must already
            // exist.
            if (!dir.exists()) {
                dir.mkdir();
            }

            File mypath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                    Environment.DIRECTORY_DOWNLOADS + "/"+ fileName);

            // Opening either FileOutputStream truncates any existing file at that path.
            output = new FileOutputStream(mypath);

            output2 = new FileOutputStream(mypath2);

            long startTime = System.currentTimeMillis();

            // read returns -1 at end of stream, and each chunk is written to both files in the
            // same order.
            while ((count = inputStream.read(data)) != -1) {

                total += count;
                double mb = total / Math.pow(1024, 2);
                double downloadSize = Math.pow(1024, 2);
                int mb2 = (int) Math.round(mb);
                // For total 2048 and fileSize 8192 this gives 25; with fileSize 0 the long
                // division throws ArithmeticException, which the catch reports through onError.
                int progress_temp = (int) (total * 100 / fileSize);

                long currentTime = System.currentTimeMillis() - startTime;

                output.write(data,0, count);
                output2.write(data,0, count);
            }

            // showPdf runs inside the try, so an exception it throws is also reported through
            // onError.
            showPdf();
            output.flush();
            output.close();
            output2.flush();
            output2.close();
            inputStream.close();

        } catch (Exception e) {
            onError(getResources().getString(R.string.error_acadamic_calender_not_found));
        } finally {
            // Runs on both paths, so an exception never leaves a stream open; a stream is still
            // null here if the failure came before it was opened.
            CommonUtils.closeQuietly(output);
            CommonUtils.closeQuietly(output2);
            CommonUtils.closeQuietly(inputStream);
        }

    }
}
