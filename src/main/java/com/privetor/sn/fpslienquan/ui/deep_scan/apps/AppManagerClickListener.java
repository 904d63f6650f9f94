/*
 * Serves two buttons of the app manager screen, chosen by kind. Kind 0 toggles selection mode by
 * flipping the select icon and showing or hiding the selection layout. Any other kind acts on the
 * current selection. For APK entries it deletes the files in the background and reports progress,
 * completion and error through view-model callbacks. For other entries it copies the selection
 * into the activity's uninstall queue and starts working through it.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan.apps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privetor.sn.fpslienquan.model.enums.AppsType;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import unnamed.AppInfo2;
import unnamed.AppManagerBinding;
import unnamed.CompletableCallback;
import unnamed.DeleteFileSource;
import unnamed.DisposableHandler;

public final class AppManagerClickListener implements View.OnClickListener {
    /**
     * Only 0 is checked for: 0 runs the selection toggle, and every other value runs the delete or
     * uninstall action.
     */
    public final int kind;
    public final AppManagerActivity activity;

    public AppManagerClickListener(AppManagerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final AppManagerActivity owner = this.activity;
                AppManagerBinding binding = (AppManagerBinding) owner.binding;
                boolean selected;
                ImageView selectIcon;
                // A missing binding or icon counts as not selected, so the toggle below tries to
                // turn selection on.
                if (binding != null && (selectIcon = binding.selectIcon) != null) {
                    selected = selectIcon.isSelected();
                } else {
                    selected = false;
                }
                AppManagerBinding binding2 = (AppManagerBinding) owner.binding;
                ViewGroup selectLayout = null;
                ImageView selectIcon2;
                if (binding2 == null) {
                    selectIcon2 = null;
                } else {
                    selectIcon2 = binding2.selectIcon;
                }
                boolean selectMode = true;
                if (selectIcon2 != null) {
                    // After the flip, the state is read again from the icon instead of using
                    // !selected. If the icon is absent, selectMode therefore ends false and the
                    // layout is hidden.
                    selectIcon2.setSelected(!selected);
                }
                AppManagerBinding binding3 = (AppManagerBinding) owner.binding;
                ImageView selectIcon3;
                // selectMode stays true only when the binding and icon exist and the icon is now
                // selected. Example: the icon was unselected, so setSelected(true) runs,
                // selectMode is true and selectLayout becomes VISIBLE.
                if (binding3 == null || (selectIcon3 = binding3.selectIcon) == null || !selectIcon3.isSelected()) {
                    selectMode = false;
                }
                if (selectMode) {
                    AppManagerBinding binding4 = (AppManagerBinding) owner.binding;
                    if (binding4 != null) {
                        selectLayout = binding4.selectLayout;
                    }
                    if (selectLayout != null) {
                        selectLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    AppManagerBinding binding4 = (AppManagerBinding) owner.binding;
                    if (binding4 != null) {
                        selectLayout = binding4.selectLayout;
                    }
                    if (selectLayout != null) {
                        selectLayout.setVisibility(View.GONE);
                    }
                }
                // This runs after the visibility change, so the activity refreshes its buttons for
                // the new mode.
                owner.updateButtons();
                return;
            }
            default: {
                final AppManagerActivity owner2 = this.activity;
                // APK entries are files, so they are deleted; every other apps type is removed by
                // uninstalling.
                if (owner2.getCurrentAppsType() == AppsType.APK) {
                    owner2.showProgressDialog();
                    AppManagerViewModel model1 = owner2.getViewModel();
                    List<AppInfo2> list = owner2.getSelectedApps();
                    DisposableHandler handler = model1.getRepository();
                    // All three callbacks are bound to the same view model. DeleteProgress goes to
                    // the source and is called per file, while DeleteDone and DeleteError go to
                    // the subscriber.
                    AppManagerViewModel.DeleteProgress deleteCallback = new AppManagerViewModel.DeleteProgress(model1);
                    AppManagerViewModel.DeleteDone onComplete = new AppManagerViewModel.DeleteDone(model1);
                    AppManagerViewModel.DeleteError onError = new AppManagerViewModel.DeleteError(model1);
                    DeleteFileSource source = new DeleteFileSource(list, deleteCallback, owner2, 0);
                    // The file deletion runs on the io scheduler. Completion and error are delivered
                    // on the main thread and tracked by the view model's disposable handler.
                    Completable completable = new CompletableCreate(source).subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    new CompletableObserveOn(completable, scheduler).subscribe(new CompletableCallback(handler, onComplete, onError));
                } else {
                    // The uninstall queue is replaced by a copy of the current selection. Later
                    // changes to selectedApps do not alter the queue.
                    owner2.getPendingUninstall().clear();
                    owner2.getPendingUninstall().addAll(owner2.getSelectedApps());
                    // This must come after addAll, because the queue is read from here and would
                    // otherwise still be empty.
                    owner2.uninstallNext();
                }
                return;
            }
        }
    }
}
