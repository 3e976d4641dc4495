package model.remote;

import java.util.LinkedHashMap;

import contract.data.AttendancePresenter2;
import model.ApiClientFactory;
import model.ApiService;
import model.callback.MessageTextCallback;
import model.value.AttendanceResponse;
import model.value.BaseResponse;
import model.value.ClassAttendanceResponse;
import p.d_2;
import p.f_2;
import p.u;

/**
 * Attendance and message requests for AttendancePresenter2. Errors go to a single-argument
 * onRequestError, so status codes are not forwarded.
 */
public class ProfileRemoteHandler implements MessageTextCallback {

    private AttendancePresenter2 presenter;

    public ProfileRemoteHandler(AttendancePresenter2 presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onMessageText(String leaveId) {
        presenter.showLoading();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The argument is sent under the key message, whatever it holds.
        params.put("message", leaveId);

        ApiService apiService = ApiClientFactory.createClient(params).b(ApiService.class);

        // The same "0" argument is passed to every service call in this class.
        apiService.sendMessage("0").K(new f_2<BaseResponse>() {
                    @Override
                    public void a(d_2<BaseResponse> call, u<BaseResponse> response) {
                        try {
                            if (response.e()) {
                                presenter.onMessageSent(response.a());
                            } else {
                                presenter.onRequestError(
                                        ErrorResponses.parseErrorBody(response)
                                );
                            }

                        } catch (Exception e) {
                            // An exception thrown while handling a success is reported the same
                            // way as a transport failure.
                            presenter.onRequestError(
                                    ErrorResponses.unableToProcessError()
                            );
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void b(d_2<BaseResponse> call, Throwable t) {
                        presenter.onRequestError(
                                ErrorResponses.unableToProcessError()
                        );
                    }
                });
    }

    @Override
    public void onMessageTitled(String schoolId, String staffId) {
        presenter.showLoading();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The first argument is sent under the key StudentId.
        params.put("StudentId", schoolId);

        ApiService apiService = ApiClientFactory.createClient(params).b(ApiService.class);

        apiService.getStudentAttendance("0").K(new f_2<AttendanceResponse>() {
                    @Override
                    public void a(d_2<AttendanceResponse> call, u<AttendanceResponse> response) {
                        try {
                            if (response.e()) {
                                presenter.onStudentAttendance(response.a());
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
                    public void b(d_2<AttendanceResponse> call, Throwable t) {
                        presenter.onRequestError(
                                ErrorResponses.unableToProcessError()
                        );
                    }
                });
    }

    @Override
    public void onMessageAlt(String leaveId) {
        presenter.showLoading();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("message", leaveId);

        ApiService apiService = ApiClientFactory.createClient(params).b(ApiService.class);

        // Uses the same message parameter as onMessageText, but requests class attendance.
        apiService.getClassAttendance("0").K(new f_2<ClassAttendanceResponse>() {
                    @Override
                    public void a(d_2<ClassAttendanceResponse> call, u<ClassAttendanceResponse> response) {
                        try {
                            if (response.e()) {
                                presenter.onClassAttendance(response.a());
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
                    public void b(d_2<ClassAttendanceResponse> call, Throwable t) {
                        presenter.onRequestError(
                                ErrorResponses.unableToProcessError()
                        );
                    }
                });
    }

    @Override
    public void onMessageHeader(String leaveId) {
        presenter.showLoading();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("message", leaveId);

        ApiService apiService = ApiClientFactory.createClient(params).b(ApiService.class);

        // Differs from onMessageAlt only in the endpoint and in the presenter method it reports
        // to.
        apiService.getClassAttendanceHeaders("0").K(new f_2<ClassAttendanceResponse>() {
                    @Override
                    public void a(d_2<ClassAttendanceResponse> call, u<ClassAttendanceResponse> response) {
                        try {
                            if (response.e()) {
                                presenter.onClassAttendanceHeaders(response.a());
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
                    public void b(d_2<ClassAttendanceResponse> call, Throwable t) {
                        presenter.onRequestError(
                                ErrorResponses.unableToProcessError()
                        );
                    }
                });
    }
}
