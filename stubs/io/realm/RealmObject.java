// Stand-in for Realm (io.realm), whose native library cannot run on this JVM: base class of stored beans.
package io.realm;

public abstract class RealmObject {
}
