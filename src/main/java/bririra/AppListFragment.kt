/*
 * Shows a searchable list of apps with checkboxes and lets the user save which ones are selected.
 * The view model holds the full list, the search query and the selection state. The fragment
 * observes `fullAppList`, sends the view model's filtered list to the adapter and recounts
 * selections for the header. Row toggles and Reset write to the view model and reveal the Save
 * button. Save persists the selection, pops the back stack and publishes a
 * `SPLIT_TUNNELING_UPDATED_KEY` result whose `isConfigChanged` flag is true.
 */
package bririra

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evroria.vpn.R
import com.evroria.vpn.domain.model.bririra.AppItem
import com.evroria.vpn.domain.model.bririra.AppListViewModel
import app.ui.binding.ChatBinding

class AppListFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so every access uses `?.`, and calls made
     * while no view exists do nothing.
     */
    private var binding: ChatBinding? = null
    /**
     * Created in setupRecycler; any use before that throws.
     */
    private lateinit var adapter: AppListAdapter

    /**
     * Scoped to this fragment, so the list and query survive view recreation.
     */
    private val viewModel: AppListViewModel by viewModels()

    /** Set when the selection is saved; reported in the fragment result. */
    private var configChanged = false

    // ---------------------------------------------------------------------
    //  View setup
    // ---------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChatBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts in the loading state, with Save and Reset hidden until a toggle or a selection
        // count makes them visible.
        showLoading()
        binding?.actionButton?.visibility = View.GONE
        binding?.secondaryButton?.visibility = View.GONE
        // The observer is registered before setupRecycler creates the adapter. LiveData dispatches
        // only once the view lifecycle is STARTED, which is after onViewCreated returns, so the
        // adapter exists by then.
        observeApps()
        bindListeners()
        setupRecycler()
        viewModel.loadApps()
    }

    // ---------------------------------------------------------------------
    //  Event bindings
    // ---------------------------------------------------------------------

    private fun bindListeners() = binding?.run {
        closeIcon.setOnClickListener(::onBackClick)
        avatarImage.setOnClickListener { onSearchClick(this) }
        headerBinding.closeSearchButton.setOnClickListener { onCloseSearchClick(this) }
        thumbnailView.setOnClickListener { onClearSearchClick(this) }

        searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke writes the query, including the empty text produced by the clear
                // actions below.
                viewModel.searchQuery = s.toString()
            }
        })

        secondaryButton.setOnClickListener(::onRetryClick)
        actionButton.setOnClickListener(::onSaveClick)
    }

    // ---------------------------------------------------------------------
    //  Top‑bar actions
    // ---------------------------------------------------------------------

    private fun onBackClick(view: View) {
        parentFragmentManager.popBackStack()
    }

    /**
     * Opens the search bar, focuses the input and asks for the soft keyboard implicitly.
     */
    private fun onSearchClick(binding: ChatBinding) = with(binding) {
        bottomBar.isVisible = true
        searchInput.requestFocus()

        val imm = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Clearing the text fires onTextChanged, which already sets the query to empty; the explicit
     * assignment sets it again. The keyboard is hidden using the fragment root view's window
     * token.
     */
    private fun onCloseSearchClick(binding: ChatBinding) = with(binding) {
        bottomBar.isGone = true
        searchInput.text.clear()
        viewModel.searchQuery = ""

        val imm = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun onClearSearchClick(binding: ChatBinding) = with(binding) {
        searchInput.text.clear()
        viewModel.searchQuery = ""
    }

    // ---------------------------------------------------------------------
    //  Footer actions
    // ---------------------------------------------------------------------

    private fun onRetryClick(view: View) {
        // Reset clears every selection and shows Save so the cleared state can be persisted; the
        // header recount then reads `fullAppList.value`.
        viewModel.deselectAllApps()
        binding?.actionButton?.isVisible = true
        updateHeader()
    }

    private fun onSaveClick(view: View) {
        viewModel.saveSelectedApps()
        // Save is the only place the flag is set, so the result sent below always carries true.
        configChanged = true

        val args = Bundle().apply { putBoolean("isConfigChanged", configChanged) }
        // The fragment pops itself first, then publishes the result for the fragment under it.
        parentFragmentManager.popBackStack()
        setFragmentResult("SPLIT_TUNNELING_UPDATED_KEY", args)
    }

    // ---------------------------------------------------------------------
    //  Data flow
    // ---------------------------------------------------------------------

    private fun observeApps() = viewModel.fullAppList.observe(viewLifecycleOwner) { onAppsLoaded(it) }

    private fun onAppsLoaded(list: List<AppItem>) {
        // The adapter receives the filtered list for the current query, not the emitted list,
        // which is used only for the emptiness check.
        adapter.updateItems(viewModel.getFilteredApps(), viewModel.searchQuery)
        if (list.isNotEmpty()) showEmptyState()
        updateHeader()
    }

    private fun setupRecycler() {
        // The adapter starts empty and reports each checkbox change through onAppToggled.
        adapter = AppListAdapter(emptyList(), ::onAppToggled)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@AppListFragment.context)
            adapter = this@AppListFragment.adapter
        }
    }

    private fun onAppToggled(appItem: AppItem, isChecked: Boolean) {
        // A callback that repeats the item's current state changes nothing and does not reveal
        // Save.
        if (appItem.isSelected == isChecked) return
        viewModel.setAppSelected(appItem.packageName, isChecked)
        binding?.actionButton?.isVisible = true
        updateHeader()
    }

    // ---------------------------------------------------------------------
    //  Header + empty / loading states
    // ---------------------------------------------------------------------

    private fun updateHeader() {
        // Counts over the full list, so apps hidden by the search still count. For example, 3
        // selected gives "<include> - <reset> (3)" and shows Reset, while 0 gives only "<include>"
        // and hides it.
        val selectedCount = viewModel.fullAppList.value.orEmpty().count { it.isSelected }
        binding?.secondaryButton?.isVisible = selectedCount > 0

        val title = buildString {
            append(getString(R.string.sp_list_include))
            if (selectedCount > 0) append(" - ${getString(R.string.sp_reset)} ($selectedCount)")
        }
        binding?.titleText?.text = title
    }

    private fun showLoading() = binding?.run {
        // The progress bar and overlay cover the list while the search icon is hidden;
        // showEmptyState flips the same four views back.
        progressBar.isVisible = true
        overlayFrame.isVisible = true
        emptyStateLayout.isGone = true
        avatarImage.isGone = true
    }

    private fun showEmptyState() = binding?.run {
        progressBar.isGone = true
        overlayFrame.isGone = true
        emptyStateLayout.isVisible = true
        avatarImage.isVisible = true
    }
}
