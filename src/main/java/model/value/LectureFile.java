/*
 * One file attached to a lecture: its path, plus the LectureDetailId that links it to a Lecture,
 * which has no getter.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LectureFile implements Serializable {
    public String getFilePath() {
        return filePath;
    }

    @SerializedName("FilePath")
    private String filePath;

    @SerializedName("LectureDetailId")
    private String lectureDetailId;
}
