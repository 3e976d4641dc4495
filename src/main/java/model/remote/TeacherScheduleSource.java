/*
 * Loads a teacher's class schedule for a date through Retrofit and hands the DashboardPresenter2
 * either the list of ClassSchedule entries or an error from ErrorResponses.
 */
package model.remote;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import contract.data.DashboardPresenter2;
import model.ApiService;
import model.ApiClientFactory;
import model.callback.TripleTextCallback;
import model.value.ClassSchedule;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherScheduleSource implements TripleTextCallback
{
    DashboardPresenter2 listener;

    public TeacherScheduleSource(DashboardPresenter2 listener)
    {
        this.listener = listener;
    }

    @Override
    public void loadTeacherTimetable(String idno, String baseUrl, String flag)
    {
        // teacherId and date go into the map given to the client factory and are also passed as
        // baseUrl and flag to getTeacherTimetable, after idno.
        Map<String, String> query = new LinkedHashMap<>();
        query.put("teacherId", baseUrl);
        query.put("date", flag);
        ApiService homeworkApi = ApiClientFactory.createClient(query).create(ApiService.class);
        Call<List<ClassSchedule>> detail = homeworkApi.getTeacherTimetable(idno, baseUrl, flag);
        listener.onStart();

        detail.enqueue(new Callback<List<ClassSchedule>>()
        {
            @Override
            public void onResponse(Call<List<ClassSchedule>> call, Response<List<ClassSchedule>> response)
            {
                // An exception from onSuccess or from parsing the error body is caught and
                // reported as the generic unable-to-process error, the same error a transport
                // failure gets.
                try
                {
                    if(response.isSuccessful())
                    {
                        listener.onSuccess(response.body());
                    }
                    else
                    {
                        listener.onFailure(ErrorResponses.parseErrorBody(response));
                    }
                }
                catch (Exception e)
                {
                    listener.onFailure(ErrorResponses.unableToProcessError());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<ClassSchedule>> call, Throwable t)
            {
                listener.onFailure(ErrorResponses.unableToProcessError());
            }
        });
    }
}
