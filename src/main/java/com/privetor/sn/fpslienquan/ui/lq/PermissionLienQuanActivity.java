/*
 * Makes sure the app holds persisted write access to the Android/data tree on primary shared
 * storage, then moves on to LienQuan60FpsActivity. initViews checks the stored grants and skips
 * ahead when one matches. Otherwise btnAllow's ClickHandler (mode 13) handles the tap. A result
 * with request code 101 and RESULT_OK is persisted in onActivityResult before the next screen
 * opens.
 */
package com.privetor.sn.fpslienquan.ui.lq;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;

import com.privetor.sn.fpslienquan.R;

import unnamed.ActivityPermissonLienquanBinding;
import unnamed.ClickHandler;
import unnamed.BaseActivity;

public class PermissionLienQuanActivity extends BaseActivity<ActivityPermissonLienquanBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.b0;
    }

    /**
     * Assigned first thing in initViews. onActivityResult depends on it, so it must not be read
     * before initViews runs.
     */
    public ContentResolver contentResolver;

    public final void launchMainActivity() {
        Intent intent = new Intent(this, LienQuan60FpsActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other code, or a cancelled pick, leaves the user on this screen with nothing stored.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri treeUri = data.getData();
                // Only the write flag is persisted, and that is exactly what the check in
                // initViews requires on the next launch.
                contentResolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                launchMainActivity();
            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        contentResolver = getContentResolver();
        binding.tvDescription.setText(getString(R.string.o4, getString(R.string.b4)));


        // Skip this screen when write access to Android/data is already granted
        Uri uri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary" + ":" + "Android/data");
        for (UriPermission persistedUriPermission : contentResolver.getPersistedUriPermissions()) {
            // Matching needs the exact tree URI. A grant for a different tree, such as the storage
            // root, does not count.
            if (persistedUriPermission.getUri().equals(uri) && persistedUriPermission.isWritePermission()) {
                launchMainActivity();
                // The break ensures the loop calls launchMainActivity at most once.
                break;
            }
        }

        binding.btnAllow.setOnClickListener(new ClickHandler(this, 13));

    }

}
