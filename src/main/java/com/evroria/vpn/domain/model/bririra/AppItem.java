/*
 * Holds one app entry for a list: a label, a package name, an optional icon and two flags. The
 * shown code has no setter for either flag, so a changed entry is made by building a new one
 * through copy or copy$default. equals and hashCode cover all five fields, and the icon is
 * compared by its own equals. Two entries for the same package that differ only in selection state
 * are therefore unequal and hash differently.
 */
package com.evroria.vpn.domain.model.bririra;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppItem {

    private final String appName;

    private final String packageName;

    /**
     * May be null: the constructor does not check it, equals compares it null-aware and hashCode
     * counts a null icon as 0.
     */
    private final Drawable icon;

    private final boolean isDeleted;
    /**
     * Not final, but nothing in this class assigns it after construction.
     */
    private boolean isSelected;

    /**
     * appName and packageName throw at once when null; icon is accepted as null.
     */
    public AppItem(String appName, String packageName, Drawable icon, boolean isDeleted,
            boolean isSelected) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
        this.isDeleted = isDeleted;
        this.isSelected = isSelected;
    }

    public final String getAppName() {
        return appName;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final boolean isDeleted() {
        return isDeleted;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    /**
     * Always returns a new instance, so passing the current values gives an equal but distinct
     * object.
     */
    public final AppItem copy(String appName, String packageName, Drawable icon,
            boolean isDeleted, boolean isSelected) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return new AppItem(appName, packageName, icon, isDeleted, isSelected);
    }

    // Each set bit in mask takes that argument from the given item instead.
    public static AppItem copy$default(AppItem appItem, String appName, String packageName, Drawable icon,
            boolean isDeleted, boolean isSelected, int mask, Object marker) {
        // Example: mask 15 (bits 1, 2, 4 and 8) takes name, package, icon and isDeleted from
        // appItem and keeps only the passed isSelected, giving the same app with a new selection
        // state.
        if ((mask & 1) != 0) {
            appName = appItem.appName;
        }

        if ((mask & 2) != 0) {
            packageName = appItem.packageName;
        }

        if ((mask & 4) != 0) {
            icon = appItem.icon;
        }

        if ((mask & 8) != 0) {
            isDeleted = appItem.isDeleted;
        }

        if ((mask & 16) != 0) {
            isSelected = appItem.isSelected;
        }

        return appItem.copy(appName, packageName, icon, isDeleted, isSelected);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppItem)) {
            return false;
        } else {
            AppItem item = (AppItem) other;
            if (!Intrinsics.areEqual(this.appName, item.appName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.packageName, item.packageName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, item.icon)) {
                return false;
            } else if (this.isDeleted != item.isDeleted) {
                return false;
            } else {
                return this.isSelected == item.isSelected;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with the multiplier 31, so the same field values always give
        // the same hash; a null icon adds 0 at its step.
        int result = this.appName.hashCode();
        result = result * 31 + this.packageName.hashCode();
        int prefix = result * 31;
        result = this.icon == null ? 0 : this.icon.hashCode();
        result = (prefix + result) * 31 + Boolean.hashCode(this.isDeleted);
        return result * 31 + Boolean.hashCode(this.isSelected);
    }

    @Override
    public String toString() {
        String appName = this.appName;
        String packageName = this.packageName;
        Drawable icon = this.icon;
        boolean isDeleted = this.isDeleted;
        boolean isSelected = this.isSelected;
        // The icon part uses the Drawable's own toString, not an image description.
        return "AppItem(appName=" + appName + ", packageName=" + packageName + ", icon=" + icon + ", isDeleted="
                + isDeleted + ", isSelected=" + isSelected + ")";
    }
}
