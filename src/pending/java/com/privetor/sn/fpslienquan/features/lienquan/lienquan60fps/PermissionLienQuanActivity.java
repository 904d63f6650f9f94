package com.privetor.sn.fpslienquan.features.lienquan.lienquan60fps;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.view.ViewToolbar;

import unnamed.ActivityPermissionBinding;
import unnamed.BaseActivity;
import unnamed.PermissionClickListener;

/**
 * Checks for persisted write access to Android/data on primary external storage. Once that access
 * is held, it forwards to LienQuan60FpsActivity.
 */
public class PermissionLienQuanActivity extends BaseActivity {
    public ContentResolver contentResolver;

    @Override
    public void initViews(Bundle savedInstanceState) {
        contentResolver = getContentResolver();
        ((ActivityPermissionBinding) binding).tvApp.setText(getString(R.string.ld, getString(R.string.b3)));
        // Each persisted grant is compared with this tree URI; only an exact match that also
        // allows writing counts.
        Uri uri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data");
        for (UriPermission persistedUriPermission : contentResolver.getPersistedUriPermissions()) {
            if (persistedUriPermission.getUri().equals(uri) && persistedUriPermission.isWritePermission()) {
                // Access is already held, so this screen is skipped and closed.
                openLienQuan60Fps();
                break;
            }
        }
        ((ActivityPermissionBinding) binding).btAccept.setOnClickListener(new PermissionClickListener(this));

    }

    @Override
    public Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.ar, null, false);
        int id = R.id.bt_accept;
        Button btAccept = (Button) view.findViewById(R.id.bt_accept);
        if (btAccept != null) {
            id = R.id.toolbar;
            ViewToolbar toolbar = (ViewToolbar) view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                id = R.id.tv_app;
                TextView tvApp = (TextView) view.findViewById(R.id.tv_app);
                if (tvApp != null) {
                    return new ActivityPermissionBinding((LinearLayoutCompat) view, btAccept, toolbar, tvApp);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    public final void openLienQuan60Fps() {
        startActivity(new Intent(PermissionLienQuanActivity.this, LienQuan60FpsActivity.class));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answers only request code 101 with RESULT_OK and non-null data. A cancelled picker
        // leaves the user on this screen.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            // Taking the grant as persistable keeps it across restarts. This lets the check in
            // initViews find it on the next visit.
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            openLienQuan60Fps();
        }
    }
}
