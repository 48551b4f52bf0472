package android.support.v4.media.session;

import android.net.Uri;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.google.gson.Gson;
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs;
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp;
import org.syretec.dorsanix.utils.revenuecatUtils.data.ActivePremiumPlanDataModel;

/**
 * R8 holder of project statics: the STRICT screen entry (m), the referral deep link (P), the
 * saved premium plan (u) and the user's own referral link (I); the compiled-form entries c, q, s,
 * j, o and p, whose composables are in SessionItems.kt.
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

    /** A chosen app of a focus challenge (SessionItems.ChallengeAppItem). */
    public static void c(FocusChallengeApp app, Composer composer, int changed) {
        SessionItems.ChallengeAppItem(app, composer, changed);
    }

    /** A website of a list (SessionItems.WebsiteAddressItem). */
    public static void q(String website, Composer composer, int changed) {
        SessionItems.WebsiteAddressItem(website, composer, changed);
    }

    /** The items as rows a tap hands to the callback while enabled (SessionItems.SelectableItemList). */
    public static void s(boolean enabled, List items, Function1 onItemClick, Composer composer, int changed) {
        SessionItems.SelectableItemList(enabled, items, onItemClick, composer, changed);
    }

    /** The space of an icon and its gap (SessionItems.IconSpacer). */
    public static void j(int iconSize, float spacing, Modifier modifier, Composer composer, int changed) {
        SessionItems.IconSpacer(iconSize, spacing, modifier, composer, changed);
    }

    /** A schedule form's time field (SessionItems.ScheduleTimeField); TimeFieldContent kind 0. */
    public static void o(String label, String value, Function1 onValueChange, Function0 onClick, Composer composer, int changed) {
        SessionItems.ScheduleTimeField(label, value, onValueChange, onClick, composer, changed);
    }

    /** A schedule form's time field (SessionItems.ScheduleTimeField); TimeFieldContent's other kinds. */
    public static void p(String label, String value, Function1 onValueChange, Function0 onClick, Composer composer, int changed) {
        SessionItems.ScheduleTimeField(label, value, onValueChange, onClick, composer, changed);
    }
}
