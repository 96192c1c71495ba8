// Stand-in for Realm 0.80 (io.realm.internal.ColumnType): the column kinds of the in-memory Realm stand-in's tables.
package io.realm.internal;

/**
 * Realm's ColumnType also has BOOLEAN, DATE and BINARY kinds; this stub offers only these six.
 */
public enum ColumnType {
    INTEGER, FLOAT, DOUBLE, STRING, LINK, LINK_LIST
}
