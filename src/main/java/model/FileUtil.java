package model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the content behind a picked Uri into a file in the app's cache directory, keeping the
 * picked file's display name, so it can be attached or uploaded as a File.
 */
public class FileUtil {

    public static File fromUri(Context context, Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("No uri");
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        File file = new File(context.getCacheDir(), getFileName(resolver, uri));
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        return file;
    }

    public static File getFileFromUri(Context context, Uri uri) throws IOException {
        return fromUri(context, uri);
    }

    private static String getFileName(ContentResolver resolver, Uri uri) {
        String name = null;
        Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    name = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        if (name == null) {
            name = "file_" + System.currentTimeMillis();
        }
        // A display name may contain a path separator; only its last part is used.
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
