// Stand-in for Realm Java's io.realm.Realm: an in-memory object store, one per configuration name.
package io.realm;

import android.content.Context;

import io.realm.annotations.RealmModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    @RealmModule(allClasses = true)
    private static class DefaultRealmModule {
    }

    /** The objects of one Realm name: one table of rows per model class, one writer at a time. */
    static class Store {
        final Map<Class<?>, List<Object>> tables = new HashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();
    }

    private static final Object DEFAULT_MODULE = new DefaultRealmModule();
    private static final Map<String, Store> stores = new HashMap<>();
    private static final ThreadLocal<Map<RealmConfiguration, Realm>> instances = new ThreadLocal<Map<RealmConfiguration, Realm>>() {
        @Override
        protected Map<RealmConfiguration, Realm> initialValue() {
            return new IdentityHashMap<>();
        }
    };
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final Store store;
    private boolean inTransaction;
    private Map<Class<?>, List<Object>> snapshot;
    private int references;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static Object getDefaultModule() {
        return DEFAULT_MODULE;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /**
     * A second configuration with the same file name shares that store here without complaint,
     * whereas Realm throws IllegalArgumentException when one file is opened with differing
     * configurations.
     */
    private static Realm getInstance(RealmConfiguration configuration) {
        Map<RealmConfiguration, Realm> cache = instances.get();
        Realm realm = cache.get(configuration);
        if (realm == null) {
            Store store;
            synchronized (stores) {
                store = stores.get(configuration.getRealmFileName());
                if (store == null) {
                    store = new Store();
                    stores.put(configuration.getRealmFileName(), store);
                }
            }
            realm = new Realm(configuration, store);
            cache.put(configuration, realm);
        }
        realm.references++;
        return realm;
    }

    /** Each getInstance is matched by one close; the last one lets the thread's next getInstance make a new instance. */
    public void close() {
        // No thread is checked here, unlike Realm, which throws IllegalStateException when an
        // instance is closed from a thread other than the one that opened it.
        if (--references == 0) {
            instances.get().remove(configuration);
        }
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getRealmFileName());
        }
        store.writeLock.lock();
        synchronized (store) {
            snapshot = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> table : store.tables.entrySet()) {
                snapshot.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        snapshot = null;
        store.writeLock.unlock();
    }

    /** Undoes the rows added and deleted since beginTransaction (field changes are kept). */
    private void cancelTransaction() {
        checkInTransaction();
        synchronized (store) {
            store.tables.clear();
            for (Map.Entry<Class<?>, List<Object>> table : snapshot.entrySet()) {
                store.tables.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
        }
        inTransaction = false;
        snapshot = null;
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * This stores a plain instance, while Realm returns a managed object whose field writes
     * outside a transaction throw, which this stub never checks. In Realm, a class with a primary
     * key also needs createObject(Class, Object) instead.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        List<Object> table = table(clazz);
        E object;
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an object of " + clazz.getName(), e);
        }
        synchronized (store) {
            table.add(object);
        }
        return object;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        List<Object> table = table(clazz);
        synchronized (store) {
            table.clear();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, table(clazz));
    }

    /**
     * This accepts any object, unlike Realm, which throws IllegalArgumentException for objects
     * that are not managed or no longer valid.
     */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        List<E> copies = new ArrayList<>();
        synchronized (store) {
            for (E object : realmObjects) {
                copies.add(copy(object));
            }
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        if (object == null) {
            return null;
        }
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(object);
                    if (value instanceof RealmModel) {
                        value = copy(value);
                    } else if (value instanceof Date) {
                        value = new Date(((Date) value).getTime());
                    }
                    // Fields that are neither models nor dates keep the same reference as the
                    // original, so a RealmList field is shared here rather than copied as Realm's
                    // copyFromRealm would copy it.
                    field.set(copy, value);
                }
            }
            return (E) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not copy an object of " + object.getClass().getName(), e);
        }
    }

    List<Object> table(Class<?> clazz) {
        if (!configuration.hasClass(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
        synchronized (store) {
            List<Object> table = store.tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                store.tables.put(clazz, table);
            }
            return table;
        }
    }

    void deleteRows(List<?> rows) {
        checkInTransaction();
        Map<Object, Boolean> doomed = new IdentityHashMap<>();
        for (Object row : rows) {
            doomed.put(row, Boolean.TRUE);
        }
        synchronized (store) {
            for (List<Object> table : store.tables.values()) {
                for (Iterator<Object> it = table.iterator(); it.hasNext(); ) {
                    if (doomed.containsKey(it.next())) {
                        it.remove();
                    }
                }
            }
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
