/*
 * Shows a form whose action button asks for the notification permission, and closes itself once
 * the answer comes back. onCreate registers a result callback with PermissionHelper. The button
 * wired in onViewCreated sends its request through that helper, and the callback pops the fragment
 * off MainActivity's back stack. The binding exists only between onCreateView and onDestroyView.
 */
package com.evroria.vpn.permissions;

import app.ui.binding.DialogFormBinding;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evroria.vpn.MainActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionsFragment extends Fragment {
    private DialogFormBinding binding;

    /**
     * Pops only when the host is MainActivity; under any other activity the fragment stays on
     * screen.
     */
    private final void popBackStack() {
        FragmentActivity activity = getActivity();
        FragmentActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        FragmentManager fragmentManager = mainActivity != null ? mainActivity.getSupportFragmentManager() : null;
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * The granted flag is ignored, so a refused permission closes the screen just as a granted one
     * does.
     */
    private static final Unit handlePermissionResult$lambda$1(PermissionsFragment permissionsFragment, boolean granted) {
        permissionsFragment.onPermissionResult();
        return Unit.INSTANCE;
    }

    private static final void onRequestNotificationsClick$lambda$0(PermissionsFragment permissionsFragment, View view) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older devices
        // the tap sends no request, so no result arrives and the fragment stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.Companion.requestPermissions(permissionsFragment, new String[]{"android.permission.POST_NOTIFICATIONS"}, false);
        }
    }

    private final void onPermissionResult() {
        popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogFormBinding dialogFormBindingInflate = DialogFormBinding.inflate(inflater, container, false);
        this.binding = dialogFormBindingInflate;
        if (dialogFormBindingInflate != null) {
            return dialogFormBindingInflate.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy isn't held; onViewCreated reads the field again
        // for each new view.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View actionButton;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogFormBinding dialogFormBinding = this.binding;
        if (dialogFormBinding == null || (actionButton = dialogFormBinding.actionButton) == null) {
            return;
        }
        actionButton.setOnClickListener(clickedView -> onRequestNotificationsClick$lambda$0(this, clickedView));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance in onCreate, ahead of any click that could send a
        // request through the helper.
        PermissionHelper.Companion.registerLauncher(this, granted -> handlePermissionResult$lambda$1(this, granted));
    }
}
