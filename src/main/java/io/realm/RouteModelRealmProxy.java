/*
 * Binds the RouteModel fields to rows of the Realm table class_RouteModel. Each getter and setter
 * first checks the inherited realm, then reads or writes one column of the inherited row, finding
 * the column index by class name and field name in Realm.columnIndices. The static helpers cover
 * the table's life cycle: initTable creates the twelve columns on first use, and validateTable
 * checks an existing table against them. The two populate methods and copy fill a managed object
 * from JSON or from a plain instance, all through the same setters. Equality and hashing identify
 * an object by Realm path, table name and row index, never by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel;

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
 * Every accessor uses the inherited realm and row, so a proxy must be attached to a row before any
 * getter or setter is called.
 */
public class RouteModelRealmProxy extends RouteModel {

    @Override
    public int getType() {
        // Runs before every column access, so an unusable Realm is caught before the row is
        // touched.
        realm.checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only the low 32 bits, so a stored
        // 4294967297 reads back as 1.
        return (int) row.getLong(Realm.columnIndices.get("RouteModel").get("type"));
    }

    @Override
    public void setType(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so any int written here reads back unchanged
        // through getType.
        row.setLong(Realm.columnIndices.get("RouteModel").get("type"), value);
    }

    @Override
    public String getStreet() {
        realm.checkIfValid();
        // The index is looked up again on every call, first by class name and then by field name,
        // rather than cached in the proxy.
        return row.getString(Realm.columnIndices.get("RouteModel").get("street"));
    }

    @Override
    public void setStreet(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("RouteModel").get("street"), value);
    }

    @Override
    public int getStreetId() {
        realm.checkIfValid();
        // Same low-32-bit narrowing as getType applies to values stored outside the int range.
        return (int) row.getLong(Realm.columnIndices.get("RouteModel").get("streetId"));
    }

    @Override
    public void setStreetId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("RouteModel").get("streetId"), value);
    }

    @Override
    public String getHouse() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("RouteModel").get("house"));
    }

    @Override
    public void setHouse(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("RouteModel").get("house"), value);
    }

    @Override
    public String getEntrance() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("RouteModel").get("entrance"));
    }

    @Override
    public void setEntrance(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("RouteModel").get("entrance"), value);
    }

    @Override
    public int getNumber() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("RouteModel").get("number"));
    }

    @Override
    public void setNumber(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("RouteModel").get("number"), value);
    }

    @Override
    public double getLatitude() {
        realm.checkIfValid();
        // Doubles are stored and read as is, with no conversion between the column and the field.
        return row.getDouble(Realm.columnIndices.get("RouteModel").get("latitude"));
    }

    @Override
    public void setLatitude(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("RouteModel").get("latitude"), value);
    }

    @Override
    public double getLongitude() {
        realm.checkIfValid();
        return row.getDouble(Realm.columnIndices.get("RouteModel").get("longitude"));
    }

    @Override
    public void setLongitude(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("RouteModel").get("longitude"), value);
    }

    @Override
    public int getObjectId() {
        realm.checkIfValid();
        // Like the other int fields, objectId is kept in a 64-bit column and narrowed on read.
        return (int) row.getLong(Realm.columnIndices.get("RouteModel").get("objectId"));
    }

    @Override
    public void setObjectId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("RouteModel").get("objectId"), value);
    }

    @Override
    public String getCityName() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("RouteModel").get("cityName"));
    }

    @Override
    public void setCityName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("RouteModel").get("cityName"), value);
    }

    @Override
    public String getPurpoise() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("RouteModel").get("purpoise"));
    }

    @Override
    public void setPurpoise(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("RouteModel").get("purpoise"), value);
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("RouteModel").get("name"));
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("RouteModel").get("name"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The table is built only when missing, so calling this on every open leaves an existing
        // table and its rows alone.
        if (!transaction.hasTable("class_RouteModel")) {
            Table table = transaction.getTable("class_RouteModel");
            // The order of these calls fixes the column positions, and it is the same order
            // getFieldNames returns; validateTable checks names and types but not positions.
            table.addColumn(ColumnType.INTEGER, "type");
            table.addColumn(ColumnType.STRING, "street");
            table.addColumn(ColumnType.INTEGER, "streetId");
            table.addColumn(ColumnType.STRING, "house");
            table.addColumn(ColumnType.STRING, "entrance");
            table.addColumn(ColumnType.INTEGER, "number");
            table.addColumn(ColumnType.DOUBLE, "latitude");
            table.addColumn(ColumnType.DOUBLE, "longitude");
            table.addColumn(ColumnType.INTEGER, "objectId");
            table.addColumn(ColumnType.STRING, "cityName");
            table.addColumn(ColumnType.STRING, "purpoise");
            table.addColumn(ColumnType.STRING, "name");
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned as it is, without checking its columns, which is
        // validateTable's job.
        return transaction.getTable("class_RouteModel");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // A missing table passes silently; only a table that already exists is checked.
        if (transaction.hasTable("class_RouteModel")) {
            Table table = transaction.getTable("class_RouteModel");
            // Exactly twelve columns are accepted, so a table with one extra column fails here
            // even when every expected column is present.
            if (table.getColumnCount() != 12) {
                throw new IllegalStateException("Column count does not match");
            }
            // Maps column name to type for the twelve columns, so the checks below do not depend
            // on where each column sits.
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 12; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Each field gets two checks, presence and then type, and the first failure throws, so
            // later columns are not examined.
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
            if (!columnTypes.containsKey("streetId")) {
                throw new IllegalStateException("Missing column 'streetId'");
            }
            if (columnTypes.get("streetId") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'streetId'");
            }
            if (!columnTypes.containsKey("house")) {
                throw new IllegalStateException("Missing column 'house'");
            }
            if (columnTypes.get("house") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'house'");
            }
            if (!columnTypes.containsKey("entrance")) {
                throw new IllegalStateException("Missing column 'entrance'");
            }
            if (columnTypes.get("entrance") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'entrance'");
            }
            if (!columnTypes.containsKey("number")) {
                throw new IllegalStateException("Missing column 'number'");
            }
            if (columnTypes.get("number") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'number'");
            }
            if (!columnTypes.containsKey("latitude")) {
                throw new IllegalStateException("Missing column 'latitude'");
            }
            // latitude and longitude must both be DOUBLE columns; a column with the right name but
            // another type is rejected.
            if (columnTypes.get("latitude") != ColumnType.DOUBLE) {
                throw new IllegalStateException("Invalid type 'double' for column 'latitude'");
            }
            if (!columnTypes.containsKey("longitude")) {
                throw new IllegalStateException("Missing column 'longitude'");
            }
            if (columnTypes.get("longitude") != ColumnType.DOUBLE) {
                throw new IllegalStateException("Invalid type 'double' for column 'longitude'");
            }
            if (!columnTypes.containsKey("objectId")) {
                throw new IllegalStateException("Missing column 'objectId'");
            }
            if (columnTypes.get("objectId") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'objectId'");
            }
            if (!columnTypes.containsKey("cityName")) {
                throw new IllegalStateException("Missing column 'cityName'");
            }
            if (columnTypes.get("cityName") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'cityName'");
            }
            if (!columnTypes.containsKey("purpoise")) {
                throw new IllegalStateException("Missing column 'purpoise'");
            }
            if (columnTypes.get("purpoise") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'purpoise'");
            }
            if (!columnTypes.containsKey("name")) {
                throw new IllegalStateException("Missing column 'name'");
            }
            if (columnTypes.get("name") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'name'");
            }
        }
    }

    /**
     * Listed in the same order as the columns added in initTable.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("type", "street", "streetId", "house", "entrance", "number", "latitude", "longitude", "objectId", "cityName", "purpoise", "name");
    }

    /**
     * Only keys that are present and non-null are applied, because org.json's isNull is true for a
     * missing key as well as for JSON null; every other field keeps its current value.
     */
    public static void populateUsingJsonObject(RouteModel obj, JSONObject json) throws JSONException {
        if (obj.realm == null) {
        }
        if (!json.isNull("type")) {
            // getInt throws JSONException when the value cannot be read as a number, and setters
            // already applied stay in place, so a failure can leave obj partly filled.
            obj.setType(json.getInt("type"));
        }
        if (!json.isNull("street")) {
            obj.setStreet(json.getString("street"));
        }
        if (!json.isNull("streetId")) {
            obj.setStreetId(json.getInt("streetId"));
        }
        if (!json.isNull("house")) {
            obj.setHouse(json.getString("house"));
        }
        if (!json.isNull("entrance")) {
            obj.setEntrance(json.getString("entrance"));
        }
        if (!json.isNull("number")) {
            obj.setNumber(json.getInt("number"));
        }
        if (!json.isNull("latitude")) {
            // getDouble also accepts integral JSON numbers, so a latitude of 55 is stored as 55.0.
            obj.setLatitude(json.getDouble("latitude"));
        }
        if (!json.isNull("longitude")) {
            obj.setLongitude(json.getDouble("longitude"));
        }
        if (!json.isNull("objectId")) {
            obj.setObjectId(json.getInt("objectId"));
        }
        if (!json.isNull("cityName")) {
            obj.setCityName(json.getString("cityName"));
        }
        if (!json.isNull("purpoise")) {
            obj.setPurpoise(json.getString("purpoise"));
        }
        if (!json.isNull("name")) {
            obj.setName(json.getString("name"));
        }
    }

    /**
     * The reader must be positioned just before the object's opening brace; for a key that appears
     * twice, the later value wins because each occurrence calls the setter again.
     */
    public static void populateUsingJsonStream(RouteModel obj, JsonReader reader) throws IOException {
        if (obj.realm == null) {
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The peek test sends a JSON null to the else branch, where skipValue consumes it, so
            // a null leaves the field unchanged instead of failing inside nextInt.
            if (name.equals("type") && reader.peek() != JsonToken.NULL) {
                obj.setType(reader.nextInt());
            } else if (name.equals("street") && reader.peek() != JsonToken.NULL) {
                obj.setStreet(reader.nextString());
            } else if (name.equals("streetId") && reader.peek() != JsonToken.NULL) {
                obj.setStreetId(reader.nextInt());
            } else if (name.equals("house") && reader.peek() != JsonToken.NULL) {
                obj.setHouse(reader.nextString());
            } else if (name.equals("entrance") && reader.peek() != JsonToken.NULL) {
                obj.setEntrance(reader.nextString());
            } else if (name.equals("number") && reader.peek() != JsonToken.NULL) {
                obj.setNumber(reader.nextInt());
            } else if (name.equals("latitude") && reader.peek() != JsonToken.NULL) {
                obj.setLatitude(reader.nextDouble());
            } else if (name.equals("longitude") && reader.peek() != JsonToken.NULL) {
                obj.setLongitude(reader.nextDouble());
            } else if (name.equals("objectId") && reader.peek() != JsonToken.NULL) {
                obj.setObjectId(reader.nextInt());
            } else if (name.equals("cityName") && reader.peek() != JsonToken.NULL) {
                obj.setCityName(reader.nextString());
            } else if (name.equals("purpoise") && reader.peek() != JsonToken.NULL) {
                obj.setPurpoise(reader.nextString());
            } else if (name.equals("name") && reader.peek() != JsonToken.NULL) {
                obj.setName(reader.nextString());
            } else {
                // An unknown name is skipped together with its whole value, nested objects and
                // arrays included, so extra keys in the input do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, which leaves the reader just past this object for the
        // caller.
        reader.endObject();
    }

    public static RouteModel copyOrUpdate(Realm realm, RouteModel object, boolean update, Map<RealmObject, RealmObject> cache) {
        return copy(realm, object, update, cache);
    }

    /**
     * createObject adds a fresh row, which Realm allows only inside a write transaction, and every
     * field of newObject is then copied into that row.
     */
    public static RouteModel copy(Realm realm, RouteModel newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel realmObject = realm.createObject(RouteModel.class);
        // The source is cached against its managed copy before any field is set, so a caller
        // tracking copied objects can map this source to its row.
        cache.put(newObject, realmObject);
        realmObject.setType(newObject.getType());
        // A null string is stored as an empty string, so a source whose street is null yields a
        // copy whose getStreet returns an empty string, not null.
        realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
        realmObject.setStreetId(newObject.getStreetId());
        realmObject.setHouse(newObject.getHouse() != null ? newObject.getHouse() : "");
        realmObject.setEntrance(newObject.getEntrance() != null ? newObject.getEntrance() : "");
        realmObject.setNumber(newObject.getNumber());
        // Numeric fields are copied directly, so a plain object's default of 0 or 0.0 is written
        // as a real value.
        realmObject.setLatitude(newObject.getLatitude());
        realmObject.setLongitude(newObject.getLongitude());
        realmObject.setObjectId(newObject.getObjectId());
        realmObject.setCityName(newObject.getCityName() != null ? newObject.getCityName() : "");
        realmObject.setPurpoise(newObject.getPurpoise() != null ? newObject.getPurpoise() : "");
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        return realmObject;
    }

    /**
     * Overwrites every field of an existing managed object with newObject's values, converting
     * null strings to empty strings in the same way copy does.
     */
    static com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel update(Realm realm, com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel realmObject, com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel newObject, Map<RealmObject, RealmObject> cache) {
        realmObject.setType(newObject.getType());
        realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
        realmObject.setStreetId(newObject.getStreetId());
        realmObject.setHouse(newObject.getHouse() != null ? newObject.getHouse() : "");
        realmObject.setEntrance(newObject.getEntrance() != null ? newObject.getEntrance() : "");
        realmObject.setNumber(newObject.getNumber());
        realmObject.setLatitude(newObject.getLatitude());
        realmObject.setLongitude(newObject.getLongitude());
        realmObject.setObjectId(newObject.getObjectId());
        realmObject.setCityName(newObject.getCityName() != null ? newObject.getCityName() : "");
        realmObject.setPurpoise(newObject.getPurpoise() != null ? newObject.getPurpoise() : "");
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid returns a fixed text instead of calling getters that
        // would fail in checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as RouteModel = [{type:1},{street:Main},...,{name:Home}], with one
        // braced entry per field in column order.
        return "RouteModel = [" +
                "{type:" + getType() +
                "},{street:" + getStreet() +
                "},{streetId:" + getStreetId() +
                "},{house:" + getHouse() +
                "},{entrance:" + getEntrance() +
                "},{number:" + getNumber() +
                "},{latitude:" + getLatitude() +
                "},{longitude:" + getLongitude() +
                "},{objectId:" + getObjectId() +
                "},{cityName:" + getCityName() +
                "},{purpoise:" + getPurpoise() +
                "},{name:" + getName() +
                "}]";
    }

    @Override
    public int hashCode() {
        // Hashing uses only identity data, so two proxies for the same row of the same file hash
        // alike even when fetched separately.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        // A null path or table name adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its halves; index 5 gives 5, and index
        // 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain RouteModel never equals a proxy, even one
        // with the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        RouteModelRealmProxy aRouteModel = (RouteModelRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aRouteModel.realm.getPath();
        // The null-aware comparison treats two null paths as equal and a null path and a non-null
        // path as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRouteModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, table and row index mean the same stored object; field values are never
        // compared, which keeps equals consistent with hashCode.
        if (row.getIndex() != aRouteModel.row.getIndex()) return false;

        return true;
    }
}
