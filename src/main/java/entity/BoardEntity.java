/*
 * Keeps one board (medium) row for Realm with a text id and a name, unlike the int section ids of
 * SectionEntity and SectionItem.
 */
package entity;

import io.realm.RealmObject;

/**
 * Stored board (medium) row: the section id and name of model.value.Section.
 */
public class BoardEntity extends RealmObject {

    private String sectionId;
    private String sectionName;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * getId and getName are read-only aliases; only setSectionId and setSectionName change the
     * values they return.
     */
    public String getId() {
        return sectionId;
    }

    public String getName() {
        return sectionName;
    }
}
