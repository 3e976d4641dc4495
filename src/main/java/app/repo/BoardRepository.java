/*
 * Replaces and reads stored board sections through one Realm opened in the constructor.
 */
package app.repo;

import io.realm.Realm;

import java.util.List;

import model.value.Section;

import entity.BoardEntity;

public class BoardRepository {

    public Realm realm;

    public BoardRepository() {
        realm = Realm.getDefaultInstance();
    }

    /**
     * A null list leaves the table untouched; otherwise all BoardEntity rows are deleted and one
     * per section is added in a single transaction, without schoolId.
     */
    public void replaceBoards(List<Section> sections, int schoolId){
        if(sections != null){
            realm.beginTransaction();
            realm.where(BoardEntity.class).findAll().deleteAllFromRealm();
            BoardEntity boardEntity;
            for (Section section : sections) {
                boardEntity = realm.createObject(BoardEntity.class);
                boardEntity.setSectionId(section.getSectionId());
                boardEntity.setSectionName(section.getSectionName());
            }
            realm.commitTransaction();
        }

    }

    /**
     * Returns what deleteAllFromRealm reports, which is false when there were no rows to delete.
     */
    public boolean clearBoards(){
        realm.beginTransaction();
        boolean result = realm.where(BoardEntity.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        return result;
    }

    public List<BoardEntity> getBoards(){
        return realm.copyFromRealm(realm.where(BoardEntity.class).findAll());
    }
}
