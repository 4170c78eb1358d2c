/*
 * A lazily created singleton that fetches the user's subscription and sends auto-renew changes
 * through an authorized WrapperService. Each request runs on the io scheduler and delivers its
 * result on the main thread. Both requests go out only when the application's exchange-code result
 * holds a non-empty access token. A fetch updates the subscriptionInfo LiveData and calls the
 * optional callback. Each Rx subscription is added to one CompositeDisposable, so cancelRequests
 * drops results still pending. Errors are logged and printed, and any error that is not an
 * HttpException is also reported to Bugsnag.
 */
package com.evroria.vpn.consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.bugsnag.android.Bugsnag;
import com.evroria.vpn.MainApplication;
import com.evroria.vpn.domain.model.subscripitoninfo.AutorenewalModel;
import com.evroria.vpn.domain.model.subscripitoninfo.SubscriptionInfoModel;
import com.evroria.vpn.domain.model.subscripitoninfo.SubscriptionModel;
import com.evroria.vpn.network.ExchangeCodeResult;
import com.evroria.vpn.network.WrapperService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

import timber.log.Timber;

public final class SubscriptionManager {

    public static final Companion Companion = new Companion();

    /**
     * Kotlin's lazy creates the instance on the first getInstance call, and by default it
     * synchronizes that first creation.
     */
    private static final Lazy instanceLazy = LazyKt.lazy(() -> createInstance());

    /**
     * Holds every pending request, so cancelRequests can dispose all of them together.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Holds the active SubscriptionInfoModel, or null when the subscription type is not 1. It is
     * written only from main-thread callbacks.
     */
    private final MutableLiveData subscriptionInfo = new MutableLiveData();

    private SubscriptionManager() {}

    public static final class Companion {
        public final SubscriptionManager getInstance() {
            return (SubscriptionManager) SubscriptionManager.getInstanceLazy().getValue();
        }

        private Companion() {}
    }

    /**
     * Only the positive button acts: it sends auto-renew = true. The negative one has no listener.
     */
    public final void showSubscriptionDialog(Fragment fragment) {
        final Function2 listener = (dialog, which) ->
            onDialogConfirmed(this, (DialogInterface) dialog, (Integer) which);

        AlertDialog.Builder builder = new AlertDialog.Builder(
            fragment.requireActivity(), 2131951618);
        builder.setTitle(fragment.getString(2131887049));
        builder.setMessage(fragment.getString(2131887048));
        builder.setPositiveButton(fragment.getString(2131886303), (dialog, which) -> handleDialogClick(listener, dialog, which));
        builder.setNegativeButton(fragment.getString(2131887116), (DialogInterface.OnClickListener) null);
        builder.show();
    }

    private static final void handleDialogClick(Function2 listener, DialogInterface dialog, int which) {
        listener.invoke(dialog, which);
    }

    /**
     * The dialog and the button index are ignored; any positive click sends true.
     */
    private static final Unit onDialogConfirmed(SubscriptionManager manager, DialogInterface dialog, int which) {
        manager.sendAutoRenewStatus(true);
        return Unit.INSTANCE;
    }

    public final void cancelRequests() {
        // clear disposes the pending requests so their callbacks never run, and the container
        // stays usable for later requests.
        subscriptions.clear();
    }

    // Default-argument bridge: bit 1 of the mask means the callback was omitted.
    public static void fetchSubscriptionInfo$default(SubscriptionManager manager, Function1 callback, int mask, Object extra) {
        // With mask 1 the callback is null, and then only the LiveData is updated.
        manager.fetchSubscriptionInfo((mask & 1) != 0 ? null : callback);
    }

    /**
     * The request needs a non-null token. An empty token skips the request, and the code falls
     * through to invoke the callback with null. For example, an access token of "" gives
     * callback(null) and no network call.
     */
    public final void fetchSubscriptionInfo(Function1 callback) {
        MainApplication.Companion acc = MainApplication.Companion;
        ExchangeCodeResult token = acc.getExchangeCodeResult();
        if ((token != null ? token.getAccessToken() : null) != null) {
            ExchangeCodeResult currentToken = acc.getExchangeCodeResult();
            CharSequence accessToken;
            if (currentToken == null || (accessToken = currentToken.getAccessToken()) == null
                    || accessToken.length() != 0) {
                WrapperService service = WrapperService.Companion.createAuthorizedService();
                Observable call = service.getSubscription()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

                Function1 successMapper = value -> handleSubscriptionFetched(this, callback, (SubscriptionModel) value);
                Consumer onSuccess = response -> deliverFetchResult(successMapper, response);

                Function1 errorMapper = value -> handleFetchError(callback, (Throwable) value);
                Disposable disposable = call.subscribe(onSuccess, response -> deliverFetchError(errorMapper, response));

                // Kept so that cancelRequests can stop the result from reaching this manager.
                subscriptions.add(disposable);
                return;
            }
        }
        // Reached when there is no token or the token is empty, so the callback still hears back
        // once.
        if (callback != null) {
            callback.invoke((SubscriptionInfoModel) null);
        }
    }

    /**
     * Stores the returned subscription type on the current token first. Type 1 publishes the
     * active subscription; any other type publishes null. setValue is allowed here because
     * observeOn delivers on the main thread.
     */
    private static final Unit handleSubscriptionFetched(SubscriptionManager manager, Function1 callback, SubscriptionModel model) {
        ExchangeCodeResult token = MainApplication.Companion.getExchangeCodeResult();
        if (token != null) {
            token.setSubscriptionType((long) model.getSubscriptionType());
        }

        if (model.getSubscriptionType() == 1) {
            manager.subscriptionInfo.setValue(model.getActiveSubscription());
            if (callback != null) {
                callback.invoke(model.getActiveSubscription());
            }
        } else {
            manager.subscriptionInfo.setValue(null);
            if (callback != null) {
                callback.invoke((SubscriptionInfoModel) null);
            }
        }
        return Unit.INSTANCE;
    }

    private static final void deliverFetchResult(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * The callback gets null, as when there is no subscription. HttpException errors are kept out of
     * Bugsnag but still logged and printed.
     */
    private static final Unit handleFetchError(Function1 callback, Throwable error) {
        if (callback != null) {
            callback.invoke((SubscriptionInfoModel) null);
        }
        Timber.d("Network fetchSubscriptionInfo: error");
        if (!(error instanceof HttpException)) {
            Bugsnag.notify(error);
        }
        error.printStackTrace();
        return Unit.INSTANCE;
    }

    private static final void deliverFetchError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public final MutableLiveData getSubscriptionInfo() {
        return subscriptionInfo;
    }

    /**
     * Uses the same token gate as fetchSubscriptionInfo, but an empty token returns with no
     * request and no callback.
     */
    public final void sendAutoRenewStatus(boolean autoRenew) {
        MainApplication.Companion acc = MainApplication.Companion;
        ExchangeCodeResult token = acc.getExchangeCodeResult();
        if ((token != null ? token.getAccessToken() : null) != null) {
            ExchangeCodeResult currentToken = acc.getExchangeCodeResult();
            if (currentToken != null) {
                CharSequence accessToken = currentToken.getAccessToken();
                if (accessToken != null && accessToken.length() == 0) {
                    return;
                }
            }

            WrapperService service = WrapperService.Companion.createAuthorizedService();
            Observable call = service.autoRenewSubscription(autoRenew)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

            Function1 successMapper = value -> applyAutoRenew(this, autoRenew, (AutorenewalModel) value);
            Consumer onSuccess = response -> deliverAutoRenewResult(successMapper, response);

            Function1 errorMapper = value -> handleAutoRenewError((Throwable) value);
            Disposable disposable = call.subscribe(onSuccess, response -> deliverAutoRenewError(errorMapper, response));

            subscriptions.add(disposable);
        }
    }

    /**
     * When the response reports autorenewal as true, the requested value is written into the
     * current info, and the info is set again so observers are notified. For example,
     * sendAutoRenewStatus(true) with autorenewal true in the response leaves info.autorenewal
     * true. When the response reports false, the LiveData is left unchanged.
     */
    private static final Unit applyAutoRenew(SubscriptionManager manager, boolean autoRenew, AutorenewalModel response) {
        if (response.getAutorenewal()) {
            SubscriptionInfoModel info = (SubscriptionInfoModel) manager.subscriptionInfo.getValue();
            if (info != null) {
                info.setAutorenewal(autoRenew);
            }
            // This runs even when info is null, so observers then receive null.
            manager.subscriptionInfo.setValue(info);
        }
        return Unit.INSTANCE;
    }

    private static final void deliverAutoRenewResult(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * There is no caller callback here; the error is only logged, reported and printed.
     */
    private static final Unit handleAutoRenewError(Throwable error) {
        Timber.d("Network sendAutoRenewStatus: error");
        if (!(error instanceof HttpException)) {
            Bugsnag.notify(error);
        }
        error.printStackTrace();
        return Unit.INSTANCE;
    }

    private static final void deliverAutoRenewError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static final SubscriptionManager getInstance() {
        return Companion.getInstance();
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * Called only by the lazy initializer, so the private constructor runs once per process.
     */
    private static final SubscriptionManager createInstance() {
        return new SubscriptionManager();
    }
}
