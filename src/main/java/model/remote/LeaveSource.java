/*
 * Submits a LeaveApplication by serializing it with Gson into a single leave field, posting it to
 * the leave-apply endpoint through HttpRequestTask, and relaying the start, the failure and the
 * raw success string to the LeaveSubmitter.
 */
package model.remote;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import listener.request.LeaveSubmitter;
import model.callback.DataCallback;
import model.value.HttpRequestTask;
import model.value.LeaveApplication;
import model.value.ServiceUrl;

public class LeaveSource implements DataCallback
{
    private final LeaveSubmitter listener;

    public LeaveSource(LeaveSubmitter listener)
    {
        this.listener = listener;
    }

    @Override
    public void applyLeave(LeaveApplication data)
    {
        // Gson serializes every non-transient, non-static field of the application, so adding a
        // field to LeaveApplication changes the posted JSON.
        String json = new Gson().toJson(data);
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("leave", json);

        new HttpRequestTask(serviceUrl.getLeaveApplyUrl(), query, null, "POST", new HttpRequestTask.ResponseCallback()
        {
            @Override
            public void onStart()
            {
                listener.onStart();
            }

            @Override
            public void onFailure(short code, String message)
            {
                listener.onFailure(code, message);
            }

            @Override
            public void onSuccess(String message)
            {
                listener.onSuccess(message);
            }
        }).execute();
    }
}
