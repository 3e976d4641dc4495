// Stand-in for Realm Java's io.realm.RealmModel (Realm's native library does not run on the JVM).
package io.realm;

public interface RealmModel {
}
