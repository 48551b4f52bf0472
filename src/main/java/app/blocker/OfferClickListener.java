/*
 * Handles clicks on the block overlay's buttons, with the action field choosing the behaviour.
 * Actions 0 and 1 log a premium_offer_click event, remove the overlay, set AppContext.offerClicked
 * and open MainActivity or WeeklyOfferActivity. Action 2 logs terms_and_conditions_apply and
 * removes the overlay with DispatchSupplier(26). Any other value logs customize_button and removes
 * it with DispatchSupplier(25).
 */
package app.blocker;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import org.syretec.dorsanix.core.DorsaNixApp;
import org.syretec.dorsanix.features.mainActivityPage.MainActivity;
import org.syretec.dorsanix.features.onboarding.activity.WeeklyOfferActivity;

import app.context.AppContext;
import app.context.AppContextHolder;

import app.plugin.DispatchSupplier;

import app.util2.SharedUtils;

public final class OfferClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own cases; every other value runs the customize branch.
     */
    public final int action;

    public OfferClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                SharedUtils.logAnalyticsEvent("blocking", "AppEvviRo", "premium_offer_click");

                // The premium branches pass null where the other branches pass a DispatchSupplier.
                BlockOverlay.removeOverlay(null);
                AppContext.offerClicked = true;

                DorsaNixApp app = DorsaNixApp.instance;
                Context context = AppContext.getContext();
                Intent intent = new Intent(AppContext.getContext(), MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(268468224);
                context.startActivity(intent);
                break;
            }

            case 1: {
                SharedUtils.logAnalyticsEvent("blocking", "AppEvviRo", "premium_offer_click");

                BlockOverlay.removeOverlay(null);
                AppContext.offerClicked = true;

                Context context = AppContextHolder.getContext();
                Intent intent = new Intent(context, WeeklyOfferActivity.class);
                // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                if (context instanceof Application) {
                    intent.setFlags(268435456);
                }
                context.startActivity(intent);
                break;
            }

            case 2: {
                WindowManager.LayoutParams objMy = BlockOverlay.layoutParams;

                // Any throwable from logging or from removing the overlay is caught here, so it
                // never escapes the click handler.
                try {
                    SharedUtils.logAnalyticsEvent("blocking", "AppEvviRo", "terms_and_conditions_apply");

                    BlockOverlay.removeOverlay(new DispatchSupplier(26));
                } catch (Throwable scr) {
                    kotlin.ResultKt.createFailure(scr);
                }
                break;
            }

            default: {
                SharedUtils.logAnalyticsEvent("blocking", "AppEvviRo", "customize_button");
                WindowManager.LayoutParams thisObj = BlockOverlay.layoutParams;

                // Unlike action 2, this branch has no try block, so a failure propagates to the
                // caller.
                BlockOverlay.removeOverlay(new DispatchSupplier(25));
            }
        }
    }
}
