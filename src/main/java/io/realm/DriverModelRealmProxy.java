/*
 * Maps the nine fields of DriverModel onto the row of a Realm table named class_DriverModel, so
 * each getter and setter reads or writes that row directly instead of a Java field. initTable
 * creates the table with its columns in a fixed order, and validateTable checks an existing table
 * against the same names and types before the proxy is used. Static helpers fill an object from a
 * JSONObject or a streaming JsonReader, copy a detached object into the Realm, or overwrite a
 * managed one. Equality and hashing use the Realm path, table name and row index, so two proxies
 * match only when they point at the same stored row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel;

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

public class DriverModelRealmProxy extends DriverModel {

    @Override
    public int getStateId() {
        // Every accessor first checks that the owning Realm is still usable, then finds the column
        // index through a two-level lookup: the class name, then the field name.
        realm.checkIfValid();
                // The column holds a long; the cast to int keeps only the low 32 bits, so a stored
                // value outside the int range comes back changed.
                return (int) row.getLong(Realm.columnIndices.get("DriverModel").get("stateId"));
            }

    @Override
    public void setStateId(int value) {
        realm.checkIfValid();
        // The int is widened to long on write, so any int value is stored exactly.
        row.setLong(Realm.columnIndices.get("DriverModel").get("stateId"), value);
    }

    @Override
    public String getModel() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("DriverModel").get("model"));
            }

    @Override
    public void setModel(String value) {
        realm.checkIfValid();
        // The string is written as given; copy and update below swap null for an empty string
        // before reaching this setter.
        row.setString(Realm.columnIndices.get("DriverModel").get("model"), value);
    }

    @Override
    public double getSpeed() {
        realm.checkIfValid();
                return row.getDouble(Realm.columnIndices.get("DriverModel").get("speed"));
            }

    @Override
    public void setSpeed(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("DriverModel").get("speed"), value);
    }

    @Override
    public String getColor() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("DriverModel").get("color"));
            }

    @Override
    public void setColor(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("DriverModel").get("color"), value);
    }

    @Override
    public int getIdDriver() {
        realm.checkIfValid();
                return (int) row.getLong(Realm.columnIndices.get("DriverModel").get("idDriver"));
            }

    @Override
    public void setIdDriver(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("DriverModel").get("idDriver"), value);
    }

    @Override
    public int getBearing() {
        realm.checkIfValid();
                return (int) row.getLong(Realm.columnIndices.get("DriverModel").get("bearing"));
            }

    @Override
    public void setBearing(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("DriverModel").get("bearing"), value);
    }

    @Override
    public double getLongitude() {
        realm.checkIfValid();
                return row.getDouble(Realm.columnIndices.get("DriverModel").get("longitude"));
            }

    @Override
    public void setLongitude(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("DriverModel").get("longitude"), value);
    }

    @Override
    public String getNumber() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("DriverModel").get("number"));
            }

    @Override
    public void setNumber(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("DriverModel").get("number"), value);
    }

    @Override
    public double getLatitude() {
        realm.checkIfValid();
                return row.getDouble(Realm.columnIndices.get("DriverModel").get("latitude"));
            }

    @Override
    public void setLatitude(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("DriverModel").get("latitude"), value);
    }

    /**
     * Returns the class_DriverModel table and creates its nine columns only when the table does
     * not yet exist; an existing table is returned unchanged, with no columns added or checked.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_DriverModel")) {
            Table table = transaction.getTable("class_DriverModel");
            // The order of these addColumn calls fixes column indices 0 to 8, and validateTable
            // counts on exactly nine columns.
            table.addColumn(ColumnType.INTEGER, "stateId");
            table.addColumn(ColumnType.STRING, "model");
            table.addColumn(ColumnType.DOUBLE, "speed");
            table.addColumn(ColumnType.STRING, "color");
            table.addColumn(ColumnType.INTEGER, "idDriver");
            table.addColumn(ColumnType.INTEGER, "bearing");
            table.addColumn(ColumnType.DOUBLE, "longitude");
            table.addColumn(ColumnType.STRING, "number");
            table.addColumn(ColumnType.DOUBLE, "latitude");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_DriverModel");
    }

            /**
             * Does nothing when the table is absent; otherwise it throws IllegalStateException at
             * the first difference from the expected schema.
             */
            public static void validateTable(ImplicitTransaction transaction) {
                if (transaction.hasTable("class_DriverModel")) {
                    Table table = transaction.getTable("class_DriverModel");
                    // The count is checked first, so the loop below can read indices 0 through 8
                    // without going past the last column.
                    if (table.getColumnCount() != 9) {
                        throw new IllegalStateException("Column count does not match");
                    }
                    // The map is keyed by name, so the checks below work whatever order the
                    // columns are in. If two columns shared a name, the map would hold only eight
                    // names, and the check for the ninth would fail.
                    Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
                    for (long i = 0; i < 9; i++) {
                        columnTypes.put(table.getColumnName(i), table.getColumnType(i));
                    }

                    if (!columnTypes.containsKey("stateId")) {
                        throw new IllegalStateException("Missing column 'stateId'");
                    }
                    // A column can exist under the right name but with the wrong storage type, so
                    // type is checked apart from presence.
                    if (columnTypes.get("stateId") != ColumnType.INTEGER) {
                        throw new IllegalStateException("Invalid type 'int' for column 'stateId'");
                    }

                    if (!columnTypes.containsKey("model")) {
                        throw new IllegalStateException("Missing column 'model'");
                    }
                    if (columnTypes.get("model") != ColumnType.STRING) {
                        throw new IllegalStateException("Invalid type 'String' for column 'model'");
                    }

                    if (!columnTypes.containsKey("speed")) {
                        throw new IllegalStateException("Missing column 'speed'");
                    }
                    if (columnTypes.get("speed") != ColumnType.DOUBLE) {
                        throw new IllegalStateException("Invalid type 'double' for column 'speed'");
                    }

                    if (!columnTypes.containsKey("color")) {
                        throw new IllegalStateException("Missing column 'color'");
                    }
                    if (columnTypes.get("color") != ColumnType.STRING) {
                        throw new IllegalStateException("Invalid type 'String' for column 'color'");
                    }

                    if (!columnTypes.containsKey("idDriver")) {
                        throw new IllegalStateException("Missing column 'idDriver'");
                    }
                    if (columnTypes.get("idDriver") != ColumnType.INTEGER) {
                        throw new IllegalStateException("Invalid type 'int' for column 'idDriver'");
                    }

                    if (!columnTypes.containsKey("bearing")) {
                        throw new IllegalStateException("Missing column 'bearing'");
                    }
                    if (columnTypes.get("bearing") != ColumnType.INTEGER) {
                        throw new IllegalStateException("Invalid type 'int' for column 'bearing'");
                    }

                    if (!columnTypes.containsKey("longitude")) {
                        throw new IllegalStateException("Missing column 'longitude'");
                    }
                    if (columnTypes.get("longitude") != ColumnType.DOUBLE) {
                        throw new IllegalStateException("Invalid type 'double' for column 'longitude'");
                    }

                    if (!columnTypes.containsKey("number")) {
                        throw new IllegalStateException("Missing column 'number'");
                    }
                    if (columnTypes.get("number") != ColumnType.STRING) {
                        throw new IllegalStateException("Invalid type 'String' for column 'number'");
                    }

                    if (!columnTypes.containsKey("latitude")) {
                        throw new IllegalStateException("Missing column 'latitude'");
                    }
                    if (columnTypes.get("latitude") != ColumnType.DOUBLE) {
                        throw new IllegalStateException("Invalid type 'double' for column 'latitude'");
                    }

                }
            }

            /**
             * Returns the nine persisted field names in the same order initTable adds their
             * columns.
             */
            public static List<String> getFieldNames() {
                return Arrays.asList("stateId", "model", "speed", "color", "idDriver", "bearing", "longitude", "number", "latitude");
            }

            /**
             * A field is set only when its key is present and not JSON null, because isNull is
             * true in both cases. Absent keys leave the current value as it is. A value that
             * cannot be converted, such as a non-numeric string for stateId, makes the matching
             * get call throw JSONException partway through, after earlier fields have already been
             * written.
             */
            public static void populateUsingJsonObject(DriverModel obj, JSONObject json)  throws JSONException {
                if (obj.realm == null) { }
                    if (!json.isNull("stateId")) {
                                // Writes through the setter, so a managed proxy writes straight to
                                // its row.
                                obj.setStateId(json.getInt("stateId"));
                            }

                    if (!json.isNull("model")) {
                                obj.setModel(json.getString("model"));
                            }

                    if (!json.isNull("speed")) {
                                obj.setSpeed(json.getDouble("speed"));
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

            /**
             * Expects the reader to be positioned at the start of a JSON object and consumes that
             * whole object, ending just after its closing brace.
             */
            public static void populateUsingJsonStream(DriverModel obj, JsonReader reader)  throws IOException {
                if (obj.realm == null) { }
                            reader.beginObject();
                    while (reader.hasNext()) {
                    // Each pass reads one name and must then consume exactly one value, or the
                    // next nextName call would find a value instead of a name.
                    String name = reader.nextName();

                                // The null test is part of each condition, so a null for a known
                                // field falls through to skipValue and leaves that field
                                // unchanged.
                                if (name.equals("stateId") && reader.peek() != JsonToken.NULL) {
                                    obj.setStateId(reader.nextInt());
                                } else

                                if (name.equals("model") && reader.peek() != JsonToken.NULL) {
                                    obj.setModel(reader.nextString());
                                } else

                                if (name.equals("speed") && reader.peek() != JsonToken.NULL) {
                                    obj.setSpeed(reader.nextDouble());
                                } else

                                if (name.equals("color") && reader.peek() != JsonToken.NULL) {
                                    obj.setColor(reader.nextString());
                                } else

                                if (name.equals("idDriver") && reader.peek() != JsonToken.NULL) {
                                    obj.setIdDriver(reader.nextInt());
                                } else

                                if (name.equals("bearing") && reader.peek() != JsonToken.NULL) {
                                    obj.setBearing(reader.nextInt());
                                } else

                                if (name.equals("longitude") && reader.peek() != JsonToken.NULL) {
                                    obj.setLongitude(reader.nextDouble());
                                } else

                                if (name.equals("number") && reader.peek() != JsonToken.NULL) {
                                    obj.setNumber(reader.nextString());
                                } else

                                if (name.equals("latitude") && reader.peek() != JsonToken.NULL) {
                                    obj.setLatitude(reader.nextDouble());
                                } else
                { reader.skipValue(); }
            }
                        // Consumes the closing brace, so a caller reading a containing array or
                        // object can continue from the next token.
                        reader.endObject();
            }

            /**
             * Always delegates to copy, so the result is a new Realm object whatever value update
             * has.
             */
            public static DriverModel copyOrUpdate(Realm realm, DriverModel object, boolean update, Map<RealmObject,RealmObject> cache) {
                return copy(realm, object, update, cache);
            }

            /**
             * Creates a new row in the given Realm and copies every field from newObject,
             * returning the managed object.
             */
            public static DriverModel copy(Realm realm, DriverModel newObject, boolean update, Map<RealmObject,RealmObject> cache) {
                DriverModel realmObject = realm.createObject(DriverModel.class);
                // The source is mapped to its new managed twin before any field is copied, so the
                // cache already holds the pair while the fields are filled in.
                cache.put(newObject, realmObject);
                                        realmObject.setStateId(newObject.getStateId());
                                                                    // A null string becomes an empty string, so the
                                                                    // stored row never receives null for model, color or
                                                                    // number.
                                                                    realmObject.setModel(newObject.getModel() != null ? newObject.getModel() : "");
                                                                    realmObject.setSpeed(newObject.getSpeed());
                                                                    realmObject.setColor(newObject.getColor() != null ? newObject.getColor() : "");
                                                                    realmObject.setIdDriver(newObject.getIdDriver());
                                                                    realmObject.setBearing(newObject.getBearing());
                                                                    realmObject.setLongitude(newObject.getLongitude());
                                                                    realmObject.setNumber(newObject.getNumber() != null ? newObject.getNumber() : "");
                                                                    realmObject.setLatitude(newObject.getLatitude());
                                                    return realmObject;
            }

    /**
     * Overwrites all nine fields of an existing managed object with the values of newObject and
     * returns that same object; no new row is created.
     */
    static DriverModel update(Realm realm, DriverModel realmObject, DriverModel newObject, Map<RealmObject, RealmObject> cache) {
                    realmObject.setStateId(newObject.getStateId());
                    // Uses the same null-to-empty-string rule as copy, so update and copy store
                    // identical values for identical input.
                    realmObject.setModel(newObject.getModel() != null ? newObject.getModel() : "");
                    realmObject.setSpeed(newObject.getSpeed());
                    realmObject.setColor(newObject.getColor() != null ? newObject.getColor() : "");
                    realmObject.setIdDriver(newObject.getIdDriver());
                    realmObject.setBearing(newObject.getBearing());
                    realmObject.setLongitude(newObject.getLongitude());
                    realmObject.setNumber(newObject.getNumber() != null ? newObject.getNumber() : "");
                    realmObject.setLatitude(newObject.getLatitude());
        return realmObject;
    }

    /**
     * Every getter here reads the underlying row, so validity is checked first and a detached
     * proxy prints a fixed marker instead of throwing.
     */
    @Override
    public String toString() {
        if (!isValid()) return "Invalid object";
        // Output has the form DriverModel = [{stateId:1},{model:x},...], with the fields in column
        // order.
        return "DriverModel = [" +
                                            "{stateId:" + getStateId() +
                                "},"  +
                                            "{model:" + getModel() +
                                "},"  +
                                            "{speed:" + getSpeed() +
                                "},"  +
                                            "{color:" + getColor() +
                                "},"  +
                                            "{idDriver:" + getIdDriver() +
                                "},"  +
                                            "{bearing:" + getBearing() +
                                "},"  +
                                            "{longitude:" + getLongitude() +
                                "},"  +
                                            "{number:" + getNumber() +
                                "},"  +
                                            "{latitude:" + getLatitude() +
                                "}"  +
                "]";
    };

    /**
     * Built from the same three values that equals compares, so equal proxies always produce equal
     * hash codes.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        // The row index is a long; the fold below merges its high and low halves into one int.
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // For rowIndex 5 the high half is 0, so 5 ^ 0 gives 5 and the term adds 5. For indices at
        // or above 2^32, the high bits still affect the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the Realm file path, the table name and the row index.
     * Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a plain DriverModel and its proxy are never equal, even when
        // they hold the same values.
        if (o == null || getClass() != o.getClass()) return false;

        DriverModelRealmProxy aDriverModel = (DriverModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aDriverModel.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null path counts as
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = row.getTable().getName();
        String otherTableName = aDriverModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last because the path and table tests above already fix which table the index
        // refers to.
        if (row.getIndex() != aDriverModel.row.getIndex()) return false;;

        return true;
    }

}
