/*
 * Declares the server endpoints as a Retrofit interface, with each method mapped to one path
 * relative to the client's base URL. Calling a method yields a Call, which sends its request only
 * when executed or enqueued. Arguments travel as form fields under @FormUrlEncoded, as named parts
 * under @Multipart, as a Gson-serialized JSON body through @Body, or as URL query parameters. The
 * Gson converter parses responses into the model types, while ResponseBody results stay raw.
 * Methods with no arguments send no data of their own beyond what the client adds, such as the
 * headers built in ApiClientFactory.
 */
package model;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

import model.value.AcademicSetup;
import model.value.AttendanceResponse;
import model.value.AttendanceSubmission;
import model.value.BaseResponse;
import model.value.ClassAttendanceResponse;
import model.value.ClassSchedule;
import model.value.DayStatus;
import model.value.EventRequest;
import model.value.ExamDetails;
import model.value.ExamItem;
import model.value.ExamPublishData;
import model.value.ExamSessionSubjectData;
import model.value.FacultyListResponse;
import model.value.LeaveData;
import model.value.LeaveRequest;
import model.value.LectureListResponse;
import model.value.MeetingData;
import model.value.NoticeResponse;
import model.value.RemarkRequest;
import model.value.SalarySlipResponse;
import model.value.StudentInfoResponse;
import model.value.StudentListRequest;
import model.value.StudentRemark;
import model.value.StudentResult;
import model.value.StudentSubmitRequest;
import model.value.TodaysEventList;
import model.value.VerifiedUser;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * A POST with no parameters sends an empty body.
     */
    @POST("AcademicCalender/GetCalender")
    Call<ResponseBody> getAcademicCalendar();

    @GET("Fees/ReceiptDetails")
    Call<ResponseBody> downloadReceipt();

    @FormUrlEncoded
    @POST("Result/GetStudentResult")
    Call<ResponseBody> downloadResult(@Field("username") String username);

    @GET("SubExam/GetClassExam")
    Call<ExamDetails> getClassExams();

    /**
     * This path differs from getPublishExamSessions's path and returns a different type, so the
     * two cannot be swapped.
     */
    @GET("SubExam/GetExamSession")
    Call<ExamDetails> getStudentSessions();

    @POST("EmpLeave/LeaveApply")
    Call<BaseResponse> applyLeave(@Body LeaveRequest leaveRequest);

    @GET("SubExam/GetExamClass")
    Call<ExamDetails> getSessionClasses();

    /**
     * getMarkSubjectData, getLoadData and getMediumSubjectData send this same single SchoolId
     * field and return the same AcademicSetup type, so only the path tells them apart.
     */
    @FormUrlEncoded
    @POST("MarkEntry/GetSectionAndExamByCourse")
    Call<AcademicSetup> getSectionsAndExams(@Field("SchoolId") String schoolId);

    @FormUrlEncoded
    @POST("MarkEntry/GetSubjectData")
    Call<AcademicSetup> getMarkSubjectData(@Field("SchoolId") String schoolId);


    @FormUrlEncoded
    @POST("MarkEntry/GetLoadData")
    Call<AcademicSetup> getLoadData(@Field("SchoolId") String schoolId);

    /**
     * The response must be a JSON array; Gson builds one ExamItem per element.
     */
    @FormUrlEncoded
    @POST("MarkEntry/GetClassSubExam")
    Call<List<ExamItem>> getClassSubExams(@Field("SchoolId") String schoolId);

    @FormUrlEncoded
    @POST("MarkEntry/GetMediumSubjectData")
    Call<AcademicSetup> getMediumSubjectData(@Field("SchoolId") String schoolId);

    @GET("SubExam/GetExamType")
    Call<ExamDetails> getExamTypes();

    @POST("SubExam/GetSubExamReport")
    Call<ResponseBody> downloadExamReport();

    /**
     * Takes a user id part and a list of file parts, while createEventV2 sends no arguments at
     * all.
     */
    @Multipart
    @POST("Event/create")
    Call<BaseResponse> createEvent(@Part("UserId") RequestBody userId, @Part List<MultipartBody.Part> file);

    @POST("Event/create_event_v2")
    Call<BaseResponse> createEventV2();

    @Multipart
    @POST("notice/sendTwo")
    Call<BaseResponse> sendNotice(@Part("SchoolId") RequestBody schoolId,
                                 @Part("UserId") RequestBody userId,
                                 @Part("Title") RequestBody title,
                                 @Part("Message") RequestBody message,
                                 @Part("ClassId") RequestBody classId,
                                 @Part("NotifyType") RequestBody notifyType,
                                 @Part("FILE_NAME") RequestBody fileName,
                                 @Part List<MultipartBody.Part> file);

    /**
     * The multipart body holds text parts only. The date is sent exactly as the caller encoded it
     * in its RequestBody.
     */
    @Multipart
    @POST("SyllabusEntry/GetLectureDetails")
    Call<LectureListResponse> getLectureDetails(@Part("UserId") RequestBody userId,
                                            @Part("Date") RequestBody date,
                                            @Part("StandardId") RequestBody standardId);


    /**
     * Takes the same request type as lockExamMarks; only the path tells a mark entry from a lock.
     */
    @POST("MarkEntry/ExamMarkEntry")
    Call<BaseResponse> submitExamMarks(@Body StudentListRequest student);

    @POST("MarkEntry/LockExamMark")
    Call<BaseResponse> lockExamMarks(@Body StudentListRequest student);


    /**
     * This method is overloaded by the form-encoded sendMessage further down, and the argument
     * types decide between message/send and the attendance path. Changing a parameter type can
     * therefore switch which endpoint a call site reaches.
     */
    @Multipart
    @POST("message/send")
    Call<BaseResponse> sendMessage(@Part("UserId") RequestBody userId, @Part List<MultipartBody.Part> file);

    @Multipart
    @POST("message/sendBroadcast")
    Call<BaseResponse> sendBroadcast(@Part("UserId") RequestBody UserId, @Part List<MultipartBody.Part> file);

    @POST("Notice/retrieveNotification")
    Call<NoticeResponse> getNotifications();

    @Multipart
    @POST("Notice/sendNotificationTwoFaculty")
    Call<BaseResponse> sendFacultyNotification(@Part("UserId") RequestBody userId, @Part List<MultipartBody.Part> file);

    /**
     * Retrofit sends field names exactly as written. "CollegeId" here and "collegeId" in
     * getTeacherTimetable's query are therefore different names.
     */
    @FormUrlEncoded
    @POST("StudentRemarks/getStudentRemarksData")
    Call<List<StudentRemark>> getStudentRemarks(@Field("CollegeId") String collegeId);

    @Multipart
    @POST("homework/assignThree")
    Call<BaseResponse> assignHomework(@Part("UserId") RequestBody userId, @Part List<MultipartBody.Part> file);

    /**
     * getClassAttendanceHeaders and getClassAttendance send the same field and parse into the same
     * type; only the path differs.
     */
    @FormUrlEncoded
    @POST("TeacherWiseSubjectAttendance/getTeacherSubject")
    Call<ClassAttendanceResponse> getClassAttendanceHeaders(@Field("CollegeId") String collegeId);

    @FormUrlEncoded
    @POST("TeacherWiseSubjectAttendance/GetStubjectWiseStudent")
    Call<ClassAttendanceResponse> getClassAttendance(@Field("CollegeId") String collegeId);

    @POST("Notice/getFacultyList")
    Call<FacultyListResponse> getFacultyList();

    /**
     * Gson serializes the request object to JSON, using its naming for the object's fields as
     * keys.
     */
    @POST("StudentRemarks/sendRemark")
    Call<BaseResponse> sendRemark(@Body StudentSubmitRequest studentSubmitRequest);

    @FormUrlEncoded
    @POST("TeacherWiseSubjectAttendance/sendSubjectWiseAtendance")
    Call<BaseResponse> sendMessage(@Field("CollegeId") String collegeId);

    /**
     * The field is named "CollegeId" even though the Java parameter is collageId. This call sends
     * SessionId and getExamSessions does not.
     */
    @FormUrlEncoded
    @POST("ITLESession/GetExamSubject")
    Call<ExamSessionSubjectData> getExamSubjects(@Field("CollegeId") int collageId, @Field("UserId") int userId, @Field("SessionId") int sessionId);

    /**
     * Int fields are sent as decimal text; for example, CollegeId 5 goes as CollegeId=5.
     */
    @FormUrlEncoded
    @POST("ITLESession/GetITLESession")
    Call<ExamSessionSubjectData> getExamSessions(@Field("CollegeId") int collageId, @Field("UserId") int userId);

    @FormUrlEncoded
    @POST("StudentInformation/StudentInfo")
    Call<StudentInfoResponse> getStudentInfo(@Field("studentId") int studentId);

    /**
     * The three values are appended to the URL as query parameters. A null argument is left out of
     * the query string rather than sent empty.
     */
    @GET("Attendance/GetTeacherSubjectTimeTable")
    Call<List<ClassSchedule>> getTeacherTimetable(@Query("collegeId") String collegeId,
                                                        @Query("teacherId") String teacherId,
                                                        @Query("date") String date);


    /**
     * The method posts to approveRemark.
     */
    @POST("StudentRemarks/approveRemark")
    Call<BaseResponse> approveRemark(@Body RemarkRequest remarkRequest);

    @FormUrlEncoded
    @POST("MarkEntry/VerifyPassWord")
    Call<VerifiedUser> verifyPassword(@Field("SchoolId") String schoolId);




    @Multipart
    @POST("SyllabusEntry/CreateLectureEvent")
    Call<BaseResponse> createLectureEvent(@Part("UserId") RequestBody userId,
                                         @Part List<MultipartBody.Part> file);

    @FormUrlEncoded
    @POST("TeacherWiseSubjectAttendance/getStudentAttendance")
    Call<AttendanceResponse> getStudentAttendance(@Field("CollegeId") String collegeId);

    /**
     * getExpiredMeetings, getUpcomingMeetings and getTodaysMeetings take the same five int fields
     * in the same order and all return MeetingData; only the path differs between them.
     */
    @FormUrlEncoded
    @POST("GoogleMeetClasses/GetExpiredGoogleMeeting")
    Call<MeetingData> getExpiredMeetings(@Field("CollegeId") int collageId,
                                                  @Field("SessionId") int sessionId,
                                                  @Field("StudentId") int studentId,
                                                  @Field("ClassStatus") int classStatus,
                                                  @Field("SubjectId") int subjectId);

    @FormUrlEncoded
    @POST("MarkEntry/GetStudentData")
    Call<List<StudentResult>> getStudentData(@Field("SchoolId") String schoolId);

    @FormUrlEncoded
    @POST("Payroll/GetSalarySlip")
    Call<SalarySlipResponse> getSalarySlip(@Field("CollegeId") String CollegeId,@Field("MonthYear") String MonthYear,@Field("PayStaffId") String PayStaffId,@Field("EmployeeId") String EmployeeId);

    /**
     * All eight fields are strings in a fixed order. Swapping two arguments still compiles but
     * sends each value under the other's name. Field names such as FROMDate go out with their
     * exact case.
     */
    @FormUrlEncoded
    @POST("EmpLeave/GetJoiningDetails")
    Call<DayStatus> getJoiningDetails(@Field("CollegeId") String CollegeId,@Field("UserId") String UserId,@Field("LeaveDetailId") String LeaveDetailId,@Field("FROMDate") String FROMDate,@Field("ToDate") String ToDate,@Field("IsFullDayLeave") String IsFullDayLeave,@Field("LeaveForeNoonAfterNoonStatus") String LeaveForeNoonAfterNoonStatus,@Field("LeaveSessionId") String LeaveSessionId);

    /**
     * The user field here is spelled userId with a lower-case u, unlike the UserId fields in other
     * calls.
     */
    @FormUrlEncoded
    @POST("EmpLeave/GetCreditedLeaves")
    Call<LeaveData> getCreditedLeaves(@Field("userId") String userId, @Field("CollegeId") String CollegeId,@Field("BindType") String BindType);

    /**
     * CollegeId and UserId are ints here, while getSalarySlip takes its ids as strings; both calls
     * return SalarySlipResponse.
     */
    @FormUrlEncoded
    @POST("Payroll/GetSalaryMonthYear")
    Call<SalarySlipResponse> getSalaryMonthYear(@Field("CollegeId") int CollegeId,@Field("UserId") int UserId);

    /**
     * These calls use the SubExamPublish paths, which are separate from the SubExam paths used by
     * getClassExams and getStudentSessions.
     */
    @GET("SubExamPublish/getExamSession")
    Call<ExamPublishData> getPublishExamSessions();

    @GET("SubExamPublish/getClassExam")
    Call<ExamPublishData> getPublishClassExams();

    @FormUrlEncoded
    @POST("SubExamPublish/GetStudResultGrid")
    Call<ExamPublishData> getResultGrid(@Field("CollegeId") String collegeId);

    @FormUrlEncoded
    @POST("GoogleMeetClasses/GetUpcomingGoogleMeeting")
    Call<MeetingData> getUpcomingMeetings(@Field("CollegeId") int collageId,
                                                   @Field("SessionId") int sessionId,
                                                   @Field("StudentId") int studentId,
                                                   @Field("ClassStatus") int classStatus,
                                                   @Field("SubjectId") int subjectId);

    @FormUrlEncoded
    @POST("GoogleMeetClasses/GetTodaysGoogleMeeting")
    Call<MeetingData> getTodaysMeetings(@Field("CollegeId") int collageId,
                                                 @Field("SessionId") int sessionId,
                                                 @Field("StudentId") int studentId,
                                                 @Field("ClassStatus") int classStatus,
                                                 @Field("SubjectId") int subjectId);

    @FormUrlEncoded
    @POST("GoogleMeetClasses/GetTodaysEvent")
    Call<TodaysEventList> getTodaysEvents(@Field("CollegeId") int collageId,
                                            @Field("StudentId") int studentId);


    /**
     * The ids go as int fields, while the meeting id and time go as strings exactly as given.
     */
    @FormUrlEncoded
    @POST("GoogleMeetClasses/SaveStudentAttendance")
    Call<BaseResponse> saveMeetingAttendance(@Field("CollegeId") int collageId,
                                            @Field("SessionId") int sessionId,
                                            @Field("StudentId") int studentId,
                                            @Field("GoogleMeetingId") String meetingId,
                                            @Field("GoogleMeetingTime") String googleMeetingTime);

    /**
     * Gson builds the JSON body from the request object; no form or multipart encoding is used.
     */
    @POST("Event/register_event")
    Call<BaseResponse> registerEvent(@Body EventRequest eventRequest);

    @POST("Event/event_att_mark")
    Call<BaseResponse> markEventAttendance(@Body AttendanceSubmission attendanceSubmission);
}
