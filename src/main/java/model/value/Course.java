/*
 * A course's numeric ID and name from the CourseId and CourseName keys; a missing ID reads as 0.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class Course {
    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    @SerializedName("CourseId")
    int courseId;

    @SerializedName("CourseName")
    String courseName;
}
