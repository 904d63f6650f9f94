/*
 * Lists the notifications that MessengerNotificationService keeps per package, and lets the user
 * select and remove them. onStart binds to the service only when this app has notification
 * listener access. On connection, and again on each "UI" broadcast, the service's map goes into
 * `notifications` and through viewModel.convertHmToList to itemsLiveData. Removal runs in order:
 * onClearClick collects the adapter's selection, then viewModel.removeNotify, then the removeEvent
 * observer, which stores the map and rebuilds the list.
 */
package com.privetor.sn.fpslienquan.ui.disturb

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat

import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.service.MessengerNotificationService

import java.util.ArrayList
import java.util.HashMap

import unnamed.ActivityDisturbBinding
import unnamed.AppJunkInfo
import unnamed.AppJunkStorage
import unnamed.BaseActivity
import unnamed.ClickDispatcher
import unnamed.ClickHandler2
import unnamed.DisturbListener
import unnamed.FileListAdapter2
import unnamed.KvStore
import unnamed.TaggedDispatcher

class DisturbActivity : BaseActivity<ActivityDisturbBinding>() {
    /**
     * Created lazily on first access and scoped to this activity, so the connection callback and
     * the receiver share one view model.
     */
    val viewModel by viewModels<DisturbViewModel>()
    /**
     * Stays empty until the service connects, so without listener access any removal or store acts
     * on an empty map.
     */
    var notifications: HashMap<String, AppJunkInfo> = HashMap<String, AppJunkInfo>()
    var binder: MessengerNotificationService.LocalBinder? = null
    /**
     * True only when bindService succeeded, so onStop never unbinds a connection that was not
     * bound; unbinding an unbound connection throws IllegalArgumentException.
     */
    private var bound = false
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            binder = service as MessengerNotificationService.LocalBinder
            // Falls back to an empty map if the service is unavailable, so convertHmToList always
            // receives a non-null map.
            notifications = binder?.getService()?.notificationsByPackage ?: HashMap()
            viewModel.convertHmToList(notifications)
        }
        override fun onServiceDisconnected(name: ComponentName) {
        }
    }
    private var receiver: NotificationReceiver? = null
    var adapter: FileListAdapter2? = null

    // Reloads the notification list from the bound service when a "UI" broadcast arrives.
    inner class NotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts that arrive before the first connection are dropped; onServiceConnected
            // loads the list anyway.
            if (binder == null) return
            notifications = binder?.getService()?.notificationsByPackage ?: HashMap()
            viewModel.convertHmToList(notifications)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.aa
    }

    override fun onDestroy() {
        // The null check covers a destroy that happens before initViews has registered the
        // receiver.
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val packageName = packageName
        // Returns the packages the user has granted notification listener access; without that
        // grant no binding is made and the list stays empty.
        val pkgs = NotificationManagerCompat.getEnabledListenerPackages(this)
        if (pkgs.contains(packageName)) {
            val bindIntent = Intent(this, MessengerNotificationService::class.java)
            // The detail screen binds with this same action.
            bindIntent.action = DisturbActivity::class.java.name
            bound = bindService(bindIntent, connection, BIND_AUTO_CREATE)
        }
    }

    // Each start binds anew, so each stop lets its binding go.
    override fun onStop() {
        if (bound) unbindService(connection)
        bound = false
        super.onStop()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Reflects the stored KEY_ENABLE_DISTURB flag, which is off when it has never been saved.
        binding?.switchDisturb?.isChecked =
            KvStore.getInstance().prefs.getBoolean("KEY_ENABLE_DISTURB", false)
        adapter = FileListAdapter2(this)
        binding?.rvNotifications?.adapter = adapter
        receiver = NotificationReceiver()
        val filter = IntentFilter()
        filter.addAction("UI")
        // Registered once here and unregistered in onDestroy, so it stays registered across stop
        // and start, unlike the service binding.
        registerReceiver(receiver, filter)

        // Shows the list, and the empty view while it is empty.
        viewModel.itemsLiveData.observe(this, TaggedDispatcher(this, 8))
        viewModel.removeEvent.observe(this) {
            // The removed entries are gone from the service's map: show what is left.
            adapter?.resetSelection()
            // Persists the map after the removal has finished.
            AppJunkStorage.storeAppJunks(this, notifications)
            viewModel.convertHmToList(notifications)
            updateEmptyState()
        }

        // The click fires after the switch has toggled; without listener access the switch goes
        // back off and the system listener settings open.
        binding?.switchDisturb?.setOnClickListener(ClickDispatcher(this, 0))
        adapter?.loader = DisturbListener(this)

        binding?.layoutRemove?.setOnClickListener(ClickHandler2(this, 5))
    }

    /**
     * An empty selection only shows a toast. Otherwise groups and files go together as one list,
     * so two selected groups and one file give three items.
     */
    fun onClearClick(v: View) {
        val items = getSelectedItems()
        if (items.isEmpty()) {
            Toast.makeText(this, R.string.ps, Toast.LENGTH_SHORT).show()
        } else {
            viewModel.removeNotify(items, notifications)
        }
    }

    // Shows the remove bar only while something is selected in the adapter.
    fun updateEmptyState() {
        // Visible first, then hidden again when the selection is empty; an empty selection ends in
        // GONE.
        binding?.layoutRemove?.visibility = View.VISIBLE
        val items = getSelectedItems()
        if (items.isEmpty()) {
            binding?.layoutRemove?.visibility = View.GONE
        }
    }

    /**
     * Selected groups come before selected files. The result is an empty list when there is no
     * adapter yet.
     */
    private fun getSelectedItems(): MutableList<Any> {
        val items: MutableList<Any> = ArrayList()
        adapter?.let {
            items.addAll(it.selectedGroups)
            items.addAll(it.selectedFiles)
        }
        return items
    }
}
