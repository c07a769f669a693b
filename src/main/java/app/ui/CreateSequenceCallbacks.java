/*
 * Callbacks that CreateSequenceActivity hands to its adapters, scroll view, activity-result
 * launcher and network requests, all acting on that activity's state. Paging is gated by two
 * activity flags: a scroll to the bottom sets loading and posts the next load, and onCategories
 * clears loading and sets dirty once a short page or a failure shows there is nothing more to
 * fetch. File taps either toggle a file in and out of the selection or open it for editing, and
 * the edited copy returns through onActivityResult. onSaveResult ends a create request and resets
 * the form on success.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelia.cmsaloloader.CreateSequenceActivity;
import com.nornelia.cmsaloloader.EditFileActivity;
import com.nornelia.cmsaloloader.models.sequence.SequenceFile;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.melvetro.MelveTro;
import app.data.CategoryService;
import app.progress.ProgressDialogUtil;
import app.ui2.SequenceFileAdapter;
import app.ui2.SimpleFileAdapter;

public final class CreateSequenceCallbacks implements SequenceFileAdapter.FileClickListener, SimpleFileAdapter.Listener, NestedScrollView.OnScrollChangeListener, ActivityResultCallback, MelveTro.ResultListener, CategoryService.CategoryListCallback {
    /**
     * Read only by onFileClick: 0 toggles selection, any other value opens the editor; the other
     * callbacks behave the same for every kind.
     */
    public final int kind;
    public final CreateSequenceActivity activity;

    public CreateSequenceCallbacks(CreateSequenceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView scrollView, int scrollX, int i, int oldScrollX, int oldScrollY) {
        CreateSequenceActivity s = activity;
        // i is the new vertical scroll offset; the load fires only when it equals the child height
        // minus the viewport height, e.g. 2000 - 800 = 1200. Setting loading first stops repeated
        // scroll events from posting a second load, and posting to the list runs it on the UI
        // thread later.
        if (!(s.dirty || s.loading) && i == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
            s.loading = true;
            ((RecyclerView) s.binding.itemList).post(new ScreenRunnable(7, s));
        }
    }

    @Override
    public final void onFileClick(SequenceFile item, int position) {
        final CreateSequenceActivity self = activity;
        switch (kind) {
            case 0: {
                // Membership is decided by id against selectedItems, not by object identity.
                boolean exists = false;
                Iterator<SequenceFile> iterator = self.selectedItems.iterator();
                while (true) {
                    if (!iterator.hasNext()) break;
                    else if (iterator.next().getId() == item.getId()) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    SimpleFileAdapter simpleFileAdapter = self.selectedAdapter;
                    List<SequenceFile> li = simpleFileAdapter.files;
                    li.add(item);
                    // Appended at the end, so the inserted index is the new last position.
                    simpleFileAdapter.notifyItemInserted(li.size() - 1);
                    SequenceFileAdapter adapter = self.itemAdapter;
                    ArrayList<SequenceFile> selected = adapter.selectedFiles;
                    // A second id check keeps itemAdapter.selectedFiles free of duplicates before
                    // the file is added there and removeFileById is called.
                    boolean exists2 = false;
                    Iterator<SequenceFile> iterator2 = selected.iterator();
                    while (true) {
                        if (!iterator2.hasNext()) break;
                        else if (item.getId() == iterator2.next().getId()) {
                            exists2 = true;
                            break;
                        }
                    }
                    if (!exists2) {
                        selected.add(item);
                        adapter.removeFileById(item.getId());
                    }
                    self.binding.emptySelectionText.setVisibility(View.GONE);
                } else {
                    // Deselect path: the id comes from the item adapter's getItemId for the tapped
                    // position, narrowed to int.
                    int fid = (int) self.itemAdapter.getItemId(position);
                    self.itemAdapter.removeSelectedFile(fid);
                    SimpleFileAdapter simpleFileAdapter = self.selectedAdapter;
                    List<SequenceFile> li = simpleFileAdapter.files;
                    for (SequenceFile sequenceFile : li) {
                        if (sequenceFile.getId() == fid) {
                            // The index is read before removal so the adapter is told the right
                            // row, and the loop stops right after removing, which avoids a
                            // ConcurrentModificationException from the for-each iterator.
                            int sid = li.indexOf(sequenceFile);
                            li.remove(sequenceFile);
                            simpleFileAdapter.notifyItemRemoved(sid);
                            break;
                        }
                    }
                    // The empty-selection hint reappears once nothing is left selected.
                    self.binding.emptySelectionText.setVisibility(self.selectedAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    Snackbar.make((LinearLayoutCompat) self.binding.rootLayout, self.getText(2131820614), Snackbar.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // The tapped position goes with the file so the edited copy can be put back at the
                // same index in onActivityResult.
                Intent i = new Intent(self.activity, EditFileActivity.class);
                i.putExtra("data", item);
                i.putExtra("position", position);
                self.permissionLauncher.launch(i);
                break;
            }
        }
    }

    @Override
    public final void onActivityResult(Object res) {
        ActivityResult result = (ActivityResult) res;
        CreateSequenceActivity self = activity;
        // Only RESULT_OK with data and a position other than -1 changes anything; a cancelled edit
        // is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent i = result.getData();
            if (i != null) {
                SequenceFile sequenceFile = (SequenceFile) i.getParcelableExtra("data");
                int position = i.getIntExtra("position", -1);
                if (position != -1) {
                    SimpleFileAdapter simpleFileAdapter = self.selectedAdapter;
                    List<SequenceFile> files = simpleFileAdapter.files;
                    // Remove then add at the same index replaces the row, e.g. position 2 in a
                    // 5-item list still leaves 5 items; a position past the end throws
                    // IndexOutOfBoundsException.
                    files.remove(position);
                    files.add(position, sequenceFile);
                    simpleFileAdapter.notifyItemRangeChanged(position, 1);
                }
            }
        }
    }

    @Override
    public final void onCategories(MelveTro.ResultStatus s, int errCode, List ls) {
        CreateSequenceActivity self = activity;
        SequenceFileAdapter itemAdapter = self.itemAdapter;
        itemAdapter.selectionEnabled = false;
        List<SequenceFile> files = itemAdapter.files;
        // This expects at least one entry, since an empty list makes get(-1) throw. The trailing
        // entry is removed only when it is the null loading row.
        int index = files.size() - 1;
        SequenceFile sequenceFile = files.get(index);
        if (sequenceFile == null) {
            files.remove(index);
            itemAdapter.notifyItemRemoved(index);
        }
        // Cleared on both outcomes so the next bottom scroll may load again unless dirty is set.
        self.loading = false;
        if (s == MelveTro.ResultStatus.SUCCESS) {
            ArrayList items = self.items;
            int pos = items.size();
            items.addAll(pos, ls);
            self.itemAdapter.notifyDataSetChanged();
            // A page under 30 rows is taken as the last: 30 rows keeps dirty false, 12 rows sets
            // it and stops further loads.
            self.dirty = ls.size() < 30;
        } else {
            Toast.makeText(self.activity, 2131820588, Toast.LENGTH_SHORT).show();
            self.dirty = true;
        }
    }

    public final void onSaveResult(MelveTro.ResultStatus s) {
        CreateSequenceActivity self = activity;
        // Dismissed first so the dialog closes on both success and failure.
        ProgressDialogUtil.dismiss();
        if (s == MelveTro.ResultStatus.SUCCESS) {
            Toast.makeText(self.activity, self.getText(2131820613), Toast.LENGTH_SHORT).show();
            SimpleFileAdapter selectedAdapter = self.selectedAdapter;
            // On success the form is reset: the selection is emptied, both spinners go to the
            // first entry and the name is cleared; the files stay to pick from.
            selectedAdapter.files.clear();
            selectedAdapter.notifyDataSetChanged();
            SequenceFileAdapter itemAdapter = self.itemAdapter;
            // The item adapter's selection list is cleared too so no file still shows as selected.
            itemAdapter.selectedFiles.clear();
            itemAdapter.notifyDataSetChanged();
            self.binding.emptySelectionText.setVisibility(self.selectedAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            ((Spinner) self.binding.ageSpinner).setSelection(0);
            ((Spinner) self.binding.sequenceTypeSpinner).setSelection(0);
            ((TextInputLayout) self.binding.nameLayout).getEditText().setText("");
        } else Toast.makeText(self.activity, self.getText(2131820556), Toast.LENGTH_SHORT).show();
    }
}
