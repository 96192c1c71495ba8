// Stand-in for Realm 0.80 (io.realm.RealmQuery): a query over all objects of one model class (no conditions are used).
package io.realm;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** The first stored object, or null when there is none. */
    public E findFirst() {
        synchronized (realm.store) {
            return realm.getTable(clazz).size() == 0 ? null : realm.get(clazz, 0);
        }
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, clazz, null, true);
    }

    public RealmResults<E> findAllSorted(String fieldName, boolean sortAscending) {
        if (realm.getTable(clazz).getColumnIndex(fieldName) < 0) {
            throw new IllegalArgumentException(String.format("Field name '%s' does not exist.", fieldName));
        }
        return new RealmResults<E>(realm, clazz, fieldName, sortAscending);
    }
}
