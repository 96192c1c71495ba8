// Stand-in for Realm 0.80 (io.realm.internal.Table): one in-memory table of the Realm stand-in. Each row is an
// Object[] of cells (Long, String, Double, Float, Long row index or null for LINK, LinkView for LINK_LIST);
// rows are only added at the end or all removed by clear(), so a row keeps its index while it lives.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Table {
    private static final long NO_PRIMARY_KEY = -2;

    final Object lock;
    final List<Object[]> rows = new ArrayList<Object[]>();
    private final String name;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<ColumnType> columnTypes = new ArrayList<ColumnType>();
    private long primaryKey = NO_PRIMARY_KEY;

    Table(String name, Object lock) {
        this.name = name;
        this.lock = lock;
    }

    public String getName() {
        return name;
    }

    public long addColumn(ColumnType type, String columnName) {
        synchronized (lock) {
            columnNames.add(columnName);
            columnTypes.add(type);
            return columnNames.size() - 1;
        }
    }

    /** Links carry only row indices; the target table is fixed by the model, so it is not kept here. */
    public long addColumnLink(ColumnType type, String columnName, Table target) {
        return addColumn(type, columnName);
    }

    public long getColumnCount() {
        synchronized (lock) { return columnNames.size(); }
    }

    public String getColumnName(long columnIndex) {
        synchronized (lock) { return columnNames.get((int) columnIndex); }
    }

    public ColumnType getColumnType(long columnIndex) {
        synchronized (lock) { return columnTypes.get((int) columnIndex); }
    }

    /** -1 when there is no such column. */
    public long getColumnIndex(String columnName) {
        synchronized (lock) { return columnNames.indexOf(columnName); }
    }

    /** An empty name means "no primary key". */
    public void setPrimaryKey(String columnName) {
        synchronized (lock) {
            primaryKey = columnName == null || columnName.isEmpty() ? NO_PRIMARY_KEY : getColumnIndex(columnName);
        }
    }

    public long getPrimaryKey() {
        synchronized (lock) { return primaryKey; }
    }

    public long size() {
        synchronized (lock) { return rows.size(); }
    }

    /** Appends a row of default values and returns its index. */
    public long addEmptyRow() {
        synchronized (lock) {
            rows.add(newRow());
            return rows.size() - 1;
        }
    }

    public Row getRow(long index) {
        synchronized (lock) { return new Row(this, index, rows.get((int) index)); }
    }

    /** Index of the first row whose integer cell equals value, or -1. */
    public long findFirstLong(long columnIndex, long value) {
        synchronized (lock) {
            for (int i = 0; i < rows.size(); i++) {
                if (((Long) rows.get(i)[(int) columnIndex]) == value) return i;
            }
            return -1;
        }
    }

    /** Row indices ordered by the cells of one column (nulls first when ascending). */
    public List<Long> getSortedRowIndices(final long columnIndex, final boolean ascending) {
        synchronized (lock) {
            List<Long> result = new ArrayList<Long>();
            for (long i = 0; i < rows.size(); i++) result.add(i);
            Collections.sort(result, (a, b) -> {
                @SuppressWarnings("unchecked")
                Comparable<Object> x = (Comparable<Object>) rows.get(a.intValue())[(int) columnIndex];
                Object y = rows.get(b.intValue())[(int) columnIndex];
                int order = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                return ascending ? order : -order;
            });
            return result;
        }
    }

    /** Removes every row; Row objects already handed out are no longer attached. */
    public void clear() {
        synchronized (lock) { rows.clear(); }
    }

    // a row of the columns' default values
    private Object[] newRow() {
        Object[] cells = new Object[columnTypes.size()];
        for (int i = 0; i < cells.length; i++) {
            switch (columnTypes.get(i)) {
                case INTEGER: cells[i] = 0L; break;
                case FLOAT: cells[i] = 0f; break;
                case DOUBLE: cells[i] = 0d; break;
                case STRING: cells[i] = ""; break;
                case LINK_LIST: cells[i] = new LinkView(lock); break;
                default: cells[i] = null;
            }
        }
        return cells;
    }
}
