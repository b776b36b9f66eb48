/*
 * Stands in for Realm Java's RealmResults: the objects a query found, as copies taken when it ran.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> keys;
    private final List<E> objects;

    RealmResults(Realm realm, Class<E> clazz, List<String> keys, List<E> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.keys = keys;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Removes the found objects from the Realm; true if there were any. */
    public boolean deleteAllFromRealm() {
        for (String key : keys) realm.table(clazz).remove(key);
        return !keys.isEmpty();
    }
}
