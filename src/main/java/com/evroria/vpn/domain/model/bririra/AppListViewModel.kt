/*
 * Builds the list of installed apps the user can select, restoring and saving the selections in
 * SettingsStore as "name::package" strings. loadApps reads installed packages off the main thread
 * and keeps those granted INTERNET, whose uid is not 1000 and which are not this app. It marks the
 * ones whose package matches a saved entry and appends saved entries that are no longer found.
 * Each selection change assigns a whole new list to fullAppList so observers are notified, while
 * search filtering is computed on request. Calling saveSelectedApps before loadApps has filled the
 * list stores an empty set.
 */
package com.evroria.vpn.domain.model.bririra

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.consumer.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts as an empty list rather than null, so orEmpty and the ?.map rebuilds always have a
     * list to work on.
     */
    private val fullAppList = MutableLiveData<List<AppItem>>(emptyList())

    /**
     * Has no initial value; readers use orEmpty, so null means no filter.
     */
    private val searchQuery = MutableLiveData<String>()
    /**
     * Falls back to a new SettingsStore when MainApplication.instance returns null.
     */
    private val settingsManager: SettingsStore =
        MainApplication.instance?.settings ?: SettingsStore(application)

    fun getFullAppList(): MutableLiveData<List<AppItem>> {
        return fullAppList
    }

    /**
     * Matches the query case-insensitively against appName only, so "map" keeps "Maps" but not a
     * package com.map.x that has a different label.
     */
    private fun filterApps(): List<AppItem> {
        val query = searchQuery.value.orEmpty()
        val appList = fullAppList.value.orEmpty()

        return if (query.isEmpty())
            appList
        else
            appList.filter { app ->
                app.appName.contains(query, ignoreCase = true)
            }
    }

    fun getFilteredApps(): List<AppItem> {
        return filterApps()
    }

    /**
     * Builds a new list with a copy for each matching package and assigns it; changing items in
     * place would not notify observers.
     */
    fun setAppSelected(packageName: String, isChecked: Boolean) {
        fullAppList.value?.map { app ->
            if (app.packageName == packageName) app.copy(app.appName, app.packageName, app.icon, app.isDeleted, isChecked) else app
        }?.let { fullAppList.value = it }
    }

    fun deselectAllApps() {
        fullAppList.value?.map { app ->
            app.copy(app.appName, app.packageName, app.icon, app.isDeleted, false)
        }?.let { fullAppList.value = it }
    }

    fun setSearchQuery(query: String) {
        searchQuery.value = query
        // Reassigning the same list notifies observers of fullAppList, which is how the UI learns
        // to call getFilteredApps again after the query changes.
        fullAppList.value = fullAppList.value
    }

    fun getSearchQuery(): String {
        return searchQuery.value.orEmpty()
    }

    fun loadApps() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val packageManager: PackageManager = getApplication<Application>().packageManager
                val installedApps = packageManager.getInstalledApplications(0)


                val currentPackageName = getApplication<Application>().packageName
                val userApps = installedApps.filter { app ->
                    val hasInternetPermission = packageManager.checkPermission(
                        Manifest.permission.INTERNET,
                        app.packageName
                    ) == PackageManager.PERMISSION_GRANTED
                    val isUserApp =
                        app.uid != 1000 // Исключаем системные приложения (например, 1000 - системный)
                    val isNotCurrentApp = app.packageName != currentPackageName
                    hasInternetPermission && isUserApp && isNotCurrentApp
                }

                // Non-String entries are dropped, and toSet removes duplicates.
                val savedBririRaApps = settingsManager.bririRaApps.filterIsInstance<String>().toSet()

                val appItems = userApps.map { appInfo ->
                    val pkgName = appInfo.packageName
                    val name = packageManager.getApplicationLabel(appInfo).toString()
                    val icon = packageManager.getApplicationIcon(appInfo)

                    // Проверка состояния isSelected для приложения
                    val isAppSelected =
                        savedBririRaApps.any { it.substringAfter("::") == pkgName }  // Проверка состояния isSelected

                    AppItem(name, pkgName, icon, false, isAppSelected)
                }.toList()


                val defaultIcon =
                    ContextCompat.getDrawable(getApplication<Application>(), R.drawable.error_icon)

                // Keeps saved entries whose package is not among the filtered apps. For example,
                // "Notes::com.x.notes" becomes item Notes with the default icon, isDeleted true
                // and selected true, after com.x.notes is removed or loses INTERNET.
                val additionalItems = savedBririRaApps.filter { saved ->
                    appItems.none { it.packageName == saved.substringAfter("::") }
                }.map { saved ->
                    AppItem(
                        saved.substringBefore("::"),
                        saved.substringAfter("::"),
                        defaultIcon,
                        true,
                        true
                    )
                }

                // Переходим на главный поток для обновления UI
                withContext(Dispatchers.Main) {
                    // Sorts selected items first and then by label with case-sensitive String
                    // order, so a selected "Zoom" precedes an unselected "Alpha". The list is
                    // assigned here because LiveData.setValue must run on the main thread.
                    val combinedList = (appItems + additionalItems).sortedWith(
                        compareByDescending<AppItem> { it.isSelected }
                            .thenBy { it.appName })
                    fullAppList.value = combinedList
                }
            }
        }
    }

    /**
     * Writes each selected item as "appName::packageName", the format loadApps splits, and
     * replaces all previously saved entries.
     */
    fun saveSelectedApps() {
        val appsToSave = fullAppList.value?.filter { it.isSelected }?.map { app ->
            "${app.appName}::${app.packageName}"
        }?.toSet() ?: emptySet()

        settingsManager.setBririRaApps(appsToSave)
    }
}
