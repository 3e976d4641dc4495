// Stand-in for Realm Java's io.realm.RealmObject: base class of the stored model classes.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
