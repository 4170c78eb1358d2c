/*
 * Keeps an observable list of DomainItem hostnames in domainsList and writes every change through
 * to SettingsStore with setBririRaHostnames, so the LiveData and the stored list match.
 * loadDomains fills the LiveData from the store. Adding and removing both start from the current
 * LiveData value, which is an empty list until loadDomains runs. Calling either one earlier
 * therefore writes a list built from that empty start over the stored one. addDomain does no
 * validation of its own; isValidHost is the separate check for a domain or an IP literal.
 */
package com.evroria.vpn.domain.model.bririra;

import kotlin.collections.CollectionsKt;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evroria.vpn.MainApplication;
import com.evroria.vpn.consumer.SettingsStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class DomainListViewModel extends AndroidViewModel {

    private final SettingsStore settingsManager;

    /**
     * Holds a List of DomainItem and starts as an empty list; every setter in this class passes a
     * non-null list.
     */
    private final MutableLiveData domainsList;

    public final MutableLiveData getDomainsList() {
        return this.domainsList;
    }

    /**
     * Uses the SettingsStore of the running MainApplication when there is one, otherwise builds
     * its own over the given application.
     */
    public DomainListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.domainsList = new MutableLiveData(CollectionsKt.emptyList());
        MainApplication mainApplication = MainApplication.Companion.getInstance();
        SettingsStore settings;
        if (mainApplication != null) {
            settings = mainApplication.getSettings();
        } else {
            settings = null;
        }

        if (settings == null) {
            settings = new SettingsStore(application);
        }

        this.settingsManager = settings;
    }

    /**
     * Compares by address string only. Example: with [a.com], appending "a.com" changes nothing
     * and saves nothing; appending "b.com" rebuilds every item as [a.com, b.com] and saves that
     * list.
     */
    private final void appendDomain(String domain) {
        Iterable current = (List) this.domainsList.getValue();
        List hostnames;
        if (current != null) {
            hostnames = new ArrayList(CollectionsKt.collectionSizeOrDefault(current, 10));
            for (Object element : current) {
                hostnames.add(((DomainItem) element).getAddress());
            }
        } else {
            hostnames = CollectionsKt.emptyList();
        }

        if (!hostnames.contains(domain)) {
            List updatedHostnames = CollectionsKt.plus((Collection) hostnames, domain);
            MutableLiveData domainsList = this.domainsList;
            Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(updatedHostnames, 10));
            for (Object element : updatedHostnames) {
                String hostname = (String) element;
                items.add(new DomainItem(hostname));
            }

            // LiveData.setValue must run on the main thread, so appendDomain, removeDomain and
            // loadDomains must too; the UI is updated before the list is persisted.
            domainsList.setValue((List) items);

            this.settingsManager.setBririRaHostnames(updatedHostnames);
        }
    }

    private final boolean isValidDomain(String domain) {
        String cleanDomain =
                StringsKt.removePrefix(StringsKt.removePrefix(StringsKt.removePrefix(domain, "http://"),
                                "https://"), "www.");
        Regex domainRegex = new Regex(
                "^(https?://)?(www\\.)?([A-Za-z0-9-]+\\.){1,}[A-Za-z]{2,}$");
        return domain.length() <= 253 && domainRegex.matches((CharSequence) cleanDomain);
    }

    /**
     * The IPv4 pattern matches four dot-separated groups of one to three digits, as in
     * 192.168.0.1. The IPv6 pattern needs at least one colon, accepts only lowercase hex, allows
     * "::" and tolerates surrounding whitespace.
     */
    private final boolean isValidIp(String ip) {
        Regex ipv4Regex = new Regex("^(?:[0-9]{1,3}\\.){3}[0-9]{1,3}$");
        Regex ipv6Regex = new Regex(
                "^\\s*(?=.*:)(?:(?:[0-9a-f]{0,4}:){7}[0-9a-f]{0,4}|((?:[0-9a-f]{0,4}:){0,6}(?:[0-9a-f]{0,4}::?)(?:[0-9a-f]{0,4}:){0,6}[0-9a-f]{0,4}))\\s*$");
        return ipv4Regex.matches((CharSequence) ip) || ipv6Regex.matches((CharSequence) ip);
    }

    private final String normalizeDomain(String domain) {
        String cleanDomain = StringsKt.removePrefix(StringsKt.removePrefix(domain, "http://"), "https://");

        return cleanDomain;
    }

    public final boolean containsDomain(String domain) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        List list = (List) this.domainsList.getValue();
        if (list != null) {
            if (list.isEmpty()) {
                return false;
            } else {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    DomainItem item = (DomainItem) iterator.next();
                    if (Intrinsics.areEqual(item.getAddress(), this.normalizeDomain(domain))) {
                        return true;
                    }
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Matches the argument exactly, without normalizeDomain, so it must be the stored address. The
     * remaining list is saved even when nothing matched.
     */
    public final void removeDomain(String domain) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        Iterable current = (List) this.domainsList.getValue();
        List items;
        if (current != null) {
            items = new ArrayList();
            for (Object element : current) {
                DomainItem item = (DomainItem) element;
                if (!Intrinsics.areEqual(item.getAddress(), domain)) {
                    items.add(element);
                }
            }
        } else {
            items = CollectionsKt.emptyList();
        }

        this.domainsList.setValue(items);
        SettingsStore settings = this.settingsManager;
        ArrayList hostnames = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            hostnames.add(((DomainItem) iterator.next()).getAddress());
        }

        settings.setBririRaHostnames(hostnames);
    }

    /**
     * Accepts input that passes either check; it does not add anything.
     */
    public final boolean isValidHost(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return this.isValidDomain(input) || this.isValidIp(input);
    }

    /**
     * Replaces the LiveData with the stored hostnames. checkNotNull throws if the store returns a
     * null list or any null entry.
     */
    public final void loadDomains() {
        Iterable domains = (Iterable) this.settingsManager.getBririRaHostnames();
        MutableLiveData domainsList = this.domainsList;
        Intrinsics.checkNotNull(domains);

        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(domains, 10));

        for (Object element : domains) {
            String hostname = (String) element;
            Intrinsics.checkNotNull(hostname);
            items.add(new DomainItem(hostname));
        }

        domainsList.setValue((List) items);
    }

    /**
     * Normalizes first, so duplicate detection in appendDomain sees the prefix-free form.
     */
    public final void addDomain(String domain) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        this.appendDomain(this.normalizeDomain(domain));
    }
}
