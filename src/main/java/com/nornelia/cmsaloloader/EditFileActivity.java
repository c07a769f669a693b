/*
 * Carries one SequenceFile through a form and back. initViews reads the file and its list position
 * from the launching intent and fills both spinners from stored categories. initData copies the
 * file's fields into the views, and initListeners hands the two date views and the save button to
 * EditFileClickListener. The binding, sequenceFile and the two category lists are shared state
 * that those listeners and the date dialog read. initData and initListeners both use what
 * initViews sets, so they depend on it running first.
 */
package com.nornelia.cmsaloloader;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.nornelia.cmsaloloader.models.datamodels.Category;
import com.nornelia.cmsaloloader.models.sequence.SequenceFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.data.CategoryRepository;
import app.dialogs.DateTimeDialog;
import app.telemetry.AppConstants;
import app.ui.BaseActivity;
import app.ui.EditFileClickListener;
import app.ui.TaskDispatcher;
import databinding.EditFileBinding;

/**
 * Edits one file of a sequence: its start and end date-time, sort id, ages and gender. The file
 * comes in under "data" (with its list index under "position") and goes back the same way.
 */
public class EditFileActivity extends BaseActivity {
    /**
     * Built in createContentView; every other method reaches its views through it, so it is null
     * until the content view exists.
     */
    public EditFileBinding binding;
    public SequenceFile sequenceFile;
    /**
     * -1 when the intent has no "position" extra.
     */
    public int position;
    // Position 0 of each spinner is a default entry with an empty id.
    public ArrayList<Category> ages, genders;

    /** The date view a DateTimeDialog is editing; the dialog's dismiss enables it again. */
    public static final class ViewTargetHolder implements DateTimeDialog.DateChangeCallback {
        public final View view;

        public ViewTargetHolder(View view) {
            this.view = view;
        }
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_edit_file, null, false);
        // Each view is looked up by id and passed positionally, so the constructor's parameter
        // order, not the ids, decides which field gets which view.
        binding = new EditFileBinding((Toolbar) view.findViewById(R.id.toolbar),
                (TextView) view.findViewById(R.id.title_text), (TextView) view.findViewById(R.id.start_date_text),
                (TextView) view.findViewById(R.id.end_date_text), (TextInputLayout) view.findViewById(R.id.input_layout),
                (Spinner) view.findViewById(R.id.age_spinner), (Spinner) view.findViewById(R.id.gender_spinner),
                (AppCompatButton) view.findViewById(R.id.save_button));
        return view;
    }

    @Override
    public final void initViews() {
        setupToolbar(binding.toolbar);
        // The launching intent must carry the file under "data", since initData reads it without a
        // null check.
        sequenceFile = getIntent().getParcelableExtra("data");
        position = getIntent().getIntExtra("position", -1);
        // The same list feeds the adapter and indexOf, so a spinner position is also an index into
        // ages or genders.
        ages = categories(this, "Ages");
        genders = categories(this, "Gender");
        binding.agesSpinner.setAdapter(namesAdapter(this, ages));
        binding.genderSpinner.setAdapter(namesAdapter(this, genders));
    }

    @Override
    public final void initData() {
        binding.nameText.setText(sequenceFile.getFileName());
        // Start and end are Calendars; getTime gives the Date that DISPLAY_FORMAT formats.
        binding.startView.setText(AppConstants.DISPLAY_FORMAT.format(sequenceFile.getStartTime().getTime()));
        binding.endView.setText(AppConstants.DISPLAY_FORMAT.format(sequenceFile.getEndTime().getTime()));
        binding.sortIdInput.getEditText().setText(String.valueOf(sequenceFile.getSortID()));
        // A value that matches neither an id nor a name leaves the spinner on the default entry at
        // 0.
        binding.agesSpinner.setSelection(indexOf(ages, sequenceFile.getAges()));
        // Gender is looked up by the file's gender name, which indexOf compares with both the id
        // and the name of every category.
        binding.genderSpinner.setSelection(indexOf(genders, sequenceFile.getGenderName()));
    }

    @Override
    public final void initListeners() {
        binding.startView.setOnClickListener(new EditFileClickListener(this, 0));
        binding.endView.setOnClickListener(new EditFileClickListener(this, 1));
        binding.saveButton.setOnClickListener(new EditFileClickListener(this, 2));
    }

    /** Opens the date-time dialog at the date the tapped view shows; the view stays disabled meanwhile. */
    public final void showDatePickerDialog(View view) {
        // Disabled first, so a second tap cannot open another dialog for the same view while this
        // one is up.
        view.setEnabled(false);
        // Any view other than startView opens at the end time, so only the two date views should
        // call this.
        Calendar calendar = view == binding.startView ? sequenceFile.getStartTime() : sequenceFile.getEndTime();
        DateTimeDialog dialog = new DateTimeDialog(this);
        // The date callback keeps the tapped view, and TaskDispatcher kind 4 receives the same
        // view for the time step.
        dialog.dateCallback = new ViewTargetHolder(view);
        dialog.timeCallback = new TaskDispatcher(this, 4, view);
        dialog.show(calendar);
    }

    /** The stored categories of this type, after a default entry with an empty id. */
    public static ArrayList<Category> categories(Context context, String type) {
        // The default entry is inserted at 0, shifting every stored category up by one; with no
        // stored categories the list holds only the default.
        ArrayList<Category> list = CategoryRepository.getInstance(context).getCategoriesByType(type);
        list.add(0, new Category("", "Mặc định", type));
        return list;
    }

    /**
     * Shows each category's name in list order, so spinner position i is category i. Dropdown rows
     * use spinner_dropdown_item, while the closed spinner uses the support library's dropdown
     * layout.
     */
    public static ArrayAdapter<String> namesAdapter(Context context, List<Category> list) {
        ArrayList<String> names = new ArrayList<>();
        for (Category category : list) {
            names.add(category.getObjectName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        return adapter;
    }

    /** The position of the category with this id or name (files from the server carry names), else 0. */
    static int indexOf(List<Category> list, String value) {
        // Linear scan in list order: the first category whose id or name equals value wins, so a
        // name shared by two entries selects the earlier one.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getObjectID().equals(value) || list.get(i).getObjectName().equals(value)) {
                return i;
            }
        }
        // Falls back to the default entry that categories() puts first. A null value also lands
        // here, since equals(null) is false.
        return 0;
    }
}
