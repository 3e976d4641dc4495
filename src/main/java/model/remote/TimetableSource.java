/*
 * Fetches homework image data for a faculty member through GET requests in HttpRequestTask and
 * passes the raw reply string to the TimetablePresenter. One request is keyed by tcsId and the
 * other, for admins, by class and subject. The fields are kept in an Object-valued map, so the int
 * id is autoboxed and needs no conversion to a string.
 */
package model.remote;

import java.util.LinkedHashMap;
import java.util.Map;

import listener.request.TimetablePresenter;
import model.callback.CodeCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;

public class TimetableSource implements CodeCallback
{
    private final TimetablePresenter listener;

    public TimetableSource(TimetablePresenter listener)
    {
        this.listener = listener;
    }

    /**
     * Sends id, tcsId, date and DivId from idno, baseUrl, flag and optional. An exception the
     * presenter throws in onSuccess is printed and dropped, so no onFailure follows it.
     */
    @Override
    public void loadFacultyHomeworkImages(int idno, String baseUrl, String flag, String optional)
    {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, Object> query = new LinkedHashMap<>();
        query.put("id", idno);
        query.put("tcsId", baseUrl);
        query.put("date", flag);
        query.put("DivId", optional);

        new HttpRequestTask(serviceUrl.getFacultyHomeworkImagesUrl(), null, query, "GET", new HttpRequestTask.ResponseCallback()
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
                try
                {
                    listener.onSuccess(message);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    /**
     * tcsId gives way to classId and subjectId, so the five arguments become id, classId,
     * subjectId, date and DivId in order.
     */
    @Override
    public void loadFacultyHomeworkImagesByAdmin(int idno, String baseUrl, String flag, String optional, String placeholder)
    {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, Object> query = new LinkedHashMap<>();
        query.put("id", idno);
        query.put("classId", baseUrl);
        query.put("subjectId", flag);
        query.put("date", optional);
        query.put("DivId", placeholder);

        new HttpRequestTask(serviceUrl.getFacultyHomeworkImagesByAdminUrl(), null, query, "GET", new HttpRequestTask.ResponseCallback()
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
                try
                {
                    listener.onSuccess(message);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).execute();
    }
}
