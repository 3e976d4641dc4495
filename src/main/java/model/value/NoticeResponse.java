package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;
import java.util.List;

/**
 * Adds the notice list to BaseResponse's error flag and message.
 */
public class NoticeResponse extends BaseResponse implements Serializable {
    @c_2("NoticeList")
    private List<NoticeItem> noticeList;

    public List<NoticeItem> getNoticeList() {
        return noticeList;
    }
}
