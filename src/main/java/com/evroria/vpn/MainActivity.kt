package com.evroria.vpn

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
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
import com.cyvano.vpn.sdk.model.VpnPop
import com.cyvano.vpn.sdk.model.VpnServer
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evroria.vpn.consumer.FastVpnService
import com.evroria.vpn.consumer.FragmentAnimation
import com.evroria.vpn.consumer.NotificationType
import com.evroria.vpn.consumer.SessionRepository
import com.evroria.vpn.consumer.SettingsStore
import com.evroria.vpn.consumer.VpnConnectionManager
import com.evroria.vpn.consumer.VpnState
import com.evroria.vpn.consumer.VpnStateManager
import com.evroria.vpn.domain.model.LocationInfo
import com.evroria.vpn.domain.model.VpnProtocol
import com.evroria.vpn.domain.model.spaceshipauth.AuthTokenManager
import com.evroria.vpn.domain.model.spaceshipauth.OAuth2PKCEAuthenticatorResultHandler
import com.evroria.vpn.domain.model.spaceshipauth.OAuth2PKCEParameters
import com.evroria.vpn.network.CheckResult
import com.evroria.vpn.network.ExchangeCodeResult
import com.evroria.vpn.network.WrapperError
import com.evroria.vpn.network.WrapperService
import com.evroria.vpn.permissions.GpsReceiver
import com.evroria.vpn.permissions.PermissionHelper
import databinding.ActivityMainBinding
import expired.SubscriptionExpiredFragment
import expired.SupportDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locations.LocationsFragment
import mainscreen.MainScreenFragment
import org.json.JSONObject
import purchase.PurchaseFragment
import purchase.PurchaseListener
import settings.GeneralSettingsFragment
import util.ProblemReporter
import util.mapError
import util.toSingle
import webview.WebViewFragment
import webview.WebViewListener
import welcome.WelcomeFragment
import welcome.WelcomeListener
import java.util.Date

class MainActivity : AppCompatActivity(), SupportDialog.Listener, WelcomeListener, WebViewListener,
    PurchaseListener {

    private val errorMapper = ErrorMapper()

    var selectedPop: VpnPop? = null
        set(value) {
            if (field != value) {
                field = value
            }
        }

    private lateinit var binding: ActivityMainBinding

    private var isFreshStart = false
    private var isWaitingForPermission = false
    lateinit var startVpnServiceLauncher: ActivityResultLauncher<Intent>

    private var connectedLocationInfo: LocationInfo? = null

    private var connectionManager: VpnConnectionManager? = null

    private var connectionDataUsageCallback: ICallback? = null
    private var geoDataCallback: ICallback? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private lateinit var billingClient: BillingClient
    private val productDetailsMap = HashMap<String, ProductDetails>()

    private var toast: Toast? = null

    private var mainScreenFragment: MainScreenFragment? = null
    private lateinit var subscriptionExpiredScreen: SubscriptionExpiredFragment

    private var downloadedBytes = 0
    private var uploadedBytes = 0
    private var isSubscriptionPending = false

    private val disposables = w2.a_2()

    private val subscriptionProducts = listOf(
        QueryProductDetailsParams.Product.newBuilder().b("1_month_discount").c("subs").build(),
        QueryProductDetailsParams.Product.newBuilder().b("1_year_new").c("subs").build()
    )

    private val productQueryParams = QueryProductDetailsParams.newBuilder()
        .setProductList(subscriptionProducts)
        .build()

    private val purchaseHistoryQueryParams = QueryPurchasesParams.newBuilder()
        .setProductType("subs")
        .build()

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
                        logNewPurchase(MainApplication.exchangeCodeResult, sku)
                    }
                }
            }
        }

    private val vpnStateListener: (VpnState) -> Unit = { state ->
        runOnUiThread { onVpnStateChanged(state) }
    }

    private fun checkSubscription() {
        if (isSubscriptionExpiredScreenVisible()) {
            removeSubscriptionExpiredScreen()
        }
        val purchaseFragment =
            supportFragmentManager.findFragmentByTag("purchaseFragment")
        if (purchaseFragment != null && purchaseFragment.r0()) {
            checkWrapperSubscription { result ->
                result?.subscriptionType?.let {
                    MainApplication.exchangeCodeResult?.subscriptionType = it.toLong()
                }
                if (MainApplication.exchangeCodeResult?.subscriptionType != 0L && purchaseFragment.r0()) {
                    dismissSubscriptionPlans()
                }
            }
        }
    }

    private fun deduplicatePurchases(purchasesList: List<Purchase>): List<Purchase> {
        val seen = HashSet<String>()
        val unique = ArrayList<Purchase>()
        for (purchase in purchasesList) {
            if (seen.add(purchase.a())) {
                unique.add(purchase)
            }
        }
        return unique
    }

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
        if (responseCode != 0 || currentPurchases.isEmpty()) {
            n4.a_2.a.a("checkPreviousPurchases: billingPurchaseHistoryResult.responseCode=" + billingPurchaseHistoryResult.responseCode + ", currentPurchases=" + currentPurchases)
            onResult?.invoke(true)
            return
        }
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

    private fun isNetworkAvailable(): Boolean {
        val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return getApplicationInstance()?.isNetworkConnected(connManager) ?: false
    }

    private fun registerPurchase(sku: String, token: String, purchase: Purchase, onFailure: (() -> Unit)?) {
        runOnUiThread { showLoadingView() }
        val result = WrapperService.api().registerSubscription(sku, token)
            .w(N2.a_2.a())
            .o(v2.a_2.a())
            .t(
                { response ->
                    if (response.success) {
                        val username = MainApplication.exchangeCodeResult!!.vpnUsername
                        val password = MainApplication.exchangeCodeResult!!.vpnPassword
                        getApplicationInstance()?.vpnSdk?.p(username!!, password!!)
                            ?.e({ }, { throwable -> showMainScreenWithError(throwable.localizedMessage) })
                        connectionDataUsageCallback = getConnectionDataUsageCallback()
                        isSubscriptionPending = true
                        supportFragmentManager.X0(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        MainApplication.exchangeCodeResult?.subscriptionType = 3L
                        MainApplication.saveExchangeCodeResult()
                        loginToVpn()
                        acknowledgePurchase(purchase)
                    } else {
                        onFailure?.invoke()
                    }
                    logSendPurchaseToWrapper(MainApplication.exchangeCodeResult, response.success)
                    hideLoadingView()
                },
                { error ->
                    if (error !is R3.u_2) {
                        Bugsnag.notify(error)
                    }
                    error.printStackTrace()
                    onFailure?.invoke()
                    hideLoadingView()
                }
            )
        disposables.c(result)
    }

    private fun acknowledgePurchase(purchase: Purchase?) {
        if (purchase != null && !purchase.f()) {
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

    private fun createLoginCompletable(): t2.b_2 {
        return t2.b_2.defer {
            val sdk = getApplicationInstance()?.vpnSdk ?: throw IllegalArgumentException("VPN SDK is null")
            val username = MainApplication.exchangeCodeResult?.vpnUsername ?: throw IllegalArgumentException("Username is null")
            val password = MainApplication.exchangeCodeResult?.vpnPassword ?: throw IllegalArgumentException("User password is null")

            val single = sdk.f(username, password).toSingle()

            // If the first login attempt fails, log in again and map the failure
            single
                .l { sdk.p(username, password).toSingle().mapError { convertError(it) } }
                .h()
        }
    }

    private fun fetchNotifications() {
        val result = MainApplication.exchangeCodeResult
        if (result?.accessToken != null) {
            if (MainApplication.exchangeCodeResult?.accessToken?.length == 0) {
                return
            }
            val settings = getSettings()
            if (settings?.getNotificationsEnabled() != false) {
                val context = MainApplication.appContext
                val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                val result2 = WrapperService.api().getNotifications("android", version)
                    .w(N2.a_2.a())
                    .o(v2.a_2.a())
                    .t(
                        { response ->
                            getSettings()?.setNextNotificationsCheck(System.currentTimeMillis() + 3600000L)
                            if (response.notifications.isNotEmpty()) {
                                val lastNotificationId = getSettings()?.getLastNotificationId()
                                val firstNotification = response.notifications.firstOrNull()
                                if (firstNotification?.id != lastNotificationId) {
                                    WrapperService.setHasNewNotifications(true)
                                }
                            }
                        },
                        { error ->
                            n4.a_2.a.a("Network fetchNotifications onResume: error")
                            if (error !is R3.u_2) {
                                Bugsnag.notify(error)
                            }
                            error.printStackTrace()
                        }
                    )
                disposables.c(result2)
            }
        }
    }

    private fun launchBillingFlow(productDetails: ProductDetails?) {
        if (productDetails == null) {
            return
        }
        val subscriptionOfferDetails = productDetails.subscriptionOfferDetails ?: return
        val offerToken = subscriptionOfferDetails.firstOrNull()?.a() ?: return

        val productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails).setOfferToken(offerToken).build()
        val billingParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParamsList)).build()

        val responseCode = billingClient.launchBillingFlow(this, billingParams).responseCode
        if (responseCode != 0) {
            Toast.makeText(this, "Sorry, can't launch billing flow. IAP: code:$responseCode", Toast.LENGTH_LONG).show()
        }
    }

    private fun queryProductDetails() {
        billingClient.queryProductDetailsAsync(productQueryParams) { billingResult, productDetailsResult ->
            if (billingResult.responseCode != 0) {
                return@queryProductDetailsAsync
            }
            val productDetailsList = productDetailsResult.productDetailsList
            for (productDetails in productDetailsList) {
                productDetailsMap[productDetails.c()] = productDetails
            }
            runOnUiThread { showSubscriptionPlans(productDetailsList) }
        }
    }

    private fun showGenericErrorMessage() {
        showToast(2131886629, 1)
    }

    private fun showSubscriptionPlans(productDetailsList: List<ProductDetails>) {
        selectedPop = null
        try {
            val purchaseFragment =
                supportFragmentManager.findFragmentByTag("purchaseFragment")
            if (purchaseFragment == null || !purchaseFragment.r0()) {
                val futurePurchasePage = PurchaseFragment()
                futurePurchasePage.setProductDetails(productDetailsList)
                replaceFragmentWithAnimation(
                    2131362248,
                    futurePurchasePage, "purchaseFragment", null, FragmentAnimation.UP_DOWN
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

    private fun dismissSubscriptionPlans() {
        val purchaseFragment =
            supportFragmentManager.findFragmentByTag("purchaseFragment")
        try {
            if (purchaseFragment != null) {
                supportFragmentManager.beginTransaction().m(purchaseFragment).g()
            }
        } catch (e: IllegalStateException) {
            Bugsnag.notify(e) { event ->
                event.severity = Severity.INFO
                true
            }
        }
    }

    fun dismissWelcomeScreen() {
        clearBackStack()
        val purchaseFragment =
            supportFragmentManager.findFragmentByTag("welcomeFragment")
        if (purchaseFragment != null) {
            try {
                supportFragmentManager.beginTransaction().m(purchaseFragment).g()
            } catch (e: IllegalStateException) {
                Bugsnag.notify(e) { event ->
                    event.severity = Severity.INFO
                    true
                }
            }
        }
    }

    fun clearBackStack() {
        try {
            supportFragmentManager.X0(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: IllegalStateException) {
            Bugsnag.notify(e) { event ->
                event.severity = Severity.INFO
                true
            }
        }
    }

    fun performLogout() {
        getApplicationInstance()?.disconnectVpn()

        createLoginCompletable().g(
            {
                t2.q_2.c<Unit> { emitter ->
                    getApplicationInstance()?.vpnSdk?.d()?.e(
                        { emitter.e(Unit) },
                        { throwable -> emitter.onError(throwable) }
                    )
                }
                    .o(N2.a_2.a())
                    .k(v2.a_2.a())
                    .m(
                        {
                            VpnStateManager.removeListener(vpnStateListener)
                            connectionDataUsageCallback?.a()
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
        appPrefs?.setLastNickname(MainApplication.exchangeCodeResult?.nickname)
        MainApplication.exchangeCodeResult = null

        AuthTokenManager.clearTokens()
        isSubscriptionPending = false
        mainScreenFragment?.onLoggedOut()
        mainScreenFragment?.resetConnection()
        getApplicationInstance()?.notificationManager?.cancelAllNotifications()
        getApplicationInstance()?.notificationManager?.cancelConnectedNotification()
        this.selectedPop = null
        showWelcomeScreen()

        clearDisposables()

        getApplicationInstance()?.let {
            UntrustedNetworkCheckerService.stop(it.applicationContext)
        }

        SessionRepository.getInstance().getUserInfo().n(null)
    }

    private fun showWelcomeScreen() {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.o(2131362248, WelcomeFragment.newInstance(), "welcomeFragment")
            transaction.q(true)
            transaction.g()
            getApplicationInstance()?.analytics?.track("Show Welcome Screen")
        } catch (e: IllegalStateException) {
            Bugsnag.notify(e) { event ->
                event.severity = Severity.INFO
                true
            }
        }
        invalidateOptionsMenu()
    }

    private fun restoreAppStateFromSavedData() {
        if (MainApplication.exchangeCodeResult == null) {
            showWelcomeScreen()
            return
        }
        loginToVpn()
        geoDataCallback = getGeoDataCallback()
    }

    private fun loginToVpn() {
        val sdk = getApplicationInstance()?.vpnSdk ?: return
        if (sdk.r()) {
            mainScreenFragment?.onLoggedIn()
            showMainScreenFragment()
            return
        }
        val username = MainApplication.exchangeCodeResult!!.vpnUsername
        val password = MainApplication.exchangeCodeResult!!.vpnPassword
        sdk.p(username!!, password!!)
            .e(
                {
                    mainScreenFragment?.onLoggedIn()
                    showMainScreenFragment()
                },
                { throwable ->
                    showMainScreenWithError(throwable.localizedMessage)
                    Bugsnag.notify(throwable)
                    throwable.printStackTrace()
                    Toast.makeText(this, "VPN SDK: " + throwable.localizedMessage, Toast.LENGTH_LONG).show()
                }
            )
    }

    private fun showMainScreenWithError(message: String?) {
        val fragment = MainScreenFragment()
        mainScreenFragment = fragment
        if (supportFragmentManager.p0() == 0) {
            try {
                supportFragmentManager.beginTransaction()
                    .b(2131362019, fragment, FRAGMENT_TAG_MAIN_SCREEN)
                    .i()
            } catch (e: IllegalStateException) {
                Bugsnag.notify(e) { event ->
                    event.severity = Severity.INFO
                    true
                }
            }
        }
        mainScreenFragment?.showError(message)
    }

    private fun registerGpsReceiver() {
        val gpsListener = GpsListener()
        val gpsReceiver = GpsReceiver(gpsListener)
        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        registerReceiver(gpsReceiver, filter)
    }

    fun replaceFragment(
        container: Int, fragment: Fragment, fragmentTag: String,
        backStackTag: String? = null, animation: FragmentAnimation = FragmentAnimation.IN_OUT
    ) {
        if (supportFragmentManager.findFragmentByTag(fragmentTag) != null) {
            replaceFragmentWithAnimation(container, fragment, fragmentTag, backStackTag, animation)
        } else {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            when (animation) {
                FragmentAnimation.IN_OUT -> fragmentTransaction
                    .setCustomAnimations(
                        2130772015, 2130771997,
                        2130771996, 2130772016
                    )

                FragmentAnimation.UP_DOWN -> fragmentTransaction
                    .setCustomAnimations(
                        2130772017, 2130771997,
                        2130771996, 2130772014
                    )
            }
            fragmentTransaction.b(container, fragment, fragmentTag)
            fragmentTransaction.addToBackStack(backStackTag)
            fragmentTransaction.g()
        }
    }

    private fun replaceFragmentWithAnimation(
        container: Int, fragment: Fragment, fragmentTag: String? = null,
        backStackTag: String? = null, animation: FragmentAnimation = FragmentAnimation.IN_OUT
    ) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        when (animation) {
            FragmentAnimation.IN_OUT -> fragmentTransaction
                .setCustomAnimations(
                    2130772015, 2130771997,
                    2130771996, 2130772016
                )
            FragmentAnimation.UP_DOWN -> fragmentTransaction
                .setCustomAnimations(
                    2130772017, 2130771997,
                    2130771996, 2130772014
                )
        }
        fragmentTransaction.o(container, fragment, fragmentTag)
        fragmentTransaction.addToBackStack(backStackTag)
        fragmentTransaction.g()
    }

    fun setWaitingForVpnPermission(waiting: Boolean) {
        isWaitingForPermission = waiting
    }

    fun getMainScreenFragment(): Fragment? = mainScreenFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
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
                    .findFragmentByTag("LocationsList") as? LocationsFragment
                if (fragment != null && fragment.r0()) {
                    fragment.onVpnPermissionDenied()
                    VpnStateManager.setState(VpnState.DISCONNECTED)
                }
            }
        }

        // Fresh start flag
        isFreshStart = (savedInstanceState == null)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        restoreAppStateFromSavedData()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        val networkDisposable = WrapperService.networkStatusChanges().s {
            mainScreenFragment?.updateState()
        }
        disposables.c(networkDisposable)

        val networkAvailability = getApplicationInstance()?.networkAvailability
        if (networkAvailability != null) {
            if (networkAvailability.f()) {
                Bugsnag.notify(Exception("MainActivity has observers")) { event ->
                    event.severity = Severity.WARNING
                    true
                }
            } else {
                getApplicationInstance()?.networkAvailability?.observe(this) { isAvailable: Boolean? ->
                    n4.a_2.a.a("Network available: " + isAvailable + " connected VPN: " + (connectedLocationInfo != null))
                    if (isAvailable == false && connectedLocationInfo != null) {
                        if (getSettings()?.isKillSwitchEnabled() ?: false) {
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

        if (intent != null && extras != null) {
            val value = extras.get(NotificationType::class.java.simpleName)

            if (value is NotificationType) {
                notification = value
            }
        }
        notification?.let {
            logLaunchByNotification(MainApplication.exchangeCodeResult, it)

            getApplicationInstance()?.notificationManager?.handleNotificationLaunch(it)
        }

        if (PermissionHelper.shouldShowPermissionNotification()) {
            getApplicationInstance()?.notificationManager?.showPermissionNotification()
        }

        registerGpsReceiver()
        getApplicationInstance()?.vpnSdk?.takeIf { it.r() }
            ?.let { VpnStateManager.addListener(vpnStateListener) }

        intent?.let { handleAuthIntent(it) }
    }

    private fun createBillingClient() {
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().b().build())
            .b()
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

    private fun handleAuthIntent(intent: Intent) {
        val data = intent.data
        if (data != null) {
            val code = data.getQueryParameter("code")
            val parameters = OAuth2PKCEParameters(
                "https://www.auth.example/connect/authorize",
                "https://id.service.auth.example/connect/token",
                "YOUR_CLIENT_ID",
                "com.example.vpn://www.auth.example/android/com.example.vpn/callback",
                "com.example.vpn"
            )
            OAuth2PKCEAuthenticatorResultHandler.handleAuthorizationResult(code, null, this, parameters)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        n4.a_2.a.a("onActivityResult: requestCode = $requestCode, resultCode = $resultCode, data = $data")
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            val fragment = supportFragmentManager.findFragmentByTag("LocationsList") as? LocationsFragment
            if (fragment != null && fragment.r0()) {
                fragment.onVpnPermissionGranted()
                return
            }
            connectVpn()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent?.data.toString().contains("auth.example")) {
            AuthTokenManager.setAuthorizationPending(true)
        }

        intent?.let { handleAuthIntent(it) }
    }

    override fun onDestroy() {
        super.onDestroy()

        VpnStateManager.removeListener(vpnStateListener)

        if (connectionDataUsageCallback != null) {
            connectionDataUsageCallback!!.a()
        }
        connectionDataUsageCallback = null

        if (geoDataCallback != null) {
            geoDataCallback!!.a()
        }
        geoDataCallback = null

        clearDisposables()

        getApplicationInstance()?.analytics?.flush()

        billingClient.endConnection()
    }

    override fun onPause() {
        super.onPause()
        getApplicationInstance()?.setCurrentActivity(null)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        dismissSettings()
        return super.onPrepareOptionsMenu(menu)
    }

    protected override fun onResume() {
        super.onResume()

        getApplicationInstance()?.setCurrentActivity(this)

        checkSubscription()

        if (connectedLocationInfo == null
            && getApplicationInstance()?.isVpnConnected() == true
        ) {
            connectedLocationInfo = getSettings()?.getLocationInfo()
            connectionDataUsageCallback = getConnectionDataUsageCallback()
        }

        if (connectedLocationInfo != null
            && getApplicationInstance()?.isVpnConnected() == false
        ) {
            resetConnectedLocation()
        }

        mainScreenFragment?.updateState()

        fetchNotifications()

        UntrustedNetworkCheckerService.check()
    }

    override fun onStop() {
        super.onStop()

        getApplicationInstance()?.networkAvailability?.let {
            if (it.f()) {
                it.removeObservers(this)
            }
        }
    }

    private fun dismissSettings(): Boolean {
        if (!isFreshStart) {
            return false
        }
        val fragment = supportFragmentManager.findFragmentByTag("settingsFragment")
        if (fragment != null && fragment.r0()) {
            try {
                supportFragmentManager.beginTransaction().m(fragment).g()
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

    private fun removeSubscriptionExpiredScreen() {
        val fragment = supportFragmentManager.findFragmentByTag("subscriptionExpired")
        if (fragment != null && fragment.k0()) {
            supportFragmentManager.beginTransaction().m(fragment).g()
        }
    }

    fun isSubscriptionExpiredScreenVisible(): Boolean {
        return ::subscriptionExpiredScreen.isInitialized && subscriptionExpiredScreen.r0()
    }

    private fun showSubscriptionExpiredScreen(onDone: (() -> Unit)?) {
        checkPreviousPurchases { noPreviousPurchases ->
            if (noPreviousPurchases) {
                isSubscriptionPending = false
                subscriptionExpiredScreen = SubscriptionExpiredFragment()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.b(2131362019, subscriptionExpiredScreen, "subscriptionExpired")
                    .addToBackStack("subscriptionExpired")
                    .g()
            }
            onDone?.invoke()
        }
    }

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

    fun requestSubscriptions(checkPurchaseHistory: Boolean, onResult: ((Boolean) -> Unit)?) {
        if (!checkPurchaseHistory) {
            queryProductDetails()
            onResult?.invoke(false)
            return
        }
        checkPreviousPurchases(onResult)
    }

    private fun checkWrapperSubscription(onResult: (CheckResult?) -> Unit) {
        val disposable = WrapperService.api().checkSubscription()
            .w(N2.a_2.a())
            .o(v2.a_2.a())
            .t(
                { result ->
                    val status = result.status
                    if (status != null && status.toInt() != 1) {
                        MainApplication.saveExchangeCodeResult()
                        Bugsnag.notify(Exception("Subscription Reset After Wrapper Check")) { event ->
                            event.severity = Severity.INFO
                            event.addMetadata("wrapper", "JSON", GsonBuilder().d().b().s(result))
                            true
                        }
                        logSubscriptionReset(MainApplication.exchangeCodeResult)
                    }
                    onResult(result)
                },
                { error ->
                    val fallbackResult: CheckResult
                    if (isReloginRequired(error!!)) {
                        fallbackResult = CheckResult("exception", 2)
                        logReloginRequest(MainApplication.exchangeCodeResult)
                    } else {
                        fallbackResult = CheckResult("exception", 1)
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
        disposables.c(disposable)
    }

    private fun isReloginRequired(error: Throwable): Boolean {
        val errorBody = (error as? R3.u_2)?.c()?.d() ?: return false
        val json = errorBody.B()
        val wrapperError: WrapperError? = try {
            Gson().fromJson(json, WrapperError::class.java)
        } catch (e: Exception) {
            return false
        }
        if (wrapperError?.message != null) {
            if (wrapperError.status == 300L || wrapperError.code == 300L) {
                Toast.makeText(MainApplication.appContext, 2131887283, Toast.LENGTH_LONG).show()
                return true
            }
        }
        return false
    }

    fun connectVpn(
        server: VpnServer? = null,
        showConnecting: Boolean = true,
        onStarted: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
        onSubscriptionFlowFinished: (() -> Unit)? = null
    ) {
        val currentState = VpnStateManager.getState(true)
        if (currentState == VpnState.CONNECTING || currentState == VpnState.DISCONNECTING) {
            n4.a_2.a.f("connectVPN: Vpn operation already in progress | currentState=$currentState")
            return
        }
        n4.a_2.a.a("connectVPN")
        VpnStateManager.setState(VpnState.CONNECTING)
        onStarted?.invoke()
        if (!hasValidSubscription()) {
            showSubscriptionScreen(onSubscriptionFlowFinished)
            onFailed?.invoke()
            VpnStateManager.setState(VpnState.DISCONNECTED)
            return
        }
        val settings = getSettings()
        if (settings == null) {
            onFailed?.invoke()
            VpnStateManager.setState(VpnState.DISCONNECTED)
            return
        }
        mainScreenFragment?.setDataUsage(settings.lastDownloadValue, settings.lastUploadValue)
        dismissSettings()
        if (MainApplication.exchangeCodeResult == null) {
            showToast(2131886886, 1)
            onFailed?.invoke()
            VpnStateManager.setState(VpnState.DISCONNECTED)
            return
        }
        if (!isNetworkAvailable()) {
            showToast(2131886777, 1)
            onFailed?.invoke()
            VpnStateManager.setState(VpnState.DISCONNECTED)
            return
        }
        checkWrapperSubscription { result ->
            result?.subscriptionType?.let {
                MainApplication.exchangeCodeResult?.subscriptionType = it.toLong()
            }
            if (MainApplication.exchangeCodeResult?.subscriptionType == 0L) {
                getApplicationInstance()?.disconnectVpn(true)
                onFailed?.invoke()
                requestSubscriptions(true) { noPreviousPurchases ->
                    if (noPreviousPurchases) {
                        queryProductDetails()
                    }
                    onSubscriptionFlowFinished?.invoke()
                }
                return@checkWrapperSubscription
            }
            if (settings.useFastVpnService() && result != null) {
                if (result.showMessage == 1 && !result.message.isNullOrEmpty()) {
                    onFailed?.invoke()
                    getApplicationInstance()?.disconnectVpn(true)
                    val lastFragment = supportFragmentManager.fragments.lastOrNull()
                    if (lastFragment != null) {
                        MessageHelper.showMessage(lastFragment, result.message)
                    }
                    return@checkWrapperSubscription
                }
            }
            val status = result?.status
            if (status != null) {
                if (status.toInt() == 0) {
                    onFailed?.invoke()
                    getApplicationInstance()?.disconnectVpn(true)
                    showSubscriptionExpiredScreen(onSubscriptionFlowFinished)
                    showToast(2131886772, 1)
                    return@checkWrapperSubscription
                }
                if (status.toInt() == 2) {
                    GlobalScope.launch {
                        withContext(Dispatchers.Main) {
                            getApplicationInstance()?.disconnectVpn(true)
                            showGenericErrorMessage()
                        }
                    }
                    return@checkWrapperSubscription
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && settings.useFastVpnService()) {
                FastVpnService.setDisconnectRequested(false)
                if (FastVpnService.instance == null) {
                    FastVpnService.instance = FastVpnService()
                }
                getApplicationInstance()?.startFastVpn(selectedPop)
                return@checkWrapperSubscription
            }
            try {
                val sdk = getApplicationInstance()?.vpnSdk ?: return@checkWrapperSubscription
                if (!sdk.c()) {
                    sdk.s(this)
                    onFailed?.invoke()
                    VpnStateManager.setState(VpnState.DISCONNECTED)
                    return@checkWrapperSubscription
                }
                if (connectionManager == null) {
                    connectionManager = VpnConnectionManager(getApplicationInstance()?.notificationManager, settings)
                }
                if (getApplicationInstance()?.isVpnConnected() == true) {
                    getApplicationInstance()?.disconnectVpn(true)
                }
                connectionDataUsageCallback = getConnectionDataUsageCallback()
                if (showConnecting) {
                    mainScreenFragment?.showConnecting()
                }
                if (selectedPop != null) {
                    getApplicationInstance()?.popToConnect = selectedPop!!.copy()
                    if (settings.getVpnProtocol() == VpnProtocol.WIREGUARD && !sdk.l()) {
                        val disposable = createLoginCompletable().subscribe { connectToServer(server) }
                        disposables.c(disposable)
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

    private fun connectToServer(server: VpnServer?) {
        if (server == null) {
            connectionManager?.connectToPop(getApplicationInstance()?.popToConnect)
        } else {
            connectionManager?.connectToServer(server)
        }
    }

    private fun subscribeToGeoUpdates() {
        val sdk = getApplicationInstance()?.vpnSdk ?: return
        val settings = getSettings() ?: return
        sdk.h().e(
            {
                if (settings.getVpnProtocol() == VpnProtocol.WIREGUARD && !sdk.l()) {
                    createLoginCompletable().subscribe { connectionManager?.connectToBestLocation() }
                } else {
                    connectionManager?.connectToBestLocation()
                }
            },
            { throwable ->
                n4.a_2.a.c(throwable, "Failed to fetch IpGeo")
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

    private fun getGeoDataCallback(): ICallback? {
        return getApplicationInstance()?.vpnSdk?.h()?.e(
            { },
            { throwable ->
                Bugsnag.notify(throwable) { event ->
                    event.severity = Severity.INFO
                    true
                }
            }
        )
    }

    private fun getConnectionDataUsageCallback(): ICallback? {
        return getApplicationInstance()?.vpnSdk?.i()?.e(
            { vpnDataUsage ->
                if (vpnDataUsage.a() > 0L) {
                    try {
                        uploadedBytes = vpnDataUsage.c().toInt()
                        downloadedBytes = vpnDataUsage.a().toInt()
                    } catch (e: NullPointerException) {
                        Bugsnag.notify(e) { event ->
                            event.severity = Severity.WARNING
                            event.addMetadata("custom", "Wrong value", vpnDataUsage.a())
                            true
                        }
                        n4.a_2.a.c(e, "Failed to calculate used data size")
                    }
                }
                GlobalScope.launch {
                    withContext(Dispatchers.Main) {
                        if (connectedLocationInfo != null) {
                            mainScreenFragment?.setDataUsage(
                                vpnDataUsage.a().toString(),
                                vpnDataUsage.c().toString()
                            )
                        }
                    }
                }
            },
            { throwable ->
                Bugsnag.notify(throwable) { event ->
                    event.severity = Severity.WARNING
                    true
                }
                throwable.printStackTrace()
                n4.a_2.a.c(throwable, "Failed to listen to connection data")
            }
        )
    }

    private fun onVpnStateChanged(state: VpnState) {
        when (state) {
            VpnState.DISCONNECTED, VpnState.FAILED -> {
                connectedLocationInfo = null
                getApplicationInstance()?.notificationManager?.cancelConnectedNotification()
                getApplicationInstance()?.notificationManager?.showDisconnectedNotification()
            }
            VpnState.CONNECTED -> {
                connectedLocationInfo = getSettings()?.getLocationInfo()
                getSettings()?.setLastConnectedTime(System.currentTimeMillis())
                getApplicationInstance()?.notificationManager?.showConnectedNotification(2131886810, connectedLocationInfo, null)
                if (getApplicationInstance()?.popToConnect != null) {
                    logVpnConnected(MainApplication.exchangeCodeResult, getSettings(), false)
                } else {
                    logVpnConnected(MainApplication.exchangeCodeResult, getSettings(), true)
                }
            }
            VpnState.CONNECTING, VpnState.DISCONNECTING -> Unit
        }
        n4.a_2.a.a(
            "VpnStateListener: " + state + " LocationInfo: " + connectedLocationInfo?.city +
                " currentCity: " + selectedPop?.g() +
                " selectedToConnect: " + getApplicationInstance()?.popToConnect?.g()
        )
    }

    private fun resetConnectedLocation() {
        connectedLocationInfo = null
    }

    fun onLoginSuccess() {
        VpnStateManager.addListener(vpnStateListener)
        invalidateOptionsMenu()
        loginToVpn()
        fetchNotifications()
        geoDataCallback?.a()
        geoDataCallback = getGeoDataCallback()
    }

    fun openGeneralSettings() {
        replaceFragment(2131362019, GeneralSettingsFragment(), "generalSettingsFragment")
    }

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
        mainScreenFragment?.refreshLocations()
    }

    fun saveDataUsage() {
        val settings = getSettings()
        val lastDownload = if (settings?.lastDownloadValue != null) settings.lastDownloadValue.toInt() else 0
        val lastUpload = if (settings?.lastUploadValue != null) settings.lastUploadValue.toInt() else 0
        val totalDownload = downloadedBytes + lastDownload
        val totalUpload = uploadedBytes + lastUpload
        settings?.setLastUploadValue(totalUpload.toString())
        settings?.setLastDownloadValue(totalDownload.toString())
        mainScreenFragment?.updateDataUsage()
    }

    fun hasValidSubscription(): Boolean {
        val expirationTime = getApplicationInstance()?.vpnSdk?.x()?.f()
        if (expirationTime == null || expirationTime != 0L) {
            val vpnUsername = getApplicationInstance()?.vpnSdk?.x()?.e()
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

    fun convertError(throwable: Throwable): Throwable {
        return errorMapper.map(throwable)
    }

    override fun onCodeReceived(code: String, action: WebViewFragment.Action) {
        val disposable = WrapperService.authApi().exchangeCode(code)
            .w(N2.a_2.a())
            .o(v2.a_2.a())
            .t(
                { result ->
                    val hasAccessToken = result.accessToken != null && result.accessToken!!.length > 0
                    if (hasAccessToken) {
                        result.source = "vendor.example"
                        MainApplication.exchangeCodeResult = result
                        val settings = getSettings()
                        if (result.nickname != settings?.getLastNickname() && settings != null) {
                            settings.setAccountChanged(true)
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
                    showToast(error.localizedMessage ?: "Exchange code problem", 1)
                    logLoginSignUp(MainApplication.exchangeCodeResult, action, true, error)
                }
            )
        disposables.c(disposable)
        dismissWelcomeScreen()
    }

    override fun onLoginRequested() {
        try {
            replaceFragmentWithAnimation(
                2131362248,
                WebViewFragment.newInstance(WebViewFragment.Action.LOGIN, this),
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

    override fun onPurchaseDismissed() {
        dismissSubscriptionPlans()
    }

    override fun onMonthlyPurchaseSelected() {
        dismissSubscriptionPlans()
        launchBillingFlow(productDetailsMap["1_month_discount"])
    }

    override fun onYearlyPurchaseSelected() {
        dismissSubscriptionPlans()
        launchBillingFlow(productDetailsMap["1_year_new"])
    }

    override fun onReportModeSelected(reportMode: SupportDialog.ReportMode) {
        ProblemReporter.sendReport(this, reportMode)
    }

    private fun showLoadingView() {
        binding.loadingLayout.loadingView.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        binding.loadingLayout.loadingView.visibility = View.GONE
    }

    private fun showMainScreenFragment() {
        try {
            val sdk = getApplicationInstance()?.vpnSdk
            val fragment = MainScreenFragment()
            fragment.setVpnSdk(sdk)
            mainScreenFragment = fragment
            val transaction = supportFragmentManager.beginTransaction()
            transaction.o(2131362149, fragment, FRAGMENT_TAG_MAIN_SCREEN)
            transaction.g()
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

    private fun clearDisposables() {
        disposables.e()
    }

    private fun getApplicationInstance(): MainApplication? = MainApplication.instance

    private fun getSettings(): SettingsStore? = getApplicationInstance()?.settings

    private fun buildEventProperties(result: ExchangeCodeResult?, settings: SettingsStore?): JSONObject {
        val properties = JSONObject()
        if (result != null) {
            properties.put("nickname", result.nickname)
            properties.put("Subscription Type", result.subscriptionType)
            properties.put("Subscription Id", result.subscriptionId)
        }
        val info = connectedLocationInfo
        if (info != null) {
            properties.put("VPN Country", info.country)
            properties.put("VPN City", info.city)
        }
        if (settings != null) {
            properties.put("Get Protected Shown", settings.getProtectedShown())
        }
        return properties
    }

    private fun logVpnConnected(result: ExchangeCodeResult?, settings: SettingsStore?, bestAvailable: Boolean) {
        val properties = buildEventProperties(result, settings)
        properties.put("Best Available", bestAvailable)
        getApplicationInstance()?.analytics?.track("VPN Connected", properties)
    }

    private fun logConnectRequested(result: ExchangeCodeResult?, settings: SettingsStore?, pop: VpnPop?) {
        val properties = buildEventProperties(result, settings)
        properties.put("Best Location", pop == null)
        getApplicationInstance()?.analytics?.track("VPN Connect requested", properties)
    }

    private fun logLoginSignUp(
        result: ExchangeCodeResult?,
        action: WebViewFragment.Action,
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

    private fun logNewPurchase(result: ExchangeCodeResult?, sku: String) {
        val properties = JSONObject()
        if (result != null) {
            properties.put("nickname", result.nickname)
        }
        properties.put("SKU", sku)
        getApplicationInstance()?.analytics?.track("New Purchase", properties)
    }

    private fun logFakeCheckResult(result: ExchangeCodeResult?) {
        val properties = JSONObject()
        if (result != null) {
            properties.put("nickname", result.nickname)
        }
        getApplicationInstance()?.analytics?.track("Fake result of wrapper check was created", properties)
    }

    private fun logSendPurchaseToWrapper(result: ExchangeCodeResult?, success: Boolean?) {
        val properties = JSONObject()
        properties.put("success", success)
        if (result != null) {
            properties.put("nickname", result.nickname)
        }
        getApplicationInstance()?.analytics?.track("Send Purchase to Wrapper", properties)
    }

    private fun logReloginRequest(result: ExchangeCodeResult?) {
        val properties = JSONObject()
        if (result != null) {
            properties.put("nickname", result.nickname)
        }
        getApplicationInstance()?.analytics?.track("Request on relogin", properties)
    }

    private fun logSubscriptionReset(result: ExchangeCodeResult?) {
        val properties = JSONObject()
        if (result != null) {
            properties.put("nickname", result.nickname)
        }
        getApplicationInstance()?.analytics?.track("Subscription Reset After Wrapper Check", properties)
    }

    private class GpsListener : GpsReceiver.Listener {
        override fun onGpsStatusChanged(isEnabled: Boolean) {}
    }

    companion object {
        private const val FRAGMENT_TAG_MAIN_SCREEN = "MainScreen"
    }

}
