/*
 * Runs the terms-and-policies screen. onViewCreated sets three explanatory texts, each with a
 * highlighted link phrase, and wires the header's back button. It also makes three rows open the
 * terms of service, privacy policy and licences URLs from SupportLink through LinkTextHelper. All
 * setup happens once per view, and since binding is null outside the view's lifetime, each view
 * access is guarded.
 */
package app.settings;

import app.ui.binding.ActionRowBinding;
import app.ui.binding.TermsAndPoliciesBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evroria.vpn.LinkTextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TermsAndPoliciesFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private TermsAndPoliciesBinding binding;

    /**
     * Pops this screen off the parent fragment manager's back stack.
     */
    private static final void onBackClick(
        TermsAndPoliciesFragment termsAndPoliciesFragment,
        View view
    ) {
        termsAndPoliciesFragment
            .getParentFragmentManager()
            .popBackStack();
    }

    /**
     * Each open handler ignores the clicked view and passes its SupportLink URL, together with
     * this fragment, to LinkTextHelper.openUrl.
     */
    private static final void onOpenTermsOfService(
        TermsAndPoliciesFragment termsAndPoliciesFragment,
        View view
    ) {
        LinkTextHelper.companion.openUrl(
            termsAndPoliciesFragment,
            SupportLink.TERMS_OF_SERVICE.getUrl()
        );
    }

    private static final void onOpenPrivacyPolicy(
        TermsAndPoliciesFragment termsAndPoliciesFragment,
        View view
    ) {
        LinkTextHelper
            .companion
            .openUrl(
                termsAndPoliciesFragment,
                SupportLink.PRIVACY_POLICY.getUrl());
    }

    private static final void onOpenLicences(
        TermsAndPoliciesFragment termsAndPoliciesFragment,
        View view
    ) {
        LinkTextHelper.companion.openUrl(
            termsAndPoliciesFragment,
            SupportLink.LICENCES.getUrl());
    }

    @Override
    public View onCreateView(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        Bundle bundle
    ) {
        Intrinsics.checkNotNullParameter(
            layoutInflater,
            "inflater"
        );
        // Inflated with attachToRoot set to false because the fragment manager attaches the
        // returned root.
        TermsAndPoliciesBinding binding2 =
        TermsAndPoliciesBinding.inflate(
            layoutInflater,
            viewGroup,
            false
        );
        binding = binding2;
        return binding2 != null ? binding2.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding means no views stay referenced after the view is gone.
        binding = null;
    }

    @Override
    public void onViewCreated(
        View view,
        Bundle bundle
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each text pairs two string resources. The one fetched first is passed as the highlight
        // argument, the second is the full text, and highlightText's result becomes the view's
        // text.
        String linkText = getString(2131887150);
        // These non-null checks on getString results throw NullPointerException if a lookup yields
        // null.
        Intrinsics.checkNotNullExpressionValue(linkText, "getString(...)");
        TermsAndPoliciesBinding binding2 = binding;
        if (
            binding2 != null &&
            binding2.gettingStartedText != null
        ) {
            LinkTextHelper.Companion companion = LinkTextHelper.companion;
            // getContext() is passed on as returned, with no null check of its own.
            Context context = getContext();
            String fullText =
            getString(2131887149);
            Intrinsics.checkNotNullExpressionValue(
                fullText,
                "getString(...)"
            );
            binding2.gettingStartedText.setText(
                companion.highlightText(
                    context,
                    fullText,
                    linkText
                ));
        }
        // Same pairing for the subscription text.
        String linkText2 =
        getString(2131887148);
        Intrinsics.checkNotNullExpressionValue(linkText2, "getString(...)");
        // The binding is re-read before each block, so each block is skipped separately when its
        // view is absent.
        TermsAndPoliciesBinding binding3 = binding;
        if (binding3 != null && binding3.subscriptionText != null) {
            LinkTextHelper.Companion companion1 = LinkTextHelper.companion;
            Context context1 = getContext();
            String fullText2 = getString(2131887147);
            Intrinsics.checkNotNullExpressionValue(fullText2, "getString(...)");
            binding3.subscriptionText.setText(
                companion1.highlightText(
                    context1,
                    fullText2,
                    linkText2));
        }
        // Same pairing for the account text.
        String linkText3 =
        getString(2131887146);
        Intrinsics.checkNotNullExpressionValue(linkText3, "getString(...)");
        TermsAndPoliciesBinding binding4 = binding;
        if (binding4 != null && binding4.accountText != null) {
            LinkTextHelper.Companion companion2 = LinkTextHelper.companion;
            Context context2 = getContext();
            String fullText3 = getString(2131887145);
            Intrinsics.checkNotNullExpressionValue(fullText3, "getString(...)");
            binding4.accountText.setText(
                companion2.highlightText(
                    context2, fullText3, linkText3
                ));
        }
        // The back button sits inside the included header binding, which is checked as well.
        TermsAndPoliciesBinding binding5 = binding;
        if (binding5 != null) {
            ActionRowBinding actionRowBinding =
                binding5.header;
            if (actionRowBinding != null && actionRowBinding.backButton != null) {
                actionRowBinding
                    .backButton
                    .setOnClickListener(
                        view2 -> onBackClick(
                            this,
                            view2
                        ));
            }
        }
        // Each row gets its listener only if the binding and that row view exist.
        TermsAndPoliciesBinding binding6 = binding;
        if (binding6 != null && binding6.termsOfServiceRow != null) {
            binding6.termsOfServiceRow.setOnClickListener(
                view2 -> onOpenTermsOfService(
                    this,
                    view2
                ));
        }
        TermsAndPoliciesBinding binding7 = binding;
        if (binding7 != null && binding7.privacyPolicyRow != null) {
            binding7.privacyPolicyRow.setOnClickListener(
                view2 -> onOpenPrivacyPolicy(
                    this,
                    view2
                ));
        }
        TermsAndPoliciesBinding binding8 = binding;
        if (
            binding8 != null &&
            binding8.licencesRow != null
        ) {
            binding8.licencesRow.setOnClickListener(
                view2 -> onOpenLicences(
                    this,
                    view2
                ));
        }
    }
}
