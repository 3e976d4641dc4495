/*
 * Adds a notice list to the common reply envelope, so one Gson parse yields both the error fields
 * and the notices.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class NoticeResponse extends BaseResponse implements Serializable {
    @SerializedName("NoticeList")
    private List<NoticeItem> noticeList;

    public List<NoticeItem> getNoticeList() {
        return noticeList;
    }
}
