/*
 * Serves FileLibraryActivity in two roles. As the list's file click handler it fills and shows a
 * preview dialog, and as an activity-result callback it stores the Uri picked from the file
 * chooser. For a click, the file's name, type, times, gender and ages are copied into a new
 * FileLibraryDialog's binding. A thumbnail is then loaded with Glide for image, video and audio
 * files. The dialog's one-time setup, guarded by its initialized flag, wires four buttons to the
 * dialog package's FileLibraryClickListener in modes 0 to 3 before the dialog is shown.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.cardview.widget.CardView;

import com.nornelia.cmsaloloader.FileLibraryActivity;
import com.nornelia.cmsaloloader.R;
import com.nornelia.cmsaloloader.models.sequence.SequenceFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.dialogs.FileLibraryClickListener;
import app.dialogs.FileLibraryDialog;
import app.dialogs.ImageLoadCallback;
import app.dialogs.LottieLoadCallback;
import app.ui2.SequenceFileAdapter.FileClickListener;
import databinding.FileDialogBinding;

//Callback: mở dialog xem trước khi click vào file, và nhận kết quả chọn file
public final class FilePreviewListener implements FileClickListener, ActivityResultCallback {
    public final FileLibraryActivity activity;

    @Override
    public final void onFileClick(SequenceFile sequenceFile, int i) {
        // The context for the dialog and for Glide is read through the activity's own activity
        // field.
        FileLibraryActivity fileLibraryActivity = this.activity.activity;
        FileLibraryDialog fileLibraryDialog = new FileLibraryDialog(fileLibraryActivity);
        fileLibraryDialog.selectedFile = sequenceFile;
        FileDialogBinding fileLibraryBinding2 = fileLibraryDialog.binding;
        // With a null file the fields and thumbnail are skipped, but the dialog is still set up
        // and shown.
        if (sequenceFile != null) {
            fileLibraryBinding2.fileName.setText(sequenceFile.getFileName());
            String strFileType = fileLibraryDialog.selectedFile.getStrFileType();
            fileLibraryBinding2.fileType.setText(strFileType);
            ((TextView) fileLibraryBinding2.startTime).setText(fileLibraryDialog.selectedFile.getStrStartTime());
            String strEndTime = fileLibraryDialog.selectedFile.getStrEndTime();
            fileLibraryBinding2.endTime.setText(strEndTime);
            String genderName = fileLibraryDialog.selectedFile.getGenderName();
            fileLibraryBinding2.gender.setText(genderName);
            String ages = fileLibraryDialog.selectedFile.getAges();
            fileLibraryBinding2.ages.setText(ages);
            // The preview image starts hidden and the Lottie view visible. The Glide listeners are
            // given the dialog so they can act on its views when loading ends.
            fileLibraryBinding2.previewImage.setVisibility(View.GONE);
            fileLibraryBinding2.lottieView.setVisibility(View.VISIBLE);
            // Type strings are matched exactly, so any type other than IMAGE, VIDEO or AUDIO loads
            // no thumbnail and leaves the Lottie view showing.
            if (fileLibraryDialog.selectedFile.getStrFileType().equals("IMAGE")) {
                RequestManager with = Glide.with(fileLibraryActivity);
                String pathFile = fileLibraryDialog.selectedFile.getPathFile();
                ((RequestBuilder) ((RequestBuilder) with.load(pathFile).clone()).autoClone()).listener(new LottieLoadCallback(fileLibraryDialog)).into(fileLibraryBinding2.thumbnail);
            } else if (fileLibraryDialog.selectedFile.getStrFileType().equals("VIDEO") || fileLibraryDialog.selectedFile.getStrFileType().equals("AUDIO")) {
                RequestManager with2 = Glide.with(fileLibraryActivity);
                // Videos load from their file path, from which Glide can draw a frame. Audio files
                // load the placeholder drawable instead.
                Object pathFile2 = fileLibraryDialog.selectedFile.getStrFileType().equals("VIDEO") ? fileLibraryDialog.selectedFile.getPathFile() : Integer.valueOf(R.drawable.placeholder);
                ((RequestBuilder) ((RequestBuilder) with2.load(pathFile2).clone()).autoClone()).listener(new ImageLoadCallback(fileLibraryDialog)).into(fileLibraryBinding2.thumbnail);
            }
        }
        boolean z = fileLibraryDialog.initialized;
        Dialog dialog = fileLibraryDialog.dialog;
        // Because setCancelable(false) is applied here, Back and outside touches do not close the
        // dialog, so only code can close it.
        if (!z) {
            fileLibraryDialog.initialized = true;
            dialog.setCancelable(false);
            dialog.setContentView((CardView) fileLibraryBinding2.card);
            fileLibraryBinding2.firstButton.setOnClickListener(new FileLibraryClickListener(fileLibraryDialog, 0));
            fileLibraryBinding2.secondButton.setOnClickListener(new FileLibraryClickListener(fileLibraryDialog, 1));
            fileLibraryBinding2.thirdButton.setOnClickListener(new FileLibraryClickListener(fileLibraryDialog, 2));
            fileLibraryBinding2.fourthButton.setOnClickListener(new FileLibraryClickListener(fileLibraryDialog, 3));
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the CardView's own shape visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        dialog.show();
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        FileLibraryActivity fileLibraryActivity = this.activity;
        // A result with data keeps the chosen Uri and refreshes the file info.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                fileLibraryActivity.selectedUri = intent.getData();
                fileLibraryActivity.updateFileInfo();
                return;
            }
        }
        // Any other outcome, such as a cancelled chooser or a result without data, clears the Uri
        // and hides the info layout directly without calling updateFileInfo.
        fileLibraryActivity.selectedUri = null;
        fileLibraryActivity.binding.fileInfoLayout.setVisibility(View.GONE);
    }

    public FilePreviewListener(FileLibraryActivity fileLibraryActivity) {
        this.activity = fileLibraryActivity;
    }
}
