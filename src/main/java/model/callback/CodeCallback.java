package model.callback;

/**
 * onCodeFive is onCodeFour with an extra from argument placed before time.
 */
public interface CodeCallback {
    void onCodeFour(int lectureNo,String type,String lecId,String time);
    void onCodeFive(int lectureNo,String type,String lecId,String from,String time);
}
