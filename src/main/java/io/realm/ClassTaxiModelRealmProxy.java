/*
 * Backs a ClassTaxiModel with one row of the class_ClassTaxiModel table. Each getter and setter
 * checks the realm, looks up its field's column index in Realm.columnIndices (keyed by model name,
 * then field name) and reads or writes that row. Static helpers create or check the four-column
 * table, with id as the primary key. They also fill an object from a JSONObject or a streaming
 * JsonReader, and either insert a copy of a plain object or overwrite the row that already holds
 * its id. Equality and hashing follow the realm path, table name and row index, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lantaria.taxi.ms.all.clientms.gsonmodel.ClassTaxiModel;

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

public class ClassTaxiModelRealmProxy extends ClassTaxiModel {
    @Override
    public int getId() {
        realm.checkIfValid();
        // The column holds a 64-bit integer; the (int) cast keeps only the low 32 bits, so any
        // value written through setId comes back unchanged.
        return (int) row.getLong(Realm.columnIndices.get("ClassTaxiModel").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("ClassTaxiModel").get("id"), value);
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("ClassTaxiModel").get("name"));
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("ClassTaxiModel").get("name"), value);
    }

    @Override
    public int getClass_id() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("ClassTaxiModel").get("class_id"));
    }

    @Override
    public void setClass_id(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("ClassTaxiModel").get("class_id"), value);
    }

    @Override
    public int getHourly_work() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("ClassTaxiModel").get("hourly_work"));
    }

    @Override
    public void setHourly_work(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("ClassTaxiModel").get("hourly_work"), value);
    }

    /**
     * When the table is absent, getTable yields a new table and the columns are added in the order
     * id, name, class_id, hourly_work. An existing table is returned as is, with no columns added
     * or checked.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if(!transaction.hasTable("class_ClassTaxiModel")) {
            table = transaction.getTable("class_ClassTaxiModel");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.INTEGER, "class_id");
            table.addColumn(ColumnType.INTEGER, "hourly_work");
            // copyOrUpdate finds existing rows through this key with findFirstLong, so it must
            // stay an INTEGER column.
            table.setPrimaryKey("id");
        }
        else {
        table = transaction.getTable("class_ClassTaxiModel");
        }
        return table;
    }

    /**
     * Does nothing when the table is absent; otherwise throws IllegalStateException at the first
     * mismatch in column count, name or type.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(transaction.hasTable("class_ClassTaxiModel")) {
            Table table = transaction.getTable("class_ClassTaxiModel");
            if(table.getColumnCount() != 4) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Columns are keyed by name, so their stored order is not checked. Only the count of
            // four and each name's type must match.
            for(long i = 0; i < 4; i++) {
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
            if(!columnTypes.containsKey("class_id")) {
                throw new IllegalStateException("Missing column 'class_id'");
            }
            if(columnTypes.get("class_id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'class_id'");
            }
            if(!columnTypes.containsKey("hourly_work")) {
                throw new IllegalStateException("Missing column 'hourly_work'");
            }
            if(columnTypes.get("hourly_work") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'hourly_work'");
            }
        }
    }

    /**
     * The same four names, in the same order, as the columns initTable adds.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("id", "name", "class_id", "hourly_work");
    }

    public static void populateUsingJsonObject(ClassTaxiModel obj, JSONObject json)
            throws JSONException {
        if (obj.realm == null) {
        }
        // isNull is true both for a missing key and for JSON null, so such fields keep the
        // object's current value.
        if (!json.isNull("id")) {
            obj.setId(json.getInt("id"));
        }
        if (!json.isNull("name")) {
            obj.setName(json.getString("name"));
        }
        if (!json.isNull("class_id")) {
            obj.setClass_id(json.getInt("class_id"));
        }
        if (!json.isNull("hourly_work")) {
            obj.setHourly_work(json.getInt("hourly_work"));
        }
    }

    public static void populateUsingJsonStream(ClassTaxiModel obj, JsonReader reader)
            throws IOException {
        if (obj.realm == null) {
        }
        reader.beginObject();
        while (reader.hasNext()) {
            // Each iteration must consume exactly one value. Unknown names and null values go
            // through skipValue so the next nextName reads the following key.
            String name = reader.nextName();
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextInt());
            }
            else if (name.equals("name") && reader.peek() != JsonToken.NULL) {
                obj.setName(reader.nextString());
            }
            else if (name.equals("class_id") && reader.peek() != JsonToken.NULL) {
                obj.setClass_id(reader.nextInt());
            }
            else if (name.equals("hourly_work") && reader.peek() != JsonToken.NULL) {
                obj.setHourly_work(reader.nextInt());
            }
            else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * With update true and a row whose id equals object.getId(), binds a new proxy to that row and
     * overwrites its other fields. Otherwise copy inserts a new row. Example: id 5 found at row
     * index 2 gives a proxy on row 2; id 5 not found, or update false, adds a row.
     */
    public static ClassTaxiModel copyOrUpdate(Realm realm, ClassTaxiModel object, boolean update, Map<RealmObject,RealmObject> cache) {
        ClassTaxiModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ClassTaxiModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 means no row holds this id, which sends the call down the copy path.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new ClassTaxiModelRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                cache.put(object, realmObject);
            } else {
                canUpdate = false;
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static ClassTaxiModel copy(Realm realm, ClassTaxiModel newObject, boolean update, Map<RealmObject,RealmObject> cache) {
        ClassTaxiModel realmObject = realm.createObject(ClassTaxiModel.class);
        // The cache maps the caller's object to the managed one before any field is written.
        cache.put(newObject, realmObject);
        realmObject.setId(newObject.getId());
        // A null name is stored as "", so getName on the stored row returns "" rather than null.
        realmObject.setName((newObject.getName() != null) ? newObject.getName() : "");
        realmObject.setClass_id(newObject.getClass_id());
        realmObject.setHourly_work(newObject.getHourly_work());
        return realmObject;
    }

    /**
     * Leaves id untouched, since copyOrUpdate found this row by that id and it already matches.
     */
    static ClassTaxiModel update(Realm realm, ClassTaxiModel realmObject, ClassTaxiModel newObject, Map<RealmObject,RealmObject> cache) {
        realmObject.setName((newObject.getName() != null) ? newObject.getName() : "");
        realmObject.setClass_id(newObject.getClass_id());
        realmObject.setHourly_work(newObject.getHourly_work());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields this fixed text instead of having its fields read.
        if (!isValid()) { return "Invalid object"; }
        return "ClassTaxiModel = [" +
                "{id:" + getId() +
                "}," +
                "{name:" + getName() +
                "}," +
                "{class_id:" + getClass_id() +
                "}," +
                "{hourly_work:" + getHourly_work() +
                "}]";
    }

    @Override
    public int hashCode() {
        // The hash is built only from where the row lives, matching equals, and combined with the
        // usual 17 and 31 multipliers.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the index into the low ones: index 7 contributes 7, index 2^32
        // contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a proxy never equals a plain model object even with
        // the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        ClassTaxiModelRealmProxy otherObject = (ClassTaxiModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = otherObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = row.getTable().getName();
        String otherTableName = otherObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when they point to the same row index of the same table in a realm
        // at the same path.
        if (row.getIndex() != otherObject.row.getIndex()) return false;

        return true;
    }

}
