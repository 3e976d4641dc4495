/*
 * Wraps each attendance request the presenter needs in one HttpRequestTask, filling a
 * LinkedHashMap of fields from the method's arguments and choosing a ServiceUrl endpoint. Each
 * task's onStart and onFailure go straight to the shared AttendancePresenter. onSuccess hands the
 * raw reply string to a method chosen by request kind: onFieldsSuccess for class, division and
 * subject lists, onDataSuccess for student lists, onMarkSuccess for lock calls and onHoldSuccess
 * for mark calls. Replies are never parsed here, so the presenter reads every response string
 * itself. Besides the presenter, this class keeps no state between calls.
 */
package model.remote;

import android.util.Log;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import contract.data.AttendancePresenter;
import model.callback.ItemCallback;
import model.value.AttendanceRecord2;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;

public class AttendanceSource implements ItemCallback
{
    /**
     * The one presenter that every callback in this class reports to; it is set once in the
     * constructor and never replaced.
     */
    private final AttendancePresenter listener;

    public AttendanceSource(AttendancePresenter listener)
    {
        this.listener = listener;
    }

    /**
     * Posts schoolId, teacherId, sessionId and uatype, taken in that order from idno, baseUrl,
     * flag and optional, to the class-division-subject endpoint.
     */
    @Override
    public void loadClassDivSubjects(String idno, String baseUrl, String flag, String optional)
    {
        ServiceUrl serviceUrl = new ServiceUrl();
        // A LinkedHashMap iterates in insertion order, so the fields are read back in the order
        // they are put here.
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("schoolId", idno);
        query.put("teacherId", baseUrl);
        query.put("sessionId", flag);
        query.put("uatype", optional);

        // POST requests here pass their fields as the second constructor argument and null as the
        // third; the GET requests in this class use the opposite slots.
        new HttpRequestTask(serviceUrl.getClassDivSubjectUrl(), query, null, "POST", new HttpRequestTask.ResponseCallback()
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
                // Only the presenter's handling is guarded: an exception from onFieldsSuccess is
                // printed and swallowed, and no onFailure follows it.
                try
                {
                    listener.onFieldsSuccess(message);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    /**
     * Loads the students of one division for a date with a GET request; the raw reply goes to
     * onDataSuccess with no try block, so an exception thrown there is not caught here.
     */
    @Override
    public void loadStudents(String idno, String baseUrl, String flag)
    {
        ServiceUrl serviceUrl = new ServiceUrl();
        // Every value put here is a String, but the map is Object-valued like every map this class
        // passes as the third, GET argument.
        LinkedHashMap<String, Object> query = new LinkedHashMap<>();
        query.put("schoolId", idno);
        query.put("divId", baseUrl);
        query.put("date", flag);

        new HttpRequestTask(serviceUrl.getAttendanceStudentUrl(), null, query, "GET", new HttpRequestTask.ResponseCallback()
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
                listener.onDataSuccess(message);
            }
        }).execute();
    }

    @Override
    public void lockAttendance(AttendanceRecord2 data)
    {
        // Gson serializes all of AttendanceRecord2. lockAttendance, markAttendance and markSubjectAttendance send the
        // same "attendance" body and differ only in URL and success callback.
        String json = new Gson().toJson(data);
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("attendance", json);
        // The full serialized record is logged at error level under the tag AttendanceMark, as in
        // both mark methods.
        Log.e("AttendanceMark", json);

        // The lock URL reports through onMarkSuccess, while the mark URLs in markAttendance and
        // markSubjectAttendance report through onHoldSuccess.
        new HttpRequestTask(serviceUrl.getAttendanceLockUrl(), query, null, "POST", new HttpRequestTask.ResponseCallback()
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
                // An exception from onMarkSuccess is printed and swallowed, so the presenter
                // receives no onFailure for it.
                try
                {
                    listener.onMarkSuccess(message);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    @Override
    public void markAttendance(AttendanceRecord2 data)
    {
        String json = new Gson().toJson(data);
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("attendance", json);
        Log.e("AttendanceMark", json);

        // Unlike lockAttendance, the presenter's onHoldSuccess is not guarded, so an exception there
        // propagates.
        new HttpRequestTask(serviceUrl.getAttendanceMarkUrl(), query, null, "POST", new HttpRequestTask.ResponseCallback()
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
                listener.onHoldSuccess(message);
            }
        }).execute();
    }

    /**
     * Locks an attendance record by id, posting only an id field to the V2 lock endpoint; the
     * reply goes to onMarkSuccess inside the same guard as lockAttendance.
     */
    @Override
    public void lockAttendanceById(String idno)
    {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("id", idno);

        new HttpRequestTask(serviceUrl.getAttendanceLockV2Url(), query, null, "POST", new HttpRequestTask.ResponseCallback()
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
                    listener.onMarkSuccess(message);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    /**
     * Same as loadStudents but adds subjectId from optional and calls the V2 student endpoint, so
     * onDataSuccess receives the replies of both student loads and cannot tell them apart from the
     * callback alone.
     */
    @Override
    public void loadSubjectStudents(String idno, String baseUrl, String flag, String optional)
    {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, Object> query = new LinkedHashMap<>();
        query.put("schoolId", idno);
        query.put("divId", baseUrl);
        query.put("date", flag);
        query.put("subjectId", optional);

        new HttpRequestTask(serviceUrl.getAttendanceStudentV2Url(), null, query, "GET", new HttpRequestTask.ResponseCallback()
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
                listener.onDataSuccess(message);
            }
        }).execute();
    }

    /**
     * Sends the serialized record to the subject-attendance mark endpoint; as in markAttendance,
     * the reply reaches onHoldSuccess with no try block.
     */
    @Override
    public void markSubjectAttendance(AttendanceRecord2 data)
    {
        String json = new Gson().toJson(data);
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("attendance", json);
        Log.e("AttendanceMark", json);

        new HttpRequestTask(serviceUrl.getMarkSubjectAttendanceUrl(), query, null, "POST", new HttpRequestTask.ResponseCallback()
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
                listener.onHoldSuccess(message);
            }
        }).execute();
    }
}
