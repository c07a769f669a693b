/*
 * One click listener shared by several screens and text-field helpers: kind picks the action and
 * target is cast to the type that action expects, so a kind paired with the wrong target throws
 * ClassCastException on the first click. Kind 0 finishes a BaseActivity, 1 validates and submits a
 * new sequence, 2 restarts the device search, 3 validates and starts a login, 4 acts on a q_2
 * target, 6 clears a text field, 7 forwards to a menu icon, and 5 or any other value toggles
 * password masking.
 */
package app.ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.nornelia.cmsaloloader.CreateSequenceActivity;
import com.nornelia.cmsaloloader.DeviceListActivity;
import com.nornelia.cmsaloloader.LoginActivity;
import com.nornelia.cmsaloloader.models.datamodels.Category;
import com.nornelia.cmsaloloader.models.sequence.SequenceFile;
import com.google.android.material.datepicker.q_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;

import app.melvetro.BaseResultCallback;
import app.melvetro.MelveTro;
import app.data.CategoryService;
import app.data.DeviceRepository;
import app.data.LoginManager;
import app.progress.DialogHelper;
import app.telemetry.AppConstants;
import app.telemetry.PrefsStore;
import app.textfield.ClearTextDelegate;
import app.textfield.MenuIconDelegate;
import app.textfield.PasswordToggleDelegate;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                BaseActivity self = (BaseActivity) target;
                self.finish();
                break;
            }
            case 1: {
                CreateSequenceActivity self = (CreateSequenceActivity) target;
                String sequenceName = ((TextInputLayout) self.binding.nameLayout).getEditText().getText().toString();
                // Only the exact empty string is rejected, so a name of spaces passes; on
                // rejection the error is shown and nothing else runs.
                if (sequenceName.equals("")) {
                    ((TextInputLayout) self.binding.nameLayout).setErrorEnabled(true);
                    ((TextInputLayout) self.binding.nameLayout).setError(self.getString(2131820617));
                    break;
                } else {
                    ((TextInputLayout) self.binding.nameLayout).setErrorEnabled(false);
                }
                // With no selected files a toast appears and the request is skipped, with the name
                // error already cleared.
                if (self.selectedItems.size() == 0) {
                    Toast.makeText(self.activity, self.getText(2131820597), Toast.LENGTH_SHORT).show();
                    break;
                }
                // CreateSequenceCallbacks.onSaveResult calls ProgressDialogUtil.dismiss on success
                // and failure alike.
                DialogHelper.show(self.activity, self.getString(2131820557));
                CategoryService service = CategoryService.getInstance(self.activity);
                List<SequenceFile> files = self.selectedAdapter.files;
                // Each spinner's selected position indexes the matching category list, so both
                // lists must line up with the spinner entries.
                String typeId = ((Category) self.sequenceTypes.get(((Spinner) self.binding.sequenceTypeSpinner).getSelectedItemPosition())).getObjectID();
                String ageId = ((Category) self.ages.get(((Spinner) self.binding.ageSpinner).getSelectedItemPosition())).getObjectID();
                CreateSequenceCallbacks callbacks = new CreateSequenceCallbacks(self, 4);
                // files without a complete date range run from now until one year from now
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 1);
                for (SequenceFile file : files) {
                    // If either date is empty the start date is overwritten, even a filled one;
                    // the end is filled only when it is empty. Example: start set and end empty
                    // gives start = now and end = now plus one year. The files are changed in
                    // place inside the selected adapter's list.
                    if (file.getStartDate().equals("") || file.getEndDate().equals("")) {
                        file.setStartDate(AppConstants.DATE_FORMAT.format(start.getTime()));
                    }
                    if (file.getEndDate().equals("")) {
                        file.setEndDate(AppConstants.DATE_FORMAT.format(end.getTime()));
                    }
                }
                MelveTro loader = service.client;
                String userName = (String) PrefsStore.getInstance(loader.context).get("", "UserName");
                // An empty stored user name reports FAIL to onSaveResult without sending anything.
                if (userName.equals("")) {
                    callbacks.onSaveResult(MelveTro.ResultStatus.FAIL);
                } else {
                    // All selected files go as one JSON array string; the response reaches
                    // callbacks through BaseResultCallback.
                    MelveTro.requestApi(loader.apiService.createSequence("0", sequenceName, new Gson().toJson(files), typeId, ageId, userName), new BaseResultCallback(callbacks));
                }
                break;
            }
            case 2: {
                DeviceListActivity self = (DeviceListActivity) target;
                // The button is disabled and handed to TaskDispatcher along with the activity.
                // Clearing the list first makes the offset below 0, so the search restarts at the
                // first page of 30.
                v.setEnabled(false);
                self.allLoaded = false;
                self.deviceList.clear();
                self.adapter.notifyDataSetChanged();
                DeviceRepository.getInstance(self.activity).fetchDevices(((TextInputLayout) self.binding.searchLayout).getEditText().getText().toString(), self.deviceList.size(), 30, new TaskDispatcher(self, 2, v));
                break;
            }
            case 3: {
                LoginActivity self = (LoginActivity) target;
                // Both fields are checked on every click, so both errors can show at once; fewer
                // than 3 characters fails, e.g. "ab" fails and "abc" passes.
                self.binding.errorView.setVisibility(View.INVISIBLE);
                if (self.binding.usernameLayout.getEditText().getText().length() < 3) {
                    self.binding.usernameLayout.setErrorEnabled(true);
                    self.binding.usernameLayout.setError(self.getText(2131820578));
                } else {
                    self.binding.usernameLayout.setErrorEnabled(false);
                }
                if (self.binding.passwordLayout.getEditText().getText().length() < 3) {
                    self.binding.passwordLayout.setErrorEnabled(true);
                    self.binding.passwordLayout.setError(self.getText(2131820577));
                } else {
                    self.binding.passwordLayout.setErrorEnabled(false);
                }
                // Login runs only when the error is off on both layouts, after they were updated
                // above.
                boolean valid = !self.binding.passwordLayout.isErrorEnabled() && !self.binding.usernameLayout.isErrorEnabled();
                if (valid) {
                    LoginActivity context = self.activity;
                    DialogHelper.show(context, "Loading");
                    String username = self.binding.usernameLayout.getEditText().getText().toString();
                    String password = self.binding.passwordLayout.getEditText().getText().toString();
                    // The activity itself is the login callback.
                    LoginManager.getInstance(context).login(username, password, self);
                    break;
                }
                break;
            }
            case 4: {
                q_2 self = (q_2) target;
                self.U0.setEnabled(self.X().isSelectionComplete());
                self.S0.toggle();
                // Each click flips H0: 1 becomes 0, and 0 or any other value becomes 1; the new
                // value then picks which of two strings is set as the content description.
                self.H0 = (self.H0 == 1) ? 0 : 1;
                self.S0.setContentDescription(self.S0.getContext().getString(self.H0 == 1 ? 2131820792 : 2131820794));
                self.b0();
                break;
            }
            case 6: {
                ClearTextDelegate self = (ClearTextDelegate) target;
                EditText edit = self.editText;
                // A missing EditText makes this a no-op; the icon state is refreshed only after
                // the text is cleared.
                if (edit != null) {
                    Editable text = edit.getText();
                    if (text != null) text.clear();
                    self.refreshIconState();
                }
                break;
            }
            case 7: {
                MenuIconDelegate self = (MenuIconDelegate) target;
                self.onIconClick();
                break;
            }
            default: {
                PasswordToggleDelegate self = (PasswordToggleDelegate) target;
                TextView edit = self.editText;
                if (edit != null) {
                    // getSelectionEnd gives -1 when there is no selection, so the cursor is put
                    // back after the swap only when it was at a real position.
                    int savedPos = edit.getSelectionEnd();
                    TextView tv = self.editText;
                    // Masked text (a PasswordTransformationMethod) is unmasked by setting null;
                    // any other state, including none, gets masked.
                    boolean hidden = tv != null && tv.getTransformationMethod() instanceof PasswordTransformationMethod;
                    self.editText.setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
                    if (savedPos >= 0) self.editText.setSelection(savedPos);
                    self.refreshIconState();
                }
                break;
            }
        }
    }
}
