package app.vpn.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.ActivityDetailBinding
import com.cyvano.vpn.sdk.model.VpnServer
import com.evroria.vpn.MainApplication
import com.evroria.vpn.consumer.SettingsStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionAdapter

class HomeFragment : Fragment() {
    private lateinit var viewModel: VpnViewModel

    private var binding: ActivityDetailBinding ?=  null

    private var mainApplication: MainApplication? = null

    private var settingsStore: SettingsStore? = null

    private var nextVpnServer: VpnServer? = null

    private var isConnected: Boolean = false

    private var noNetwork: Boolean = false

    private var isPendingConnect: Boolean = false

    private var awaitingReset: Boolean = false

    /**
     * Waits two seconds so a short network drop does not end the session. Only if the session is
     * still marked connected with no network does it disconnect, and only with auto-reconnect
     * enabled does it queue a reconnect. The delay is cancelled with the given scope.
     */
    private fun delayedReconnectCheck(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch{
            delay(2000)
            if (isConnected && noNetwork){
                mainApplication?.disconnect()
                // Local copy so the null check and the smart cast hold for a mutable property.
                val settingsStore = this@HomeFragment.settingsStore
                if (settingsStore != null && settingsStore.isAutoReconnectEnabled()) {
                    awaitingReset = true
                    isPendingConnect = true
                }
            }
        }
    }

    private fun observeNextVpnServer() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. The StateFlow replays its
            // latest value, so nextVpnServer is refreshed after each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect(::onNextVpnServerAvailable)
                }
            }
        }
    }

    private fun onNextVpnServerAvailable(server: VpnServer?) {
        nextVpnServer = server
    }

    /**
     * A Long.MAX_VALUE duration means onFinish is never reached in practice. elapsedSeconds counts
     * ticks, not wall-clock time.
     */
    inner class ElapsedTimeTicker : CountDownTimer(Long.MAX_VALUE, 1000) {
        var elapsedSeconds: Long = 0

        override fun onFinish() {
            //unused
        }

        override fun onTick(milliUntilFinishes: Long) {
            this.elapsedSeconds++

            binding?.durationText?.let {
                // Example: 3725 s gives hours 1, minutes 62 - 60 = 2, seconds 3725 - 3720 = 5, so
                // "01:02:05". Hours do not wrap, so 100 h prints three digits. The update is
                // skipped once binding is null.
                it.text = String.format("%02d:%02d:%02d",
                        TimeUnit.SECONDS.toHours(elapsedSeconds),
                        TimeUnit.SECONDS.toMinutes(elapsedSeconds) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(elapsedSeconds)),
                        TimeUnit.SECONDS.toSeconds(elapsedSeconds) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(elapsedSeconds))
                )
            }
        }
    }

    class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
        Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            val invoke = ownerProducer.invoke()
            val viewModelStore = invoke.viewModelStore
            return viewModelStore
        }
    }

    class FragmentOwnerProvider(private val fragment: Fragment) :
        Function0<Fragment> {
        override fun invoke(): Fragment {
            return fragment
        }
    }

    /**
     * A null layout makes this a no-op.
     */
    class HideViewListener(private val layout: ConstraintLayout?) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
                layout?.visibility = View.GONE
        }
    }

    /**
     * Hides the [ConstraintLayout] and resets its translation when the animation ends.
     */
    class ConnectionBarHideListener(private val layout: ConstraintLayout) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            layout.visibility = View.GONE
            layout.translationY = 0f
        }
    }

    /**
     * Equality and hash follow the wrapped function, so a new wrapper around the same function
     * matches one already registered.
     */
    class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            this.function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun equals(other: Any?): Boolean {
            return (other is Observer<*>) && (other is FunctionAdapter) &&
                    getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
