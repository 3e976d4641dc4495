/*
 * Declares callbacks for sending a Message2 and for loading broadcast messages or messages over
 * int ranges.
 */
package model.callback;

import model.value.Message2;

public interface GradeCallback {
    void sendMessage(Message2 request);
    void loadBroadcastMessages(int startYear, int endYear);
    void loadMessages(int startDate, int endDate);
}
