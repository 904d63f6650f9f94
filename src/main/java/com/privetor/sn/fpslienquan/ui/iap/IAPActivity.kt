/*
 * Shows subscription and one-time purchase prices and updates the stored VIP state from purchase
 * results. startIfOnline opens this screen only when the active network reports Wi-Fi, cellular or
 * Ethernet; otherwise it shows a toast. initViews assigns a callback on the shared BillingManager
 * and then starts two queries. The manager's own query fills the monthly and yearly prices, and a
 * direct in-app query for buy_special sets selectedProduct. The direct query delivers its result
 * through billingManager.callback, so the callback must be assigned before the queries start.
 */
package com.privetor.sn.fpslienquan.ui.iap

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import unnamed.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.privetor.sn.fpslienquan.R
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import unnamed.BillingManager
import unnamed.ClickDispatcher
import unnamed.ClickHandler
import unnamed.ClickHandler2
import unnamed.HiltViewBindingActivity
import unnamed.ActivityIapBinding
import unnamed.KvStore

class IAPActivity : HiltViewBindingActivity<ActivityIapBinding>() {

    /**
     * Set only when the buy_special query returns that product, and null until then.
     */
    var selectedProduct: ProductDetails? = null

    /**
     * Replaced as a whole by each onProductDetailsResponse; the local products in initViews
     * shadows it and leaves it unchanged.
     */
    var products: List<ProductDetails> = emptyList()


    override fun getLayoutId(): Int = R.layout.aj


    companion object {
        @JvmStatic
        fun startIfOnline(ctx: Context) {
            // Kiểm tra mạng trước khi mở IAP
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 23 and above, having no active network makes c null, every check below false,
            // and ok false.
            val ok = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val n = cm.activeNetwork
                val c = n?.let { cm.getNetworkCapabilities(it) }
                // The == true comparisons turn a null capabilities object into false; any other
                // transport, such as Bluetooth, counts as offline.
                c?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        c?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                        c?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
            } else {
                // Below API 23 the deprecated NetworkInfo is used, and a null result also gives
                // false.
                @Suppress("DEPRECATION")
                val ni = cm.activeNetworkInfo
                ni?.type == ConnectivityManager.TYPE_WIFI ||
                        ni?.type == ConnectivityManager.TYPE_MOBILE ||
                        ni?.type == ConnectivityManager.TYPE_ETHERNET
            }

            // Only the transport type is checked, not whether the internet can actually be
            // reached.
            if (ok) ctx.startActivity(Intent(ctx, IAPActivity::class.java))
            else Toast.makeText(ctx, R.string.js, Toast.LENGTH_SHORT).show()
        }
    }


    /** Hàm cập nhật UI theo trạng thái */
    fun refreshPurchaseUi() {
        // The title string is parsed as HTML so that any markup in it is shown styled.
        binding?.toolbar?.title = Html.fromHtml(getString(R.string.lm))

        // Without VIP only the title changes, and no confetti plays.
        if (KvStore.getInstance().isVipSubscribed()) {
            // Hiện hiệu ứng confetti
            binding?.konfettiView?.let { view ->
                val party = Party(
                    spread = 360,
                    speed = 0f,
                    maxSpeed = 30f,
                    damping = 0.9f,
                    colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                    position = Position.Relative(0.5, 0.3),
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100)
                )
                view.start(party)
            }
        }
    }


    override fun initViews(savedInstanceState: Bundle?) {

        refreshPurchaseUi()
        // getInstance hands back a shared manager, and assigning callback replaces any listener
        // that was set before.
        val billingManager = BillingManager.getInstance(this)
        billingManager.callback = object : BillingManager.QueryCallback {
            override fun onProductDetailsResponse(list: List<ProductDetails>) {
                products = list
                list.forEach {

                    // Each price comes from the first pricing phase of the first offer; if either
                    // is missing, null is formatted into the string. Any other product ID is
                    // ignored.
                    when (it.productId) {
                        "pro_month_new" -> binding?.monthPriceText?.text =
                            getString(
                                R.string.p1,
                                it.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                            )

                        "pro_year_new" -> binding?.yearPriceText?.text = getString(
                            R.string.p3,
                            it.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                        )

                    }

                }
            }

            override fun onProductDetailsFetched(list: List<ProductDetails>) {
                // If several entries were buy_special, the last one wins for selectedProduct and
                // the price text.
                if (list.isEmpty()) return

                list.forEach {
                    if (it.productId == "buy_special") {
                        selectedProduct = it
                        binding?.specialPriceText?.text =
                            it.oneTimePurchaseOfferDetails?.formattedPrice
                    }

                }
            }

            override fun onPurchasesUpdated(purchases: List<Purchase>) {
                // VIP is true if any purchase is in the PURCHASED state, so an empty list clears
                // the stored flag.
                val isVip = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                KvStore.getInstance().setVipSubscribe(isVip)
                refreshPurchaseUi()
                // This toast shows on every update, including ones that clear VIP.
                Toast.makeText(this@IAPActivity, R.string.p5, Toast.LENGTH_SHORT).show()

            }
        }

        billingManager.queryProductDetails()

        val productIds = mutableListOf("buy_special")
        val products = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder().setProductId(
                productId
            )
                .setProductType(BillingClient.ProductType.INAPP).build()
        }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products).build()
        // If client is null, no query runs and the special price stays unset; the billing result
        // code is ignored and the list is passed on as it is.
        billingManager.client?.queryProductDetailsAsync(
            queryProductDetailsParams
        ) { _, productDetailsList ->
            billingManager.callback?.onProductDetailsFetched(productDetailsList)
        }


        // Month, year and special cards buy pro_month_new, pro_year_new and the selected in-app
        // product through the shared click dispatchers.
        binding?.apply {
            // Inside binding.apply, this means the binding, so the handlers are given the activity
            // through this@IAPActivity.
            monthCard.setOnClickListener(ClickHandler2(this@IAPActivity, 12))
            yearCard.setOnClickListener(ClickHandler(this@IAPActivity, 12))
            specialCard.setOnClickListener(ClickDispatcher(this@IAPActivity, 3))
        }


    }

}
