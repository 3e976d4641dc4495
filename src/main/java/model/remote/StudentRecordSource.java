/*
 * Handles school activation, subscription renewal and subscription-plan lookup for the
 * OrderRequester, each as one POST through HttpRequestTask. Activation and renewal relay the raw
 * success string to onActivated or onInfoSuccess. The plan lookup parses the reply itself and
 * either delivers a non-empty plan list or reports a failure carrying the server's message.
 */
package model.remote;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import presenter.OrderRequester;
import model.callback.FlagCallback;
import model.value.BaseResponse;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import model.value.SubscriptionPlan;
import model.value.SubscriptionPlanList;

public class StudentRecordSource implements FlagCallback
{
    OrderRequester listener;

    public StudentRecordSource(OrderRequester listener)
    {
        this.listener = listener;
    }

    /**
     * Posts key as uniqueId, and the boolean as the string "true" or "false" in isSchoolVerified,
     * to the activate-school endpoint.
     */
    @Override
    public void onFlag(String key, boolean msg)
    {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("uniqueId", key);
        query.put("isSchoolVerified", String.valueOf(msg));

        new HttpRequestTask(serviceUrl.getActivateSchoolUrl(), query, null, "POST", new HttpRequestTask.ResponseCallback()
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
                listener.onActivated(message);
            }
        }).execute();
    }

    @Override
    public void onFlagText(String key)
    {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        // key is sent unchanged as the info field; nothing here encodes or checks it.
        query.put("info", key);

        new HttpRequestTask(serviceUrl.getRenewSubscriptionUrl(), query, null, "POST", new HttpRequestTask.ResponseCallback()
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
                listener.onInfoSuccess(message);
            }
        }).execute();
    }

    @Override
    public void onFlagAlt(String key)
    {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("id", key);

        new HttpRequestTask(serviceUrl.getSubscriptionPlanUrl(), query, null, "POST", new HttpRequestTask.ResponseCallback()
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
                // The same reply is parsed twice, once as a plan list and once as a BaseResponse,
                // so its message is at hand when there are no plans.
                SubscriptionPlanList planList = new Gson().fromJson(message, SubscriptionPlanList.class);
                BaseResponse response = new Gson().fromJson(message, BaseResponse.class);

                // Plans reach onPlans only when the list is present and non-empty; a missing or
                // empty plan list falls through to onFailure.
                if(planList != null && planList.getSubscriptionPlans() != null)
                {
                    List<SubscriptionPlan> plans = planList.getSubscriptionPlans();
                    if(plans.size() > 0)
                    {
                        listener.onPlans(plans);
                        return;
                    }
                }

                // Code 0 is passed instead of an HTTP status, and the message is null when Gson
                // returned null for the reply.
                listener.onFailure((short)0, response != null ? response.getMessage() : null);
            }
        }).execute();
    }
}
