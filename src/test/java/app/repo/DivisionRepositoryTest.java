/*
 * Checks DivisionRepository against rows kept per school id: replacing, reading by school or by
 * class, filtering on status, lookup by division name, clearing and upserting, with each test
 * building its own repository.
 */
package app.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import entity.SectionItem;

import java.util.Arrays;
import java.util.List;

import model.AppTest;
import model.value.ClassDivision3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DivisionRepositoryTest extends AppTest {

    /**
     * Builds one division row whose class name comes from the id, e.g. class 2 gets Class 2.
     */
    private static ClassDivision3 division(int classId, int divId, String name, boolean status) {
        ClassDivision3 d = new ClassDivision3();
        d.setClassId(classId);
        d.setClassName("Class " + classId);
        d.setDivId(divId);
        d.setDivName(name);
        d.setStatus(status);
        return d;
    }

    @Test
    public void storedDivisionsAreFoundPerSchoolClassAndStatus() {
        DivisionRepository repo = new DivisionRepository();
        repo.replaceDivisions(Arrays.asList(division(1, 10, "A", true), division(1, 11, "B", false),
                division(2, 20, "A", true)), 501);
        repo.replaceDivisions(Arrays.asList(division(1, 30, "A", true)), 502);

        // All three rows of school 501, the inactive one included, and none of school 502's rows.
        assertEquals(3, repo.getDivisionsBySchool(501).size());
        // Class 1 of school 501 has one active and one inactive row, and school 502 holds another
        // active class 1 row, so only division 10 passes both filters.
        List<SectionItem> active = repo.getActiveClassDivisions(501, 1);
        assertEquals(1, active.size());
        assertEquals(10, active.get(0).getDivId());
        // The name lookup matches whatever the row's status.
        assertTrue(repo.divisionExists(501, "B"));
        assertFalse(repo.divisionExists(501, "C"));

        repo.clearDivisions(501);
        assertEquals(0, repo.getDivisionsBySchool(501).size());
        // Clearing removes one school's rows and leaves the others.
        assertEquals(1, repo.getDivisionsBySchool(502).size());
    }

    @Test
    public void upsertKeepsOneRowPerClassAndDivisionName() {
        DivisionRepository repo = new DivisionRepository();
        repo.replaceDivisions(Arrays.asList(division(5, 50, "A", false)), 503);
        repo.upsertDivisions(503, Arrays.asList(division(5, 51, "A", false), division(5, 52, "B", false)));

        List<SectionItem> rows = repo.getClassDivisions(503, 5);
        // Division A is updated in place and B is added, giving two rows; the next check also
        // expects B to be active although it was passed with status false.
        assertEquals(2, rows.size());
        // an existing row takes the new id and becomes active
        assertEquals(2, repo.getActiveClassDivisions(503, 5).size());
        assertTrue(rows.stream().anyMatch(r -> r.getDivId() == 51 && "A".equals(r.getDivName())));
    }
}
