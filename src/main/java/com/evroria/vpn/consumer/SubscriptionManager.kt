/*
 * Keeps one app-wide copy of the user's subscription state. A lazily created singleton loads
 * subscription info from the authorized network service, publishes it through LiveData, and can
 * switch auto-renewal on directly or after a confirmation dialog. Requests run on the IO scheduler
 * and deliver on the main thread, which lets callbacks assign LiveData.value directly. All pending
 * requests share one CompositeDisposable, which disposeSubscriptions clears while leaving it
 * usable for later calls.
 */
package com.evroria.vpn.consumer

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.bugsnag.android.Bugsnag
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.domain.model.subscripitoninfo.SubscriptionInfoModel
import com.evroria.vpn.network.WrapperService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import timber.log.Timber

class SubscriptionManager private constructor() {

    companion object {
        val instance: SubscriptionManager by lazy { SubscriptionManager() }
    }

    private val compositeDisposable = CompositeDisposable()

    private val subscriptionInfoLiveData = MutableLiveData<SubscriptionInfoModel>()

    fun getSubscriptionInfoLiveData() = subscriptionInfoLiveData

    /**
     * The completion runs once on each path: with the result on success, or with null when there
     * is no token, the token is empty, or the request fails. It does not run if
     * disposeSubscriptions cancels the request first.
     */
    fun fetchSubscriptionInfo(completion: ((SubscriptionInfoModel?) -> Unit)? = null) {
        MainApplication.mExchangeCodeResult?.access_token?.let {
            if (!MainApplication.mExchangeCodeResult?.access_token.isNullOrEmpty()) {
                compositeDisposable.add(
                    WrapperService.createAuthorized()
                        .fetchSubscriptionInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Only subscriptionType 1 counts as an active subscription. Any other
                            // type clears the LiveData to null, so observers see no subscription.
                            if (it.subscriptionType == 1) {
                                subscriptionInfoLiveData.value = it.activeSubscription
                                completion?.invoke(it.activeSubscription)
                            } else {
                                subscriptionInfoLiveData.value = null
                                completion?.invoke(null)
                            }
                        }, {
                            completion?.invoke(null)
                            Timber.d("Network fetchSubscriptionInfo: error")
                            // HTTP error statuses are only logged. Any other throwable is also
                            // reported to Bugsnag.
                            if (it !is HttpException) Bugsnag.notify(it)
                            it.printStackTrace()
                        })
                )
                // Returning here skips the null completion below, so the callback is not invoked
                // twice.
                return
            }
        }
        completion?.invoke(null)
    }

    /**
     * This method has no callback. Without a non-empty token it sends nothing.
     */
    fun sendAutoRenewStatus(enabled: Boolean) {
        MainApplication.mExchangeCodeResult?.access_token?.let {
            if (!MainApplication.mExchangeCodeResult?.access_token.isNullOrEmpty()) {
                compositeDisposable.add(
                    WrapperService.createAuthorized()
                        .sendAutoRenewStatus(enabled)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                if (it.autorenewal) {
                                    // apply changes the model already held and reassigns it, which
                                    // notifies observers. If no model is held, the value stays
                                    // null.
                                    subscriptionInfoLiveData.value = subscriptionInfoLiveData.value?.apply { autorenewal = enabled }
                                }
                            },
                            {
                                Timber.d("Network sendAutoRenewStatus: error")
                                if (it !is HttpException) Bugsnag.notify(it)
                                it.printStackTrace()
                            })
                )
            }
        }
    }

    fun showAutorenewalDialog(fragment: Fragment) {
        val builder = AlertDialog.Builder(fragment.requireActivity(), R.style.AlertDialogTheme)
        builder.setTitle(fragment.getString(R.string.renewal_subscription_title))
        builder.setMessage(fragment.getString(R.string.renewal_subscription_text))
        // Only Confirm sends a request. Cancel just closes the dialog. requireActivity throws if
        // the fragment is not attached.
        builder.setPositiveButton(fragment.getString(R.string.confirm)) { _, _ ->
            sendAutoRenewStatus(true)
        }
        builder.setNegativeButton(fragment.getString(R.string.settings_cancel), null)
        builder.show()
    }

    fun disposeSubscriptions() {
        compositeDisposable.clear()
    }
}
