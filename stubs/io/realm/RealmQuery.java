/*
 * Stands in for Realm Java's RealmQuery: the objects of one class whose fields equal the given
 * values.
 */
package io.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Map<String, JsonElement> equal = new LinkedHashMap<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        equal.put(fieldName, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        equal.put(fieldName, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
        return this;
    }

    public RealmResults<E> findAll() {
        List<String> keys = new ArrayList<>();
        List<E> objects = new ArrayList<>();
        for (Map.Entry<String, JsonElement> row : realm.table(clazz).entrySet()) {
            if (matches(row.getValue().getAsJsonObject())) {
                keys.add(row.getKey());
                objects.add(Realm.GSON.fromJson(row.getValue(), clazz));
            }
        }
        return new RealmResults<>(realm, clazz, keys, objects);
    }

    /** The same snapshot as findAll: it is complete when returned. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private boolean matches(JsonObject row) {
        for (Map.Entry<String, JsonElement> e : equal.entrySet()) {
            // A field name the class lacks matches only a null value here, whereas Realm Java
            // rejects an unknown field name with an exception.
            JsonElement value = row.has(e.getKey()) ? row.get(e.getKey()) : JsonNull.INSTANCE;
            if (!value.equals(e.getValue())) return false;
        }
        return true;
    }
}
