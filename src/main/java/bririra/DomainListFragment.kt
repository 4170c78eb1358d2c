/*
 * Edits a list of domain hosts. A text watcher validates each edit through the view model's
 * `isValidHost` and `containsDomain`, showing an error banner and disabling the add button when
 * the text is rejected. Submitted hosts go to `addDomain`, and the list scrolls to its end.
 * Removal comes from the adapter's callback. Additions and removals set `configChanged`. The Done
 * button and system Back both run saveAndClose, which pops the fragment and publishes the flag
 * under `SPLIT_TUNNELING_UPDATED_KEY`. A `StatusController` attached to the root layout reports
 * status changes that can reset the banner.
 */
package bririra

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evroria.vpn.R
import com.evroria.vpn.domain.model.bririra.DomainItem
import com.evroria.vpn.domain.model.bririra.DomainListViewModel
import app.ui.binding.ItemEditBinding
import ui.StatusController

class DomainListFragment : Fragment() {

    /**
     * Valid only between onCreateView and onDestroyView; all access is null-safe.
     */
    private var binding: ItemEditBinding? = null
    private lateinit var adapter: DomainListAdapter

    private val viewModel: DomainListViewModel by viewModels()

    /** True when the list got modified - used to bubble the change up. */
    private var configChanged = false

    /**
     * Assigned in setupStatusController, which runs from observeDomains.
     */
    private var statusController: StatusController? = null

    // ---------------------------------------------------------------------
    //  View setup
    // ---------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemEditBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeDomains also builds the status controller from the binding root, so it must run
        // after inflation. The adapter is created later but before LiveData can dispatch, which
        // waits for the view lifecycle to start.
        observeDomains()
        setupListeners()
        setupRecycler()
        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed.
        registerBackCallback()
        viewModel.loadDomains()
    }

    // ---------------------------------------------------------------------
    //  Event bindings
    // ---------------------------------------------------------------------

    private fun setupListeners() = binding?.run {
        headerBinding.doneButton.setOnClickListener(::onDoneClick)
        inputField.addTextChangedListener(textWatcher())
        saveButton.setOnClickListener(::onAddClick)
    }

    private fun onDoneClick(view: View) = saveAndClose()

    private fun onAddClick(view: View) = handleSubmittedDomain()

    private fun handleSubmittedDomain() {
        // Reads the field directly and checks it with the same host rule as the watcher. Rejected
        // text shows the empty-field message whatever it contains.
        val raw = binding?.inputField?.text.toString()
        if (!viewModel.isValidHost(raw)) {
            showEmptyInputError()
            return
        }

        val host = raw
        viewModel.addDomain(host)
        // Clearing fires the watcher on empty text, and clearInput then overrides whatever banner
        // that produced, leaving the add button disabled until new text is typed.
        binding?.inputField?.text?.clear()
        scrollToBottom()

        clearInput()
        // Marks the change so the next saveAndClose reports it.
        configChanged = true
    }

    private fun saveAndClose() {
        // Runs for both Done and Back. It pops, publishes the current flag, then resets the flag
        // so a later call reports false unless another change happens.
        parentFragmentManager.popBackStack()
        val result = Bundle().apply {
            putBoolean("isConfigChanged", configChanged)
        }
        setFragmentResult("SPLIT_TUNNELING_UPDATED_KEY", result)
        configChanged = false
    }

    // ---------------------------------------------------------------------
    //  Data flow
    // ---------------------------------------------------------------------

    private fun observeDomains() {
        // Each emission replaces the adapter's items and toggles the empty-state text.
        viewModel.domainsList.observe(viewLifecycleOwner) { list ->
            onDomainsLoaded(list)
        }
        setupStatusController()
    }

    private fun onDomainsLoaded(domains: List<DomainItem>) {
        adapter.updateItems(domains)
        // The empty text is visible only when the list has no domains.
        binding?.let { it.emptyText.isVisible = domains.isEmpty() }
    }

    private fun setupRecycler() {
        // Each row's remove action calls onDomainRemoveClick.
        adapter = DomainListAdapter(emptyList(), ::onDomainRemoveClick)
        binding?.itemList?.apply {
            layoutManager = LinearLayoutManager(this@DomainListFragment.context)
            adapter = this@DomainListFragment.adapter
        }
    }

    // ---------------------------------------------------------------------
    //  Helpers
    // ---------------------------------------------------------------------

    private fun registerBackCallback() {
        // Created enabled, so while this view is alive the system Back action saves and pops
        // instead of running default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = saveAndClose()
            }
        )
    }

    private fun setupStatusController(){
        // Requires the inflated root to be a ConstraintLayout and the binding to be set; otherwise
        // the cast throws.
        val constraintLayout:ConstraintLayout = binding?.root as  ConstraintLayout
        val controller:StatusController = StatusController(constraintLayout)
        statusController = controller
        controller.observe(viewLifecycleOwner){status ->
            onStatusChanged(status)
        }
    }

    private fun onStatusChanged(status:StatusController.Status){
        // On CLOSED, the banner and button are reset only when the field is empty, so a rejected
        // non-empty entry keeps its error.
        if(status == StatusController.Status.CLOSED)
        {
            if(binding?.inputField?.text.isNullOrEmpty())
            clearInput()
        }
    }

    private fun onDomainRemoveClick(domainItem: DomainItem) {
        // Removal is by domain string, and any removal counts as a change.
        viewModel.removeDomain(domainItem.domain)
        configChanged = true
    }

    private fun textWatcher() = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Reads the field rather than `s`; both hold the same text at this point.
            val text = binding?.inputField?.text.toString()
            // Order matters: any slash shows the invalid-domain message even if isValidHost would
            // accept it. A valid host then hits the duplicate check, and any other text gets the
            // empty-field message. For example, "a/b" shows invalid, while an already-listed valid
            // host shows "exists".
            when {
                // A slash is never valid here
                text.contains("/")                  -> showInvalidDomainError()
                viewModel.isValidHost(text)    -> {

                    if (viewModel.containsDomain(text)) showDuplicateDomainError() else hideError()
                }

                else                                -> showEmptyInputError()
            }
        }
    }

    // ---------------------------------------------------------------------
    //  Error banners
    // ---------------------------------------------------------------------

    private fun showInvalidDomainError() = binding?.run {
        // Every error banner disables the add button and dims it to half opacity; hideError is the
        // only path that re-enables it.
        captionText.text = getString(R.string.sp_invalid_domain)
        footerLayout.isVisible = true
        saveButton.isEnabled = false
        saveButton.alpha = 0.5f
    }

    private fun showDuplicateDomainError() = binding?.run {
        captionText.text = getString(R.string.sp_domain_exists)
        footerLayout.isVisible = true
        saveButton.isEnabled = false
        saveButton.alpha = 0.5f
    }

    private fun showEmptyInputError() = binding?.run {
        captionText.text = getString(R.string.sp_domain_empty_field)
        footerLayout.isVisible = true
        saveButton.isEnabled = false
        saveButton.alpha = 0.5f
    }

    private fun hideError() = binding?.run {
        footerLayout.isGone = true
        saveButton.isEnabled = true
        saveButton.alpha = 1f
    }

    private fun clearInput() = binding?.run {
        // Unlike hideError, this hides the banner but leaves the add button disabled.
        captionText.text = ""
        footerLayout.isGone = true
        saveButton.isEnabled = false
        saveButton.alpha = 0.5f
    }

    private fun scrollToBottom() {
        // Posting defers the scroll to a later main-thread message, after the current click
        // handling finishes.
        binding?.itemList?.post { scrollToLast() }
    }

    private fun scrollToLast() {
        // With 5 domains the target is position 4; a null list value falls back to 0.
        val lastPosition = viewModel.domainsList.value?.let { it.size - 1 } ?: 0
        binding?.itemList?.scrollToPosition(lastPosition)
    }
}
