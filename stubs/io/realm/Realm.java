// Stand-in for Realm Java's Realm (io.realm; its native core runs only on devices): an in-memory object
// store per configured file, with write transactions (synchronous, or on a writer thread with the
// success or error callback posted on the main looper), inserts and queries of the stored rows.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    // Committed rows of each store by file path and class; a commit replaces a store's map whole.
    private static final Map<String, Map<Class<?>, List<RealmObject>>> stores = new HashMap<>();
    private static final Object writeLock = new Object();
    private static final ExecutorService writer = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "realm-writer");
        thread.setDaemon(true);
        return thread;
    });

    private final RealmConfiguration configuration;
    private Map<Class<?>, List<RealmObject>> pending; // rows being written; null outside a transaction

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration first.");
        }
        return new Realm(defaultConfiguration);
    }

    Map<Class<?>, List<RealmObject>> tables() {
        if (pending != null) {
            return pending;
        }
        synchronized (stores) {
            return stores.getOrDefault(configuration.getPath(), new HashMap<>());
        }
    }

    public boolean isInTransaction() {
        return pending != null;
    }

    // Runs the transaction on a copy of the rows and commits the copy; a throwing transaction
    // leaves the store as it was and the exception goes to the caller.
    public void executeTransaction(Transaction transaction) {
        synchronized (writeLock) {
            Map<Class<?>, List<RealmObject>> copy = new HashMap<>();
            tables().forEach((type, rows) -> copy.put(type, new ArrayList<>(rows)));
            pending = copy;
            try {
                transaction.execute(this);
                synchronized (stores) {
                    stores.put(configuration.getPath(), copy);
                }
            } finally {
                pending = null;
            }
        }
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        writer.execute(() -> {
            try {
                new Realm(configuration).executeTransaction(transaction);
            } catch (Throwable error) {
                mainHandler.post(() -> onError.onError(error));
                return;
            }
            mainHandler.post(onSuccess::onSuccess);
        });
    }

    // The models declare no @PrimaryKey, so, as in Realm, every object goes in as a new row: a copy
    // of the unmanaged object.
    public void insertOrUpdate(RealmObject object) {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        pending.computeIfAbsent(object.getClass(), type -> new ArrayList<>()).add(copy(object));
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            insertOrUpdate(object);
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        pending.remove(clazz);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    private static RealmObject copy(RealmObject object) {
        try {
            RealmObject row = object.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> type = object.getClass(); type != RealmObject.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(row, field.get(object));
                    }
                }
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName() + " into Realm.", e);
        }
    }
}
