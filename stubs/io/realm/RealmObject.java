// Stand-in for Realm 0.80 (io.realm.RealmObject): base of the models. A standalone object keeps its values in its
// own fields; a managed one is a generated io.realm.<Model>RealmProxy whose row and realm are set by the stand-in.
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {
    protected Row row;
    protected Realm realm;

    /** True while the object is managed by a Realm and its row still exists. */
    public boolean isValid() {
        return row != null && row.isAttached();
    }
}
