package com.privetor.sn.fpslienquan.iap

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.os.Binder
import android.view.View
import com.android.billingclient.api.Purchase
import com.privetor.sn.fpslienquan.AppFlow
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.iap.IAPActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ActivityIapBinding
import unnamed.BillingClientWrapperImpl
import unnamed.BillingManager
import unnamed.BillingResult
import unnamed.ProductDetails
import unnamed.ProductDetails.PricingPhase
import unnamed.ProductDetails.PricingPhases
import unnamed.ProductDetails.SubscriptionOffer

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @After
    fun closeStore() {
        BillingClientWrapperImpl.storeProducts.clear()
        BillingManager.instance = null
    }

    /** A Play Store whose billing service binds and sells the three products. */
    private fun bindStore() {
        val info = ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.android.vending"; name = "Billing" } }
        shadowOf(AppFlow.app.packageManager).addResolveInfoForIntent(
            Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info)
        shadowOf(AppFlow.app).setComponentNameAndServiceForBindService(ComponentName("com.android.vending", "Billing"), Binder())
        fun sub(id: String, price: String) = ProductDetails(id, "subs",
            subscriptionOfferDetails = listOf(SubscriptionOffer("o", PricingPhases(listOf(PricingPhase(price))))))
        BillingClientWrapperImpl.storeProducts += listOf(sub("pro_month_new", "$1.99"), sub("pro_year_new", "$9.99"),
            ProductDetails("buy_special", "inapp", oneTimePurchaseOfferDetails = ProductDetails.OneTimePurchaseOffer("$4.99", "o")))
        BillingManager.instance = BillingManager(AppFlow.app)
    }

    @Test
    fun premiumShowsStorePricesAndAPurchaseMakesTheUserVip() {
        val home = AppFlow.openHome()
        bindStore()
        AppFlow.tap(home, "Go Premium")
        val iap = AppFlow.next(home) as IAPActivity
        val b = iap.binding as ActivityIapBinding
        repeat(200) { if (b.yearPriceText.text.isEmpty() || b.specialPriceText.text.isEmpty()) Thread.sleep(10).also { AppFlow.idle() } }
        assertEquals(listOf("$1.99 / month", "$9.99 / year", "$4.99"),
            listOf(b.monthPriceText, b.yearPriceText, b.specialPriceText).map { it.text.toString() })
        b.monthCard.performClick()
        AppFlow.idle()
        assertFalse(AppFlow.store().decodeBool("key_vip_subscribe", false))

        (BillingManager.instance!!.client as BillingClientWrapperImpl).purchasesListener
            .onPurchasesUpdated(BillingResult(), listOf(Purchase(Purchase.PurchaseState.PURCHASED)))
        assertTrue(AppFlow.store().decodeBool("key_vip_subscribe", false))
        assertEquals("Purchases updated", ShadowToast.getTextOfLatestToast())
        AppFlow.tap(home, "Auto scan")
        assertEquals("AutoScanActivity", AppFlow.opened(home))
        AppFlow.tap(home, "Dashboard")
        val boost = home.findViewById<View>(R.id.boost_card)
        repeat(3) { boost.performClick(); assertNotNull(shadowOf(home).nextStartedActivity) }

        val again = AppFlow.openHome()
        AppFlow.tap(again, "Dashboard")
        assertFalse(AppFlow.texts(again).any { it == "PRO" || it == "Go Premium" })
    }

    @Test
    fun premiumNeedsTheNetworkAndUnpaidUsersSeeProBadges() {
        val home = AppFlow.openHome()
        shadowOf(home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        AppFlow.tap(home, "Auto scan")
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        assertTrue(AppFlow.texts(home).contains("PRO"))
    }
}
