/*
 * Holds one notice parsed by Gson: a transaction id, title, message and date, an image URL, and
 * the path and name of an attached file. Every value apart from the status is a string passed on
 * as received, and the getters are the only way to read them, since nothing can be changed after
 * parsing.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class NoticeItem {
    @SerializedName("NoticeTransactionId")
    private String noticeTransactionId;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Title")
    private String title;
    @SerializedName("Message")
    private String message;
    @SerializedName("ImgUrl")
    private String imgUrl;
    @SerializedName("NoticeDate")
    private String noticeDate;
    /**
     * The status is stored as a short. Together with the user id, it is parsed but has no getter.
     */
    @SerializedName("TransactionStatus")
    private short transactionStatus;
    @SerializedName("FilePath")
    private String filePath;
    @SerializedName("FileName")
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
