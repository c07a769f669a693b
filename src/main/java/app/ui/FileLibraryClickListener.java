/*
 * Handles clicks on FileLibraryActivity, choosing the action by mode. 0 opens a system picker for
 * an image, audio or video file, 1 clears the selection, and any other mode uploads the selected
 * file. An upload turns the selected Uri into a local path and shows a progress dialog. It then
 * sends a multipart request with the chosen age and gender category IDs, the stored user name and
 * fixed fields. The outcome goes to a mode-5 TaskDispatcher, either directly as a failure or
 * through StatusCallback when the request completes.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nornelia.cmsaloloader.FileLibraryActivity;
import com.nornelia.cmsaloloader.models.datamodels.Category;

import java.io.File;

import app.melvetro.MelveTro;
import app.melvetro.StatusCallback;
import app.data.CategoryService;
import app.progress.DialogHelper;
import app.telemetry.PrefsStore;
import app.telemetry.UriUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//Implement các OnClickListener, xử lý sự kiện click trên các button của FileLibraryActivity
public final class FileLibraryClickListener implements View.OnClickListener {
    public final int mode;
    public final FileLibraryActivity activity;

    @Override
    public final void onClick(View view) {
        File file = null;
        int result = this.mode;
        FileLibraryActivity fileLibraryActivity = this.activity;
        switch (result) {
            case 0:
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                String[] strArr = {"image/*", "audio/*", "video/*"};
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", strArr);
                Intent createChooser = Intent.createChooser(intent, "Choose a file");
                fileLibraryActivity.resultLauncher.launch(createChooser);
                break;
            case 1:
                fileLibraryActivity.selectedUri = null;
                // updateFileInfo runs after the Uri is cleared, so it reads the empty selection.
                fileLibraryActivity.updateFileInfo();
                break;
            default:
                Uri uri = fileLibraryActivity.selectedUri;
                // Without a selected Uri the upload click does nothing, not even the progress
                // dialog.
                if (uri != null) {
                    FileLibraryActivity fileLibraryActivity2 = fileLibraryActivity.activity;
                    String pathFromUri = UriUtils.getPathFromUri(fileLibraryActivity2, uri);
                    if (pathFromUri != null && !pathFromUri.startsWith("http://") && !pathFromUri.startsWith("https://")) {
                        file = new File(pathFromUri);
                    }
                    DialogHelper.show(fileLibraryActivity2, "Đang tải");
                    CategoryService categoryService = CategoryService.getInstance(fileLibraryActivity2);
                    // Spinner positions index the ages and genders lists, and the Category object
                    // IDs are what get sent.
                    String objectID = ((Category) fileLibraryActivity.ages.get(fileLibraryActivity.binding.agesSpinner.getSelectedItemPosition())).getObjectID();
                    String objectID2 = ((Category) fileLibraryActivity.genders.get(fileLibraryActivity.binding.genderSpinner.getSelectedItemPosition())).getObjectID();
                    TaskDispatcher taskDispatcher = new TaskDispatcher(fileLibraryActivity, 5, file);
                    MelveTro melveTro = categoryService.client;
                    String str = (String) PrefsStore.getInstance(melveTro.context).get("", "UserName");
                    // If the stored user name is empty or the Uri gave no local file, failure is
                    // reported through onFileSaved(false) and no request is sent.
                    if (str.equals("") || file == null) {
                        taskDispatcher.onFileSaved(false);
                    } else {
                        MediaType parse = MediaType.parse(UriUtils.getMimeType(file));
                        RequestBody fileRequestBody = RequestBody.create(parse, file);
                        // The file goes in the form field "FilesUpload" under its own name, with a
                        // MIME type looked up from the file.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("FilesUpload", file.getName(), fileRequestBody);
                        RequestBody create = RequestBody.create(MediaType.parse("text/plain"), objectID);
                        RequestBody create2 = RequestBody.create(MediaType.parse("text/plain"), objectID2);
                        // uploadFile takes the parts in the order create3, create, create2,
                        // create4, create5, create6. That is the constant "0", then the age ID,
                        // the gender ID, the user name, "vi" and "true", with the file part last.
                        RequestBody create3 = RequestBody.create(MediaType.parse("text/plain"), "0");
                        RequestBody create4 = RequestBody.create(MediaType.parse("text/plain"), str);
                        RequestBody create5 = RequestBody.create(MediaType.parse("text/plain"), "vi");
                        RequestBody create6 = RequestBody.create(MediaType.parse("text/plain"), "true");
                        MelveTro.requestApi(melveTro.apiService.uploadFile(create3, create, create2, create4, create5, create6, part), new StatusCallback(taskDispatcher));
                    }
                }
                break;
        }
    }

    public FileLibraryClickListener(FileLibraryActivity fileLibraryActivity, int i) {
        this.mode = i;
        this.activity = fileLibraryActivity;
    }
}
