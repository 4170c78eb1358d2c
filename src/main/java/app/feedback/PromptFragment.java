package app.feedback;

import app.ui.binding.PromptBinding;

import P2.u_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evroria.vpn.MainActivity;

/**
 * Prompt with one action button that hands off to MainActivity's purchase status handling.
 */
public final class PromptFragment extends Fragment {
    private PromptBinding binding;

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PromptBinding inflate = PromptBinding.inflate(inflater, container, false);
        this.binding = inflate;
        if (inflate != null) {
            return inflate.getRoot();
        }
        return null;
    }

    @Override  // androidx.fragment.app.Fragment
    public void G0() {
        super.G0();
        // Set to null here. onViewCreated checks binding before wiring the button.
        this.binding = null;
    }

    @Override  // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PromptBinding promptBinding = this.binding;
        if (promptBinding != null) {
            View view2 = promptBinding.actionButton;
            if (view2 != null) {
                view2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View it) {
                        // Only a MainActivity host handles the click. With any other host, the
                        // button does nothing.
                        FragmentActivity activity = s();
                        MainActivity mainActivity;
                        if (activity instanceof MainActivity) {
                            mainActivity = (MainActivity) activity;
                        } else {
                            mainActivity = null;
                        }
                        if (mainActivity != null) {
                            mainActivity.handlePurchaseStatus(false,
                                    success -> onPurchaseStatusHandled(PromptFragment.this, (Boolean) success));
                        }
                    }
                });
            }
        }
    }

    /**
     * The success flag is not read, so the same call runs either way. u_2.a is the value the
     * callback hands back.
     */
    private static u_2 onPurchaseStatusHandled(PromptFragment fragment, boolean success) {
        fragment.N().V0();
        return u_2.a;
    }
}
