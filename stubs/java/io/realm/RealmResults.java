// Stand-in for Realm Java's io.realm.RealmResults: the rows a query found, taken when it ran.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Holds a fixed list of the matches. Unlike Realm Java's live results, writes made elsewhere never
 * change it.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E first() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        realm.deleteRows(rows);
        rows.clear();
        return true;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, rows);
    }
}
