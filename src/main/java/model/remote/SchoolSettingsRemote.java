/*
 * Reads, locks and inserts weekly-off settings for a SchoolSettingsView through three GET
 * HttpRequestTask calls. The first two build their query string by hand and pass no parameter
 * maps, while insertWeeklyOff passes a one-entry String map instead. Each success goes to a
 * different view method, and every onSuccess prints and swallows exceptions the view throws.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.ProfileCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import contract.data.SchoolSettingsView;

public class SchoolSettingsRemote implements ProfileCallback {
    SchoolSettingsView callback;

    public SchoolSettingsRemote(SchoolSettingsView callback){
        this.callback=callback;
    }


    @Override
    public void loadWeekOff(String classNumber, String term) {
        ServiceUrl serviceUrl=new ServiceUrl();
        // The values are concatenated without URL encoding, so they must already be valid in a
        // query string; classNumber "12" and term "3" give getWeekOffUrl() followed by
        // "?schoolId=12&sessionId=3".
        String url=serviceUrl.getWeekOffUrl()+"?schoolId="+classNumber+"&sessionId="+term;
        new HttpRequestTask(url, null, null, "GET", new HttpRequestTask.ResponseCallback() {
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
                try {
                    callback.showContactResult(response);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }).execute();
    }

    @Override
    public void lockWeekOff(int classId, int year) {
        ServiceUrl serviceUrl=new ServiceUrl();
        // Both arguments are ints, so the appended text is only digits with an optional minus
        // sign; 7 and 2 give "?schoolId=7&sessionId=2".
        String url=serviceUrl.getLockWeekOffUrl()+"?schoolId="+classId+"&sessionId="+year;
        new HttpRequestTask(url, null, null, "GET", new HttpRequestTask.ResponseCallback() {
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
                try {
                    callback.showIdsResult(response);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }).execute();
    }

    @Override
    public void insertWeeklyOff(String menuItem) {
        ServiceUrl serviceUrl=new ServiceUrl();
        LinkedHashMap<String,String> params=new LinkedHashMap<>();
        // The one-entry map goes in the String-map slot, the second constructor argument, with
        // "GET" as the method.
        params.put("WEEKOFF",menuItem);

        new HttpRequestTask(serviceUrl.getInsertWeeklyOffUrl(), params, null, "GET", new HttpRequestTask.ResponseCallback() {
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
                try {
                    callback.showMessageResult(response);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }).execute();
    }
}
