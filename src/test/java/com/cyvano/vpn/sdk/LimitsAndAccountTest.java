/*
 * Checks account creation and the current-tier lookup through gateways built by calling the
 * generated Dagger factory methods directly, against ApiReplacementServer, whose host goes into
 * the SdkConfig host property before any test runs. Login goes through VpnSdk, so the session ends
 * up in the SDK's encrypted store. currentTier then builds a fresh VpnSdkModule and reads its auth
 * info from that store, so a login must come before each tier lookup. Tier contents are read by
 * reflection. The last test builds its own Retrofit client with a different signing key and
 * expects the server to refuse it with a 401.
 */
package com.cyvano.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.di.VpnSdkAccountModule;
import com.cyvano.vpn.sdk.di.VpnSdkAccountModule_ProvidesAccountCreationApiDataSourceFactory;
import com.cyvano.vpn.sdk.di.VpnSdkAccountModule_ProvidesExternalAccountCreationGatewayFactory;
import com.cyvano.vpn.sdk.di.VpnSdkLimitsModule;
import com.cyvano.vpn.sdk.di.VpnSdkLimitsModule_ProvidesDefaultGsonFactory;
import com.cyvano.vpn.sdk.di.VpnSdkLimitsModule_ProvidesExternalPurchaseGatewayFactory;
import com.cyvano.vpn.sdk.di.VpnSdkLimitsModule_ProvidesInAppPurchaseAPIDataSourceFactory;
import com.cyvano.vpn.sdk.di.VpnSdkModule;
import com.cyvano.vpn.sdk.di.VpnSdkModule_ProvideAuthInfoFactory;
import com.cyvano.vpn.sdk.features.create.data.api.RequestSigningInterceptor;
import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;
import com.cyvano.vpn.sdk.features.create.data.failure.ApiCallFailure;
import com.cyvano.vpn.sdk.features.create.domain.gateway.ExternalAccountCreationGateway;
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore;
import com.cyvano.vpn.sdk.tier.domain.model.BandwidthTier;
import com.cyvano.vpn.sdk.tier.domain.model.BandwidthValue;
import com.cyvano.vpn.sdk.tier.domain.model.SubscriptionTier;
import com.cyvano.vpn.sdk.tier.domain.model.Tier;
import com.cyvano.vpn.sdk.tier.domain.model.TimeIntervalValue;

import java.lang.reflect.Field;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import server.ApiReplacementServer;

/** Account creation and user limits, through the gateways the SDK's DI modules build, against the API replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LimitsAndAccountTest {
    /**
     * Shared by every test in the class: started once before the first test and stopped after the
     * last.
     */
    private static ApiReplacementServer server;

    private final Application app = RuntimeEnvironment.getApplication();
    private final SdkConfig config = new SdkConfig("Evroria", "1.0", "LimitsAndAccountTest");

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiReplacementServer();
        // start() returns the host string. It is set before any test builds its SdkConfig, so the
        // SDK's calls go to this server.
        System.setProperty(SdkConfig.HOST_PROPERTY, server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs in through VpnSdk as the app does; fails the test on a login error. */
    private IVpnSdk login(String user, String password) {
        // Each call creates a new SDK over the same application and config.
        IVpnSdk sdk = VpnSdk.Companion.init(app, config);
        Throwable[] error = new Throwable[1];
        // blockCurrentThread makes subscribe finish on this thread, so error[0] is already set
        // when the assert runs. Success values are ignored, and the raw Function1 casts fit the
        // Kotlin callback types.
        sdk.loginWithUsername(user, password).blockCurrentThread().subscribe(
                (Function1) next -> Unit.INSTANCE,
                (Function1) failure -> { error[0] = (Throwable) failure; return Unit.INSTANCE; });
        assertNull(error[0]);
        return sdk;
    }

    /** The limits gateway as DaggerVpnSdkComponent wires it, over the SDK's stored auth info. */
    private Tier currentTier() {
        VpnSdkModule sdkModule = new VpnSdkModule(app, config);
        // Auth info comes from an AuthInfoEncryptionStore over the module's context and shared
        // preferences, which is where the preceding login stored the session.
        AuthInfo authInfo = VpnSdkModule_ProvideAuthInfoFactory.provideAuthInfo(sdkModule,
                new AuthInfoEncryptionStore(sdkModule.provideContext(), sdkModule.provideSharedPreferences()));
        VpnSdkLimitsModule limits = new VpnSdkLimitsModule();
        // The gateway is built from the in-app purchase data source, the default Gson, the stored
        // auth info and the config. blockingGet waits for the tier that getCurrentTier emits.
        return VpnSdkLimitsModule_ProvidesExternalPurchaseGatewayFactory.provideExternalPurchaseGateway(limits,
                VpnSdkLimitsModule_ProvidesInAppPurchaseAPIDataSourceFactory.provideInAppPurchaseApiDataSource(limits, config),
                VpnSdkLimitsModule_ProvidesDefaultGsonFactory.provideDefaultGson(limits), authInfo, config)
                .getCurrentTier().blockingGet();
    }

    private static ExternalAccountCreationGateway accountGateway(AccountCreationDataSource dataSource) {
        // Takes the data source as a parameter, so a test can pass either the module's own source
        // or one signed with another key.
        return VpnSdkAccountModule_ProvidesExternalAccountCreationGatewayFactory.provideExternalAccountCreationGateway(
                new VpnSdkAccountModule(), dataSource, VpnSdkLimitsModule_ProvidesDefaultGsonFactory.provideDefaultGson(new VpnSdkLimitsModule()));
    }

    /** The tier models keep their values in private fields that nothing reads yet. */
    private static Object field(Object owner, String name) throws Exception {
        // Walks from the runtime class up through its superclasses until one of them declares the
        // field. If no class declares the name, the walk passes Object, type becomes null, and a
        // NullPointerException ends the loop.
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                // Needed to read private fields.
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException notHere) {
                // look in the superclass
            }
        }
    }

    @Test
    public void limitsGiveTheActiveSubscriptionAndTheExpiredUsedUpBandwidth() throws Exception {
        // Each login replaces the stored session, so the second currentTier call sees the second
        // account.
        login("active@mail.example", "Active-Pass-1");
        Tier active = currentTier();
        // The active account yields a SubscriptionTier with its name, expiry and a 365-day
        // duration.
        assertTrue(active instanceof SubscriptionTier);
        assertEquals("Unlimited", field(active, "name"));
        assertEquals(new Date(1924992000000L), field(active, "expireDate"));
        assertEquals(new TimeIntervalValue(365, TimeIntervalValue.TimeIntervalUnit.DAY), field(active, "duration"));

        login("expired@mail.example", "Expired-Pass-2");
        Tier expired = currentTier();
        // The second account yields a BandwidthTier whose used data equals its total, 10 GB each,
        // which is why a single value is compared against both fields.
        assertTrue(expired instanceof BandwidthTier);
        assertEquals("Free", field(expired, "name"));
        assertEquals(new Date(1672531200000L), field(expired, "expireDate"));
        BandwidthValue tenGigabytes = new BandwidthValue(10.0, BandwidthValue.BandwidthUnit.GIGABYTE);
        assertEquals(tenGigabytes, field(expired, "totalData"));
        assertEquals(tenGigabytes, field(expired, "dataUsed"));
    }

    @Test
    public void aCreatedAccountLogsIn() {
        VpnSdkAccountModule module = new VpnSdkAccountModule();
        // The account is created through the module's own data source and config. A non-null
        // result is the only check on creation itself; the login afterwards shows that the server
        // accepts the new credentials.
        assertNotNull(accountGateway(VpnSdkAccountModule_ProvidesAccountCreationApiDataSourceFactory
                .provideAccountCreationApiDataSource(module, config))
                .createAccount("new@mail.example", "New-Pass-4", "android", "device-uuid-1").blockingGet());

        assertTrue(login("new@mail.example", "New-Pass-4").isLoggedIn());
    }

    @Test
    public void aRequestSignedWithAnotherKeyIsRefused() {
        // Built the way the module builds its client, with the same base URL and the Gson and
        // RxJava2 adapters, but signed by RequestSigningInterceptor with "ANOTHER_API_KEY".
        AccountCreationDataSource otherKey = new Retrofit.Builder()
                .client(new OkHttpClient.Builder().addInterceptor(new RequestSigningInterceptor("ANOTHER_API_KEY")).build())
                .baseUrl(config.getAccountCreationConfiguration().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AccountCreationDataSource.class);

        // test() subscribes with a TestObserver. The error must be an ApiCallFailure whose message
        // carries error code 401.
        accountGateway(otherKey).createAccount("forged@mail.example", "Forged-Pass-5", "android", "device-uuid-2").test()
                .assertError(failure -> failure instanceof ApiCallFailure
                        && "Failed to call endpoint, error code: 401".equals(failure.getMessage()));
    }
}
