// Stand-in for Realm 0.80 (io.realm.Realm): a small in-memory object database. One store (ImplicitTransaction) per
// path, shared by every instance of that path on every thread and guarded by its own lock; nothing is written to disk.
// Each model's table is created on first use by the generated io.realm.<Model>RealmProxy.initTable, and objects read
// from a Realm are instances of that proxy whose accessors go to the table row. Writes are seen at once by every
// instance; commitTransaction() tells the store's auto-updating adapters.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Realm {
    private static final String DEFAULT_REALM_NAME = "default.realm";
    private static final String TABLE_PREFIX = "class_";
    private static final Map<String, ImplicitTransaction> stores = new HashMap<String, ImplicitTransaction>();

    /** Model simple name -> field name -> column index; read by the generated proxies. */
    static final Map<String, Map<String, Long>> columnIndices = new ConcurrentHashMap<String, Map<String, Long>>();

    final ImplicitTransaction store;
    private final String path;
    private volatile boolean closed;

    private Realm(String path, ImplicitTransaction store) {
        this.path = path;
        this.store = store;
    }

    /** The Realm of the app's files dir ("default.realm"). */
    public static Realm getInstance(Context context) {
        String path = new File(context.getFilesDir(), DEFAULT_REALM_NAME).getAbsolutePath();
        synchronized (stores) {
            ImplicitTransaction store = stores.get(path);
            if (store == null) {
                store = new ImplicitTransaction();
                stores.put(path, store);
            }
            return new Realm(path, store);
        }
    }

    public String getPath() {
        return path;
    }

    public void close() {
        closed = true;
    }

    /**
     * Realm also throws IllegalStateException when an instance is used from a thread other than
     * the one that opened it. This stub checks only whether close() was called, so one instance
     * can be used from any thread.
     */
    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void beginTransaction() {
        // Realm takes a write lock here, which makes writers on other threads wait until commit or
        // cancel. This stub takes no lock and only checks that the instance is still open.
        checkIfValid();
    }

    /** Tells every auto-updating adapter of this store (on the main thread) that the data changed. */
    public void commitTransaction() {
        checkIfValid();
        List<RealmBaseAdapter<?>> adapters;
        synchronized (store) {
            adapters = new ArrayList<RealmBaseAdapter<?>>(store.listeners);
        }
        for (RealmBaseAdapter<?> adapter : adapters) {
            adapter.postUpdate();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public <E extends RealmObject> RealmResults<E> allObjects(Class<E> clazz) {
        return where(clazz).findAll();
    }

    /** Adds an object with default values and returns it. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        // Realm throws IllegalStateException when an object is created or cleared outside a write
        // transaction. This stub checks for no transaction here or in clear(), and the new row is
        // written at once.
        checkIfValid();
        synchronized (store) {
            return get(clazz, getTable(clazz).addEmptyRow());
        }
    }

    /** Stores a copy of a standalone object (replacing the object with the same primary key) and returns the stored one. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        if (object.realm != null && object.realm.getPath().equals(path)) {
            return object;
        }
        Class<?> model = object.realm != null ? object.getClass().getSuperclass() : object.getClass();
        synchronized (store) {
            getTable(model);
            return (E) call(proxyClass(model), "copyOrUpdate", new Class<?>[] {Realm.class, model, boolean.class, Map.class},
                    this, object, true, new HashMap<RealmObject, RealmObject>());
        }
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<E>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    /** Removes every object of the class; a class without a generated proxy is an error. */
    public void clear(Class<?> clazz) {
        checkIfValid();
        getTable(clazz).clear();
    }

    <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        Table table = getTable(clazz);
        try {
            E object = clazz.cast(proxyClass(clazz).getDeclaredConstructor().newInstance());
            object.realm = this;
            object.row = table.getRow(rowIndex);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create the proxy of " + clazz.getName(), e);
        }
    }

    /** The model's table, created by its proxy (and its column indices recorded) on first use. */
    Table getTable(Class<?> clazz) {
        String model = clazz.getSimpleName();
        synchronized (store) {
            if (!store.hasTable(TABLE_PREFIX + model) || !columnIndices.containsKey(model)) {
                Class<?> proxy = proxyClass(clazz);
                Class<?>[] paramTypes = {ImplicitTransaction.class};
                Table table = (Table) call(proxy, "initTable", paramTypes, store);
                call(proxy, "validateTable", paramTypes, store);
                Map<String, Long> indices = new HashMap<String, Long>();
                for (Object field : (List<?>) call(proxy, "getFieldNames", new Class<?>[0])) {
                    indices.put((String) field, table.getColumnIndex((String) field));
                }
                columnIndices.put(model, indices);
            }
            return store.getTable(TABLE_PREFIX + model);
        }
    }

    private static Class<?> proxyClass(Class<?> clazz) {
        try {
            return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
        } catch (ClassNotFoundException e) {
            throw new RealmException("Could not find the generated proxy class for " + clazz.getName());
        }
    }

    private static Object call(Class<?> proxy, String method, Class<?>[] types, Object... args) {
        try {
            return proxy.getMethod(method, types).invoke(null, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new RealmException(proxy.getName() + "." + method + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RealmException(proxy.getName() + "." + method + " is missing", e);
        }
    }
}
