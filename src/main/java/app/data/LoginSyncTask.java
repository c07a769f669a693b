/*
 * Callback object shared by several unrelated flows, with four untyped fields whose meaning
 * depends on which method is called. Each method casts the fields back to the types its caller
 * stored, so the constructor's argument order must match the method that will run. LoginManager
 * uses the first constructor for onLoginResult, and CategoryResultHandler uses the second for
 * onSuccess. A wrong pairing fails with ClassCastException when the callback fires, not at
 * construction.
 */
package app.data;

import android.content.SharedPreferences;
import android.util.Log;

import app.melvetro.MelveTro;
import app.input.CallbackAdapter;
import app.telemetry.PrefsStore;
import app.ui.TaskDispatcher;

import com.nornelia.cmsaloloader.models.results.ResultLogin;

import e.t_2;

import i7.s_2;

import io.realm.Realm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import t6.o_2;

import v6.m_2;

import z6.i_2;
import z6.j_2;
import app.util.ViewUtils;

/*
 * Shared callback holder; what each field holds depends on the callback being served.
 */
public final class LoginSyncTask implements MelveTro.LoginCallback, Realm.Transaction.OnSuccess, Realm.Transaction.OnError, i_2, j_2 {

    /**
     * In the login flow, owner is the LoginManager, value the user name, extra the password and
     * callback the LoginCallback.
     */
    public final Object owner;
    public final Object value;
    public final Object extra;
    public final Object callback;

    public LoginSyncTask(Object owner, Serializable value, Object extra, Object callback) {
        this.owner = owner;
        this.value = value;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Puts the status in callback and the message in value, which is the layout onSuccess and
     * onError read.
     */
    public LoginSyncTask(Object owner, Object extra, MelveTro.ResultStatus status, String value) {
        this.owner = owner;
        this.extra = extra;
        this.callback = status;
        this.value = value;
    }

    // The first user completes the pending task; later user changes are queued.
    @Override
    public final void a(s6.e_2 user) {
        o_2 builder = (o_2) this.owner;
        AtomicBoolean selection = (AtomicBoolean) this.value;
        t4.i_2 fail = (t4.i_2) this.extra;
        z6.a_2 dispatcher = (z6.a_2) this.callback;

        // compareAndSet lets exactly one caller win, even across threads; that first user fulfils
        // fail, and every later call is passed to dispatcher.b instead.
        if (selection.compareAndSet(false, true)) {
            ViewUtils.check(!fail.a.j(), "Already fulfilled first user task");
            fail.a(user);
        } else {
            dispatcher.b(new t_2(builder, 9, user));
        }
    }

    public final void onLoginResult(MelveTro.ResultStatus status, ResultLogin result, String message) {
        LoginManager manager = (LoginManager) this.owner;
        String username = (String) value;
        String password = (String) extra;
        LoginManager.LoginCallback listener = (LoginManager.LoginCallback) callback;
        if (status == MelveTro.ResultStatus.SUCCESS) {
            // Saves the returned login data in a background Realm transaction. Only when it
            // commits does PersistAction store the credentials and report success; a failed write
            // goes to the mode 9 dispatcher with the listener.
            TaskDispatcher task = new TaskDispatcher(result, 8, username);
            PersistAction onSuccess = new PersistAction(manager, username, password, listener, message);
            TaskDispatcher onError = new TaskDispatcher(manager, 9, listener);
            manager.realm.executeTransactionAsync(task, onSuccess, onError);
        } else {
            // A rejected login wipes every stored preference, not just the credentials, so the
            // next login with null arguments finds nothing.
            SharedPreferences.Editor editor = PrefsStore.getInstance(manager.context).prefs.edit();
            editor.clear();
            try {
                // apply is found by reflection and writes asynchronously. When it is missing or
                // the reflective call throws, the blocking commit is used, so the clear still
                // happens.
                Method apply = PrefsStore.ApplyMethodHolder.applyMethod;
                if (apply != null) {
                    apply.invoke(editor);
                } else {
                    editor.commit();
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {
                editor.commit();
            }
            // The server message is passed on unchanged, with false.
            listener.onComplete(message, false);
        }
    }

    // Builds patches from the field transforms, adds the batch and applies it to the local documents.
    @Override
    public final Object get() {
        u6.h_2 localStore = (u6.h_2) owner;
        Set<v6.e_2> keys = (Set<v6.e_2>) value;
        List<w6.e_2> requests = (List<w6.e_2>) extra;
        f6.g_2 callback = (f6.g_2) this.callback;

        o6.c_2<v6.e_2, v6.c_2> existingDocs = localStore.e.a(keys);
        ArrayList data = new ArrayList();
        // Each request is matched to its existing document by request.a; its masks run in order,
        // and only non-null transformed values go into the patch.
        for (w6.e_2 request : requests) {
            v6.c_2 doc = existingDocs.d(request.a);
            v6.j_2 patch = null;
            for (w6.d mask : request.c) {
                s_2 value = doc.i(mask.a);
                s_2 transformedValue = mask.b.b(value);
                if (transformedValue != null) {
                    // The patch is created lazily, so a request whose masks all return null adds
                    // nothing to data; with two masks of which one returns null, the patch holds
                    // one field.
                    if (patch == null) {
                        patch = new v6.j_2();
                    }
                    v6.h_2 fieldPath = mask.a;
                    ViewUtils.check(!fieldPath.m(), "Cannot set field for empty path on ObjectValue");
                    patch.i(fieldPath, transformedValue);
                }
            }
            if (patch != null) {
                data.add(new w6.i_2(request.a, patch, v6.j_2.e(patch.c().T()), new w6.j_2(null, Boolean.TRUE), new ArrayList<>()));
            }
        }
        // The built entries and the original requests go together to localStore.c.k. Every key the
        // returned changes name is then looked up in the same existingDocs and cast to v6.i_2
        // before changes.a runs on it.
        w6.f_2 changes = localStore.c.k(callback, data, requests);
        for (v6.e_2 key : changes.b()) {
            v6.i_2 mutableDoc = (v6.i_2) existingDocs.d(key);
            changes.a(mutableDoc);
            if (p.f_2.a(mutableDoc.o, 1)) {
                mutableDoc.l(m_2.o);
            }
        }
        // The result pairs changes.a with the documents read at the start.
        return new u6.j_2(changes.a, existingDocs);
    }

    @Override
    public final void onError(Throwable error) {
        // Expects the second-constructor layout, with a DeviceRepository owner and a
        // DeviceCallback in extra. A failed save is logged, and the caller still gets the original
        // status, a total of 0 and an empty list, with the message from value.
        DeviceRepository manager = (DeviceRepository) owner;
        DeviceRepository.DeviceCallback listener = (DeviceRepository.DeviceCallback) extra;
        MelveTro.ResultStatus status = (MelveTro.ResultStatus) callback;
        String username = (String) value;
        String errorMessage = "Save category fail: " + error.getMessage();
        Log.e(manager.tag, errorMessage);
        listener.onDevicesLoaded(status, 0, new ArrayList<>(), username);
    }

    @Override
    public final void onSuccess() {
        // Runs after the category insert commits and asks the CallbackAdapter to reload.
        CategoryRepository manager = (CategoryRepository) owner;
        CategoryRepository.CategoryCallback categoryCallback = (CategoryRepository.CategoryCallback) extra;
        ((CallbackAdapter) categoryCallback).scheduleLoadData();
    }
}
