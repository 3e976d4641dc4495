/*
 * Runs a download off the main thread with AsyncTask. onPreExecute shows the progress dialog on
 * the UI thread, doInBackground streams the URL into a file and returns that file or null, and
 * onPostExecute dismisses the dialog and passes a non-null file to openFile. Every failure,
 * including a non-200 reply or any thrown exception, ends as null, so the dialog closes and
 * nothing opens. openFile is static and can be called on its own.
 */
package model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import model.value.ProgressDialogFragment;

/**
 * Downloads a URL (first argument) into the Downloads folder under the given file name (second
 * argument) while a progress dialog is shown, then opens the file with a viewer app.
 */
public class FileDownloadTask extends AsyncTask<String, Void, File> {
    private final FragmentManager fragmentManager;
    private final Context context;
    private final ProgressDialogFragment progressDialog = new ProgressDialogFragment();

    public FileDownloadTask(FragmentManager fragmentManager, Context context) {
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is shown before the background work starts and is dismissed only in
        // onPostExecute.
        progressDialog.show(fragmentManager, "");
    }

    @Override
    protected File doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            // mkdirs creates the folder, with any missing parents, when it is absent.
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + Environment.DIRECTORY_DOWNLOADS);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // params[1] is the file name and params[0] is the URL; this File object writes nothing
            // to disk until the output stream opens.
            File file = new File(folder, params[1]);
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            // Any status other than 200, for example 404, returns null before the output stream is
            // opened, so no file is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e("FileDownloadTask", "HTTP " + connection.getResponseCode());
                return null;
            }
            try (InputStream in = new BufferedInputStream(connection.getInputStream());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                int read;
                // read returns -1 at the end of the stream, and each pass writes only the bytes
                // read, so a short last chunk is written at its true length.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return file;
        } catch (Exception e) {
            Log.e("FileDownloadTask", e.toString());
            return null;
        } finally {
            // Disconnects on success, on a null return and on an exception alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // Dismissing before the null check makes the dialog close on failure too.
        progressDialog.dismiss();
        if (file != null) {
            openFile(context, file);
        }
    }

    public static void openFile(Context context, File file) {
        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared in the manifest whose paths cover this file; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
        // The read grant lets the viewer open the content Uri, and NEW_TASK allows starting from a
        // Context that is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("FileDownloadTask", "No app to open " + file.getName());
        }
    }
}
