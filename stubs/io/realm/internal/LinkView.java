// Stand-in for Realm 0.80 (io.realm.internal.LinkView): the row indices a LINK_LIST cell points at, in order.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class LinkView {
    private final Object lock;
    /**
     * Targets live in a Java list here, unlike Realm, whose LinkView wraps native storage.
     */
    private final List<Long> targets = new ArrayList<Long>();

    LinkView(Object lock) {
        this.lock = lock;
    }

    public void add(long rowIndex) {
        synchronized (lock) { targets.add(rowIndex); }
    }

    public void insert(long pos, long rowIndex) {
        synchronized (lock) { targets.add((int) pos, rowIndex); }
    }

    public void remove(long pos) {
        synchronized (lock) { targets.remove((int) pos); }
    }

    public void clear() {
        synchronized (lock) { targets.clear(); }
    }

    public long size() {
        synchronized (lock) { return targets.size(); }
    }

    public long getTargetRowIndex(long pos) {
        synchronized (lock) { return targets.get((int) pos); }
    }
}
