// Stand-in for Realm 0.80 (io.realm.internal.ImplicitTransaction): here it is the whole in-memory store of one Realm
// path, shared by every Realm instance of that path on every thread. The store itself is the one lock that guards its
// tables, rows and link lists. It also keeps the auto-updating adapters to tell after each commit (weakly held).
package io.realm.internal;

import io.realm.RealmBaseAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ImplicitTransaction {
    private final Map<String, Table> tables = new HashMap<String, Table>();
    public final Set<RealmBaseAdapter<?>> listeners = Collections.newSetFromMap(new WeakHashMap<RealmBaseAdapter<?>, Boolean>());

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /** The table of that name, created empty if missing. */
    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name, this);
            tables.put(name, table);
        }
        return table;
    }
}
