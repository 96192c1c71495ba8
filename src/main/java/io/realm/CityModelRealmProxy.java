/*
 * Binds a CityModel to one row of the "class_CityModel" table, so each getter and setter reads or
 * writes a column of that row through the inherited realm and row fields. Column indices come by
 * name from the shared Realm.columnIndices map, keyed by "CityModel" and then by column name.
 * Static helpers create or check the sixteen-column table keyed on id, fill a CityModel from a
 * JSONObject or a JsonReader, and copy a detached object into a Realm as a new row or onto the row
 * with the same id. equals and hashCode compare Realm path, table name and row index, never field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lantaria.taxi.ms.all.clientms.gsonmodel.CityModel;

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
 * Proxy that backs CityModel fields with the columns of the "class_CityModel" table.
 */
public class CityModelRealmProxy extends CityModel {

    /**
     * Each accessor calls realm.checkIfValid() before touching the row, then resolves the column
     * index by name on every call through two map lookups, so it depends on column names rather
     * than on their position in the table.
     */
    public int getId() {
        realm.checkIfValid();
        // The column holds a 64-bit long and the cast keeps only its low 32 bits, so a stored
        // 4294967297 would read back as 1; values written through setId always fit, since an int
        // widens to long without loss.
        return (int)row.getLong(Realm.columnIndices.get("CityModel").get("id"));
    }

    public void setId(int value) {
        realm.checkIfValid();
        // The int widens to long for the INTEGER column; this is the primary key column set up by
        // initTable, and copyOrUpdate matches rows on the value written here.
        row.setLong(Realm.columnIndices.get("CityModel").get("id"), value);
    }

    public String getName() {
        realm.checkIfValid();
        // Strings pass through unchanged; copy and update store "" in place of null, so rows they
        // write read back as "" rather than null.
        return row.getString(Realm.columnIndices.get("CityModel").get("name"));
    }

    public void setName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("CityModel").get("name"), value);
    }

    public int getCountry_code() {
        realm.checkIfValid();
        // Same narrowing cast as getId: only the low 32 bits of the stored long are returned.
        return (int)row.getLong(Realm.columnIndices.get("CityModel").get("country_code"));
    }

    public void setCountry_code(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("CityModel").get("country_code"), value);
    }

    public String getCountry_name() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("CityModel").get("country_name"));
    }

    public void setCountry_name(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("CityModel").get("country_name"), value);
    }

    public double getStart_lan() {
        realm.checkIfValid();
        // Doubles map straight onto DOUBLE columns with no conversion, as they do for start_long,
        // end_lan, end_long, lan and lon below.
        return row.getDouble(Realm.columnIndices.get("CityModel").get("start_lan"));
    }

    public void setStart_lan(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("CityModel").get("start_lan"), value);
    }

    public double getStart_long() {
        realm.checkIfValid();
        return row.getDouble(Realm.columnIndices.get("CityModel").get("start_long"));
    }

    public void setStart_long(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("CityModel").get("start_long"), value);
    }

    public double getEnd_lan() {
        realm.checkIfValid();
        return row.getDouble(Realm.columnIndices.get("CityModel").get("end_lan"));
    }

    public void setEnd_lan(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("CityModel").get("end_lan"), value);
    }

    public double getEnd_long() {
        realm.checkIfValid();
        return row.getDouble(Realm.columnIndices.get("CityModel").get("end_long"));
    }

    public void setEnd_long(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("CityModel").get("end_long"), value);
    }

    public double getLan() {
        realm.checkIfValid();
        return row.getDouble(Realm.columnIndices.get("CityModel").get("lan"));
    }

    public void setLan(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("CityModel").get("lan"), value);
    }

    public double getLon() {
        realm.checkIfValid();
        return row.getDouble(Realm.columnIndices.get("CityModel").get("lon"));
    }

    public void setLon(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("CityModel").get("lon"), value);
    }

    public int getPhone_length() {
        realm.checkIfValid();
        return (int)row.getLong(Realm.columnIndices.get("CityModel").get("phone_length"));
    }

    public void setPhone_length(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("CityModel").get("phone_length"), value);
    }

    public String getCurrency() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("CityModel").get("currency"));
    }

    public void setCurrency(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("CityModel").get("currency"), value);
    }

    public int getIs_taxometr() {
        realm.checkIfValid();
        // Stored in an INTEGER column and returned as an int; nothing here limits it to particular
        // values, so any int written comes back unchanged.
        return (int)row.getLong(Realm.columnIndices.get("CityModel").get("is_taxometr"));
    }

    public void setIs_taxometr(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("CityModel").get("is_taxometr"), value);
    }

    public int getMin_map_zoom() {
        realm.checkIfValid();
        return (int)row.getLong(Realm.columnIndices.get("CityModel").get("min_map_zoom"));
    }

    public void setMin_map_zoom(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("CityModel").get("min_map_zoom"), value);
    }

    public String getCallcentrephone() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("CityModel").get("callcentrephone"));
    }

    public void setCallcentrephone(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("CityModel").get("callcentrephone"), value);
    }

    public int getOnepointorderenable() {
        realm.checkIfValid();
        return (int)row.getLong(Realm.columnIndices.get("CityModel").get("onepointorderenable"));
    }

    public void setOnepointorderenable(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("CityModel").get("onepointorderenable"), value);
    }

    /**
     * Creates the table only when the transaction lacks it, adding the sixteen columns in the
     * order getFieldNames lists them and making id the primary key. An existing table is returned
     * as is, with no check of its columns; validateTable does that check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CityModel")) {
            // getTable is called for a name hasTable just reported missing, and the columns are
            // then added to the table it returns.
            Table table = transaction.getTable("class_CityModel");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.INTEGER, "country_code");
            table.addColumn(ColumnType.STRING, "country_name");
            table.addColumn(ColumnType.DOUBLE, "start_lan");
            table.addColumn(ColumnType.DOUBLE, "start_long");
            table.addColumn(ColumnType.DOUBLE, "end_lan");
            table.addColumn(ColumnType.DOUBLE, "end_long");
            table.addColumn(ColumnType.DOUBLE, "lan");
            table.addColumn(ColumnType.DOUBLE, "lon");
            table.addColumn(ColumnType.INTEGER, "phone_length");
            table.addColumn(ColumnType.STRING, "currency");
            table.addColumn(ColumnType.INTEGER, "is_taxometr");
            table.addColumn(ColumnType.INTEGER, "min_map_zoom");
            table.addColumn(ColumnType.STRING, "callcentrephone");
            table.addColumn(ColumnType.INTEGER, "onepointorderenable");
            // The id column was added above, so it exists when named here; copyOrUpdate later
            // finds rows through this key column via getPrimaryKey().
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_CityModel");
    }

    /**
     * Does nothing when the table is absent. Otherwise throws IllegalStateException at the first
     * mismatch: a column count other than sixteen, then an expected name that is missing, then a
     * wrong type for a name. Names and types are checked but column order is not, so the same
     * columns in another order pass.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_CityModel")) {
            Table table = transaction.getTable("class_CityModel");
            // The exact count rejects both extra and missing columns before any name is read, and
            // keeps the loop below within the table's sixteen column indices.
            if (table.getColumnCount() != 16) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Builds a name-to-type map from the sixteen columns; each name is then checked for
            // presence before its type, so the message tells a missing column apart from one of
            // the wrong type.
            for (long i = 0; i < 16; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            // Example: an "id" column of type STRING passes the presence check above but fails
            // here; the message names the Java type, while the check compares the ColumnType.
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }
            if (!columnTypes.containsKey("name")) {
                throw new IllegalStateException("Missing column 'name'");
            }
            if (columnTypes.get("name") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'name'");
            }
            if (!columnTypes.containsKey("country_code")) {
                throw new IllegalStateException("Missing column 'country_code'");
            }
            if (columnTypes.get("country_code") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'country_code'");
            }
            if (!columnTypes.containsKey("country_name")) {
                throw new IllegalStateException("Missing column 'country_name'");
            }
            if (columnTypes.get("country_name") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'country_name'");
            }
            if (!columnTypes.containsKey("start_lan")) {
                throw new IllegalStateException("Missing column 'start_lan'");
            }
            // The match is exact: an INTEGER column named start_lan fails here even though whole
            // numbers would fit a double.
            if (columnTypes.get("start_lan") != ColumnType.DOUBLE) {
                throw new IllegalStateException("Invalid type 'double' for column 'start_lan'");
            }
            if (!columnTypes.containsKey("start_long")) {
                throw new IllegalStateException("Missing column 'start_long'");
            }
            if (columnTypes.get("start_long") != ColumnType.DOUBLE) {
                throw new IllegalStateException("Invalid type 'double' for column 'start_long'");
            }
            if (!columnTypes.containsKey("end_lan")) {
                throw new IllegalStateException("Missing column 'end_lan'");
            }
            if (columnTypes.get("end_lan") != ColumnType.DOUBLE) {
                throw new IllegalStateException("Invalid type 'double' for column 'end_lan'");
            }
            if (!columnTypes.containsKey("end_long")) {
                throw new IllegalStateException("Missing column 'end_long'");
            }
            if (columnTypes.get("end_long") != ColumnType.DOUBLE) {
                throw new IllegalStateException("Invalid type 'double' for column 'end_long'");
            }
            if (!columnTypes.containsKey("lan")) {
                throw new IllegalStateException("Missing column 'lan'");
            }
            if (columnTypes.get("lan") != ColumnType.DOUBLE) {
                throw new IllegalStateException("Invalid type 'double' for column 'lan'");
            }
            if (!columnTypes.containsKey("lon")) {
                throw new IllegalStateException("Missing column 'lon'");
            }
            if (columnTypes.get("lon") != ColumnType.DOUBLE) {
                throw new IllegalStateException("Invalid type 'double' for column 'lon'");
            }
            if (!columnTypes.containsKey("phone_length")) {
                throw new IllegalStateException("Missing column 'phone_length'");
            }
            if (columnTypes.get("phone_length") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'phone_length'");
            }
            if (!columnTypes.containsKey("currency")) {
                throw new IllegalStateException("Missing column 'currency'");
            }
            if (columnTypes.get("currency") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'currency'");
            }
            if (!columnTypes.containsKey("is_taxometr")) {
                throw new IllegalStateException("Missing column 'is_taxometr'");
            }
            if (columnTypes.get("is_taxometr") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'is_taxometr'");
            }
            if (!columnTypes.containsKey("min_map_zoom")) {
                throw new IllegalStateException("Missing column 'min_map_zoom'");
            }
            if (columnTypes.get("min_map_zoom") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'min_map_zoom'");
            }
            if (!columnTypes.containsKey("callcentrephone")) {
                throw new IllegalStateException("Missing column 'callcentrephone'");
            }
            if (columnTypes.get("callcentrephone") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'callcentrephone'");
            }
            if (!columnTypes.containsKey("onepointorderenable")) {
                throw new IllegalStateException("Missing column 'onepointorderenable'");
            }
            if (columnTypes.get("onepointorderenable") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'onepointorderenable'");
            }
        }
    }

    /**
     * Names come in the same order initTable adds the columns and validateTable checks them;
     * Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("id", "name", "country_code", "country_name", "start_lan", "start_long", "end_lan", "end_long", "lan", "lon", "phone_length", "currency", "is_taxometr", "min_map_zoom", "callcentrephone", "onepointorderenable");
    }

    /**
     * Sets a field only when its key is present and not JSON null, through obj's setters, so on a
     * proxy each value goes straight to its row. Fields run in table order; a value that cannot be
     * coerced makes getInt, getDouble or getString throw JSONException, and fields handled before
     * it stay set.
     */
    public static void populateUsingJsonObject(CityModel obj, JSONObject json) throws JSONException {
        if (obj.realm == null) {}
        // Missing and null keys leave the field untouched
        if (!json.isNull("id")) {
            // getInt coerces numeric values, so "id": 12.9 sets 12 and "id": "12" also sets 12,
            // while a non-numeric string throws.
            obj.setId(json.getInt("id"));
        }
        if (!json.isNull("name")) {
            // getString returns the string form of a non-string value, so a numeric 5 is stored as
            // "5".
            obj.setName(json.getString("name"));
        }
        if (!json.isNull("country_code")) {
            obj.setCountry_code(json.getInt("country_code"));
        }
        if (!json.isNull("country_name")) {
            obj.setCountry_name(json.getString("country_name"));
        }
        if (!json.isNull("start_lan")) {
            // getDouble accepts integers and numeric strings too, so "start_lan": 3 stores 3.0.
            obj.setStart_lan(json.getDouble("start_lan"));
        }
        if (!json.isNull("start_long")) {
            obj.setStart_long(json.getDouble("start_long"));
        }
        if (!json.isNull("end_lan")) {
            obj.setEnd_lan(json.getDouble("end_lan"));
        }
        if (!json.isNull("end_long")) {
            obj.setEnd_long(json.getDouble("end_long"));
        }
        if (!json.isNull("lan")) {
            obj.setLan(json.getDouble("lan"));
        }
        if (!json.isNull("lon")) {
            obj.setLon(json.getDouble("lon"));
        }
        if (!json.isNull("phone_length")) {
            obj.setPhone_length(json.getInt("phone_length"));
        }
        if (!json.isNull("currency")) {
            obj.setCurrency(json.getString("currency"));
        }
        if (!json.isNull("is_taxometr")) {
            obj.setIs_taxometr(json.getInt("is_taxometr"));
        }
        if (!json.isNull("min_map_zoom")) {
            obj.setMin_map_zoom(json.getInt("min_map_zoom"));
        }
        if (!json.isNull("callcentrephone")) {
            obj.setCallcentrephone(json.getString("callcentrephone"));
        }
        if (!json.isNull("onepointorderenable")) {
            obj.setOnepointorderenable(json.getInt("onepointorderenable"));
        }
    }

    /**
     * Expects the reader just before an object, as beginObject requires, and reads name/value
     * pairs until that object ends, leaving the reader just past it. Each pair calls at most one
     * setter, and a key repeated in the stream is applied each time, so its last value wins.
     */
    public static void populateUsingJsonStream(CityModel obj, JsonReader reader) throws IOException {
        if (obj.realm == null) {}
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Null values and unknown names are skipped
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                // nextInt takes a number or numeric string that fits an int exactly; a value such
                // as 2.5 throws NumberFormatException, leaving earlier fields already set.
                obj.setId(reader.nextInt());
            } else if (name.equals("name") && reader.peek() != JsonToken.NULL) {
                obj.setName(reader.nextString());
            } else if (name.equals("country_code") && reader.peek() != JsonToken.NULL) {
                obj.setCountry_code(reader.nextInt());
            } else if (name.equals("country_name") && reader.peek() != JsonToken.NULL) {
                obj.setCountry_name(reader.nextString());
            } else if (name.equals("start_lan") && reader.peek() != JsonToken.NULL) {
                obj.setStart_lan(reader.nextDouble());
            } else if (name.equals("start_long") && reader.peek() != JsonToken.NULL) {
                obj.setStart_long(reader.nextDouble());
            } else if (name.equals("end_lan") && reader.peek() != JsonToken.NULL) {
                obj.setEnd_lan(reader.nextDouble());
            } else if (name.equals("end_long") && reader.peek() != JsonToken.NULL) {
                obj.setEnd_long(reader.nextDouble());
            } else if (name.equals("lan") && reader.peek() != JsonToken.NULL) {
                obj.setLan(reader.nextDouble());
            } else if (name.equals("lon") && reader.peek() != JsonToken.NULL) {
                obj.setLon(reader.nextDouble());
            } else if (name.equals("phone_length") && reader.peek() != JsonToken.NULL) {
                obj.setPhone_length(reader.nextInt());
            } else if (name.equals("currency") && reader.peek() != JsonToken.NULL) {
                obj.setCurrency(reader.nextString());
            } else if (name.equals("is_taxometr") && reader.peek() != JsonToken.NULL) {
                obj.setIs_taxometr(reader.nextInt());
            } else if (name.equals("min_map_zoom") && reader.peek() != JsonToken.NULL) {
                obj.setMin_map_zoom(reader.nextInt());
            } else if (name.equals("callcentrephone") && reader.peek() != JsonToken.NULL) {
                obj.setCallcentrephone(reader.nextString());
            } else if (name.equals("onepointorderenable") && reader.peek() != JsonToken.NULL) {
                obj.setOnepointorderenable(reader.nextInt());
            } else {
                // Every branch must consume exactly one value; skipValue consumes nulls of known
                // names, unknown names and whole nested objects or arrays, keeping the reader
                // aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; without it a caller reading further from the same stream
        // would still be inside this object.
        reader.endObject();
    }

    /**
     * With update true, looks for a row whose primary key equals object.getId() and overwrites it
     * in place; otherwise, or with update false, copy adds a new row. Example: object id 7 with a
     * row holding id 7 at index 3 yields a proxy on row 3 carrying object's other values. The
     * cache maps the detached object to the managed one returned.
     */
    public static CityModel copyOrUpdate(Realm realm, CityModel object, boolean update, Map<RealmObject,RealmObject> cache) {
        if (update) {
            Table table = realm.getTable(CityModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The int id widens to long for the search; -1 means no row holds it.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                // A fresh proxy is bound directly to the found row and realm, without
                // createObject, so no row is added.
                CityModel realmObject = new CityModelRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The mapping is recorded before the fields are overwritten, the same order copy
                // uses.
                cache.put(object, realmObject);
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row through realm.createObject and copies all sixteen values from newObject
     * into it, id included, returning the managed proxy rather than newObject.
     */
    public static CityModel copy(Realm realm, CityModel newObject, boolean update, Map<RealmObject,RealmObject> cache) {
        CityModel realmObject = realm.createObject(CityModel.class);
        // Registers the pair before any field is set, so the cache already points to the new row
        // while its values are copied.
        cache.put(newObject, realmObject);
        realmObject.setId(newObject.getId());
        // Each string field is null-checked and replaced by "": a source whose name is null
        // produces a row whose getName returns "". Numeric fields are copied as is.
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setCountry_code(newObject.getCountry_code());
        realmObject.setCountry_name(newObject.getCountry_name() != null ? newObject.getCountry_name() : "");
        realmObject.setStart_lan(newObject.getStart_lan());
        realmObject.setStart_long(newObject.getStart_long());
        realmObject.setEnd_lan(newObject.getEnd_lan());
        realmObject.setEnd_long(newObject.getEnd_long());
        realmObject.setLan(newObject.getLan());
        realmObject.setLon(newObject.getLon());
        realmObject.setPhone_length(newObject.getPhone_length());
        realmObject.setCurrency(newObject.getCurrency() != null ? newObject.getCurrency() : "");
        realmObject.setIs_taxometr(newObject.getIs_taxometr());
        realmObject.setMin_map_zoom(newObject.getMin_map_zoom());
        realmObject.setCallcentrephone(newObject.getCallcentrephone() != null ? newObject.getCallcentrephone() : "");
        realmObject.setOnepointorderenable(newObject.getOnepointorderenable());
        return realmObject;
    }

    /**
     * Overwrites every field except id on a row already matched by that id, so the key column is
     * left untouched; the same null-to-"" rule as copy applies to the four string fields, and the
     * given realmObject is returned.
     */
    static CityModel update(Realm realm, CityModel realmObject, CityModel newObject, Map<RealmObject, RealmObject> cache) {
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setCountry_code(newObject.getCountry_code());
        realmObject.setCountry_name(newObject.getCountry_name() != null ? newObject.getCountry_name() : "");
        realmObject.setStart_lan(newObject.getStart_lan());
        realmObject.setStart_long(newObject.getStart_long());
        realmObject.setEnd_lan(newObject.getEnd_lan());
        realmObject.setEnd_long(newObject.getEnd_long());
        realmObject.setLan(newObject.getLan());
        realmObject.setLon(newObject.getLon());
        realmObject.setPhone_length(newObject.getPhone_length());
        realmObject.setCurrency(newObject.getCurrency() != null ? newObject.getCurrency() : "");
        realmObject.setIs_taxometr(newObject.getIs_taxometr());
        realmObject.setMin_map_zoom(newObject.getMin_map_zoom());
        realmObject.setCallcentrephone(newObject.getCallcentrephone() != null ? newObject.getCallcentrephone() : "");
        realmObject.setOnepointorderenable(newObject.getOnepointorderenable());
        return realmObject;
    }

    @Override
    public String toString() {
        // For a row no longer valid the text is fixed and no getter runs; otherwise every value is
        // read back from the row through the getters.
        if (!isValid()) {
            return "Invalid object";
        }
        // Output for a row with id 7 looks like "CityModel =
        // [{id:7},{name:A},...,{onepointorderenable:0}]", and a null string is appended as "null"
        // by StringBuilder.
        StringBuilder stringBuilder = new StringBuilder("CityModel = [");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("country_code:");
        stringBuilder.append(getCountry_code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("country_name:");
        stringBuilder.append(getCountry_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("start_lan:");
        stringBuilder.append(getStart_lan());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("start_long:");
        stringBuilder.append(getStart_long());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("end_lan:");
        stringBuilder.append(getEnd_lan());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("end_long:");
        stringBuilder.append(getEnd_long());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lan:");
        stringBuilder.append(getLan());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lon:");
        stringBuilder.append(getLon());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("phone_length:");
        stringBuilder.append(getPhone_length());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("currency:");
        stringBuilder.append(getCurrency());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("is_taxometr:");
        stringBuilder.append(getIs_taxometr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("min_map_zoom:");
        stringBuilder.append(getMin_map_zoom());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("callcentrephone:");
        stringBuilder.append(getCallcentrephone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("onepointorderenable:");
        stringBuilder.append(getOnepointorderenable());
        stringBuilder.append("}");
        // The last field gets no trailing comma, so the list closes straight after its brace.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the row's location, not its data: Realm path, table name and row index combined
        // with the 17/31 scheme, the same three parts equals compares. Two proxies created
        // separately for one row hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        // A null path or table name contributes 0 rather than throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by xoring its halves: index 5 gives 5, and index
        // 4294967301 (2^32 + 5) gives 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality means the same row of the same table in the same Realm file; field values are
        // never compared, so two proxies on different rows holding identical data are unequal.
        if (this == o) return true;
        // getClass rather than instanceof means a plain CityModel never equals a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        CityModelRealmProxy aCityModel = (CityModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCityModel.realm.getPath();
        // Null-safe comparison: two null paths count as equal, one null and one not as different;
        // table names below follow the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCityModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, once path and table name already match.
        if (row.getIndex() != aCityModel.row.getIndex()) return false;

        return true;
    }

}
