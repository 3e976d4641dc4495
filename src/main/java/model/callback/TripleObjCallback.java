/*
 * Declares callbacks for generating a code from a UniqueCodeAction and for loading codes by three
 * ints.
 */
package model.callback;

import model.value.UniqueCodeAction;

public interface TripleObjCallback {
    void generateCode(UniqueCodeAction model, String tag);
    void loadCodes(int schoolId, int classId, int divisionId);
}
