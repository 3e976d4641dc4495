package contract.store;

import java.util.LinkedHashMap;

import entity.ClassEntity;

/**
 * Validates and stores sections. getClassMap returns a LinkedHashMap, so iteration keeps insertion
 * order.
 */
public interface SectionService {



    boolean isSectionExists(int i,int mtextView,String str);

    LinkedHashMap<String, ClassEntity> getClassMap(int schoolId);

    void addSection(int categoryId, int i, int mtextView, String mStaffId, String classID);
}
