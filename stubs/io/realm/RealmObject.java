/*
 * Stands in for Realm Java's RealmObject: the base class of the classes a Realm stores. Objects
 * read from the stand-in are copies, not live objects.
 */
package io.realm;

public abstract class RealmObject {
}
