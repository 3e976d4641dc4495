/*
 * Wraps a message listing: the teachers and the messages, read by Gson from the Teachers and
 * MessageDetail keys; each getter returns null when its key is missing.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageData {
    @SerializedName("Teachers")
    private List<TeacherInfo> teachers;
    @SerializedName("MessageDetail")
    private List<Message2> messageDetail;

    public List<Message2> getMessageDetail() {
        return messageDetail;
    }

    public List<TeacherInfo> getTeachers() {
        return teachers;
    }
}
