/*
 * Styles the status bar and fills four lists (top, side, middle and bottom) with card items built
 * from the context and a number. Each list gets its own FeatureAdapter2, with an
 * ActivityNavigationObserver bound to this fragment as its click listener, so taps from any list
 * are handled the same way. A list gets no adapter when the binding or its view is null. The
 * contents of the middle list depend on a flag in the shared KvStore.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.privetor.sn.fpslienquan.R

class OnboardingFragment : BaseFragment<FragmentToolkitsBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.cf
    }

    override fun initView(savedInstanceState: Bundle?) {
        val activity = requireActivity()
        val version = Build.VERSION.SDK_INT
        val window = activity.window
        run {
            // Translucent status must be off and system bar backgrounds drawn for the
            // statusBarColor set below to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, R.color.dt)
        run {
            val decorView = window.decorView
            // Assignment replaces every other visibility flag. The light-status-bar flag,
            // available from M, gives dark status icons on the light bar, while older versions
            // only reset the flags.
            if (version >= Build.VERSION_CODES.M) {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.peekDecorView().systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
        run {
            // The top list holds a single RecommendCardItem.
            val data = ArrayList<Any>()
            data.add(
                RecommendCardItem(
                    requireContext(),
                    1
                )
            )
            // binding is nullable here; when it or the view is null, this list gets no adapter and
            // stays empty.
            val holder = binding
            val view = holder?.topList
            if (view != null) {
                val adapter = FeatureAdapter2(data)
                adapter.clickListener = ActivityNavigationObserver(this)
                view.adapter = adapter
            }
        }
        run {
            // The side list holds two items, a ToolkitItem followed by a RecommendCardItem.
            val data = ArrayList<Any?>()
            data.add(
                ToolkitItem(
                    requireContext(),
                    2
                )
            )

            data.add(RecommendCardItem(requireContext(), 3))
            val holder = binding
            val view = holder?.sideList
            if (view != null) {
                val adapter = FeatureAdapter2(data)
                adapter.clickListener = ActivityNavigationObserver(this)
                view.adapter = adapter
            }
        }
        run {
            val data = ArrayList<Any>()
            // Creates the shared KvStore with a null argument if none exists yet, so the flag read
            // below has a store.
            if (KvStore.instance == null) {
                KvStore.instance = KvStore(null)
            }
            val store = KvStore.instance!!
            // The first middle entry appears only when "key_aov_install" is true, so this list
            // holds five or six items.
            if (store.prefs.getBoolean("key_aov_install", false)) {
                data.add(
                    ToolkitItem2(
                        requireContext(),
                        2
                    )
                )
            }
            // The items from here on are added every time, in this order.
            data.add(
                RecommendCardItem(
                    requireContext(),
                    2
                )
            )

            data.add(
                RecommendCardItem(
                    requireContext(),
                    4
                )
            )

            data.add(
                ToolkitItem2(
                    requireContext(),
                    5
                )
            )
            data.add(
                ToolkitItem(
                    requireContext(),
                    4
                )
            )
            data.add(
                ToolkitItem2(
                    requireContext(),
                    3
                )
            )
            val holder = binding
            val view = holder?.middleList
            if (view != null) {
                val adapter = FeatureAdapter2(data)
                adapter.clickListener = ActivityNavigationObserver(this)
                view.adapter = adapter
            }
        }
        run {
            // The bottom list holds two items in this order.
            val data = ArrayList<Any>()
            data.add(
                ToolkitItem2(
                    requireContext(),
                    4
                )
            )

            data.add(
                ToolkitItem(
                    requireContext(),
                    3
                )
            )
            val holder = binding
            val view = holder?.bottomList
            if (view != null) {
                val adapter = FeatureAdapter2(data)
                adapter.clickListener = ActivityNavigationObserver(this)
                view.adapter = adapter
            }
        }
    }
}
