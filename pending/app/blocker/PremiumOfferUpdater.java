/*
 * Writes caller-supplied offer text into up to four TextViews inside a coroutine body: a yearly
 * price, a struck-through original yearly price, a discount label and a user-count message. invoke
 * builds a fresh instance through create, bound to the given continuation, then runs invokeSuspend
 * at once and returns the unit value. Each view may be null and is then skipped, so partial
 * layouts still get the views they have.
 */
package app.blocker;

import Ba.E_2;

import app.billing.BillingUtils;

import android.widget.TextView;

import app.lazy.z_2;

import app.log.BlockerConfigSync;

import app.res.StringResources;

import app.util.SharedUtilsKt;

import app.log.LoggerHolder;

import ha.i_2;

import j$.util.Objects;

import kotlin.coroutines.Continuation;

import app.helper.DataClassHelper;

public final class PremiumOfferUpdater extends i_2 implements pa.e_2 {
    public final TextView priceView;
    public final TextView originalPriceView;
    public final TextView discountView;
    public final String price;
    public final String originalPrefix;
    public final String originalPrice;
    public final String discountText;
    public final TextView usersView;
    public final int userCount;
    public final int minutesAgo;

    /**
     * The 2 given to the base class matches invoke's two arguments; all strings and counts are
     * stored as given and are not checked.
     */
    public PremiumOfferUpdater(TextView priceView, TextView originalPriceView, TextView discountView, String price, String originalPrefix, String originalPrice, String discountText, TextView usersView, int userCount, int minutesAgo, Continuation continuation) {
        super(2, continuation);
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.discountView = discountView;
        this.price = price;
        this.originalPrefix = originalPrefix;
        this.originalPrice = originalPrice;
        this.discountText = discountText;
        this.usersView = usersView;
        this.userCount = userCount;
        this.minutesAgo = minutesAgo;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the completion continuation differs from this
        // instance.
        return new PremiumOfferUpdater(this.priceView, this.originalPriceView, this.discountView, this.price, this.originalPrefix, this.originalPrice, this.discountText, this.usersView, this.userCount, this.minutesAgo, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        PremiumOfferUpdater updater = (PremiumOfferUpdater) create((E_2) coroutineScope, (Continuation) continuation);
        z_2 unit = z_2.a;
        // The body does not suspend, so its result is dropped and the unit constant is returned.
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ga.a_2 suspended = ga.a_2.COROUTINE_SUSPENDED;
        SharedUtilsKt.throwIfFailed(obj);
        BlockerConfigSync logger1 = LoggerHolder.logger;
        TextView textView = this.priceView;
        CharSequence str = textView != null ? textView.getText() : null;
        TextView textView2 = this.originalPriceView;
        CharSequence str2 = textView2 != null ? textView2.getText() : null;
        TextView textView3 = this.discountView;
        CharSequence str3 = textView3 != null ? textView3.getText() : null;
        Objects.toString(str);
        Objects.toString(str2);
        Objects.toString(str3);
        Object[] weeklyValues = new Object[0];
        BlockerConfigSync.log(weeklyValues);

        if (textView != null) {
            // The year label comes from string resources, so it follows the device locale; with
            // price "$9.99" and a label of "year" the view shows "$9.99/year".
            String year = DataClassHelper.getString(StringResources.year, "resources.getString(stringResId)");
            textView.setText(this.price + "/" + year);
        }

        if (textView2 != null) {
            String year = DataClassHelper.getString(StringResources.year, "resources.getString(stringResId)");
            // originalPrefix goes straight before originalPrice with no separator, so the caller
            // must include any spacing: "was " + "$19.99" + "/" + "year" gives "was $19.99/year".
            textView2.setText(this.originalPrefix + this.originalPrice + "/" + year);
        }

        if (textView2 != null) {
            // Flag 16 is Android's strike-through paint flag; OR-ing keeps the flags already set.
            textView2.setPaintFlags(textView2.getPaintFlags() | 16);
        }

        if (textView3 != null) {
            // discountText is shown exactly as passed, with no formatting.
            textView3.setText(this.discountText);
        }
        TextView textView8 = this.usersView;
        if (textView8 != null) {
            // Uses the same three message fragments as DiscountOfferUpdater, so both offers read
            // alike.
            textView8.setText(BillingUtils.formatPremiumMessage(this.userCount, this.minutesAgo, "⭐️ ", " users got PREMIUM ", " mins ago 🚀"));
        }

        return z_2.a;
    }
}
