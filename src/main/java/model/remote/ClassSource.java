/*
 * Posts a school, class and division, given as idno, baseUrl and flag, to the code endpoint
 * through HttpRequestTask and relays the start, the failure and the raw success string unchanged
 * to the ClassPresenter.
 */
package model.remote;

import java.util.LinkedHashMap;
import java.util.Map;

import listener.request.ClassPresenter;
import model.callback.TripleTextBCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;

public class ClassSource implements TripleTextBCallback
{
    /**
     * Package-private and not final, so code in model.remote can reassign it after construction.
     */
    ClassPresenter listener;

    public ClassSource(ClassPresenter listener)
    {
        this.listener = listener;
    }

    @Override
    public void loadCodes(String idno, String baseUrl, String flag)
    {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("school", idno);
        query.put("class", baseUrl);
        query.put("div", flag);

        new HttpRequestTask(serviceUrl.getCodeUrl(), query, null, "POST", new HttpRequestTask.ResponseCallback()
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
