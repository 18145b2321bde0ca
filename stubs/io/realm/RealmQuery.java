// Stand-in for Realm (io.realm), whose native library cannot run on this JVM: equality filters over one class.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Map<String, String> conditions = new LinkedHashMap<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        // A field name the class lacks matches as null here, while Realm throws for it.
        conditions.put(field, value);
        return this;
    }

    public E findFirst() {
        return realm.findFirst(clazz, conditions);
    }
}
