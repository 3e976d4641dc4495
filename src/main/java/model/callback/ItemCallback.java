package model.callback;

import model.value.AttendanceRecord2;

/**
 * Operations on AttendanceRecord2 items. onItemRemove and onItemUpdate identify the item only by
 * id strings.
 */
public interface ItemCallback {

    void onItemFields(String startTime, String endTime,
                      String type, String place);
    void onItemGet(AttendanceRecord2 item);
    void onItemRemove(String id);
    void onItemKeep(AttendanceRecord2 item);
    void onItemKeys(String id,String first,String last);
    void onItemHold(AttendanceRecord2 item);
    void onItemUpdate(String docId, String id,String status, String reason);


}
