package app.telemetry;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.emoji2.text.g_2;
import androidx.fragment.app.e0_2;

import async.Dispatchers;
import async.Transforms;

import client.DataClient;
import client.SourceType;

import com.bumptech.glide.manager.p_2;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;

import concurrent.HandlerExecutor;

import core.AppContainer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.input.CallbackAdapter;

import model.ObjectValue;
import model.DocumentKey;
import model.FieldPath;

import mutation.FieldMask;
import mutation.FieldTransform;
import mutation.Mutation;
import mutation.PatchMutation;
import mutation.Precondition;
import mutation.SetMutation;

import store.DataParser;
import store.InstanceRegistry;
import store.ResultMapper;
import store.WriteOptions;

import sync.DirectExecutor;

import tasks.ChainedListener;
import tasks.TaskImpl;
import tasks.TaskExecutors;
import tasks.TaskSource;

import util.SharedUtils;

/**
 * Writes telemetry event documents through the shared "(default)" Firestore instance and reports
 * each write's outcome to a callback on the main thread.
 */
public final class FirestoreReporter {
    public final Context context;
    public final FirebaseFirestore firestore;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String tag = FirestoreReporter.class.getSimpleName();
    public e0_2 writer;

    public interface ResultCallback<T> {
        void onResponse(Object value, String message, boolean success);
    }

    public FirestoreReporter(Context appContext) {
        this.context = appContext;

        AppContainer telemetry = AppContainer.getInstance();

        telemetry.ensureActive();
        InstanceRegistry component = (InstanceRegistry) telemetry.components.get(InstanceRegistry.class);
        SharedUtils.checkNotNull(component, "Firestore component is not present.");

        FirebaseFirestore firestore;
        // Lookup and creation happen under one lock so two reporters built at once still share a
        // single "(default)" instance.
        synchronized (component) {
            firestore = (FirebaseFirestore) component.instances.get("(default)");

            if (firestore == null) {
                firestore = FirebaseFirestore.b(component.context, component.app, component.authProvider, component.appCheckProvider, component.metadataProvider);
                component.instances.put("(default)", firestore);
            }
        }

        this.firestore = firestore;
    }

    /**
     * A null or empty payload writes the event without a "data" field; the event's time is the
     * device clock in epoch milliseconds.
     */
    public final void writeEvent(String documentId, String eventType, HashMap payload, ResultCallback callback) {
        HashMap event = new HashMap();
        event.put("active", true);
        event.put("type", eventType);
        event.put("time", Calendar.getInstance().getTimeInMillis());
        if (!(payload == null || payload.isEmpty())) {
            // Flag 0 is Base64.DEFAULT, which wraps lines. Example: payload {"a":1} becomes JSON
            // {"a":1}, 7 UTF-8 bytes, stored as "eyJhIjoxfQ==" plus a line break.
            event.put("data", Base64.encodeToString(new Gson().toJson(payload).getBytes(StandardCharsets.UTF_8), 0));
        }

        com.google.firebase.firestore.a_2 firestore = this.firestore.a().a(documentId);
        WriteOptions writeOptions = WriteOptions.DEFAULT;
        e0_2 writeData;

        SharedUtils.checkNotNull(writeOptions, "Provided options must not be null.");

        // A merge is parsed as MergeSet and written as a patch limited to a field mask; otherwise
        // the event replaces the whole document.
        if (writeOptions.merge) {
            DataParser parser = firestore.b.g;
            FieldMask fieldMask = writeOptions.fieldMask;
            SourceType source = SourceType.MergeSet;
            e0_2 parseContext = new e0_2(source);

            FieldPath rootPath = FieldPath.ROOT;
            ObjectValue update = parser.parseData(event, new p_2(parseContext, rootPath));

            // Every path in an explicit mask must prefix a parsed field or transform path, so mask
            // "a" accepts data field "a.b"; otherwise IllegalArgumentException.
            if (fieldMask != null) {
                Set<FieldPath> paths = fieldMask.paths;

                for (FieldPath path : paths) {
                    boolean contains = false;

                    for (Object maskPath : (Set) parseContext.q) {
                        if (path.isPrefixOf((FieldPath) maskPath)) {
                            contains = true;
                            break;
                        }
                    }

                    if (!contains) {
                        Iterator iterator = ((ArrayList) parseContext.o).iterator();

                        while (iterator.hasNext()) {
                            if (path.isPrefixOf(((FieldTransform) iterator.next()).fieldPath)) {
                                contains = true;
                                break;
                            }
                        }
                    }

                    boolean matchesAllowedFields = contains;

                    if (!matchesAllowedFields) {
                        throw new IllegalArgumentException(String.format("Field '%s' is specified in your field mask but not in your input data.", new Object[]{path.canonicalString()}));
                    }
                }

                // Only transforms that fall under some mask path are kept with the write.
                ArrayList filteredFields = new ArrayList();
                Iterator fieldsIterator = ((ArrayList) parseContext.o).iterator();
                while (fieldsIterator.hasNext()) {
                    FieldTransform fieldMatch = (FieldTransform) fieldsIterator.next();
                    FieldPath fieldPath = fieldMatch.fieldPath;
                    Set<FieldPath> fieldMaskPaths = fieldMask.paths;
                    boolean matchingFields = false;

                    for (FieldPath fieldMaskPath : fieldMaskPaths) {
                        if (fieldMaskPath.isPrefixOf(fieldPath)) {
                            matchingFields = true;
                            break;
                        }
                    }

                    if (matchingFields) {
                        filteredFields.add(fieldMatch);
                    }
                }

                List unmodifiableList = Collections.unmodifiableList(filteredFields);

                writeData = new e0_2(update, fieldMask, unmodifiableList, 9);
            } else {
                // With no explicit mask, the mask is every field path the parser recorded.
                Set maskPaths = (Set) parseContext.q;
                FieldMask maskObject = new FieldMask(maskPaths);
                List transforms = Collections.unmodifiableList((ArrayList) parseContext.o);
                writeData = new e0_2(update, maskObject, transforms, 9);
            }
        } else {
            DataParser setParser = firestore.b.g;
            SourceType source2 = SourceType.Set;
            e0_2 setContext = new e0_2(source2);

            FieldPath rootPath = FieldPath.ROOT;
            ObjectValue update = setParser.parseData(event, new p_2(setContext, rootPath));

            List setTransforms = Collections.unmodifiableList((ArrayList) setContext.o);
            // A null mask marks this as a full set rather than a patch.
            writeData = new e0_2(update, null, setTransforms, 9);
        }

        DataClient client = firestore.b.i;
        DocumentKey keys = firestore.a;
        Precondition precondition = Precondition.NONE;
        Mutation transformations;

        // A mask selects a PatchMutation and no mask a SetMutation; Precondition.NONE makes
        // neither depend on whether the document already exists.
        if (writeData.p != null) {
            transformations = new PatchMutation(keys, (ObjectValue) writeData.o, (FieldMask) writeData.p, precondition, (List) writeData.q);
        } else {
            transformations = new SetMutation(keys, (ObjectValue) writeData.o, precondition, (List) writeData.q);
        }

        List<Mutation> mutations = Collections.singletonList(transformations);

        // acquires and releases the queue lock before scheduling the write
        synchronized (client.queue.lock) {

        }

        TaskSource taskCompletionSource = new TaskSource();
        g_2 task = new g_2(client, mutations, taskCompletionSource, 2);

        // The write runs on the client's queue, and its outcome arrives only through
        // taskCompletionSource.
        client.queue.enqueue(task);

        TaskImpl writeTask = taskCompletionSource.task;
        DirectExecutor directExecutor = Dispatchers.DIRECT;
        ResultMapper resultMapper = Transforms.IGNORE_RESULT;
        TaskImpl resultTask = new TaskImpl();

        // Maps the write's result through Transforms.IGNORE_RESULT into resultTask on the calling
        // thread.
        ChainedListener chainedListener = new ChainedListener(directExecutor, resultMapper, resultTask, 0);

        writeTask.listenerQueue.add(chainedListener);

        // Lets a write that already finished before the listener was added still reach it.
        writeTask.notifyIfComplete();

        SuccessHandler successHandler = new SuccessHandler(this, callback, documentId, 0);
        HandlerExecutor executor = TaskExecutors.MAIN;
        CallbackAdapter callbackAdapter = new CallbackAdapter(9, callback);

        // Both listeners use TaskExecutors.MAIN, so the callback always runs on the main thread.
        resultTask.addSuccessListener(executor, successHandler);
        resultTask.addFailureListener(executor, callbackAdapter);
    }

    /**
     * Drops every pending post on the main-thread handler; writer is closed only when something
     * has set it.
     */
    public final void release() {
        handler.removeCallbacksAndMessages(null);

        if (writer != null) {
            writer.C();
        }
    }
}
