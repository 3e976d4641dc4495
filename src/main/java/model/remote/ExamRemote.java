/*
 * Runs the mark-entry requests for a MarkEntryPresenter through Retrofit. Each method puts its
 * filter values into a LinkedHashMap of headers, builds an ApiService with
 * ApiClientFactory.createClient, gets a typed Call and enqueues it, so the method returns before
 * any reply arrives. Each callback sends a 2xx body to a presenter method specific to that request
 * and a non-2xx response to the error path through ErrorResponses.parseErrorBody. Transport
 * failures and exceptions thrown while handling a reply go to
 * ErrorResponses.unableToProcessError(). The presenter is the only state shared by all requests.
 */
package model.remote;

import java.util.LinkedHashMap;
import java.util.List;

import model.ApiClientFactory;
import model.ApiService;
import model.callback.SessionCallback;
import model.value.AcademicSetup;
import model.value.BaseResponse;
import model.value.ExamItem;
import model.value.StudentListRequest;
import model.value.StudentResult;
import model.value.VerifiedUser;
import presenter.MarkEntryPresenter;

public class ExamRemote implements SessionCallback{
    /**
     * Package-private and not final; every reply from every request in this class is delivered
     * here.
     */
    MarkEntryPresenter callback;

    public ExamRemote(MarkEntryPresenter callback){
        this.callback=callback;
    }

    @Override
    public void loadMarkSubjectData(String id, String token, String examSession, String examType, String course,
                              String section,String medium) {
        // Five headers carry the exam filters, and id is the only argument handed to
        // getMarkSubjectData itself; this request makes no showLoading call.
        LinkedHashMap<String,String> headers=new LinkedHashMap<>();
        headers.put("ExamSessionId",examSession);
        headers.put("CBSEExamTypeId",examType);
        headers.put("CourseId",course);
        headers.put("SectionId",section);
        headers.put("MediumId",medium);

        // A new client and ApiService are built on every call because the headers are an argument
        // of createClient, not of the Call.
        ApiService apiService = ApiClientFactory.createClient(headers).create(ApiService.class);
        retrofit2.Call<AcademicSetup> call = apiService.getMarkSubjectData(id);
        // enqueue runs the request asynchronously, so the presenter learns the outcome only
        // through the callback below.
        call.enqueue(new retrofit2.Callback<AcademicSetup>() {
            @Override
            public void onResponse(retrofit2.Call<AcademicSetup> call, retrofit2.Response<AcademicSetup> response) {
                try {
                    // isSuccessful() is true only for status codes 200 to 299; a 404, for example,
                    // takes the else branch and is turned into an error by
                    // ErrorResponses.parseErrorBody.
                    if (response.isSuccessful()) {
                        // Retrofit leaves body() null for 204 and 205 replies, so showSetup can
                        // receive null even on success.
                        callback.showSetup(response.body());
                    } else {
                        callback.showError(ErrorResponses.parseErrorBody(response));
                    }
                } catch (Exception e) {
                    // Reached when the presenter or parseErrorBody throws, so a failure while
                    // handling a reply still ends in showError rather than escaping the Retrofit
                    // callback.
                    callback.showError(ErrorResponses.unableToProcessError());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<AcademicSetup> call, Throwable t) {
                // Retrofit calls this on network errors or when the request cannot be built or the
                // reply cannot be converted; the Throwable is dropped and the presenter gets the
                // generic error.
                callback.showError(ErrorResponses.unableToProcessError());
            }
        });
    }

    @Override
    public void submitExamMarks(StudentListRequest requestData) {
        // Null is passed as the header map, so no per-request headers are supplied and requestData
        // is the only argument to submitExamMarks.
        ApiService apiService = ApiClientFactory.createClient(null).create(ApiService.class);
        retrofit2.Call<BaseResponse> call = apiService.submitExamMarks(requestData);
        // showLoading runs after the Call is built but before enqueue, so loading is always shown
        // before any callback for this call can run.
        callback.showLoading();
        call.enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // showSubmitted receives the parsed BaseResponse, or null if the reply had
                        // no body.
                        callback.showSubmitted(response.body());
                    } else {
                        callback.showError(ErrorResponses.parseErrorBody(response));
                    }
                } catch (Exception e) {
                    callback.showError(ErrorResponses.unableToProcessError());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
                callback.showError(ErrorResponses.unableToProcessError());
            }
        });
    }


    @Override
    public void loadClassSubExams(String id, String subject, String examSession, String examType,String course) {
        // Here showLoading is the first step, before any header is built.
        callback.showLoading();
        LinkedHashMap<String,String> headers=new LinkedHashMap<>();
        headers.put("SubjectId",subject);
        headers.put("ExamSessionId",examSession);
        // HTTP header names are case-insensitive, so CBSEExamtypeId here and CBSEExamTypeId in the
        // other methods name the same header.
        headers.put("CBSEExamtypeId",examType);
        headers.put("CourseId",course);

        ApiService apiService = ApiClientFactory.createClient(headers).create(ApiService.class);
        retrofit2.Call<List<ExamItem>> call = apiService.getClassSubExams(id);
        call.enqueue(new retrofit2.Callback<List<ExamItem>>() {
            @Override
            public void onResponse(retrofit2.Call<List<ExamItem>> call, retrofit2.Response<List<ExamItem>> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.showExamItems(response.body());
                    } else {
                        callback.showError(ErrorResponses.parseErrorBody(response));
                    }
                } catch (Exception e) {
                    callback.showError(ErrorResponses.unableToProcessError());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<ExamItem>> call, Throwable t) {
                callback.showError(ErrorResponses.unableToProcessError());
            }
        });
    }

    /**
     * This follows submitExamMarks step for step. The only differences are lockExamMarks as the endpoint
     * and showLocked for the reply.
     */
    @Override
    public void lockExamMarks(StudentListRequest requestData) {
        ApiService apiService = ApiClientFactory.createClient(null).create(ApiService.class);
        retrofit2.Call<BaseResponse> call = apiService.lockExamMarks(requestData);
        callback.showLoading();
        call.enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.showLocked(response.body());
                    } else {
                        callback.showError(ErrorResponses.parseErrorBody(response));
                    }
                } catch (Exception e) {
                    callback.showError(ErrorResponses.unableToProcessError());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
                callback.showError(ErrorResponses.unableToProcessError());
            }
        });
    }

    /**
     * Four headers are sent, with no MediumId, unlike loadMarkSubjectData, and only classNumber reaches
     * getMediumSubjectData. The reply goes to showSubjectSetup, not showSetup.
     */
    @Override
    public void loadMediumSubjectData(String classNumber, String token, String examSession, String examType,String course, String section) {
        LinkedHashMap<String,String> headers=new LinkedHashMap<>();
        headers.put("ExamSessionId",examSession);
        headers.put("CBSEExamTypeId",examType);
        headers.put("CourseId",course);
        headers.put("SectionId",section);

        ApiService apiService = ApiClientFactory.createClient(headers).create(ApiService.class);
        retrofit2.Call<AcademicSetup> call = apiService.getMediumSubjectData(classNumber);
        call.enqueue(new retrofit2.Callback<AcademicSetup>() {
            @Override
            public void onResponse(retrofit2.Call<AcademicSetup> call, retrofit2.Response<AcademicSetup> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.showSubjectSetup(response.body());
                    } else {
                        callback.showError(ErrorResponses.parseErrorBody(response));
                    }
                } catch (Exception e) {
                    callback.showError(ErrorResponses.unableToProcessError());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<AcademicSetup> call, Throwable t) {
                callback.showError(ErrorResponses.unableToProcessError());
            }
        });
    }

    @Override
    public void verifyPassword(String verificationCode, String token,String password) {
        // showLoading runs first, and every error path of this request goes to showPasswordError
        // instead of showError.
        callback.showLoading();
        LinkedHashMap<String,String> headers=new LinkedHashMap<>();
        // The password travels as a header, while verificationCode is the one argument given to
        // ApiService.verifyPassword.
        headers.put("password",password);
        ApiService apiService = ApiClientFactory.createClient(headers).create(ApiService.class);
        retrofit2.Call<VerifiedUser> call = apiService.verifyPassword(verificationCode);
        call.enqueue(new retrofit2.Callback<VerifiedUser>() {
            @Override
            public void onResponse(retrofit2.Call<VerifiedUser> call, retrofit2.Response<VerifiedUser> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.showVerified(response.body());
                    } else {
                        callback.showPasswordError(ErrorResponses.parseErrorBody(response));
                    }
                } catch (Exception e) {
                    // Exceptions while handling the reply also go to showPasswordError, so every
                    // failure path for this request ends there.
                    callback.showPasswordError(ErrorResponses.unableToProcessError());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<VerifiedUser> call, Throwable t) {
                callback.showPasswordError(ErrorResponses.unableToProcessError());
            }
        });
    }

    @Override
    public void loadStudentData(String studentClass, String token, String course,String examSession,
                             String classExam, String classSubExam,String subject,String section, String medium,
                             String orderBy) {
        // Eight headers select which students' marks are loaded, with OrderBy passed through
        // unchanged; studentClass alone goes to getStudentData.
        LinkedHashMap<String,String>headers=new LinkedHashMap<>();
        headers.put("CourseId",course);
        headers.put("ExamSessionId",examSession);
        headers.put("ClassExamId",classExam);
        headers.put("ClassSubExamId",classSubExam);
        headers.put("SubjectId",subject);
        headers.put("SectionId",section);
        headers.put("MediumId",medium);
        headers.put("OrderBy",orderBy);
        // showLoading runs after the headers are built but still before the Call is created and
        // enqueued.
        callback.showLoading();

        ApiService apiService = ApiClientFactory.createClient(headers).create(ApiService.class);
        retrofit2.Call<List<StudentResult>> call = apiService.getStudentData(studentClass);
        call.enqueue(new retrofit2.Callback<List<StudentResult>>() {
            @Override
            public void onResponse(retrofit2.Call<List<StudentResult>> call, retrofit2.Response<List<StudentResult>> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.showStudents(response.body());
                    } else {
                        callback.showError(ErrorResponses.parseErrorBody(response));
                    }
                } catch (Exception e) {
                    callback.showError(ErrorResponses.unableToProcessError());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<StudentResult>> call, Throwable t) {
                callback.showError(ErrorResponses.unableToProcessError());
            }
        });
    }

    @Override
    public void loadSectionsAndExams(String sectionId, String token, String course, String examSession,String examType) {
        // Three headers only, without SectionId or MediumId; sectionId is given to
        // getSectionsAndExams directly, and this request makes no showLoading call.
        LinkedHashMap<String,String> headers=new LinkedHashMap<>();
        headers.put("CourseId",course);
        headers.put("ExamSessionId",examSession);
        headers.put("CBSEExamTypeId",examType);

        ApiService apiService = ApiClientFactory.createClient(headers).create(ApiService.class);
        retrofit2.Call<AcademicSetup> call = apiService.getSectionsAndExams(sectionId);
        call.enqueue(new retrofit2.Callback<AcademicSetup>() {
            @Override
            public void onResponse(retrofit2.Call<AcademicSetup> call, retrofit2.Response<AcademicSetup> response) {
                try {
                    if (response.isSuccessful()) {
                        // A 2xx body goes to showSectionsAndExams, not showSetup, though both
                        // receive an AcademicSetup.
                        callback.showSectionsAndExams(response.body());
                    } else {
                        callback.showError(ErrorResponses.parseErrorBody(response));
                    }
                } catch (Exception e) {
                    callback.showError(ErrorResponses.unableToProcessError());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<AcademicSetup> call, Throwable t) {
                callback.showError(ErrorResponses.unableToProcessError());
            }
        });
    }

    /**
     * An empty header map is passed here, not null as in submitExamMarks, and only sessionId reaches
     * getLoadData.
     */
    @Override
    public void loadInitialData(String sessionId, String courseId) {
        // No showLoading call precedes this request, and a 2xx reply goes to showLoadData.
        LinkedHashMap<String,String> headers=new LinkedHashMap<>();

        ApiService apiService = ApiClientFactory.createClient(headers).create(ApiService.class);
        retrofit2.Call<AcademicSetup> call = apiService.getLoadData(sessionId);
        call.enqueue(new retrofit2.Callback<AcademicSetup>() {
            @Override
            public void onResponse(retrofit2.Call<AcademicSetup> call, retrofit2.Response<AcademicSetup> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.showLoadData(response.body());
                    } else {
                        callback.showError(ErrorResponses.parseErrorBody(response));
                    }
                } catch (Exception e) {
                    callback.showError(ErrorResponses.unableToProcessError());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<AcademicSetup> call, Throwable t) {
                callback.showError(ErrorResponses.unableToProcessError());
            }
        });
    }
}
