/*
 * Stand-in for the Google Play Billing library (not served by any registry), under the names the
 * app's BillingManager uses for it. The client binds to the Play Store's billing service
 * (com.android.vending) like the real one; where there is none, as here, setup ends "billing
 * unavailable", every query answers "service disconnected" with no products and no purchases, and
 * the user stays unpaid. A store bound by a test answers product queries from storeProducts (empty
 * unless that test fills it). Nothing here can make a purchase: only a test's own call can.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

open class BillingResult(var responseCode: Int = BillingResponseCode.OK, var debugMessage: String = "")

object BillingResults {
    @JvmField val OK = BillingResult()
    @JvmField val ALREADY_CONNECTING = BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Client is already in the process of connecting to billing service.")
    @JvmField val SERVICE_DISCONNECTED = BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")
    @JvmField val BILLING_UNAVAILABLE = BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.")
    @JvmField val INVALID_PRODUCT_TYPE = BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Invalid product type.")
    @JvmField val SUBSCRIPTIONS_NOT_SUPPORTED = BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.")
    @JvmField val EXTRA_PARAMS_NOT_SUPPORTED = BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.")
    @JvmField val MULTI_ITEM_NOT_SUPPORTED = BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.")
    @JvmField val PRODUCT_DETAILS_NOT_SUPPORTED = BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.")
    @JvmField val OFFER_TOKEN_NOT_SUPPORTED = BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer tokens.")
    @JvmField val SERVICE_TIMEOUT = BillingResult(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.")
}

interface BillingStateListener {
    fun onBillingSetupFinished(p0: BillingResult)
    fun onBillingServiceDisconnected()
}

class ProductDetails(
    val productId: String,
    val productType: String,
    val packageName: String = "",
    val detailsToken: String = "",
    val serializedDocid: String = "",
    val oneTimePurchaseOfferDetails: OneTimePurchaseOffer? = null,
    val subscriptionOfferDetails: List<SubscriptionOffer>? = null,
) {
    class OneTimePurchaseOffer(val formattedPrice: String, val offerToken: String)
    class SubscriptionOffer(val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val formattedPrice: String)
}

class PurchaseFlowParams {
    var packageNameSet = false
    var accountId: String? = null
    var profileId: String? = null
    var updateParams = UpdateParams()
    var skuDetailsList: List<Any?> = ArrayList()
    var offerPersonalized = false
    var productParamsList: List<ProductParams> = ArrayList()

    class UpdateParams {
        var oldPurchaseToken: String? = null
        var replacementMode = 0
    }

    class ProductParams(builder: Builder) {
        val productDetails: ProductDetails = builder.productDetails!!
        val offerToken: String = builder.offerToken!!

        class Builder {
            var productDetails: ProductDetails? = null
            var offerToken: String? = null
        }
    }
}

class ReceiverHolder(val context: Any) {
    lateinit var receiver: Any
}

class PurchasesReceiver(val owner: ReceiverHolder, val listener: PurchasesUpdatedListener) : BroadcastReceiver() {
    var registered = false

    override fun onReceive(context: Context, intent: Intent) {
        listener.onPurchasesUpdated(BillingResult(intent.getIntExtra("RESPONSE_CODE", BillingResponseCode.ERROR)), emptyList())
    }
}

/** The billing client: connection state and what the Play Store's service supports. */
class BillingClientWrapperImpl(
    enablePendingPurchases: Boolean,
    context: Context,
    val purchasesListener: PurchasesUpdatedListener,
) : BillingClient() {
    val context: Context = context.applicationContext
    val libraryVersion = "6.0.1"
    val uiHandler = Handler(Looper.getMainLooper())
    val receiverHolder = ReceiverHolder(this.context)
    var connectionState = 0
    var serviceConnection: ServiceConnection? = null
    var subscriptionsSupported = false
    var extraParamsSupported = false
    var multiItemSupported = false
    var productDetailsSupported = false
    var apiV9Supported = false
    var includeBundleOption = false
    var includeExtraBundleOption = false
    var offerTokenSupported = false
    var skuPackageNameSupported = false
    private val executor = Executors.newSingleThreadExecutor()

    init {
        receiverHolder.receiver = PurchasesReceiver(receiverHolder, purchasesListener)
    }

    companion object {
        /** What the bound store sells: empty, as there is no store; only a test that binds a store fills it. */
        @JvmField val storeProducts = ArrayList<ProductDetails>()
    }

    fun isReady(): Boolean = connectionState == 2 && serviceConnection != null

    fun currentHandler(): Handler = if (Looper.myLooper() == null) uiHandler else Handler(Looper.myLooper()!!)

    fun connectionResult(): BillingResult =
        if (connectionState == 0 || connectionState == 3) BillingResults.SERVICE_DISCONNECTED else BillingResults.OK

    fun reportPurchasesUpdated(result: BillingResult) {
        currentHandler().post { purchasesListener.onPurchasesUpdated(result, null) }
    }

    /** Runs a call to the service off the main thread; after the timeout it is cancelled and onTimeout runs. */
    fun submitTask(task: Callable<*>, timeoutMillis: Long, onTimeout: Runnable?, handler: Handler): Future<*>? {
        val future = try {
            executor.submit(task)
        } catch (e: Exception) {
            return null
        }
        handler.postDelayed({
            if (!future.isDone && !future.isCancelled) {
                future.cancel(true)
                onTimeout?.run()
            }
        }, (timeoutMillis * 0.95).toLong())
        return future
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (!isReady()) {
            listener.onProductDetailsResponse(BillingResults.SERVICE_DISCONNECTED, ArrayList())
            return
        }
        submitTask({
            val result = BillingResult()
            val found = storeProducts.filter { p -> params.productList.any { it.productId == p.productId && it.productType == p.productType } }
            currentHandler().post { listener.onProductDetailsResponse(result, ArrayList(found)) }
        }, 30000L, { listener.onProductDetailsResponse(BillingResults.SERVICE_TIMEOUT, ArrayList()) }, currentHandler())
    }
}

/** Connection to the Play Store's billing service: once bound, the client is ready. */
class BillingServiceConnection(val client: BillingClientWrapperImpl, val listener: BillingStateListener) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        client.connectionState = 2
        client.subscriptionsSupported = true
        listener.onBillingSetupFinished(BillingResults.OK)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        client.connectionState = 0
        listener.onBillingServiceDisconnected()
    }
}

/** Asks the store for the user's purchases of one product type. */
class QueryPurchasesTask(val client: BillingClientWrapperImpl, productType: String, val listener: PurchasesResponseListener) : Callable<Any?> {
    override fun call(): Any? {
        val result = client.connectionResult()
        client.uiHandler.post { listener.onQueryPurchasesResponse(result, ArrayList()) }
        return null
    }
}

class QueryPurchasesTimeout(val listener: PurchasesResponseListener) : Runnable {
    override fun run() {
        listener.onQueryPurchasesResponse(BillingResults.SERVICE_TIMEOUT, ArrayList())
    }
}

/** Asks the store for a buy intent; a store that can't sell answers "billing unavailable". */
class LaunchFlowTask(
    client: BillingClientWrapperImpl,
    apiVersion: Int,
    productId: String,
    productType: String,
    flowParams: PurchaseFlowParams,
    extraParams: Bundle,
) : Callable<Bundle> {
    override fun call(): Bundle = Bundle().apply { putInt("RESPONSE_CODE", BillingResponseCode.BILLING_UNAVAILABLE) }
}

class BuyIntentTask(client: BillingClientWrapperImpl, productId: String, productType: String) : Callable<Bundle> {
    override fun call(): Bundle = Bundle().apply { putInt("RESPONSE_CODE", BillingResponseCode.BILLING_UNAVAILABLE) }
}
