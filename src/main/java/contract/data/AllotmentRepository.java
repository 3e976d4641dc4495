/*
 * Reads and saves allotment data; selections come back as a list, while teachers come back as a
 * map keyed by String.
 */
package contract.data;

import java.util.List;
import java.util.Map;

import entity.AllotmentSelection;
import entity.FacultyEntity;
import model.value.AllottedSubject;

public interface AllotmentRepository {
    List<AllotmentSelection> getAllotments(int count, int numberSucess);

    void saveAllotments(int b, int oldContactIds, List<AllottedSubject> allotments);

    Map<String, FacultyEntity> getTeachers(int sid);
}
