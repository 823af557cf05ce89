/*
 * Registration listener that unregisters its service through registrationKey when registration
 * fails or when the registered name differs from the expected one. The unregister callbacks do
 * nothing.
 */
package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

internal class ServiceRegistrationListener(
    private val expectedServiceName: String,
    private val registrationKey: String
) : NsdManager.RegistrationListener {
    /**
     * NsdManager may rename a service when its name conflicts, which this comparison catches.
     */
    override fun onServiceRegistered(info: NsdServiceInfo) {
        if (expectedServiceName != info.serviceName)
            ServiceUnregister.unregister(registrationKey)
    }

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        ServiceUnregister.unregister(registrationKey)
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {

    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {

    }
}
