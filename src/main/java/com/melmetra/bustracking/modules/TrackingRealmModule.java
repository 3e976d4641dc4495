package com.melmetra.bustracking.modules;

import app.repository.record.RouteRecord;
import app.repository.record.SessionRecord;

import io.realm.annotations.RealmModule;

/**
 * Realm schema of the bus-tracking part: the stored route and session rows.
 */
@RealmModule(classes = {RouteRecord.class, SessionRecord.class})
public class TrackingRealmModule {
}
