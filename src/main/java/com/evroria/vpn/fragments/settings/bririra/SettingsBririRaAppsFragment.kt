/*
 * Shows a searchable list of apps, identified by package name, whose selection state the user can
 * toggle, then saves it and reports the change back to the parent screen. The view model owns the
 * full list, the search query and the selection, while this fragment only relays user actions to
 * it and redraws from its data. Setup starts with the loader shown, wires observers and listeners,
 * then asks the view model to load apps. Each list emission refreshes the adapter with the
 * filtered items and recomputes the header and the deselect button. Apply saves the selection,
 * pops the fragment and posts a result under "SPLIT_TUNNELING_UPDATED_KEY".
 */
package com.evroria.vpn.fragments.settings.bririra

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evroria.vpn.R
import com.evroria.vpn.databinding.FragmentSettingsBririRaAppsBinding
import com.evroria.vpn.domain.model.bririra.AppItem
import com.evroria.vpn.domain.model.bririra.AppListViewModel

class SettingsBririRaAppsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through a safe call
     * and does nothing once the view is gone.
     */
    private var binding: FragmentSettingsBririRaAppsBinding? = null
    private lateinit var adapter: AppsListAdapter
    private val viewModel: AppListViewModel by viewModels()
    private var isConfigChanged: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsBririRaAppsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header, search icon and both action buttons stay hidden until the first non-empty
        // list arrives, which stops the user acting on an unloaded list.
        showLoader()
        binding?.apply {
            applyButton.visibility = View.GONE
            deselectAllButton.visibility = View.GONE
        }

        setupObservers()
        setupClickListeners()
        setupRecyclerView()

        viewModel.loadApps()
    }

    private fun setupObservers() {
        // Each emission pushes the view model's filtered list and current query to the adapter,
        // not the raw emitted list, so search filtering applies on every refresh.
        viewModel.getFullAppList().observe(viewLifecycleOwner) { apps ->
            adapter.updateItems(viewModel.getFilteredApps(), viewModel.getSearchQuery())
            // An empty list leaves the loader and overlay showing.
            if (apps.isNotEmpty()) {
                hideLoader()
            }
            setupSelectionRelatedElements()
        }
    }

    private fun setupClickListeners() {
        binding?.apply {
            closeButton.setOnClickListener {
                parentFragmentManager.popBackStack()
            }

            searchIcon.setOnClickListener {
                searchViewContainer.visibility = View.VISIBLE
                searchInput.requestFocus()

                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT)
            }

            searchBackArrowContainer.backArrow.setOnClickListener {
                searchViewContainer.visibility = View.GONE
                searchInput.text.clear()
                viewModel.setSearchQuery("")

                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }

            clearSearch.setOnClickListener {
                searchInput.text.clear()
                viewModel.setSearchQuery("")
            }

            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each keystroke updates the query, and clearing the field also fires this
                    // watcher with an empty string.
                    viewModel.setSearchQuery(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            deselectAllButton.setOnClickListener {
                viewModel.deselectAllApps()
                // Any change to the selection reveals Apply, which is hidden until the first edit.
                binding?.applyButton?.visibility = View.VISIBLE
                setupSelectionRelatedElements()
            }

            applyButton.setOnClickListener {
                viewModel.saveSelectedApps()
                isConfigChanged = true
                val result = Bundle().apply {
                    putBoolean("isConfigChanged", isConfigChanged)
                }
                parentFragmentManager.popBackStack()
                // The bundle always carries true here, since this flag is set just before it is
                // read.
                setFragmentResult("SPLIT_TUNNELING_UPDATED_KEY", result)
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = AppsListAdapter(emptyList()) { app: AppItem, isSelected: Boolean ->
            if (app.isSelected != isSelected) {
                viewModel.setAppSelected(app.packageName, isSelected)
                binding?.applyButton?.visibility = View.VISIBLE
                setupSelectionRelatedElements()
            }
        }

        binding?.appList?.layoutManager = LinearLayoutManager(context)
        binding?.appList?.adapter = adapter
    }

    private fun setupSelectionRelatedElements() {
        // Counts selections in the full list, not the filtered one, so apps hidden by the search
        // still count; a null value counts as zero.
        val selectedCount = viewModel.getFullAppList().value?.count { it.isSelected } ?: 0
        binding?.deselectAllButton?.visibility = if (selectedCount > 0) View.VISIBLE else View.GONE

        var headerTitle = getString(R.string.settings_bririRa_all)
        if (selectedCount > 0) {
            // With 3 apps selected the title becomes the "all" string followed by " - ", the
            // "selected" string and " (3)", while zero selections leave only the "all" string and
            // hide the deselect button.
            headerTitle += " - ${getString(R.string.settings_bririRa_selected)} ($selectedCount)"
        }
        binding?.appsListTitle?.text = headerTitle
    }

    private fun showLoader() {
        binding?.apply {
            pageLoadProgressBar.visibility = View.VISIBLE
            overlayView.visibility = View.VISIBLE
            listHeaderContainer.visibility = View.GONE
            searchIcon.visibility = View.GONE
        }
    }

    /**
     * Reverses showLoader except for the action buttons, whose visibility is driven by the
     * selection.
     */
    private fun hideLoader() {
        binding?.apply {
            pageLoadProgressBar.visibility = View.GONE
            overlayView.visibility = View.GONE
            listHeaderContainer.visibility = View.VISIBLE
            searchIcon.visibility = View.VISIBLE
        }
    }
}
