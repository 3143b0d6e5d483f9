/*
 * Holds the views of the settings screen in named fields, so the activity reaches each one
 * directly instead of looking it up again. Every field is final and set once, in the constructor,
 * from its positional arguments; the binding stores the references it is given and changes none of
 * them afterwards. The fields cover buttons for connecting, discovering, testing and the three
 * suffix choices, the prefix, regex and server address inputs, eight option switches, the layouts
 * and rows that group them, three images, a save button and a status text.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivitySettingsBinding {
    /**
     * The only ConstraintLayout field; the other fields are views within the screen.
     */
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final MaterialButton connectButton;
    public final MaterialButton discoverButton;
    /**
     * One button per suffix choice: Enter, none and Tab.
     */
    public final MaterialButton suffixEnterButton;
    public final MaterialButton suffixNoneButton;
    public final MaterialButton suffixTabButton;
    public final MaterialButton testButton;
    /**
     * serverIpInput is a TextInputEditText, a subclass of EditText, so it fits where an EditText
     * is expected, but prefixInput and regexInput cannot be used where a TextInputEditText is
     * required without a cast.
     */
    public final EditText prefixInput;
    public final EditText regexInput;
    public final TextInputEditText serverIpInput;
    public final FloatingActionButton saveFab;
    public final ImageView logoImage;
    public final ImageView serverIcon;
    public final ImageView scannerIcon;
    public final LinearLayout connectionLayout;
    public final LinearLayout optionsRow;
    public final LinearLayout outputLayout;
    public final LinearLayout serverRow;
    public final LinearLayout scanLayout;
    public final LinearLayout scannerRow;
    public final LinearLayout suffixOptionsLayout;
    public final MaterialSwitch acceptDuplicatesSwitch;
    public final MaterialSwitch prefixSwitch;
    public final MaterialSwitch realTimeSendSwitch;
    public final MaterialSwitch regexSwitch;
    public final MaterialSwitch soundSwitch;
    public final MaterialSwitch suffixSwitch;
    public final MaterialSwitch udpDiscoverySwitch;
    public final MaterialSwitch vibrateSwitch;
    public final LinearLayout aboutRow;
    public final LinearLayout helpRow;
    public final TextView statusText;

    /**
     * Arguments are assigned strictly by position, and many neighbours share a type: six
     * MaterialButtons, seven LinearLayouts and eight MaterialSwitches stand in a row. A caller
     * that swaps two of the same type still compiles and silently binds each field to the other
     * view, so the argument order at the call site must follow this parameter list exactly.
     */
    public ActivitySettingsBinding(ConstraintLayout root, ImageButton backButton, MaterialButton connectButton, MaterialButton discoverButton, MaterialButton suffixEnterButton, MaterialButton suffixNoneButton, MaterialButton suffixTabButton, MaterialButton testButton, EditText prefixInput, EditText regexInput, TextInputEditText serverIpInput, FloatingActionButton saveFab, ImageView logoImage, ImageView serverIcon, ImageView scannerIcon, LinearLayout connectionLayout, LinearLayout optionsRow, LinearLayout outputLayout, LinearLayout serverRow, LinearLayout scanLayout, LinearLayout scannerRow, LinearLayout suffixOptionsLayout, MaterialSwitch acceptDuplicatesSwitch, MaterialSwitch prefixSwitch, MaterialSwitch realTimeSendSwitch, MaterialSwitch regexSwitch, MaterialSwitch soundSwitch, MaterialSwitch suffixSwitch, MaterialSwitch udpDiscoverySwitch, MaterialSwitch vibrateSwitch, LinearLayout aboutRow, LinearLayout helpRow, TextView statusText) {
        this.root = root;
        this.backButton = backButton;
        this.connectButton = connectButton;
        this.discoverButton = discoverButton;
        this.suffixEnterButton = suffixEnterButton;
        this.suffixNoneButton = suffixNoneButton;
        this.suffixTabButton = suffixTabButton;
        this.testButton = testButton;
        this.prefixInput = prefixInput;
        this.regexInput = regexInput;
        this.serverIpInput = serverIpInput;
        this.saveFab = saveFab;
        this.logoImage = logoImage;
        this.serverIcon = serverIcon;
        this.scannerIcon = scannerIcon;
        this.connectionLayout = connectionLayout;
        this.optionsRow = optionsRow;
        this.outputLayout = outputLayout;
        this.serverRow = serverRow;
        this.scanLayout = scanLayout;
        this.scannerRow = scannerRow;
        this.suffixOptionsLayout = suffixOptionsLayout;
        this.acceptDuplicatesSwitch = acceptDuplicatesSwitch;
        this.prefixSwitch = prefixSwitch;
        this.realTimeSendSwitch = realTimeSendSwitch;
        this.regexSwitch = regexSwitch;
        this.soundSwitch = soundSwitch;
        this.suffixSwitch = suffixSwitch;
        this.udpDiscoverySwitch = udpDiscoverySwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.aboutRow = aboutRow;
        this.helpRow = helpRow;
        this.statusText = statusText;
    }
}
