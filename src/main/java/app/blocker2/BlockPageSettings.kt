/*
 * Exposes the URL to load and the page title as untyped properties delegated to
 * SharedPrefsDelegate.
 */
package app.blocker2

import prefs.PrefsBase
import prefs.SharedPrefsDelegate

internal object BlockPageSettings : PrefsBase() {
	var mUrlToLoad: Any by SharedPrefsDelegate
	var mPageTitle: Any by SharedPrefsDelegate
}
