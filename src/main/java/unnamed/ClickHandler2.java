/*
 * Routes a click to one of sixteen actions, chosen by the action index given at construction, and
 * casts the stored target to the class that action expects. Each case reads state from that
 * target, such as view bindings, adapter selections or dialog input. It then navigates, saves a
 * list, flips view state, fires a callback or dismisses a dialog. The target must match the index:
 * a mismatch throws ClassCastException only when the click happens. Several cases go through
 * countClickAndShowAd and pass the follow-up work as a callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.model.enums.TypeOpenAppLock;
import com.privetor.sn.fpslienquan.ui.deep_scan.DeepCleanActivity;
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerActivity;
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor.ForceStopCleanActivity;
import com.privetor.sn.fpslienquan.ui.disturb.DisturbActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.AddGameBoosterActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterLowBatteryActivity;
import com.privetor.sn.fpslienquan.ui.hibernate.HibernateActivity;
import com.privetor.sn.fpslienquan.ui.home.fragments.HomeFragment;
import com.privetor.sn.fpslienquan.ui.iap.IAPActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.DeleteSelectedAction;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultLockScreenActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultPassControlActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultPreViewActivity;
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeResultFragment;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Collections;
import java.util.Objects;

// Shared click listener; the action index selects which screen's handler runs on the target.
public final class ClickHandler2 implements View.OnClickListener{
    /**
     * The screen, fragment or dialog the click acts on; its runtime class must be the one that the
     * case for action casts to.
     */
    public final Object target;
    /**
     * Selects the switch case in onClick; any value outside 0 to 15 makes the click do nothing.
     */
    public final int action;

    public ClickHandler2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Each case declares its own block-scoped local that shadows the target field, so the
        // casts stay separate per case.
        switch (action) {
            case 0: {
                DeepCleanActivity target = (DeepCleanActivity) this.target;
                Objects.requireNonNull(target);
                // The launch of AppManagerActivity is passed as a lambda, so countClickAndShowAd
                // decides when the navigation runs.
                target.countClickAndShowAd(() -> target.startActivity(new Intent(target, AppManagerActivity.class)));
                break;
            }

            // Leaves selection mode: it deselects the select icon, hides the action layout, then
            // calls updateButtons. A null binding only skips the view steps; updateButtons still
            // runs.
            case 1: {
                AppManagerActivity target = (AppManagerActivity) this.target;
                Objects.requireNonNull(target);
                AppManagerBinding binding = (AppManagerBinding) target.binding;
                View view2 = null;
                if (binding != null) {
                    view2 = binding.selectIcon;
                }
                if (view2 != null) {
                    ((View) view2).setSelected(false);
                }
                // The binding is read again here rather than reused, and each read is null-checked
                // on its own.
                AppManagerBinding binding2 = (AppManagerBinding) target.binding;
                if (binding2 != null) {
                    view2 = binding2.actionLayout;
                } else {
                    view2 = null;
                }
                if (view2 != null) {
                    ((View) view2).setVisibility(View.GONE);
                }
                target.updateButtons();
                break;
            }

            case 2: {
                OptionDialog target = (OptionDialog) this.target;
                Objects.requireNonNull(target);
                target.dismiss();
                break;
            }
            case 3: {
                // The dialog is dismissed first, then the typed text goes to the listener.
                // String.valueOf turns a null getText result into the string "null".
                LockScreenDialog target3 = (LockScreenDialog) this.target;
                Objects.requireNonNull(target3);
                target3.dismiss();
                MessageListener<String> listener = target3.getListener();
                if (listener != null) {
                    DialogForgotAppLockBinding binding4 = target3.getBinding();
                    listener.onItemClick(String.valueOf(binding4.input.getText()));
                }
                break;
            }
            case 4: {
                OptionDialog target4 = (OptionDialog) this.target;
                // Confirm path: whatever was stored as the extra binding is cast to
                // ValueCallback<Boolean> and given TRUE before the dialog closes. A null extra
                // binding just closes it.
                ValueCallback<Boolean> valueCallback = (ValueCallback<Boolean>) target4.getExtraBinding();
                if (valueCallback != null) {
                    valueCallback.onValue(Boolean.TRUE);
                }
                target4.dismiss();
                break;
            }

            // Delegates to the activity, passing along the clicked view.
            case 5: {
                ((DisturbActivity) this.target).onClearClick(v);
                break;
            }

            case 6: {
                AddGameBoosterActivity target13 = (AddGameBoosterActivity) this.target;
                Objects.requireNonNull(target13);
                AddGameBoosterActivity addGameBoosterActivity = target13;
                FeatureAdapter adapter = addGameBoosterActivity.getAdapter();
                // Starts from an empty list so that a missing adapter or a null selection both end
                // in the no-op branch: nothing is saved and the activity stays open.
                List<AppInfo2> list = Collections.emptyList();
                if (adapter != null) {
                    list = adapter.getSelectedItems();
                }
                if (list == null) {
                    list = Collections.emptyList();
                }
                if (!list.isEmpty()) {
                    KvStore kvStore = KvStore.getInstance();
                    List<Item> gameBoosters = kvStore.getGameBoosters();
                    // Existing boosters keyed by package name, so a reselected app reuses its
                    // stored Item and keeps its fields instead of getting a fresh one.
                    HashMap<String, Item> hashMap = new HashMap<>();
                    // Duplicate package names keep the last Item seen, and a null package name
                    // becomes the key "null" through String.valueOf.
                    for (Item obj : gameBoosters) {
                        hashMap.put(String.valueOf(obj.packageName), obj);
                    }
                    ArrayList<Item> result = new ArrayList<>();
                    // The result follows selection order, and boosters that were not reselected
                    // are dropped. For example, stored [A, B] and selected [B, C] save [B (the
                    // existing Item), C (a new Item)].
                    for (AppInfo2 appInfo : list) {
                        if (hashMap.get(appInfo.url) == null) {
                            // New entries carry only the package name and the label.
                            Item item = new Item();
                            item.packageName = appInfo.url;
                            item.subtitle = appInfo.subtitle;
                            result.add(item);
                        } else if (hashMap.get(appInfo.url) != null) {
                            result.add(hashMap.get(appInfo.url));
                        }
                    }
                    // The whole stored list is replaced with the new state, and only then is the
                    // activity finished.
                    ItemListState newState = new ItemListState();
                    newState.setItems(result);
                    kvStore.saveGameBooster(newState);
                    target13.finish();
                    break;
                }
                break;
            }
            case 7: {
                GameBoosterActivity target14 = (GameBoosterActivity) this.target;
                Objects.requireNonNull(target14);
                // The follow-up is a TaggedDispatcher built with this activity and tag 9, run
                // through the ad-counting gate.
                target14.countClickAndShowAd(new TaggedDispatcher(target14, 9));
                break;
            }
            case 8: {
                GameBoosterLowBatteryActivity target17 = (GameBoosterLowBatteryActivity) this.target;
                Objects.requireNonNull(target17);
                Item item3 = target17.getGameBooster();
                ActivityGameBoosterLowBatteryBinding binding12 = target17.binding;
                // The switch state defaults to false when the binding or the switch is missing.
                boolean z = false;
                if (binding12 != null) {
                    CompoundButton compoundButton = binding12.lowBatterySwitch;
                    if (compoundButton != null) {
                        z = compoundButton.isChecked();
                    } else {
                        z = false;
                    }
                }
                // Mutates the Item returned by getGameBooster in place; this case writes nothing
                // to storage.
                item3.lowBatteryEnabled = z;
                break;
            }
            case 9: {
                HibernateActivity hibernateActivity = (HibernateActivity) this.target;
                Objects.requireNonNull(hibernateActivity);
                FileAdapter fileAdapter = hibernateActivity.getAdapter();
                // A missing adapter or null selection is treated as empty, which shows a toast and
                // keeps the screen open.
                List<AppInfo2> list = fileAdapter != null ? fileAdapter.getSelectedItems() : null;
                if (list == null) {
                    list = Collections.emptyList();
                }
                if (list.isEmpty()) {
                    Toast.makeText(hibernateActivity, R.string.ps, Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // Wraps each selected app as an AppEntry keyed by its url, copying the icon
                    // and using the title as the label.
                    ArrayList<AppEntry> result = new ArrayList<>();
                    for (AppInfo2 appInfo : list) {
                        AppEntry wakelockAppInfo = new AppEntry(appInfo.url);
                        wakelockAppInfo.icon = appInfo.icon;
                        wakelockAppInfo.label = appInfo.title;
                        result.add(wakelockAppInfo);
                    }
                    ForceStopController controller = ForceStopController.getInstance();
                    Objects.requireNonNull(controller);
                    // The app list travels to the next screen through the controller singleton's
                    // pendingApps field, as a new ArrayList. Only the count is passed to launch,
                    // so this assignment must happen before the launch.
                    controller.pendingApps = new ArrayList<>(result);
                    ForceStopCleanActivity.launch(hibernateActivity, result.size());
                    hibernateActivity.finish();
                    break;
                }
            }
            case 10: {
                HomeFragment target19 = (HomeFragment) this.target;
                Objects.requireNonNull(target19);
                // getActivity may return null or a non-BaseActivity host; in either case the click
                // does nothing.
                FragmentActivity requireActivity = target19.getActivity();
                BaseActivity baseActivity = requireActivity instanceof BaseActivity ? (BaseActivity) requireActivity : null;
                if (baseActivity != null) {
                    // The home action, tagged 2, is deferred through the host's
                    // countClickAndShowAd.
                    baseActivity.countClickAndShowAd(new HomeAction(target19, 2));
                }
                break;
            }
            case 11: {
                IapFragment target111 = (IapFragment) this.target;
                // Builds a feedback email with the package name, version name, app label, device
                // and SDK level, then opens a chooser.
                Context requireContext = target111.requireContext();
                String packageName = requireContext.getPackageName();
                String versionName;
                // If the package lookup throws, the version falls back to "1.0.0", so the subject
                // and body always carry a version string.
                try {
                    PackageInfo packageInfo = requireContext.getPackageManager().getPackageInfo(requireContext.getPackageName(), 0);
                    versionName = packageInfo.versionName;
                } catch (Exception e) {
                    e.printStackTrace();
                    versionName = "1.0.0";
                }
                CharSequence applicationLabel = requireContext.getPackageManager().getApplicationLabel(requireContext.getApplicationInfo());
                String appname = applicationLabel.toString();
                // Device is formatted as "brand - model", for example BRAND "Acme" and MODEL "X1"
                // give "Acme - X1".
                String deviceName = Build.BRAND + " - " + Build.MODEL;
                // The bare mailto: intent is used as a selector, so only apps handling the mailto
                // scheme are offered, while emailIntent carries the recipient, subject and body
                // extras.
                Intent mailto = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback:(" + packageName + ") - version: " + versionName);
                emailIntent.putExtra(Intent.EXTRA_TEXT, "App Name: " + appname + " \nApp version: " + versionName + " \nDevice: " + deviceName + " \nAndroid Version: " + Build.VERSION.SDK_INT + " \nNoi dung: " + (Object) "Feedback here");
                boolean gmailInstalled = false;
                // Probes for the package com.google.android.gm; a thrown exception means it is
                // absent and leaves the flag false.
                try {
                    requireContext.getPackageManager().getPackageInfo("com.google.android.gm", 0);
                    gmailInstalled = true;
                } catch (Exception ignored) {
                }
                if (gmailInstalled) {
                    // When that package is present, the selector is pinned to it and given
                    // FLAG_ACTIVITY_NEW_TASK.
                    mailto.setPackage("com.google.android.gm");
                    mailto.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                emailIntent.setSelector(mailto);
                requireContext.startActivity(Intent.createChooser(emailIntent, "Choose"));
                break;
            }
            case 12: {
                IAPActivity target112 = (IAPActivity) this.target;
                Objects.requireNonNull(target112);
                // Launches billing for the first product whose id is "pro_month_new". The inner
                // break leaves only the loop, and an empty list or no match does nothing.
                if (!target112.getProducts().isEmpty()) {
                    for (ProductDetails it : target112.getProducts()) {
                        String productId = it.getProductId();
                        if (productId.equals("pro_month_new")) {
                            BillingManager billingManager = BillingManager.Companion.getInstance(target112);
                            billingManager.launchBillingFlow(target112, it);
                            break;
                        }
                    }
                    break;
                } else break;
            }
            case 13: {
                // Opens the vault lock screen in CHANGE mode with key_type_lock set to 2, passing
                // both as intent extras.
                Context context = (MediaVaultPassControlActivity) this.target;
                Objects.requireNonNull(context);
                TypeOpenAppLock keyOpenScreen = TypeOpenAppLock.CHANGE;
                Intent intent = new Intent(context, MediaVaultLockScreenActivity.class);
                intent.putExtra("key_type_lock", 2);
                intent.putExtra("KEY_TYPE_OPEN_APP_LOCK", keyOpenScreen);
                context.startActivity(intent);
                break;
            }
            case 14: {
                MediaVaultPreViewActivity target2 = (MediaVaultPreViewActivity) this.target;
                Objects.requireNonNull(target2);
                FileListAdapter mediaVaultFileAdapter = target2.getAdapter();
                // A missing adapter counts as no selection, so the user gets a toast instead of
                // the dialog.
                List<MediaFilter> ds = mediaVaultFileAdapter == null ? null : mediaVaultFileAdapter.selected;
                if (ds == null || ds.isEmpty()) {
                    Toast.makeText(target2, R.string.ps, Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is shown, its window background is cleared, and then the
                    // DeleteSelectedAction over the selected files is stored as its extra binding,
                    // which is what case 4 reads on confirm.
                    OptionDialog optionDialog = new OptionDialog(target2, 0);
                    optionDialog.show();
                    Window window = optionDialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(null);
                    }
                    optionDialog.setExtraBinding(new DeleteSelectedAction(target2, ds));
                }
                break;
            }
            case 15: {
                // Select-all toggle that uses the backButton view's selected flag as its current
                // state.
                RamOptimizeResultFragment target113 = (RamOptimizeResultFragment) this.target;
                Objects.requireNonNull(target113);
                List<AppInfo2> array = target113.getViewModel().getProcesses().getValue();
                FragmentRamOptimizeResultFragmentBinding binding11 = target113.binding;
                View imageView = null;
                if (binding11 != null) {
                    imageView = binding11.backButton;
                }
                boolean z2 = false;
                if (imageView != null && imageView.isSelected()) {
                    z2 = true;
                }
                // Flips the state: if the button was selected, selected becomes false and
                // everything is deselected. A missing view counts as unselected, so the first
                // click selects all.
                boolean selected = !z2;
                FragmentRamOptimizeResultFragmentBinding binding22 = target113.binding;
                View imageView2 = null;
                if (binding22 == null) {
                    imageView2 = null;
                } else {
                    imageView2 = binding22.backButton;
                }
                if (imageView2 != null) {
                    imageView2.setSelected(selected);
                }
                // Select all: the adapter's selection is replaced with every process from the view
                // model, and the clean button shows the count. For example, 5 processes format
                // R.string.pa with 5.
                if (selected) {
                    ImageListAdapter imageListAdapter = target113.getAdapter();
                    if (imageListAdapter != null) {
                        imageListAdapter.getSelected().clear();
                        imageListAdapter.getSelected().addAll(array == null ? Collections.emptyList() : array);
                        imageListAdapter.notifyDataSetChanged();
                    }
                    FragmentRamOptimizeResultFragmentBinding binding12 = target113.binding;
                    TextView textView3 = null;
                    if (binding12 == null) {
                        textView3 = null;
                    } else {
                        textView3 = binding12.cleanButton;
                    }
                    if (textView3 != null) {
                        textView3.setText(target113.getString(R.string.pa, array == null ? null : Integer.valueOf(array.size())));
                    }
                } else {
                    // Deselect all: clears the adapter's selection and formats the clean button
                    // label with 0.
                    ImageListAdapter imageListAdapter = target113.getAdapter();
                    if (imageListAdapter != null) {
                        imageListAdapter.getSelected().clear();
                        imageListAdapter.notifyDataSetChanged();
                    }
                    FragmentRamOptimizeResultFragmentBinding binding13 = target113.binding;
                    TextView textView4 = null;
                    if (binding13 == null) {
                        textView4 = null;
                    } else {
                        textView4 = binding13.cleanButton;
                    }
                    if (textView4 != null) {
                        textView4.setText(target113.getString(R.string.pa, Integer.valueOf(0)));
                    }
                }
                break;
            }
        }
    }
}
