/*
 * Routes clicks in the file library dialog by mode: modes 0 and 2 close it, mode 1 opens
 * EditFileActivity for the selected file and then closes it, and any other mode opens
 * ViewFileActivity without closing. The file is read from the dialog at click time and sent under
 * the "data" extra.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nornelia.cmsaloloader.EditFileActivity;
import com.nornelia.cmsaloloader.ViewFileActivity;
import com.nornelia.cmsaloloader.models.sequence.SequenceFile;

public final class FileLibraryClickListener implements View.OnClickListener {
    public final FileLibraryDialog host;
    public final int mode;

    public FileLibraryClickListener(FileLibraryDialog fileLibraryDialog, int mode) {
        this.mode = mode;
        this.host = fileLibraryDialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        FileLibraryDialog fileLibraryDialog = this.host;
        switch (mode) {
            default: {
                // There is no dismiss on this path, so the dialog stays open after the viewer
                // activity is started.
                SequenceFile selectedFile = fileLibraryDialog.selectedFile;
                Context context = fileLibraryDialog.context;
                Intent intent = new Intent(context, ViewFileActivity.class);
                intent.putExtra("data", selectedFile);
                context.startActivity(intent);
                break;
            }
            case 2: {
                fileLibraryDialog.dismiss();
                break;
            }
            case 1: {
                SequenceFile selectedFile = fileLibraryDialog.selectedFile;
                Context context = fileLibraryDialog.context;
                Intent intent = new Intent(context, EditFileActivity.class);
                intent.putExtra("data", selectedFile);
                context.startActivity(intent);
                fileLibraryDialog.dismiss();
                break;
            }
            case 0: {
                fileLibraryDialog.dismiss();
            }
        }
    }
}
