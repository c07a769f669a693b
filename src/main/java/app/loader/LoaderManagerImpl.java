package app.loader;

import androidx.activity.result.c_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.q_2;

import java.io.PrintWriter;

import n.i_2;

/**
 * Ties a lifecycle owner to a LoaderViewModel taken from the given store. The owner is used only
 * when printing.
 */
public final class LoaderManagerImpl extends c_2 {
    public final k_2 owner;
    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(k_2 owner, c0_2 store) {
        this.owner = owner;
        // FACTORY builds the view model returned here, so the result is always a LoaderViewModel.
        this.viewModel = new b0_2(store, LoaderViewModel.FACTORY).a(LoaderViewModel.class);
    }

    /**
     * Writes a "Loaders:" header only when at least one entry exists. Entry lines are indented two
     * spaces past prefix and their fields four.
     */
    @Deprecated
    public final void dump(String prefix, PrintWriter writer) {
        // p is the entry count. n holds keys and o holds values at the same index, as read below.
        i_2<LoaderInfo> loaders = viewModel.loaders;
        if (loaders.p > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            String innerPrefix = prefix + "    ";
            if (loaders.p > 0) {
                LoaderInfo loaderInfo = (LoaderInfo) loaders.o[0];
                writer.print(prefix);
                writer.print("  #");
                writer.print(loaders.n[0]);
                writer.print(": ");
                writer.println(loaderInfo.toString());
                writer.print(innerPrefix);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mArgs=");
                writer.println((Object) null);
                writer.print(innerPrefix);
                writer.print("mLoader=");
                writer.println((Object) null);
                throw null;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        // The identity hash, not hashCode, so two managers print differently whatever hashCode
        // does.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        f4.a_2.r(owner, sb);
        sb.append("}}");
        return sb.toString();
    }

    public static final class LoaderViewModel extends a0_2 {
        /**
         * Ignores the requested class and always returns a new LoaderViewModel, so the unchecked
         * cast holds only when LoaderViewModel.class is asked for.
         */
        public static final b0_2.a_2 FACTORY = new b0_2.a_2() {
            @Override
            public final <T extends a0_2> T a(Class<T> cls) {
                return (T) new LoaderViewModel();
            }

            @Override
            public final a0_2 b(Class cls, w0.c_2 extras) {
                // The extras are not read; both paths build the same way.
                return a(cls);
            }
        };
        public final i_2<LoaderInfo> loaders = new i_2<>();

        @Override
        public final void a() {
            i_2<LoaderInfo> loaders = this.loaders;
            int size = loaders.p;
            if (size > 0) {
                throw null;
            }
            // Nulling the slots before p is set to 0 drops references to old entries so they can
            // be collected.
            Object[] values = loaders.o;
            for (int i = 0; i < size; i++) {
                values[i] = null;
            }
            loaders.p = 0;
        }
    }

    public static final class LoaderInfo<D> extends p_2<D> {
        @Override
        public final void e() {
            throw null;
        }

        @Override
        public final void f() {
            throw null;
        }

        @Override
        public final void g(q_2<? super D> observer) {
            super.g(observer);
        }

        @Override
        public final void h(D value) {
            super.h(value);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder(64);
            sb.append("LoaderInfo{");
            // The identity hash keeps entries distinguishable in the printed text.
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(" #0 : ");
            f4.a_2.r(null, sb);
            sb.append("}}");
            return sb.toString();
        }
    }
}
