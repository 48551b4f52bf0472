package app.blocker;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.syretec.dorsanix.features.onboarding.activity.WeeklyOfferActivity;

import app.context.AppContext;
import app.context.AppContextHolder;

import app.util2.SharedUtils;

/**
 * action 0 opens MainActivity, 1 opens WeeklyOfferActivity, 2 logs the terms event, and any other
 * value logs the customize event.
 */
public final class OfferClickListenerPendingKinds implements View.OnClickListener {
    public final int action;

    public OfferClickListenerPendingKinds(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 1: {
                SharedUtils.logAnalyticsEvent("blocking", "AppEvviRo", "premium_offer_click");

                BlockOverlay.removeOverlay(null);
                AppContext.offerClicked = true;

                Context context = AppContextHolder.getContext();
                Intent intent = new Intent(context, WeeklyOfferActivity.class);
                // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                if (context instanceof Application) {
                    // 268435456 is 0x10000000. From an activity context no flag is set, so the
                    // offer opens in the caller's task.
                    intent.setFlags(268435456);
                }
                context.startActivity(intent);
                break;
            }

            default:
                new OfferClickListener(this.action).onClick(v);
        }
    }
}
