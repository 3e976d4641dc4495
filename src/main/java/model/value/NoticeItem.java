package model.value;

import d.b.b.v.c_2;

/**
 * userId and transactionStatus are stored but have no getters.
 */
public class NoticeItem {
    @c_2("NoticeTransactionId")
    private String noticeTransactionId;
    @c_2("UserId")
    private String userId;
    @c_2("Title")
    private String title;
    @c_2("Message")
    private String message;
    @c_2("ImgUrl")
    private String imgUrl;
    @c_2("NoticeDate")
    private String noticeDate;
    /**
     * Held as a short, unlike the string fields, so only whole numbers within the short range fit.
     */
    @c_2("TransactionStatus")
    private short transactionStatus;
    @c_2("FilePath")
    private String filePath;
    @c_2("FileName")
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public String getNoticeTransactionId() {
        return noticeTransactionId;
    }

    public String getTitle() {
        return title;
    }
}
