package expired

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroria.vpn.MainActivity
import com.evroria.vpn.databinding.FragmentSubscriptionExpiredBinding

/**
 * Shown when the subscription has run out: resubscribe opens the plans, the description opens the
 * support dialog.
 */
class SubscriptionExpiredFragment : Fragment() {

    private var binding: FragmentSubscriptionExpiredBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSubscriptionExpiredBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.resubscribeButton?.setOnClickListener {
            (activity as? MainActivity)?.requestSubscriptions(false, null)
        }
        binding?.errorDescription?.setOnClickListener {
            SupportDialog().show(parentFragmentManager, "supportDialog")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
