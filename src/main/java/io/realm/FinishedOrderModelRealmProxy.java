/*
 * Binds FinishedOrderModel to one row of the "class_FinishedOrderModel" table, so that every
 * getter and setter reads or writes that row through the realm it belongs to. Static helpers
 * create or check the table's eight-column layout, fill an object from org.json or
 * android.util.JsonReader input, and copy unmanaged objects into a Realm or overwrite the row with
 * a matching id. Route lists are stored as a link list into the route table, and nested routes are
 * handed to RouteModelRealmProxy. The identity map passed through copy and update makes each
 * source object produce at most one row. Equality and hashing depend only on realm path, table
 * name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the inherited realm and row fields, so an instance only works after both are set, as
 * copyOrUpdate does for an existing row.
 */
public class FinishedOrderModelRealmProxy extends com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel {

    @Override
    public int getId() {
        // The realm's validity check runs before the row is read, so an accessor on a closed or
        // invalid realm fails instead of reading stale memory.
        realm.checkIfValid();
        // The column index is resolved on each call through two map lookups, first by class name
        // and then by field name; the stored long is narrowed to int, so values outside the int
        // range wrap.
        return (int) row.getLong(Realm.columnIndices.get("FinishedOrderModel").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so any value written here reads back unchanged
        // through getId.
        row.setLong(Realm.columnIndices.get("FinishedOrderModel").get("id"), value);
    }

    @Override
    public double getPrice() {
        realm.checkIfValid();
        return row.getDouble(Realm.columnIndices.get("FinishedOrderModel").get("price"));
    }

    @Override
    public void setPrice(double value) {
        realm.checkIfValid();
        row.setDouble(Realm.columnIndices.get("FinishedOrderModel").get("price"), value);
    }

    @Override
    public int getClassId() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("FinishedOrderModel").get("classId"));
    }

    @Override
    public void setClassId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("FinishedOrderModel").get("classId"), value);
    }

    @Override
    public String getClassName() {
        realm.checkIfValid();
        // Strings are read straight from the row; copy and update store "" in place of null, so
        // rows written by them return "" rather than null here.
        return row.getString(Realm.columnIndices.get("FinishedOrderModel").get("className"));
    }

    @Override
    public void setClassName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("FinishedOrderModel").get("className"), value);
    }

    @Override
    public String getDateTime() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("FinishedOrderModel").get("dateTime"));
    }

    @Override
    public void setDateTime(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("FinishedOrderModel").get("dateTime"), value);
    }

    @Override
    public String getStateText() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("FinishedOrderModel").get("stateText"));
    }

    @Override
    public void setStateText(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("FinishedOrderModel").get("stateText"), value);
    }

    @Override
    public int getStateId() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("FinishedOrderModel").get("stateId"));
    }

    @Override
    public void setStateId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("FinishedOrderModel").get("stateId"), value);
    }

    @Override
    public RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel> getRoutes() {
        // No validity check runs here; each call wraps the row's live link list in a new
        // RealmList, so adds and removes on the result change the stored routes directly.
        return new RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel>(com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel.class, row.getLinkList(Realm.columnIndices.get("FinishedOrderModel").get("routes")), realm);
    }

    @Override
    public void setRoutes(RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel> value) {
        // Existing links are cleared first, so the result is exactly the given list in its order,
        // and a null argument leaves the route list empty.
        LinkView links = row.getLinkList(Realm.columnIndices.get("FinishedOrderModel").get("routes"));
        links.clear();
        if (value != null) {
            for (RealmObject object : value) {
                // Only the row index of each element is stored, so every element must already be
                // bound to a row of the route table; an object listed twice becomes two links to
                // one row.
                links.add(object.row.getIndex());
            }
        }
    }

    /**
     * Adds columns only when the table is absent; an existing table is returned as found, and
     * validateTable is what checks its shape.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FinishedOrderModel")) {
            Table table = transaction.getTable("class_FinishedOrderModel");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.DOUBLE, "price");
            table.addColumn(ColumnType.INTEGER, "classId");
            table.addColumn(ColumnType.STRING, "className");
            table.addColumn(ColumnType.STRING, "dateTime");
            table.addColumn(ColumnType.STRING, "stateText");
            table.addColumn(ColumnType.INTEGER, "stateId");
            // The route table has to exist before the link column is added, because the link
            // column is tied to its target table.
            if (!transaction.hasTable("class_RouteModel")) {
                io.realm.RouteModelRealmProxy.initTable(transaction);
            }
            // After this line the table has eight columns in the same order as getFieldNames.
            table.addColumnLink(ColumnType.LINK_LIST, "routes", transaction.getTable("class_RouteModel"));
            // The id column is the primary key, which copyOrUpdate searches with findFirstLong to
            // find an existing row.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_FinishedOrderModel");
    }

    /**
     * A missing table passes without error; only an existing table is checked, for its column
     * count, each column's name and type, and the route table the links point to.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_FinishedOrderModel")) {
            Table table = transaction.getTable("class_FinishedOrderModel");
            // A table with fewer or more than eight columns is rejected before any name is read,
            // so an extra column fails here even if the eight expected ones are present.
            if (table.getColumnCount() != 8) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Names map to types, so the checks below are unaffected by column order.
            for (long i = 0; i < 8; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }

            if (!columnTypes.containsKey("price")) {
                throw new IllegalStateException("Missing column 'price'");
            }
            if (columnTypes.get("price") != ColumnType.DOUBLE) {
                throw new IllegalStateException("Invalid type 'double' for column 'price'");
            }

            if (!columnTypes.containsKey("classId")) {
                throw new IllegalStateException("Missing column 'classId'");
            }
            if (columnTypes.get("classId") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'classId'");
            }

            if (!columnTypes.containsKey("className")) {
                throw new IllegalStateException("Missing column 'className'");
            }
            if (columnTypes.get("className") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'className'");
            }

            if (!columnTypes.containsKey("dateTime")) {
                throw new IllegalStateException("Missing column 'dateTime'");
            }
            if (columnTypes.get("dateTime") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'dateTime'");
            }

            if (!columnTypes.containsKey("stateText")) {
                throw new IllegalStateException("Missing column 'stateText'");
            }
            if (columnTypes.get("stateText") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'stateText'");
            }

            if (!columnTypes.containsKey("stateId")) {
                throw new IllegalStateException("Missing column 'stateId'");
            }
            if (columnTypes.get("stateId") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'stateId'");
            }

            if (!columnTypes.containsKey("routes")) {
                throw new IllegalStateException("Missing column 'routes'");
            }
            if (columnTypes.get("routes") != ColumnType.LINK_LIST) {
                throw new IllegalStateException("Invalid type 'RouteModel' for column 'routes'");
            }
            // The link column only holds row indexes, so the route table it targets must also be
            // present for routes to resolve.
            if (!transaction.hasTable("class_RouteModel")) {
                throw new IllegalStateException("Missing table 'class_RouteModel' for column 'routes'");
            }
        }
    }

    public static List<String> getFieldNames() {
        // The order matches the columns added in initTable.
        return Arrays.asList("id", "price", "classId", "className", "dateTime", "stateText", "stateId", "routes");
    }

    /**
     * Keys that are absent or set to JSON null are skipped because JSONObject.isNull is true for
     * both, so those fields keep their current values; a value of the wrong type makes the
     * JSONException propagate.
     */
    public static void populateUsingJsonObject(com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel obj, JSONObject json) throws JSONException {
        // An object with no realm is standalone: its routes are plain objects instead of rows.
        boolean standalone = (obj.realm == null);

        if (!json.isNull("id")) {
            obj.setId(json.getInt("id"));
        }
        if (!json.isNull("price")) {
            obj.setPrice(json.getDouble("price"));
        }
        if (!json.isNull("classId")) {
            obj.setClassId(json.getInt("classId"));
        }
        if (!json.isNull("className")) {
            obj.setClassName(json.getString("className"));
        }
        if (!json.isNull("dateTime")) {
            obj.setDateTime(json.getString("dateTime"));
        }
        if (!json.isNull("stateText")) {
            obj.setStateText(json.getString("stateText"));
        }
        if (!json.isNull("stateId")) {
            obj.setStateId(json.getInt("stateId"));
        }
        if (!json.isNull("routes")) {
            // A standalone object gets a fresh route list, dropping any routes it held; a managed
            // object keeps its links and new routes are appended, so two stored routes plus a
            // three-element array give five.
            if (standalone) {
                obj.setRoutes(new RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel>());
            }
            JSONArray array = json.getJSONArray("routes");
            for (int i = 0; i < array.length(); i++) {
                com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel item;
                if (standalone) {
                    item = new com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel();
                } else {
                    // For a managed object each route is first created as an empty row in the same
                    // realm and then filled, so a failure part-way leaves the rows created so far.
                    item = obj.realm.createObject(com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel.class);
                }
                io.realm.RouteModelRealmProxy.populateUsingJsonObject(item, array.getJSONObject(i));
                // getRoutes is called again for each item; for a managed object this wraps the
                // same link list each time, so the appends build up in order.
                obj.getRoutes().add(item);
            }
        }
    }

    /**
     * Reads exactly one JSON object from the stream; unknown keys and keys whose value is null
     * both fall to the final branch, where skipValue consumes the value so the reader stays
     * aligned.
     */
    public static void populateUsingJsonStream(com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel obj, JsonReader reader) throws IOException {
        boolean standalone = (obj.realm == null);

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextInt());
            }
            else if (name.equals("price") && reader.peek() != JsonToken.NULL) {
                obj.setPrice(reader.nextDouble());
            }
            else if (name.equals("classId") && reader.peek() != JsonToken.NULL) {
                obj.setClassId(reader.nextInt());
            }
            else if (name.equals("className") && reader.peek() != JsonToken.NULL) {
                obj.setClassName(reader.nextString());
            }
            else if (name.equals("dateTime") && reader.peek() != JsonToken.NULL) {
                obj.setDateTime(reader.nextString());
            }
            else if (name.equals("stateText") && reader.peek() != JsonToken.NULL) {
                obj.setStateText(reader.nextString());
            }
            else if (name.equals("stateId") && reader.peek() != JsonToken.NULL) {
                obj.setStateId(reader.nextInt());
            }
            else if (name.equals("routes") && reader.peek() != JsonToken.NULL) {
                // The array is opened before the standalone list is reset, so the reader is
                // already positioned on the first element when the loop starts.
                reader.beginArray();
                if (standalone) {
                    obj.setRoutes(new RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel>());
                }
                while (reader.hasNext()) {
                    com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel item;
                    if (standalone) {
                        item = new com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel();
                    } else {
                        item = obj.realm.createObject(com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel.class);
                    }
                    // Each call consumes one route object from the array, and hasNext turns false
                    // once the closing bracket is reached.
                    io.realm.RouteModelRealmProxy.populateUsingJsonStream(item, reader);
                    obj.getRoutes().add(item);
                }
                reader.endArray();
            }
            else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * With update set, a row whose id equals the object's id is reused and overwritten; otherwise
     * a new row is created. For example, id 42 found at row 7 gives a proxy on row 7 that update
     * then fills, while id 42 absent gives -1 and falls through to copy.
     */
    public static com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel copyOrUpdate(Realm realm, com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel object, boolean update, Map<RealmObject,RealmObject> cache) {
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // findFirstLong returns -1 when no row has this id, which is why -1 is tested below.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                FinishedOrderModelRealmProxy realmObject = new FinishedOrderModelRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The proxy is cached before update runs, so update gets it back from the cache
                // and nested copies that refer to this object reuse the same row.
                cache.put(object, realmObject);
            } else {
                canUpdate = false;
            }
        }
        // copy is still passed the caller's update flag, so nested routes may be updated by
        // primary key even when this object gets a new row.
        return (canUpdate) ? update(realm, (com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel) cache.get(object), object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Always creates a new row; the source object is registered in the cache before its routes are
     * copied, so a route referring back to it finds this row instead of creating another.
     */
    public static com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel copy(Realm realm, com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel newObject, boolean update, Map<RealmObject,RealmObject> cache) {
        com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel realmObject = realm.createObject(com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel.class);
        cache.put(newObject, realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setClassId(newObject.getClassId());
        // Null strings are stored as "", so a row written here never holds null in these three
        // columns.
        realmObject.setClassName(newObject.getClassName() != null ? newObject.getClassName() : "");
        realmObject.setDateTime(newObject.getDateTime() != null ? newObject.getDateTime() : "");
        realmObject.setStateText(newObject.getStateText() != null ? newObject.getStateText() : "");
        realmObject.setStateId(newObject.getStateId());

        RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel> routesList = newObject.getRoutes();
        if (routesList != null) {
            RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel> routesRealmList = realmObject.getRoutes();
            for (int i = 0; i < routesList.size(); i++) {
                com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel routesItem = routesList.get(i);
                // A route already copied during this operation is linked again rather than copied
                // a second time, so one route object listed twice gives two links to one row.
                com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel cacheroutes = (com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel) cache.get(routesItem);
                if (cacheroutes != null) {
                    routesRealmList.add(cacheroutes);
                } else {
                    // Routes seen for the first time go through RouteModelRealmProxy with the same
                    // update flag and the shared cache.
                    routesRealmList.add(io.realm.RouteModelRealmProxy.copyOrUpdate(realm, routesList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * The id is not rewritten because the row was found by that id; routes are rebuilt, not
     * merged.
     */
    static com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel update(Realm realm, com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel realmObject, com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel newObject, Map<RealmObject, RealmObject> cache) {
        realmObject.setPrice(newObject.getPrice());
        realmObject.setClassId(newObject.getClassId());
        realmObject.setClassName(newObject.getClassName() != null ? newObject.getClassName() : "");
        realmObject.setDateTime(newObject.getDateTime() != null ? newObject.getDateTime() : "");
        realmObject.setStateText(newObject.getStateText() != null ? newObject.getStateText() : "");
        realmObject.setStateId(newObject.getStateId());
        RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel> routesList = newObject.getRoutes();
        RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel> routesRealmList = realmObject.getRoutes();
        // Clearing before the loop makes the stored routes mirror the new list exactly; when the
        // new list is null, the stored routes end up empty.
        routesRealmList.clear();
        if (routesList != null) {
            for (int i = 0; i < routesList.size(); i++) {
                com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel routesItem = routesList.get(i);
                com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel cacheroutes = (com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel) cache.get(routesItem);
                if (cacheroutes != null) {
                    routesRealmList.add(cacheroutes);
                } else {
                    // Nested routes are always passed update=true here, whatever flag the caller
                    // gave copyOrUpdate.
                    routesRealmList.add(io.realm.RouteModelRealmProxy.copyOrUpdate(realm, routesList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override

    public String toString() {
        // A detached or deleted row is reported as text instead of being read through the getters.
        if (!isValid()) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("FinishedOrderModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(getPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classId:");
        stringBuilder.append(getClassId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{className:");
        stringBuilder.append(getClassName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateTime:");
        stringBuilder.append(getDateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stateText:");
        stringBuilder.append(getStateText());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stateId:");
        stringBuilder.append(getStateId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{routes:");
        // Routes are shown only by count, for example "RealmList<RouteModel>[3]", so the route
        // rows are never read.
        stringBuilder.append("RealmList<RouteModel>[").append(getRoutes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes from realm path, table name and row index, so two proxies on the same row give
        // the same value, matching equals.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its halves; index 7 gives 7, since the
        // upper half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match: only another proxy of this same class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        FinishedOrderModelRealmProxy aFinishedOrderModel = (FinishedOrderModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFinishedOrderModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFinishedOrderModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only when they point at the same row of the same table in the same
        // realm file, whatever their field values are.
        if (row.getIndex() != aFinishedOrderModel.row.getIndex()) return false;

        return true;
    }

}
