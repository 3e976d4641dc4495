/*
 * Sends notices and faculty notifications, and fetches the faculty list, through Retrofit for a
 * NoticeView. Both send methods can attach one file as a multipart part named after a timestamp
 * taken when the request is built. sendNotice puts every field into form parts, while
 * sendFacultyNotification puts most fields into the map given to createClient and sends only the
 * body text as a form part. Both call showProgress first, report success through onNoticeCreated,
 * and report every failure through onError with a short code and a message.
 */
package model.remote;

import android.annotation.SuppressLint;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import model.ApiClientFactory;
import model.ApiService;
import model.callback.FileCallback;
import model.value.BaseResponse;
import model.value.FacultyListResponse;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.view.NoticeView;

public class NoticeRemoteSource implements FileCallback {

    private final NoticeView view;

    public NoticeRemoteSource(NoticeView view) {
        this.view = view;
    }

    /**
     * Returns the text after the last dot: report.final.pdf gives pdf, README gives an empty
     * string, and .bashrc gives bashrc because its dot is at index 0.
     */
    private String getFileExtension(File file) {

        String fileName = file.getName();
        int index = fileName.lastIndexOf(".");
        if (index == -1)
            return "";
        return fileName.substring(index + 1);
    }

    @Override
    public void loadFacultyList() {
        view.showProgress();
        // An empty map is passed here, where sendNotice passes null and sendFacultyNotification
        // passes a filled map.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        ApiService service = ApiClientFactory.createClient(params).create(ApiService.class);
        service.getFacultyList().enqueue(new Callback<FacultyListResponse>() {

            @Override
            public void onResponse(Call<FacultyListResponse> call, Response<FacultyListResponse> response) {
                if (response.isSuccessful()) {
                    // A successful response with no body passes null to the view.
                    view.onFacultyListLoaded(response.body());
                } else {
                    view.onError((short) response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<FacultyListResponse> call, Throwable th) {
                view.onError((short) 500, "Internal Server Error");
            }
        });
    }

    @Override
    public void sendNotice(String schoolId, String standardId, String divisionId, String facultyId, String title, String content, File file) {
        view.showProgress();

        // This stays empty when no file is attached, and it is still sent as an empty timestamp
        // field.
        String timeStamp = "";

        List<MultipartBody.Part> parts = new ArrayList<>();
        if (file != null) {
            // Gives 14 digits: day, month, four-digit year, then hour on a 24-hour clock, minute
            // and second.
            timeStamp = new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date());
            // The file's bytes are sent with the generic multipart/form-data type rather than a
            // type based on its extension.
            RequestBody docRequest = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The stamp appears in both the part name and the file name, so notes.pdf is sent
            // under my_file[stamp] as stamp.pdf. The original file name is not sent.
            parts.add(MultipartBody.Part.createFormData("my_file[" + timeStamp + "]", timeStamp + "." + getFileExtension(file), docRequest));
        }

        RequestBody reqSchoolId = RequestBody.create(MultipartBody.FORM, schoolId);
        RequestBody reqStandardId = RequestBody.create(MultipartBody.FORM, standardId);
        RequestBody reqDivisionId = RequestBody.create(MultipartBody.FORM, divisionId);
        RequestBody reqFacultyId = RequestBody.create(MultipartBody.FORM, facultyId);
        RequestBody reqTitle = RequestBody.create(MultipartBody.FORM, title);
        RequestBody reqContent = RequestBody.create(MultipartBody.FORM, content);

        RequestBody reqTimeStamp = RequestBody.create(MultipartBody.FORM, timeStamp);

        ApiService service = ApiClientFactory.createClient(null).create(ApiService.class);
        service.sendNotice(reqSchoolId, reqStandardId, reqDivisionId, reqFacultyId, reqTitle, reqContent, reqTimeStamp, parts).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The catch covers exceptions thrown by onNoticeCreated, so a 200 reply whose
                // handling fails is reported as onError(200, "Failed to create notice").
                try {
                    if (response.isSuccessful()) {
                        view.onNoticeCreated(response.body());
                    } else {
                        view.onError((short) response.code(), "Failed to create notice");
                    }
                } catch (Exception e) {
                    view.onError((short) response.code(), "Failed to create notice");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable th) {
                // Network and conversion failures have no status code, so 500 is reported.
                view.onError((short) 500, "Internal Server Error ");
            }
        });
    }

    /**
     * The lint suppression covers the SimpleDateFormat built without an explicit locale in this
     * method.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void sendFacultyNotification(String schoolId, String facultyId, String body, String title, String message, String classId, String notifyType, File file) {
        view.showProgress();

        // These six values reach the request only through the map given to createClient. The
        // sendFacultyNotification call itself carries just the body and the file parts.
        LinkedHashMap<String, String> headerMap = new LinkedHashMap<>();
        headerMap.put("SchoolId", schoolId);
        headerMap.put("FacultyId", facultyId);
        headerMap.put("Title", title);
        headerMap.put("Message", message);
        headerMap.put("ClassId", classId);
        headerMap.put("NotifyType", notifyType);

        List<MultipartBody.Part> parts = new ArrayList<>();
        if (file != null) {
            // Stamped the same way as in sendNotice, but the stamp is not sent as a separate field.
            String ts = new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date());
            RequestBody docRequest = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("my_file[" + ts + "]", ts + "." + getFileExtension(file), docRequest));
        }


        RequestBody reqBody = RequestBody.create(MultipartBody.FORM, body);

        // Prints the whole map, including title and message, to standard output on every call.
        System.out.println("getadadad ::: "+headerMap);

        ApiClientFactory.createClient(headerMap).create(ApiService.class).sendFacultyNotification(reqBody, parts).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        view.onNoticeCreated(response.body());
                    } else {
                        view.onError((short) response.code(), "Failed to create notice");
                    }
                } catch (Exception e) {
                    view.onError((short) response.code(), "Failed to create notice");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable th) {
                view.onError((short) 500, "Internal Server Error ");
            }
        });


    }
}
