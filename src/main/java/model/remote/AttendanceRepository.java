/*
 * Sends event and event-attendance requests for the ReportCallback interface and reports every
 * outcome to the one EventPresenter given at construction. Two request styles are mixed.
 * Form-style calls fill a LinkedHashMap, pass it to an HttpRequestTask and call execute(); the
 * task's onStart, onFailure and onSuccess hooks map onto showLoading, showError and a result
 * method chosen per request. The other calls turn their input into a request object or multipart
 * parts, build an ApiService through ApiClientFactory and enqueue a Retrofit Call. The presenter
 * is the only shared state, and nothing here orders or cancels overlapping requests.
 */
package model.remote;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import com.google.gson.Gson;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import model.ApiClientFactory;
import model.ApiService;
import model.callback.ReportCallback;
import model.value.AttendanceSubmission;
import model.value.BaseResponse;
import model.value.EventRequest;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import contract.data.EventPresenter;

public class AttendanceRepository implements ReportCallback {

    /**
     * Receives every loading, error and result call from both request styles.
     */
    private final EventPresenter presenter;

    public AttendanceRepository(EventPresenter presenter) {
        this.presenter = presenter;
    }



   /**
    * Returns the text after the last dot of the file name, or an empty string when there is no
    * dot: "photo.jpg" gives "jpg", "a.tar.gz" gives "gz" and "notes" gives "". Only the name
    * string is examined, so the file need not exist. A name that starts with its only dot, such as
    * ".cfg", yields "cfg" because lastIndexOf returns 0. createEvent uses the result to build the
    * uploaded file name.
    */
   private String getFileExtension(File file) {
       String name = file.getName();
       int lastIndexOf = name.lastIndexOf(".");
       if (lastIndexOf == -1) {
           return ""; // empty extension
       }
       return name.substring(lastIndexOf + 1);
   }
    /**
     * Posts SchoolId, UaId, EventId and AttDate to the event-attendance-student URL and passes the
     * raw success body to onAttendanceMarked, the same target that loadEventAttendanceStudentsById
     * uses. String.valueOf on a String returns it unchanged, except that null becomes the text
     * "null".
     */
    @Override
    public void loadEventAttendanceStudents(String schoolId, String uaId,String eventId,String attDate) {
        ServiceUrl serviceUrl = new ServiceUrl();

        // LinkedHashMap keeps insertion order, so the fields are handed to the task in the order
        // they are put.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("SchoolId", String.valueOf(schoolId));
        params.put("UaId", String.valueOf(uaId));
        params.put("EventId", String.valueOf(eventId));
        params.put("AttDate", attDate);

        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getEventAttendanceStudentUrl(),
                params,
                null,
                "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        presenter.showLoading();
                    }

                    @Override
                    public void onFailure(short code, String error) {
                        presenter.showError(code, error);
                    }

                    @Override
                    public void onSuccess(String data) {

                        presenter.onAttendanceMarked(data);

                    }


                });


        task.execute();
    }

    /**
     * Posts the five date-scoped fields to the event URL and passes the raw body to
     * onAttendanceSent. Unlike the neighbouring methods, the values are put as given, so a null
     * argument stays null in the map instead of becoming "null".
     */
    @Override
    public void loadEventsByDate(String schoolId, String curDate, String uaType, String uaId, String selectDate) {
        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("SchoolId", schoolId);
        params.put("CurDate", curDate);
        params.put("UaType", uaType);
        params.put("UaId", uaId);
        params.put("SelectDate", selectDate);

        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getEventUrl(),
                params,
                null,
                "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        presenter.showLoading();
                    }

                    @Override
                    public void onFailure(short code, String error) {
                        presenter.showError(code, error);
                    }

                    @Override
                    public void onSuccess(String data) {

                        presenter.onAttendanceSent(data);

                    }


                });


        task.execute();
    }

    /**
     * The int ids become decimal text, so schoolId 12 is sent as "12". The success body goes to
     * onEventsLoaded, which loadEventNames also targets, so the presenter cannot tell the two
     * responses apart by callback alone.
     */
    @Override
    public void loadEventsForAttendance(int schoolId, int uaId) {
        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("SchoolId",  String.valueOf(schoolId));
        params.put("UaId", String.valueOf(uaId));

        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getEventForAttendanceUrl(),
                params,
                null,
                "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        presenter.showLoading();
                    }

                    @Override
                    public void onFailure(short code, String error) {
                        presenter.showError(code, error);
                    }

                    @Override
                    public void onSuccess(String data) {

                        presenter.onEventsLoaded(data);

                    }


                });


        task.execute();
    }

    /**
     * Parses the JSON text into an EventRequest with Gson, shows the loading state itself because
     * a Retrofit call has no onStart hook, then enqueues registerEvent on a new ApiService. Every
     * outcome reaches the presenter as JSON text or an empty message.
     */
    @Override
    public void registerEvent(String jsonString) {
        Gson serializer = new Gson();
        // A malformed string makes fromJson throw here, before showLoading, so the exception goes
        // to the caller and the presenter hears nothing.
        EventRequest request = serializer.fromJson(jsonString,EventRequest.class);

        presenter.showLoading();

        // Passing null gives the factory no extra fields, unlike createEvent and createEventV2,
        // which pass their EVENT map.
        ApiService apiService = ApiClientFactory.createClient(null)
                .create(ApiService.class);

        Call<BaseResponse> call = apiService.registerEvent(request);
        // enqueue returns at once; onResponse or onFailure runs later, after the call completes.
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        Gson jsonSerializer = new Gson();
                        // onRemarkSent receives a String built from response.body(), not the response
                        // object itself.
                        String data = jsonSerializer.toJson(response.body());
                        presenter.onRemarkSent(data);
                    } else {
                        Gson jsonSerializer = new Gson();
                        // The error body is parsed into a BaseResponse and re-serialized, so the
                        // presenter gets JSON text on both the success and error branches.
                        String data = jsonSerializer.toJson(ErrorResponses.parseErrorBody(response));
                        // The code is response.code() narrowed to short, so a value above 32767 would
                        // wrap to a negative number.
                        presenter.showError((short) response.code(), data);
                    }
                } catch (Exception e) {
                    // The catch also reuses response.code() as the code, whereas
                    // submitEventAttendance reports a fixed 500 here.
                    presenter.showError((short) response.code(), "");
                    e.printStackTrace();
                }
            }

            // Failures with no HTTP response land here with a fixed 500 and an empty message; the
            // Throwable is not passed on.
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                presenter.showError((short)500, "");
            }
        });
    }

    @Override
    public void loadEventAttendanceStudentsById(String schoolId, String uaId, String eventId, String attDate) {
        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("SchoolId", String.valueOf(schoolId));
        params.put("UaId", String.valueOf(uaId));
        params.put("EventId", String.valueOf(eventId));
        params.put("AttDate", attDate);

        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getEventAttendanceStudentIdUrl(),
                params,
                null,
                "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        presenter.showLoading();
                    }

                    @Override
                    public void onFailure(short code, String error) {
                        presenter.showError(code, error);
                    }

                    @Override
                    public void onSuccess(String data) {

                        presenter.onAttendanceMarked(data);

                    }


                });


        task.execute();
    }

    /**
     * Follows the same flow as registerEvent, but deserializes an AttendanceSubmission, calls
     * markEventAttendance and sends success text to onEventMarked. Any non-success status is
     * reported as 400, and an exception in the handler or a failed call is reported as 500.
     */
    @Override
    public void markEventAttendance(String jsonString) {
        Gson serializer = new Gson();
        AttendanceSubmission submission = serializer.fromJson(jsonString,AttendanceSubmission.class);

        presenter.showLoading();

        ApiService apiService = ApiClientFactory.createClient(null)
                .create(ApiService.class);

        Call<BaseResponse> call = apiService.markEventAttendance(submission);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        Gson jsonSerializer = new Gson();
                        String data = jsonSerializer.toJson(response.body());
                        presenter.onEventMarked(data);
                    } else {
                        Gson jsonSerializer = new Gson();
                        String data = jsonSerializer.toJson(ErrorResponses.parseErrorBody(response));
                        // The code on this branch is always 400, whatever response.code() holds.
                        presenter.showError((short ) 400, data);
                    }
                } catch (Exception e) {
                    presenter.showError((short)500, "");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                presenter.showError((short)500, "");
            }
        });
    }

    /**
     * Sends the same fields and uses the same onEventsLoaded target as loadEventsForAttendance,
     * but posts to the event-name URL.
     */
    @Override
    public void loadEventNames(int schoolId, int uaId) {
        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("SchoolId",  String.valueOf(schoolId));
        params.put("UaId", String.valueOf(uaId));

        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getEventNameUrl(),
                params,
                null,
                "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        presenter.showLoading();
                    }

                    @Override
                    public void onFailure(short code, String error) {
                        presenter.showError(code, error);
                    }

                    @Override
                    public void onSuccess(String data) {

                        presenter.onEventsLoaded(data);

                    }


                });


        task.execute();
    }

    /**
     * Posts only EventId and AttDate, with no school or user id; the raw body goes to
     * onEventLocked.
     */
    @Override
    public void lockEventAttendance(String eventId, String attDate) {
        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("EventId", eventId);
        params.put("AttDate", attDate);


        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getLockEventAttendanceUrl(),
                params,
                null,
                "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        presenter.showLoading();
                    }

                    @Override
                    public void onFailure(short code, String error) {
                        presenter.showError(code, error);
                    }

                    @Override
                    public void onSuccess(String data) {

                        presenter.onEventLocked(data);

                    }


                });


        task.execute();
    }

    /**
     * Puts the event text as the single EVENT entry of the map given to
     * ApiClientFactory.createClient. The createEventV2 call itself takes no arguments, so the
     * value travels only through whatever the factory builds from that map. A success passes the
     * BaseResponse object, not JSON text, to onEventCreated.
     */
    @Override
    public void createEventV2(String event) {


        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

        params.put("EVENT",event);



        ApiService apiService = ApiClientFactory.createClient(params)
                .create(ApiService.class);

        Call<BaseResponse> call = apiService.createEventV2();
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // response.body() is passed as is and can be null when the response has no
                        // body.
                        presenter.onEventCreated(response.body());
                    }  else {
                        BaseResponse baseResponse = ErrorResponses.parseErrorBody(response);
                        Gson jsonSerializer = new Gson();
                        String data = jsonSerializer.toJson(baseResponse);
                        // Code 0 is used on every failure path of this call, whatever the HTTP
                        // status.
                        presenter.showError((short) 0, data);
                    }
                }
                catch (Exception e) {
                    presenter.showError((short)0, "");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                presenter.showError((short)0, "");
            }
        });

    }

    /**
     * Uses the lowercase keys school, class, div and eventId, unlike the capitalised keys of the
     * other form-style requests here; the raw body goes to onStudentsRegistered.
     */
    @Override
    public void loadEventRegisterStudents(String schoolId, String classId, String divId, String eventId) {

        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("school", String.valueOf(schoolId));
        params.put("class", String.valueOf(classId));
        params.put("div", String.valueOf(divId));
        params.put("eventId", eventId);

        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getEventRegisterStudentUrl(),
                params,
                null,
                "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        presenter.showLoading();
                    }

                    @Override
                    public void onFailure(short code, String error) {
                        presenter.showError(code, error);
                    }

                    @Override
                    public void onSuccess(String data) {

                        presenter.onStudentsRegistered(data);

                    }


                });


        task.execute();

    }

    /**
     * Posts SchoolId, EventId and IsActive, with status passed through as given. onStart is empty,
     * so this request never shows the loading state, while failures and results still reach the
     * presenter.
     */
    @Override
    public void setEventActive(String schoolId, String eventId, String status) {
        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("SchoolId", schoolId);
        params.put("EventId", eventId);
        params.put("IsActive", status);

        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getActiveEventUrl(),
                params,
                null,
                "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(short code, String error) {
                        presenter.showError(code, error);
                    }

                    @Override
                    public void onSuccess(String data) {

                        presenter.onActiveEventSet(data);

                    }


                });


        task.execute();
    }

    /**
     * Sends only SchoolId; the raw body goes to onEventTypesLoaded.
     */
    @Override
    public void loadEventTypes(int schoolId) {
        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("SchoolId", String.valueOf(schoolId));

        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getEventTypeUrl(),
                params,
                null,
                "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        presenter.showLoading();
                    }

                    @Override
                    public void onFailure(short code, String error) {
                        presenter.showError(code, error);
                    }

                    @Override
                    public void onSuccess(String data) {

                        presenter.onEventTypesLoaded(data);

                    }


                });


        task.execute();
    }

    /**
     * The only request in this class sent with GET; it uses the snake_case keys ua_type, ua_id,
     * school_id, div_id and current_date.
     */
    @Override
    public void loadEvents(int uaType, int uaId, int schoolId, int divId, String currentDate) {
        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("ua_type", String.valueOf(uaType));
        params.put("ua_id", String.valueOf(uaId));
        params.put("school_id", String.valueOf(schoolId));
        params.put("div_id", String.valueOf(divId));
        params.put("current_date", currentDate);


        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getEventsUrl(),
                params,
                null,
                "GET",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        presenter.showLoading();
                    }

                    @Override
                    public void onFailure(short code, String error) {
                        presenter.showError(code, error);
                    }

                    @Override
                    public void onSuccess(String data) {

                        // An exception thrown by onEventsFetched is caught and printed, so it does
                        // not leave the task's success hook.
                        try{
                            presenter.onEventsFetched(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                });


        task.execute();
    }

    /**
     * Sends the event text, and when a path is given the file name, through the map handed to the
     * client factory. The multipart call carries a form value "0" and at most one file part.
     */
    @Override
    public void createEvent(String fileName, String filePath, String event) {

        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

        params.put("EVENT",event);


        // This entry depends only on filePath being non-null, so an empty path still adds "file"
        // while the upload block below is skipped.
        if(filePath!=null) {

            params.put("file",fileName);

        }


        List<MultipartBody.Part> parts = new ArrayList<>();

        // file part, named after the current time
        if (filePath != null && !filePath.equals("")) {

            // The stamp is 14 digits: day, month, four-digit year, then the hour in HH form (00 to
            // 23), minute and second. Two uploads within the same second get
            // the same part name.
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyyHHmmss");
            Date date = new Date();
            String formattedDate = formatter.format(date);

            // The file at filePath becomes the part body with media type multipart/form-data;
            // OkHttp reads the file when the request body is written, not at this line.
            RequestBody photoBody =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            new File(filePath)
                    );

            // The form field name and the uploaded file name both use the timestamp, and the
            // original name survives only as its extension. A path ending in photo.jpg uploads as
            // my_file[<stamp>] with file name <stamp>.jpg, while a path with no extension gives a
            // name ending in a bare dot.
            MultipartBody.Part photoPart =
                    MultipartBody.Part.createFormData(
                            "my_file[" + formattedDate + "]",
                            formattedDate + "." + getFileExtension(new File(filePath)),
                            photoBody
                    );

            parts.add(photoPart);
        }

        System.out.println("getadadad ::: " + params);


        // A fixed form value "0" is the first argument of createEvent, ahead of the file parts.
        RequestBody key = RequestBody.create(MultipartBody.FORM, "0");

        ApiService apiService = ApiClientFactory.createClient(params)
                .create(ApiService.class);

        Call<BaseResponse> call = apiService.createEvent(key,parts);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // A success hands the BaseResponse object itself to onEventCreated, as
                        // createEventV2 does, and every error path below reports code 0.
                        presenter.onEventCreated(response.body());
                    }  else {
                        BaseResponse baseResponse = ErrorResponses.parseErrorBody(response);
                        Gson jsonSerializer = new Gson();
                        String data = jsonSerializer.toJson(baseResponse);
                        presenter.showError((short) 0, data);
                    }
                }
                catch (Exception e) {
                    presenter.showError((short)0, "");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                presenter.showError((short)0, "");
            }
        });

    }
}
