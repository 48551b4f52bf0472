/*
 * Keeps premium access in step between RevenueCat, Google Play Billing and local preferences, and
 * runs purchases. syncPremiumStatus logs in to RevenueCat with the Firebase uid and reads the
 * premium entitlement. It then either clears stored plan and device-admin state, or stores plan
 * details built from a matching offering package and a Play purchase and uploads them to the
 * backend. Every purchase entry point goes through performPurchase, which logs in, runs the
 * RevenueCat purchase, and falls back to querying Play Billing directly when no transaction comes
 * back. Shared state lives in AppSharedPrefs and AuthHolder.
 */
package app.premium2

import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Context
import app.api.ApiClient
import appcontext.AppContext
import auth.AuthHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitLogIn
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.awaitPurchase
import com.revenuecat.purchases.awaitSyncPurchases
import com.revenuecat.purchases.models.PurchaseState
import com.revenuecat.purchases.models.PurchaseType
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.googleProduct
import config.AppConfig
import helpers.deviceAdminHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.data.models.PremiumDataApiParam
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.utils.revenuecatUtils.data.ActivePremiumPlanDataModel
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume

/**
 * RevenueCat and Play Billing wrapper. All suspending methods must be called from coroutines.
 */
object PremiumBilling : KoinComponent {

    /** Entitlement identifier that grants premium access. */
    private const val ENTITLEMENT_ID = "premium"

    /**
     * Offering read by syncPremiumStatus when AppConfig.isDevelopment() is false.
     */
    private const val OFFERING_ID = "premium"

    /**
     * Offering read instead when AppConfig.isDevelopment() is true.
     */
    private const val DEV_OFFERING_ID = "premium_developing"

    /**
     * Injected lazily through Koin on first access, so Koin must already provide an ApiClient
     * before uploadPremiumData runs.
     */
    private val premiumApi: ApiClient by inject()

    // ---------------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------------

    /** Sends the purchase data to the backend; true when it answers with status 200. */
    suspend fun uploadPremiumData(productId: String, orderId: String, purchaseToken: String): Boolean {
        // Only product id, order id and purchase token are sent; the product id travels as the
        // plan name.
        val response = premiumApi.addPremiumData(
            PremiumDataApiParam(
                planName = productId,
                orderID = orderId,
                purchaseToken = purchaseToken
            )
        )
        // Any other status, including other 2xx codes, counts as failure; exceptions from the call
        // are not caught here and reach the caller.
        return response.status == 200
    }

    /**
     * Sync premium status between RevenueCat and the local preferences.
     *
     * Flow:
     * 1. One-time RevenueCat purchase sync (first call only).
     * 2. Log in with the Firebase uid and fetch [CustomerInfo].
     * 3. Store the active plan, or clear it when the entitlement is not active.
     */
    suspend fun syncPremiumStatus(context: Context): Pair<Boolean, StoreTransaction?> {
        // With no signed-in user the uid is empty and the sync stops before any RevenueCat or
        // Billing call, returning false with no transaction.
        val uid = currentFirebaseUser()?.uid ?: ""
        if (uid.isEmpty()) {
            return false to null
        }

        // Step 1 – one-time RevenueCat purchase re-sync
        if (!AppSharedPrefs.IS_REVENUECAT_PURCHASE_SYNC) {
            // syncPurchasesInternal swallows its own failures, so the flag is set whatever the
            // outcome and later calls skip this step.
            syncPurchasesInternal()
            AppSharedPrefs.IS_REVENUECAT_PURCHASE_SYNC = true
        }

        // Step 2 – log in and fetch customer info
        val customerInfo = logInAndSync(uid) ?: return false to null
        // A missing entitlement and an inactive one are treated alike: both make the user
        // non-premium.
        val entitlementActive = customerInfo.entitlements.all[ENTITLEMENT_ID]?.isActive == true
        Timber.d("Premium entitlement active: $entitlementActive")

        // Step 3 – update local state
        if (!entitlementActive) {
            // lost premium
            AppSharedPrefs.ACTIVE_PREMIUM_PLAN_DATA = try {
                // The stored value is Gson's JSON encoding of an empty string; if Gson throws, a
                // plain empty string is stored instead.
                Gson().toJson("")
            } catch (e: Exception) {
                Timber.e(e)
                ""
            }
            AppSharedPrefs.PREMIUM_SUB_STATUS = false
            // Losing premium also removes device-admin rights, but only when a DevicePolicyManager
            // exists and the admin component is currently active.
            val adminHelper = deviceAdminHelper(AppContext.get())
            val dpm = adminHelper.devicePolicyManager
            if (dpm != null && dpm.isAdminActive(adminHelper.adminComponent)) {
                deviceAdminHelper(AppContext.get()).removeAdmin()
            }
            return false to null
        }

        // An empty product id names no preferred product, so queryPurchaseTransaction returns the
        // first purchase it finds of either type.
        val storeTransaction = queryStoreTransaction(context, "")
        if (storeTransaction == null) {
            // Entitlement active but no Play purchase visible on this device: the user stays
            // premium, and plan data is written only while the local flag still says non-premium.
            if (!AppSharedPrefs.PREMIUM_SUB_STATUS) {
                // Most recently purchased product
                val latestProductId = customerInfo.allPurchaseDatesByProduct.entries
                    .maxByOrNull { (it.value ?: Date()).time }
                    ?.key ?: ""
                // A null purchase date counts as the current time, so it wins maxByOrNull; e.g.
                // {a: 1000, b: null} picks b.
                Timber.d("Purchase dates by product: ${customerInfo.allPurchaseDatesByProduct}")
                val offeringId = if (AppConfig.isDevelopment()) DEV_OFFERING_ID else OFFERING_ID
                val packages = getAvailablePackages(offeringId)
                // The package type comes from the offering package whose product id equals the
                // latest product; with no match it stays null and planType becomes empty.
                val packageType = packages.firstOrNull { it.product.id == latestProductId }?.packageType
                Timber.d("Package type: $packageType")
                val productId = customerInfo.allPurchasedProductIds.firstOrNull() ?: ""
                // Enum names become lowercase without underscores, e.g. TWO_MONTH becomes twomonth
                // and ANNUAL becomes annual.
                val planType = packageType?.name?.lowercase(Locale.ROOT)?.replace("_", "") ?: ""
                // This plan model carries only product id and plan type, unlike the full model
                // stored on the Play purchase path below.
                android.support.v4.media.session.b_2.u(
                    ActivePremiumPlanDataModel(productId = productId, planType = planType),
                    2
                )
            }
            // Premium is reported without a transaction, and nothing is uploaded or logged to
            // analytics on this path.
            return true to null
        }

        val offeringId = if (AppConfig.isDevelopment()) DEV_OFFERING_ID else OFFERING_ID
        val packages = getAvailablePackages(offeringId)
        // Finds the offering package whose Google product id appears among the transaction's
        // product ids; with none, the sync reports non-premium although the entitlement was
        // active.
        val purchasedPackage = packages.firstOrNull { pkg ->
            storeTransaction.productIds.firstOrNull { id ->
                (pkg.product.googleProduct?.productId ?: "") == id
            } != null
        } ?: return false to null

        // RevenueCat's purchased product ids must also contain that package's Google product id;
        // otherwise false is returned and local state is left as it was.
        customerInfo.allPurchasedProductIds.firstOrNull {
            it == purchasedPackage.product.googleProduct?.productId
        } ?: return false to null

        // A missing order id becomes an empty string; productId is the transaction's first id, not
        // necessarily the one that matched the package.
        val orderId = storeTransaction.orderId ?: ""
        val productId = storeTransaction.productIds.firstOrNull() ?: ""
        val purchaseToken = storeTransaction.purchaseToken
        val planType = purchasedPackage.packageType.name.lowercase(Locale.ROOT).replace("_", "")
        val product = purchasedPackage.product
        // Periods are ISO 8601 strings such as P1M; an empty string means no default option or no
        // free-trial phase.
        val billingPeriod = product.defaultOption?.billingPeriod?.iso8601 ?: ""
        val freeTrialPeriod = product.defaultOption?.freePhase?.billingPeriod?.iso8601 ?: ""
        android.support.v4.media.session.b_2.u(
            ActivePremiumPlanDataModel(
                orderId,
                productId,
                planType,
                product.price.formatted,
                product.price.amountMicros,
                product.price.currencyCode,
                billingPeriod,
                freeTrialPeriod,
                purchaseToken
            ),
            3
        )
        // The upload runs on the IO dispatcher and its Boolean is discarded; an exception from it
        // leaves syncPremiumStatus before the analytics event is logged.
        withContext(Dispatchers.IO) {
            uploadPremiumData(productId, orderId, purchaseToken)
        }
        // The label embeds the product id, e.g. productId pro_monthly gives
        // purchase_success_pro_monthly.
        AnalyticsLogger.logEvent("payment", "payment_result", "purchase_success_$productId")
        return true to storeTransaction
    }

    /** Executes the RevenueCat purchase sync; failures are ignored. */
    suspend fun syncPurchasesInternal() {
        // runCatching drops every exception, cancellation of the calling coroutine included.
        runCatching {
            Purchases.sharedInstance.awaitSyncPurchases()
        }
    }

    /** Logs in with [uid] and returns [CustomerInfo], or null on failure. */
    suspend fun logInAndSync(uid: String): CustomerInfo? = try {
        // Ties the RevenueCat customer to the Firebase uid, so the returned info reflects that
        // user's purchases.
        val customerInfo = Purchases.sharedInstance.awaitLogIn(uid).customerInfo
        val email = currentFirebaseUser()?.email ?: ""
        val displayName = currentFirebaseUser()?.displayName ?: ""
        // Attributes are set only after a successful login, so they attach to the logged-in
        // customer.
        setUserAttributes(email, displayName)
        customerInfo
    } catch (e: Exception) {
        // Any failure is logged at debug level and becomes null, which syncPremiumStatus reads as
        // not premium and performPurchase as an aborted purchase.
        Timber.d(e.message)
        null
    }

    /**
     * Purchase [packageToPurchase] for the signed-in user and hand the result over on the main thread.
     */
    suspend fun purchaseAndReport(
        activity: Activity,
        packageToPurchase: Package,
    ): Pair<Boolean, StoreTransaction?> {
        // Unlike syncPremiumStatus, an empty uid is not checked here but passed straight to
        // performPurchase.
        val uid = currentFirebaseUser()?.uid ?: ""
        val transaction = performPurchase(uid, activity, packageToPurchase)
        // Only the final Pair is built on the main dispatcher; the purchase itself runs on the
        // caller's dispatcher.
        return withContext(Dispatchers.Main) {
            Pair(transaction != null, transaction)
        }
    }

    /**
     * Purchase [packageToPurchase] for the signed-in user.
     */
    suspend fun purchaseProduct(
        activity: Activity,
        packageToPurchase: Package,
    ): StoreTransaction? {
        // Returns on the caller's dispatcher, without the switch to Main that the sibling entry
        // points make.
        val uid = currentFirebaseUser()?.uid ?: ""
        return performPurchase(uid, activity, packageToPurchase)
    }

    /**
     * Purchase [packageToPurchase] for the signed-in user and report on the main thread whether it succeeded.
     */
    suspend fun purchaseAndConfirm(
        activity: Activity,
        packageToPurchase: Package,
    ): Boolean {
        val uid = currentFirebaseUser()?.uid ?: ""
        val transaction = performPurchase(uid, activity, packageToPurchase)
        return withContext(Dispatchers.Main) {
            transaction != null
        }
    }

    /**
     * Logs in with [uid] and purchases [packageToPurchase] through RevenueCat.
     * When RevenueCat returns no transaction, the Play Billing purchases are checked for the product.
     */
    suspend fun performPurchase(
        uid: String,
        activity: Activity,
        packageToPurchase: Package
    ): StoreTransaction? {
        // A failed login aborts before any purchase UI is shown.
        logInAndSync(uid) ?: return null

        // Null covers user cancellation and errors alike, since purchasePackage catches every
        // exception.
        val transaction = purchasePackage(activity, packageToPurchase)
        if (transaction != null) {
            return transaction
        }

        // Fallback to Play Billing for this product; the id is empty when the package has no
        // Google product.
        val productId = packageToPurchase.product.googleProduct?.productId ?: ""
        val storeTransaction = queryStoreTransaction(activity, productId)
        // Pending or unspecified purchases count as failure.
        if (storeTransaction == null || storeTransaction.purchaseState != PurchaseState.PURCHASED) {
            return null
        }
        // queryPurchaseTransaction may fall back to an unrelated first purchase, so the product id
        // is checked again here.
        val matchingId = storeTransaction.productIds.firstOrNull {
            it == packageToPurchase.product.googleProduct?.productId
        }
        return if (matchingId != null) storeTransaction else null
    }

    /** Runs the RevenueCat purchase flow for [packageToPurchase]; null on failure. */
    suspend fun purchasePackage(
        activity: Activity,
        packageToPurchase: Package
    ): StoreTransaction? = try {
        // The Activity is needed because the Play purchase sheet is launched from it.
        val purchaseParams = PurchaseParams.Builder(activity, packageToPurchase).build()
        Purchases.sharedInstance.awaitPurchase(purchaseParams).storeTransaction
    } catch (e: Exception) {
        Timber.d(e.message)
        null
    }

    // ---------------------------------------------------------------------------
    // Offerings / packages
    // ---------------------------------------------------------------------------

    /**
     * Returns all [Package]s available in [offeringId].
     */
    suspend fun getAvailablePackages(offeringId: String): List<Package> = try {
        // A missing offering, a network failure or any offerings error yields an empty list, so
        // callers find no matching package.
        Purchases.sharedInstance.awaitOfferings()
            .getOffering(offeringId)
            ?.availablePackages
            ?: emptyList()
    } catch (_: Exception) {
        emptyList()
    }

    // ---------------------------------------------------------------------------
    // Internal helpers
    // ---------------------------------------------------------------------------

    /** Connects to Play Billing and looks up the purchase of [productId]. */
    suspend fun queryStoreTransaction(
        context: Context,
        productId: String
    ): StoreTransaction? {
        // A new client is built on every call and never reused; the no-op listener ignores
        // purchase updates delivered to it.
        val billingClient = BillingClient.newBuilder(context)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        // A freshly built client is normally not yet connected, so this early return is taken only
        // if isReady already reports true.
        if (billingClient.isReady) {
            return queryPurchaseTransaction(billingClient, productId)
        }
        return try {
            // Wraps the callback connection in a suspension; the isActive checks stop a second
            // callback, such as a disconnect after setup, from resuming twice.
            val connected = suspendCancellableCoroutine<Boolean> { continuation ->
                Timber.d("Starting billing connection")
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (continuation.isActive) {
                            // Any response code other than OK counts as not connected.
                            continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }
                })
            }
            if (!connected) {
                Timber.d("Billing connection failed")
                // The connection is ended on failure so the client is released before returning
                // null.
                billingClient.endConnection()
                null
            } else {
                queryPurchaseTransaction(billingClient, productId)
            }
        } catch (e: Exception) {
            // Cleanup errors are ignored so the function still returns null.
            try {
                Timber.d("Billing query failed")
                billingClient.endConnection()
            } catch (_: Exception) {
            }
            null
        }
    }

    /**
     * Looks for a purchase of [productId], first among in-app products and then among subscriptions.
     * Falls back to the first purchase of a type; ends the billing connection.
     */
    suspend fun queryPurchaseTransaction(
        billingClient: BillingClient,
        productId: String,
    ): StoreTransaction? {
        // In-app purchases are checked before subscriptions, so an owned in-app product wins even
        // when productId names a subscription.
        val inAppResult = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("inapp").build()
        )
        Timber.d("In-app purchases: ${inAppResult.billingResult.responseCode}, ${inAppResult.purchasesList.size}")
        if (inAppResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            inAppResult.purchasesList.firstOrNull() != null
        ) {
            // Matching looks only at each purchase's first product id; with no match the first
            // purchase is used, e.g. productId x with purchases [a] returns a.
            val purchase = inAppResult.purchasesList.firstOrNull { it.products.firstOrNull() == productId }
                ?: inAppResult.purchasesList.first()
            Timber.d("In-app purchase found")
            // Every return path ends the connection, so the client cannot be reused after this
            // call.
            billingClient.endConnection()
            return toStoreTransaction(purchase, ProductType.INAPP)
        }

        // Reached only when the in-app query failed or returned no purchases.
        val subsResult = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("subs").build()
        )
        Timber.d("Subscription purchases: ${subsResult.billingResult.responseCode}, ${subsResult.purchasesList.size}")
        if (subsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            subsResult.purchasesList.firstOrNull() != null
        ) {
            val purchase = subsResult.purchasesList.firstOrNull { it.products.firstOrNull() == productId }
                ?: subsResult.purchasesList.first()
            Timber.d("Subscription purchase found")
            billingClient.endConnection()
            return toStoreTransaction(purchase, ProductType.SUBS)
        }
        Timber.d("No purchases found")
        billingClient.endConnection()
        return null
    }

    fun toStoreTransaction(purchase: Purchase, productType: ProductType): StoreTransaction {
        // PURCHASED and PENDING map directly; any other Play state becomes UNSPECIFIED_STATE.
        val purchaseState = when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> PurchaseState.PURCHASED
            Purchase.PurchaseState.PENDING -> PurchaseState.PENDING
            else -> PurchaseState.UNSPECIFIED_STATE
        }
        // Unparseable JSON becomes an empty object rather than failing the conversion.
        val originalJson = try {
            JSONObject(purchase.originalJson)
        } catch (_: Exception) {
            JSONObject()
        }
        // Arguments are positional, so their order must follow StoreTransaction's constructor; the
        // purchase type is fixed to GOOGLE_PURCHASE.
        return StoreTransaction(
            purchase.orderId,
            purchase.products,
            productType,
            purchase.purchaseTime,
            purchase.purchaseToken,
            purchaseState,
            purchase.isAutoRenewing,
            purchase.signature,
            originalJson,
            null,
            null,
            PurchaseType.GOOGLE_PURCHASE,
            null,
            "",
            null
        )
    }

    /**
     * Runs after each successful login, sending email, display name, the stored push token and a
     * fixed app version attribute to RevenueCat.
     */
    fun setUserAttributes(email: String, name: String) {
        Purchases.sharedInstance.setEmail(email)
        Purchases.sharedInstance.setDisplayName(name)
        Purchases.sharedInstance.setPushToken(AppSharedPrefs.FIREBASE_RECIPIENT_TOKEN)
        Purchases.sharedInstance.setAttributes(
            mapOf(
                "app_version" to "1.0.64"
            )
        )
    }

    /** Creates the shared [FirebaseAuth] on first use and returns its signed-in user. */
    private fun currentFirebaseUser(): FirebaseUser? {
        // If getInstance throws, the error is dropped and AuthHolder stays null, so the user comes
        // back null and callers treat it as signed out.
        if (AuthHolder.firebaseAuth == null) {
            runCatching {
                AuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
            }
        }
        return AuthHolder.firebaseAuth?.currentUser
    }
}
