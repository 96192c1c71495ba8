/*
 * Backs the CurrentOrdersModel type with one row of the class_CurrentOrdersModel table. Each
 * overridden getter and setter finds its column index by class and field name through
 * Realm.columnIndices and reads or writes the inherited row, so realm and row must be set before
 * any accessor runs. The static methods serve the surrounding Realm code: initTable builds the
 * nine-column schema and creates the RouteModel and DriverModel tables first when they are absent,
 * and validateTable checks an existing table against that schema. JSON input goes through
 * populateUsingJsonObject or populateUsingJsonStream, which call the setters and hand nested
 * objects to the RouteModel and DriverModel proxies. copyOrUpdate finds an existing row by id and
 * hands off to update or copy, and both use a shared cache map so each source object maps to a
 * single row.
 */
package io.realm;

import android.util.JsonToken;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * An instance is tied to one table row through the inherited realm and row fields; copyOrUpdate
 * builds one with the no-argument constructor and assigns both fields afterwards.
 */
public class CurrentOrdersModelRealmProxy extends com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel {

    @Override
    public int getId() {
        // Each scalar accessor checks the owning Realm before touching the row, so a call on an
        // unusable Realm fails here and not inside the row read.
        realm.checkIfValid();
        // The column index is resolved by name on every call. The cell holds a long that is
        // narrowed to int, so a stored value outside int range would wrap when read.
        return (int) row.getLong(Realm.columnIndices.get("CurrentOrdersModel").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int widens to long with no loss, so any int value reads back unchanged through
        // getId.
        row.setLong(Realm.columnIndices.get("CurrentOrdersModel").get("id"), value);
    }

    @Override
    public int getStateId() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("CurrentOrdersModel").get("stateId"));
    }

    @Override
    public void setStateId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("CurrentOrdersModel").get("stateId"), value);
    }

    @Override
    public int getClassId() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("CurrentOrdersModel").get("classId"));
    }

    @Override
    public void setClassId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("CurrentOrdersModel").get("classId"), value);
    }

    @Override
    public float getPrice() {
        realm.checkIfValid();
        // The float column is read as a float directly, with no widening or narrowing.
        return row.getFloat(Realm.columnIndices.get("CurrentOrdersModel").get("price"));
    }

    @Override
    public void setPrice(float value) {
        realm.checkIfValid();
        row.setFloat(Realm.columnIndices.get("CurrentOrdersModel").get("price"), value);
    }

    @Override
    public RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel> getRoutes() {
        // Builds a new RealmList on each call, backed by this row's link list of RouteModel rows,
        // so adding to or clearing the returned list changes the stored links.
        return new RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel>(com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel.class, row.getLinkList(Realm.columnIndices.get("CurrentOrdersModel").get("routes")), realm);
    }

    @Override
    public void setRoutes(RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel> value) {
        // Replaces all links: the list is cleared first, so a null or empty value leaves the row
        // with no routes. Each element contributes its own row index, so every element must
        // already have a row in the RouteModel table.
        LinkView linkList = row.getLinkList(Realm.columnIndices.get("CurrentOrdersModel").get("routes"));
        linkList.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            linkList.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public String getDateTime() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("CurrentOrdersModel").get("dateTime"));
    }

    @Override
    public void setDateTime(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("CurrentOrdersModel").get("dateTime"), value);
    }

    @Override
    public com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel getDriver() {
        // A null link yields null and not an empty DriverModel.
        if (row.isNullLink(Realm.columnIndices.get("CurrentOrdersModel").get("driver"))) {
            return null;
        }
        // The index of the linked row goes to realm.get, which returns a DriverModel bound to that
        // row.
        return realm.get(com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel.class, row.getLink(Realm.columnIndices.get("CurrentOrdersModel").get("driver")));
    }

    @Override
    public void setDriver(com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel value) {
        // Null clears the link and stores nothing else.
        if (value == null) {
            row.nullifyLink(Realm.columnIndices.get("CurrentOrdersModel").get("driver"));
            return;
        }
        // The link stores only the target's row index, so the driver must already have a row in
        // the DriverModel table.
        row.setLink(Realm.columnIndices.get("CurrentOrdersModel").get("driver"), value.row.getIndex());
    }

    @Override
    public String getStateText() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("CurrentOrdersModel").get("stateText"));
    }

    @Override
    public void setStateText(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("CurrentOrdersModel").get("stateText"), value);
    }

    @Override
    public String getClassName() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("CurrentOrdersModel").get("className"));
    }

    @Override
    public void setClassName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("CurrentOrdersModel").get("className"), value);
    }

    /**
     * Creates and fills the table only when it does not exist yet; an existing table is returned
     * as it is, and its columns are not checked here. The order of addColumn calls sets the column
     * indices 0 to 8.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_CurrentOrdersModel")) {
            // getTable is reached only after hasTable returned false, and the column setup below
            // runs on the table it returns.
            Table table = transaction.getTable("class_CurrentOrdersModel");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.INTEGER, "stateId");
            table.addColumn(ColumnType.INTEGER, "classId");
            table.addColumn(ColumnType.FLOAT, "price");
            // A link column needs its target table to exist, so the RouteModel table is set up
            // before the routes column is added.
            if (!transaction.hasTable("class_RouteModel")) {
                RouteModelRealmProxy.initTable(transaction);
            }
            // LINK_LIST holds an ordered list of RouteModel row indices, which getRoutes and
            // setRoutes work on.
            table.addColumnLink(ColumnType.LINK_LIST, "routes", transaction.getTable("class_RouteModel"));
            table.addColumn(ColumnType.STRING, "dateTime");
            if (!transaction.hasTable("class_DriverModel")) {
                DriverModelRealmProxy.initTable(transaction);
            }
            // LINK holds at most one DriverModel row index, and it may be null.
            table.addColumnLink(ColumnType.LINK, "driver", transaction.getTable("class_DriverModel"));
            table.addColumn(ColumnType.STRING, "stateText");
            table.addColumn(ColumnType.STRING, "className");
            // id becomes the primary key; copyOrUpdate reads it back with getPrimaryKey and
            // searches it with findFirstLong.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_CurrentOrdersModel");
    }

    /**
     * Checks an existing table and throws IllegalStateException at the first mismatch. A missing
     * table is not an error and returns with no check. Only names and types are compared, through
     * a name-to-type map, so column order is free.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_CurrentOrdersModel")) {
            Table table = transaction.getTable("class_CurrentOrdersModel");
            // Exactly nine columns are required, so an extra or missing column fails before any
            // name is checked; this also keeps the loop below within indices 0 to 8.
            if (table.getColumnCount() != 9) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // If two columns shared a name, the map would keep only the last type, but the count
            // check has already fixed the total at nine.
            for (long i = 0; i < 9; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }
            if (!columnTypes.containsKey("stateId")) {
                throw new IllegalStateException("Missing column 'stateId'");
            }
            if (columnTypes.get("stateId") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'stateId'");
            }
            if (!columnTypes.containsKey("classId")) {
                throw new IllegalStateException("Missing column 'classId'");
            }
            if (columnTypes.get("classId") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'classId'");
            }
            if (!columnTypes.containsKey("price")) {
                throw new IllegalStateException("Missing column 'price'");
            }
            if (columnTypes.get("price") != ColumnType.FLOAT) {
                throw new IllegalStateException("Invalid type 'float' for column 'price'");
            }
            if (!columnTypes.containsKey("routes")) {
                throw new IllegalStateException("Missing column 'routes'");
            }
            // For link columns, only the column type and the existence of the target table are
            // checked, not which table the link points to.
            if (columnTypes.get("routes") != ColumnType.LINK_LIST) {
                throw new IllegalStateException("Invalid type 'RouteModel' for column 'routes'");
            }
            if (!transaction.hasTable("class_RouteModel")) {
                throw new IllegalStateException("Missing table 'class_RouteModel' for column 'routes'");
            }
            if (!columnTypes.containsKey("dateTime")) {
                throw new IllegalStateException("Missing column 'dateTime'");
            }
            if (columnTypes.get("dateTime") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'dateTime'");
            }
            if (!columnTypes.containsKey("driver")) {
                throw new IllegalStateException("Missing column 'driver'");
            }
            if (columnTypes.get("driver") != ColumnType.LINK) {
                throw new IllegalStateException("Invalid type 'DriverModel' for column 'driver'");
            }
            if (!transaction.hasTable("class_DriverModel")) {
                throw new IllegalStateException("Missing table 'class_DriverModel' for column 'driver'");
            }
            if (!columnTypes.containsKey("stateText")) {
                throw new IllegalStateException("Missing column 'stateText'");
            }
            if (columnTypes.get("stateText") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'stateText'");
            }
            if (!columnTypes.containsKey("className")) {
                throw new IllegalStateException("Missing column 'className'");
            }
            if (columnTypes.get("className") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'className'");
            }
        }
    }

    public static java.util.List<String> getFieldNames() {
        // The names appear in the same order as the columns added in initTable.
        return Arrays.asList("id", "stateId", "classId", "price", "routes", "dateTime", "driver", "stateText", "className");
    }

    public static void populateUsingJsonObject(com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel obj, org.json.JSONObject json) throws org.json.JSONException {
        // standalone is true when obj has no Realm. Nested objects are then plain instances;
        // otherwise they become rows in obj's Realm.
        final boolean standalone = obj.realm == null;
        // isNull is true for both an absent key and an explicit JSON null, so either case leaves
        // the field as it was.
        if (json.isNull("id")) {
        } else {
            obj.setId(json.getInt("id"));
        }
        if (json.isNull("stateId")) {
        } else {
            obj.setStateId(json.getInt("stateId"));
        }
        if (json.isNull("classId")) {
        } else {
            obj.setClassId(json.getInt("classId"));
        }
        if (json.isNull("price")) {
        } else {
            // getDouble accepts any JSON number, and the result is narrowed to the nearest float;
            // for example, 149.99 becomes 149.99f.
            obj.setPrice((float) json.getDouble("price"));
        }
        if (json.isNull("routes")) {
        } else {
            // A standalone object gets a fresh list so that getRoutes below has a list to add to;
            // a managed object's getRoutes returns its row's link list.
            if (standalone) obj.setRoutes(new io.realm.RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel>());
            org.json.JSONArray array = json.getJSONArray("routes");
            for (int i = 0; i < array.length(); i++) {
                com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel item = null;
                if (standalone) {
                    item = new com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel();
                    RouteModelRealmProxy.populateUsingJsonObject(item, array.getJSONObject(i));
                    obj.getRoutes().add(item);
                } else {
                    // createObject gives the route a row before it is filled, because adding it to
                    // the link list needs its row index.
                    item = obj.realm.createObject(com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel.class);
                    RouteModelRealmProxy.populateUsingJsonObject(item, array.getJSONObject(i));
                    obj.getRoutes().add(item);
                }
            }
        }
        if (json.isNull("dateTime")) {
        } else {
            obj.setDateTime(json.getString("dateTime"));
        }
        if (json.isNull("driver")) {
        } else {
            com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel driverObj = null;
            if (standalone) {
                driverObj = new com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel();
                // The nested driver object is filled completely before setDriver links it.
                DriverModelRealmProxy.populateUsingJsonObject(driverObj, json.getJSONObject("driver"));
                obj.setDriver(driverObj);
            } else {
                // As with routes, the managed driver gets a row first so that setDriver can link
                // its index.
                driverObj = obj.realm.createObject(com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel.class);
                DriverModelRealmProxy.populateUsingJsonObject(driverObj, json.getJSONObject("driver"));
                obj.setDriver(driverObj);
            }
        }
        if (json.isNull("stateText")) {
        } else {
            obj.setStateText(json.getString("stateText"));
        }
        if (json.isNull("className")) {
        } else {
            obj.setClassName(json.getString("className"));
        }
    }

    /**
     * Reads exactly one JSON object, including its braces, from the reader. Unknown names and null
     * values go to skipValue, which consumes the value so the next nextName stays aligned. If a
     * key repeats, the later value overwrites the earlier one.
     */
    public static void populateUsingJsonStream(com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel obj, android.util.JsonReader reader)
        throws IOException {
        // Decides once, as in populateUsingJsonObject, whether nested objects are plain instances
        // or rows in obj's Realm.
        final boolean standalone = obj.realm == null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // peek looks at the value token without consuming it, so a null value falls through to
            // the final branch and is skipped.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextInt());
            } else if (name.equals("stateId") && reader.peek() != JsonToken.NULL) {
                obj.setStateId(reader.nextInt());
            } else if (name.equals("classId") && reader.peek() != JsonToken.NULL) {
                obj.setClassId(reader.nextInt());
            } else if (name.equals("price") && reader.peek() != JsonToken.NULL) {
                obj.setPrice((float) reader.nextDouble());
            } else if (name.equals("routes") && reader.peek() != JsonToken.NULL) {
                // Each element is one whole object read by the RouteModel proxy, which consumes it
                // fully before hasNext checks for the next element.
                reader.beginArray();
                if (standalone) obj.setRoutes(new io.realm.RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel>());
                while (reader.hasNext()) {
                    com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel item = null;
                    if (standalone) {
                        item = new com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel();
                        RouteModelRealmProxy.populateUsingJsonStream(item, reader);
                        obj.getRoutes().add(item);
                    } else {
                        item = obj.realm.createObject(com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel.class);
                        RouteModelRealmProxy.populateUsingJsonStream(item, reader);
                        obj.getRoutes().add(item);
                    }
                }
                // Closes the routes array; the outer loop then continues with the next name in
                // this object.
                reader.endArray();
            } else if (name.equals("dateTime") && reader.peek() != JsonToken.NULL) {
                obj.setDateTime(reader.nextString());
            } else if (name.equals("driver") && reader.peek() != JsonToken.NULL) {
                com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel driverObj = null;
                if (standalone) {
                    driverObj = new com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel();
                    DriverModelRealmProxy.populateUsingJsonStream(driverObj, reader);
                    obj.setDriver(driverObj);
                } else {
                    driverObj = obj.realm.createObject(com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel.class);
                    DriverModelRealmProxy.populateUsingJsonStream(driverObj, reader);
                    obj.setDriver(driverObj);
                }
            } else if (name.equals("stateText") && reader.peek() != JsonToken.NULL) {
                obj.setStateText(reader.nextString());
            } else if (name.equals("className") && reader.peek() != JsonToken.NULL) {
                obj.setClassName(reader.nextString());
            } else {
                // Covers unknown names and every null value, including nested objects and arrays,
                // so the reader never falls out of step with the input.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, which leaves the reader just past this object for the
        // caller.
        reader.endObject();
    }

    /**
     * With update true, looks for a row whose primary key equals object.getId(). If one is found,
     * a proxy is bound to it, recorded in cache, and overwritten through update. Otherwise, or
     * with update false, copy creates a new row and still passes update on to nested objects.
     * Example: with update true, id 42 reuses the existing row if one has id 42, and otherwise a
     * new row with id 42 is created.
     */
    public static com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel copyOrUpdate(io.realm.Realm realm, com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel object, boolean update, java.util.Map<RealmObject,RealmObject> cache) {
        boolean canUpdate = update;
        com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel realmObject = null;
        if (canUpdate) {
            Table table = realm.getTable(com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // findFirstLong returns -1 when no row has this id.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1) {
                realmObject = new CurrentOrdersModelRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The mapping is recorded before update runs, so a nested object that refers back
                // to this source is linked to this same row.
                cache.put(object, realmObject);
            } else {
                // No matching row, so the call goes to copy and a new row is created.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel copy(io.realm.Realm realm, com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel newObject, boolean update, java.util.Map<RealmObject,RealmObject> cache) {
        // The row is registered in cache before any field is copied, so a path through routes or
        // driver that leads back to newObject reuses this row and does not copy it again.
        com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel realmObject = realm.createObject(com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel.class);
        cache.put(newObject, realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setStateId(newObject.getStateId());
        realmObject.setClassId(newObject.getClassId());
        realmObject.setPrice(newObject.getPrice());
        RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel> routesList = newObject.getRoutes();
        if (routesList != null) {
            RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel> routesRealmList = realmObject.getRoutes();
            for (int i = 0; i < routesList.size(); i++) {
                com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel routesItem = routesList.get(i);
                // Routes already copied in this pass are linked through cache; any others are
                // copied or updated by the RouteModel proxy with the same update flag.
                com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel cacheroutes = (com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel) cache.get(routesItem);
                if (cacheroutes != null) {
                    routesRealmList.add(cacheroutes);
                } else {
                    routesRealmList.add(RouteModelRealmProxy.copyOrUpdate(realm, routesList.get(i), update, cache));
                }
            }
        }
        // A null string is stored as an empty string, so it reads back as "" and not null;
        // stateText and className below are handled the same way.
        realmObject.setDateTime(newObject.getDateTime() != null ? newObject.getDateTime() : "");
        com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel driverObj = newObject.getDriver();
        // With a null driver, the new row keeps no driver link.
        if (driverObj != null) {
            com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel cachedriver = (com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel) cache.get(driverObj);
            if (cachedriver != null) {
                realmObject.setDriver(cachedriver);
            } else {
                realmObject.setDriver(DriverModelRealmProxy.copyOrUpdate(realm, driverObj, update, cache));
            }
        }
        realmObject.setStateText(newObject.getStateText() != null ? newObject.getStateText() : "");
        realmObject.setClassName(newObject.getClassName() != null ? newObject.getClassName() : "");
        return realmObject;
    }

    /**
     * Overwrites every field except id, which already matches because copyOrUpdate found the row
     * by it. Unlike copy, it clears routes first and nulls the driver link when the source has
     * none, so the row ends up matching newObject.
     */
    static com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel update(io.realm.Realm realm, com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel realmObject, com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel newObject, java.util.Map<RealmObject,RealmObject> cache) {
        realmObject.setStateId(newObject.getStateId());
        realmObject.setClassId(newObject.getClassId());
        realmObject.setPrice(newObject.getPrice());
        RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel> routesList = newObject.getRoutes();
        RealmList<com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel> routesRealmList = realmObject.getRoutes();
        // The old links are dropped before refilling; if the source list is null, the row ends
        // with no routes.
        routesRealmList.clear();
        if (routesList != null) {
            for (int i = 0; i < routesList.size(); i++) {
                com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel routesItem = routesList.get(i);
                com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel cacheroutes = (com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel) cache.get(routesItem);
                if (cacheroutes != null) {
                    routesRealmList.add(cacheroutes);
                } else {
                    // Nested routes are always copied or updated with update true here, whatever
                    // flag the outer call had.
                    routesRealmList.add(RouteModelRealmProxy.copyOrUpdate(realm, routesList.get(i), true, cache));
                }
            }
        }
        realmObject.setDateTime(newObject.getDateTime() != null ? newObject.getDateTime() : "");
        com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel driverObj = newObject.getDriver();
        if (driverObj != null) {
            com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel cachedriver = (com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel) cache.get(driverObj);
            if (cachedriver != null) {
                realmObject.setDriver(cachedriver);
            } else {
                realmObject.setDriver(DriverModelRealmProxy.copyOrUpdate(realm, driverObj, true, cache));
            }
        } else {
            // A source with no driver removes any link the existing row had.
            realmObject.setDriver(null);
        }
        realmObject.setStateText(newObject.getStateText() != null ? newObject.getStateText() : "");
        realmObject.setClassName(newObject.getClassName() != null ? newObject.getClassName() : "");
        return realmObject;
    }

    /**
     * Links are summarized and not expanded: routes appears as its count, for example
     * RealmList<RouteModel>[3], and driver appears only as DriverModel or null.
     */
    @Override
    public String toString() {
        // Returns a fixed text before any getter runs, so no accessor is called on an invalid
        // object.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CurrentOrdersModel = [");
        stringBuilder.append("{").append("id").append(":").append(getId()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("stateId").append(":").append(getStateId()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("classId").append(":").append(getClassId()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("price").append(":").append(getPrice()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("routes").append(":").append("RealmList<RouteModel>[").append(getRoutes().size()).append("]").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("dateTime").append(":").append(getDateTime()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("driver").append(":").append(getDriver() != null ? "DriverModel" : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("stateText").append(":").append(getStateText()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("className").append(":").append(getClassName()).append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash comes from where the row lives, not from its field values: the Realm path, the
     * table name and the row index, combined with the 17 and 31 multipliers.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its high and low halves; for example,
        // index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for another proxy of this exact class with the same Realm path, table name and row
     * index, matching hashCode; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.CurrentOrdersModelRealmProxy aCurrentOrdersModel = (io.realm.CurrentOrdersModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCurrentOrdersModel.realm.getPath();
        // A null path on both sides counts as equal; a null on only one side does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCurrentOrdersModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aCurrentOrdersModel.row.getIndex()) return false;

        return true;
    }

}
