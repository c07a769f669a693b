// Stand-in for Firestore's user data source: what kind of write a parse is for.
package client;

public enum SourceType {
    Set,
    MergeSet
}
