// Stand-in for Realm 0.80 (io.realm.RealmList): a to-many field. Standalone it is a plain list of objects; managed it
// reads and writes the LinkView of its row, handing out the linked objects of its Realm.
package io.realm;

import io.realm.internal.LinkView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmObject> extends AbstractList<E> {
    private final List<E> standalone;
    private final Class<E> clazz;
    private final LinkView view;
    private final Realm realm;

    public RealmList() {
        this.standalone = new ArrayList<E>();
        this.clazz = null;
        this.view = null;
        this.realm = null;
    }

    public RealmList(Class<E> clazz, LinkView view, Realm realm) {
        this.standalone = null;
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
    }

    @Override
    public E get(int location) {
        return view == null ? standalone.get(location) : realm.get(clazz, view.getTargetRowIndex(location));
    }

    @Override
    public int size() {
        return view == null ? standalone.size() : (int) view.size();
    }

    /** In a managed list the object must be managed by the same Realm (its row is linked). */
    @Override
    public void add(int location, E object) {
        if (view == null) {
            standalone.add(location, object);
        } else {
            view.insert(location, object.row.getIndex());
        }
    }

    @Override
    public E remove(int location) {
        E removed = get(location);
        if (view == null) {
            standalone.remove(location);
        } else {
            view.remove(location);
        }
        return removed;
    }
}
