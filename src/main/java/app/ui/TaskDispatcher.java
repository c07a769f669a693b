/*
 * Bundles many unrelated callbacks into one class: each instance holds a mode number and two
 * untyped objects, and each callback casts those objects to the types it expects. Device-setting
 * results open the device screen, device-list pages are appended, saved files join the library
 * list, and reporter responses release the reporter and show the message. Other callbacks store
 * login system information in a Realm transaction, chain a query run onto a task, and pass one
 * event to two listeners. The get method either applies an acknowledged write batch to the local
 * cache or runs an LRU garbage collection pass. The creator must pair mode and objects with the
 * callback that will fire, since a mismatch fails with a ClassCastException.
 */
package app.ui;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.nornelia.cmsaloloader.AssignSequenceActivity;
import com.nornelia.cmsaloloader.DashboardActivity;
import com.nornelia.cmsaloloader.DeviceActivity;
import com.nornelia.cmsaloloader.DeviceListActivity;
import com.nornelia.cmsaloloader.FileLibraryActivity;
import com.nornelia.cmsaloloader.LoginActivity;
import com.nornelia.cmsaloloader.R;
import com.nornelia.cmsaloloader.SettingsActivity;
import com.nornelia.cmsaloloader.models.datamodels.Category;
import com.nornelia.cmsaloloader.models.datamodels.DataDevice;
import com.nornelia.cmsaloloader.models.datamodels.SystemInformation;
import com.nornelia.cmsaloloader.models.results.ResultLogin;
import com.nornelia.cmsaloloader.models.sequence.SequenceFile;
import com.nornelia.cmsaloloader.models.setting.DataSetting;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.binding.MutationBatchResult;
import app.melvetro.MelveTro;
import app.collection.VersionMap;
import app.core.QueryEngine;
import app.core.QueryTarget;
import app.core.Snapshot;
import app.cursor.CursorMapper;
import app.data.CategoryInsertTransaction;
import app.data.DeviceRepository;
import app.data.LoginManager;
import app.data.LoginSyncTask;
import app.data.PersistAction;
import app.dialogs.FileDialog;
import app.events.Event;
import app.events.EventBus;
import app.functional.Supplier;
import app.local.BufferFiller;
import app.local.DocumentCache;
import app.local.GarbageCollector;
import app.local.LocalCache;
import app.local.ReferenceDelegate;
import app.local.RowForwarder;
import app.local.RowHandler;
import app.local.SqlDatabase;
import app.local.TargetInfo;
import app.local.TargetRowHandler;
import app.local.TargetStore;
import app.logging.Logger;
import app.model.EntryKey;
import app.model.Document;
import app.model.Version;
import app.mutation.WriteBatch;
import app.mutation.WriteOperation;
import app.mutation.WriteResult;
import app.progress.ProgressDialogUtil;
import app.state.QueryLoader;
import app.support.Helpers;
import app.tasks.Continuation;
import app.tasks.Task;
import app.tasks.TaskImpl;
import app.telemetry.FirestoreReporter;
import app.telemetry.UriUtils;
import app.ui2.SequenceFileAdapter;
import app.util.ViewUtils;

/**
 * Shared callback object; {@link #mode} selects which screen or task it serves.
 */
public final class TaskDispatcher implements
        DeviceRepository.DeviceCallback,
        FileDialog.Listener, MelveTro.DeviceCallback, MelveTro.BooleanCallback,
        MelveTro.SettingCallback, FirestoreReporter.ResultCallback,
        Supplier, EventBus.Listener, io.realm.Realm.Transaction, io.realm.Realm.Transaction.OnError, Continuation,
        app.dialogs.DateTimeDialog.TimeChangeCallback {

    /**
     * Only onDeviceResult, onResponse and get switch on mode; the other callbacks ignore it.
     */
    public final int mode;
    /**
     * The type of target and extra depends entirely on which callback is invoked; each method
     * casts them itself.
     */
    public final Object target;
    public final Object extra;

    public TaskDispatcher(Object target, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onDeviceResult(MelveTro.ResultStatus resultStatus, DataSetting setting, String errorText) {
        // Mode 1 serves the dashboard and every other mode the device list; both branches
        // otherwise follow the same steps.
        switch (this.mode) {
            default:
                DeviceListActivity deviceListActivity = (DeviceListActivity) target;
                DataDevice device = (DataDevice) extra;

                ProgressDialogUtil.dismiss();
                DeviceListActivity activity1 = deviceListActivity.activity;
                // SUCCESS opens the device with the loaded setting, NO_DATA opens it with default
                // settings, and any other status only shows the error text.
                if (resultStatus == MelveTro.ResultStatus.SUCCESS) {
                    DeviceActivity.launch(activity1, device, setting);
                } else if (resultStatus == MelveTro.ResultStatus.NO_DATA) {
                    DeviceActivity.launch(activity1, device, DataSetting.getDefaultSettings());
                } else {
                    Toast.makeText(activity1, errorText, Toast.LENGTH_SHORT).show();
                }
                break;

            case 1:
                DashboardActivity dashboardActivity = (DashboardActivity) target;
                DataDevice data = (DataDevice) extra;

                ProgressDialogUtil.dismiss();
                DashboardActivity activity = dashboardActivity.activity;
                if (resultStatus == MelveTro.ResultStatus.SUCCESS) {
                    DeviceActivity.launch(activity, data, setting);
                } else if (resultStatus == MelveTro.ResultStatus.NO_DATA) {
                    DeviceActivity.launch(activity, data, DataSetting.getDefaultSettings());
                } else {
                    Toast.makeText(activity, errorText, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onSequenceResult(final MelveTro.ResultStatus resultStatus, final List<DataDevice> dataSequences, final String errorMessage) {
        // On success, target must be the DeviceRepository and extra its DeviceCallback; the
        // devices go into an async Realm transaction whose second and third arguments are Realm's
        // success and error callbacks.
        if (resultStatus == MelveTro.ResultStatus.SUCCESS) {
            DeviceRepository apiService = (DeviceRepository) target;
            DeviceRepository.DeviceCallback vars = (DeviceRepository.DeviceCallback) extra;

            CategoryInsertTransaction log = new CategoryInsertTransaction(1, dataSequences);
            PersistAction insert = new PersistAction(apiService, vars, resultStatus, dataSequences, errorMessage);
            LoginSyncTask handleSuccess = new LoginSyncTask(apiService, vars, resultStatus, errorMessage);

            apiService.realm.executeTransactionAsync(log, insert, handleSuccess);
        } else {
            // A failure reports page 0 and an empty list rather than null, so the receiver can
            // still check the size of the list.
            DeviceRepository.DeviceCallback newList = (DeviceRepository.DeviceCallback) this.extra;
            newList.onDevicesLoaded(resultStatus, 0, new ArrayList<>(), errorMessage);
        }
    }

    @Override
    public void onError(final Throwable error) {
        LoginManager apiService = (LoginManager) this.target;
        LoginManager.LoginCallback vars = (LoginManager.LoginCallback) this.extra;
        Log.e(apiService.tag, "Insert SystemInformation error");
        Log.e(apiService.tag, error.toString());
        vars.onComplete(error.toString(), false);
    }

    @Override
    public void onDevicesLoaded(MelveTro.ResultStatus result, int page, List<DataDevice> items, String message) {
        DeviceListActivity deviceListActivity = (DeviceListActivity) this.target;
        View view = (View) this.extra;
        view.setEnabled(true);
        deviceListActivity.loading = false;
        if (items.size() > 0) {
            // New items are appended after the existing ones, so earlier pages keep their
            // positions.
            deviceListActivity.deviceList.addAll(deviceListActivity.deviceList.size(), items);
            deviceListActivity.adapter.notifyDataSetChanged();
        } else {
            // An empty page shows the service error toast; the allLoaded update below still runs.
            Toast.makeText(deviceListActivity.activity, R.string.title_service_error, Toast.LENGTH_SHORT).show();
        }
        // A page with fewer than 30 items is the last one; 29 items set allLoaded, 30 leave it
        // false, and an empty page also counts as last.
        deviceListActivity.allLoaded = !(items.size() >= 30);
    }

    @Override
    public void onFileSaved(boolean resultStatus) {
        FileLibraryActivity fileLibraryActivity = (FileLibraryActivity) this.target;
        File savedFile = (File) this.extra;
        ProgressDialogUtil.dismiss();
        FileLibraryActivity activity1 = fileLibraryActivity.activity;
        if (resultStatus) {
            String absolutePath = savedFile.getAbsolutePath();
            String fileName = UriUtils.getFileName(activity1, fileLibraryActivity.selectedUri);
            String filePath = UriUtils.getPathFromUri(activity1, fileLibraryActivity.selectedUri);
            // The MIME type comes from the path resolved from the selected URI, not from the saved
            // copy.
            String fileType = UriUtils.getMimeType(new File(filePath));
            // Gender position 0 stores an empty gender and any other position stores that
            // category's name; the age entry always stores the selected category's object id.
            SequenceFile sequenceFile = new SequenceFile(
                    absolutePath,
                    fileName,
                    fileType,
                    ((Category) fileLibraryActivity.ages.get(fileLibraryActivity.binding.agesSpinner.getSelectedItemPosition())).getObjectID(),
                    fileLibraryActivity.binding.genderSpinner.getSelectedItemPosition() == 0 ? ""
                            : ((Category) fileLibraryActivity.genders.get(fileLibraryActivity.binding.genderSpinner.getSelectedItemPosition())).getObjectName()
            );
            SequenceFileAdapter adapter = fileLibraryActivity.adapter;
            // The new file is inserted at index 0 and only that insertion is signalled, so the
            // newest upload appears first.
            adapter.files.add(0, sequenceFile);
            adapter.notifyItemInserted(0);
            Toast.makeText(activity1, fileLibraryActivity.getString(R.string.success_upload_file), Toast.LENGTH_SHORT).show();
            // The selected URI is cleared before updateFileInfo, and the runnable is posted so it
            // runs on the list's next message-loop turn.
            fileLibraryActivity.selectedUri = null;
            fileLibraryActivity.binding.fileList.post(new ScreenRunnable(10, fileLibraryActivity));
            fileLibraryActivity.updateFileInfo();
        } else {
            Toast.makeText(activity1, fileLibraryActivity.getString(R.string.error_upload_file), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object data, String error, boolean appError) {
        int id = this.mode;
        final Object target = this.target;
        final Object extra = this.extra;
        switch (id) {
            default:
                final SettingsActivity settingsActivity = (SettingsActivity) target;
                final View view = (View) extra;

                // The settings branch releases the activity's client and re-enables the triggering
                // view before showing the message.
                settingsActivity.client.release();
                view.setEnabled(true);
                ProgressDialogUtil.dismiss();
                // A confirmed send shows the language that went with it.
                if (appError) settingsActivity.initData();
                Toast.makeText(settingsActivity, error, Toast.LENGTH_SHORT).show();
                break;
            case 6:
                LoginActivity loginActivity = (LoginActivity) target;
                FirestoreReporter reporter = (FirestoreReporter) extra;
                reporter.release();
                ProgressDialogUtil.dismiss();
                Toast.makeText(loginActivity.activity, error, Toast.LENGTH_SHORT).show();
                break;
            case 0:
                // The assignment branch releases the reporter and only shows the message; it has
                // no break because it is the last case.
                AssignSequenceActivity assignSequenceActivity = (AssignSequenceActivity) target;
                FirestoreReporter reporter2 = (FirestoreReporter) extra;
                reporter2.release();
                Toast.makeText(assignSequenceActivity.self2, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final Object then(Task task) {
        QueryLoader loader = (QueryLoader) this.target;
        QueryTarget query = (QueryTarget) this.extra;
        QueryEngine engine = (QueryEngine) task.getResult();
        Snapshot snapshot = engine.run(query, loader.source);
        TaskImpl resultTaskCompletionSource = new TaskImpl<>();
        resultTaskCompletionSource.setResult(snapshot);
        return resultTaskCompletionSource;
    }

    @Override
    public final void execute(io.realm.Realm realm) {
        ResultLogin object = (ResultLogin) this.target;
        String username = (String) this.extra;

        SystemInformation value = object.getData().getSystemInformation();
        value.setUsername(username);
        if (!realm.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        // insertOrUpdate replaces any stored row with the same primary key instead of adding a
        // duplicate.
        realm.insertOrUpdate(value);
    }

    @Override
    public final void onEvent(Event event) {
        EventBus.Listener first = (EventBus.Listener) this.target;
        EventBus.Listener second = (EventBus.Listener) this.extra;
        first.onEvent(event);
        second.onEvent(event);
    }

    @Override
    public final Object get() {
        int position = this.mode;
        Object target = this.target;
        Object extra = this.extra;
        switch (position) {
            default: {
                // Applies the acknowledged write results to the cached documents.
                LocalCache localCache = (LocalCache) target;
                MutationBatchResult batchResult = (MutationBatchResult) extra;
                WriteBatch batch = (WriteBatch) batchResult.batch;
                // The batch is acknowledged with its stream token before any document is touched,
                // and it is removed only after every key is processed.
                localCache.mutationQueue.acknowledgeBatch(batch, batchResult.streamToken);
                WriteBatch writeBatch = (WriteBatch) batchResult.batch;
                for (EntryKey docKey : (HashSet<EntryKey>) writeBatch.getKeys()) {
                    DocumentCache documentCache = localCache.documentCache;
                    Document document = documentCache.get(docKey);
                    // Every key in the batch must have an acknowledged version, or the check below
                    // fails.
                    Version ackVersion = (Version) ((VersionMap) batchResult.docVersions).get(docKey);
                    ViewUtils.check(ackVersion != null, "docVersions should contain every doc in the write.");
                    // Results are applied only when the cached copy is older; for example, cached
                    // version 5 with acknowledged version 7 is updated, while 7 against 7 is left
                    // alone.
                    if (document.version.compareTo(ackVersion) < 0) {
                        List<WriteOperation> operations = writeBatch.operations;
                        int size = operations.size();
                        List results = (List) batchResult.mutationResults;
                        // Operations and results are matched by index, so their counts must be
                        // equal.
                        ViewUtils.check(results.size() == size,
                                "Mismatch between mutations length (%d) and results length (%d)",
                                size, results.size());
                        for (int i = 0; i < size; i++) {
                            WriteOperation operation = operations.get(i);
                            // Only the operations that target this document's key apply their
                            // results to it.
                            if (operation.key.equals(document.key)) {
                                operation.applyResult(document, (WriteResult) results.get(i));
                            }
                        }
                        if (!Helpers.isSame(document.type, 1)) {
                            // The updated document is stored under the batch's commit version;
                            // documents for which Helpers.isSame(type, 1) holds are not written
                            // back.
                            documentCache.add(document, (Version) batchResult.commitVersion);
                        }
                    }
                }
                localCache.mutationQueue.removeBatch(writeBatch);
                localCache.mutationQueue.checkConsistency();
                // Returns the batch's documents as read back through localDocuments after the
                // changes.
                return localCache.localDocuments.getDocuments(batch.getKeys());
            }

            case 12: {
                LocalCache localCache = (LocalCache) target;
                GarbageCollector collector = (GarbageCollector) extra;
                SparseArray<TargetInfo> activeTargets = localCache.activeTargets;
                GarbageCollector.Config config = collector.config;

                // A threshold of -1 turns collection off completely.
                if (config.minBytesThreshold == -1L) {
                    Logger.log(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
                } else {
                    ReferenceDelegate delegate = (ReferenceDelegate) collector.delegate;
                    SqlDatabase database = delegate.database;
                    long pageCount = (Long) database.query("PRAGMA page_count").firstValue(new CursorMapper(11));
                    // The cache size is page_size times page_count; for example, 4096-byte pages
                    // times 2500 pages give 10,240,000 bytes.
                    long cacheSize = (Long) database.query("PRAGMA page_size").firstValue(new CursorMapper(10)) * pageCount;
                    long threshold = config.minBytesThreshold;
                    if (cacheSize < threshold) {
                        Logger.log(1, "LruGarbageCollector", "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold " + threshold);
                    } else {
                        long gcBeginTime = System.currentTimeMillis();
                        SqlDatabase persistence = delegate.database;
                        long targetCount = persistence.targetStore.targetCount;
                        // Collect 10 percent of the orphaned documents plus targets.
                        int sequenceNumbers = (int) (10 / 100.0F
                                * ((Long) persistence.query("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)")
                                .firstValue(new CursorMapper(9)) + targetCount));
                        // The count is capped: 15000 orphaned documents plus targets give 1500,
                        // which is cut to 1000.
                        if (sequenceNumbers > 1000) {
                            Logger.log(1, "LruGarbageCollector", "Capping sequence numbers to collect down to the maximum of 1000 from " + sequenceNumbers);
                            sequenceNumbers = 1000;
                        }
                        long countBeginTime = System.currentTimeMillis();
                        TargetStore targetStore = persistence.targetStore;
                        long upperBound;
                        // With nothing to collect, no buffer is filled and -1 becomes the bound
                        // for both removal queries.
                        if (sequenceNumbers == 0) {
                            upperBound = -1L;
                        } else {
                            // The buffer is sized to the count and fed sequence numbers from every
                            // target and every orphaned document; the bound is then read from the
                            // head of its queue.
                            GarbageCollector.SequenceBuffer buffer = new GarbageCollector.SequenceBuffer(sequenceNumbers);
                            BufferFiller targetFiller = new BufferFiller(buffer, 0);
                            targetStore.database.query("SELECT target_proto FROM targets").forEach(new RowHandler(targetStore, 4, targetFiller));
                            BufferFiller documentFiller = new BufferFiller(buffer, 1);
                            persistence.query("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0")
                                    .forEach(new RowForwarder(documentFiller, 0));
                            upperBound = buffer.queue.peek().longValue();
                        }
                        long removeTargetsBeginTime = System.currentTimeMillis();

                        // A single-element array lets the row handler report its removal count
                        // back to this method.
                        int[] removedTargets = new int[1];
                        SqlDatabase.Statement targetQuery = targetStore.database.query("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                        targetQuery.bind(upperBound);
                        targetQuery.forEach(new TargetRowHandler(targetStore, activeTargets, removedTargets, 2));
                        // Target metadata is saved after the removal pass and before the document
                        // removal begins.
                        targetStore.saveMetadata();
                        int targetsRemoved = removedTargets[0];
                        long removeDocumentsBeginTime = System.currentTimeMillis();

                        int[] removedDocuments = new int[1];
                        int rowCount;
                        // Delete in pages of 100 until a page comes back short.
                        do {
                            SqlDatabase.Statement documentQuery = persistence.query("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?");
                            documentQuery.bind(upperBound, 100);
                            // rowCount is the number of rows the handler visited; with 250
                            // matching paths, the passes return 100, 100 and then 50, and the
                            // short page ends the loop.
                            rowCount = documentQuery.forEach(new RowHandler(delegate, 0, removedDocuments));
                        } while (rowCount == 100);

                        int documentsRemoved = removedDocuments[0];
                        long endTime = System.currentTimeMillis();
                        // Each phase time is the gap between consecutive timestamps: counting,
                        // finding the bound, removing targets and removing documents.
                        StringBuilder report = Helpers.newBuilder("LRU Garbage Collection:\n\tCounted targets in "
                                + (countBeginTime - gcBeginTime) + "ms\n");
                        Locale locale = Locale.ROOT;
                        report = Helpers.newBuilder(report.append(String.format(locale,
                                "\tDetermined least recently used %d sequence numbers in %dms\n",
                                Integer.valueOf(sequenceNumbers), Long.valueOf(removeTargetsBeginTime - countBeginTime))).toString());
                        report = Helpers.newBuilder(report.append(String.format(locale, "\tRemoved %d targets in %dms\n",
                                Integer.valueOf(targetsRemoved), Long.valueOf(removeDocumentsBeginTime - removeTargetsBeginTime))).toString());
                        report = Helpers.newBuilder(report.append(String.format(locale, "\tRemoved %d documents in %dms\n",
                                Integer.valueOf(documentsRemoved), Long.valueOf(endTime - removeDocumentsBeginTime))).toString());
                        Logger.log(1, "LruGarbageCollector", report.append(String.format(locale, "Total Duration: %dms",
                                Long.valueOf(endTime - gcBeginTime))).toString());
                    }
                }
                // A new Result is returned whether collection ran or was skipped, and the counts
                // are only logged.
                return new GarbageCollector.Result();
            }
        }
    }
}
