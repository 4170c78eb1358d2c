/*
 * Creates a billing account through the remote API. createAccount fills an AccountCreationRequest,
 * sends the POST through the data source and turns the reply's identifier into a BillingAccount.
 * Any error is routed through AccountCreationApiThrowableMapper before it reaches subscribers. The
 * mapper is built once per gateway from the given Gson.
 */
package com.cyvano.vpn.sdk.features.create.data.gateway;

import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;
import com.cyvano.vpn.sdk.features.create.data.failure.map.AccountCreationApiThrowableMapper;
import com.cyvano.vpn.sdk.features.create.data.failure.map.ThrowableMapper;
import com.cyvano.vpn.sdk.features.create.domain.gateway.ExternalAccountCreationGateway;
import com.cyvano.vpn.sdk.features.create.domain.model.BillingAccount;
import com.cyvano.vpn.sdk.tier.data.util.RxJavaExtensionsKt;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;

public class ApiAccountCreationGateway implements ExternalAccountCreationGateway, ThrowableMapper {
    private final AccountCreationDataSource accountCreationApi;
    private final AccountCreationApiThrowableMapper throwableMapper;

    public ApiAccountCreationGateway(AccountCreationDataSource accountCreationDataSource, Gson gson) {
        this.accountCreationApi = accountCreationDataSource;
        this.throwableMapper = new AccountCreationApiThrowableMapper(gson);
    }

    /**
     * Adapts the Kotlin function object to RxJava's map callback and casts its result to
     * BillingAccount.
     */
    private static final BillingAccount createAccount$lambda$0(Function1 mapper, Object obj) {
        return (BillingAccount) mapper.invoke(obj);
    }

    @Override
    public Single<BillingAccount> createAccount(String email, String password, String os, String uuid) {
        // The parameters arrive as email, password, os, uuid; the setters run in a different
        // order, which doesn't matter because each one fills its own field.
        AccountCreationDataSource.AccountCreationRequest accountCreationRequest = new AccountCreationDataSource.AccountCreationRequest();
        accountCreationRequest.setEmail(email);
        accountCreationRequest.setOs(os);
        accountCreationRequest.setPassword(password);
        accountCreationRequest.setDeviceUuid(uuid);
        // Nothing is sent yet; Retrofit's Single makes the request only when it is subscribed.
        Single<AccountCreationDataSource.CreateAccountResponse> createNewAccount = this.accountCreationApi.createNewAccount(accountCreationRequest);
        ToBillingAccountMapper toBillingAccountMapper = ToBillingAccountMapper.INSTANCE;
        Single<BillingAccount> billingAccount = createNewAccount.map(obj -> createAccount$lambda$0(toBillingAccountMapper, obj));

        // Maps errors of the call through this gateway's throwable mapper
        final class ThrowableMappingFunction extends Lambda<Throwable> implements Function1<Throwable, Throwable> {
            ThrowableMappingFunction() {
                super(1);
            }

            /**
             * Calls the gateway's own mapThrowable, so a subclass that overrides it changes how
             * errors from this call are mapped.
             */
            public final Throwable mapError(Throwable it) {
                return ApiAccountCreationGateway.this.mapThrowable(it);
            }

            @Override
            public Throwable invoke(Throwable it) {
                return mapError(it);
            }
        }
        return RxJavaExtensionsKt.onErrorMapThrowable(billingAccount, new ThrowableMappingFunction());
    }

    /**
     * Delegates to the AccountCreationApiThrowableMapper created in the constructor.
     */
    public Throwable mapThrowable(Throwable throwable) {
        return this.throwableMapper.mapThrowable(throwable);
    }
}
