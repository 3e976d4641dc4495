package entity;

import io.realm.RealmObject;

/**
 * Stored model named only in the contract/data interface signatures; no caller reads or writes a field.
 */
public class SubjectAllotmentEntity extends RealmObject {
}
