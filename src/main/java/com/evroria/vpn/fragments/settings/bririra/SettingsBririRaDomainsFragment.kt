/*
 * Lets the user edit a list of domain names. Text in the input field is checked on every edit, and
 * the add button is enabled only for input without a slash that the view model accepts as a host
 * and does not already hold. Added domains go to the view model, whose LiveData list feeds the
 * adapter and the empty-list message. Adding or removing sets a change flag, which a back press
 * sends as a fragment result and then clears.
 */
package com.evroria.vpn.fragments.settings.bririra

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.evroria.vpn.domain.model.bririra.DomainItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.evroria.vpn.KeyboardTriggerBehavior
import com.evroria.vpn.R
import com.evroria.vpn.databinding.FragmentSettingsBririRaDomainsBinding
import com.evroria.vpn.domain.model.bririra.DomainListViewModel

class SettingsBririRaDomainsFragment : Fragment() {

    private val viewModel: DomainListViewModel by viewModels()
    private var binding: FragmentSettingsBririRaDomainsBinding? = null
    private lateinit var adapter: DomainsListAdapter
    /**
     * Becomes true after an add or a remove, and is reset to false once a back press has sent it.
     */
    private var isConfigChanged = false
    private var keyboardTriggerBehavior: KeyboardTriggerBehavior? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBririRaDomainsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered before the adapter is created. This works because LiveData
        // delivers only to a started owner, which happens after onViewCreated returns.
        setupObservers()
        setupClickListeners()
        setupRecyclerView()
        setupOnBackPressedHandler()
        // Triggers the first list emission, which fills the adapter and decides whether the
        // empty-list message shows.
        viewModel.loadDomains()
    }

    private fun setupOnBackPressedHandler() {
        // The callback is enabled from the start and bound to viewLifecycleOwner, so it catches
        // every system back press while this view exists and is removed with the view.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun setupRecyclerView() {
        // The adapter starts empty and receives rows only through the observer. Its delete
        // callback passes the row's address to the view model.
        adapter = DomainsListAdapter(emptyList()) { domainItem ->
            viewModel.removeDomain(domainItem.address)
            isConfigChanged = true
        }
        binding?.domainsList?.layoutManager = LinearLayoutManager(context)
        binding?.domainsList?.adapter = adapter
    }

    private fun setupObservers() {
        (viewModel.domainsList as MutableLiveData<List<DomainItem>>).observe(viewLifecycleOwner) { domainItems ->
            adapter.updateItems(domainItems)
            binding?.emptyListMessage?.visibility =
                if (domainItems.isEmpty()) View.VISIBLE else View.GONE
        }
        observeKeyboardChanges()
    }

    private fun observeKeyboardChanges() {
        // The layout root must be a ConstraintLayout, or this cast throws.
        keyboardTriggerBehavior = KeyboardTriggerBehavior(binding!!.root as ConstraintLayout).apply {
            // When the keyboard closes on an empty field, any leftover message is cleared and the
            // button disabled.
            observe(viewLifecycleOwner) { status ->
                if (status == KeyboardTriggerBehavior.Status.CLOSED && binding?.inputField?.text.isNullOrEmpty()) {
                    resetValidationUI()
                }
            }
        }
    }

    private fun resetValidationUI() {
        binding?.apply {
            validationText.text = ""
            validationTextContainer.visibility = View.GONE
            addButton.isEnabled = false
            addButton.alpha = 0.5f
        }
    }

    private fun setupClickListeners() {
        binding?.apply {
            backArrowContainer.backArrow.setOnClickListener { handleBackPress() }
            inputField.addTextChangedListener(createTextWatcher())
            addButton.setOnClickListener { handleAddButtonClick() }
        }
    }

    private fun createTextWatcher() = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            val input = binding?.inputField?.text.toString()
            // The slash check runs first so a URL with a path gets its own message. For example,
            // "example.com/page" shows the path error without calling isValidHost. A duplicate is
            // reported only for input that is already a valid host.
            if (input.contains("/")) {
                showPathIncludedValidationError()
                return
            }
            when {
                !viewModel.isValidHost(input) -> showValidationError()
                viewModel.containsDomain(input) -> showDuplicateMessageValidation()
                else -> showSuccessValidation()
            }
        }
    }

    private fun handleAddButtonClick() {
        val input = binding?.inputField?.text.toString()
        if (viewModel.isValidHost(input)) {
            viewModel.addDomain(input)
            // Clearing the field fires afterTextChanged with empty input. resetValidationUI runs
            // after that, so its hidden message and disabled button are the final state.
            binding?.inputField?.text?.clear()
            scrollToBottom()
            resetValidationUI()
            isConfigChanged = true
        } else {
            showValidationError()
        }
    }

    private fun handleBackPress() {
        // The result is set after popping. The listener for "SPLIT_TUNNELING_UPDATED_KEY" receives
        // it once it is started.
        parentFragmentManager.popBackStack()
        setFragmentResult("SPLIT_TUNNELING_UPDATED_KEY", bundleOf(
            "isConfigChanged" to isConfigChanged
        ))
        isConfigChanged = false
    }

    private fun scrollToBottom() {
        // post runs after the current work, once the list update has reached the adapter. For
        // three domains, lastIndex is 2.
        binding?.domainsList?.post {
            val lastPosition = (viewModel.domainsList as MutableLiveData<List<DomainItem>>).value?.lastIndex ?: 0
            binding?.domainsList?.scrollToPosition(lastPosition)
        }
    }

    /**
     * Clears only the message and enables the button. Full alpha marks the enabled state, and 0.5
     * marks the disabled one.
     */
    private fun showSuccessValidation() {
        binding?.apply {
            validationTextContainer.visibility = View.GONE
            addButton.isEnabled = true
            addButton.alpha = 1f
        }
    }

    private fun showDuplicateMessageValidation() {
        binding?.apply {
            validationText.text = getString(R.string.settings_bririRa_domains_validation_warning)
            validationTextContainer.visibility = View.VISIBLE
            addButton.isEnabled = false
            addButton.alpha = 0.5f
        }
    }

    private fun showPathIncludedValidationError() {
        binding?.apply {
            validationText.text = getString(R.string.settings_bririRa_domains_validation_path_error)
            validationTextContainer.visibility = View.VISIBLE
            addButton.isEnabled = false
            addButton.alpha = 0.5f
        }
    }

    private fun showValidationError() {
        binding?.apply {
            validationText.text = getString(R.string.settings_bririRa_domains_validation_error)
            validationTextContainer.visibility = View.VISIBLE
            addButton.isEnabled = false
            addButton.alpha = 0.5f
        }
    }

}
