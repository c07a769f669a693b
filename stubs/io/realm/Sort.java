// Stand-in for Realm Java's Sort (see Realm.java): the direction of a query's sort.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
