package config

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Keeps the app's text at its designed size: a system font scale other than 1 is set back to 1.
 */
open class DefaultConfigListener : ConfigListener {

    override fun applyResources(resources: Resources) {
        val configuration = resources.configuration
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {
            newConfig.fontScale = 1f
        }
    }
}
