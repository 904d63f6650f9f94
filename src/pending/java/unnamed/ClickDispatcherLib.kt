// Library branches and dead cases cut from ClickDispatcher.kt (first commit, verbatim; kept out of the build, never compiled).

// from line 43 of the first commit
                val setting = Settings.Secure.getString(activity.contentResolver, "enabled_notification_listeners")
                // Packages that currently hold notification listener access, cached per setting value.
                val enabledPackages: Set<String> = synchronized(NotificationListenerCache.lock) {
                    // The setting is parsed again only when its text has changed. A null setting
                    // keeps the packages cached from an earlier call.
                    if (setting != null && setting != NotificationListenerCache.cachedSetting) {
                        // The setting holds flattened component names separated by colons. Entries
                        // that fail to unflatten are dropped, so only package names from valid
                        // entries are kept.
                        val components = setting.split(":")
                        val packages = HashSet<String>(components.size)
                        for (component in components) {
                            val name = ComponentName.unflattenFromString(component)
                            if (name != null) {
                                packages.add(name.packageName)
                            }
                        }
                        NotificationListenerCache.cachedPackages = packages
                        NotificationListenerCache.cachedSetting = setting
                    }
                    NotificationListenerCache.cachedPackages
                }
                // Without listener access, the switch is forced off and case 6 of
                // RunnableDispatcher runs on the main looper after 200 ms.

// from line 73 of the first commit
                    val binding = activity.binding as ActivityDisturbBinding?
                    val enabled = binding?.notificationSwitch?.isChecked ?: false
                    // The preference singleton is created lazily on first use.
                    if (AppPreferences.instance == null) {
                        AppPreferences.instance = AppPreferences(null)
                    }
                    val preferences = AppPreferences.instance!!
                    preferences.setDisturbEnabled(enabled)

// from line 189 of the first commit
            10 -> com.google.android.exoplayer2.ui.e.ooooooo(target as com.google.android.exoplayer2.ui.e, view)
            else -> ViewClickHandler.handleClick(target as ViewClickHandler, view)
