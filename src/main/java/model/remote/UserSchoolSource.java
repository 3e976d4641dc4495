/*
 * Posts a user id and a school id to the admin dashboard endpoint through HttpRequestTask and
 * passes the raw reply to the DashboardPresenter. A JSON syntax error or a state error that the
 * presenter throws while reading the reply is turned into an onFailure with code 0.
 */
package model.remote;

import com.google.gson.JsonSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;

import contract.data.DashboardPresenter;
import model.callback.PairCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;

public class UserSchoolSource implements PairCallback
{
    /**
     * Package-private and not final, so code in model.remote can reassign it after construction.
     */
    DashboardPresenter listener;

    public UserSchoolSource(DashboardPresenter listener)
    {
        this.listener = listener;
    }

    @Override
    public void loadAdminDashboard(int userId, int schoolId)
    {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        // The int ids are sent as decimal strings, so userId 42 becomes "42" and a negative id
        // keeps its minus sign.
        query.put("userId", String.valueOf(userId));
        query.put("schoolId", String.valueOf(schoolId));

        new HttpRequestTask(serviceUrl.getAdminDashboardUrl(), query, null, "POST", new HttpRequestTask.ResponseCallback()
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
            public void onSuccess(String detail)
            {
                // If the presenter throws a JSON parse or state error while reading the data, it
                // is printed and reported to the presenter as a failure.
                try
                {
                    listener.onDashboardData(detail);
                }
                catch (JsonSyntaxException | IllegalStateException e)
                {
                    e.printStackTrace();
                    // Code 0 is passed instead of an HTTP status, along with the exception's
                    // message, which can be null.
                    listener.onFailure((short) 0, e.getMessage());
                }
            }
        }).execute();
    }
}
