/*
 * Holds the views of the device screen as final public fields. The group includes the volume seek
 * bar, the start and command buttons, the option check boxes, the camera radio choices and the
 * duration input. The caller supplies every view through the constructor, and the fields are never
 * reassigned, so one instance describes one inflated layout for its whole life.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.xw.repo.BubbleSeekBar;

/**
 * View binding of activity_device, filled by DeviceActivity.createContentView. progressView and
 * contentView are the online and offline marks; addressText shows the location.
 */
public final class DeviceBinding {
    public final RelativeLayout rootView;
    public final BubbleSeekBar volumeSeekBar;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final AppCompatButton fourthButton;
    public final AppCompatButton startOffButton;
    public final AppCompatButton startOnButton;
    public final CheckBox restartCheckBox;
    public final CheckBox cameraCheckBox;
    public final CheckBox secondScreenCheckBox;
    public final CheckBox scaleDisplayCheckBox;
    public final CheckBox offAudioCheckBox;
    public final CheckBox videoAudioCheckBox;
    /**
     * The duration typed here is read from this field as raw text. Any parsing or range checking
     * has to be done by the code that reads it.
     */
    public final EditText durationInput;
    public final ImageView progressView;
    public final ImageView contentView;
    public final RadioButton cameraInRadio;
    public final RadioButton cameraOutRadio;
    public final RadioGroup cameraGroup;
    public final Toolbar toolbar;
    public final TextView addressText;
    public final TextView deviceNameText;
    public final TextView macAddressText;
    public final TextView sequenceNameText;
    public final TextView volumeText;

    /**
     * Copies all twenty-six arguments into their fields unchanged, without null checks or view
     * lookups. Runs of same-typed parameters make argument order the only guard against miswiring.
     * These include six AppCompatButton arguments in a row, six CheckBox arguments in a row, and
     * two ImageView arguments that mark online and offline. Swapping any two such arguments
     * compiles silently but puts the wrong view behind a field.
     */
    public DeviceBinding(RelativeLayout rootView, BubbleSeekBar volumeSeekBar, AppCompatButton firstButton,
                         AppCompatButton secondButton, AppCompatButton thirdButton, AppCompatButton fourthButton,
                         AppCompatButton startOffButton, AppCompatButton startOnButton, CheckBox restartCheckBox,
                         CheckBox cameraCheckBox, CheckBox secondScreenCheckBox, CheckBox scaleDisplayCheckBox,
                         CheckBox offAudioCheckBox, CheckBox videoAudioCheckBox, EditText durationInput,
                         ImageView progressView, ImageView contentView, RadioButton cameraInRadio,
                         RadioButton cameraOutRadio, RadioGroup cameraGroup, Toolbar toolbar, TextView addressText,
                         TextView deviceNameText, TextView macAddressText, TextView sequenceNameText,
                         TextView volumeText) {
        this.rootView = rootView;
        this.volumeSeekBar = volumeSeekBar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.startOffButton = startOffButton;
        this.startOnButton = startOnButton;
        this.restartCheckBox = restartCheckBox;
        this.cameraCheckBox = cameraCheckBox;
        this.secondScreenCheckBox = secondScreenCheckBox;
        this.scaleDisplayCheckBox = scaleDisplayCheckBox;
        this.offAudioCheckBox = offAudioCheckBox;
        this.videoAudioCheckBox = videoAudioCheckBox;
        this.durationInput = durationInput;
        // Kept as two separate ImageView fields rather than one. Showing the online or offline
        // state means setting both views, and this pair must not be mixed up with the argument
        // order in the constructor call.
        this.progressView = progressView;
        this.contentView = contentView;
        this.cameraInRadio = cameraInRadio;
        this.cameraOutRadio = cameraOutRadio;
        this.cameraGroup = cameraGroup;
        this.toolbar = toolbar;
        this.addressText = addressText;
        this.deviceNameText = deviceNameText;
        this.macAddressText = macAddressText;
        this.sequenceNameText = sequenceNameText;
        this.volumeText = volumeText;
    }
}
