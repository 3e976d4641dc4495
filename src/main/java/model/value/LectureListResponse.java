/*
 * Extends BaseResponse with the lecture list from the LectureList key; the list is null when that
 * key is absent.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LectureListResponse extends BaseResponse implements Serializable {


    public List<Lecture> getLectureList() {
        return lectureList;
    }

    @SerializedName("LectureList")
    List<Lecture>lectureList;
}
