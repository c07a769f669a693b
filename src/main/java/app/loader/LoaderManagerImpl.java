/*
 * Keeps loader bookkeeping for a lifecycle owner in a ViewModel. The constructor asks a
 * ViewModelProvider over the given store for the LoaderViewModel. As a result, the same instance,
 * with its id-keyed SparseArrayCompat of LoaderInfo entries, is returned for as long as that store
 * keeps it. dump prints each entry for debugging, and toString gives a short tag built from this
 * object's identity hash and its owner.
 */
package app.loader;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.io.PrintWriter;
import androidx.core.util.DebugUtils;

public final class LoaderManagerImpl {
    public final LifecycleOwner owner;
    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(LifecycleOwner owner, ViewModelStore store) {
        this.owner = owner;
        // get returns the model the store already holds for this class, or creates one through
        // FACTORY and stores it.
        this.viewModel = new ViewModelProvider(store, LoaderViewModel.FACTORY).get(LoaderViewModel.class);
    }

    @Deprecated
    public final void dump(String prefix, PrintWriter writer) {
        // size() is the entry count; keyAt and valueAt read the key and value at the same index.
        SparseArrayCompat<LoaderInfo> loaders = viewModel.loaders;
        if (loaders.size() > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            // Entry detail lines are indented four spaces past the prefix. With prefix "" and one
            // entry at key 3, the output is "Loaders:", "  #3: LoaderInfo{...}", "    mId=3
            // mArgs=null" and "    mLoader=null".
            String innerPrefix = prefix + "    ";
            for (int i = 0; i < loaders.size(); i++) {
                LoaderInfo loaderInfo = loaders.valueAt(i);
                writer.print(prefix);
                writer.print("  #");
                writer.print(loaders.keyAt(i));
                writer.print(": ");
                writer.println(loaderInfo.toString());
                writer.print(innerPrefix);
                writer.print("mId=");
                writer.print(loaders.keyAt(i));
                writer.print(" mArgs=");
                // PrintWriter prints a null Object as the text "null".
                writer.println((Object) null);
                writer.print(innerPrefix);
                writer.print("mLoader=");
                writer.println((Object) null);
                // An entry holds no loader, so its lines end with mLoader.
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        DebugUtils.buildShortClassTag(owner, sb);
        // With the closing braces, the result reads "LoaderManager{<hex hash> in <owner tag>}}".
        sb.append("}}");
        return sb.toString();
    }

    public static final class LoaderViewModel extends ViewModel {
        public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
            @Override
            public final <T extends ViewModel> T create(Class<T> cls) {
                // Builds a LoaderViewModel whatever class is requested; this file only ever
                // requests LoaderViewModel.class.
                return (T) new LoaderViewModel();
            }
        };
        /**
         * Keyed by loader id; dump walks it in index order.
         */
        public final SparseArrayCompat<LoaderInfo> loaders = new SparseArrayCompat<>();

        @Override
        public final void onCleared() {
            SparseArrayCompat<LoaderInfo> loaders = this.loaders;
            int size = loaders.size();
            if (size > 0) {
                throw null;
            }
            // clear() nulls the slots and sets the size to 0, which drops references to old entries
            // so they can be collected.
            loaders.clear();
        }
    }

    public static final class LoaderInfo<D> extends MutableLiveData<D> {
        @Override
        public final void onActive() {
            throw null;
        }

        @Override
        public final void onInactive() {
            throw null;
        }

        @Override
        public final void removeObserver(Observer<? super D> observer) {
            super.removeObserver(observer);
        }

        @Override
        public final void setValue(D value) {
            super.setValue(value);
        }

        @Override
        public final String toString() {
            // Reports id 0 and a tag for a null object, whatever key this entry has in the map.
            StringBuilder sb = new StringBuilder(64);
            sb.append("LoaderInfo{");
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(" #0 : ");
            DebugUtils.buildShortClassTag(null, sb);
            sb.append("}}");
            return sb.toString();
        }
    }
}
