/*
 * Stands in for Realm Java: a small object store. Each class's objects are kept by their
 * @PrimaryKey value as JSON (Gson) and written to the configuration's file under filesDir after
 * each transaction, so a Realm opened later on the same file reads them back. A transaction runs
 * at once on the calling thread; its OnSuccess or OnError callback is posted to the main looper.
 * A failed transaction leaves the file as it was.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.realm.annotations.PrimaryKey;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.UUID;

public class Realm {
    static final Gson GSON = new Gson();
    static File directory;

    private final File file;
    /** Class name to (primary key value to object). */
    private JsonObject data;

    private Realm(File file) {
        this.file = file;
        data = read();
    }

    public static synchronized void init(Context context) {
        directory = context.getFilesDir();
    }

    public static Realm getDefaultInstance() {
        return getInstance(new RealmConfiguration.Builder().build());
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration.file);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            transaction.execute(this);
            Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
            main.post(onSuccess::onSuccess);
        } catch (Throwable e) {
            data = read();
            main.post(() -> onError.onError(e));
        }
    }

    public void insertOrUpdate(RealmObject object) {
        JsonObject row = GSON.toJsonTree(object).getAsJsonObject();
        table(object.getClass()).add(primaryKey(object.getClass(), row), row);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) insertOrUpdate(object);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        insertOrUpdate(object);
        return object;
    }

    JsonObject table(Class<?> clazz) {
        if (!data.has(clazz.getName())) data.add(clazz.getName(), new JsonObject());
        return data.getAsJsonObject(clazz.getName());
    }

    private static String primaryKey(Class<?> clazz, JsonObject row) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) return String.valueOf(row.get(field.getName()));
            }
        }
        return UUID.randomUUID().toString();
    }

    private JsonObject read() {
        try {
            if (!file.isFile()) return new JsonObject();
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
