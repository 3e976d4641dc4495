package contract.store;

import java.util.LinkedHashMap;

import entity.ClassEntity;

/**
 * Validates and stores sections. getSections returns a LinkedHashMap, so iteration keeps insertion
 * order.
 */
public interface SectionService {



    boolean isSectionValid(int i,int mtextView,String str);

    LinkedHashMap<String, ClassEntity> getSections(int schoolId);

    void saveSection(int categoryId, int i, int mtextView, String mStaffId, String classID);
}
