/*
 * Sends attendance requests through a Retrofit ApiService and reports each result to an
 * AttendancePresenter2. All four methods follow one shape: call showLoading, put a single string
 * into an ordered map, build the service from that map with ApiClientFactory, then enqueue a call
 * that takes the literal "0". A 2xx response hands its body to a presenter method specific to that
 * request, and an HTTP error hands the parsed error body to onRequestError. A transport failure,
 * or any exception thrown while the response is handled, hands ErrorResponses.unableToProcessError
 * to onRequestError. onRequestError here takes only a message, so no status code reaches the
 * presenter.
 */
package model.remote;

import java.util.LinkedHashMap;

import contract.data.AttendancePresenter2;
import model.ApiClientFactory;
import model.ApiService;
import model.callback.MessageTextCallback;
import model.value.AttendanceResponse;
import model.value.BaseResponse;
import model.value.ClassAttendanceResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileRemoteHandler implements MessageTextCallback {

    /**
     * Receives showLoading, every result and every error of the four requests.
     */
    private AttendancePresenter2 presenter;

    public ProfileRemoteHandler(AttendancePresenter2 presenter) {
        this.presenter = presenter;
    }


    @Override
    public void sendSubjectWiseAttendance(String leaveId) {
        presenter.showLoading();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The single argument is sent under the message key.
        params.put("message", leaveId);

        ApiService apiService = ApiClientFactory.createClient(params).create(ApiService.class);

        // sendMessage is called with the literal "0", the same value that each endpoint in this
        // class receives.
        apiService.sendMessage("0").enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // The try also covers the presenter calls: if onMessageSent throws, the
                        // catch then calls onRequestError, so the presenter can see a result
                        // followed by an error.
                        try {
                            if (response.isSuccessful()) {
                                presenter.onMessageSent(response.body());
                            } else {
                                // The HTTP status code is dropped here; only the parsed message
                                // reaches the presenter.
                                presenter.onRequestError(
                                        ErrorResponses.parseErrorBody(response)
                                );
                            }

                        } catch (Exception e) {
                            presenter.onRequestError(
                                    ErrorResponses.unableToProcessError()
                            );
                            // The presenter has already received the generic message before the
                            // stack trace is printed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // onFailure covers calls that got no usable HTTP response, such as a lost
                        // connection or an unconvertible body, and reports the same generic
                        // message as the catch block.
                        presenter.onRequestError(
                                ErrorResponses.unableToProcessError()
                        );
                    }
                });
    }

    @Override
    public void loadStudentAttendance(String schoolId, String staffId) {
        presenter.showLoading();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The first argument is sent under the key StudentId, which starts with a capital letter,
        // unlike the message key used by the other three methods.
        params.put("StudentId", schoolId);

        ApiService apiService = ApiClientFactory.createClient(params).create(ApiService.class);

        // On success the body is converted to an AttendanceResponse and delivered to
        // onStudentAttendance.
        apiService.getStudentAttendance("0").enqueue(new Callback<AttendanceResponse>() {
                    @Override
                    public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                presenter.onStudentAttendance(response.body());
                            } else {
                                presenter.onRequestError(
                                        ErrorResponses.parseErrorBody(response)
                                );
                            }

                        } catch (Exception e) {
                            presenter.onRequestError(
                                    ErrorResponses.unableToProcessError()
                            );
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                        presenter.onRequestError(
                                ErrorResponses.unableToProcessError()
                        );
                    }
                });
    }

    @Override
    public void loadClassAttendance(String leaveId) {
        presenter.showLoading();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("message", leaveId);

        ApiService apiService = ApiClientFactory.createClient(params).create(ApiService.class);

        // Uses the same message parameter as sendSubjectWiseAttendance, but requests class attendance.
        apiService.getClassAttendance("0").enqueue(new Callback<ClassAttendanceResponse>() {
                    @Override
                    public void onResponse(Call<ClassAttendanceResponse> call, Response<ClassAttendanceResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                // On success the ClassAttendanceResponse body goes to
                                // onClassAttendance; loadClassAttendanceHeaders uses the same
                                // response type.
                                presenter.onClassAttendance(response.body());
                            } else {
                                presenter.onRequestError(
                                        ErrorResponses.parseErrorBody(response)
                                );
                            }

                        } catch (Exception e) {
                            // As in the other methods, a thrown exception produces the generic
                            // message rather than the parsed error body.
                            presenter.onRequestError(
                                    ErrorResponses.unableToProcessError()
                            );
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassAttendanceResponse> call, Throwable t) {
                        presenter.onRequestError(
                                ErrorResponses.unableToProcessError()
                        );
                    }
                });
    }

    @Override
    public void loadClassAttendanceHeaders(String leaveId) {
        presenter.showLoading();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("message", leaveId);

        ApiService apiService = ApiClientFactory.createClient(params).create(ApiService.class);

        // Differs from loadClassAttendance only in the endpoint and in the presenter method it reports
        // to.
        apiService.getClassAttendanceHeaders("0").enqueue(new Callback<ClassAttendanceResponse>() {
                    @Override
                    public void onResponse(Call<ClassAttendanceResponse> call, Response<ClassAttendanceResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                // Because both requests return ClassAttendanceResponse, the
                                // separate presenter method is the only thing that tells the
                                // header result apart from the attendance result.
                                presenter.onClassAttendanceHeaders(response.body());
                            } else {
                                presenter.onRequestError(
                                        ErrorResponses.parseErrorBody(response)
                                );
                            }

                        } catch (Exception e) {
                            presenter.onRequestError(
                                    ErrorResponses.unableToProcessError()
                            );
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassAttendanceResponse> call, Throwable t) {
                        presenter.onRequestError(
                                ErrorResponses.unableToProcessError()
                        );
                    }
                });
    }
}
