// Stand-in for Realm Java's RealmObject (see Realm.java): the base class of the models Realm stores.
package io.realm;

/**
 * Empty, unlike Realm's RealmObject, which has instance methods such as isValid.
 */
public abstract class RealmObject {
}
