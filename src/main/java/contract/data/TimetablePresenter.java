/*
 * Display callbacks for timetables. Most take a single string, such as a detail, title, status or
 * other label. Others take multi-string rows, slots, periods, entries and summaries, int ranges
 * and counts, a BaseResponse, or a short-coded error.
 */
package contract.data;

import model.value.BaseResponse;

public interface TimetablePresenter {

    void showTimetableResponse(BaseResponse response);

    void showTimetableDetail(String detail);

    void showTimetableTitle(String title);

    void showTimetableStatus(String status);

    void showTimetableNote(String note);

    void showTimetableLabel(String label);

    void showTimetableHeader(String header);

    void showTimetableSubtitle(String subtitle);

    void showTimetableInfo(String info);

    void showTimetableWarning(String warning);

    void hideProgress();

    /**
     * showTimetableRow, showTimetablePeriod and showTimetableEntry each take four positional
     * strings, and showTimetableSlot takes five, so a swapped argument compiles unnoticed.
     */
    void showTimetableRow(String recs, String recip,String name, String classX);

    void showTimetableSlot(String s, String recipients, String sharedValues,String formattedDateTime, String startTime);

    void showTimetableCount(int categoryId, int slot);

    /**
     * Error codes here are short.
     */
    void showTimetableError(short numberFailure, String errorDescription);

    void showTimetableMessage(String errorDescription);

    void showTimetableDate(String date);

    void showTimetablePeriod(String first, String second, String third, String fourth);

    void showTimetableTime(String time);

    /**
     * Start and end are passed as ints.
     */
    void showTimetableRange(int start, int end);

    void showTimetableKey(String keyStr, String json);

    void showTimetableDay(String day);

    void showTimetableEntry(String first, String second, String third, String fourth);

    void showTimetableSummary(String first, String second, String third);

    void showTimetableCode(int i);
}
