// Stand-in for Realm 0.80 (io.realm.RealmResults): a live list of all objects of a model class, optionally sorted by a
// field. Every access reads the table again, so it sees objects stored later and no longer shows removed ones.
package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    final Realm realm;
    private final Class<E> clazz;
    private final String sortField;
    private final boolean ascending;

    RealmResults(Realm realm, Class<E> clazz, String sortField, boolean ascending) {
        this.realm = realm;
        this.clazz = clazz;
        this.sortField = sortField;
        this.ascending = ascending;
    }

    @Override
    public E get(int location) {
        synchronized (realm.store) {
            Table table = realm.getTable(clazz);
            if (sortField == null) {
                return realm.get(clazz, location);
            }
            return realm.get(clazz, table.getSortedRowIndices(table.getColumnIndex(sortField), ascending).get(location));
        }
    }

    @Override
    public int size() {
        return (int) realm.getTable(clazz).size();
    }
}
