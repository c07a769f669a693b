package androidx.activity.result;

/**
 * The app's base type of a loader manager, as app.loader.LoaderManagerImpl names it; callers use
 * no member of it beyond those of the manager itself.
 */
public abstract class c_2 {
}
