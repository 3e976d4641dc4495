package model;

import i.c0;
import i.g0;
import i.i0;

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

import p.b0.a_2;
import p.b0.c_2;
import p.b0.e_2;
import p.b0.f_2;
import p.b0.l_2;
import p.b0.o_2;
import p.b0.q_2;
import p.b0.t_2;
import p.d_2;

/**
 * Calls made with a client from ApiClientFactory also carry the userid, collegeid, appUserId,
 * Device and uaType headers. Paths and field names are sent exactly as spelled, so any change to
 * their spelling or letter case changes the request.
 */
public interface ApiService {
    @o_2("AcademicCalender/GetCalender")
    d_2<i0> getAcademicCalendar();

    @f_2("Fees/ReceiptDetails")
    d_2<i0> getFeesReceipt();

    @e_2
    @o_2("Result/GetStudentResult")
    d_2<i0> getStudentResult(@c_2("username") String username);

    @f_2("SubExam/GetClassExam")
    d_2<ExamDetails> getClassExams();

    /**
     * This path differs from getExamSessionForPublish's path and returns a different type, so the
     * two cannot be swapped.
     */
    @f_2("SubExam/GetExamSession")
    d_2<ExamDetails> getExamSessions();

    @o_2("EmpLeave/LeaveApply")
    d_2<BaseResponse> applyLeave(@a_2 LeaveRequest leaveRequest);

    @f_2("SubExam/GetExamClass")
    d_2<ExamDetails> getExamClasses();

    @e_2
    @o_2("MarkEntry/GetSectionAndExamByCourse")
    d_2<AcademicSetup> getSectionsAndExams(@c_2("SchoolId") String schoolId);

    @e_2
    @o_2("MarkEntry/GetSubjectData")
    d_2<AcademicSetup> getMarkSubjectData(@c_2("SchoolId") String schoolId);


    @e_2
    @o_2("MarkEntry/GetLoadData")
    d_2<AcademicSetup> getLoadData(@c_2("SchoolId") String schoolId);

    @e_2
    @o_2("MarkEntry/GetClassSubExam")
    d_2<List<ExamItem>> getClassSubExams(@c_2("SchoolId") String schoolId);

    @e_2
    @o_2("MarkEntry/GetMediumSubjectData")
    d_2<AcademicSetup> getMediumSubjectData(@c_2("SchoolId") String schoolId);

    @f_2("SubExam/GetExamType")
    d_2<ExamDetails> getExamType();

    @o_2("SubExam/GetSubExamReport")
    d_2<i0> getSubExamReport();

    /**
     * Takes a user id part and a list of file parts, while createNewEvent sends no arguments at
     * all.
     */
    @l_2
    @o_2("Event/create")
    d_2<BaseResponse> createEventWithFile(@q_2("UserId") g0 userId, @q_2 List<c0.c_2> file);

    @o_2("Event/create_event_v2")
    d_2<BaseResponse> createNewEvent();

    @l_2
    @o_2("notice/sendTwo")
    d_2<BaseResponse> sendNotice(@q_2("SchoolId") g0 schoolId,
                                 @q_2("UserId") g0 userId,
                                 @q_2("Title") g0 title,
                                 @q_2("Message") g0 message,
                                 @q_2("ClassId") g0 classId,
                                 @q_2("NotifyType") g0 notifyType,
                                 @q_2("FILE_NAME") g0 fileName,
                                 @q_2 List<c0.c_2> file);

    @l_2
    @o_2("SyllabusEntry/GetLectureDetails")
    d_2<LectureListResponse> getLectureList(@q_2("UserId") g0 userId,
                                            @q_2("Date") g0 date,
                                            @q_2("StandardId") g0 standardId);


    /**
     * Takes the same request type as lockExamMark; only the path tells a mark entry from a lock.
     */
    @o_2("MarkEntry/ExamMarkEntry")
    d_2<BaseResponse> submitResult(@a_2 StudentListRequest student);

    @o_2("MarkEntry/LockExamMark")
    d_2<BaseResponse> lockExamMark(@a_2 StudentListRequest student);


    @l_2
    @o_2("message/send")
    d_2<BaseResponse> sendSingleMessage(@q_2("UserId") g0 userId, @q_2 List<c0.c_2> file);

    @l_2
    @o_2("message/sendBroadcast")
    d_2<BaseResponse> sendMultipleMessages(@q_2("UserId") g0 UserId, @q_2 List<c0.c_2> file);

    @o_2("Notice/retrieveNotification")
    d_2<NoticeResponse> getNotification();

    @l_2
    @o_2("Notice/sendNotificationTwoFaculty")
    d_2<BaseResponse> sendNoticeToFaculty(@q_2("UserId") g0 userId, @q_2 List<c0.c_2> file);

    @e_2
    @o_2("StudentRemarks/getStudentRemarksData")
    d_2<List<StudentRemark>> getStudentRemarkList(@c_2("CollegeId") String collegeId);

    @l_2
    @o_2("homework/assignThree")
    d_2<BaseResponse> assignHomeWork(@q_2("UserId") g0 userId, @q_2 List<c0.c_2> file);

    @e_2
    @o_2("TeacherWiseSubjectAttendance/getTeacherSubject")
    d_2<ClassAttendanceResponse> getTeacherSubjectList(@c_2("CollegeId") String collegeId);

    /**
     * The path is kept exactly as spelled; correcting it would request a different route.
     */
    @e_2
    @o_2("TeacherWiseSubjectAttendance/GetStubjectWiseStudent")
    d_2<ClassAttendanceResponse> getStubjectWiseStudent(@c_2("CollegeId") String collegeId);

    @o_2("Notice/getFacultyList")
    d_2<FacultyListResponse> getFacultyList();

    @o_2("StudentRemarks/sendRemark")
    d_2<BaseResponse> sendRemarks(@a_2 StudentSubmitRequest studentSubmitRequest);

    @e_2
    @o_2("TeacherWiseSubjectAttendance/sendSubjectWiseAtendance")
    d_2<BaseResponse> sendClassAttendance(@c_2("CollegeId") String collegeId);

    /**
     * The field is named "CollegeId" even though the Java parameter is collageId. This call sends
     * SessionId and getItleSessionList does not.
     */
    @e_2
    @o_2("ITLESession/GetExamSubject")
    d_2<ExamSessionSubjectData> getExamSubjectList(@c_2("CollegeId") int collageId, @c_2("UserId") int userId, @c_2("SessionId") int sessionId);

    @e_2
    @o_2("ITLESession/GetITLESession")
    d_2<ExamSessionSubjectData> getItleSessionList(@c_2("CollegeId") int collageId, @c_2("UserId") int userId);

    /**
     * The key is lower-case "studentId" here, unlike "StudentId" in the meeting calls.
     */
    @e_2
    @o_2("StudentInformation/StudentInfo")
    d_2<StudentInfoResponse> getStudentInfo(@c_2("studentId") int studentId);

    @f_2("Attendance/GetTeacherSubjectTimeTable")
    d_2<List<ClassSchedule>> getTeacherSubjectTimeTable(@t_2("collegeId") String collegeId,
                                                        @t_2("teacherId") String teacherId,
                                                        @t_2("date") String date);


    /**
     * The method is named softApproveRemark but posts to approveRemark.
     */
    @o_2("StudentRemarks/approveRemark")
    d_2<BaseResponse> softApproveRemark(@a_2 RemarkRequest remarkRequest);

    @e_2
    @o_2("MarkEntry/VerifyPassWord")
    d_2<VerifiedUser> verifyPassword(@c_2("SchoolId") String schoolId);




    @l_2
    @o_2("SyllabusEntry/CreateLectureEvent")
    d_2<BaseResponse> createLectureEvent(@q_2("UserId") g0 userId,
                                         @q_2 List<c0.c_2> file);

    @e_2
    @o_2("TeacherWiseSubjectAttendance/getStudentAttendance")
    d_2<AttendanceResponse> getStudentAttendance(@c_2("CollegeId") String collegeId);

    /**
     * The expired, upcoming and today's meeting calls use the same five fields in the same order,
     * and a change to one list is not carried over to the others.
     */
    @e_2
    @o_2("GoogleMeetClasses/GetExpiredGoogleMeeting")
    d_2<MeetingData> getExpiredMeetingsAndClasses(@c_2("CollegeId") int collageId,
                                                  @c_2("SessionId") int sessionId,
                                                  @c_2("StudentId") int studentId,
                                                  @c_2("ClassStatus") int classStatus,
                                                  @c_2("SubjectId") int subjectId);

    @e_2
    @o_2("MarkEntry/GetStudentData")
    d_2<List<StudentResult>> getStudentResultData(@c_2("SchoolId") String schoolId);

    /**
     * All four arguments are strings, so swapping two of them still compiles but sends each value
     * under the wrong field name.
     */
    @e_2
    @o_2("Payroll/GetSalarySlip")
    d_2<SalarySlipResponse> getSalarySlip(@c_2("CollegeId") String CollegeId,@c_2("MonthYear") String MonthYear,@c_2("PayStaffId") String PayStaffId,@c_2("EmployeeId") String EmployeeId);

    /**
     * All eight arguments are strings, so passing FROMDate and ToDate, or any two neighbours, in
     * the wrong order still compiles and sends mislabelled values.
     */
    @e_2
    @o_2("EmpLeave/GetJoiningDetails")
    d_2<DayStatus> getJoiningDetails(@c_2("CollegeId") String CollegeId,@c_2("UserId") String UserId,@c_2("LeaveDetailId") String LeaveDetailId,@c_2("FROMDate") String FROMDate,@c_2("ToDate") String ToDate,@c_2("IsFullDayLeave") String IsFullDayLeave,@c_2("LeaveForeNoonAfterNoonStatus") String LeaveForeNoonAfterNoonStatus,@c_2("LeaveSessionId") String LeaveSessionId);

    /**
     * The field is "userId" in lower camel case here, while most calls use "UserId".
     */
    @e_2
    @o_2("EmpLeave/GetCreditedLeaves")
    d_2<LeaveData> getCreditedLeave(@c_2("userId") String userId, @c_2("CollegeId") String CollegeId,@c_2("BindType") String BindType);

    /**
     * Unlike getSalarySlip, this call takes int ids and returns the same response type.
     */
    @e_2
    @o_2("Payroll/GetSalaryMonthYear")
    d_2<SalarySlipResponse> getSlipMonthYear(@c_2("CollegeId") int CollegeId,@c_2("UserId") int UserId);

    @f_2("SubExamPublish/getExamSession")
    d_2<ExamPublishData> getExamSessionForPublish();

    @f_2("SubExamPublish/getClassExam")
    d_2<ExamPublishData> getClassExamForPublish();

    @e_2
    @o_2("SubExamPublish/GetStudResultGrid")
    d_2<ExamPublishData> getAllExamStudentResult(@c_2("CollegeId") String collegeId);

    @e_2
    @o_2("GoogleMeetClasses/GetUpcomingGoogleMeeting")
    d_2<MeetingData> getUpComingMeetingsAndClasses(@c_2("CollegeId") int collageId,
                                                   @c_2("SessionId") int sessionId,
                                                   @c_2("StudentId") int studentId,
                                                   @c_2("ClassStatus") int classStatus,
                                                   @c_2("SubjectId") int subjectId);

    @e_2
    @o_2("GoogleMeetClasses/GetTodaysGoogleMeeting")
    d_2<MeetingData> getTodaysMeetingsAndClasses(@c_2("CollegeId") int collageId,
                                                 @c_2("SessionId") int sessionId,
                                                 @c_2("StudentId") int studentId,
                                                 @c_2("ClassStatus") int classStatus,
                                                 @c_2("SubjectId") int subjectId);

    @e_2
    @o_2("GoogleMeetClasses/GetTodaysEvent")
    d_2<TodaysEventList> getTodaysEventList(@c_2("CollegeId") int collageId,
                                            @c_2("StudentId") int studentId);


    /**
     * The meeting id and time are sent as strings, while the three ids are ints.
     */
    @e_2
    @o_2("GoogleMeetClasses/SaveStudentAttendance")
    d_2<BaseResponse> saveStudentAttendance(@c_2("CollegeId") int collageId,
                                            @c_2("SessionId") int sessionId,
                                            @c_2("StudentId") int studentId,
                                            @c_2("GoogleMeetingId") String meetingId,
                                            @c_2("GoogleMeetingTime") String googleMeetingTime);

    @o_2("Event/register_event")
    d_2<BaseResponse> eventRegister(@a_2 EventRequest eventRequest);

    @o_2("Event/event_att_mark")
    d_2<BaseResponse> eventMarkAttendance(@a_2 AttendanceSubmission attendanceSubmission);
}
