/*
 * Sends a broadcast Message2 as a multipart Retrofit request for an UploadView. The whole message
 * is serialized to JSON under a "message" header, its optional file becomes a time-named part, and
 * the sender id travels as a form body. Replies reach the view as an int code plus JSON text, with
 * every failure mapped to either 400 or 500.
 */
package model.remote;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;

import java.io.File;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import model.ApiClientFactory;
import model.ApiService;
import model.callback.QuizCallback;
import model.value.BaseResponse;
import model.value.Message2;
import presenter.UploadView;

public class UploadRemote implements QuizCallback {

    private UploadView callback;

    public UploadRemote(UploadView callback){
        this.callback=callback;
    }

    @Override
    public void sendBroadcast(Message2 message) {
        callback.showLoading();
        LinkedHashMap<String,String> headers=new LinkedHashMap<>();
        // Gson serializes every non-transient field of message into this one header value, so its
        // size follows the message content.
        headers.put("message",new com.google.gson.Gson().toJson(message));
        List<okhttp3.MultipartBody.Part> attachments = new ArrayList<>();
        File storedFile = message.getFile();

        if (storedFile != null) {
            // HH is the 24-hour field, so uploads made twelve hours apart get different part names.
            SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyHHmmss");
            // The stamp is 14 digits: day, month and four-digit year, then hours, minutes and
            // seconds, so the part is named my_file[ followed by those digits and ].
            String currentDateandTime = sdf.format(new Date());
            // The file is attached as a RequestBody read from disk, and its own name is sent as
            // the part's filename.
            okhttp3.RequestBody requestFile =
                    okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), storedFile);
            okhttp3.MultipartBody.Part meePartFile =
                    okhttp3.MultipartBody.Part.createFormData("my_file[" + currentDateandTime + "]", storedFile.getName(), requestFile);
            attachments.add(meePartFile);
            String save= currentDateandTime +storedFile.getName();
        }


        okhttp3.RequestBody fromUser =
                okhttp3.RequestBody.create(
                        okhttp3.MultipartBody.FORM, String.valueOf(message.getFromId()));
        ApiService apiService = ApiClientFactory.createClient(headers).create(ApiService.class);
        retrofit2.Call<BaseResponse> call = apiService.sendBroadcast(fromUser,attachments);
        call.enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        String  success=new com.google.gson.Gson().toJson(response.body());
                        callback.showSuccess(success);
                    } else {
                        String errorBody = new com.google.gson.Gson().toJson(ErrorResponses.parseErrorBody(response));
                        // Every non-2xx status reaches the view as HTTP_BAD_REQUEST (400),
                        // whatever the server sent, with parseErrorBody's result serialized back
                        // to JSON as the text.
                        callback.showError(HTTP_BAD_REQUEST,errorBody);
                    }
                } catch (Exception e) {
                    // Exceptions while handling a reply, and the transport failures below, both
                    // become HTTP_INTERNAL_ERROR (500) with empty text.
                    callback.showError(HttpURLConnection.HTTP_INTERNAL_ERROR,"");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
                callback.showError(HttpURLConnection.HTTP_INTERNAL_ERROR,"");
            }
        });
    }
}
