package android.support.v4.media.session;

import android.net.Uri;
import androidx.compose.runtime.Composer;
import com.google.gson.Gson;
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs;
import org.syretec.dorsanix.utils.revenuecatUtils.data.ActivePremiumPlanDataModel;

/**
 * R8 holder of project statics: the STRICT screen entry (m), the referral deep link (P), the
 * saved premium plan (u) and the user's own referral link (I).
 */
public final class b_2 {
    private b_2() {}

    /** The STRICT screen of the landing page (app.strict.StrictPage). */
    public static void m(Composer composer, int changed) {
        app.strict.StrictPageKt.StrictPage(composer, changed);
    }

    /**
     * The referral deep link that opened the app: its "code" parameter is the inviter's referral
     * code, kept for the sign-in that follows (SignInPageViewModel sends it with referUser).
     */
    public static void P(Uri uri) {
        String code = uri == null ? null : uri.getQueryParameter("code");
        if (code != null && !code.isEmpty()) AppSharedPrefs.INSTANCE.setUSER_INVITER_REFERRAL_CODE(code);
    }

    /** Setting holding the base of the referral links; read at each call, like the API base. */
    private static final String REFERRAL_BASE_PROPERTY = "dorsanix.referral.base";

    private static final String DEFAULT_REFERRAL_BASE = "https://server.example/invite";

    /**
     * Saves {@code plan} as the active premium plan: its JSON goes to ACTIVE_PREMIUM_PLAN_DATA and the
     * premium status turns on. Callers call it only for a plan the server, the store or RevenueCat
     * reports active. {@code path} tells which caller saved it (1 server profile or finished purchase,
     * 2 entitlement without a store transaction, 3 store transaction); it changes nothing stored.
     */
    public static void u(ActivePremiumPlanDataModel plan, int path) {
        AppSharedPrefs.INSTANCE.setACTIVE_PREMIUM_PLAN_DATA(new Gson().toJson(plan));
        AppSharedPrefs.INSTANCE.setPREMIUM_SUB_STATUS(true);
    }

    /**
     * Builds the user's referral link from their referral {@code code} and stores it in
     * MY_REFERRAL_LINK: the base from the "dorsanix.referral.base" setting with the code as its
     * "code" query parameter, the parameter P reads when the link opens the app. For example,
     * code "AB12" gives "https://server.example/invite?code=AB12". A null or empty code keeps the
     * stored link.
     */
    public static void I(String code) {
        if (code == null || code.isEmpty()) return;
        String base = System.getProperty(REFERRAL_BASE_PROPERTY, DEFAULT_REFERRAL_BASE);
        String link = Uri.parse(base).buildUpon().appendQueryParameter("code", code).build().toString();
        AppSharedPrefs.INSTANCE.setMY_REFERRAL_LINK(link);
    }
}
