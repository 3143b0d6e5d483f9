/*
 * Shows and edits the scanner, server and output settings. onCreate inflates the layout, checks
 * that every required child view exists and builds ActivitySettingsBinding from them, then loads
 * saved values from a private SharedPreferences file into the switches, inputs and suffix buttons
 * before attaching click and check listeners. The fields binding, prefs, networkClient and
 * soundHaptic stay null until onCreate assigns them, and every later read checks for null and
 * throws UninitializedPropertyAccessException naming the field, so no method here may run before
 * onCreate has filled them. suffixType is the one setting kept outside the views: the suffix
 * button colors are drawn from it and saveSettings writes it. onPause calls saveSettings, which
 * writes every value back and, for a non-blank host, hands that host to the network client;
 * onDestroy releases the sound and haptic helper.
 */
package com.oblaria.pro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.clicks.NetworkClient;
import app.clicks.ScanVault;
import app.clicks.SettingsClickListener;
import app.clicks.SettingsCheckListener;
import app.clicks.ThreeArgHandler;
import app.clicks.SoundHapticHelper;
import app.clicks.ConnectionMode;

import databinding.ActivitySettingsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Each lifecycle override here calls its superclass method first, which Android requires of an
 * activity's onCreate, onPause and onDestroy.
 */
public final class SettingsActivity extends AppCompatActivity {
    /**
     * Null until onCreate assigns it once all view lookups succeed; every method below reads views
     * only through this field and throws if it is still null.
     */
    public ActivitySettingsBinding binding;
    /**
     * Opened in onCreate on the "parcelgun_pro_prefs" file in private mode. Both the loading code
     * in onCreate and saveSettings use the same key strings, so renaming a key in one place alone
     * would make saved values vanish on the next start.
     */
    public SharedPreferences prefs;
    /**
     * Read in onCreate for its localIp, connectionState and roomId, which fill the host field and
     * the status line. saveSettings hands it the trimmed host through parseAndConnect.
     */
    public NetworkClient networkClient;
    /**
     * Created in onCreate and released in onDestroy. If onCreate throws before this is assigned,
     * onDestroy will throw as well when it finds the field null.
     */
    public SoundHapticHelper soundHaptic;
    public ScanVault vault;
    /**
     * Expected to hold "ENTER", "TAB" or "NONE", the three strings updateSuffixButtonColors
     * compares against. Any other value leaves all three buttons in the unselected colors. Starts
     * as "ENTER" and is replaced in onCreate by the saved value, falling back to "ENTER" again if
     * the stored one is null.
     */
    public String suffixType = "ENTER";

    /**
     * Setup runs in a fixed order: bind views, open preferences, create helpers, prefill the host
     * and status line, restore every switch and input, and only then attach listeners. Restoring
     * before attaching means the programmatic setChecked and setText calls cannot trigger listener
     * actions.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the tree is only a detached view until
        // setContentView is called after every lookup has passed.
        View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // Resolve every required child view; the first missing one stops the lookup with its id kept
        int id = R.id.top_bar;
        // Stays null unless control reaches the end of the labeled block. Any break leaves it
        // null, which makes the check after the block throw.
        ActivitySettingsBinding inflated = null;
        lookup:
        {
            // top_bar is only required to exist; it is not kept in the binding. The same holds for
            // the three cards, content, nav_right and server_ip_layout checked further down.
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.top_bar) == null) {
                break lookup;
            }
            id = R.id.back_button;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.back_button);
            if (backButton == null) {
                break lookup;
            }
            id = R.id.connect_button;
            MaterialButton connectButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.connect_button);
            if (connectButton == null) {
                break lookup;
            }
            id = R.id.discover_button;
            MaterialButton discoverButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.discover_button);
            if (discoverButton == null) {
                break lookup;
            }
            id = R.id.suffix_enter_button;
            MaterialButton suffixEnterButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.suffix_enter_button);
            if (suffixEnterButton == null) {
                break lookup;
            }
            id = R.id.suffix_none_button;
            MaterialButton suffixNoneButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.suffix_none_button);
            if (suffixNoneButton == null) {
                break lookup;
            }
            id = R.id.suffix_tab_button;
            MaterialButton suffixTabButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.suffix_tab_button);
            if (suffixTabButton == null) {
                break lookup;
            }
            id = R.id.test_button;
            MaterialButton testButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.test_button);
            if (testButton == null) {
                break lookup;
            }
            // Presence checks with no variable: removing one of these cards from the layout still
            // makes onCreate throw, even though nothing in this class touches them.
            id = R.id.scanner_card;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.scanner_card) == null) {
                break lookup;
            }
            id = R.id.server_card;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.server_card) == null) {
                break lookup;
            }
            id = R.id.options_card;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.options_card) == null) {
                break lookup;
            }
            id = R.id.prefix_input;
            EditText prefixInput = (EditText) ViewBindings.findChildViewById(view, R.id.prefix_input);
            if (prefixInput == null) {
                break lookup;
            }
            id = R.id.regex_input;
            EditText regexInput = (EditText) ViewBindings.findChildViewById(view, R.id.regex_input);
            if (regexInput == null) {
                break lookup;
            }
            id = R.id.server_ip_input;
            TextInputEditText serverIpInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.server_ip_input);
            if (serverIpInput == null) {
                break lookup;
            }
            // The view with id fab becomes saveFab in the binding. Its click listener is attached
            // near the end of onCreate.
            id = R.id.fab;
            FloatingActionButton saveFab = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fab);
            if (saveFab == null) {
                break lookup;
            }
            id = R.id.content;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.content) == null) {
                break lookup;
            }
            id = R.id.logo_image;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, R.id.logo_image);
            if (logoImage == null) {
                break lookup;
            }
            id = R.id.server_icon;
            ImageView serverIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.server_icon);
            if (serverIcon == null) {
                break lookup;
            }
            id = R.id.scanner_icon;
            ImageView scannerIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.scanner_icon);
            if (scannerIcon == null) {
                break lookup;
            }
            id = R.id.connection_layout;
            LinearLayout connectionLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.connection_layout);
            if (connectionLayout == null) {
                break lookup;
            }
            id = R.id.options_row;
            LinearLayout optionsRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.options_row);
            if (optionsRow == null) {
                break lookup;
            }
            id = R.id.output_layout;
            LinearLayout outputLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.output_layout);
            if (outputLayout == null) {
                break lookup;
            }
            id = R.id.server_row;
            LinearLayout serverRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.server_row);
            if (serverRow == null) {
                break lookup;
            }
            id = R.id.scan_layout;
            LinearLayout scanLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.scan_layout);
            if (scanLayout == null) {
                break lookup;
            }
            id = R.id.scanner_row;
            LinearLayout scannerRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.scanner_row);
            if (scannerRow == null) {
                break lookup;
            }
            id = R.id.suffix_options_layout;
            LinearLayout suffixOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.suffix_options_layout);
            if (suffixOptionsLayout == null) {
                break lookup;
            }
            id = R.id.accept_duplicates_switch;
            MaterialSwitch acceptDuplicatesSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.accept_duplicates_switch);
            if (acceptDuplicatesSwitch == null) {
                break lookup;
            }
            id = R.id.prefix_switch;
            MaterialSwitch prefixSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.prefix_switch);
            if (prefixSwitch == null) {
                break lookup;
            }
            id = R.id.real_time_send_switch;
            MaterialSwitch realTimeSendSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.real_time_send_switch);
            if (realTimeSendSwitch == null) {
                break lookup;
            }
            id = R.id.regex_switch;
            MaterialSwitch regexSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.regex_switch);
            if (regexSwitch == null) {
                break lookup;
            }
            id = R.id.sound_switch;
            MaterialSwitch soundSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.sound_switch);
            if (soundSwitch == null) {
                break lookup;
            }
            id = R.id.suffix_switch;
            MaterialSwitch suffixSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.suffix_switch);
            if (suffixSwitch == null) {
                break lookup;
            }
            id = R.id.udp_discovery_switch;
            MaterialSwitch udpDiscoverySwitch = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.udp_discovery_switch);
            if (udpDiscoverySwitch == null) {
                break lookup;
            }
            id = R.id.vibrate_switch;
            MaterialSwitch vibrateSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.vibrate_switch);
            if (vibrateSwitch == null) {
                break lookup;
            }
            // nav_left and nav_middle are stored under the names aboutRow and helpRow, and that is
            // how later code refers to them. nav_right is checked below but not stored.
            id = R.id.nav_left;
            LinearLayout aboutRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.nav_left);
            if (aboutRow == null) {
                break lookup;
            }
            id = R.id.nav_middle;
            LinearLayout helpRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.nav_middle);
            if (helpRow == null) {
                break lookup;
            }
            id = R.id.nav_right;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.nav_right) == null) {
                break lookup;
            }
            id = R.id.server_ip_layout;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.server_ip_layout) == null) {
                break lookup;
            }
            id = R.id.status_text;
            TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.status_text);
            if (statusText == null) {
                break lookup;
            }
            // Arguments are positional and must match the constructor's parameter order; two views
            // of the same type in swapped places would compile and bind the wrong widgets. The
            // root is cast to ConstraintLayout, so a layout with a different root type fails here
            // with a ClassCastException.
            inflated = new ActivitySettingsBinding((ConstraintLayout) view, backButton, connectButton, discoverButton,
                    suffixEnterButton, suffixNoneButton, suffixTabButton, testButton,
                    prefixInput, regexInput, serverIpInput, saveFab, logoImage,
                    serverIcon, scannerIcon, connectionLayout, optionsRow, outputLayout,
                    serverRow, scanLayout, scannerRow, suffixOptionsLayout, acceptDuplicatesSwitch,
                    prefixSwitch, realTimeSendSwitch, regexSwitch, soundSwitch, suffixSwitch, udpDiscoverySwitch, vibrateSwitch,
                    aboutRow, helpRow, statusText);
        }
        // id still holds the last id assigned before the break, which is the first view that was
        // missing. getResourceName gives the full name, for example
        // "com.oblaria.pro:id/status_text", so the message points straight at the missing layout
        // entry.
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The binding is stored before setContentView so every later step in onCreate, and
        // updateSuffixButtonColors, can read it.
        this.binding = inflated;
        setContentView(view);
        // The same preferences file is read here and written by saveSettings; MODE_PRIVATE keeps
        // it readable only by this app.
        SharedPreferences prefs2 = getSharedPreferences("parcelgun_pro_prefs", Context.MODE_PRIVATE);
        // Throws a NullPointerException with this text if the call ever returns null, so prefs is
        // never assigned a null value.
        Intrinsics.checkNotNullExpressionValue(prefs2, "getSharedPreferences(...)");
        this.prefs = prefs2;
        // Each helper is built with this activity as its context. They are created on every
        // onCreate, so a recreated activity gets fresh instances.
        this.networkClient = new NetworkClient(this);
        this.soundHaptic = new SoundHapticHelper(this);
        this.vault = new ScanVault(this, 28);
        // The host field prefers the client's current localIp. Only when that is blank does it
        // fall back to the last host saved in preferences, and it ends up empty if neither has a
        // value.
        NetworkClient networkClient2 = this.networkClient;
        String lastIp = "";
        if (networkClient2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkClient");
            throw null;
        } else if (!StringsKt.isBlank(networkClient2.localIp)) {
            NetworkClient networkClient3 = this.networkClient;
            if (networkClient3 != null) {
                lastIp = StringsKt.trimEnd(StringsKt.replace(StringsKt.replace(networkClient3.localIp, "http://", "", false), "https://", "", false), '/');
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("networkClient");
                throw null;
            }
        } else {
            SharedPreferences sharedPreferences = this.prefs;
            if (sharedPreferences != null) {
                // Reads the host saved by saveSettings under the same key; a null result leaves
                // lastIp as the empty string.
                String lastIp2 = sharedPreferences.getString("last_server_ip", "");
                lastIp = lastIp2 != null ? lastIp2 : lastIp;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
        }
        ActivitySettingsBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Set before any listener is attached, so filling the field cannot start a connection by
        // itself.
        binding1.serverIpInput.setText(lastIp);
        NetworkClient networkClient4 = this.networkClient;
        if (networkClient4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkClient");
            throw null;
        } else if (networkClient4.isConnected()) {
            NetworkClient networkClient5 = this.networkClient;
            if (networkClient5 != null) {
                ConnectionMode mode = networkClient5.connectionState;
                // Only DIRECT_LAN gets the LAN label; any other mode is labelled as cloud relay
                // with the room id. The LAN label uses localIp exactly as the client holds it,
                // without the prefix stripping applied to the host field above.
                String connectionLabel = mode == ConnectionMode.DIRECT_LAN ? "\u26a1 Direct LAN (" + networkClient5.localIp + ")" : "\u2601\ufe0f Cloud Relay (Room: " + networkClient5.roomId + ")";
                ActivitySettingsBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Produces, for example, "Connected: ⚡ Direct LAN (host:8080)" when localIp is
                // "host:8080".
                binding2.statusText.setText("Connected: " + connectionLabel);
                ActivitySettingsBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.statusText.setTextColor(ContextCompat.getColor(this, R.color.connected));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("networkClient");
                throw null;
            }
        } else {
            ActivitySettingsBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Both the text and the color are reset, so the status line never keeps the connected
            // color while showing "Disconnected".
            binding4.statusText.setText("Disconnected");
            ActivitySettingsBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding5.statusText.setTextColor(ContextCompat.getColor(this, R.color.text_off));
        }
        ActivitySettingsBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SharedPreferences sharedPreferences2 = this.prefs;
        if (sharedPreferences2 != null) {
            // Each switch takes its saved value or a default when the key is absent: UDP
            // discovery, real-time send, sound and vibrate default to on, and accept-duplicates
            // defaults to off. These defaults must match whatever other code reads the same keys,
            // or a fresh install would behave differently from what this screen shows.
            binding6.udpDiscoverySwitch.setChecked(sharedPreferences2.getBoolean("udp_discovery_enabled", true));
            ActivitySettingsBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SharedPreferences sharedPreferences3 = this.prefs;
            if (sharedPreferences3 != null) {
                binding7.realTimeSendSwitch.setChecked(sharedPreferences3.getBoolean("real_time_send", true));
                ActivitySettingsBinding binding8 = this.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SharedPreferences sharedPreferences4 = this.prefs;
                if (sharedPreferences4 != null) {
                    binding8.acceptDuplicatesSwitch.setChecked(sharedPreferences4.getBoolean("accept_duplicates", false));
                    ActivitySettingsBinding binding9 = this.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SharedPreferences sharedPreferences5 = this.prefs;
                    if (sharedPreferences5 != null) {
                        binding9.soundSwitch.setChecked(sharedPreferences5.getBoolean("sound_enabled", true));
                        ActivitySettingsBinding binding10 = this.binding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        SharedPreferences sharedPreferences6 = this.prefs;
                        if (sharedPreferences6 != null) {
                            binding10.vibrateSwitch.setChecked(sharedPreferences6.getBoolean("vibrate_enabled", true));
                            SharedPreferences sharedPreferences7 = this.prefs;
                            if (sharedPreferences7 != null) {
                                // Prefix defaults to off, so on a first run the prefix input
                                // starts hidden.
                                boolean isPrefixEn = sharedPreferences7.getBoolean("prefix_enabled", false);
                                ActivitySettingsBinding binding11 = this.binding;
                                if (binding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding11.prefixSwitch.setChecked(isPrefixEn);
                                ActivitySettingsBinding binding12 = this.binding;
                                if (binding12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Visibility is set by hand because the prefix check listener is
                                // not attached yet. VISIBLE shows the input and GONE
                                // removes it from layout, matching the switch.
                                binding12.prefixInput.setVisibility(isPrefixEn ? View.VISIBLE : View.GONE);
                                ActivitySettingsBinding binding13 = this.binding;
                                if (binding13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                SharedPreferences sharedPreferences8 = this.prefs;
                                if (sharedPreferences8 != null) {
                                    // The saved prefix text is restored even while the switch is
                                    // off, so turning the switch on later shows the earlier value.
                                    binding13.prefixInput.setText(sharedPreferences8.getString("prefix_value", ""));
                                    SharedPreferences sharedPreferences9 = this.prefs;
                                    if (sharedPreferences9 != null) {
                                        // Suffix defaults to on, the opposite of prefix and regex,
                                        // so the three suffix mode buttons are visible on a first
                                        // run.
                                        boolean isSuffixEn = sharedPreferences9.getBoolean("suffix_enabled", true);
                                        ActivitySettingsBinding binding14 = this.binding;
                                        if (binding14 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding14.suffixSwitch.setChecked(isSuffixEn);
                                        ActivitySettingsBinding binding15 = this.binding;
                                        if (binding15 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Hidden with GONE for the same reason as the prefix
                                        // input: the suffix check listener is attached only
                                        // further down.
                                        binding15.suffixOptionsLayout.setVisibility(isSuffixEn ? View.VISIBLE : View.GONE);
                                        SharedPreferences sharedPreferences10 = this.prefs;
                                        if (sharedPreferences10 != null) {
                                            // Both a missing key and a stored null end up as
                                            // "ENTER". updateSuffixButtonColors must run after
                                            // this assignment, or the buttons would show the
                                            // initial field value instead of the saved one.
                                            String savedSuffix = sharedPreferences10.getString("suffix_type", "ENTER");
                                            this.suffixType = savedSuffix != null ? savedSuffix : "ENTER";
                                            updateSuffixButtonColors();
                                            SharedPreferences sharedPreferences11 = this.prefs;
                                            if (sharedPreferences11 != null) {
                                                // Regex defaults to off; its input follows the same
                                                // pattern as prefix: set the switch, set visibility
                                                // by hand, then restore the text.
                                                boolean isRegexEn = sharedPreferences11.getBoolean("regex_enabled", false);
                                                ActivitySettingsBinding binding16 = this.binding;
                                                if (binding16 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                binding16.regexSwitch.setChecked(isRegexEn);
                                                ActivitySettingsBinding binding17 = this.binding;
                                                if (binding17 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                binding17.regexInput.setVisibility(isRegexEn ? View.VISIBLE : View.GONE);
                                                ActivitySettingsBinding binding18 = this.binding;
                                                if (binding18 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                SharedPreferences sharedPreferences12 = this.prefs;
                                                if (sharedPreferences12 != null) {
                                                    binding18.regexInput.setText(sharedPreferences12.getString("regex_pattern", ""));
                                                    ActivitySettingsBinding binding19 = this.binding;
                                                    if (binding19 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Every clickable view gets its own
                                                    // SettingsClickListener built with this activity and
                                                    // an integer. Each integer is used for only one view
                                                    // here (0 to 12), and the same listener type is
                                                    // reused for all of them.
                                                    binding19.scannerRow.setOnClickListener(new SettingsClickListener(this, 4));
                                                    ActivitySettingsBinding binding20 = this.binding;
                                                    if (binding20 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding20.serverRow.setOnClickListener(new SettingsClickListener(this, 5));
                                                    ActivitySettingsBinding binding21 = this.binding;
                                                    if (binding21 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding21.optionsRow.setOnClickListener(new SettingsClickListener(this, 6));
                                                    ActivitySettingsBinding binding22 = this.binding;
                                                    if (binding22 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding22.backButton.setOnClickListener(new SettingsClickListener(this, 9));
                                                    ActivitySettingsBinding binding23 = this.binding;
                                                    if (binding23 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Check listeners go on the prefix, suffix and regex
                                                    // switches with integers 0, 1 and 2. They are
                                                    // attached after those switches were restored, so
                                                    // restoring did not fire them.
                                                    binding23.prefixSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
                                                    ActivitySettingsBinding binding24 = this.binding;
                                                    if (binding24 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding24.suffixSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
                                                    ActivitySettingsBinding binding25 = this.binding;
                                                    if (binding25 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // The three suffix buttons use integers 10, 11 and
                                                    // 12. Whatever changes suffixType must also call
                                                    // updateSuffixButtonColors, because the colors are
                                                    // not redrawn when the field changes.
                                                    binding25.suffixEnterButton.setOnClickListener(new SettingsClickListener(this, 10));
                                                    ActivitySettingsBinding binding26 = this.binding;
                                                    if (binding26 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding26.suffixTabButton.setOnClickListener(new SettingsClickListener(this, 11));
                                                    ActivitySettingsBinding binding27 = this.binding;
                                                    if (binding27 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding27.suffixNoneButton.setOnClickListener(new SettingsClickListener(this, 12));
                                                    ActivitySettingsBinding binding28 = this.binding;
                                                    if (binding28 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding28.regexSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));
                                                    ActivitySettingsBinding binding29 = this.binding;
                                                    if (binding29 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Test, connect and discover use integers 1, 2 and
                                                    // 3.
                                                    binding29.testButton.setOnClickListener(new SettingsClickListener(this, 1));
                                                    ActivitySettingsBinding binding30 = this.binding;
                                                    if (binding30 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding30.connectButton.setOnClickListener(new SettingsClickListener(this, 2));
                                                    ActivitySettingsBinding binding31 = this.binding;
                                                    if (binding31 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding31.discoverButton.setOnClickListener(new SettingsClickListener(this, 3));
                                                    ActivitySettingsBinding binding32 = this.binding;
                                                    if (binding32 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding32.aboutRow.setOnClickListener(new SettingsClickListener(this, 0));
                                                    ActivitySettingsBinding binding33 = this.binding;
                                                    if (binding33 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding33.helpRow.setOnClickListener(new SettingsClickListener(this, 7));
                                                    ActivitySettingsBinding binding34 = this.binding;
                                                    if (binding34 != null) {
                                                        // The save button is the last listener attached;
                                                        // returning here is the only normal exit from
                                                        // onCreate.
                                                        binding34.saveFab.setOnClickListener(new SettingsClickListener(this, 8));
                                                        return;
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    // Each else branch from here down pairs with one of
                                                    // the nested prefs null checks above, innermost
                                                    // first, and can only throw.
                                                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        // Runs after the superclass has handled destruction. release is called on every destroy,
        // including one caused by recreation, because onCreate builds a new helper each time.
        super.onDestroy();
        SoundHapticHelper soundHapticHelper = this.soundHaptic;
        if (soundHapticHelper != null) {
            soundHapticHelper.release();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
            throw null;
        }
    }

    @Override
    public final void onPause() {
        // Every pause writes all settings and may reconnect; this covers leaving the screen by the
        // back button, by switching apps or through recreation, with no separate save step needed.
        super.onPause();
        saveSettings();
    }

    /**
     * Re-renders all three suffix mode buttons with the
     * correct background and text color based on state.
     */
    public final void updateSuffixButtonColors() {
        // Colors are resolved once per call and shared by all three buttons, so the selected and
        // unselected looks stay consistent across them.
        int colorSelected   = ContextCompat.getColor(this, R.color.accent);
        int colorUnselected = ContextCompat.getColor(this, R.color.suffix_button_off);
        int textSelected    = ContextCompat.getColor(this, R.color.text_on);
        int textUnselected  = ContextCompat.getColor(this, R.color.text_off);

        ActivitySettingsBinding binding1 = this.binding;
        if (binding1 != null) {
            // areEqual compares strings with equals and does not throw on null. With suffixType
            // "TAB", Enter and None get suffix_button_off with text_off while Tab gets accent with
            // text_on.
            int bgEnter = Intrinsics.areEqual(this.suffixType, "ENTER") ? colorSelected : colorUnselected;
            binding1.suffixEnterButton.setBackgroundColor(bgEnter);
            ActivitySettingsBinding binding2 = this.binding;
            if (binding2 != null) {
                int txEnter = Intrinsics.areEqual(this.suffixType, "ENTER") ? textSelected : textUnselected;
                binding2.suffixEnterButton.setTextColor(txEnter);
                ActivitySettingsBinding binding3 = this.binding;
                if (binding3 != null) {
                    int bgTab = Intrinsics.areEqual(this.suffixType, "TAB") ? colorSelected : colorUnselected;
                    binding3.suffixTabButton.setBackgroundColor(bgTab);
                    ActivitySettingsBinding binding4 = this.binding;
                    if (binding4 != null) {
                        int txTab = Intrinsics.areEqual(this.suffixType, "TAB") ? textSelected : textUnselected;
                        binding4.suffixTabButton.setTextColor(txTab);
                        ActivitySettingsBinding binding5 = this.binding;
                        if (binding5 != null) {
                            // No default branch: a value outside the three strings gives every
                            // button the unselected look, while saveSettings still stores that
                            // value.
                            int bgNone = Intrinsics.areEqual(this.suffixType, "NONE") ? colorSelected : colorUnselected;
                            binding5.suffixNoneButton.setBackgroundColor(bgNone);
                            ActivitySettingsBinding binding6 = this.binding;
                            if (binding6 != null) {
                                int txNone = Intrinsics.areEqual(this.suffixType, "NONE") ? textSelected : textUnselected;
                                binding6.suffixNoneButton.setTextColor(txNone);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when binding is null at one of the checks above; the color work already
        // done stays on the buttons that were updated before the throw.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Persist all settings to SharedPreferences and pass a non-blank
     * host on to the network client.
     */
    public final void saveSettings() {
        ActivitySettingsBinding binding1 = this.binding;
        if (binding1 != null) {
            // The host is trimmed of surrounding whitespace before it is stored and before the
            // blank check, so "  host  " is saved and sent as "host".
            String newHost = StringsKt.trim(String.valueOf(binding1.serverIpInput.getText())).toString();
            SharedPreferences sharedPreferences = this.prefs;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            // The host is written even when blank, so clearing the field also clears the stored
            // fallback that onCreate reads.
            SharedPreferences.Editor editor = sharedPreferences.edit().putString("last_server_ip", newHost);
            ActivitySettingsBinding binding2 = this.binding;
            if (binding2 != null) {
                SharedPreferences.Editor editor2 = editor.putBoolean("udp_discovery_enabled", binding2.udpDiscoverySwitch.isChecked());
                ActivitySettingsBinding binding3 = this.binding;
                if (binding3 != null) {
                    SharedPreferences.Editor editor3 = editor2.putBoolean("real_time_send", binding3.realTimeSendSwitch.isChecked());
                    ActivitySettingsBinding binding4 = this.binding;
                    if (binding4 != null) {
                        SharedPreferences.Editor editor4 = editor3.putBoolean("accept_duplicates", binding4.acceptDuplicatesSwitch.isChecked());
                        ActivitySettingsBinding binding5 = this.binding;
                        if (binding5 != null) {
                            SharedPreferences.Editor editor5 = editor4.putBoolean("sound_enabled", binding5.soundSwitch.isChecked());
                            ActivitySettingsBinding binding6 = this.binding;
                            if (binding6 != null) {
                                SharedPreferences.Editor editor6 = editor5.putBoolean("vibrate_enabled", binding6.vibrateSwitch.isChecked());
                                ActivitySettingsBinding binding7 = this.binding;
                                if (binding7 != null) {
                                    SharedPreferences.Editor editor7 = editor6.putBoolean("prefix_enabled", binding7.prefixSwitch.isChecked());
                                    ActivitySettingsBinding binding8 = this.binding;
                                    if (binding8 != null) {
                                        // Prefix and regex text are trimmed like the host, so any
                                        // leading or trailing spaces typed into them are not
                                        // saved.
                                        SharedPreferences.Editor editor8 = editor7.putString("prefix_value", StringsKt.trim(binding8.prefixInput.getText().toString()).toString());
                                        ActivitySettingsBinding binding9 = this.binding;
                                        if (binding9 != null) {
                                            // suffix_type comes from the suffixType field, not
                                            // from the buttons, so the buttons must be kept in
                                            // step with the field by whoever changes it.
                                            SharedPreferences.Editor editor9 = editor8.putBoolean("suffix_enabled", binding9.suffixSwitch.isChecked()).putString("suffix_type", this.suffixType);
                                            ActivitySettingsBinding binding10 = this.binding;
                                            if (binding10 != null) {
                                                SharedPreferences.Editor editor10 = editor9.putBoolean("regex_enabled", binding10.regexSwitch.isChecked());
                                                ActivitySettingsBinding binding11 = this.binding;
                                                if (binding11 != null) {
                                                    // All puts go through one editor chain and apply()
                                                    // commits them together. The in-memory values change
                                                    // at once while the disk write finishes in the
                                                    // background, so a read right after this sees the
                                                    // new values.
                                                    editor10.putString("regex_pattern", StringsKt.trim(binding11.regexInput.getText().toString()).toString()).apply();
                                                    // Only a non-blank host triggers a connect. An input
                                                    // of "   " trims to "" and skips it, while the empty
                                                    // host has still been saved above.
                                                    if (!StringsKt.isBlank(newHost)) {
                                                        NetworkClient networkClient2 = this.networkClient;
                                                        if (networkClient2 != null) {
                                                            // Called on every save with a non-blank host, which
                                                            // includes every pause. ThreeArgHandler.INSTANCE is
                                                            // passed as the second argument.
                                                            networkClient2.parseAndConnect(newHost, ThreeArgHandler.INSTANCE);
                                                            return;
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("networkClient");
                                                            throw null;
                                                        }
                                                    } else {
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when binding goes null between the reads inside the chain. By then no
            // preference has been written, because apply() is only called at the end.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The first binding check failed, so nothing was read or written.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
