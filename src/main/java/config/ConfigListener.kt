package config

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Adjusts the resources a compat activity or fragment hands out, and hears configuration changes.
 */
interface ConfigListener {

    fun applyResources(resources: Resources)

    fun onConfigurationChanged(newConfig: Configuration)
}
