/*
 * Reports whether the current UI mode type of the given context is television, by asking the
 * UiModeManager system service.
 */
package com.cyvano.vpn.sdk.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

class DeviceInfoUtil {

    companion object {

        fun isTelevision(context: Context): Boolean {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        }

    }

}
