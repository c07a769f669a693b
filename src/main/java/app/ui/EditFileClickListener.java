/*
 * Handles clicks on EditFileActivity's buttons, with the mode chosen at construction deciding the
 * action. Modes 0 and 1 both open the date picker for the clicked view. Any other mode copies the
 * sort ID, age and gender from the form into the activity's sequenceFile, returns it to the caller
 * and closes the screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nornelia.cmsaloloader.EditFileActivity;
import com.nornelia.cmsaloloader.models.datamodels.Category;

//Implement OnClickListener, xử lý sự kiện click trên các button của EditFileActivity
public final class EditFileClickListener implements View.OnClickListener {
    public final int mode;
    public final EditFileActivity activity;

    @Override
    public final void onClick(View view) {
        int result = this.mode;
        EditFileActivity activity = this.activity;
        switch (result) {
            case 0:
                activity.showDatePickerDialog(view);
                break;
            case 1:
                activity.showDatePickerDialog(view);
                break;
            default:
                String obj = activity.binding.sortIdInput.getEditText().getText().toString();
                // An empty sort ID field is saved as 0.
                String str = obj.equals("") ? "0" : obj;
                activity.sequenceFile.setSortID(Integer.parseInt(str));
                // Each spinner position indexes the ages and genders lists, so those lists must
                // match the spinner items in order. The value stored is the Category object ID,
                // not the shown label.
                activity.sequenceFile.setAges(((Category) activity.ages.get(activity.binding.agesSpinner.getSelectedItemPosition())).getObjectID());
                activity.sequenceFile.setGenderName(((Category) activity.genders.get(activity.binding.genderSpinner.getSelectedItemPosition())).getObjectID());
                Intent intent = new Intent();
                intent.putExtra("data", activity.sequenceFile);
                intent.putExtra("position", activity.position);
                // The caller receives the edited file under "data" and its list index under
                // "position".
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
        }
    }

    public EditFileClickListener(EditFileActivity editFileActivity, int i) {
        this.mode = i;
        this.activity = editFileActivity;
    }
}
