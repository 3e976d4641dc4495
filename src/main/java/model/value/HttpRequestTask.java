/*
 * Runs one HTTP request off the main thread and reports the result through a ResponseCallback. A
 * task built with the first constructor posts a small JSON body. The other two encrypt their
 * string parameters, add user and school ids from saved preferences, and send these as request
 * headers; they also turn multipart parameters into a query string and can upload one file or
 * several. doInBackground picks the path and reads the body from the input or error stream into
 * response; it also sets the shared failed flag, which onPostExecute uses to choose between
 * onSuccess and onFailure. AsyncTask allows only one execute per instance, and the connection and
 * stream state lives in fields.
 */
package model.value;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.SneakyThrows;
import model.CommonUtils;
import viewImpl.activity.MyApplication;

public class HttpRequestTask extends AsyncTask<String, Void, String> {

    /**
     * Connect and read timeout in milliseconds, so each phase may wait up to 100 seconds.
     */
    private final int timeout = 100000;
    private final String userAgent = "Mozilla/5.0";
    /**
     * Boundary for the multi-file path; the time suffix makes it differ between tasks. uploadFile
     * uses its own fixed boundary instead.
     */
    private final String boundary = "---------------------------" + System.currentTimeMillis();
    private String url;
    /**
     * Values become query parameters in createConnection, and each value must be a String, an
     * Integer or a LinkedList of strings.
     */
    private LinkedHashMap<String, Object> multipartParams;
    /**
     * Encrypted string parameters, which createConnection sends as request headers, not in the
     * body.
     */
    private LinkedHashMap<String, String> encodedParams;
    /**
     * Only the first constructor sets this; a non-null value selects the JSON request path in
     * doInBackground.
     */
    private LinkedHashMap<String, String> params;
    private String method;
    private CommonUtils logger;
    private HttpURLConnection connection;
    /**
     * One path, or several joined by ';'; null means no file is uploaded.
     */
    private String filePaths;
    private DataOutputStream dataOutputStream;
    private FileInputStream fileInputStream;

    private OutputStream outputStream;
    private PrintWriter writer;

    public ResponseCallback callback;
    /**
     * Shared by readStream, uploadFile, doInBackground and onPostExecute; the first three may set
     * it, and onPostExecute reports failure when it is true.
     */
    private boolean failed = false;
    private String response = null;
    private InputStream responseStream = null;
    /**
     * 600 lies outside the HTTP status range and is kept when no status was read; onFailure then
     * receives it.
     */
    private short responseCode = 600;


    /**
     * Keeps params as given, unencrypted, and leaves encodedParams, multipartParams and filePaths
     * null. With non-null params the task takes the JSON path; with null params it sends a bare
     * request using method.
     */
    public HttpRequestTask(String url, LinkedHashMap<String, String> params, String method,
                           ResponseCallback callback) {
        this.url = url;
        this.params = params;
        this.method = method;
        this.callback = callback;
        logger = new CommonUtils();
    }

    public HttpRequestTask(String url,
                           LinkedHashMap<String, String> params,
                           LinkedHashMap<String, Object> multiPartParams,
                           String method, ResponseCallback callback) {
        // Preferences are read when the task is built, so values saved later are not seen by this
        // task.
        SharedPreferences spUserInfo = MyApplication.getInstance()
                .getSharedPreferences("SP_USER_INFO", 0);

        this.callback = callback;
        this.url = url;
        this.method = method;
        this.multipartParams = multiPartParams;


        // A null map is replaced so the standard fields below can always be added. A non-null map
        // is changed in place, so the caller sees the added keys and, after encodeParams, the
        // encrypted values.
        if (params == null) {
            params = new LinkedHashMap<>();
        }

        int uaType = spUserInfo.getInt("SP_UA_TYPE", 0);

        // The user id depends on the user type: type 3 reads SP_UA_ID and any other type reads
        // SP_REG_ID, with "0" for a missing key. For example, uaType 2 with SP_REG_ID 57 sends
        // userid "57" before encryption.
        params.put("userid", String.valueOf(spUserInfo.getInt(uaType == 3 ? "SP_UA_ID" : "SP_REG_ID", 0)));
        params.put("collegeid", String.valueOf(spUserInfo.getInt("SP_SCHOOL_ID", 0)));
        params.put("appUserId", "com.example.schoolapp");
        params.put("Device", "Android");
        params.put("uaType", String.valueOf(spUserInfo.getInt("SP_UA_TYPE", 0)));

        // Encryption runs after every field is added, so the added fields are encrypted too;
        // this.params stays null, which steers doInBackground to the header and query path.
        encodedParams = encodeParams(params);

        logger = new CommonUtils();
    }

    /**
     * Same setup as the previous constructor, plus the file path, or the ';'-separated paths, to
     * upload.
     */
    public HttpRequestTask(String url,
                           LinkedHashMap<String, String> params,
                           LinkedHashMap<String, Object> multiPartParams,
                           String method, String filePaths, ResponseCallback callback) {
        SharedPreferences spUserInfo = MyApplication.getInstance()
                .getSharedPreferences("SP_USER_INFO", 0);

        this.callback = callback;
        this.url = url;
        this.method = method;
        this.multipartParams = multiPartParams;


        if (params == null) {
            params = new LinkedHashMap<>();
        }

        int uaType = spUserInfo.getInt("SP_UA_TYPE", 0);

        params.put("userid", String.valueOf(spUserInfo.getInt(uaType == 3 ? "SP_UA_ID" : "SP_REG_ID", 0)));
        params.put("collegeid", String.valueOf(spUserInfo.getInt("SP_SCHOOL_ID", 0)));
        params.put("appUserId", "com.example.schoolapp");
        params.put("Device", "Android");
        params.put("uaType", String.valueOf(spUserInfo.getInt("SP_UA_TYPE", 0)));

        encodedParams = encodeParams(params);

        this.filePaths = filePaths;

        logger = new CommonUtils();
    }

    /**
     * Appends the multipart params to the url as a query string, opens the connection with both
     * timeouts, and sets each customHeaders entry as a request property. If the URL is malformed
     * or opening fails, it logs and returns null.
     */
    private HttpURLConnection createConnection(String requestUrl, LinkedHashMap<String, String> customHeaders,
                                               LinkedHashMap<String, Object> params) {
        HttpURLConnection connection = null;
        try {
            Uri.Builder builder = new Uri.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (entry.getValue() instanceof String) {
                        builder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
                    } else if (entry.getValue() instanceof Integer) {
                        builder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
                    } else {
                        // Any value that is neither a String nor an Integer is cast to
                        // LinkedList<String>, and each element becomes a repeated parameter with
                        // the same key, so ids -> ["1","2"] gives ?ids=1&ids=2; a null value adds
                        // nothing.
                        LinkedList<String> values = (LinkedList<String>) entry.getValue();
                        if (values != null) {
                            for (String value : values) {
                                builder.appendQueryParameter(entry.getKey(), value);
                            }
                        }
                    }
                }
            }
            // A Uri.Builder holding only query parameters renders as "?k=v&..." or as an empty
            // string, so it is appended directly to the base url.
            URL domain = new URL(this.url + builder.toString());
            logger.logByLevel(LogLevel.LOG_E, "*********************", "**************************");
            logger.logByLevel(LogLevel.LOG_E, "Service Url", domain.toString());
            logger.logByLevel(LogLevel.LOG_E, "Params", builder.toString());
            logger.logByLevel(LogLevel.LOG_E, "*********************", "**************************");
            connection = (HttpURLConnection) domain.openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (customHeaders != null) {
                for (Map.Entry<String, String> customHeaderEntry : customHeaders.entrySet()) {
                    connection.setRequestProperty(customHeaderEntry.getKey(), customHeaderEntry.getValue());
                }
            }
        } catch (IOException e) {
            logger.logByLevel(LogLevel.LOG_E, "addHeaderAndParamRequest", "Malfunction Url");
        } catch (Exception e) {
            logger.logByLevel(LogLevel.LOG_E, "Exception", e.toString());
        }
        return connection;
    }

    /**
     * Reads the whole stream as text and joins the lines with no separator, so "a\nb" comes back
     * as "ab". An IOException or NullPointerException sets failed and returns null; any other
     * Throwable returns what was read so far.
     */
    private String readStream(InputStream is) {
        String response = "";
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    is));
            String line;
            while ((line = br.readLine()) != null) {
                response += line;
            }
            if (is != null) {
                is.close();
            }
        } catch (IOException | NullPointerException e) {
            failed = true;
            return null;
        } catch (Throwable e) {
            return response;
        }
        return response;
    }

    /**
     * Always POSTs, whatever method was given, with a UTF-8 JSON body built only from the type, id
     * and photo entries of params. It returns the connection after sending the body and leaves the
     * response to doInBackground; on an exception it prints it and returns null.
     */
    private HttpURLConnection sendJsonRequest() {
        HttpURLConnection connection = null;
        try {
            logger.logByLevel(LogLevel.LOG_E, "Service Url", url);
            logger.logByLevel(LogLevel.LOG_E, "Value", (params != null) ? params.toString() : " ");
            URL urlEndpoint = new URL(url);
            connection = (HttpURLConnection) urlEndpoint.openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", params.get("type"));
            jsonObject.put("id", params.get("id"));
            jsonObject.put("photo", params.get("photo"));
            logger.logByLevel(LogLevel.LOG_E, "JSON_RE", jsonObject.toString());
            OutputStream outputStream = connection.getOutputStream();
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    outputStream, "UTF-8");
            outputStreamWriter.write(jsonObject.toString());
            outputStreamWriter.flush();
            outputStreamWriter.close();
            return connection;
        } catch (UnsupportedEncodingException | ProtocolException | MalformedURLException e) {
            System.out.println(e);
        } catch (IOException | JSONException e) {
            System.out.println(e);
        }

        return null;
    }

    /**
     * Replaces each value of the given map in place with its encrypted form and returns the same
     * map. Line breaks are removed because the values are used as request header values, which
     * cannot span lines.
     */
    private LinkedHashMap<String, String> encodeParams(LinkedHashMap<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                entry.setValue(CommonUtils.encryptString(entry.getValue())
                        .replace("\n", "")
                        .replace("\r", ""));
            }
        }

        return map;
    }

    /**
     * Sends one file as a single multipart part named uploaded_file with the fixed filename
     * sample, streaming it with the default chunk size. On any exception it logs and sets failed,
     * which makes doInBackground return before reading a status.
     */
    private void uploadFile(HttpURLConnection connection, String file) {
        //Upload
        final String end = "\r\n";
        final String twoHyphens = "--";
        final String boundary = "*****";
        int maxBufferSize = 1024 * 1024;
        try {
            connection.setChunkedStreamingMode(0);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            //Enable Multipart POST
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("ENCTYPE", "multipart/form-data");
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            //Write File
            dataOutputStream = new DataOutputStream(connection.getOutputStream());
            fileInputStream = new FileInputStream(file);
            dataOutputStream.writeBytes(twoHyphens + boundary + end);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=uploaded_file;filename=sample" + end);
            dataOutputStream.writeBytes(end);
            // The chunk size comes from available(), capped at 1 MiB. A 2.5 MiB file goes out as 1
            // MiB, 1 MiB and 0.5 MiB; then available() gives 0, read returns 0 and the loop ends.
            // An empty file writes no bytes.
            int bufferSize = Math.min(fileInputStream.available(), maxBufferSize);
            byte[] buffer = new byte[bufferSize];
            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            while (bytesRead > 0) {
                dataOutputStream.write(buffer, 0, bytesRead);
                bufferSize = Math.min(fileInputStream.available(), maxBufferSize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }
            dataOutputStream.writeBytes(end);
            // The boundary followed by two hyphens closes the multipart body.
            dataOutputStream.writeBytes(twoHyphens + boundary + twoHyphens + end);
            //Close Streams
            dataOutputStream.close();
        } catch (Exception e) {
            logger.logByLevel(LogLevel.LOG_E, "IO Exception", e.toString() + " ");
            failed = true;
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    @SneakyThrows
    public void addFilePart(String fieldName, File uploadFile) {
        String fileName = uploadFile.getName();
        writer.append("--" + boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\""
                        + fileName + "\"")
                .append("\r\n")
                .append("Content-Type: ").append(URLConnection.guessContentTypeFromName(fileName))
                .append("\r\n").append("Content-Transfer-Encoding: binary").append("\r\n").append("\r\n");
        // The writer is flushed before raw bytes go to outputStream, so the headers reach the
        // stream ahead of the file content; without the flush, buffered header text could land
        // after the bytes.
        writer.flush();
        outputStream.flush();
        try (FileInputStream inputStream = new FileInputStream(uploadFile)) {
            byte[] buffer = new byte[4096];
            int bytesRead = -1;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        }
        // The CRLF after the bytes ends this part before the next boundary line.
        writer.append("\r\n");
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            if (params != null) {
                //For Json Request
                connection = sendJsonRequest();
            } else {
                //For query parameter and multipart Request
                connection = createConnection(url, encodedParams, multipartParams);
                logger.logByLevel(LogLevel.LOG_E, "Service Url", url);
                logger.logByLevel(LogLevel.LOG_E, "Value", (encodedParams != null) ? encodedParams.toString() : " ");
                // If createConnection returned null, this call throws. The Throwable handler below
                // then returns the current response, null, and onPostExecute reports that as a
                // failure.
                connection.setRequestMethod(method);

                if (filePaths != null) {
                    // Paths containing ';' go as one multipart body with parts upload_photo_0,
                    // upload_photo_1 and so on, so "a.jpg;b.png" sends a.jpg as upload_photo_0 and
                    // b.png as upload_photo_1. split drops trailing empty pieces, so "a.jpg;"
                    // sends only a.jpg.
                    if(filePaths.contains(";")) {
                        List<String> fileNames = Arrays.asList(filePaths.split(";"));

                        connection.setRequestProperty("Accept-Charset", "UTF-8");
                        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                        connection.setUseCaches(false);
                        connection.setDoInput(true);
                        connection.setDoOutput(true);

                        outputStream = connection.getOutputStream();
                        // An autoflushing writer over the same stream that addFilePart writes
                        // bytes to; the two are shared through fields.
                        writer = new PrintWriter(new OutputStreamWriter(outputStream, "UTF-8"), true);

                        int counter = 0;
                        for (String fileName : fileNames) {
                            File upload = new File(fileName);
                            addFilePart("upload_photo_" + counter, upload);
                            counter++;

                        }

                        // The closing boundary with trailing hyphens ends the body, and closing
                        // the writer also closes the request stream.
                        writer.append("--" + boundary + "--").append("\r\n");
                        writer.close();
                    } else {
                        uploadFile(connection, filePaths);
                        // After a failed upload, response is still null, so returning it skips the
                        // status read and leads to onFailure with code 600.
                        if (failed) {
                            return response;
                        }
                    }
                }
            }
            // getResponseCode completes the request; a null connection from sendJsonRequest throws
            // here and ends in onFailure. Any code other than 200, other 2xx codes included, reads
            // the error stream and counts as failure, though the body is still passed to the
            // callback.
            responseCode = (short) connection.getResponseCode();
            if (responseCode == 200) {
                responseStream = new BufferedInputStream(connection.getInputStream());
                response = readStream(responseStream);
                logger.logByLevel(LogLevel.LOG_E, "Service Response", "" + response);
                failed = false;
            } else {
                responseStream = new BufferedInputStream(connection.getErrorStream());
                response = readStream(responseStream);
                logger.logByLevel(LogLevel.LOG_E, "Service Response", "" + response);
                failed = true;
            }

        } catch (IOException e) {
            // An IOException keeps whatever response holds, which is usually null, and marks the
            // task as failed.
            failed = true;
        } catch (Throwable e) {
            return response;
        } finally {
            if (writer != null) {
                writer.close();
            }
        }

        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        if (failed || s == null || s.equals("")) {
            callback.onFailure(responseCode, s);
        } else {
            try {
                callback.onSuccess(s);
            } catch (Exception e) {
                callback.onFailure(responseCode, s);
            }
        }
    }

    @Override
    protected void onCancelled() {
        logger.logByLevel(LogLevel.LOG_E, HttpRequestTask.class.getSimpleName(), "Cancel");
        callback.onFailure((short) 400, "");
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    /**
     * Receives the task's result on the main thread. onFailure gets the HTTP status, or 600 when
     * none was read, or 400 on cancel.
     */
    public interface ResponseCallback {
        void onStart();

        void onSuccess(String result);

        void onFailure(short responseCode, String response);
    }
}
