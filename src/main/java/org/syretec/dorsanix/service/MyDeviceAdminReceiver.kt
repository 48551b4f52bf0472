package org.syretec.dorsanix.service

import android.app.admin.DeviceAdminReceiver

/**
 * The device admin receiver declared in the manifest (policies in res/xml/device_admin.xml). While
 * the user keeps it active, the app cannot be uninstalled (the prevent-uninstall switch).
 */
class MyDeviceAdminReceiver : DeviceAdminReceiver()
