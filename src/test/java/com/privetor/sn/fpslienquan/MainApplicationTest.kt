package com.privetor.sn.fpslienquan

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ActivitySplashBinding
import unnamed.AppGraph
import unnamed.BillingManager
import unnamed.DialogLoadingBinding
import unnamed.FragmentHomeBinding
import unnamed.KvStore
import unnamed.ViewItemRecommendBinding

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun onCreateSetsUpStoreGraphAndBilling() {
        assertTrue(app is MainApplication)
        assertTrue((app as MainApplication).generatedComponent() is AppGraph)
        KvStore.instance = null // a singleton of an earlier test's application
        val store = KvStore.getInstance()
        store.setVipSubscribe(true)
        assertTrue(KvStore(null).isVipSubscribed())
        assertNotNull(BillingManager.instance)
        assertEquals(0, BillingManager.instance!!.products.size)
    }

    @Test
    fun dataBindingGoesThroughTheAppMapper() {
        val inflater = LayoutInflater.from(app)
        val activity = DataBindingUtil.inflate<ActivitySplashBinding>(inflater, R.layout.b5, null, false)
        val fragment = DataBindingUtil.inflate<FragmentHomeBinding>(inflater, R.layout.ca, null, false)
        val item = DataBindingUtil.inflate<ViewItemRecommendBinding>(inflater, R.layout.fl, null, false)
        val dialog = DataBindingUtil.inflate<DialogLoadingBinding>(inflater, R.layout.bu, null, false)
        assertNotNull(activity.tvTitle)
        assertNotNull(fragment.recyclerView)
        assertNotNull(item.titleView)
        assertNotNull(dialog.messageText)
    }
}
