/*
 * Maps the UserModel fields onto a row of the "class_UserModel" table, so reads and writes go to
 * the database row rather than to Java fields. initTable creates the nine-column table with "id"
 * as primary key, and validateTable checks that an existing table has the same names and types.
 * Every accessor finds its column through the shared static Realm.columnIndices map, keyed first
 * by "UserModel" and then by field name. Data comes in from JSON (a JSONObject or a streaming
 * JsonReader) through the setters, or from a plain UserModel through copyOrUpdate. copyOrUpdate
 * picks copy or update depending on whether a row with the same id already exists. equals and
 * hashCode identify an object by realm path, table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonToken;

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
 * Proxy subclass whose inherited realm and row fields must both be set before any accessor runs;
 * copyOrUpdate assigns them by hand when it wraps an existing row.
 */
public class UserModelRealmProxy extends com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel {

    @Override
    public int getId() {
        // Checks the owning realm first, as every accessor in this class does, so the row is
        // touched only after that check has passed.
        realm.checkIfValid();
        // The column index is looked up again on every call; the column stores a long and the cast
        // keeps its low 32 bits, so a value written through setId reads back unchanged.
        return (int) row.getLong(Realm.columnIndices.get("UserModel").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int widens to long for storage, and it uses the same lookup keys as the getter, so
        // both sides address one column.
        row.setLong(Realm.columnIndices.get("UserModel").get("id"), value);
    }

    @Override
    public String getPhoneNumber() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("UserModel").get("phoneNumber"));
    }

    @Override
    public void setPhoneNumber(String value) {
        realm.checkIfValid();
        // Writes through to the row at once; there is no Java-side copy of the field to keep in
        // step.
        row.setString(Realm.columnIndices.get("UserModel").get("phoneNumber"), value);
    }

    @Override
    public String getPassword() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("UserModel").get("password"));
    }

    @Override
    public void setPassword(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("UserModel").get("password"), value);
    }

    @Override
    public int getCityIndex() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("UserModel").get("cityIndex"));
    }

    @Override
    public void setCityIndex(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("UserModel").get("cityIndex"), value);
    }

    @Override
    public String getUser_tokern() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("UserModel").get("user_tokern"));
    }

    @Override
    public void setUser_tokern(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("UserModel").get("user_tokern"), value);
    }

    @Override
    public int getBalls() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("UserModel").get("balls"));
    }

    @Override
    public void setBalls(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("UserModel").get("balls"), value);
    }

    @Override
    public String getLocality() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("UserModel").get("locality"));
    }

    @Override
    public void setLocality(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("UserModel").get("locality"), value);
    }

    @Override
    public int getScreenorientation() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("UserModel").get("screenorientation"));
    }

    @Override
    public void setScreenorientation(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("UserModel").get("screenorientation"), value);
    }

    @Override
    public int getDefaultClassTaxi() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("UserModel").get("defaultClassTaxi"));
    }

    @Override
    public void setDefaultClassTaxi(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("UserModel").get("defaultClassTaxi"), value);
    }

    /**
     * Creates the table only when it is absent, with columns in the same order that getFieldNames
     * lists; an existing table is returned as is, and its columns are not checked here, which is
     * the job of validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserModel")) {
            Table table = transaction.getTable("class_UserModel");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "phoneNumber");
            table.addColumn(ColumnType.STRING, "password");
            table.addColumn(ColumnType.INTEGER, "cityIndex");
            table.addColumn(ColumnType.STRING, "user_tokern");
            table.addColumn(ColumnType.INTEGER, "balls");
            table.addColumn(ColumnType.STRING, "locality");
            table.addColumn(ColumnType.INTEGER, "screenorientation");
            table.addColumn(ColumnType.INTEGER, "defaultClassTaxi");
            // Makes id the primary key, which copyOrUpdate relies on when it finds an existing row
            // by getId().
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_UserModel");

    }

    /**
     * Does nothing when the table is missing; otherwise it throws IllegalStateException at the
     * first mismatch it finds.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_UserModel")) {
            Table table = transaction.getTable("class_UserModel");
            // Requires exactly nine columns, so a table with one extra column fails here even when
            // all nine expected columns are present.
            if (table.getColumnCount() != 9) {
                throw new IllegalStateException("Column count does not match");
            }
            // Maps each column name to its type so the checks below match by name and not by
            // position; a table with the same columns in another order still passes.
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 9; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Each field gets two checks, first that the name exists and then that its type is the
            // expected one, which gives separate messages for a missing column and a wrong type.
            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }

            if (!columnTypes.containsKey("phoneNumber")) {
                throw new IllegalStateException("Missing column 'phoneNumber'");
            }
            if (columnTypes.get("phoneNumber") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'phoneNumber'");
            }

            if (!columnTypes.containsKey("password")) {
                throw new IllegalStateException("Missing column 'password'");
            }
            if (columnTypes.get("password") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'password'");
            }

            if (!columnTypes.containsKey("cityIndex")) {
                throw new IllegalStateException("Missing column 'cityIndex'");
            }
            if (columnTypes.get("cityIndex") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'cityIndex'");
            }

            if (!columnTypes.containsKey("user_tokern")) {
                throw new IllegalStateException("Missing column 'user_tokern'");
            }
            if (columnTypes.get("user_tokern") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'user_tokern'");
            }

            if (!columnTypes.containsKey("balls")) {
                throw new IllegalStateException("Missing column 'balls'");
            }
            if (columnTypes.get("balls") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'balls'");
            }

            if (!columnTypes.containsKey("locality")) {
                throw new IllegalStateException("Missing column 'locality'");
            }
            if (columnTypes.get("locality") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'locality'");
            }

            if (!columnTypes.containsKey("screenorientation")) {
                throw new IllegalStateException("Missing column 'screenorientation'");
            }
            if (columnTypes.get("screenorientation") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'screenorientation'");
            }

            if (!columnTypes.containsKey("defaultClassTaxi")) {
                throw new IllegalStateException("Missing column 'defaultClassTaxi'");
            }
            if (columnTypes.get("defaultClassTaxi") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'defaultClassTaxi'");
            }
        }
    }

    /**
     * The order matches the column order in initTable and the setter order in copy.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("id", "phoneNumber", "password", "cityIndex", "user_tokern", "balls", "locality", "screenorientation", "defaultClassTaxi");
    }

    /**
     * Copies each of the nine keys through obj's setters; a key that is missing or holds JSON null
     * is skipped, because isNull is true in both cases, so that field keeps its current value.
     */
    public static void populateUsingJsonObject(com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel obj, JSONObject json)
            throws JSONException {
        if (obj.realm == null) {
        }

        if (!json.isNull("id")) {
            // getInt throws JSONException when the value can't be read as a number, and any fields
            // set before that point stay changed.
            obj.setId(json.getInt("id"));
        }
        if (!json.isNull("phoneNumber")) {
            obj.setPhoneNumber(json.getString("phoneNumber"));
        }
        if (!json.isNull("password")) {
            obj.setPassword(json.getString("password"));
        }
        if (!json.isNull("cityIndex")) {
            obj.setCityIndex(json.getInt("cityIndex"));
        }
        if (!json.isNull("user_tokern")) {
            obj.setUser_tokern(json.getString("user_tokern"));
        }
        if (!json.isNull("balls")) {
            obj.setBalls(json.getInt("balls"));
        }
        if (!json.isNull("locality")) {
            obj.setLocality(json.getString("locality"));
        }
        if (!json.isNull("screenorientation")) {
            obj.setScreenorientation(json.getInt("screenorientation"));
        }
        if (!json.isNull("defaultClassTaxi")) {
            obj.setDefaultClassTaxi(json.getInt("defaultClassTaxi"));
        }
    }

    /**
     * Reads exactly one JSON object from the current reader position, from beginObject to
     * endObject, and leaves the reader just past it.
     */
    public static void populateUsingJsonStream(com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel obj, android.util.JsonReader reader) throws IOException {
        if (obj.realm == null) {
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A known name whose value is null fails this test and falls through to skipValue,
            // which consumes the null so the next nextName call sees a name. If a key appears
            // twice, the setter runs twice and the later value wins.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextInt());
            } else if (name.equals("phoneNumber") && reader.peek() != JsonToken.NULL) {
                obj.setPhoneNumber(reader.nextString());
            } else if (name.equals("password") && reader.peek() != JsonToken.NULL) {
                obj.setPassword(reader.nextString());
            } else if (name.equals("cityIndex") && reader.peek() != JsonToken.NULL) {
                obj.setCityIndex(reader.nextInt());
            } else if (name.equals("user_tokern") && reader.peek() != JsonToken.NULL) {
                obj.setUser_tokern(reader.nextString());
            } else if (name.equals("balls") && reader.peek() != JsonToken.NULL) {
                obj.setBalls(reader.nextInt());
            } else if (name.equals("locality") && reader.peek() != JsonToken.NULL) {
                obj.setLocality(reader.nextString());
            } else if (name.equals("screenorientation") && reader.peek() != JsonToken.NULL) {
                obj.setScreenorientation(reader.nextInt());
            } else if (name.equals("defaultClassTaxi") && reader.peek() != JsonToken.NULL) {
                obj.setDefaultClassTaxi(reader.nextInt());
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * With update false this always goes to copy. With update true it looks for a row whose
     * primary key equals object.getId(): for id 42 with a matching row, it wraps that row in a new
     * proxy and updates it; with no match, findFirstLong gives -1 and the call falls back to copy
     * as if update were false.
     */
    public static com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel copyOrUpdate(Realm realm, com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel object, boolean update, Map<RealmObject, RealmObject> cache) {
        boolean canUpdate = update;
        com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel realmObject = null;
        if (canUpdate) {
            Table table = realm.getTable(com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new UserModelRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The caller's object is mapped to the managed proxy before update runs.
                cache.put(object, realmObject);
            } else {
                canUpdate = false;
            }
        }
        // canUpdate is still true here only when a matching row was found above.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a fresh row and copies all nine fields into it; the cache entry is added before any
     * field is set.
     */
    public static com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel copy(Realm realm, com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel realmObject = realm.createObject(com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel.class);
        cache.put(newObject, realmObject);
        realmObject.setId(newObject.getId());
        // A null string is stored as "", so a copied object whose phone number was null reads back
        // an empty string.
        realmObject.setPhoneNumber(newObject.getPhoneNumber() != null ? newObject.getPhoneNumber() : "");
        realmObject.setPassword(newObject.getPassword() != null ? newObject.getPassword() : "");
        realmObject.setCityIndex(newObject.getCityIndex());
        realmObject.setUser_tokern(newObject.getUser_tokern() != null ? newObject.getUser_tokern() : "");
        realmObject.setBalls(newObject.getBalls());
        realmObject.setLocality(newObject.getLocality() != null ? newObject.getLocality() : "");
        realmObject.setScreenorientation(newObject.getScreenorientation());
        realmObject.setDefaultClassTaxi(newObject.getDefaultClassTaxi());
        return realmObject;
    }

    /**
     * Leaves id untouched because the row was found by that id; every other field is overwritten,
     * and a null string becomes "", so passing null clears the old value rather than keeping it.
     */
    static com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel update(Realm realm, com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel realmObject, com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel newObject, Map<RealmObject, RealmObject> cache) {
        realmObject.setPhoneNumber(newObject.getPhoneNumber() != null ? newObject.getPhoneNumber() : "");
        realmObject.setPassword(newObject.getPassword() != null ? newObject.getPassword() : "");
        realmObject.setCityIndex(newObject.getCityIndex());
        realmObject.setUser_tokern(newObject.getUser_tokern() != null ? newObject.getUser_tokern() : "");
        realmObject.setBalls(newObject.getBalls());
        realmObject.setLocality(newObject.getLocality() != null ? newObject.getLocality() : "");
        realmObject.setScreenorientation(newObject.getScreenorientation());
        realmObject.setDefaultClassTaxi(newObject.getDefaultClassTaxi());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy returns fixed text without reading its row.
        if (!isValid()) return "Invalid object";
        // Produces text such as UserModel = [{id:7},{phoneNumber:...},...,{defaultClassTaxi:1}],
        // with each field in braces and commas between them.
        StringBuilder stringBuilder = new StringBuilder("UserModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(getPhoneNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{password:");
        stringBuilder.append(getPassword());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityIndex:");
        stringBuilder.append(getCityIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_tokern:");
        stringBuilder.append(getUser_tokern());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{balls:");
        stringBuilder.append(getBalls());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locality:");
        stringBuilder.append(getLocality());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{screenorientation:");
        stringBuilder.append(getScreenorientation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultClassTaxi:");
        stringBuilder.append(getDefaultClassTaxi());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Identity comes from where the row lives, not from its field values, so two proxies on
        // the same row hash alike even after edits.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the usual 17/31 mixing; the last step folds the 64-bit row index into 32 bits by
        // XOR of its halves, so index 3 adds 3 and index 2^32 adds 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain UserModel never equals a proxy, even
        // when its field values are identical.
        if (o == null || getClass() != o.getClass()) return false;

        UserModelRealmProxy otherObj = (UserModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = otherObj.realm.getPath();
        // The compare tolerates null, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = row.getTable().getName();
        String otherTableName = otherObj.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != otherObj.row.getIndex()) return false;

        return true;
    }

}
