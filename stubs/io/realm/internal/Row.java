// Stand-in for Realm 0.80 (io.realm.internal.Row): reads and writes the cells of one row of an in-memory Table.
// A row removed by Table.clear() is no longer attached but its last values stay readable.
package io.realm.internal;

public class Row {
    private final Table table;
    private final long index;
    private final Object[] cells;

    Row(Table table, long index, Object[] cells) {
        this.table = table;
        this.index = index;
        this.cells = cells;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isAttached() {
        synchronized (table.lock) {
            return index < table.rows.size() && table.rows.get((int) index) == cells;
        }
    }

    /**
     * The cells stay readable after the row is detached, whereas Realm throws
     * IllegalStateException when a removed row is read.
     */
    private Object get(long columnIndex) {
        synchronized (table.lock) { return cells[(int) columnIndex]; }
    }

    private void set(long columnIndex, Object value) {
        synchronized (table.lock) { cells[(int) columnIndex] = value; }
    }

    public long getLong(long columnIndex) {
        return (Long) get(columnIndex);
    }

    public void setLong(long columnIndex, long value) {
        set(columnIndex, value);
    }

    public String getString(long columnIndex) {
        return (String) get(columnIndex);
    }

    public void setString(long columnIndex, String value) {
        set(columnIndex, value);
    }

    public double getDouble(long columnIndex) {
        return (Double) get(columnIndex);
    }

    public void setDouble(long columnIndex, double value) {
        set(columnIndex, value);
    }

    public float getFloat(long columnIndex) {
        return (Float) get(columnIndex);
    }

    public void setFloat(long columnIndex, float value) {
        set(columnIndex, value);
    }

    public boolean isNullLink(long columnIndex) {
        return get(columnIndex) == null;
    }

    public long getLink(long columnIndex) {
        return (Long) get(columnIndex);
    }

    public void setLink(long columnIndex, long targetRowIndex) {
        set(columnIndex, targetRowIndex);
    }

    public void nullifyLink(long columnIndex) {
        set(columnIndex, null);
    }

    public LinkView getLinkList(long columnIndex) {
        return (LinkView) get(columnIndex);
    }
}
