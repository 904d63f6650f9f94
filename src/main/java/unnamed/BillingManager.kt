/*
 * Manages a Google Play Billing connection and drives product queries, purchase queries and the
 * purchase flow. The constructor creates the client with a purchase-update router and starts the
 * connection. It registers a broadcast receiver and binds to the Play Store billing service, and
 * every setup outcome goes to a BillingConnectionListener. queryProductDetails sends an
 * asynchronous request for four subscription IDs, and queryPurchases runs timed queries for both
 * "subs" and "inapp". launchBillingFlow checks one ProductDetails and builds the flow parameters
 * and a request Bundle. It then waits up to five seconds for a buy intent and starts
 * ProxyBillingActivity with it. When the client is not ready, each entry point reports
 * SERVICE_DISCONNECTED and binds nothing.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.text.TextUtils
import com.android.billingclient.api.BillingClient as BillingClientWrapper
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams as QueryRequest
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzm
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.internal.play_billing.zzz
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * 核心的 Google Play Billing 逻辑类。
 */
class BillingManager(context: Context, appUtils: AppUtils? = null) {

    // List 赋默认值
    var products: List<ProductDetails> = emptyList()
    /**
     * Assigned once in init. Every method null-checks it and then casts it to
     * BillingClientWrapperImpl, so setting a different implementation here makes those casts throw
     * ClassCastException.
     */
    var client: BillingClientWrapper? = null
    var callback: QueryCallback? = null

    companion object {
        var instance: BillingManager? = null

        /**
         * Returns the shared manager and creates it on the first call with the given context.
         * Later calls ignore their context argument and return that first instance.
         */
        fun getInstance(context: Context): BillingManager {
            if (instance == null) {
                instance = BillingManager(context)
            }
            return instance!!
        }
    }

    /**
     * Every branch below ends in exactly one setup report to stateListener. The report is
     * immediate, except after a successful bind, when it comes later through
     * BillingServiceConnection.
     */
    init {
        // Purchase updates from the new client are delivered to this router, which keeps a
        // reference back to this manager.
        val purchasesListener = CallbackRouter(this, 14)
        val billingClient = BillingClientWrapperImpl(true, context, purchasesListener)
        client = billingClient
        val stateListener = BillingConnectionListener(this)
        // 连接 Google Play 结算服务
        if (billingClient.isReady()) {
            zzb.zzn("BillingClient", "Service connection is valid. No need to re-initialize.")
            stateListener.onBillingSetupFinished(BillingResults.OK)
        } else if (billingClient.connectionState == 1) {
            zzb.zzo("BillingClient", "Client is already in the process of connecting to billing service.")
            stateListener.onBillingSetupFinished(BillingResults.ALREADY_CONNECTING)
        } else if (billingClient.connectionState == 3) {
            zzb.zzo("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
            stateListener.onBillingSetupFinished(BillingResults.SERVICE_DISCONNECTED)
        } else {
            // The labelled block lets a successful bind return@setup and skip the reset and
            // BILLING_UNAVAILABLE report at its end.
            run setup@{
                // The state is marked before anything else, so a reentrant setup during
                // registration or binding takes the branch that reports connecting.
                billingClient.connectionState = 1
                val receiverHolder = billingClient.receiverHolder
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                // The registered flag stops a second registerReceiver call for the same holder.
                // The object actually registered is the one reached through
                // receiver.owner.receiver.
                val receiver = receiverHolder.receiver as PurchasesReceiver
                val receiverContext = receiverHolder.context as Context
                if (!receiver.registered) {
                    receiverContext.registerReceiver(receiver.owner.receiver as PurchasesReceiver, filter)
                    receiver.registered = true
                }
                zzb.zzn("BillingClient", "Starting in-app billing setup.")
                // The connection object must exist before bindService, because it is passed to the
                // bind and later reports the setup result to stateListener.
                billingClient.serviceConnection = BillingServiceConnection(billingClient, stateListener)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                // Only the first resolved service is considered. A null or empty result drops
                // straight to the failure report.
                val services: List<ResolveInfo>? = billingClient.context.packageManager.queryIntentServices(intent, 0)
                if (services != null && !services.isEmpty()) {
                    val serviceInfo: ServiceInfo? = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        // The service must belong to com.android.vending and have a class name.
                        // Otherwise the code logs and falls through to the failure tail.
                        if ("com.android.vending" == packageName && name != null) {
                            val component = ComponentName(packageName, name)
                            val bindIntent = Intent(intent)
                            bindIntent.component = component
                            // The client's library version travels to the service as an extra on
                            // the bind intent.
                            bindIntent.putExtra("playBillingLibraryVersion", billingClient.libraryVersion)
                            // When bindService returns true, setup continues asynchronously. When
                            // it returns false, the code logs and falls through to the failure
                            // tail.
                            if (billingClient.context.bindService(bindIntent, billingClient.serviceConnection, 1)) {
                                zzb.zzn("BillingClient", "Service was bonded successfully.")
                                return@setup
                            }
                            zzb.zzo("BillingClient", "Connection to Billing service is blocked.")
                        } else {
                            zzb.zzo("BillingClient", "The device doesn't have valid Play Store.")
                        }
                    }
                }
                // Every failed path arrives here: no service found, a null serviceInfo, the wrong
                // package or a refused bind. Resetting to 0 lets a later setup take the binding
                // branch again.
                billingClient.connectionState = 0
                zzb.zzn("BillingClient", "Billing service unavailable on device.")
                stateListener.onBillingSetupFinished(BillingResults.BILLING_UNAVAILABLE)
            }
        }
    }

    /**
     * 查询商品详情
     */
    fun queryProductDetails(): BillingManager {
        // The product IDs are fixed in code, and all of them are queried with the product type
        // "subs".
        val productList = mutableListOf<String>()
        productList.add("pro_month_new")    // 月度
        productList.add("pro_year_new")     // 年度
        productList.add("subscribe_one_month")    // 单月
        productList.add("subscribe_one_year")    // 单年

        // Duplicates are dropped, so each ID yields exactly one Product entry. For example, adding
        // "pro_month_new" a second time still gives four entries.
        val distinctProductList = productList.distinct()

        val productDetailsQueryList = mutableListOf<QueryRequest.Product>()

        distinctProductList.forEach { productId ->
            val productBuilder = QueryRequest.Product.Builder()
            productBuilder.productId = productId
            productBuilder.productType = "subs"
            productDetailsQueryList.add(productBuilder.build())
        }

        val paramsBuilder = QueryRequest.Builder()
        paramsBuilder.setProductList(productDetailsQueryList)
        val params = QueryRequest(paramsBuilder)

        // The response goes asynchronously to ActionRouter, which holds this manager. With a null
        // client nothing is sent and no response arrives, but this is still returned for chaining.
        client?.queryProductDetailsAsync(params, ActionRouter(this, 13))

        return this
    }

    /**
     * 查询已购买的信息
     */
    fun queryPurchases() {
        // 查询订阅
        val subsClient = client
        // Subscriptions and in-app purchases are queried in two independent passes. Each pass
        // reports to its own listener singleton, and a failure in one does not stop the other.
        if (subsClient != null) {
            val listener = SubsPurchasesListener.INSTANCE
            val impl = subsClient as BillingClientWrapperImpl
            // An unready client is answered at once with SERVICE_DISCONNECTED, and no task is
            // submitted.
            if (!impl.isReady()) {
                listener.onQueryPurchasesResponse(BillingResults.SERVICE_DISCONNECTED, zzu.zzl())
            } else if (TextUtils.isEmpty("subs")) {
                zzb.zzo("BillingClient", "Please provide a valid product type.")
                listener.onQueryPurchasesResponse(BillingResults.INVALID_PRODUCT_TYPE, zzu.zzl())
            } else if (impl.submitTask(
                    QueryPurchasesTask(impl, "subs", listener), 30000L,
                    QueryPurchasesTimeout(listener), impl.currentHandler()
                ) == null
            ) {
                // submitTask returns null when the task was not accepted. In that case the
                // listener gets the client's current connection result instead of waiting for the
                // 30000 ms timeout.
                listener.onQueryPurchasesResponse(impl.connectionResult(), zzu.zzl())
            }
        }

        // 查询应用内商品
        val inAppClient = client
        if (inAppClient != null) {
            // Same sequence as the subscription pass, with the "inapp" type and the in-app
            // listener.
            val listener = InAppPurchasesListener.INSTANCE
            val impl = inAppClient as BillingClientWrapperImpl
            if (!impl.isReady()) {
                listener.onQueryPurchasesResponse(BillingResults.SERVICE_DISCONNECTED, zzu.zzl())
            } else if (TextUtils.isEmpty("inapp")) {
                zzb.zzo("BillingClient", "Please provide a valid product type.")
                listener.onQueryPurchasesResponse(BillingResults.INVALID_PRODUCT_TYPE, zzu.zzl())
            } else if (impl.submitTask(
                    QueryPurchasesTask(impl, "inapp", listener), 30000L,
                    QueryPurchasesTimeout(listener), impl.currentHandler()
                ) == null
            ) {
                listener.onQueryPurchasesResponse(impl.connectionResult(), zzu.zzl())
            }
        }
    }


    /**
     * 启动购买流程
     */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        // Exactly one ProductParams is built from the given product details.
        val paramsBuilder = PurchaseFlowParams.ProductParams.Builder()
        paramsBuilder.productDetails = productDetails

        // A one-time offer token is copied here first. The assignment below always replaces it,
        // using the first subscription offer's token, or an empty string when there is none.
        if (productDetails.oneTimePurchaseOfferDetails != null) {
            paramsBuilder.offerToken = productDetails.oneTimePurchaseOfferDetails!!.offerToken
        }

        // 取第一个订阅优惠的 token，没有时传空字符串
        val offerToken = productDetails.subscriptionOfferDetails?.let { offers ->
            (offers.firstOrNull() as ProductDetails.SubscriptionOffer?)?.offerToken
        } ?: ""

        paramsBuilder.offerToken = offerToken

        zzm.zzc(paramsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.")
        zzm.zzc(paramsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams.")
        // The list always holds exactly one entry here. So the emptiness, null, type and package
        // checks below compare that entry only with itself.
        val productDetailsParamsList = ArrayList(listOf(PurchaseFlowParams.ProductParams(paramsBuilder)))

        val hasProducts = !productDetailsParamsList.isEmpty()
        if (!hasProducts) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val firstParams = productDetailsParamsList[0]
        for (i in 0 until productDetailsParamsList.size) {
            val params = productDetailsParamsList[i]
            if (params == null) {
                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            }
            // Entries after the first must share the first entry's productType unless their own
            // type is "play_pass_subs". For example, ["subs", "inapp"] throws, while ["subs",
            // "play_pass_subs"] passes.
            if (i != 0 && params.productDetails.productType != firstParams.productDetails.productType
                && params.productDetails.productType != "play_pass_subs"
            ) {
                throw IllegalArgumentException("All products should have same ProductType.")
            }
        }
        val packageName = firstParams.productDetails.packageName
        for (params in productDetailsParamsList) {
            // Package names must match across entries, unless the first entry or the current entry
            // is "play_pass_subs".
            if (firstParams.productDetails.productType != "play_pass_subs" && params.productDetails.productType != "play_pass_subs"
                && packageName != params.productDetails.packageName
            ) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }

        // 构建购买参数
        val flowParams = PurchaseFlowParams()
        // This flag is true whenever the first product has a non-empty package name. That alone is
        // enough to make the extra-params capability check below apply.
        flowParams.packageNameSet = hasProducts && !productDetailsParamsList[0].productDetails.packageName.isEmpty()
        flowParams.accountId = null
        flowParams.profileId = null
        // Both checks read null literals, so neither flag is true and the exception below does not
        // fire with these values.
        val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val hasExternalTransactionId = !TextUtils.isEmpty(null)
        if (hasOldPurchase && hasExternalTransactionId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        val updateParams = PurchaseFlowParams.UpdateParams()
        updateParams.oldPurchaseToken = null
        // A replacement mode of 0 with no old token is one of the conditions the extra-params
        // check treats as "no extra parameters".
        updateParams.replacementMode = 0
        flowParams.updateParams = updateParams
        flowParams.skuDetailsList = ArrayList()
        flowParams.offerPersonalized = false
        flowParams.productParamsList = zzu.zzk(productDetailsParamsList)

        val launchClient = client
        // With no client the method returns silently, and no purchase update is reported.
        if (launchClient == null) {
            return
        }
        val impl = launchClient as BillingClientWrapperImpl
        // Not being ready is reported through the purchase-update path rather than thrown, so the
        // caller hears about it through the client's purchase listener.
        if (!impl.isReady()) {
            impl.reportPurchasesUpdated(BillingResults.SERVICE_DISCONNECTED)
            return
        }
        val skuDetailsList = ArrayList<Any?>()
        skuDetailsList.addAll(flowParams.skuDetailsList)
        val productParamsList = flowParams.productParamsList
        val skuDetails = zzz.zza(skuDetailsList, null) as SkuDetails?
        val firstProductParams = zzz.zza(productParamsList, null) as PurchaseFlowParams.ProductParams
        if (skuDetails != null) {
            throw NullPointerException()
        }
        val firstProductDetails = firstProductParams.productDetails
        // The product ID and type are taken from the first product entry, and both are passed to
        // whichever launch task is submitted.
        val productId = firstProductDetails.productId
        val productType = firstProductDetails.productType
        // Capability checks run in order, and only the first unmet one is reported. For example, a
        // "subs" product on a client without subscription support gets SUBSCRIPTIONS_NOT_SUPPORTED
        // even when other capabilities are also missing.
        if (productType == "subs" && !impl.subscriptionsSupported) {
            zzb.zzo("BillingClient", "Current client doesn't support subscriptions.")
            impl.reportPurchasesUpdated(BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED)
        } else if (!(flowParams.accountId == null && flowParams.profileId == null
                    && flowParams.updateParams.replacementMode == 0 && !flowParams.packageNameSet
                    && !flowParams.offerPersonalized) && !impl.extraParamsSupported
        ) {
            zzb.zzo("BillingClient", "Current client doesn't support extra params for buy intent.")
            impl.reportPurchasesUpdated(BillingResults.EXTRA_PARAMS_NOT_SUPPORTED)
        } else if (skuDetailsList.size > 1 && !impl.multiItemSupported) {
            zzb.zzo("BillingClient", "Current client doesn't support multi-item purchases.")
            impl.reportPurchasesUpdated(BillingResults.MULTI_ITEM_NOT_SUPPORTED)
        } else if (!productParamsList.isEmpty() && !impl.productDetailsSupported) {
            zzb.zzo("BillingClient", "Current client doesn't support purchases with ProductDetails.")
            impl.reportPurchasesUpdated(BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED)
        } else {
            val future: Future<*>?
            if (impl.extraParamsSupported) {
                val bundle = zzb.zzf(
                    flowParams, impl.apiV9Supported, impl.includeBundleOption,
                    impl.includeExtraBundleOption, impl.libraryVersion
                )
                if (!skuDetailsList.isEmpty()) {
                    val skuTokens = ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    val iterator = skuDetailsList.iterator()
                    if (iterator.hasNext()) {
                        iterator.next() as SkuDetails
                        throw NullPointerException()
                    }
                    if (!skuTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuTokens)
                    }
                    if (skuDetailsList.size > 1) {
                        val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                        val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                        if (1 < skuDetailsList.size) {
                            skuDetailsList[1] as SkuDetails
                            throw NullPointerException()
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                } else {
                    // The first entry's ID and type are not added to the additional lists. For
                    // three entries, additionalSkus and additionalSkuTypes each end with two
                    // items, and for one entry they stay empty and are not put in the Bundle.
                    val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                    val detailsTokens = ArrayList<String>()
                    val offerTokens = ArrayList<String>()
                    val serializedDocids = ArrayList<String>()
                    for (i in 0 until productParamsList.size) {
                        val params = productParamsList[i] as PurchaseFlowParams.ProductParams
                        val details = params.productDetails
                        if (!details.detailsToken.isEmpty()) {
                            detailsTokens.add(details.detailsToken)
                        }
                        // An offer token is added for every entry, even an empty one. This means
                        // SKU_OFFER_ID_TOKEN_LIST is always put on this path, so the offer-token
                        // capability check below applies to every ProductDetails purchase.
                        offerTokens.add(params.offerToken)
                        if (!TextUtils.isEmpty(details.serializedDocid)) {
                            serializedDocids.add(details.serializedDocid)
                        }
                        if (i > 0) {
                            additionalSkus.add((productParamsList[i] as PurchaseFlowParams.ProductParams).productDetails.productId)
                            additionalSkuTypes.add((productParamsList[i] as PurchaseFlowParams.ProductParams).productDetails.productType)
                        }
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens)
                    if (!detailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens)
                    }
                    if (!serializedDocids.isEmpty()) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids)
                    }
                    if (!additionalSkus.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                }
                // The Bundle is checked after it is built, so a client without offer-token support
                // reports OFFER_TOKEN_NOT_SUPPORTED and no task is submitted.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !impl.offerTokenSupported) {
                    impl.reportPurchasesUpdated(BillingResults.OFFER_TOKEN_NOT_SUPPORTED)
                    return
                }
                if (skuDetails != null) {
                    throw NullPointerException()
                }
                val hasSkuPackageName: Boolean
                // skuPackageName is added only for a non-empty package name. The result also feeds
                // the API version choice below.
                if (!TextUtils.isEmpty(firstProductParams.productDetails.packageName)) {
                    bundle.putString("skuPackageName", firstProductParams.productDetails.packageName)
                    hasSkuPackageName = true
                } else {
                    hasSkuPackageName = false
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null)
                }
                // A PROXY_PACKAGE extra on the launching activity's intent is forwarded together
                // with that package's versionName. If the package is not installed, the version
                // falls back to "package not found".
                val activityIntent = activity.intent
                if (activityIntent == null) {
                    zzb.zzo("BillingClient", "Activity's intent is null.")
                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                    val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                    bundle.putString("proxyPackage", proxyPackage)
                    try {
                        bundle.putString(
                            "proxyPackageVersion",
                            impl.context.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        bundle.putString("proxyPackageVersion", "package not found")
                    }
                }
                // 按客户端支持的能力选择 API 版本
                val apiVersion = if (impl.productDetailsSupported && !productParamsList.isEmpty()) 17
                else if (impl.skuPackageNameSupported && hasSkuPackageName) 15
                else if (impl.apiV9Supported) 9 else 6
                // The API version is picked by the first matching rule: 17, then 15, then 9, then
                // 6. For example, with no ProductDetails support, with skuPackageName support and
                // with a package name set, the result is 15. The task runs on the UI handler with
                // a 5000 ms limit and no timeout callback.
                future = impl.submitTask(
                    LaunchFlowTask(impl, apiVersion, productId, productType, flowParams, bundle),
                    5000L, null, impl.uiHandler
                )
            } else {
                future = impl.submitTask(BuyIntentTask(impl, productId, productType), 5000L, null, impl.uiHandler)
            }
            // 向 Play 商店请求购买 Intent 并启动
            try {
                // The calling thread blocks for up to 5000 ms. If submitTask returned null, the !!
                // throws, and the generic catch below turns that into SERVICE_DISCONNECTED.
                val bundle = future!!.get(5000L, TimeUnit.MILLISECONDS) as Bundle
                val responseCode = zzb.zzb(bundle, "BillingClient")
                val debugMessage = zzb.zzk(bundle, "BillingClient")
                // A non-zero code from the returned Bundle is reported with the Bundle's debug
                // message, and no activity is started.
                if (responseCode != 0) {
                    zzb.zzo("BillingClient", "Unable to buy item, Error response code: $responseCode")
                    val result = BillingResult()
                    result.responseCode = responseCode
                    result.debugMessage = debugMessage
                    impl.reportPurchasesUpdated(result)
                    return
                }
                // The PendingIntent from BUY_INTENT is handed to ProxyBillingActivity, which is
                // started from the caller's activity.
                val intent = Intent(activity, ProxyBillingActivity::class.java)
                intent.putExtra("BUY_INTENT", bundle.getParcelable<PendingIntent>("BUY_INTENT"))
                activity.startActivity(intent)
            } catch (e: TimeoutException) {
                // A timeout while waiting for the buy-intent Bundle is reported as
                // SERVICE_TIMEOUT, and the activity is not started.
                zzb.zzp("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                impl.reportPurchasesUpdated(BillingResults.SERVICE_TIMEOUT)
                return
            } catch (e: CancellationException) {
                // A cancelled task is reported as SERVICE_TIMEOUT, the same result as a timeout.
                zzb.zzp("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                impl.reportPurchasesUpdated(BillingResults.SERVICE_TIMEOUT)
                return
            } catch (e: Exception) {
                zzb.zzp("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                // Any other failure, including a missing or wrongly typed Bundle, is reported as
                // SERVICE_DISCONNECTED.
                impl.reportPurchasesUpdated(BillingResults.SERVICE_DISCONNECTED)
                return
            }
        }
    }

    // 回调
    interface QueryCallback {
        fun onProductDetailsResponse(details: List<ProductDetails>)
        fun onPurchasesUpdated(purchases: List<Purchase>)
        fun onProductDetailsFetched(details: List<ProductDetails>)
    }
}
