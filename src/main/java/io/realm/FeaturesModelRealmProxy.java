/*
 * Backs a FeaturesModel with one row of the table class_FeaturesModel in a Realm. Every getter and
 * setter first checks that its Realm is still valid, then reads or writes the row through a column
 * index looked up by name in Realm.columnIndices. The static helpers create or check the table's
 * three columns (an integer id as primary key, a string name and an integer value) and fill an
 * object from org.json or from a streaming JsonReader. They also copy a standalone object into the
 * Realm, or update the row that already has its id. Two proxies are equal when they point at the
 * same row of the same table in the same Realm file, and hashCode is built from those same three
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lantaria.taxi.ms.all.clientms.gsonmodel.FeaturesModel;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeaturesModelRealmProxy extends FeaturesModel {
    @Override
    public int getId() {
        realm.checkIfValid();
        // The column is stored as a long, and the cast keeps only its low 32 bits.
        return (int) row.getLong(Realm.columnIndices.get("FeaturesModel").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("FeaturesModel").get("id"), value);
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("FeaturesModel").get("name"));
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("FeaturesModel").get("name"), value);
    }

    @Override
    public int getValue() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("FeaturesModel").get("value"));
    }

    @Override
    public void setValue(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("FeaturesModel").get("value"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        // The columns and the primary key are added only when the table is new; an existing table
        // is returned unchanged, and validateTable is what checks its shape.
        if(!transaction.hasTable("class_FeaturesModel")) {
            table = transaction.getTable("class_FeaturesModel");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.INTEGER, "value");
            table.setPrimaryKey("id");
        }
        else {
        table = transaction.getTable("class_FeaturesModel");
        }
        return table;
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // A missing table passes without error; only an existing table is checked.
        if(transaction.hasTable("class_FeaturesModel")) {
            Table table = transaction.getTable("class_FeaturesModel");
            // Exactly three columns are required, so an extra column fails here even when id, name
            // and value are all correct.
            if(table.getColumnCount() != 3) {
                throw new IllegalStateException("Column count does not match");
            }
            // Types are looked up by column name, so the order of the columns in the table does
            // not matter.
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for(long i = 0; i < 3; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if(!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if(columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }
            if(!columnTypes.containsKey("name")) {
                throw new IllegalStateException("Missing column 'name'");
            }
            if(columnTypes.get("name") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'name'");
            }
            if(!columnTypes.containsKey("value")) {
                throw new IllegalStateException("Missing column 'value'");
            }
            if(columnTypes.get("value") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'value'");
            }
        }
    }

    public static List<String> getFieldNames() {
        return Arrays.asList("id", "name", "value");
    }

    public static void populateUsingJsonObject(FeaturesModel obj, JSONObject json)
            throws JSONException {
        if (obj.realm == null) {
        }
        // isNull is true both for a missing key and for a JSON null, so either one leaves the
        // field as it was.
        if (!json.isNull("id")) {
            obj.setId(json.getInt("id"));
        }
        if (!json.isNull("name")) {
            obj.setName(json.getString("name"));
        }
        if (!json.isNull("value")) {
            obj.setValue(json.getInt("value"));
        }
    }

    public static void populateUsingJsonStream(FeaturesModel obj, JsonReader reader)
            throws IOException {
        if (obj.realm == null) {
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null for a known field falls through to skipValue as well; if it were not
            // consumed, the reader would stay in front of that value and the next nextName would
            // fail.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextInt());
            }
            else if (name.equals("name") && reader.peek() != JsonToken.NULL) {
                obj.setName(reader.nextString());
            }
            else if (name.equals("value") && reader.peek() != JsonToken.NULL) {
                obj.setValue(reader.nextInt());
            }
            else {
                // Unknown keys are skipped with their whole value, nested objects included, so
                // later fields are still read.
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    public static FeaturesModel copyOrUpdate(Realm realm, FeaturesModel object, boolean update, Map<RealmObject,RealmObject> cache) {
        FeaturesModel realmObject = null;
        boolean canUpdate = update;
        // With update set, the id is looked up in the primary-key column. For example, an object
        // with id 4 whose row exists is bound to that row and overwritten by update; if no row has
        // id 4, canUpdate becomes false and copy makes a new row.
        if (canUpdate) {
            Table table = realm.getTable(FeaturesModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new FeaturesModelRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The source object is mapped to its managed counterpart in cache on both paths,
                // here and in copy.
                cache.put(object, realmObject);
            } else {
                canUpdate = false;
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static FeaturesModel copy(Realm realm, FeaturesModel newObject, boolean update, Map<RealmObject,RealmObject> cache) {
        FeaturesModel realmObject = realm.createObject(FeaturesModel.class);
        cache.put(newObject, realmObject);
        realmObject.setId(newObject.getId());
        // A null name is stored as an empty string, both here and in update.
        realmObject.setName((newObject.getName() != null) ? newObject.getName() : "");
        realmObject.setValue(newObject.getValue());
        return realmObject;
    }

    /**
     * The id is not written, because the row was found by that id and it already matches.
     */
    static FeaturesModel update(Realm realm, FeaturesModel realmObject, FeaturesModel newObject, Map<RealmObject,RealmObject> cache) {
        realmObject.setName((newObject.getName() != null) ? newObject.getName() : "");
        realmObject.setValue(newObject.getValue());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Once the object is no longer valid the getters would fail, so a fixed text is returned
        // instead.
        if (!isValid()) { return "Invalid object"; }
        return "FeaturesModel = [" +
                "{id:" + getId() +
                "}," +
                "{name:" + getName() +
                "}," +
                "{value:" + getValue() +
                "}]";
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by xor-ing its high half into its low half;
        // index 5, for example, stays 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal, so a plain FeaturesModel never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        FeaturesModelRealmProxy otherObject = (FeaturesModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = otherObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = row.getTable().getName();
        String otherTableName = otherObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != otherObject.row.getIndex()) return false;

        return true;
    }

}
