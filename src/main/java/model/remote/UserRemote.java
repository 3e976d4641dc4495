/*
 * Each request is built from the given Message2 or ids, and results reach the UserView as text
 * plus an int code. Both load methods pass an Object-valued map as the third HttpRequestTask
 * argument with GET and report failures through showFailure, while sendMessage reports them
 * through showError. The view held in the field is the only state shared across methods.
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
import model.callback.GradeCallback;
import model.value.BaseResponse;
import model.value.HttpRequestTask;
import model.value.Message2;
import model.value.ServiceUrl;
import contract.data.UserView;

/**
 * Sends messages and loads message lists for a UserView. sendMessage goes through ApiService, while
 * the other two use HttpRequestTask.
 */
public class UserRemote implements GradeCallback {
    /**
     * Set once in the constructor; all three methods report to this view.
     */
    private UserView callback;

    public UserRemote(UserView callback){
        this.callback=callback;
    }

    /**
     * This mirrors UploadRemote.sendBroadcast but targets sendMessage, and showLoading is not called
     * before the request.
     */
    @Override
    public void sendMessage(Message2 text) {
        ServiceUrl serviceUrl=new ServiceUrl();
        LinkedHashMap<String,String> headers=new LinkedHashMap<>();
        // The whole message is serialized by Gson into the value of the "message" key in the map
        // handed to createClient.
        headers.put("message",new com.google.gson.Gson().toJson(text));
        List<okhttp3.MultipartBody.Part> attachments = new ArrayList<>();
        File storedFile = text.getFile();

        // With no file the attachment list stays empty and the message is still sent. The part
        // name embeds the current time with a 24-hour hour field.
        if (storedFile != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyHHmmss");
            String currentDateandTime = sdf.format(new Date());
            // RequestBody.create streams the file from disk when the request is written, and
            // storedFile.getName() becomes the part's filename.
            okhttp3.RequestBody requestFile =
                    okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), storedFile);
            okhttp3.MultipartBody.Part meePartFile =
                    okhttp3.MultipartBody.Part.createFormData("my_file[" + currentDateandTime + "]", storedFile.getName(), requestFile);
            attachments.add(meePartFile);
            String save= currentDateandTime +storedFile.getName();
        }


        // The sender id is sent as decimal text under the multipart form media type, so a
        // getFromId of 42 becomes "42".
        okhttp3.RequestBody fromUser =
                okhttp3.RequestBody.create(
                        okhttp3.MultipartBody.FORM, String.valueOf(text.getFromId()));

        ApiService apiService = ApiClientFactory.createClient(headers).create(ApiService.class);
        retrofit2.Call<BaseResponse> call = apiService.sendMessage(fromUser,attachments);
        call.enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // The parsed BaseResponse is serialized back to JSON text before reaching
                        // showSuccess, and a null body becomes the text "null".
                        String  success=new com.google.gson.Gson().toJson(response.body());
                        callback.showSuccess(success);
                    } else {
                        String errorBody = new com.google.gson.Gson().toJson(ErrorResponses.parseErrorBody(response));
                        // Any non-2xx status reaches the view as 400, with parseErrorBody's result
                        // serialized to JSON as the text.
                        callback.showError(HTTP_BAD_REQUEST,errorBody);
                    }
                } catch (Exception e) {
                    // Failures while handling a reply and transport failures both report 500 with
                    // empty text, so the view cannot tell them apart by code.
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

    @Override
    public void loadBroadcastMessages(int messageId, int gradeId) {
        ServiceUrl serviceUrl=new ServiceUrl();
        LinkedHashMap<String,Object> params=new LinkedHashMap<>();
        // messageId goes under "UserId" and gradeId under "UserType", both boxed as Integer.
        params.put("UserId",messageId);
        params.put("UserType",gradeId);

        new HttpRequestTask(serviceUrl.getBroadcastMessageUrl(), null, params, "GET", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
               callback.showLoading();
            }

            @Override
            public void onFailure(short code, String response) {
                // Failures go to showFailure with the code and raw text, and success text goes to
                // showResult with no try block around it.
                callback.showFailure(code,response);
            }

            @Override
            public void onSuccess(String response) {
                callback.showResult(response);
            }
        }).execute();

    }

    @Override
    public void loadMessages(int from, int to) {
        ServiceUrl serviceUrl=new ServiceUrl();
        LinkedHashMap<String,Object> params=new LinkedHashMap<>();
        params.put("userId",from);
        // from is sent under "userId" and to under "toId", boxed as Integer and kept in insertion
        // order.
        params.put("toId",to);

        new HttpRequestTask(serviceUrl.getMessageUrl(), null, params, "GET", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                callback.showLoading();
            }

            @Override
            public void onFailure(short code, String response) {
                callback.showFailure(code,response);
            }

            @Override
            public void onSuccess(String response) {
                callback.showResult(response);
            }
        }).execute();
    }

}
