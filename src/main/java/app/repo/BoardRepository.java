package app.repo;

import io.realm.Realm;

import java.util.List;

import model.value.Section;

import entity.BoardEntity;

/**
 * BoardEntity rows carry only section id and name, so boards are not separated by school.
 */
public class BoardRepository {

    public Realm realm;

    public BoardRepository() {
        realm = Realm.j0();
    }

    public void replaceBoards(List<Section> sections, int schoolId){
        if(sections != null){
            realm.a();
            realm.n0(BoardEntity.class).l().a();
            BoardEntity boardEntity;
            for (Section section : sections) {
                boardEntity = realm.e0(BoardEntity.class);
                boardEntity.setSectionId(section.getSectionId());
                boardEntity.setSectionName(section.getSectionName());
            }
            realm.q();
        }

    }

    public boolean clearBoards(){
        realm.a();
        boolean result = realm.n0(BoardEntity.class).l().a();
        realm.q();
        return result;
    }

    /**
     * No filter is applied: the result holds every stored BoardEntity.
     */
    public List<BoardEntity> getBoards(){
        return realm.Y(realm.n0(BoardEntity.class).l());
    }
}
