/*
 * Backs a PointModel with one row of the "class_PointModel" table. Every getter and setter first
 * checks that the owning realm is valid, then reads or writes the row's column, which it looks up
 * by name through Realm.columnIndices. initTable creates the ten columns, with "id" as primary
 * key, when the table is absent, and validateTable rejects an existing table whose column count,
 * names or types differ. JSON objects or streams fill a model field by field through the setters,
 * and copyOrUpdate either overwrites the row already holding the same id or copies the object into
 * a new row. equals and hashCode identify an instance by realm path, table name and row index, not
 * by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lantaria.taxi.ms.all.clientms.gsonmodel.PointModel;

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
 * Works only once the inherited realm and row fields are set: copyOrUpdate sets both by hand for a
 * row it finds, and copy gets its instance from realm.createObject.
 */
public class PointModelRealmProxy extends PointModel {

    @Override
    public int getId() {
        // Each accessor runs checkIfValid before it touches the row, so every read and write
        // depends on the realm's own validity check.
        realm.checkIfValid();
        // The column index is looked up by table key and field name on each call. Ints are stored
        // as longs, and setId widens an int, so the cast back returns the value written.
        return (int) row.getLong(Realm.columnIndices.get("PointModel").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("PointModel").get("id"), value);
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("PointModel").get("name"));
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("PointModel").get("name"), value);
    }

    @Override
    public int getType() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("PointModel").get("type"));
    }

    @Override
    public void setType(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("PointModel").get("type"), value);
    }

    @Override
    public String getStreet() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("PointModel").get("street"));
    }

    @Override
    public void setStreet(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("PointModel").get("street"), value);
    }

    @Override
    public int getStreet_id() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("PointModel").get("street_id"));
    }

    @Override
    public void setStreet_id(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("PointModel").get("street_id"), value);
    }

    @Override
    public String getHouse() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("PointModel").get("house"));
    }

    @Override
    public void setHouse(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("PointModel").get("house"), value);
    }

    @Override
    public String getCity_name() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("PointModel").get("city_name"));
    }

    @Override
    public void setCity_name(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("PointModel").get("city_name"), value);
    }

    @Override
    public double getLatitude() {
        realm.checkIfValid();
        // Doubles go into a DOUBLE column and come back unchanged, with no conversion.
        return row.getDouble(Realm.columnIndices.get("PointModel").get("latitude"));
    }

    @Override
    public void setLatitude(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("PointModel").get("latitude"), value);
    }

    @Override
    public double getLongitude() {
        realm.checkIfValid();
        return row.getDouble(Realm.columnIndices.get("PointModel").get("longitude"));
    }

    @Override
    public void setLongitude(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("PointModel").get("longitude"), value);
    }

    @Override
    public String getPurpoise() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("PointModel").get("purpoise"));
    }

    @Override
    public void setPurpoise(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("PointModel").get("purpoise"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        // Columns are created only when the table is missing. Their order here fixes indices 0 to
        // 9, which validateTable reads and getFieldNames mirrors.
        if (!transaction.hasTable("class_PointModel")) {
            table = transaction.getTable("class_PointModel");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.INTEGER, "type");
            table.addColumn(ColumnType.STRING, "street");
            table.addColumn(ColumnType.INTEGER, "street_id");
            table.addColumn(ColumnType.STRING, "house");
            table.addColumn(ColumnType.STRING, "city_name");
            table.addColumn(ColumnType.DOUBLE, "latitude");
            table.addColumn(ColumnType.DOUBLE, "longitude");
            table.addColumn(ColumnType.STRING, "purpoise");
            // Makes "id" the key that copyOrUpdate searches with findFirstLong.
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned without any schema check; that check is left to
        // validateTable.
        table = transaction.getTable("class_PointModel");
        return table;
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // When the table does not exist, validation passes without error.
        if (transaction.hasTable("class_PointModel")) {
            Table table = transaction.getTable("class_PointModel");
            // The count is checked first so the loop below, which reads indices 0 to 9, stays in
            // range. A table with an eleventh column fails here even if all ten expected columns
            // exist.
            if (table.getColumnCount() != 10) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Keys the types by column name, so the checks below do not depend on column order.
            for (long i = 0; i < 10; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Each field is checked for presence and then type, and the first mismatch throws. The
            // message names the Java type the model expects.
            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }

            if (!columnTypes.containsKey("name")) {
                throw new IllegalStateException("Missing column 'name'");
            }
            if (columnTypes.get("name") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'name'");
            }

            if (!columnTypes.containsKey("type")) {
                throw new IllegalStateException("Missing column 'type'");
            }
            if (columnTypes.get("type") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'type'");
            }

            if (!columnTypes.containsKey("street")) {
                throw new IllegalStateException("Missing column 'street'");
            }
            if (columnTypes.get("street") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'street'");
            }

            if (!columnTypes.containsKey("street_id")) {
                throw new IllegalStateException("Missing column 'street_id'");
            }
            if (columnTypes.get("street_id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'street_id'");
            }

            if (!columnTypes.containsKey("house")) {
                throw new IllegalStateException("Missing column 'house'");
            }
            if (columnTypes.get("house") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'house'");
            }

            if (!columnTypes.containsKey("city_name")) {
                throw new IllegalStateException("Missing column 'city_name'");
            }
            if (columnTypes.get("city_name") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'city_name'");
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

            if (!columnTypes.containsKey("purpoise")) {
                throw new IllegalStateException("Missing column 'purpoise'");
            }
            if (columnTypes.get("purpoise") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'purpoise'");
            }


        }
    }

    public static List<String> getFieldNames() {
        // Same names and same order as the columns created in initTable.
        return Arrays.asList("id", "name", "type", "street", "street_id", "house", "city_name", "latitude", "longitude", "purpoise");
    }


    /**
     * Only keys that are present with a non-null value are written, because isNull is true for a
     * missing key too. For example, {"id":5,"name":null} sets only id to 5 and leaves name as it
     * was.
     */
    public static void populateUsingJsonObject(PointModel obj, JSONObject json) throws JSONException {
        if (obj.realm == null) {
        }

        // Setters run in this order, so if a getter throws JSONException on a value of the wrong
        // kind, the fields already set stay set.
        if (!json.isNull("id")) {
            obj.setId(json.getInt("id"));
        }

        if (!json.isNull("name")) {
            obj.setName(json.getString("name"));
        }

        if (!json.isNull("type")) {
            obj.setType(json.getInt("type"));
        }

        if (!json.isNull("street")) {
            obj.setStreet(json.getString("street"));
        }

        if (!json.isNull("street_id")) {
            obj.setStreet_id(json.getInt("street_id"));
        }

        if (!json.isNull("house")) {
            obj.setHouse(json.getString("house"));
        }

        if (!json.isNull("city_name")) {
            obj.setCity_name(json.getString("city_name"));
        }

        if (!json.isNull("latitude")) {
            obj.setLatitude(json.getDouble("latitude"));
        }

        if (!json.isNull("longitude")) {
            obj.setLongitude(json.getDouble("longitude"));
        }

        if (!json.isNull("purpoise")) {
            obj.setPurpoise(json.getString("purpoise"));
        }
    }

    /**
     * Consumes exactly one JSON object, so the reader must be positioned at its opening brace.
     */
    public static void populateUsingJsonStream(PointModel obj, JsonReader reader) throws IOException {
        if (obj.realm == null) {
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null value or an unknown name falls through to skipValue, which consumes that
            // value so the next nextName stays in step. For example, "house": null is skipped and
            // house keeps its value.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextInt());
            } else if (name.equals("name") && reader.peek() != JsonToken.NULL) {
                obj.setName(reader.nextString());
            } else if (name.equals("type") && reader.peek() != JsonToken.NULL) {
                obj.setType(reader.nextInt());
            } else if (name.equals("street") && reader.peek() != JsonToken.NULL) {
                obj.setStreet(reader.nextString());
            } else if (name.equals("street_id") && reader.peek() != JsonToken.NULL) {
                obj.setStreet_id(reader.nextInt());
            } else if (name.equals("house") && reader.peek() != JsonToken.NULL) {
                obj.setHouse(reader.nextString());
            } else if (name.equals("city_name") && reader.peek() != JsonToken.NULL) {
                obj.setCity_name(reader.nextString());
            } else if (name.equals("latitude") && reader.peek() != JsonToken.NULL) {
                obj.setLatitude(reader.nextDouble());
            } else if (name.equals("longitude") && reader.peek() != JsonToken.NULL) {
                obj.setLongitude(reader.nextDouble());
            } else if (name.equals("purpoise") && reader.peek() != JsonToken.NULL) {
                obj.setPurpoise(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        // Leaves the reader just past the closing brace, so a caller can go on reading, for
        // example the next element of an array.
        reader.endObject();
    }

    /**
     * With update true, looks for an existing row with the object's id. The cache maps each source
     * object to the managed object that holds its data.
     */
    public static PointModel copyOrUpdate(Realm realm, PointModel object, boolean update, Map<RealmObject, RealmObject> cache) {
        PointModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PointModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // findFirstLong returns -1 when no row has the id. For example, if id 7 is absent,
            // canUpdate becomes false and copy creates a new row instead.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                // Wraps the found row in a fresh proxy and records it in the cache before update
                // overwrites its fields.
                realmObject = new PointModelRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                cache.put(object, realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // Reached both when update was false and when no row matched the id.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and caches it before setting any field, then copies every field across.
     */
    public static PointModel copy(Realm realm, PointModel newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        PointModel realmObject = realm.createObject(PointModel.class);
        cache.put(newObject, realmObject);
        realmObject.setId(newObject.getId());
        // A null string is stored as "", so a copied model never reads back null for name, street,
        // house, city_name or purpoise.
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setType(newObject.getType());
        realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
        realmObject.setStreet_id(newObject.getStreet_id());
        realmObject.setHouse(newObject.getHouse() != null ? newObject.getHouse() : "");
        realmObject.setCity_name(newObject.getCity_name() != null ? newObject.getCity_name() : "");
        realmObject.setLatitude(newObject.getLatitude());
        realmObject.setLongitude(newObject.getLongitude());
        realmObject.setPurpoise(newObject.getPurpoise() != null ? newObject.getPurpoise() : "");
        return realmObject;
    }

    /**
     * Rewrites every field except id, which already matches because the row was found by it. A
     * null string again becomes "". This method does not touch the cache; copyOrUpdate has already
     * filled it.
     */
    static PointModel update(Realm realm, PointModel realmObject, PointModel newObject, Map<RealmObject, RealmObject> cache) {
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setType(newObject.getType());
        realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
        realmObject.setStreet_id(newObject.getStreet_id());
        realmObject.setHouse(newObject.getHouse() != null ? newObject.getHouse() : "");
        realmObject.setCity_name(newObject.getCity_name() != null ? newObject.getCity_name() : "");
        realmObject.setLatitude(newObject.getLatitude());
        realmObject.setLongitude(newObject.getLongitude());
        realmObject.setPurpoise(newObject.getPurpoise() != null ? newObject.getPurpoise() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns early, before any getter runs, because each getter would call checkIfValid. A
        // valid point prints as "PointModel = [{id:5},{name:Home},...]".
        if (!isValid()) {return "Invalid object";}
        StringBuilder stringBuilder = new StringBuilder("PointModel = [");
        stringBuilder.append("{id:")
                .append(getId())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:")
                .append(getName())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:")
                .append(getType())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{street:")
                .append(getStreet())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{street_id:")
                .append(getStreet_id())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{house:")
                .append(getHouse())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_name:")
                .append(getCity_name())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:")
                .append(getLatitude())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:")
                .append(getLongitude())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purpoise:")
                .append(getPurpoise())
                .append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the same three values that equals compares, using the 17/31 scheme, so equal
        // proxies get equal hashes.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half with its low half.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain PointModel never equals a proxy, even with the
        // same field values.
        if (o == null || getClass() != o.getClass()) return false;

        PointModelRealmProxy aPointModel = (PointModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aPointModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = row.getTable().getName();
        String otherTableName = aPointModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two separate proxy instances on the same row of the same table and realm compare equal.
        if (row.getIndex() != aPointModel.row.getIndex()) return false;

        return true;
    }

}
