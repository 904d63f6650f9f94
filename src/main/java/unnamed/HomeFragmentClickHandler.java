/*
 * Click handler for the home fragment whose behaviour is chosen by the action number given at
 * construction. Action 0 checks whether the app can write under Android/data. If it can, it passes
 * a HomeCardClickListener to the HomeActivity host's countClickAndShowAd. Otherwise it opens an
 * OptionDialog that leads to a StorageAccessLauncher. Every other action passes a
 * HomeFragmentAction to countClickAndShowAd on any BaseActivity host.
 */
package unnamed;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.privetor.sn.fpslienquan.ui.home.HomeActivity;
import com.privetor.sn.fpslienquan.ui.home.fragments.HomeFragment;

import java.util.Iterator;
import java.util.List;

public final class HomeFragmentClickHandler implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeFragmentClickHandler(HomeFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity;
        int which = this.action;
        // Used as a boolean: 1 means storage access is confirmed, and it starts at 0 so a missing
        // grant leads to the dialog.
        int hasAccess = 0;
        HomeFragment homeFragment = this.fragment;
        switch (which) {
            case 0:
                Context requireContext = homeFragment.requireContext();
                // On Android 11+ access to Android/data needs a persisted write grant and a stored document URI
                if (Build.VERSION.SDK_INT >= 30) {
                    Uri rootDocumentUri = DocumentsContract.buildTreeDocumentUri(
                            "com.android.externalstorage.documents", "primary:Android/data");
                    List<UriPermission> persistedUriPermissions = requireContext.getContentResolver().getPersistedUriPermissions();
                    Iterator<UriPermission> iterator = persistedUriPermissions.iterator();
                    while (iterator.hasNext()) {
                        UriPermission next = iterator.next();
                        // The loop stops at the first write grant for the Android/data tree,
                        // whether or not a URI was saved.
                        if (Intrinsics.areEqual(next.getUri(), rootDocumentUri) && next.isWritePermission()) {
                            // KvStore.instance is created on demand here if nothing has set it
                            // yet.
                            if (KvStore.instance == null) {
                                KvStore.instance = new KvStore(null);
                            }
                            KvStore kvStore = KvStore.instance;
                            String savedUri = kvStore.getMmkv().decodeString("k_document_file_permission");
                            // A missing or empty stored string counts as no access, even when the
                            // grant is in place.
                            if ((TextUtils.isEmpty(savedUri) ? null : Uri.parse(savedUri)) != null) {
                                hasAccess = 1;
                            }
                            break;
                        }
                    }
                } else {
                    // Below API 30 no grant is checked, so access is assumed.
                    hasAccess = 1;
                }
                if (hasAccess != 0) {
                    FragmentActivity activity = homeFragment.getActivity();
                    // A host that is not a HomeActivity, or no activity at all, makes the click do
                    // nothing.
                    BaseActivity baseActivity2 = activity instanceof HomeActivity ? (HomeActivity) activity : null;
                    if (baseActivity2 != null) {
                        baseActivity2.countClickAndShowAd(new HomeCardClickListener(homeFragment, 1));
                    }
                } else {
                    // Without access, the option dialog is shown and its confirm listener (kept in
                    // extraBinding) set to a StorageAccessLauncher; it is assigned after show().
                    final OptionDialog dialog = new OptionDialog(homeFragment.requireContext(), 1);
                    dialog.show();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(null);
                    }
                    dialog.setExtraBinding(new StorageAccessLauncher(homeFragment));

                }
                return;

            // Any action other than 0 lands here; a host that is not a BaseActivity ignores the
            // click.
            default:
                baseActivity = null;
                FragmentActivity activity2 = homeFragment.getActivity();
                if (activity2 instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity2;
                }
                if (baseActivity != null) {
                    baseActivity.countClickAndShowAd(new HomeFragmentAction(homeFragment, 0));
                }
        }
    }
}
