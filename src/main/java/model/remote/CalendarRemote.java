/*
 * Loads homework images for a CalendarView with one GET HttpRequestTask, forwarding loading, error
 * and result events to the view held in a final field.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.ErrorCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import contract.data.CalendarView;

public class CalendarRemote implements ErrorCallback {
    private final CalendarView callback;

    public CalendarRemote(CalendarView callback) {
        this.callback = callback;
    }


    @Override
    public void loadParentHomeworkImages(int classId, String userId) {
        ServiceUrl serviceUrl=new ServiceUrl();
        // The map holds Object values, so classId goes in as a boxed Integer, and the map is
        // passed as the third constructor argument rather than the String-map slot the POST
        // requests use.
        LinkedHashMap<String,Object> params=new LinkedHashMap<>();
        params.put("id",classId);
        params.put("date",userId);

        new HttpRequestTask(serviceUrl.getParentHomeworkImagesUrl(), null, params, "GET", new HttpRequestTask.ResponseCallback() {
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
                // Any exception the view throws while handling the result is printed and swallowed
                // here, so it never leaves onSuccess.
                try {
                    callback.showResult(response);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).execute();
    }
}
