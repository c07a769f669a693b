// Stand-in for Firestore's document-version map (internal collection type).
package app.collection;

import java.util.HashMap;

import app.model.EntryKey;
import app.model.Version;

/**
 * A mutable, unordered HashMap here, unlike Firestore's immutable sorted map.
 */
public final class VersionMap extends HashMap<EntryKey, Version> {
}
