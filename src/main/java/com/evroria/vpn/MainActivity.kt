/*
 * Hosts the app's single-activity shell: it swaps the welcome, sign-in, purchase,
 * expired-subscription, settings and main-screen fragments, drives the VPN connect flow, and runs
 * in-app subscription billing. Sign-in results are stored in MainApplication.exchangeCodeResult,
 * which loginToVpn, hasValidSubscription, the billing code and the analytics helpers all read as
 * shared session state. Connecting runs connectVpn, then checkWrapperSubscription, then one of
 * three paths: the streaming service, a chosen pop or server, or the best location found through
 * geo info. Purchases arrive from the billing listener or the purchase-history query and go
 * through registerPurchase, which reports them to the wrapper service, logs in to the VPN and then
 * acknowledges them. Rx subscriptions and SDK callback handles are kept in fields so that
 * onDestroy and performLogout can cancel them.
 */
package com.evroria.vpn

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.cyvano.vpn.sdk.callback.ICallback
import com.cyvano.vpn.sdk.model.VpnDataUsage
import com.cyvano.vpn.sdk.model.VpnPop
import com.cyvano.vpn.sdk.model.VpnServer
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber
import com.evroria.vpn.consumer.FastVpnService
import com.evroria.vpn.consumer.CustomAnimation
import com.evroria.vpn.consumer.ConnectionManager
import com.evroria.vpn.consumer.NotificationType
import com.evroria.vpn.consumer.SessionRepository
import com.evroria.vpn.consumer.SettingsStore
import com.evroria.vpn.consumer.VpnConnectionManager
import com.evroria.vpn.consumer.VpnState2
import com.evroria.vpn.domain.model.LocationInfo
import com.evroria.vpn.fragments.settings.NotificationRow
import com.evroria.vpn.domain.model.VpnProtocol
import com.evroria.vpn.domain.model.spaceshipauth.AuthTokenManager
import com.evroria.vpn.domain.model.spaceshipauth.OAuth2PKCEAuthenticatorResultHandler
import com.evroria.vpn.domain.model.spaceshipauth.OAuth2PKCEParameters
import com.evroria.vpn.network.CheckResult
import com.evroria.vpn.network.ExchangeCodeResult
import com.evroria.vpn.network.WrapperError
import com.evroria.vpn.network.WrapperService
import com.evroria.vpn.permissions.GpsReceiver
import com.evroria.vpn.permissions.PermissionsManager
import com.evroria.vpn.databinding.ActivityMainBinding
import expired.SubscriptionExpiredFragment
import expired.SupportDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.evroria.vpn.fragments.locationslist.LocationsListFragment
import com.evroria.vpn.fragments.mainscreen.MainScreenFragment
import org.json.JSONObject
import com.evroria.vpn.fragments.purchase.PurchaseEventListener
import com.evroria.vpn.fragments.purchase.PurchaseFragment
import com.evroria.vpn.fragments.settings.SettingsGeneralScreenFragment
import util.ProblemReporter
import com.evroria.vpn.util.onErrorMapThrowable
import com.evroria.vpn.util.toSingle
import app.sso.SsoCallback
import app.sso.SsoFragment
import com.evroria.vpn.fragments.welcome.WelcomeEventListener
import com.evroria.vpn.fragments.welcome.WelcomeFragment
import java.util.Date

/**
 * Also acts as the callback target for the support dialog, the welcome screen, the single sign-on
 * fragment and the purchase fragment, so those fragments reach back into this activity through the
 * listener methods near the end of the class.
 */
class MainActivity : AppCompatActivity(), SupportDialog.Listener, WelcomeEventListener, SsoCallback,
    PurchaseEventListener {

    /**
     * Used only by convertError, which createLoginCompletable applies to failures of the fallback
     * login.
     */
    private val errorMapper = LocalThrowableMapper()

    /**
     * The pop the user picked. connectVpn treats null as "best location" and takes the geo-info
     * path instead of connecting to a pop. The setter writes only when the new value differs from
     * the current one.
     */
    var selectedPop: VpnPop? = null
        set(value) {
            if (field != value) {
                field = value
            }
        }

    private lateinit var binding: ActivityMainBinding

    /**
     * True only when onCreate ran without saved state. dismissSettings does nothing unless this is
     * set.
     */
    private var isFreshStart = false
    /**
     * Set from outside through setWaitingForVpnPermission. The permission launcher in onCreate
     * reads it to decide whether a granted result should start the fast VPN service, and clears it
     * afterwards.
     */
    private var isWaitingForPermission = false
    /**
     * Registered in onCreate only on API 30 and above. Because the property is lateinit, reading
     * it on an older device throws UninitializedPropertyAccessException.
     */
    lateinit var startVpnServiceLauncher: ActivityResultLauncher<Intent>

    /**
     * Non-null while this activity believes a VPN session is up. A CONNECTED state fills it from
     * the saved last location. It is cleared on DISCONNECTED or FAILED, when the network drops,
     * and in onResume when the app reports no VPN.
     */
    private var connectedLocationInfo: LocationInfo? = null

    /**
     * Created lazily on the first connectVpn call that gets past the permission check, then reused
     * for the rest of the activity's life.
     */
    private var connectionManager: VpnConnectionManager? = null

    /**
     * Handles for SDK subscriptions. Each is replaced whenever a new listener is started and is
     * unsubscribed in onDestroy.
     */
    private var connectionDataUsageCallback: ICallback<*>? = null
    private var geoDataCallback: ICallback<*>? = null

    /**
     * Assigned in onCreate.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Created and connected in onCreate before any fragment work, and its connection is ended in
     * onDestroy.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Filled by queryProductDetails, keyed by product id, and read by openOneMonthSubscription and
     * openOneYearSubscription. If a lookup misses, launchBillingFlow receives null and returns
     * without doing anything.
     */
    private val productDetailsMap = HashMap<String, ProductDetails>()

    /**
     * The last toast shown. showToast cancels it first, so toasts replace each other instead of
     * queueing.
     */
    private var toast: Toast? = null

    /**
     * Replaced each time showMainScreenFragment or showMainScreenWithError runs. Every use goes
     * through ?. because it stays null until one of those has run.
     */
    private var mainScreenFragment: MainScreenFragment? = null
    /**
     * lateinit. It is only assigned in showSubscriptionExpiredScreen, so
     * isSubscriptionExpiredScreenVisible checks isInitialized before reading it.
     */
    private lateinit var subscriptionExpiredScreen: SubscriptionExpiredFragment

    /**
     * Latest cumulative byte counts from the data-usage listener. saveDataUsage adds them to the
     * stored totals.
     */
    private var downloadedBytes = 0L
    private var uploadedBytes = 0L
    /**
     * Set after the wrapper service accepts a purchase. While it is true, hasValidSubscription
     * ignores an expired end time. performLogout clears it, and so does the expired screen when no
     * previous purchase exists.
     */
    private var isSubscriptionPending = false

    private val disposables = CompositeDisposable()

    /**
     * The two subscription product ids. The same literals are checked in onPurchaseHistoryResult
     * and used as productDetailsMap keys, so all three places must change together.
     */
    private val subscriptionProducts = listOf(
        QueryProductDetailsParams.Product.newBuilder().setProductId("1_month_discount").setProductType("subs").build(),
        QueryProductDetailsParams.Product.newBuilder().setProductId("1_year_new").setProductType("subs").build()
    )

    private val productQueryParams = QueryProductDetailsParams.newBuilder()
        .setProductList(subscriptionProducts)
        .build()

    /**
     * Queries the subscriptions the billing client currently reports for the user.
     * onPurchaseHistoryResult processes the results.
     */
    private val purchaseHistoryQueryParams = QueryPurchasesParams.newBuilder()
        .setProductType("subs")
        .build()

    /**
     * Billing purchase callback. The result code is ignored; any non-null purchase list is
     * deduplicated by order id, and each product in each purchase is reported to the wrapper
     * service and logged. A failed report is sent to Bugsnag and analytics and shows an error
     * dialog.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { _, currentPurchases ->
            if (currentPurchases != null) {
                for (purchase in deduplicatePurchases(currentPurchases)) {
                    for (sku in purchase.products) {
                        registerPurchase(sku, purchase.purchaseToken, purchase) {
                            Bugsnag.notify(RuntimeException("Subscription Report Failed"))
                            getApplicationInstance()?.analytics?.track("Subscription Report Failed")
                            showErrorDialog(2131887281, 2131887282, this)
                        }
                        // Logged right after registerPurchase is called, without waiting for its
                        // result, so the event records the attempt and not its outcome.
                        logNewPurchase(MainApplication.exchangeCodeResult, sku)
                    }
                }
            }
        }

    /**
     * Kept as a single instance so that addListener and removeListener in login, logout and
     * onDestroy refer to the same object. State changes are moved to the UI thread before
     * onVpnStateChanged runs.
     */
    private val vpnStateListener: (VpnState2) -> Unit = { state ->
        runOnUiThread { onVpnStateChanged(state) }
    }

    /**
     * Runs on every onResume. It first removes the expired screen. Then, only while the purchase
     * fragment is visible, it asks the wrapper service for the subscription type and closes the
     * plans once the type is non-zero, for example after a purchase finished elsewhere.
     */
    private fun checkSubscription() {
        if (isSubscriptionExpiredScreenVisible()) {
            removeSubscriptionExpiredScreen()
        }
        val purchaseFragment =
            supportFragmentManager.findFragmentByTag("purchaseFragment")
        if (purchaseFragment != null && purchaseFragment.isVisible) {
            // The fragment's visibility is checked again inside the callback because the user may
            // have left the screen while the network call was running.
            checkWrapperSubscription { result ->
                result?.subscriptionType?.let {
                    MainApplication.exchangeCodeResult?.subscriptionType = it.toLong()
                }
                if (MainApplication.exchangeCodeResult?.subscriptionType != 0L && purchaseFragment.isVisible) {
                    dismissSubscriptionPlans()
                }
            }
        }
    }

    /**
     * Keeps the first purchase seen for each order id and preserves the input order, so [A, B, A]
     * becomes [A, B]. HashSet.add returns false for a repeat, and that is the skip test.
     */
    private fun deduplicatePurchases(purchasesList: List<Purchase>): List<Purchase> {
        val seen = HashSet<String>()
        val unique = ArrayList<Purchase>()
        for (purchase in purchasesList) {
            if (seen.add(purchase.orderId)) {
                unique.add(purchase)
            }
        }
        return unique
    }

    /**
     * Asks the billing client for current subscriptions. The callback gets true when nothing
     * usable was found and false once a known subscription has been sent for registration.
     */
    private fun checkPreviousPurchases(onResult: ((Boolean) -> Unit)?) {
        billingClient.queryPurchasesAsync(purchaseHistoryQueryParams) { billingPurchaseHistoryResult, currentPurchases ->
            onPurchaseHistoryResult(onResult, billingPurchaseHistoryResult, currentPurchases)
        }
    }

    private fun onPurchaseHistoryResult(
        onResult: ((Boolean) -> Unit)?,
        billingPurchaseHistoryResult: BillingResult,
        currentPurchases: List<Purchase>
    ) {
        val responseCode = billingPurchaseHistoryResult.responseCode
        // Response code 0 is the billing library's OK. An error or an empty list both report "no
        // previous purchases" (true), so callers go on to show plans or the expired screen.
        if (responseCode != 0 || currentPurchases.isEmpty()) {
            Timber.d("checkPreviousPurchases: billingPurchaseHistoryResult.responseCode=" + billingPurchaseHistoryResult.responseCode + ", currentPurchases=" + currentPurchases)
            onResult?.invoke(true)
            return
        }
        // Only the two known product ids count. The loop stops at the first purchase that holds
        // one of them. If no purchase matches, the loop ends without calling onResult.
        for (purchase in currentPurchases) {
            val skus = purchase.products
            val subProductIds: MutableList<String> = ArrayList<String>()
            for (sku in skus) {
                if (sku == "1_month_discount" || sku == "1_year_new") {
                    subProductIds.add(sku)
                }
            }
            if (subProductIds.isNotEmpty()) {
                for (sku in subProductIds) {
                    // Each matching product of that purchase is registered separately, with a
                    // failure handler that uses its own retry-specific report names.
                    registerPurchase(sku, purchase.purchaseToken, purchase) {
                        Bugsnag.notify(RuntimeException("Retry Subscription Report Failed"))
                        getApplicationInstance()?.analytics?.track("Retry Subscription Report Failed")
                        showErrorDialog(2131887281, 2131887282, this)
                    }
                }
                onResult?.invoke(false)
                break
            }
        }
    }

    /**
     * Returns false when no application instance exists, so connectVpn then treats the network as
     * unavailable.
     */
    private fun isNetworkAvailable(): Boolean {
        val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return getApplicationInstance()?.isNetworkConnected(connManager) ?: false
    }

    /**
     * Sends a product id and purchase token to the wrapper service. The loading view is shown
     * first, and hidden on both success and error. On success, the order of the following steps
     * keeps the local session in line with the paid state before the purchase is acknowledged.
     */
    private fun registerPurchase(sku: String, token: String, purchase: Purchase, onFailure: (() -> Unit)?) {
        runOnUiThread { showLoadingView() }
        val result = WrapperService.createAuthorizedService().registerSubscription(sku, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isSuccess) {
                        // The !! calls assume the user is signed in with VPN credentials; a null
                        // session here throws inside the success handler.
                        val username = MainApplication.exchangeCodeResult!!.vpnUsername
                        val password = MainApplication.exchangeCodeResult!!.vpnPassword
                        // Failures of this SDK login show the main screen with the error,
                        // independent of the loginToVpn call further down.
                        getApplicationInstance()?.vpnSdk?.loginWithUsername(username!!, password!!)
                            ?.subscribe({ }, { throwable -> showMainScreenWithError((throwable as Throwable).localizedMessage) })
                        // A new data-usage subscription is stored without unsubscribing the
                        // previous handle.
                        connectionDataUsageCallback = getConnectionDataUsageCallback()
                        // Makes hasValidSubscription accept the user while the SDK account info
                        // may still show the old end time.
                        isSubscriptionPending = true
                        // Popping the whole back stack removes the purchase or expired screens
                        // that were added with addToBackStack.
                        supportFragmentManager.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        // Marks the cached session as subscribed with type 3 and saves it, so the
                        // zero-type checks in showSubscriptionScreen, connectVpn and
                        // hasValidSubscription stop sending the user to plans.
                        MainApplication.exchangeCodeResult?.subscriptionType = 3L
                        MainApplication.saveExchangeCode()
                        loginToVpn()
                        // Acknowledges only after the wrapper service has accepted the purchase. A
                        // rejected or failed report leaves the purchase unacknowledged.
                        acknowledgePurchase(purchase)
                    } else {
                        onFailure?.invoke()
                    }
                    // Logged for both success and rejection. The network-error branch below does
                    // not log it.
                    logSendPurchaseToWrapper(MainApplication.exchangeCodeResult, response.isSuccess)
                    hideLoadingView()
                },
                { error ->
                    if (error !is HttpException) {
                        Bugsnag.notify(error)
                    }
                    error.printStackTrace()
                    onFailure?.invoke()
                    hideLoadingView()
                }
            )
        // Kept so clearDisposables can cancel the call on logout or destroy.
        disposables.add(result)
    }

    /**
     * Skips null and already-acknowledged purchases, so it can be called more than once for the
     * same purchase. A non-OK acknowledge result is not tracked.
     */
    private fun acknowledgePurchase(purchase: Purchase?) {
        if (purchase != null && !purchase.isAcknowledged) {
            getApplicationInstance()?.analytics?.track("Send Acknowledge to Google")
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { acknowledgeResult ->
                if (acknowledgeResult.responseCode == 0) {
                    getApplicationInstance()?.analytics?.track("Purchase Acknowledged")
                }
            }
        }
    }

    /**
     * Built lazily with defer, so the SDK and credentials are read when the Completable is
     * subscribed, not when it is created. Any of the three missing values throws inside defer,
     * which RxJava turns into onError.
     */
    private fun createLoginCompletable(): Completable {
        return Completable.defer {
            val sdk = getApplicationInstance()?.vpnSdk ?: throw IllegalArgumentException("VPN SDK is null")
            val username = MainApplication.exchangeCodeResult?.vpnUsername ?: throw IllegalArgumentException("Username is null")
            val password = MainApplication.exchangeCodeResult?.vpnPassword ?: throw IllegalArgumentException("User password is null")

            // First tries to refresh the token with the stored credentials. Only if that fails
            // does it fall back to a full login, whose error is passed through convertError. The
            // emitted value is discarded, so callers see only completion or error.
            val single = sdk.refreshToken(username, password).toSingle()

            // If the first login attempt fails, log in again and map the failure
            single
                .onErrorResumeNext { _: Throwable -> sdk.loginWithUsername(username, password).toSingle().onErrorMapThrowable { convertError(it) } }
                .ignoreElement()
        }
    }

    /**
     * Requests notifications at most once per throttle window and raises a global flag when the
     * newest one differs from the last id seen. The flag change reaches the main screen through
     * the newNotificationsFlagPublish subscription set up in onCreate.
     */
    private fun fetchNotifications() {
        val result = MainApplication.exchangeCodeResult
        if (result?.accessToken != null) {
            // A null token and an empty token both skip the request.
            if (MainApplication.exchangeCodeResult?.accessToken?.length == 0) {
                return
            }
            val settings = getSettings()
            // A null settings store yields null, which is not false, so the fetch still goes ahead
            // in that case.
            if (settings?.shouldFetchNotifications() != false) {
                val context = MainApplication.applicationContext()
                val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                val result2 = WrapperService.createAuthorizedService().fetchNotifications("android", version ?: "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            getSettings()?.setNextNotificationsFetchDate(System.currentTimeMillis() + 3600000L)
                            if (response.data.isNotEmpty()) {
                                val lastNotificationId = getSettings()?.lastFetchedNotificationId
                                // Only the first row is compared. If it is not a NotificationRow,
                                // its id reads as null and is compared with the stored last id.
                                val firstNotification = response.data.firstOrNull() as? NotificationRow
                                if (firstNotification?.id != lastNotificationId) {
                                    WrapperService.isNewNotificationsAvailable = true
                                }
                            }
                        },
                        { error ->
                            Timber.d("Network fetchNotifications onResume: error")
                            if (error !is HttpException) {
                                Bugsnag.notify(error)
                            }
                            error.printStackTrace()
                        }
                    )
                disposables.add(result2)
            }
        }
    }

    /**
     * Uses the first subscription offer of the product. A null product, a product with no offers,
     * or an offer without a token all return silently without starting a purchase.
     */
    private fun launchBillingFlow(productDetails: ProductDetails?) {
        if (productDetails == null) {
            return
        }
        val subscriptionOfferDetails = productDetails.subscriptionOfferDetails ?: return
        val offerToken = subscriptionOfferDetails.firstOrNull()?.offerToken ?: return

        val productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails).setOfferToken(offerToken).build()
        val billingParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParamsList)).build()

        // A non-zero code means the billing UI did not open, and the code number is shown to the
        // user. On success, the result arrives later through purchasesUpdatedListener.
        val responseCode = billingClient.launchBillingFlow(this, billingParams).responseCode
        if (responseCode != 0) {
            Toast.makeText(this, "Sorry, can't launch billing flow. IAP: code:$responseCode", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * On OK, every returned product is cached by id and the plans screen is shown. A non-OK result
     * returns silently, so no plans appear.
     */
    private fun queryProductDetails() {
        billingClient.queryProductDetailsAsync(productQueryParams) { billingResult, productDetailsResult ->
            if (billingResult.responseCode != 0) {
                return@queryProductDetailsAsync
            }
            val productDetailsList = productDetailsResult.productDetailsList
            for (productDetails in productDetailsList) {
                productDetailsMap[productDetails.productId] = productDetails
            }
            // runOnUiThread posts the fragment change to the main thread, or runs it at once if
            // the callback is already there.
            runOnUiThread { showSubscriptionPlans(productDetailsList) }
        }
    }

    private fun showGenericErrorMessage() {
        showToast(2131886629, Toast.LENGTH_LONG)
    }

    /**
     * Clears the chosen pop, then adds the purchase fragment unless one is already visible. A
     * commit refused by the fragment manager is reported to Bugsnag at INFO level instead of
     * crashing. The options menu is invalidated either way.
     */
    private fun showSubscriptionPlans(productDetailsList: List<ProductDetails>) {
        selectedPop = null
        try {
            val purchaseFragment =
                supportFragmentManager.findFragmentByTag("purchaseFragment")
            if (purchaseFragment == null || !purchaseFragment.isVisible) {
                // The product list is handed to the fragment before it is committed.
                val futurePurchasePage = PurchaseFragment()
                futurePurchasePage.mSkuDetails = productDetailsList
                replaceFragmentWithAnimation(
                    2131362248,
                    futurePurchasePage, "purchaseFragment", null, CustomAnimation.UP_DOWN
                )
            }
            getApplicationInstance()?.analytics?.track("Show Purchase Screen")
        } catch (e: IllegalStateException) {
            Bugsnag.notify(e) { event ->
                event.severity = Severity.INFO
                true
            }
        }
        invalidateOptionsMenu()
    }

    /**
     * Removes the purchase fragment by tag if present. It is not a back-stack pop, so the
     * back-stack entry added when it was shown stays in place.
     */
    private fun dismissSubscriptionPlans() {
        val purchaseFragment =
            supportFragmentManager.findFragmentByTag("purchaseFragment")
        try {
            if (purchaseFragment != null) {
                supportFragmentManager.beginTransaction().remove(purchaseFragment).commit()
            }
        } catch (e: IllegalStateException) {
            Bugsnag.notify(e) { event ->
                event.severity = Severity.INFO
                true
            }
        }
    }

    /**
     * Empties the back stack first, then removes the welcome fragment by tag. The local variable
     * name says purchase but it holds the welcome fragment.
     */
    fun dismissWelcomeScreen() {
        clearBackStack()
        val purchaseFragment =
            supportFragmentManager.findFragmentByTag("welcomeFragment")
        if (purchaseFragment != null) {
            try {
                supportFragmentManager.beginTransaction().remove(purchaseFragment).commit()
            } catch (e: IllegalStateException) {
                Bugsnag.notify(e) { event ->
                    event.severity = Severity.INFO
                    true
                }
            }
        }
    }

    /**
     * Pops every back-stack entry, inclusive of the root entry. A refusal by the fragment manager
     * is reported at INFO level.
     */
    fun clearBackStack() {
        try {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: IllegalStateException) {
            Bugsnag.notify(e) { event ->
                event.severity = Severity.INFO
                true
            }
        }
    }

    /**
     * Starts the asynchronous SDK logout chain, then clears local session state right away without
     * waiting for it. The chain logs in or refreshes first, then calls the SDK logout, and only on
     * success removes the state listener and the data-usage callback.
     */
    fun performLogout() {
        getApplicationInstance()?.disconnectVpn()

        // This subscription is not added to disposables, so the clearDisposables call further down
        // does not cancel it.
        createLoginCompletable().subscribe(
            {
                // Wraps the SDK's callback-style logout in a Single so it can be moved to the io
                // scheduler and its result observed on the main thread.
                Single.create<Unit> { emitter ->
                    getApplicationInstance()?.vpnSdk?.logout()?.subscribe(
                        { emitter.onSuccess(Unit) },
                        { throwable -> emitter.onError(throwable as Throwable) }
                    )
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            ConnectionManager.INSTANCE.removeListener(vpnStateListener)
                            connectionDataUsageCallback?.unsubscribe()
                        },
                        { error ->
                            Bugsnag.notify(error)
                            error.printStackTrace()
                        }
                    )
            },
            { error ->
                Bugsnag.notify(error)
                error.printStackTrace()
            }
        )

        val appPrefs = getSettings()
        // The nickname is saved before the session is dropped. onCodeReceived compares the next
        // sign-in's nickname with it to decide whether to reset settings.
        appPrefs?.setPreviousUsername(MainApplication.exchangeCodeResult?.nickname)
        // After this, every !! on exchangeCodeResult, such as in loginToVpn or registerPurchase,
        // would throw until the next sign-in.
        MainApplication.exchangeCodeResult = null

        AuthTokenManager.clearSession()
        isSubscriptionPending = false
        mainScreenFragment?.disableConnectOnLogout()
        mainScreenFragment?.resetValuesInitialize()
        getApplicationInstance()?.notificationManager?.cancelNotifications()
        getApplicationInstance()?.notificationManager?.removeConnectionInfo()
        this.selectedPop = null
        // The welcome screen replaces the content, and the options menu is rebuilt for the
        // signed-out state.
        showWelcomeScreen()

        // Cancels pending wrapper calls. It does not dispose the notification-flag subscription,
        // because clear also disposes everything it holds, including that one.
        clearDisposables()

        getApplicationInstance()?.let {
            UntrustedNetworkCheckerService.stop(it.applicationContext)
        }

        // Publishes an empty user to observers of the session repository.
        SessionRepository.getInstance().userInfo.postValue(null)
    }

    /**
     * Replaces the main container content with a fresh welcome fragment. No back-stack entry is
     * added, so Back does not return to the previous screen.
     */
    private fun showWelcomeScreen() {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(2131362248, WelcomeFragment.newInstance(), "welcomeFragment")
            transaction.setReorderingAllowed(true)
            transaction.commit()
            getApplicationInstance()?.analytics?.track("Show Welcome Screen")
        } catch (e: IllegalStateException) {
            Bugsnag.notify(e) { event ->
                event.severity = Severity.INFO
                true
            }
        }
        invalidateOptionsMenu()
    }

    /**
     * Without a saved session it shows the welcome screen. With one, it logs in to the VPN and
     * starts the geo-info subscription.
     */
    private fun restoreAppStateFromSavedData() {
        if (MainApplication.exchangeCodeResult == null) {
            showWelcomeScreen()
            return
        }
        loginToVpn()
        geoDataCallback = getGeoDataCallback()
    }

    /**
     * Does nothing without an SDK. An already logged-in SDK just refreshes locations and shows the
     * main screen. Otherwise it logs in with the stored credentials and does the same on success.
     */
    private fun loginToVpn() {
        val sdk = getApplicationInstance()?.vpnSdk ?: return
        if (sdk.isLoggedIn) {
            // mainScreenFragment here is the old instance, or null, because showMainScreenFragment
            // creates a new fragment afterwards.
            mainScreenFragment?.fetchLocations()
            showMainScreenFragment()
            return
        }
        // The !! calls require a saved session with both VPN credentials present.
        val username = MainApplication.exchangeCodeResult!!.vpnUsername
        val password = MainApplication.exchangeCodeResult!!.vpnPassword
        sdk.loginWithUsername(username!!, password!!)
            .subscribe(
                {
                    // The listener is added only after a fresh login. The already-logged-in branch
                    // relies on onCreate or onLoginSuccess having added it.
                    ConnectionManager.INSTANCE.addListener(vpnStateListener)
                    mainScreenFragment?.fetchLocations()
                    showMainScreenFragment()
                },
                { error ->
                    val throwable = error as Throwable
                    showMainScreenWithError(throwable.localizedMessage)
                    Bugsnag.notify(throwable)
                    throwable.printStackTrace()
                    Toast.makeText(this, "VPN SDK: " + throwable.localizedMessage, Toast.LENGTH_LONG).show()
                }
            )
    }

    /**
     * Builds a new main fragment and, only when the back stack is empty, adds it at once with
     * commitNow so that the fragment exists before showLoginError is called. It uses a different
     * container id from showMainScreenFragment.
     */
    private fun showMainScreenWithError(message: String?) {
        val fragment = MainScreenFragment()
        mainScreenFragment = fragment
        if (supportFragmentManager.backStackEntryCount == 0) {
            try {
                supportFragmentManager.beginTransaction()
                    .add(2131362019, fragment, FRAGMENT_TAG_MAIN_SCREEN)
                    .commitNow()
            } catch (e: IllegalStateException) {
                Bugsnag.notify(e) { event ->
                    event.severity = Severity.INFO
                    true
                }
            }
        }
        mainScreenFragment?.showLoginError(message)
    }

    /**
     * Listens for location-provider changes for the rest of the activity's life. The receiver is
     * not kept in a field.
     */
    private fun registerGpsReceiver() {
        val gpsListener = GpsListener()
        val gpsReceiver = GpsReceiver(gpsListener)
        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        registerReceiver(gpsReceiver, filter)
    }

    /**
     * When a fragment with this tag already exists, it delegates to the replacing variant.
     * Otherwise it adds the new fragment on top with the chosen animation set. Both paths record a
     * back-stack entry.
     */
    fun replaceFragment(
        container: Int, fragment: Fragment, fragmentTag: String,
        backStackTag: String? = null, animation: CustomAnimation = CustomAnimation.IN_OUT
    ) {
        if (supportFragmentManager.findFragmentByTag(fragmentTag) != null) {
            replaceFragmentWithAnimation(container, fragment, fragmentTag, backStackTag, animation)
        } else {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            when (animation) {
                CustomAnimation.IN_OUT -> fragmentTransaction
                    .setCustomAnimations(
                        2130772015, 2130771997,
                        2130771996, 2130772016
                    )

                CustomAnimation.UP_DOWN -> fragmentTransaction
                    .setCustomAnimations(
                        2130772017, 2130771997,
                        2130771996, 2130772014
                    )
            }
            fragmentTransaction.add(container, fragment, fragmentTag)
            fragmentTransaction.addToBackStack(backStackTag)
            fragmentTransaction.commit()
        }
    }

    /**
     * Same animation choice as replaceFragment, but it always replaces the container content and
     * always adds a back-stack entry, so Back returns to the previous content.
     */
    private fun replaceFragmentWithAnimation(
        container: Int, fragment: Fragment, fragmentTag: String? = null,
        backStackTag: String? = null, animation: CustomAnimation = CustomAnimation.IN_OUT
    ) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        when (animation) {
            CustomAnimation.IN_OUT -> fragmentTransaction
                .setCustomAnimations(
                    2130772015, 2130771997,
                    2130771996, 2130772016
                )
            CustomAnimation.UP_DOWN -> fragmentTransaction
                .setCustomAnimations(
                    2130772017, 2130771997,
                    2130771996, 2130772014
                )
        }
        fragmentTransaction.replace(container, fragment, fragmentTag)
        fragmentTransaction.addToBackStack(backStackTag)
        fragmentTransaction.commit()
    }

    /**
     * Lets a fragment mark that the next VPN permission result should start the fast VPN service.
     */
    fun setWaitingForVpnPermission(waiting: Boolean) {
        isWaitingForPermission = waiting
    }

    fun getMainScreenFragment(): Fragment? = mainScreenFragment

    /**
     * Order matters here: billing and the permission launcher are set up before content, because
     * registerForActivityResult must run before the activity is started. Saved-state restore then
     * picks the first screen. Observers, notification-launch handling, the GPS receiver and
     * auth-intent handling follow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        createBillingClient()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startVpnServiceLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK && isWaitingForPermission) {
                    FastVpnService.startVpn()
                    isWaitingForPermission = false
                    return@registerForActivityResult
                }
                val fragment = supportFragmentManager
                    .findFragmentByTag("LocationsList") as? LocationsListFragment
                if (fragment != null && fragment.isVisible) {
                    fragment.restoreConnectCTA()
                    ConnectionManager.INSTANCE.setState(VpnState2.DISCONNECTED)
                }
            }
        }

        // Fresh start flag
        isFreshStart = (savedInstanceState == null)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before fusedLocationClient is assigned.
        restoreAppStateFromSavedData()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Refreshes the settings button whenever the wrapper service publishes a notifications
        // flag change. The subscription is added to disposables.
        val networkDisposable = WrapperService.newNotificationsFlagPublish.subscribe {
            mainScreenFragment?.setSettingsButtonIcon()
        }
        disposables.add(networkDisposable)

        val networkAvailability = getApplicationInstance()?.connectivityLiveData
        if (networkAvailability != null) {
            // An existing observer is treated as unexpected and reported instead of adding a
            // second one. In that case this activity never observes connectivity.
            if (networkAvailability.hasObservers()) {
                Bugsnag.notify(Exception("MainActivity has observers")) { event ->
                    event.severity = Severity.WARNING
                    true
                }
            } else {
                getApplicationInstance()?.connectivityLiveData?.observe(this) { isAvailable: Boolean? ->
                    Timber.d("Network available: " + isAvailable + " connected VPN: " + (connectedLocationInfo != null))
                    // Acts only when the network is lost while a VPN location is recorded. With
                    // auto-reconnect enabled, just the local location is cleared. Otherwise the
                    // location is reset and the VPN is disconnected.
                    if (isAvailable == false && connectedLocationInfo != null) {
                        if (getSettings()?.isReconnectEnabled ?: false) {
                            connectedLocationInfo = null
                        } else {
                            resetConnectedLocation()
                            getApplicationInstance()?.disconnectVpn()
                        }
                    }
                }
            }
        }

        val intent: Intent? = getIntent()
        var notification: NotificationType? = null
        val extras = intent?.extras

        // A notification tap launches the activity with the NotificationType stored under the
        // enum's simple class name. Any other extra value type is ignored.
        if (intent != null && extras != null) {
            val value = extras.get(NotificationType::class.java.simpleName)

            if (value is NotificationType) {
                notification = value
            }
        }
        notification?.let {
            logLaunchByNotification(MainApplication.exchangeCodeResult, it)

            getApplicationInstance()?.notificationManager?.trackTapOnNotification(it)
        }

        // Shows the permission reminder notification when the permissions manager asks for it.
        if (PermissionsManager.shouldShowPermissionNotification()) {
            getApplicationInstance()?.notificationManager?.showPermissionNotification()
        }

        registerGpsReceiver()
        // Adds the state listener only when the SDK is already logged in, as on a process restart
        // with a live session.
        getApplicationInstance()?.vpnSdk?.takeIf { it.isLoggedIn }
            ?.let { ConnectionManager.INSTANCE.addListener(vpnStateListener) }

        // Handles an OAuth redirect that launched the activity directly.
        intent?.let { handleAuthIntent(it) }
    }

    /**
     * Purchases reach purchasesUpdatedListener. The client is set to reconnect its service by
     * itself, so the disconnect callback below is left empty. A failed setup only shows a toast,
     * and later billing calls are made anyway.
     */
    private fun createBillingClient() {
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .enableAutoServiceReconnection()
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != 0) {
                    showToast(2131886204, 0)
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Reads the authorization code from the redirect URI and passes it, along with the stored
     * OAuth parameters, to the PKCE result handler. An intent without data is ignored, while a URI
     * without a code passes null.
     */
    private fun handleAuthIntent(intent: Intent) {
        val data = intent.data
        if (data != null) {
            val code = data.getQueryParameter("code")
            val parameters = OAuth2PKCEParameters(
                AuthTokenManager.authorizeURL,
                AuthTokenManager.tokenURL,
                AuthTokenManager.clientId,
                AuthTokenManager.redirectUri,
                AuthTokenManager.callbackURLScheme
            )
            OAuth2PKCEAuthenticatorResultHandler.INSTANCE.deliverResult(code, null, this, parameters)
        }
    }

    /**
     * Only request code 1000 with RESULT_OK is handled. Both branches call connectVpn; a visible
     * locations list first animates its connect button.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult: requestCode = $requestCode, resultCode = $resultCode, data = $data")
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            val fragment = supportFragmentManager.findFragmentByTag("LocationsList") as? LocationsListFragment
            if (fragment != null && fragment.isVisible) {
                fragment.animateConnectCTA(true)
                connectVpn()
                return
            }
            connectVpn()
        }
    }

    /**
     * Redirects can also arrive while the activity is running. An intent whose data contains the
     * auth domain marks sign-in as in progress before the code is delivered.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent?.data.toString().contains(AuthTokenManager.authdomain)) {
            AuthTokenManager.authInProgress = true
        }

        intent?.let { handleAuthIntent(it) }
    }

    /**
     * Releases what onCreate and the connect flows set up: the state listener, both SDK callbacks,
     * pending Rx work, queued analytics, the billing connection and connectivity observers.
     */
    override fun onDestroy() {
        super.onDestroy()

        ConnectionManager.INSTANCE.removeListener(vpnStateListener)

        if (connectionDataUsageCallback != null) {
            connectionDataUsageCallback!!.unsubscribe()
        }
        connectionDataUsageCallback = null

        if (geoDataCallback != null) {
            geoDataCallback!!.unsubscribe()
        }
        geoDataCallback = null

        clearDisposables()

        getApplicationInstance()?.analytics?.flush()

        billingClient.endConnection()

        getApplicationInstance()?.connectivityLiveData?.let {
            if (it.hasObservers()) {
                it.removeObservers(this)
            }
        }
    }

    /**
     * Clears the application's current-activity pointer, and onResume sets it again.
     */
    override fun onPause() {
        super.onPause()
        getApplicationInstance()?.currentActivity = null
    }

    /**
     * Every menu preparation may close the settings fragment on a fresh start, for example after
     * showSubscriptionPlans or showWelcomeScreen call invalidateOptionsMenu.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        dismissSettings()
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Marks this as the current activity, checks subscription state, and reconciles the local
     * connected location with the real VPN state in both directions. It then refreshes the
     * settings icon, fetches notifications and stops the untrusted-network service if permissions
     * are missing.
     */
    protected override fun onResume() {
        super.onResume()

        getApplicationInstance()?.currentActivity = this

        checkSubscription()

        // The VPN came up while the activity was away, for example when started from a
        // notification or by the system, so the last saved location and a usage listener are
        // restored.
        if (connectedLocationInfo == null
            && getApplicationInstance()?.isVpnConnected() == true
        ) {
            connectedLocationInfo = getSettings()?.lastLocationInfo
            connectionDataUsageCallback = getConnectionDataUsageCallback()
        }

        // The VPN went down while the activity was away, so the stale location is dropped.
        if (connectedLocationInfo != null
            && getApplicationInstance()?.isVpnConnected() == false
        ) {
            resetConnectedLocation()
        }

        mainScreenFragment?.setSettingsButtonIcon()

        fetchNotifications()

        UntrustedNetworkCheckerService.stopIfPermissionsMissing()
    }

    /**
     * Removes the settings fragment only on a fresh start and only when it is visible. Returns
     * whether it removed one; no caller uses the result.
     */
    private fun dismissSettings(): Boolean {
        if (!isFreshStart) {
            return false
        }
        val fragment = supportFragmentManager.findFragmentByTag("settingsFragment")
        if (fragment != null && fragment.isVisible) {
            try {
                supportFragmentManager.beginTransaction().remove(fragment).commit()
            } catch (e: IllegalStateException) {
                Bugsnag.notify(e) { event ->
                    event.severity = Severity.INFO
                    true
                }
            }
            return true
        }
        return false
    }

    /**
     * Removes the expired screen by tag if it is added. This is not a back-stack pop, so its entry
     * stays.
     */
    private fun removeSubscriptionExpiredScreen() {
        val fragment = supportFragmentManager.findFragmentByTag("subscriptionExpired")
        if (fragment != null && fragment.isAdded) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    fun isSubscriptionExpiredScreenVisible(): Boolean {
        return ::subscriptionExpiredScreen.isInitialized && subscriptionExpiredScreen.isVisible
    }

    /**
     * Shows the expired screen only when the purchase-history check finds no known subscription.
     * onDone runs whenever the check calls back. When a known subscription is found, registration
     * was already started and the screen is skipped.
     */
    private fun showSubscriptionExpiredScreen(onDone: (() -> Unit)?) {
        checkPreviousPurchases { noPreviousPurchases ->
            if (noPreviousPurchases) {
                isSubscriptionPending = false
                subscriptionExpiredScreen = SubscriptionExpiredFragment()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(2131362019, subscriptionExpiredScreen, "subscriptionExpired")
                    .addToBackStack("subscriptionExpired")
                    .commit()
            }
            onDone?.invoke()
        }
    }

    /**
     * A zero subscription type means the user never subscribed, so plans are loaded unless a
     * previous purchase exists. Any other type leads to the expired-screen path. onDone is not
     * called on the zero-type path.
     */
    fun showSubscriptionScreen(onDone: (() -> Unit)? = null) {
        if (MainApplication.exchangeCodeResult?.subscriptionType == 0L) {
            requestSubscriptions(true) { noPreviousPurchases ->
                if (noPreviousPurchases) {
                    queryProductDetails()
                }
            }
            return
        }
        showSubscriptionExpiredScreen(onDone)
    }

    /**
     * With checkPurchaseHistory false, plans are loaded at once and the callback gets false. With
     * true, the callback receives the purchase-history answer and does not load plans itself.
     */
    fun requestSubscriptions(checkPurchaseHistory: Boolean, onResult: ((Boolean) -> Unit)?) {
        if (!checkPurchaseHistory) {
            queryProductDetails()
            onResult?.invoke(false)
            return
        }
        checkPreviousPurchases(onResult)
    }

    /**
     * Always calls onResult exactly once per network result. On error it builds a local
     * CheckResult with valid 2 for a relogin-required error, or valid 1 otherwise, so a network
     * failure lets the connect flow go on.
     */
    private fun checkWrapperSubscription(onResult: (CheckResult?) -> Unit) {
        val disposable = WrapperService.createAuthorizedService().checkSubscription()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val status = result.valid
                    // Any valid value other than 1, including 0 and 2, saves the session and is
                    // reported and logged as a reset.
                    if (status != null && status.toInt() != 1) {
                        MainApplication.saveExchangeCode()
                        Bugsnag.notify(Exception("Subscription Reset After Wrapper Check")) { event ->
                            event.severity = Severity.INFO
                            event.addMetadata("wrapper", "JSON", GsonBuilder().setPrettyPrinting().create().toJson(result))
                            true
                        }
                        logSubscriptionReset(MainApplication.exchangeCodeResult)
                    }
                    // The callback gets the result in both cases, valid or not.
                    onResult(result)
                },
                { error ->
                    val fallbackResult: CheckResult
                    // The !! only satisfies the nullable error type that the lambda sees.
                    if (isReloginRequired(error!!)) {
                        fallbackResult = CheckResult("exception", 2, null, null, null)
                        logReloginRequest(MainApplication.exchangeCodeResult)
                    } else {
                        fallbackResult = CheckResult("exception", 1, null, null, null)
                        Bugsnag.notify(error) { event ->
                            event.severity = Severity.INFO
                            event.addMetadata("wrapper", "CheckResult with fake data created", true)
                            true
                        }
                        logFakeCheckResult(MainApplication.exchangeCodeResult)
                    }
                    onResult(fallbackResult)
                }
            )
        disposables.add(disposable)
    }

    /**
     * Returns true only for an HTTP error whose JSON body parses into a WrapperError with a
     * message and error or code 300. Such an error shows a toast. Reading the body with string()
     * consumes it, so it cannot be read again.
     */
    private fun isReloginRequired(error: Throwable): Boolean {
        val errorBody = (error as? HttpException)?.response()?.errorBody() ?: return false
        val json = errorBody.string()
        val wrapperError: WrapperError? = try {
            Gson().fromJson(json, WrapperError::class.java)
        } catch (e: Exception) {
            return false
        }
        if (wrapperError?.message != null) {
            if (wrapperError.error == 300L || wrapperError.code == 300L) {
                Toast.makeText(MainApplication.applicationContext(), 2131887283, Toast.LENGTH_LONG).show()
                return true
            }
        }
        return false
    }

    /**
     * Entry point for every connect. It guards against overlap, sets CONNECTING, and checks
     * subscription, settings, session and network locally before the asynchronous wrapper check.
     * It then picks the connect path from the result and settings. onStarted runs after the
     * overlap guard, and onFailed runs on the failure branches that call it.
     */
    fun connectVpn(
        server: VpnServer? = null,
        showConnecting: Boolean = true,
        onStarted: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
        onSubscriptionFlowFinished: (() -> Unit)? = null
    ) {
        // A connect or disconnect already in progress makes this call return without touching
        // state or callbacks.
        val currentState = ConnectionManager.INSTANCE.getState(true)
        if (currentState == VpnState2.CONNECTING || currentState == VpnState2.DISCONNECTING) {
            Timber.w("connectVPN: Vpn operation already in progress | currentState=$currentState")
            return
        }
        Timber.d("connectVPN")
        // Set before the checks, so each failure branch below must set the state back to
        // DISCONNECTED.
        ConnectionManager.INSTANCE.setState(VpnState2.CONNECTING)
        onStarted?.invoke()
        // A locally invalid subscription opens plans or the expired screen instead of connecting.
        if (!hasValidSubscription()) {
            showSubscriptionScreen(onSubscriptionFlowFinished)
            onFailed?.invoke()
            ConnectionManager.INSTANCE.setState(VpnState2.DISCONNECTED)
            return
        }
        val settings = getSettings()
        if (settings == null) {
            onFailed?.invoke()
            ConnectionManager.INSTANCE.setState(VpnState2.DISCONNECTED)
            return
        }
        // Shows the saved totals right away, before live usage data arrives.
        mainScreenFragment?.setLastDownloadUploadValues(settings.lastDownloadValue, settings.lastUploadValue)
        dismissSettings()
        // Reached when no session exists, even though hasValidSubscription passed, for example
        // because the SDK still reports a signed-in account.
        if (MainApplication.exchangeCodeResult == null) {
            showToast(2131886886, Toast.LENGTH_LONG)
            onFailed?.invoke()
            ConnectionManager.INSTANCE.setState(VpnState2.DISCONNECTED)
            return
        }
        if (!isNetworkAvailable()) {
            showToast(2131886777, Toast.LENGTH_LONG)
            onFailed?.invoke()
            ConnectionManager.INSTANCE.setState(VpnState2.DISCONNECTED)
            return
        }
        // Everything from here on waits for the wrapper service. The subscription type it returns
        // overwrites the cached one before any decision is made.
        checkWrapperSubscription { result ->
            result?.subscriptionType?.let {
                MainApplication.exchangeCodeResult?.subscriptionType = it.toLong()
            }
            // Type 0 from the server ends any running VPN and restarts the purchase flow.
            // onSubscriptionFlowFinished runs once the history check answers.
            if (MainApplication.exchangeCodeResult?.subscriptionType == 0L) {
                getApplicationInstance()?.disconnectVpn(true)
                ConnectionManager.INSTANCE.setState(VpnState2.DISCONNECTED)
                onFailed?.invoke()
                requestSubscriptions(true) { noPreviousPurchases ->
                    if (noPreviousPurchases) {
                        queryProductDetails()
                    }
                    onSubscriptionFlowFinished?.invoke()
                }
                return@checkWrapperSubscription
            }
            // In streaming mode, error type 1 with a user message is shown as a connection-limit
            // alert on the topmost fragment instead of connecting.
            if (settings.isStreamingModeEnabled && result != null) {
                if (result.errorType == 1 && !result.userMessage.isNullOrEmpty()) {
                    onFailed?.invoke()
                    getApplicationInstance()?.disconnectVpn(true)
                    ConnectionManager.INSTANCE.setState(VpnState2.DISCONNECTED)
                    val lastFragment = supportFragmentManager.fragments.lastOrNull()
                    if (lastFragment != null) {
                        Utils.showConnectionLimitAlert(lastFragment, result.userMessage!!)
                    }
                    return@checkWrapperSubscription
                }
            }
            // valid 0 means expired, so the expired screen is shown. valid 2 stops the connection
            // with a generic error. A null, 1 or any other value continues to connect.
            val status = result?.valid
            if (status != null) {
                if (status.toInt() == 0) {
                    onFailed?.invoke()
                    getApplicationInstance()?.disconnectVpn(true)
                    ConnectionManager.INSTANCE.setState(VpnState2.DISCONNECTED)
                    showSubscriptionExpiredScreen(onSubscriptionFlowFinished)
                    showToast(2131886772, 1)
                    return@checkWrapperSubscription
                }
                if (status.toInt() == 2) {
                    // The work is moved to the main dispatcher although this callback already runs
                    // on the main thread, so it happens slightly later than the surrounding code.
                    GlobalScope.launch {
                        withContext(Dispatchers.Main) {
                            getApplicationInstance()?.disconnectVpn(true)
                            ConnectionManager.INSTANCE.setState(VpnState2.DISCONNECTED)
                            showGenericErrorMessage()
                        }
                    }
                    return@checkWrapperSubscription
                }
            }
            // Streaming mode on API 30 and above skips the SDK path. It clears the unreachable
            // flag, makes sure a service instance exists and starts the fast VPN with the chosen
            // pop, which may be null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && settings.isStreamingModeEnabled) {
                FastVpnService.updateServerUnreachable(false)
                if (FastVpnService.serviceInstance == null) {
                    FastVpnService.setServiceInstance(FastVpnService())
                }
                getApplicationInstance()?.startFastVpn(selectedPop)
                return@checkWrapperSubscription
            }
            try {
                val sdk = getApplicationInstance()?.vpnSdk ?: return@checkWrapperSubscription
                // VpnService.prepare returns an intent while the user has not granted VPN consent.
                // The SDK is given this activity, and the connect counts as failed for now.
                if (VpnService.prepare(this) != null) {
                    sdk.registerActivity(this)
                    onFailed?.invoke()
                    ConnectionManager.INSTANCE.setState(VpnState2.DISCONNECTED)
                    return@checkWrapperSubscription
                }
                if (connectionManager == null) {
                    connectionManager = VpnConnectionManager(getApplicationInstance()?.notificationManager, settings)
                }
                // A running VPN is stopped before a new connection is made, so switching locations
                // goes through a disconnect.
                if (getApplicationInstance()?.isVpnConnected() == true) {
                    getApplicationInstance()?.disconnectVpn(true)
                }
                connectionDataUsageCallback = getConnectionDataUsageCallback()
                if (showConnecting) {
                    mainScreenFragment?.connectingAnimation()
                }
                // With a chosen pop, WireGuard with an invalid token needs a fresh login before
                // connecting. Other protocols connect at once. Without a pop, the best location is
                // chosen after a geo lookup.
                if (selectedPop != null) {
                    getApplicationInstance()?.popToConnect = selectedPop
                    if (settings.getVpnProtocol() == VpnProtocol.WIREGUARD && !sdk.isTokenValid) {
                        val disposable = createLoginCompletable().subscribe({ connectToServer(server) }, {
                            onFailed?.invoke()
                            ConnectionManager.INSTANCE.setState(VpnState2.DISCONNECTED)
                        })
                        disposables.add(disposable)
                    } else {
                        connectToServer(server)
                    }
                } else {
                    getApplicationInstance()?.popToConnect = null
                    subscribeToGeoUpdates()
                }
                logConnectRequested(MainApplication.exchangeCodeResult, settings, selectedPop)
            } catch (e: RuntimeException) {
                Bugsnag.notify(e) { event ->
                    event.severity = Severity.INFO
                    true
                }
            }
        }
    }

    /**
     * A null server connects to the pop stored on the application. Otherwise it connects to the
     * exact server.
     */
    private fun connectToServer(server: VpnServer?) {
        if (server == null) {
            connectionManager?.connectToPop(getApplicationInstance()?.popToConnect)
        } else {
            connectionManager?.connectToServer(server)
        }
    }

    /**
     * Connects to the best location after a geo lookup. On lookup failure it still tries the best
     * location, and a NullPointerException from that call is caught and reported.
     */
    private fun subscribeToGeoUpdates() {
        val sdk = getApplicationInstance()?.vpnSdk ?: return
        val settings = getSettings() ?: return
        sdk.fetchGeoInfo().subscribe(
            {
                // Same WireGuard token rule as in connectVpn. This login subscription is not kept
                // in disposables.
                if (settings.getVpnProtocol() == VpnProtocol.WIREGUARD && !sdk.isTokenValid) {
                    createLoginCompletable().subscribe({ connectionManager?.connectToBestLocation() }, {
                        ConnectionManager.INSTANCE.setState(VpnState2.DISCONNECTED)
                    })
                } else {
                    connectionManager?.connectToBestLocation()
                }
            },
            { throwable ->
                Timber.e(throwable as Throwable, "Failed to fetch IpGeo")
                try {
                    connectionManager?.connectToBestLocation()
                } catch (e: NullPointerException) {
                    Bugsnag.notify(e) { event ->
                        event.severity = Severity.INFO
                        true
                    }
                }
            }
        )
    }

    /**
     * Starts a geo-info subscription whose values are ignored and only reports failures. The
     * returned handle is what the caller stores for later unsubscribe.
     */
    private fun getGeoDataCallback(): ICallback<*>? {
        return getApplicationInstance()?.vpnSdk?.fetchGeoInfo()?.subscribe(
            { },
            { throwable ->
                Bugsnag.notify(throwable as Throwable) { event ->
                    event.severity = Severity.INFO
                    true
                }
            }
        )
    }

    /**
     * Listens to SDK traffic counters. Non-zero download counts are copied into the byte fields,
     * and every event updates the main screen while a location is recorded.
     */
    private fun getConnectionDataUsageCallback(): ICallback<*>? {
        return getApplicationInstance()?.vpnSdk?.listenToConnectionData()?.subscribe(
            { usage ->
                val vpnDataUsage = usage as VpnDataUsage
                // A zero download count leaves the stored byte fields unchanged, so an empty first
                // event does not wipe earlier values. The main screen update below still runs.
                if (vpnDataUsage.downBytes > 0L) {
                    try {
                        uploadedBytes = vpnDataUsage.upBytes
                        downloadedBytes = vpnDataUsage.downBytes
                    } catch (e: NullPointerException) {
                        Bugsnag.notify(e) { event ->
                            event.severity = Severity.WARNING
                            event.addMetadata("custom", "Wrong value", vpnDataUsage.downBytes)
                            true
                        }
                        Timber.e(e, "Failed to calculate used data size")
                    }
                }
                // Moves the screen update to the main thread, because the SDK callback thread is
                // not assumed to be the main thread.
                GlobalScope.launch {
                    withContext(Dispatchers.Main) {
                        if (connectedLocationInfo != null) {
                            mainScreenFragment?.setLastDownloadUploadValues(
                                vpnDataUsage.downBytes.toString(),
                                vpnDataUsage.upBytes.toString()
                            )
                        }
                    }
                }
            },
            { error ->
                val throwable = error as Throwable
                Bugsnag.notify(throwable) { event ->
                    event.severity = Severity.WARNING
                    true
                }
                throwable.printStackTrace()
                Timber.e(throwable, "Failed to listen to connection data")
            }
        )
    }

    /**
     * Runs on the UI thread through vpnStateListener. Disconnect and failure clear the location
     * and show the disconnected notification. CONNECTED records the location and connect time,
     * updates notifications and logs the event. Transitional states change nothing.
     */
    private fun onVpnStateChanged(state: VpnState2) {
        when (state) {
            VpnState2.DISCONNECTED, VpnState2.FAILED -> {
                connectedLocationInfo = null
                getApplicationInstance()?.notificationManager?.removeConnectionInfo()
                getApplicationInstance()?.notificationManager?.displayVpnDisconnectedNotification()
            }
            VpnState2.CONNECTED -> {
                connectedLocationInfo = getSettings()?.lastLocationInfo
                getSettings()?.setLastConnection(System.currentTimeMillis())
                getApplicationInstance()?.notificationManager?.updateConnectionNotification(2131886810, connectedLocationInfo, null)
                getApplicationInstance()?.notificationManager?.postponeGetProtectedNotification()
                // A pop set on the application means the user picked a location, so the event is
                // logged with "Best Available" false. Otherwise it is logged as a best-location
                // connection.
                if (getApplicationInstance()?.popToConnect != null) {
                    logVpnConnected(MainApplication.exchangeCodeResult, getSettings(), false)
                } else {
                    logVpnConnected(MainApplication.exchangeCodeResult, getSettings(), true)
                }
            }
            VpnState2.CONNECTING, VpnState2.DISCONNECTING -> Unit
        }
        Timber.d(
            "VpnStateListener: " + state + " LocationInfo: " + connectedLocationInfo?.cityName +
                " currentCity: " + selectedPop?.city +
                " selectedToConnect: " + getApplicationInstance()?.popToConnect?.city
        )
    }

    private fun resetConnectedLocation() {
        connectedLocationInfo = null
    }

    /**
     * Called after a successful code exchange. It adds the state listener, rebuilds the menu, logs
     * in to the VPN, fetches notifications and replaces the geo-info subscription, stopping the
     * old one first.
     */
    fun onLoginSuccess() {
        ConnectionManager.INSTANCE.addListener(vpnStateListener)
        invalidateOptionsMenu()
        loginToVpn()
        fetchNotifications()
        geoDataCallback?.unsubscribe()
        geoDataCallback = getGeoDataCallback()
    }

    /**
     * Opens general settings in the second container, either on top of existing fragments or
     * replacing an earlier instance with the same tag.
     */
    fun openGeneralSettings() {
        replaceFragment(2131362019, SettingsGeneralScreenFragment(), "generalSettingsFragment")
    }

    /**
     * Picks the unit from log base 1024 of the size. For example, 1536 gives an index of about
     * 1.06, truncated to 1, and 1536/1024 prints "1.50 KB"; 500 gives "500.00 B". Zero and
     * negative values return "0". The decimal separator follows the default locale.
     */
    fun formatBytes(bytes: Long): String {
        if (bytes <= 0L) {
            return "0"
        }
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val size = bytes.toDouble()
        val unitIndex = (Math.log10(size) / Math.log10(1024.0)).toInt()
        val value = size / Math.pow(1024.0, unitIndex.toDouble())
        return String.format("%.2f", value) + " " + units[unitIndex]
    }

    fun refreshLocations() {
        mainScreenFragment?.fetchLocations()
    }

    /**
     * Adds the session byte counts to the stored totals and writes them back as strings. For
     * example, a stored "1000" plus 500 downloaded gives "1500". The stored values must parse as
     * Long.
     */
    fun saveDataUsage() {
        val settings = getSettings()
        val lastDownload = if (settings?.lastDownloadValue != null) settings.lastDownloadValue.toLong() else 0L
        val lastUpload = if (settings?.lastUploadValue != null) settings.lastUploadValue.toLong() else 0L
        val totalDownload = downloadedBytes + lastDownload
        val totalUpload = uploadedBytes + lastUpload
        settings?.setLastUploadValue(totalUpload.toString())
        settings?.setLastDownloadValue(totalDownload.toString())
        mainScreenFragment?.setLastDownloadUploadValues(totalDownload.toString(), totalUpload.toString())
    }

    /** The data usage screen was reset: the main screen subtracts the new baselines too. */
    fun resetDataConsumption() {
        mainScreenFragment?.setTempResetValue()
    }

    /**
     * A null or non-zero end time enters the first block. There, a differing SDK account email and
     * session username is accepted as valid. An end time in seconds that is already past fails,
     * unless a purchase is pending. For example, an end time 100 s ago with nothing pending
     * returns false. After that, a zero subscription type fails and everything else passes.
     */
    fun hasValidSubscription(): Boolean {
        val expirationTime = getApplicationInstance()?.vpnSdk?.vpnAccountInfo?.subscriptionEnd
        if (expirationTime == null || expirationTime != 0L) {
            val vpnUsername = getApplicationInstance()?.vpnSdk?.vpnAccountInfo?.accountEmail
            val appUsername = MainApplication.exchangeCodeResult?.vpnUsername
            if (vpnUsername != null && appUsername != null && vpnUsername != appUsername) {
                return true
            }
            // Expiration time is in seconds
            if (expirationTime != null && expirationTime < Date().time / 1000 && !isSubscriptionPending) {
                return false
            }
        }
        if (MainApplication.exchangeCodeResult?.subscriptionType == 0L) {
            return false
        }
        return true
    }

    /**
     * Maps SDK and network errors through the local mapper, so the fallback login in
     * createLoginCompletable reports a converted error.
     */
    fun convertError(throwable: Throwable): Throwable {
        return errorMapper.mapThrowable(throwable)
    }

    /**
     * Exchanges the SSO code for a session. A non-empty access token stores the result, resets
     * settings when the nickname differs from the previous user, and finishes login. Otherwise, or
     * on error, the welcome screen comes back. The welcome fragment is removed at once, before the
     * exchange completes.
     */
    override fun onCodeReceived(code: String, action: SsoFragment.AuthAction) {
        val disposable = WrapperService.createService().exchangeCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val hasAccessToken = result.accessToken != null && result.accessToken!!.length > 0
                    if (hasAccessToken) {
                        // Every stored session gets this fixed auth type string.
                        result.authType = "vendor.example"
                        MainApplication.exchangeCodeResult = result
                        val settings = getSettings()
                        // The reset argument true is passed only when the nickname changes, so
                        // settings survive a re-login by the same user.
                        if (result.nickname != settings?.previousUsername && settings != null) {
                            settings.resetSettings(true)
                        }
                        onLoginSuccess()
                    } else {
                        showWelcomeScreen()
                    }
                    logLoginSignUp(MainApplication.exchangeCodeResult, action, !hasAccessToken)
                },
                { error ->
                    Bugsnag.notify(error)
                    error.printStackTrace()
                    showWelcomeScreen()
                    showToast(error.localizedMessage ?: "Exchange code problem", Toast.LENGTH_LONG)
                    logLoginSignUp(MainApplication.exchangeCodeResult, action, true, error)
                }
            )
        disposables.add(disposable)
        dismissWelcomeScreen()
    }

    /**
     * Both entry points open the same SSO fragment with a different action, which is later passed
     * back to onCodeReceived and logged.
     */
    override fun openLoginWebView() = openWebView(SsoFragment.AuthAction.LOGIN)

    override fun openSignUpWebView() = openWebView(SsoFragment.AuthAction.SIGNUP)

    private fun openWebView(action: SsoFragment.AuthAction) {
        try {
            replaceFragmentWithAnimation(
                2131362248,
                SsoFragment.newInstance(action, this),
                "webViewFragment"
            )
            getApplicationInstance()?.analytics?.track("Show Login Screen")
        } catch (e: IllegalStateException) {
            Bugsnag.notify(e) { event ->
                event.severity = Severity.INFO
                true
            }
        }
    }

    override fun onDetachPurchaseFragment() {
        dismissSubscriptionPlans()
    }

    /**
     * The plans screen is closed before the billing UI opens. The product comes from the cache
     * filled by queryProductDetails.
     */
    override fun openOneMonthSubscription() {
        dismissSubscriptionPlans()
        launchBillingFlow(productDetailsMap["1_month_discount"])
    }

    override fun openOneYearSubscription() {
        dismissSubscriptionPlans()
        launchBillingFlow(productDetailsMap["1_year_new"])
    }

    /**
     * Passes the chosen report mode straight to the problem reporter with this activity.
     */
    override fun onReportModeSelected(reportMode: SupportDialog.ReportMode) {
        ProblemReporter.sendReport(this, reportMode)
    }

    private fun showLoadingView() {
        binding.pageLoadProgressBar.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        binding.pageLoadProgressBar.visibility = View.GONE
    }

    /**
     * Creates a new main fragment carrying the SDK and replaces the container content with it. No
     * back-stack entry is added. A refusal by the fragment manager is reported at INFO level.
     */
    private fun showMainScreenFragment() {
        try {
            val sdk = getApplicationInstance()?.vpnSdk
            val fragment = MainScreenFragment()
            fragment.sdkObject = sdk
            mainScreenFragment = fragment
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(2131362149, fragment, FRAGMENT_TAG_MAIN_SCREEN)
            transaction.commit()
        } catch (e: IllegalStateException) {
            Bugsnag.notify(e) { event ->
                event.severity = Severity.INFO
                true
            }
        }
    }

    fun showToast(id: Int, length: Int) {
        showToast(id, null, length)
    }

    private fun showToast(text: CharSequence, length: Int) {
        showToast(0, text, length)
    }

    /**
     * Cancels the previous toast, then shows text if given and a resource if the id is positive.
     * The two public overloads pass 0 or null so that exactly one of them is used.
     */
    private fun showToast(id: Int, text: CharSequence?, length: Int) {
        toast?.cancel()
        if (text != null) {
            toast = Toast.makeText(this, text, length)
            runOnUiThread { toast?.show() }
        }

        if (id > 0) {
            toast = Toast.makeText(this, id, length)
            runOnUiThread { toast?.show() }
        }
    }

    /**
     * Builds a non-cancelable dialog with the given string resources and a themed builder. It
     * closes only through its OK button.
     */
    private fun showErrorDialog(titleId: Int, messageId: Int, context: Context) {
        val alertDialogBuilder = AlertDialog.Builder(context, 2131951618)
        alertDialogBuilder.setTitle(context.getString(titleId))
        alertDialogBuilder.setMessage(context.getString(messageId))
        alertDialogBuilder.setPositiveButton(
            context.getString(android.R.string.ok)
        ) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.show()
    }

    /**
     * clear disposes the current subscriptions while the container stays usable for later
     * additions.
     */
    private fun clearDisposables() {
        disposables.clear()
    }

    /**
     * All application access goes through this nullable accessor, so every use is safe-called and
     * silently skipped when no instance exists.
     */
    private fun getApplicationInstance(): MainApplication? = MainApplication.instance

    private fun getSettings(): SettingsStore? = getApplicationInstance()?.settings

    /**
     * Shared analytics fields: session identity when signed in, the connected location when known,
     * and a settings flag. Each part is included only when its source is non-null.
     */
    private fun buildEventProperties(result: ExchangeCodeResult?, settings: SettingsStore?): JSONObject {
        val properties = JSONObject()
        if (result != null) {
            properties.put("nickname", result.nickname)
            properties.put("Subscription Type", result.subscriptionType)
            properties.put("Subscription Id", result.subscriptionId)
        }
        val info = connectedLocationInfo
        if (info != null) {
            properties.put("VPN Country", info.countryName)
            properties.put("VPN City", info.cityName)
        }
        if (settings != null) {
            properties.put("Get Protected Shown", settings.isProtectedShown)
        }
        return properties
    }

    /**
     * The caller decides bestAvailable from whether a pop was set on the application when
     * CONNECTED arrived.
     */
    private fun logVpnConnected(result: ExchangeCodeResult?, settings: SettingsStore?, bestAvailable: Boolean) {
        val properties = buildEventProperties(result, settings)
        properties.put("Best Available", bestAvailable)
        getApplicationInstance()?.analytics?.track("VPN Connected", properties)
    }

    /**
     * "Best Location" is true when no pop was chosen, which matches the geo-info connect path.
     */
    private fun logConnectRequested(result: ExchangeCodeResult?, settings: SettingsStore?, pop: VpnPop?) {
        val properties = buildEventProperties(result, settings)
        properties.put("Best Location", pop == null)
        getApplicationInstance()?.analytics?.track("VPN Connect requested", properties)
    }

    /**
     * Success is recorded as "yes" only when no error is passed. An empty token without an error
     * still counts as success, and the empty-token flag tells the two apart.
     */
    private fun logLoginSignUp(
        result: ExchangeCodeResult?,
        action: SsoFragment.AuthAction,
        accessTokenEmpty: Boolean = false,
        error: Throwable? = null
    ) {
        val properties = JSONObject()
        if (result != null) {
            properties.put("nickname", result.nickname)
            properties.put("Subscription Type", result.subscriptionType)
        }
        properties.put("Action", action.name)
        properties.put("AccessToken is empty", accessTokenEmpty)
        if (error == null) {
            properties.put("Success", "yes")
        } else {
            properties.put("Success", "no")
            properties.put("Error", error.localizedMessage)
        }
        getApplicationInstance()?.analytics?.track("Login/SignUp", properties)
    }

    /**
     * Records which notification type opened the app, along with the session identity when signed
     * in.
     */
    private fun logLaunchByNotification(result: ExchangeCodeResult?, notificationType: NotificationType?) {
        val properties = JSONObject()
        if (result != null) {
            properties.put("nickname", result.nickname)
            properties.put("Subscription Type", result.subscriptionType)
        }
        if (notificationType != null) {
            properties.put("notification type", notificationType.name)
        }
        getApplicationInstance()?.analytics?.track("Launch by Notification", properties)
    }

    /**
     * Carries only the nickname and product id, not the purchase token.
     */
    private fun logNewPurchase(result: ExchangeCodeResult?, sku: String) {
        val properties = JSONObject()
        if (result != null) {
            properties.put("nickname", result.nickname)
        }
        properties.put("SKU", sku)
        getApplicationInstance()?.analytics?.track("New Purchase", properties)
    }

    /**
     * Logged when checkWrapperSubscription replaces a failed call with a local result of valid 1.
     */
    private fun logFakeCheckResult(result: ExchangeCodeResult?) {
        val properties = JSONObject()
        if (result != null) {
            properties.put("nickname", result.nickname)
        }
        getApplicationInstance()?.analytics?.track("Fake result of wrapper check was created", properties)
    }

    /**
     * success is the wrapper service's answer and is put into the properties before the nickname.
     */
    private fun logSendPurchaseToWrapper(result: ExchangeCodeResult?, success: Boolean?) {
        val properties = JSONObject()
        properties.put("success", success)
        if (result != null) {
            properties.put("nickname", result.nickname)
        }
        getApplicationInstance()?.analytics?.track("Send Purchase to Wrapper", properties)
    }

    /**
     * Logged when an HTTP error body carries the relogin code 300.
     */
    private fun logReloginRequest(result: ExchangeCodeResult?) {
        val properties = JSONObject()
        if (result != null) {
            properties.put("nickname", result.nickname)
        }
        getApplicationInstance()?.analytics?.track("Request on relogin", properties)
    }

    /**
     * Logged whenever the wrapper check returns a valid value other than 1.
     */
    private fun logSubscriptionReset(result: ExchangeCodeResult?) {
        val properties = JSONObject()
        if (result != null) {
            properties.put("nickname", result.nickname)
        }
        getApplicationInstance()?.analytics?.track("Subscription Reset After Wrapper Check", properties)
    }

    companion object {
        /**
         * Shared by both main-screen builders, so the fragment can be found under one tag
         * whichever container it went into.
         */
        private const val FRAGMENT_TAG_MAIN_SCREEN = "MainScreen"
    }

}
