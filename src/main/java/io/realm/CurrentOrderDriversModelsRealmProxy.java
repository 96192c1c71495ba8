/*
 * Backs a CurrentOrderDriversModels object with one row of the class_CurrentOrderDriversModels
 * table, whose nine columns hold integer, string and double fields keyed by idDriver. Every
 * accessor checks the realm, finds its column index through Realm.columnIndices under the model
 * name and field name, then reads or writes the bound row. Static helpers create or validate the
 * table, fill an object from a JSONObject or a JsonReader, and either insert a copy of a plain
 * object or overwrite the row that already holds its idDriver. Equality and hashing rest on realm
 * path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrderDriversModels;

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

public class CurrentOrderDriversModelsRealmProxy extends CurrentOrderDriversModels {
    @Override
    public int getStateId() {
        realm.checkIfValid();
        // Stored in a 64-bit INTEGER column; the (int) cast keeps the low 32 bits, so a value
        // written through setStateId comes back unchanged.
        return (int) row.getLong(Realm.columnIndices.get("CurrentOrderDriversModels").get("stateId"));
    }

    @Override
    public void setStateId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("CurrentOrderDriversModels").get("stateId"), value);
    }

    @Override
    public String getModel() {
        realm.checkIfValid();
        // Returns whatever the string column holds; rows written by copy or update hold "" rather
        // than null here.
        return row.getString(Realm.columnIndices.get("CurrentOrderDriversModels").get("model"));
    }

    @Override
    public void setModel(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("CurrentOrderDriversModels").get("model"), value);
    }

    @Override
    public int getSpeed() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("CurrentOrderDriversModels").get("speed"));
    }

    @Override
    public void setSpeed(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("CurrentOrderDriversModels").get("speed"), value);
    }

    @Override
    public String getColor() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("CurrentOrderDriversModels").get("color"));
    }

    @Override
    public void setColor(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("CurrentOrderDriversModels").get("color"), value);
    }

    @Override
    public int getIdDriver() {
        realm.checkIfValid();
        // idDriver is the primary key column, so changing it changes which row copyOrUpdate later
        // finds for this object's data.
        return (int) row.getLong(Realm.columnIndices.get("CurrentOrderDriversModels").get("idDriver"));
    }

    @Override
    public void setIdDriver(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("CurrentOrderDriversModels").get("idDriver"), value);
    }

    @Override
    public int getBearing() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("CurrentOrderDriversModels").get("bearing"));
    }

    @Override
    public void setBearing(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("CurrentOrderDriversModels").get("bearing"), value);
    }

    @Override
    public double getLongitude() {
        realm.checkIfValid();
        // Longitude and latitude live in DOUBLE columns and are read and written with no
        // conversion.
        return row.getDouble(Realm.columnIndices.get("CurrentOrderDriversModels").get("longitude"));
    }

    @Override
    public void setLongitude(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("CurrentOrderDriversModels").get("longitude"), value);
    }

    @Override
    public String getNumber() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("CurrentOrderDriversModels").get("number"));
    }

    @Override
    public void setNumber(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("CurrentOrderDriversModels").get("number"), value);
    }

    @Override
    public double getLatitude() {
        realm.checkIfValid();
        return row.getDouble(Realm.columnIndices.get("CurrentOrderDriversModels").get("latitude"));
    }

    @Override
    public void setLatitude(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("CurrentOrderDriversModels").get("latitude"), value);
    }

    /**
     * When the table is absent, getTable yields a new table, the nine columns are added in this
     * order, and idDriver is made the primary key. An existing table is returned without any
     * change or check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if(!transaction.hasTable("class_CurrentOrderDriversModels")) {
            table = transaction.getTable("class_CurrentOrderDriversModels");
            table.addColumn(ColumnType.INTEGER, "stateId");
            table.addColumn(ColumnType.STRING, "model");
            table.addColumn(ColumnType.INTEGER, "speed");
            table.addColumn(ColumnType.STRING, "color");
            table.addColumn(ColumnType.INTEGER, "idDriver");
            table.addColumn(ColumnType.INTEGER, "bearing");
            table.addColumn(ColumnType.DOUBLE, "longitude");
            table.addColumn(ColumnType.STRING, "number");
            table.addColumn(ColumnType.DOUBLE, "latitude");
            // Must name an INTEGER column, since copyOrUpdate searches it with findFirstLong using
            // getIdDriver().
            table.setPrimaryKey("idDriver");
        }
        else {
        table = transaction.getTable("class_CurrentOrderDriversModels");
        }
        return table;
    }

    /**
     * Skips a missing table. An existing one must have exactly nine columns, each with the name
     * and ColumnType checked below, or IllegalStateException names the first problem found.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(transaction.hasTable("class_CurrentOrderDriversModels")) {
            Table table = transaction.getTable("class_CurrentOrderDriversModels");
            if(table.getColumnCount() != 9) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Names go into a map, so a table whose columns are stored in another order still
            // passes. Example: a STRING longitude column passes the six checks before it, then
            // throws "Invalid type 'double' for column 'longitude'".
            for(long i = 0; i < 9; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if(!columnTypes.containsKey("stateId")) {
                throw new IllegalStateException("Missing column 'stateId'");
            }
            if(columnTypes.get("stateId") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'stateId'");
            }
            if(!columnTypes.containsKey("model")) {
                throw new IllegalStateException("Missing column 'model'");
            }
            if(columnTypes.get("model") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'model'");
            }
            if(!columnTypes.containsKey("speed")) {
                throw new IllegalStateException("Missing column 'speed'");
            }
            if(columnTypes.get("speed") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'speed'");
            }
            if(!columnTypes.containsKey("color")) {
                throw new IllegalStateException("Missing column 'color'");
            }
            if(columnTypes.get("color") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'color'");
            }
            if(!columnTypes.containsKey("idDriver")) {
                throw new IllegalStateException("Missing column 'idDriver'");
            }
            if(columnTypes.get("idDriver") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'idDriver'");
            }
            if(!columnTypes.containsKey("bearing")) {
                throw new IllegalStateException("Missing column 'bearing'");
            }
            if(columnTypes.get("bearing") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'bearing'");
            }
            if(!columnTypes.containsKey("longitude")) {
                throw new IllegalStateException("Missing column 'longitude'");
            }
            if(columnTypes.get("longitude") != ColumnType.DOUBLE) {
                throw new IllegalStateException("Invalid type 'double' for column 'longitude'");
            }
            if(!columnTypes.containsKey("number")) {
                throw new IllegalStateException("Missing column 'number'");
            }
            if(columnTypes.get("number") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'number'");
            }
            if(!columnTypes.containsKey("latitude")) {
                throw new IllegalStateException("Missing column 'latitude'");
            }
            if(columnTypes.get("latitude") != ColumnType.DOUBLE) {
                throw new IllegalStateException("Invalid type 'double' for column 'latitude'");
            }
        }
    }

    /**
     * The order matches the column order initTable uses.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("stateId", "model", "speed", "color", "idDriver", "bearing", "longitude", "number", "latitude");
    }

    public static void populateUsingJsonObject(CurrentOrderDriversModels obj, JSONObject json)
            throws JSONException {
        if (obj.realm == null) {
        }
        // Absent or JSON-null keys are skipped, so the object keeps its current values for them.
        // getInt and getDouble throw JSONException on values they cannot convert.
        if (!json.isNull("stateId")) {
            obj.setStateId(json.getInt("stateId"));
        }
        if (!json.isNull("model")) {
            obj.setModel(json.getString("model"));
        }
        if (!json.isNull("speed")) {
            obj.setSpeed(json.getInt("speed"));
        }
        if (!json.isNull("color")) {
            obj.setColor(json.getString("color"));
        }
        if (!json.isNull("idDriver")) {
            obj.setIdDriver(json.getInt("idDriver"));
        }
        if (!json.isNull("bearing")) {
            obj.setBearing(json.getInt("bearing"));
        }
        if (!json.isNull("longitude")) {
            obj.setLongitude(json.getDouble("longitude"));
        }
        if (!json.isNull("number")) {
            obj.setNumber(json.getString("number"));
        }
        if (!json.isNull("latitude")) {
            obj.setLatitude(json.getDouble("latitude"));
        }
    }

    public static void populateUsingJsonStream(CurrentOrderDriversModels obj,
            JsonReader reader) throws IOException {
        if (obj.realm == null) {
        }
        // Expects the reader at the start of an object and leaves it just past the matching end.
        reader.beginObject();
        while (reader.hasNext()) {
            // Each iteration consumes one name and exactly one value, so the order of keys in the
            // stream does not matter.
            String name = reader.nextName();
            if (name.equals("stateId") && reader.peek() != JsonToken.NULL) {
                obj.setStateId(reader.nextInt());
            }
            else if (name.equals("model") && reader.peek() != JsonToken.NULL) {
                obj.setModel(reader.nextString());
            }
            else if (name.equals("speed") && reader.peek() != JsonToken.NULL) {
                obj.setSpeed(reader.nextInt());
            }
            else if (name.equals("color") && reader.peek() != JsonToken.NULL) {
                obj.setColor(reader.nextString());
            }
            else if (name.equals("idDriver") && reader.peek() != JsonToken.NULL) {
                obj.setIdDriver(reader.nextInt());
            }
            else if (name.equals("bearing") && reader.peek() != JsonToken.NULL) {
                obj.setBearing(reader.nextInt());
            }
            else if (name.equals("longitude") && reader.peek() != JsonToken.NULL) {
                obj.setLongitude(reader.nextDouble());
            }
            else if (name.equals("number") && reader.peek() != JsonToken.NULL) {
                obj.setNumber(reader.nextString());
            }
            else if (name.equals("latitude") && reader.peek() != JsonToken.NULL) {
                obj.setLatitude(reader.nextDouble());
            }
            else {
                // A key whose value is null, or any unknown key, lands here. skipValue consumes
                // that value so the next nextName stays aligned.
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * When update is true, looks for a row whose primary key equals object.getIdDriver(). If
     * found, a new proxy is bound to that row and update overwrites its other fields; otherwise
     * copy inserts a new row. Example: idDriver 42 already at row 3 gives a proxy on row 3 with
     * fresh speed, bearing and coordinates; idDriver 42 absent, or update false, adds a row.
     */
    public static CurrentOrderDriversModels copyOrUpdate(Realm realm, CurrentOrderDriversModels object, boolean update, Map<RealmObject,RealmObject> cache) {
        CurrentOrderDriversModels realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CurrentOrderDriversModels.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getIdDriver());
            // -1 means no row matched, which turns canUpdate off and forces the copy path below.
            if (rowIndex != -1L) {
                realmObject = new CurrentOrderDriversModelsRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The cache maps the caller's object to the managed proxy before any of its fields
                // are written.
                cache.put(object, realmObject);
            } else {
                canUpdate = false;
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static CurrentOrderDriversModels copy(Realm realm, CurrentOrderDriversModels newObject, boolean update, Map<RealmObject,RealmObject> cache) {
        // createObject adds a row in this realm and returns an object bound to it; every field is
        // then written from newObject.
        CurrentOrderDriversModels realmObject = realm.createObject(CurrentOrderDriversModels.class);
        cache.put(newObject, realmObject);
        realmObject.setStateId(newObject.getStateId());
        // Null strings for model, color and number become "", so these three columns receive empty
        // strings rather than null from copy.
        realmObject.setModel((newObject.getModel() != null) ? newObject.getModel() : "");
        realmObject.setSpeed(newObject.getSpeed());
        realmObject.setColor((newObject.getColor() != null) ? newObject.getColor() : "");
        realmObject.setIdDriver(newObject.getIdDriver());
        realmObject.setBearing(newObject.getBearing());
        realmObject.setLongitude(newObject.getLongitude());
        realmObject.setNumber((newObject.getNumber() != null) ? newObject.getNumber() : "");
        realmObject.setLatitude(newObject.getLatitude());
        return realmObject;
    }

    /**
     * Writes every field except idDriver, which already matches because copyOrUpdate located this
     * row by it.
     */
    static CurrentOrderDriversModels update(Realm realm, CurrentOrderDriversModels realmObject, CurrentOrderDriversModels newObject, Map<RealmObject,RealmObject> cache) {
        realmObject.setStateId(newObject.getStateId());
        realmObject.setModel((newObject.getModel() != null) ? newObject.getModel() : "");
        realmObject.setSpeed(newObject.getSpeed());
        realmObject.setColor((newObject.getColor() != null) ? newObject.getColor() : "");
        realmObject.setBearing(newObject.getBearing());
        realmObject.setLongitude(newObject.getLongitude());
        realmObject.setNumber((newObject.getNumber() != null) ? newObject.getNumber() : "");
        realmObject.setLatitude(newObject.getLatitude());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields this fixed text instead of having its fields read.
        if (!isValid()) { return "Invalid object"; }
        return "CurrentOrderDriversModels = [" +
                "{stateId:" + getStateId() +
                "}," +
                "{model:" + getModel() +
                "}," +
                "{speed:" + getSpeed() +
                "}," +
                "{color:" + getColor() +
                "}," +
                "{idDriver:" + getIdDriver() +
                "}," +
                "{bearing:" + getBearing() +
                "}," +
                "{longitude:" + getLongitude() +
                "}," +
                "{number:" + getNumber() +
                "}," +
                "{latitude:" + getLatitude() +
                "}]";
    }

    @Override
    public int hashCode() {
        // Built only from where the row lives, consistent with equals: the same realm path, table
        // name and row index give the same hash.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR with the upper half folds a 64-bit index into an int. Index 3 contributes 3;
        // index 2^32 + 3 becomes (2^32 + 3) XOR 1 = 2^32 + 2, which the int cast turns into 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another CurrentOrderDriversModelsRealmProxy can compare equal; a plain model with
        // the same field values does not.
        if (o == null || getClass() != o.getClass()) return false;

        CurrentOrderDriversModelsRealmProxy otherObject = (CurrentOrderDriversModelsRealmProxy)o;

        // Two null paths count as equal; otherwise the paths must match as strings.
        String path = realm.getPath();
        String otherPath = otherObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = row.getTable().getName();
        String otherTableName = otherObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once path and table match, the row index alone decides, and field values are never
        // compared.
        if (row.getIndex() != otherObject.row.getIndex()) return false;

        return true;
    }

}
