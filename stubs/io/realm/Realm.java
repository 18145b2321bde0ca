// Stand-in for Realm (io.realm), whose native library and bytecode transform cannot run on this JVM:
// objects kept by primary key as JSON (Gson) in the app's files folder; callers always get copies.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * Keeps objects as JSON in one file, grouped by class name and keyed by primary key, and reads the
 * file only when the shared instance is built; unlike Realm, the objects it returns are detached
 * copies rather than live managed ones.
 */
public class Realm {
    private static final Gson GSON = new Gson();
    private static File dir;
    private static Realm instance;

    private final File file;
    private final JsonObject store;

    private Realm(File file) {
        this.file = file;
        JsonObject loaded = null;
        if (file.exists()) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                loaded = GSON.fromJson(in, JsonObject.class);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
        store = loaded == null ? new JsonObject() : loaded;
    }

    public static synchronized void init(Context context) {
        dir = context.getFilesDir();
        instance = null;
    }

    public static synchronized Realm getDefaultInstance() {
        if (dir == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        if (instance == null) {
            instance = new Realm(new File(dir, "default.realm.json"));
        }
        return instance;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    synchronized <E> E findFirst(Class<E> clazz, Map<String, String> conditions) {
        JsonObject table = store.getAsJsonObject(clazz.getName());
        if (table == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> row : table.entrySet()) {
            JsonObject obj = row.getValue().getAsJsonObject();
            boolean match = true;
            for (Map.Entry<String, String> c : conditions.entrySet()) {
                JsonElement v = obj.get(c.getKey());
                String s = v == null || v.isJsonNull() ? null : v.getAsString();
                match &= s == null ? c.getValue() == null : s.equals(c.getValue());
            }
            if (match) {
                return GSON.fromJson(obj, clazz);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        return (E) GSON.fromJson(GSON.toJson(object), object.getClass());
    }

    /**
     * This is empty here, and writes succeed without it, whereas Realm throws when writing outside
     * a transaction; only commitTransaction saves the file.
     */
    public void beginTransaction() {
    }

    public synchronized <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        String table = object.getClass().getName();
        if (!store.has(table)) {
            store.add(table, new JsonObject());
        }
        store.getAsJsonObject(table).add(String.valueOf(primaryKey(object)), GSON.toJsonTree(object));
        return copyFromRealm(object);
    }

    public synchronized <E extends RealmObject> void delete(Class<E> clazz) {
        store.remove(clazz.getName());
    }

    public synchronized void commitTransaction() {
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            GSON.toJson(store, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    private static Object primaryKey(Object object) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    try {
                        f.setAccessible(true);
                        return f.get(object);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException(object.getClass().getName() + " has no @PrimaryKey field");
    }
}
