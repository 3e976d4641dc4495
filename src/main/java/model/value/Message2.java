/*
 * Represents one message between users: sender and recipient ids and names, text, subject, type
 * and time, with an optional attachment path and name from the server or a local file to send.
 * Gson maps the annotated fields, and because the class is Serializable, whole messages can also
 * go through Java serialization.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class Message2 implements Serializable  {
    @SerializedName("Id")
    private int id;
    @SerializedName("FilePath")
    private String filePath;
    @SerializedName("FileName")
    private String fileName;
    @SerializedName("Photo")
    private String photo;
    /**
     * The ids and the message type are ints, so a key missing from the JSON leaves 0.
     */
    @SerializedName("FromId")
    private int      fromId;
    @SerializedName("ToId")
    private int      toId;
    /**
     * Date and time stay as the server's string, and nothing here parses them.
     */
    @SerializedName("DateTime")
    private String dateTime;
    @SerializedName("ToUserName")
    private String   toUserName;
    @SerializedName("FromName")
    private String   fromName;
    @SerializedName("MessageType")
    private int      messageType;
    @SerializedName("MessageText")
    private String   messageText;
    @SerializedName("Subject")
    private String subject;
    /**
     * Recipient ids, set before sending; there is no getter for them.
     */
    @SerializedName("receivers")
    private List<Integer>    receivers;
    private File file;

    public String getDateTime() {
        return dateTime;
    }

    public File getFile() {
        return file;
    }

    public int getFromId() {
        return fromId;
    }

    public int getId() {
        return id;
    }

    public String getMessageText() {
        return messageText;
    }

    public int getToId() {
        return toId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setReceivers(List<Integer> receivers) {
        this.receivers = receivers;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPhoto() {
        return photo;
    }
}
