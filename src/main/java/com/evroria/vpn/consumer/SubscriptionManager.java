package com.evroria.vpn.consumer;

import P2.u_2;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.v_2;

import com.bugsnag.android.Bugsnag;
import com.evroria.vpn.MainApplication;
import com.evroria.vpn.domain.model.subscripitoninfo.AutorenewalModel;
import com.evroria.vpn.domain.model.subscripitoninfo.SubscriptionInfoModel;
import com.evroria.vpn.domain.model.subscripitoninfo.SubscriptionModel;
import com.evroria.vpn.network.ExchangeCodeResult;
import com.evroria.vpn.network.WrapperService;

import y2.c_2;

/**
 * Process-wide singleton, built on the first getInstance() call. The handle from each request is
 * added to subscriptions so cancelRequests can act on all of them; subscriptionInfo holds the
 * active subscription, or null.
 */
public final class SubscriptionManager {

    public static final Companion Companion = new Companion();

    private static final P2.f_2 instanceLazy = P2.g_2.b(() -> createInstance());

    private final w2.a_2 subscriptions = new w2.a_2();
    private final v_2 subscriptionInfo = new v_2();

    private SubscriptionManager() {}

    public static final class Companion {
        public final SubscriptionManager getInstance() {
            return (SubscriptionManager) SubscriptionManager.getInstanceLazy().getValue();
        }

        private Companion() {}
    }

    /**
     * Only the button wired through l(...) acts: it sends auto-renew = true. The one set with
     * i(...) has no listener.
     */
    public final void showSubscriptionDialog(Fragment fragment) {
        final d3.p_2 listener = (dialog, which) ->
            onDialogConfirmed(this, (DialogInterface) dialog, (Integer) which);

        AlertDialog.Builder builder = new AlertDialog.Builder(
            fragment.B1(), 2131951618);
        builder.o(fragment.Z(2131887049));
        builder.g(fragment.Z(2131887048));
        builder.l(fragment.Z(2131886303), (dialog, which) -> handleDialogClick(listener, dialog, which));
        builder.i(fragment.Z(2131887116), (DialogInterface.OnClickListener) null);
        builder.p();
    }

    private static final void handleDialogClick(d3.p_2 listener, DialogInterface dialog, int which) {
        listener.i(dialog, which);
    }

    private static final u_2 onDialogConfirmed(SubscriptionManager manager, DialogInterface dialog, int which) {
        manager.sendAutoRenewStatus(true);
        return u_2.a;
    }

    public final void cancelRequests() {
        subscriptions.e();
    }

    // Default-argument bridge: bit 1 of the mask means the callback was omitted.
    public static void fetchSubscriptionInfo$default(SubscriptionManager manager, d3.l_2 callback, int mask, Object extra) {
        manager.fetchSubscriptionInfo((mask & 1) != 0 ? null : callback);
    }

    /**
     * Makes a request only when the saved exchange code has a non-empty access token. Otherwise
     * the callback gets null at once, on the calling thread. The callback may be null.
     */
    public final void fetchSubscriptionInfo(d3.l_2 callback) {
        MainApplication.Companion acc = MainApplication.Companion;
        ExchangeCodeResult token = acc.loadExchangeCode();
        if ((token != null ? token.getAccessToken() : null) != null) {
            ExchangeCodeResult currentToken = acc.loadExchangeCode();
            CharSequence accessToken;
            if (currentToken == null || (accessToken = currentToken.getAccessToken()) == null
                    || accessToken.length() != 0) {
                WrapperService service = WrapperService.Companion.getInstance();
                t2.k_2 call = service.getSubscription()
                    .w(N2.a_2.a())
                    .o(v2.a_2.a());

                d3.l_2 successMapper = value -> handleSubscriptionFetched(this, callback, (SubscriptionModel) value);
                c_2 onSuccess = response -> deliverFetchResult(successMapper, response);

                d3.l_2 errorMapper = value -> handleFetchError(callback, (Throwable) value);
                w2.b_2 disposable = call.t(onSuccess, response -> deliverFetchError(errorMapper, response));

                subscriptions.c(disposable);
                return;
            }
        }
        if (callback != null) {
            callback.k((SubscriptionInfoModel) null);
        }
    }

    /**
     * The subscription type is written to the saved token first. Only type 1 publishes the active
     * subscription; any other type publishes null and passes null to the callback.
     */
    private static final u_2 handleSubscriptionFetched(SubscriptionManager manager, d3.l_2 callback, SubscriptionModel model) {
        ExchangeCodeResult token = MainApplication.Companion.loadExchangeCode();
        if (token != null) {
            token.setSubscriptionType((long) model.getSubscriptionType());
        }

        if (model.getSubscriptionType() == 1) {
            manager.subscriptionInfo.n(model.getActiveSubscription());
            if (callback != null) {
                callback.k(model.getActiveSubscription());
            }
        } else {
            manager.subscriptionInfo.n(null);
            if (callback != null) {
                callback.k((SubscriptionInfoModel) null);
            }
        }
        return u_2.a;
    }

    private static final void deliverFetchResult(d3.l_2 callback, Object value) {
        callback.k(value);
    }

    /**
     * The callback gets null, as when there is no subscription. R3.u_2 errors are kept out of
     * Bugsnag but still logged and printed.
     */
    private static final u_2 handleFetchError(d3.l_2 callback, Throwable error) {
        if (callback != null) {
            callback.k((SubscriptionInfoModel) null);
        }
        n4.a_2.a.a("Network fetchSubscriptionInfo: error");
        if (!(error instanceof R3.u_2)) {
            Bugsnag.notify(error);
        }
        error.printStackTrace();
        return u_2.a;
    }

    private static final void deliverFetchError(d3.l_2 callback, Object value) {
        callback.k(value);
    }

    public final v_2 getSubscriptionInfo() {
        return subscriptionInfo;
    }

    /**
     * With no token or an empty one nothing is sent and nothing is reported back.
     */
    public final void sendAutoRenewStatus(boolean autoRenew) {
        MainApplication.Companion acc = MainApplication.Companion;
        ExchangeCodeResult token = acc.loadExchangeCode();
        if ((token != null ? token.getAccessToken() : null) != null) {
            ExchangeCodeResult currentToken = acc.loadExchangeCode();
            if (currentToken != null) {
                CharSequence accessToken = currentToken.getAccessToken();
                if (accessToken != null && accessToken.length() == 0) {
                    return;
                }
            }

            WrapperService service = WrapperService.Companion.getInstance();
            t2.k_2 call = service.autoRenewSubscription(autoRenew)
                .w(N2.a_2.a())
                .o(v2.a_2.a());

            d3.l_2 successMapper = value -> applyAutoRenew(this, autoRenew, (AutorenewalModel) value);
            c_2 onSuccess = response -> deliverAutoRenewResult(successMapper, response);

            d3.l_2 errorMapper = value -> handleAutoRenewError((Throwable) value);
            w2.b_2 disposable = call.t(onSuccess, response -> deliverAutoRenewError(errorMapper, response));

            subscriptions.c(disposable);
        }
    }

    /**
     * Local state changes only when the response's autorenewal is true, and then takes the
     * requested value. The current value is published again even when it is null.
     */
    private static final u_2 applyAutoRenew(SubscriptionManager manager, boolean autoRenew, AutorenewalModel response) {
        if (response.getAutorenewal()) {
            SubscriptionInfoModel info = (SubscriptionInfoModel) manager.subscriptionInfo.e();
            if (info != null) {
                info.setAutorenewal(autoRenew);
            }
            manager.subscriptionInfo.n(info);
        }
        return u_2.a;
    }

    private static final void deliverAutoRenewResult(d3.l_2 callback, Object value) {
        callback.k(value);
    }

    private static final u_2 handleAutoRenewError(Throwable error) {
        n4.a_2.a.a("Network sendAutoRenewStatus: error");
        if (!(error instanceof R3.u_2)) {
            Bugsnag.notify(error);
        }
        error.printStackTrace();
        return u_2.a;
    }

    private static final void deliverAutoRenewError(d3.l_2 callback, Object value) {
        callback.k(value);
    }

    public static final P2.f_2 getInstanceLazy() {
        return instanceLazy;
    }

    private static final SubscriptionManager createInstance() {
        return new SubscriptionManager();
    }
}
