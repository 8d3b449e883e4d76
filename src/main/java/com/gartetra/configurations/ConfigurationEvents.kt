/*
 * Callbacks for the configuration load stages, which ConfigurableApp implements and forwards.
 */
package com.gartetra.configurations

interface ConfigurationEvents {
    fun onConfigurationLoadCompleted()
    fun onVersionConfigurationLoadCompleted()
    fun onConfigurationReadable()
}
