/*
 * Lists server-sent notifications on a settings screen. onViewCreated wires the back view and
 * calls loadNotifications. When an access token is present, that method clears the shared
 * notifications list, attaches an adapter over it, shows LOADING, and starts fetchNotifications on
 * the IO scheduler with results observed on the main scheduler. handleNotifications then shows
 * EMPTY, or appends the rows, records the first row's id and shows LOADED; handleError shows ERROR
 * and reports the failure. Tapping a notification shows the footer progress view, fetches
 * subscription info and then swaps in SubscriptionFragment. G0 clears the binding and disposes the
 * pending fetch.
 */
package app.settings;

import app.ui.binding.ActionRowBinding;
import app.ui.binding.FooterBinding;
import databinding.FragmentNotificationsBinding;

import collections.ListUtilsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bugsnag.android.Bugsnag;
import com.evroria.vpn.MainActivity;
import com.evroria.vpn.MainApplication;
import com.evroria.vpn.R;
import com.evroria.vpn.consumer.SettingsStore;
import com.evroria.vpn.consumer.SubscriptionManager;
import com.evroria.vpn.network.NotificationsResult;
import com.evroria.vpn.network.WrapperService;
import com.evroria.vpn.network.WrapperServiceKt;

import androidschedulers.MainSchedulers;
import disposables.Disposable;
import functions.Mapper;
import kotlin.Unit;
import logging.Logger;
import schedulers.IoSchedulers;

import java.util.ArrayList;

public final class NotificationsFragment extends Fragment {
    /**
     * The running fetch, kept so G0 can dispose it.
     */
    private Disposable disposable;
    private FragmentNotificationsBinding binding;
    /**
     * The same list object is handed to the adapter, so clearing or appending here changes what
     * the adapter holds.
     */
    private ArrayList notifications = new ArrayList();

    /**
     * A missing binding, action row or back view leaves the button without a listener.
     */
    private void setupClickListeners() {
        {
            FragmentNotificationsBinding fragmentNotificationsBindingVar = this.binding;
            View backView = null;
            if (fragmentNotificationsBindingVar != null) {
                ActionRowBinding actionRowBinding = fragmentNotificationsBindingVar.actionRow;
                if (actionRowBinding != null) {
                    backView = actionRowBinding.back;
                }
            }
            if (backView != null) {
                backView.setOnClickListener(view -> onBackClick(this, view));
            }
        }
    }

    private static final void onBackClick(NotificationsFragment fragment, View view) {
        fragment.N().V0();
    }

    private final void loadNotifications() {
        try {
            // With no exchange result or an empty token, nothing is done: no state text, no
            // adapter and no request.
            if (MainApplication.Companion.getExchangeCodeResult() != null && MainApplication.Companion.getExchangeCodeResult().getAccessToken() != null && MainApplication.Companion.getExchangeCodeResult().getAccessToken().length() != 0) {
                // Clearing first keeps a repeated load from duplicating rows already in the shared
                // list.
                notifications.clear();
                {
                    FragmentNotificationsBinding fragmentNotificationsBindingVar = this.binding;
                    RecyclerView recyclerView = fragmentNotificationsBindingVar != null ? fragmentNotificationsBindingVar.recyclerView : null;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(new NotificationsAdapter(notifications, new NotificationClickListener() {
                            @Override
                            public void onNotificationClick() {
                                NotificationsFragment.this.setProgressVisibility(true);

                                // The progress view is hidden only inside the success callback, so
                                // it stays visible if that callback never runs.
                                SubscriptionManager.Companion.getInstance().fetchSubscriptionInfo(model -> {
                                    NotificationsFragment.this.setProgressVisibility(false);

                                    FragmentActivity fragmentActivity = NotificationsFragment.this.s();
                                    MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;

                                    if (mainActivity != null) {
                                        // The mask 24 (bits 3 and 4) leaves the last two optional
                                        // parameters at their defaults; the explicit nulls are
                                        // placeholders.
                                        MainActivity.replaceFragment$default(mainActivity, R.id.fragmentsLayout, new SubscriptionFragment(), "settingsSubscriptionFragment", null, null, 24, null);
                                    }
                                    return Unit.INSTANCE;
                                });
                            }
                        }));
                    }
                }

                // LOADING is shown before the request starts, so the loading view stays visible
                // until a result or error replaces it.
                showState(NotificationState.LOADING);

                String appName = "android";
                // getPackageInfo declares the checked NameNotFoundException, which the outer catch
                // passes to rethrow unchanged.
                String appVersion = MainApplication.Companion.getAppContext().getPackageManager().getPackageInfo(MainApplication.Companion.getAppContext().getPackageName(), 0).versionName;

                Boolean isRead = null;

                // The handlers are static and take the fragment explicitly, so they reach the
                // binding as it is when the result arrives.
                Mapper onResult = result -> handleNotifications(this, (NotificationsResult) result);
                Mapper onError = error -> handleError(this, (Throwable) error);

                // Mask 4 leaves the fourth argument at its default value
                Disposable d = WrapperServiceKt
                        .fetchNotifications$default(WrapperService.Companion.getInstance(), appName, appVersion, isRead, 4, null)
                        .subscribeOn(IoSchedulers.get())
                        .observeOn(MainSchedulers.get())
                        .subscribe(value -> emitValue(onResult, value), value -> emitError(onError, value));

                disposable = d;
                FragmentNotificationsBinding fragmentNotificationsBindingVar = this.binding;
                RecyclerView recyclerView = fragmentNotificationsBindingVar != null ? fragmentNotificationsBindingVar.recyclerView : null;
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(a()));
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * An empty result shows EMPTY and leaves the list untouched. Otherwise the first row's id is
     * saved, provided the application and settings exist, and the rows are still shown when they
     * do not.
     */
    private static final Unit handleNotifications(NotificationsFragment fragment, NotificationsResult result) {
        if(result.getData().isEmpty()) {
            fragment.showState(NotificationState.EMPTY);
        } else {
            MainApplication mainApp = MainApplication.Companion.getApplication();
            if(mainApp != null) {
                SettingsStore settings = mainApp.getSettings();
                if(settings != null) {
                    NotificationRow notification = (NotificationRow) ListUtilsKt.firstOrNull(result.getData());
                    String lastFetchedNotificationId = notification != null ? notification.getId() : null;
                    settings.setLastFetchedNotificationId(lastFetchedNotificationId);
                }
            }

            fragment.notifications.addAll(result.getData());

            fragment.showState(NotificationState.LOADED);
            {
                FragmentNotificationsBinding fragmentNotificationsBindingVar = fragment.binding;
                RecyclerView recyclerView = fragmentNotificationsBindingVar != null ? fragmentNotificationsBindingVar.recyclerView : null;
                if (recyclerView != null) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.h();
                    }
                }
            }
        }

        // The loading flag is cleared on both branches here, but handleError does not clear it.
        WrapperService.Companion.setLoading(false);
        return Unit.INSTANCE;
    }

    /**
     * Adapts the subscriber's value callback to a Mapper; the mapped result is discarded.
     */
    private static final void emitValue(Mapper mapper, Object value) {
        mapper.map(value);
    }

    /**
     * Shows ERROR, then reports the throwable to Bugsnag and prints it; the list keeps whatever it
     * held.
     */
    private static final Unit handleError(NotificationsFragment fragment, Throwable it) {
        Logger.Companion.log("Network fetchNotifications: error");
        fragment.showState(NotificationState.ERROR);
        Bugsnag.notify(it);
        it.printStackTrace();
        return Unit.INSTANCE;
    }

    /**
     * Adapts the subscriber's error callback to a Mapper, in the same way as emitValue.
     */
    private static final void emitError(Mapper mapper, Object value) {
        mapper.map(value);
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE, so the footer is removed from layout when hidden.
     */
    private final void setProgressVisibility(boolean isVisible) {

        FragmentNotificationsBinding fragmentNotificationsBindingVar = this.binding;
        View footerView = null;

        if (fragmentNotificationsBindingVar != null) {
            FooterBinding footerBinding = fragmentNotificationsBindingVar.footer;
            if (footerBinding != null)
                footerView = footerBinding.root;
        }

        if (footerView != null)
            footerView.setVisibility(isVisible ? 0 : 8);
    }

    /**
     * The loading view is hidden only for LOADED; EMPTY and ERROR keep it visible beneath their
     * message text.
     */
    private final void showState(NotificationState state) {
        {
            FragmentNotificationsBinding fragmentNotificationsBindingVar = this.binding;
            View loadingView = fragmentNotificationsBindingVar != null ? fragmentNotificationsBindingVar.loadingView : null;
            if (loadingView != null) {
                loadingView.setVisibility(state == NotificationState.LOADED ? 8 : 0);
            }
        }

        FragmentNotificationsBinding fragmentNotificationsBindingVar = this.binding;
        TextView textView = fragmentNotificationsBindingVar != null ? fragmentNotificationsBindingVar.stateText : null;
        if (textView == null) {
            return;
        }
        textView.setText(state.getMessage());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentNotificationsBinding it = FragmentNotificationsBinding.inflate(inflater, container, false);
        this.binding = it;
        View root = it != null ? it.getRoot() : null;
        return root;
    }

    /**
     * Disposing the fetch stops handleNotifications and handleError from running after the binding
     * has been dropped.
     */
    @Override
    public void G0() {
        super.G0();
        this.binding = null;
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.disposable = null;
    }

    /**
     * Listeners are set before loading starts, and both steps rely on the binding that
     * onCreateView has already stored.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupClickListeners();
        loadNotifications();
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original throwable
        // propagates as is; the RuntimeException return type lets callers write throw so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
