/*
 * Backs FavoriteModel with one row of the Realm table "class_FavoriteModel", so each getter and
 * setter reads or writes a column of that row instead of a Java field. Each accessor first checks
 * that the Realm is still valid, then looks up the column index in Realm.columnIndices by model
 * name and field name. Static helpers handle the table: initTable creates the 14-column schema
 * with id as primary key, and validateTable checks an existing table. Two populate methods fill an
 * object from a JSONObject or from a streaming JsonReader. copyOrUpdate either overwrites the row
 * whose id matches or creates a new row through copy, and records each source-to-result pair in
 * the caller's cache.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lantaria.taxi.ms.all.clientms.gsonmodel.FavoriteModel;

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

/**
 * An instance works only once its inherited realm and row fields are set, as copyOrUpdate does,
 * because each accessor uses both.
 */
public class FavoriteModelRealmProxy extends FavoriteModel {

    @Override
    public int getId() {
        // Runs before the row is touched, so an invalid Realm is reported here rather than inside
        // the row call.
        realm.checkIfValid();
        // The column holds a 64-bit integer, and the cast to int keeps only the low 32 bits, so a
        // stored 4294967297 reads back as 1.
        return (int) row.getLong(Realm.columnIndices.get("FavoriteModel").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int widens to long without loss. The lookup needs columnIndices to already hold an
        // entry for "FavoriteModel" with the key "id".
        row.setLong(Realm.columnIndices.get("FavoriteModel").get("id"), value);
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        // Returns what the STRING column holds; values written by copy or update are never null,
        // because those paths substitute "".
        return row.getString(Realm.columnIndices.get("FavoriteModel").get("name"));
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        // The value goes to the column as given; only copy and update replace a null string with
        // "".
        row.setString(Realm.columnIndices.get("FavoriteModel").get("name"), value);
    }

    @Override
    public int getObject_id() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("FavoriteModel").get("object_id"));
    }

    @Override
    public void setObject_id(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("FavoriteModel").get("object_id"), value);
    }

    @Override
    public String getStreet() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("FavoriteModel").get("street"));
    }

    @Override
    public void setStreet(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("FavoriteModel").get("street"), value);
    }

    @Override
    public String getHouse() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("FavoriteModel").get("house"));
    }

    @Override
    public void setHouse(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("FavoriteModel").get("house"), value);
    }

    @Override
    public int getType() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("FavoriteModel").get("type"));
    }

    @Override
    public void setType(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("FavoriteModel").get("type"), value);
    }

    @Override
    public double getLatitude() {
        realm.checkIfValid();
        // Latitude and longitude use DOUBLE columns, so they round-trip with no conversion, unlike
        // the int fields, which pass through long.
        return row.getDouble(Realm.columnIndices.get("FavoriteModel").get("latitude"));
    }

    @Override
    public void setLatitude(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("FavoriteModel").get("latitude"), value);
    }

    @Override
    public double getLongitude() {
        realm.checkIfValid();
        return row.getDouble(Realm.columnIndices.get("FavoriteModel").get("longitude"));
    }

    @Override
    public void setLongitude(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("FavoriteModel").get("longitude"), value);
    }

    @Override
    public int getEntrance() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("FavoriteModel").get("entrance"));
    }

    @Override
    public void setEntrance(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("FavoriteModel").get("entrance"), value);
    }

    @Override
    public int getStreet_id() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("FavoriteModel").get("street_id"));
    }

    @Override
    public void setStreet_id(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("FavoriteModel").get("street_id"), value);
    }

    @Override
    public int getCity_id() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("FavoriteModel").get("city_id"));
    }

    @Override
    public void setCity_id(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("FavoriteModel").get("city_id"), value);
    }

    @Override
    public String getCity_name() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("FavoriteModel").get("city_name"));
    }

    @Override
    public void setCity_name(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("FavoriteModel").get("city_name"), value);
    }

    @Override
    public String getPurpoise() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("FavoriteModel").get("purpoise"));
    }

    @Override
    public void setPurpoise(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("FavoriteModel").get("purpoise"), value);
    }

    @Override
    public String getComment() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("FavoriteModel").get("comment"));
    }

    @Override
    public void setComment(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("FavoriteModel").get("comment"), value);
    }

    /**
     * Builds the schema only on first use. When the table is absent, getTable supplies an empty
     * table and the 14 columns are added in the same order getFieldNames lists. When the table
     * already exists, it is returned as it stands and its columns are not checked.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FavoriteModel")) {
            Table table = transaction.getTable("class_FavoriteModel");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.INTEGER, "object_id");
            table.addColumn(ColumnType.STRING, "street");
            table.addColumn(ColumnType.STRING, "house");
            table.addColumn(ColumnType.INTEGER, "type");
            table.addColumn(ColumnType.DOUBLE, "latitude");
            table.addColumn(ColumnType.DOUBLE, "longitude");
            table.addColumn(ColumnType.INTEGER, "entrance");
            table.addColumn(ColumnType.INTEGER, "street_id");
            table.addColumn(ColumnType.INTEGER, "city_id");
            table.addColumn(ColumnType.STRING, "city_name");
            table.addColumn(ColumnType.STRING, "purpoise");
            table.addColumn(ColumnType.STRING, "comment");
            // Makes id the primary key, which copyOrUpdate relies on when it searches
            // table.getPrimaryKey() for a matching id.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_FavoriteModel");
    }

    /**
     * Does nothing when the table is absent; otherwise it throws IllegalStateException at the
     * first mismatch it finds.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_FavoriteModel")) {
            Table table = transaction.getTable("class_FavoriteModel");
            // Checked first so the loop below can read exactly the indices 0 to 13; a table with
            // 13 or 15 columns fails here before any name is looked at.
            if (table.getColumnCount() != 14) {
                throw new IllegalStateException("Column count does not match");
            }
            // Maps names to types so the checks below do not depend on column position; a table
            // with the right names in another order still passes.
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 14; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                // The message names the Java type the field expects, while the test compares the
                // stored ColumnType; each field gets this presence-then-type pair in turn.
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }
            if (!columnTypes.containsKey("name")) {
                throw new IllegalStateException("Missing column 'name'");
            }
            if (columnTypes.get("name") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'name'");
            }
            if (!columnTypes.containsKey("object_id")) {
                throw new IllegalStateException("Missing column 'object_id'");
            }
            if (columnTypes.get("object_id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'object_id'");
            }
            if (!columnTypes.containsKey("street")) {
                throw new IllegalStateException("Missing column 'street'");
            }
            if (columnTypes.get("street") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'street'");
            }
            if (!columnTypes.containsKey("house")) {
                throw new IllegalStateException("Missing column 'house'");
            }
            if (columnTypes.get("house") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'house'");
            }
            if (!columnTypes.containsKey("type")) {
                throw new IllegalStateException("Missing column 'type'");
            }
            if (columnTypes.get("type") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'type'");
            }
            if (!columnTypes.containsKey("latitude")) {
                throw new IllegalStateException("Missing column 'latitude'");
            }
            if (columnTypes.get("latitude") != ColumnType.DOUBLE) {
                throw new IllegalStateException("Invalid type 'double' for column 'latitude'");
            }
            if (!columnTypes.containsKey("longitude")) {
                throw new IllegalStateException("Missing column 'longitude'");
            }
            if (columnTypes.get("longitude") != ColumnType.DOUBLE) {
                throw new IllegalStateException("Invalid type 'double' for column 'longitude'");
            }
            if (!columnTypes.containsKey("entrance")) {
                throw new IllegalStateException("Missing column 'entrance'");
            }
            if (columnTypes.get("entrance") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'entrance'");
            }
            if (!columnTypes.containsKey("street_id")) {
                throw new IllegalStateException("Missing column 'street_id'");
            }
            if (columnTypes.get("street_id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'street_id'");
            }
            if (!columnTypes.containsKey("city_id")) {
                throw new IllegalStateException("Missing column 'city_id'");
            }
            if (columnTypes.get("city_id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'city_id'");
            }
            if (!columnTypes.containsKey("city_name")) {
                throw new IllegalStateException("Missing column 'city_name'");
            }
            if (columnTypes.get("city_name") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'city_name'");
            }
            if (!columnTypes.containsKey("purpoise")) {
                throw new IllegalStateException("Missing column 'purpoise'");
            }
            if (columnTypes.get("purpoise") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'purpoise'");
            }
            if (!columnTypes.containsKey("comment")) {
                throw new IllegalStateException("Missing column 'comment'");
            }
            if (columnTypes.get("comment") != ColumnType.STRING) {
                // Once this last check passes, the method returns normally and nothing is cached.
                throw new IllegalStateException("Invalid type 'String' for column 'comment'");
            }
        }
    }

    /**
     * Lists the 14 persisted field names in the order initTable creates their columns.
     * Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("id", "name", "object_id", "street", "house", "type", "latitude", "longitude", "entrance", "street_id", "city_id", "city_name", "purpoise", "comment");
    }

    /**
     * Writes only keys that are present and non-null; isNull is true both for a missing key and
     * for JSON null, so either case leaves the current value in place. A value of the wrong kind
     * makes getInt, getString or getDouble throw JSONException, possibly after earlier fields were
     * already set.
     */
    public static void populateUsingJsonObject(FavoriteModel obj, JSONObject json) throws JSONException {
        if (json.isNull("id")) {
        } else {
            // org.json's getInt also accepts numeric strings and truncates doubles, so "7" sets 7
            // and 3.7 sets 3.
            obj.setId(json.getInt("id"));
        }
        if (json.isNull("name")) {
        } else {
            obj.setName(json.getString("name"));
        }
        if (json.isNull("object_id")) {
        } else {
            obj.setObject_id(json.getInt("object_id"));
        }
        if (json.isNull("street")) {
        } else {
            obj.setStreet(json.getString("street"));
        }
        if (json.isNull("house")) {
        } else {
            obj.setHouse(json.getString("house"));
        }
        if (json.isNull("type")) {
        } else {
            obj.setType(json.getInt("type"));
        }
        if (json.isNull("latitude")) {
        } else {
            obj.setLatitude(json.getDouble("latitude"));
        }
        if (json.isNull("longitude")) {
        } else {
            obj.setLongitude(json.getDouble("longitude"));
        }
        if (json.isNull("entrance")) {
        } else {
            obj.setEntrance(json.getInt("entrance"));
        }
        if (json.isNull("street_id")) {
        } else {
            obj.setStreet_id(json.getInt("street_id"));
        }
        if (json.isNull("city_id")) {
        } else {
            obj.setCity_id(json.getInt("city_id"));
        }
        if (json.isNull("city_name")) {
        } else {
            obj.setCity_name(json.getString("city_name"));
        }
        if (json.isNull("purpoise")) {
        } else {
            obj.setPurpoise(json.getString("purpoise"));
        }
        if (json.isNull("comment")) {
        } else {
            obj.setComment(json.getString("comment"));
        }
    }

    /**
     * Expects the reader positioned at the start of a JSON object and leaves it just past that
     * object's closing brace.
     */
    public static void populateUsingJsonStream(FavoriteModel obj, JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each branch also requires a non-null token. A known name with a null value fails its
            // test, falls through the chain to skipValue, and the field keeps its current value.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextInt());
            } else if (name.equals("name") && reader.peek() != JsonToken.NULL) {
                obj.setName(reader.nextString());
            } else if (name.equals("object_id") && reader.peek() != JsonToken.NULL) {
                obj.setObject_id(reader.nextInt());
            } else if (name.equals("street") && reader.peek() != JsonToken.NULL) {
                obj.setStreet(reader.nextString());
            } else if (name.equals("house") && reader.peek() != JsonToken.NULL) {
                obj.setHouse(reader.nextString());
            } else if (name.equals("type") && reader.peek() != JsonToken.NULL) {
                obj.setType(reader.nextInt());
            } else if (name.equals("latitude") && reader.peek() != JsonToken.NULL) {
                obj.setLatitude(reader.nextDouble());
            } else if (name.equals("longitude") && reader.peek() != JsonToken.NULL) {
                obj.setLongitude(reader.nextDouble());
            } else if (name.equals("entrance") && reader.peek() != JsonToken.NULL) {
                obj.setEntrance(reader.nextInt());
            } else if (name.equals("street_id") && reader.peek() != JsonToken.NULL) {
                obj.setStreet_id(reader.nextInt());
            } else if (name.equals("city_id") && reader.peek() != JsonToken.NULL) {
                obj.setCity_id(reader.nextInt());
            } else if (name.equals("city_name") && reader.peek() != JsonToken.NULL) {
                obj.setCity_name(reader.nextString());
            } else if (name.equals("purpoise") && reader.peek() != JsonToken.NULL) {
                obj.setPurpoise(reader.nextString());
            } else if (name.equals("comment") && reader.peek() != JsonToken.NULL) {
                obj.setComment(reader.nextString());
            } else {
                // Consumes the whole value, including nested objects or arrays, for unknown names
                // and for nulls; without it, the next nextName call would meet a value token and
                // throw.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's next read starts after this object.
        reader.endObject();
    }

    /**
     * With update false, this always creates a new row through copy. With update true, it searches
     * the primary key column for object.getId(). For example, if id 42 is found at row 7, row 7 is
     * wrapped in a new proxy and overwritten; if id 42 is not found, update is turned off and a
     * new row is created instead.
     */
    public static FavoriteModel copyOrUpdate(Realm realm, FavoriteModel object, boolean update, Map<RealmObject, RealmObject> cache) {
        FavoriteModel realmObject = null;
        if (update) {
            Table table = realm.getTable(FavoriteModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new FavoriteModelRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The existing row is cached against the source before any field is rewritten, so
                // the map already links the two when update runs.
                cache.put(object, realmObject);
            } else {
                // Makes the return line pick copy, which then receives update as false.
                update = false;
            }
        }

        // Only the update branch uses realmObject; on the copy path it is still null and copy
        // creates its own.
        return (update) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a fresh row and writes all 14 fields, id included. A null string in the source
     * becomes "", and numbers are copied as they are.
     */
    public static FavoriteModel copy(Realm realm, FavoriteModel newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        // The row exists before any field is set, and the setters below write through the returned
        // object.
        FavoriteModel realmObject = realm.createObject(FavoriteModel.class);
        // Registered right after creation, so the cache maps this source to its new row even while
        // fields are still being filled.
        cache.put(newObject, realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setObject_id(newObject.getObject_id());
        realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
        realmObject.setHouse(newObject.getHouse() != null ? newObject.getHouse() : "");
        realmObject.setType(newObject.getType());
        realmObject.setLatitude(newObject.getLatitude());
        realmObject.setLongitude(newObject.getLongitude());
        realmObject.setEntrance(newObject.getEntrance());
        realmObject.setStreet_id(newObject.getStreet_id());
        realmObject.setCity_id(newObject.getCity_id());
        realmObject.setCity_name(newObject.getCity_name() != null ? newObject.getCity_name() : "");
        realmObject.setPurpoise(newObject.getPurpoise() != null ? newObject.getPurpoise() : "");
        realmObject.setComment(newObject.getComment() != null ? newObject.getComment() : "");
        return realmObject;
    }


    /**
     * Overwrites each field except id: the row was found by that id, so it already holds the same
     * value and the primary key is left alone. A null string becomes "", the same as in copy.
     */
    static FavoriteModel update(Realm realm, FavoriteModel realmObject, FavoriteModel newObject, Map<RealmObject, RealmObject> cache) {
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setObject_id(newObject.getObject_id());
        realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
        realmObject.setHouse(newObject.getHouse() != null ? newObject.getHouse() : "");
        realmObject.setType(newObject.getType());
        realmObject.setLatitude(newObject.getLatitude());
        realmObject.setLongitude(newObject.getLongitude());
        realmObject.setEntrance(newObject.getEntrance());
        realmObject.setStreet_id(newObject.getStreet_id());
        realmObject.setCity_id(newObject.getCity_id());
        realmObject.setCity_name(newObject.getCity_name() != null ? newObject.getCity_name() : "");
        realmObject.setPurpoise(newObject.getPurpoise() != null ? newObject.getPurpoise() : "");
        realmObject.setComment(newObject.getComment() != null ? newObject.getComment() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // A detached object prints a fixed marker here instead of reaching the getters, each of
        // which calls checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output looks like FavoriteModel = [{id:1},{name:Home},...]; a null string prints as
        // the word null.
        return "FavoriteModel = [" +
                "{id:" + getId() +
                "},{name:" + getName() +
                "},{object_id:" + getObject_id() +
                "},{street:" + getStreet() +
                "},{house:" + getHouse() +
                "},{type:" + getType() +
                "},{latitude:" + getLatitude() +
                "},{longitude:" + getLongitude() +
                "},{entrance:" + getEntrance() +
                "},{street_id:" + getStreet_id() +
                "},{city_id:" + getCity_id() +
                "},{city_name:" + getCity_name() +
                "},{purpoise:" + getPurpoise() +
                "},{comment:" + getComment() +
                "}]";
    }

    @Override
    public int hashCode() {
        // Identity is where the row lives, meaning the Realm path, the table name and the row
        // index. Two proxies for the same row therefore hash alike whatever their field values.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the usual 17 and 31 multiply-and-add; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its two halves. Row index 5 gives 5, and
        // index 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Both objects must be this exact class, so a plain FavoriteModel never equals a proxy,
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        FavoriteModelRealmProxy aFavoriteModel = (FavoriteModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFavoriteModel.realm.getPath();
        // The two paths must both be null or be equal strings; the table names below get the same
        // test.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFavoriteModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal objects share path, table name and row index, the same three values hashCode
        // combines, which keeps the two methods consistent.
        if (row.getIndex() != aFavoriteModel.row.getIndex()) return false;

        return true;
    }


}
