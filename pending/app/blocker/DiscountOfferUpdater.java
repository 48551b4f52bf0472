/*
 * Fills up to four offer TextViews inside a coroutine body: a fixed price, a struck-through
 * original price, a user-count message and a fixed discount percentage. The variant field picks a
 * branch in create, invoke and invokeSuspend, and both branches do the same work. invoke builds a
 * fresh instance bound to the given continuation through create, then runs invokeSuspend at once
 * on the calling thread and returns the unit value. A null view is skipped, so a layout without
 * one of these views still gets the others filled.
 */
package app.blocker;

import Ba.E_2;

import app.billing.BillingUtils;

import android.widget.TextView;

import app.lazy.z_2;

import ha.i_2;

import app.util.SharedUtilsKt;

import kotlin.coroutines.Continuation;

public final class DiscountOfferUpdater extends i_2 implements pa.e_2 {
    // Both variants fill in the same placeholder prices.
    public final int variant;
    public final TextView priceView;
    public final TextView originalPriceView;
    public final TextView usersView;
    public final int userCount;
    public final TextView discountView;
    public final int minutesAgo;

    public DiscountOfferUpdater(TextView priceView, TextView originalPriceView, TextView usersView, int userCount, int minutesAgo, TextView discountView, Continuation continuation, int variant) {
        // The 2 given to the base class matches the two arguments that invoke takes, a scope and a
        // continuation.
        super(2, continuation);
        this.variant = variant;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.usersView = usersView;
        this.userCount = userCount;
        this.minutesAgo = minutesAgo;
        this.discountView = discountView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies every captured view and count into a new instance for the given continuation; the
        // value argument is ignored, variant 0 stays 0 and any other value becomes 1.
        switch (this.variant) {
            case 0:
                return new DiscountOfferUpdater(this.priceView, this.originalPriceView, this.usersView, this.userCount, this.minutesAgo, this.discountView, continuation, 0);
            default:
                return new DiscountOfferUpdater(this.priceView, this.originalPriceView, this.usersView, this.userCount, this.minutesAgo, this.discountView, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        E_2 scope = (E_2) coroutineScope;
        Continuation completion = (Continuation) continuation;
        switch (this.variant) {
            case 0: {
                // The scope is cast to E_2 but create does not use it.
                DiscountOfferUpdater updater = (DiscountOfferUpdater) create(scope, completion);
                z_2 unit = z_2.a;
                // The body never suspends here, so its result is dropped and the unit constant is
                // returned directly.
                updater.invokeSuspend(unit);
                return unit;
            }
            default: {
                DiscountOfferUpdater updater = (DiscountOfferUpdater) create(scope, completion);
                z_2 unit = z_2.a;
                updater.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z_2 unit = z_2.a;
        TextView textView = this.priceView;
        TextView textView2 = this.originalPriceView;
        TextView textView3 = this.usersView;
        TextView textView5 = this.discountView;
        switch (this.variant) {
            case 0: {
                ga.a_2 suspended = ga.a_2.COROUTINE_SUSPENDED;
                // The resumed value is checked before any view is touched.
                SharedUtilsKt.throwIfFailed(obj);
                if (textView != null) {
                    textView.setText("$999");
                }
                if (textView2 != null) {
                    textView2.setText("$1999");
                }
                if (textView3 != null) {
                    // The user count and minutes are combined with the three literal fragments
                    // into one message line.
                    textView3.setText(BillingUtils.formatPremiumMessage(this.userCount, this.minutesAgo, "⭐️ ", " users got PREMIUM ", " mins ago 🚀"));
                }
                if (textView2 != null) {
                    // OR-ing in 16, Android's Paint.STRIKE_THRU_TEXT_FLAG, strikes the old price
                    // through while keeping the view's other paint flags.
                    textView2.setPaintFlags(textView2.getPaintFlags() | 16);
                }
                if (textView5 != null) {
                    textView5.setText("60%");
                }
                // The body ends with the unit value, and invoke then returns that same value.
                return unit;
            }
            default: {
                ga.a_2 suspended = ga.a_2.COROUTINE_SUSPENDED;
                SharedUtilsKt.throwIfFailed(obj);
                if (textView != null) {
                    textView.setText("$999");
                }
                if (textView2 != null) {
                    textView2.setText("$1999");
                }
                if (textView3 != null) {
                    textView3.setText(BillingUtils.formatPremiumMessage(this.userCount, this.minutesAgo, "⭐️ ", " users got PREMIUM ", " mins ago 🚀"));
                }
                if (textView2 != null) {
                    textView2.setPaintFlags(textView2.getPaintFlags() | 16);
                }
                if (textView5 != null) {
                    textView5.setText("60%");
                }
                return unit;
            }
        }
    }
}
