/*
 * Fetches a student's published exam data through Retrofit in three requests: the exam sessions,
 * the class exams of one session, and the result grid of one class exam. Each request builds an
 * ApiService whose client is created from a map of identifiers, calls onStart on the
 * ExamResultPresenter, and enqueues the call. A successful reply delivers the parsed
 * ExamPublishData body to a callback specific to that request. Error responses, exceptions and
 * transport failures all arrive through onFailure. The second and third requests take the session
 * id and class-exam id as arguments.
 */
package model.remote;

import java.util.LinkedHashMap;
import java.util.Map;

import listener.data.ExamResultPresenter;
import model.ApiService;
import model.ApiClientFactory;
import model.callback.ContactCallback;
import model.value.ExamPublishData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamResultSource implements ContactCallback
{
    private ExamResultPresenter listener;

    public ExamResultSource(ExamResultPresenter listener)
    {
        this.listener = listener;
    }

    @Override
    public void loadPublishExamSessions(String idno, String flag)
    {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("StudentId", idno);
        // The identifiers go to ApiClientFactory.createClient rather than to the call method,
        // which is why getPublishExamSessions takes no arguments.
        ApiService studentApi = ApiClientFactory.createClient(query).create(ApiService.class);
        Call<ExamPublishData> resultSessions = studentApi.getPublishExamSessions();
        // onStart runs on the caller's thread before the call is enqueued; the outcome arrives
        // later through the Callback.
        listener.onStart();
        resultSessions.enqueue(new Callback<ExamPublishData>()
        {
            @Override
            public void onResponse(Call<ExamPublishData> call, Response<ExamPublishData> response)
            {
                // Any exception from the presenter's success handler or from parsing the error
                // body is caught and reported as the generic unable-to-process error, so the
                // presenter still receives an outcome.
                try
                {
                    if(response.isSuccessful())
                    {
                        listener.onPublishData(response.body());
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
            public void onFailure(Call<ExamPublishData> call, Throwable t)
            {
                // Transport failures report the same generic error as a caught exception, so the
                // presenter cannot tell the two apart.
                listener.onFailure(ErrorResponses.unableToProcessError());
            }
        });
    }

    @Override
    public void loadPublishClassExams(String idno, String baseUrl, String flag)
    {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("StudentId", idno);
        query.put("ExamSessionId", flag);
        ApiService ackSubmitter = ApiClientFactory.createClient(query).create(ApiService.class);
        Call<ExamPublishData> ackResponse = ackSubmitter.getPublishClassExams();
        listener.onStart();

        ackResponse.enqueue(new Callback<ExamPublishData>()
        {
            @Override
            public void onResponse(Call<ExamPublishData> call, Response<ExamPublishData> response)
            {
                try
                {
                    if(response.isSuccessful())
                    {
                        listener.onExamClasses(response.body());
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
            public void onFailure(Call<ExamPublishData> call, Throwable t)
            {
                listener.onFailure(ErrorResponses.unableToProcessError());
            }
        });
    }

    /**
     * Adds ClassExamId from optional to the session fields and passes baseUrl as the single
     * argument of getResultGrid; the body goes to onResultGrid.
     */
    @Override
    public void loadResultGrid(String idno, String baseUrl, String flag, String optional)
    {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("StudentId", idno);
        query.put("ExamSessionId", flag);
        query.put("ClassExamId", optional);
        ApiService resultGrid = ApiClientFactory.createClient(query).create(ApiService.class);
        Call<ExamPublishData> ackResponse = resultGrid.getResultGrid(baseUrl);
        listener.onStart();

        ackResponse.enqueue(new Callback<ExamPublishData>()
        {
            @Override
            public void onResponse(Call<ExamPublishData> call, Response<ExamPublishData> response)
            {
                try
                {
                    if(response.isSuccessful())
                    {
                        listener.onResultGrid(response.body());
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
            public void onFailure(Call<ExamPublishData> call, Throwable t)
            {
                listener.onFailure(ErrorResponses.unableToProcessError());
            }
        });
    }
}
