/*
 * Pairs a course-section ID with its section name, both filled from JSON by Gson through the
 * annotated keys and read through getters; there are no setters.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CourseSection implements Serializable {

    public CourseSection() {

    }

    @SerializedName("CourseSectionId")
    private String courseSectionId;

    @SerializedName("SectionName")
    private String sectionName;

    public String getCourseSectionId() {
        return courseSectionId;
    }

    public String getSectionName() {
        return sectionName;
    }
}
