/*
 * Holds the view binding only between onCreateView and onDestroyView, and sets both click
 * listeners in onViewCreated. A resubscribe click calls requestSubscriptions(false, callback) on
 * the hosting activity only when that activity is a MainActivity. The callback pops the parent
 * fragment manager's back stack whatever the result. The support link shows a new SupportDialog
 * under the tag supportDialog in the same parent manager.
 */
package expired;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evroria.vpn.MainActivity;
import com.evroria.vpn.databinding.FragmentSubscriptionExpiredBinding;

import kotlin.Unit;

/**
 * Subscription expired: the resubscribe button hands off to MainActivity's purchase status handling;
 * the description opens the support dialog, whose choice goes to MainActivity (SupportDialog.Listener).
 */
public final class SubscriptionExpiredFragment extends Fragment {
    /**
     * Non-null only while the view exists; cleared in onDestroyView so the destroyed view
     * hierarchy is not kept.
     */
    private FragmentSubscriptionExpiredBinding binding;

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSubscriptionExpiredBinding inflate = FragmentSubscriptionExpiredBinding.inflate(inflater, container, false);
        this.binding = inflate;
        if (inflate != null) {
            return inflate.getRoot();
        }
        return null;
    }

    @Override  // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override  // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentSubscriptionExpiredBinding promptBinding = this.binding;
        if (promptBinding != null) {
            View view2 = promptBinding.resubscribeButton;
            if (view2 != null) {
                view2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View it) {
                        // Any other host, or none once the fragment is detached, makes the click
                        // do nothing.
                        FragmentActivity activity = getActivity();
                        MainActivity mainActivity;
                        if (activity instanceof MainActivity) {
                            mainActivity = (MainActivity) activity;
                        } else {
                            mainActivity = null;
                        }
                        if (mainActivity != null) {
                            mainActivity.requestSubscriptions(false,
                                    success -> onPurchaseStatusHandled(SubscriptionExpiredFragment.this, (Boolean) success));
                        }
                    }
                });
            }
            // Shown through the parent fragment manager, the same one the resubscribe callback
            // pops.
            promptBinding.errorDescription.setOnClickListener(
                    it -> new SupportDialog().show(getParentFragmentManager(), "supportDialog"));
        }
    }

    /**
     * The success flag is not read, so the same call runs either way. Unit.INSTANCE is the value the
     * callback hands back.
     */
    private static Unit onPurchaseStatusHandled(SubscriptionExpiredFragment fragment, boolean success) {
        // getParentFragmentManager throws IllegalStateException when the fragment is no longer
        // attached, so this needs the fragment still attached when the purchase callback arrives.
        fragment.getParentFragmentManager().popBackStack();
        return Unit.INSTANCE;
    }
}
