package provider

/** The fragments' name for config.ConfigListener. */
typealias ConfigListener = config.ConfigListener

/** The fragments' name for config.DefaultConfigListener. */
typealias DefaultConfigListener = config.DefaultConfigListener
