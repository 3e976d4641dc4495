package model.callback;

import model.value.UniqueCodeAction;

/**
 * Pairs a UniqueCodeAction with a tag string, or passes three ints.
 */
public interface TripleObjCallback {
    void onTripleObj(UniqueCodeAction model, String tag);
    void onTripleIndex(int first, int second, int third);
}
