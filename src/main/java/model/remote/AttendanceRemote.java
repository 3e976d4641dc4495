/*
 * Sends two POST requests through HttpRequestTask and reports each one's progress and outcome to
 * the AttendanceView passed to the constructor. Each method builds a fresh ServiceUrl and an
 * ordered String parameter map, passes that map as the second constructor argument, and starts the
 * task with execute(). loadStudentsForBlocking forwards the raw reply text to showData or
 * showError, while updateLoginStatus parses reply bodies with Gson first. The view is the only
 * state the methods share, and nothing is kept between calls.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.NumberCallback;
import model.value.BaseResponse;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import contract.data.AttendanceView;

public class AttendanceRemote implements NumberCallback {
    /**
     * Receives every callback from both requests; the constructor sets it and no shown code
     * reassigns it.
     */
    private AttendanceView callback;

    public AttendanceRemote(AttendanceView callback){
        this.callback=callback;
    }


    @Override
    public void loadStudentsForBlocking(int school, int studentClass, int division) {
        ServiceUrl serviceUrl=new ServiceUrl();
        LinkedHashMap<String,String> params=new LinkedHashMap<>();
        // Integer.toString turns each int into decimal text, so school 3, class 10 and division 2
        // are sent as "3", "10" and "2", and LinkedHashMap keeps them in this put order.
        params.put("school",Integer.toString(school));
        params.put("class",Integer.toString(studentClass));
        params.put("div",Integer.toString(division));

        new HttpRequestTask(serviceUrl.getStudentBlockingUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                callback.showLoading();
            }

            @Override
            public void onFailure(short code, String response) {
                callback.showError(code,response);
            }

            @Override
            public void onSuccess(String response) {
                callback.showData(response);
            }
        }).execute();
    }

    @Override
    public void updateLoginStatus(String token, String status) {
        ServiceUrl serviceUrl=new ServiceUrl();
        LinkedHashMap<String,String> params=new LinkedHashMap<>();
        params.put("uniqueid",token);
        params.put("status",status);
        new HttpRequestTask(serviceUrl.getUpdateLoginStatusUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                callback.showLoading();
            }

            // Unlike loadStudentsForBlocking, both reply bodies here are turned into a BaseResponse before
            // reaching the view, so showFailure gets that object rather than a code and raw text.
            @Override
            public void onFailure(short code, String response) {
                // Gson throws JsonSyntaxException when the body is not valid JSON, and that
                // exception leaves this callback instead of reaching the view.
                BaseResponse baseResponse=new com.google.gson.Gson().fromJson(response,BaseResponse.class);
                callback.showFailure(baseResponse);
            }

            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse=new com.google.gson.Gson().fromJson(response,BaseResponse.class);
                callback.showSuccess(baseResponse);
            }
        }).execute();
    }
}
