/*
 * Sets up process-wide state when the app starts. It forces dark mode, starts Koin with every
 * feature module, plants logging trees, records a device maker name in AppSharedPrefs, enables
 * Crashlytics and starts a background login. It then configures RevenueCat and Branch, and last
 * launches the integrity check unless one ran in the past week. The companion keeps the instance
 * so that static code can reach a Context.
 */
package org.syretec.dorsanix.core

import android.app.Application
import android.content.pm.ApplicationInfo

import androidx.appcompat.app.AppCompatDelegate

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration

import io.branch.referral.Branch

import java.util.Locale

import kotlinx.coroutines.launch

import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module

class DorsaNixApp : Application() {

    /**
     * Assigned when the object is constructed, so [instance] and [context] are set before onCreate
     * runs.
     */
    init {
        instance = this
    }

    companion object {
        lateinit var instance: DorsaNixApp

        /** The application context (the same object as [instance]). */
        val context: android.content.Context get() = instance

        /**
         * Crash reports are tagged with the Firebase user id only when someone is signed in.
         * Collection is enabled either way.
         */
        fun enableCrashlytics() {
            val fUser = FirebaseAuth.getInstance().currentUser
            val uid = fUser?.uid
            if (uid != null) {
                FirebaseCrashlytics.getInstance().setUserId(uid)
            }
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        // All feature modules are wrapped in one module so that startKoin receives a single
        // module.
        val koinModule = module {
            includes(
                preferenceModule, databaseModule, appModule, localRepositoryModule,
                viewModelModule, firestoreModule, storageModule, dashboardModule,
                requestModule, reviewModule, faqModule, premiumModule, loginModule, policyModule
            )
        }
        startKoin {
            androidLogger(if (BuildConfig.DEBUG) Level.DEBUG else Level.NONE)
            androidContext(this@DorsaNixApp)
            modules(koinModule)
        }

        // Infix `and` binds tighter than `!=`, so this tests (flags and FLAG_DEBUGGABLE) against
        // zero. It reads the manifest flag, not BuildConfig.DEBUG.
        val isDebuggable = 0 != this.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        Plant.plant(TimberManager().getTimbersWithPlant(isDebuggable))

        INSTANCE.APP_CONTEXT = applicationContext.applicationContext

        // Produces e.g. "Xiaomi-Xiaomi", which the lowercased check below turns into "xiaomi". The
        // English locale keeps lowercasing independent of the device language.
        val brand = android.os.Build.BRAND
        val manufacturer = android.os.Build.MANUFACTURER
        val name = brand + "-" + manufacturer
        when {
            name.lowercase(Locale.ENGLISH).startsWith("lg", false) -> {
                AppSharedPrefs.MOBILE_COMPANY_NAME = "lg"
            }
            name.lowercase(Locale.ENGLISH).startsWith("huawei", false)
            -> {
                AppSharedPrefs.MOBILE_COMPANY_NAME = "huawei"
            }
            name.lowercase(Locale.ENGLISH).startsWith("moto", false) -> {
                AppSharedPrefs.MOBILE_COMPANY_NAME = "moto"
            }
            name.lowercase(Locale.ENGLISH).startsWith("samsung", false) -> {
                AppSharedPrefs.MOBILE_COMPANY_NAME = "samsung"
            }
            name.lowercase(Locale.ENGLISH).startsWith("xiaomi", false) -> {
                AppSharedPrefs.MOBILE_COMPANY_NAME = "xiaomi"
            }
            name.lowercase(Locale.ENGLISH).equals("oneplus", true) -> {
                AppSharedPrefs.MOBILE_COMPANY_NAME = "oneplus"
            }

        }
        // If no branch matched and the value is still empty, the lowercased brand is used, e.g.
        // "Google" gives "google".
        if (AppSharedPrefs.MOBILE_COMPANY_NAME.isEmpty()) {
            AppSharedPrefs
                .MOBILE_COMPANY_NAME = brand.lowercase(Locale.ENGLISH)
        }
        val mobileCompanyName = AppSharedPrefs.MOBILE_COMPANY_NAME

        enableCrashlytics()

        val loginManager = LoginManager()
        // The login runs on LoginManager's own scope, so onCreate does not wait for it.
        loginManager.scope.launch {
            loginManager.loginOperation(INSTANCE.APP_CONTEXT, true)
        }

        // RevenueCat setup
        val configuration = PurchasesConfiguration.Builder(this, "REVENUECAT_API_KEY").build()
        Purchases.configure(configuration)

        // This must follow configure, because sharedInstance is only available after
        // configuration.
        Purchases.sharedInstance.collectDeviceIdentifiers()

        /*Branch Analytics*/
        initBranch()

        // The integrity check runs at most once a week
        val lastIntegrityCheckTimestamp = AppSharedPrefs.LAST_INTEGRITY_CHECK_TIMESTAMP
        val currentTime = TimeProvider().currentTimeMillis
        // 604800000 ms is 7 × 24 × 3600 × 1000, one week. A check 3 days ago (259200000 ms)
        // returns early, while a zero timestamp always runs the check. Any setup added below this
        // return is skipped during that week.
        if (lastIntegrityCheckTimestamp != 0L && currentTime - lastIntegrityCheckTimestamp < 604800000L) {
            return
        }
        // The check is launched on its own scope and does not block startup.
        SavePackageNameInFirebaseManager.scope.launch {
            SavePackageNameInFirebaseManager.integrityCheck()
        }
    }

    fun initBranch() {
        Branch.getAutoInstance(this)
    }

}
