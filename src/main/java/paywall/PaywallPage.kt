package paywall

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.benefits.PremiumBenefits
import app.billing.PremiumSource
import app.common.PremiumFooter
import app.billing.PurchaseSku
import app.dialogs.PremiumPurchaseClickHandler
import app.log.LoggerHolder
import com.revenuecat.purchases.PackageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.onboarding.data.NewPurchasePremiumPlanDataItem
import premiumplan.PremiumPlanMapper

/**
 * The premium (paywall) page, drawn for `PaywallUi.PaywallScreen`. Its compiled form (the paywall
 * member of the pending `app/util3/AppUtils.kt` grab-bag, with `PlanSelectionSheet` and `PlanCard`)
 * calls packages that exist nowhere, so this draws what it lays out: the premium features and the
 * reviews, and over them the plan sheet: the plans that [PremiumPlanMapper] builds from the store's
 * offering (annual and lifetime first, "View all plans" adds the monthly and weekly ones), the
 * "Get it now" button, which buys the selected plan through [PremiumPurchaseClickHandler] (the
 * code's `PurchaseContinueHandler`, case 1), and the selected plan's billing note. The close
 * button is hidden when the page is opened from inside the app.
 *
 * Guessed where the tree is silent: the plan selected first (the code's default plan,
 * `PremiumPlans.defaultPlan`, exists nowhere: annual, else the first plan) and which plan types are
 * enabled (`PlanRules` exists nowhere: all four).
 *
 * Without [onClose] (the one-argument form, which PaywallUi calls from Java) the close button does
 * nothing.
 */
@Composable
fun PaywallPage(source: PremiumSource) {
    PaywallPage(source, null)
}

/**
 * The premium page as above, with [onClose] run by its close button (the host that draws the page
 * over the app passes it).
 */
@Composable
fun PaywallPage(source: PremiumSource, onClose: (() -> Unit)?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isLoading = remember { mutableStateOf(false) }
    // true = collapsed: the monthly and weekly plans are hidden.
    var isShowMore by remember { mutableStateOf(true) }
    var plans by remember { mutableStateOf<List<NewPurchasePremiumPlanDataItem>?>(null) }
    var selected by remember { mutableStateOf<NewPurchasePremiumPlanDataItem?>(null) }

    LaunchedEffect(Unit) {
        // The code's view model loads the plans with forceRefresh = true, which the mapper reads
        // as a trial user: the "premium" offering (or "premium_developing" in excluded countries).
        val loaded = withContext(Dispatchers.IO) {
            try {
                PremiumPlanMapper().buildPlans(true)
            } catch (e: Exception) {
                LoggerHolder.error(e)
                emptyList<NewPurchasePremiumPlanDataItem>()
            }
        }
        plans = loaded
        selected = loaded.firstOrNull { it.planTimeType == PurchaseSku.ANNUAL } ?: loaded.firstOrNull()
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        FeatureList()
        if (source != PremiumSource.FROM_IN_APP) {
            // The close button of the other entry points; it runs the host's onClose (the intro
            // page drawn over the landing page passes one; the onboarding and offer hosts wait).
            Box(
                modifier = Modifier.align(Alignment.TopEnd).padding(top = 16.dp, end = 16.dp)
                    .size(32.dp).background(Color(0xFFE0E0E0), RoundedCornerShape(50))
                    .clickable(enabled = onClose != null, onClickLabel = stringResource(R.string.close)) { onClose?.invoke() },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_baseline_close_24),
                    contentDescription = stringResource(R.string.close),
                    modifier = Modifier.size(20.dp),
                )
            }
        }
        PlanSheet(
            plans = plans,
            selected = selected,
            isShowMore = isShowMore,
            onSelect = { selected = it },
            onToggle = {
                isShowMore = !isShowMore
                val sel = selected
                if (isShowMore && sel != null && sel.isHiddenWhenCollapsed()) {
                    selected = plans?.firstOrNull { it.planTimeType == PurchaseSku.ANNUAL } ?: plans?.firstOrNull()
                }
            },
            onContinue = {
                val activity = context.findActivity() ?: return@PlanSheet
                PremiumPurchaseClickHandler(source, isLoading, scope, activity, 1).invoke(selected)
            },
            modifier = Modifier.align(Alignment.BottomCenter),
        )
        if (isLoading.value) {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f))
                    .clickable(enabled = true, onClick = {}),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = colorResource(R.color.color_803FF1))
            }
        }
    }
}

@Composable
private fun FeatureList() {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(bottom = 450.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            Text(
                text = stringResource(R.string.unlock_premium_features),
                modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black,
            )
        }
        item { PremiumBenefits(Modifier) }
        item { PremiumFooter(Modifier) }
    }
}

@Composable
private fun PlanSheet(
    plans: List<NewPurchasePremiumPlanDataItem>?,
    selected: NewPurchasePremiumPlanDataItem?,
    isShowMore: Boolean,
    onSelect: (NewPurchasePremiumPlanDataItem) -> Unit,
    onToggle: () -> Unit,
    onContinue: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val month = stringResource(R.string.month)
    val off = stringResource(R.string.off)
    // The first monthly plan is the reference price on the other cards.
    val monthlyPlan = plans?.firstOrNull { it.planPackage?.packageType == PackageType.MONTHLY }
    val visible = plans.orEmpty().filter { !(isShowMore && it.isHiddenWhenCollapsed()) }
    Column(
        modifier = modifier.fillMaxWidth()
            .background(colorResource(R.color.color_171717), RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
            .padding(horizontal = 16.dp)
            .padding(bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(20.dp))
        visible.forEach { item ->
            val isMonthly = item.planTimeType == PurchaseSku.MONTHLY
            val formatted = item.planPackage?.product?.price?.formatted
            PlanCard(
                item = item,
                planName = item.planTitle ?: "",
                discount = if (isMonthly) "" else "${item.discountText} $off",
                cutPrice = if (isMonthly) "" else "${monthlyPlan?.planPackage?.product?.price?.formatted}/$month",
                pricePerMonth = formatted.toString(),
                planPrice = if (isMonthly) "${item.totalAmount}/$month" else item.totalAmount.toString(),
                isSelected = item.planTimeType == selected?.planTimeType,
                onSelect = { onSelect(item) },
            )
            Spacer(Modifier.height(10.dp))
        }
        Button(
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.color_803FF1), contentColor = Color.White),
        ) {
            Text(stringResource(R.string.get_it_now), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
        Spacer(Modifier.height(5.dp))
        Text(
            text = stringResource(if (isShowMore) R.string.view_all_plans else R.string.see_less_tag),
            modifier = Modifier.clickable(onClick = onToggle),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(5.dp))
        Text(
            text = selected?.planBilledNoteText ?: "",
            color = colorResource(R.color.color_A2A2A2),
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(10.dp))
    }
}

@Composable
private fun PlanCard(
    item: NewPurchasePremiumPlanDataItem,
    planName: String,
    discount: String,
    cutPrice: String,
    pricePerMonth: String,
    planPrice: String,
    isSelected: Boolean,
    onSelect: () -> Unit,
) {
    val isLifetime = item.planTimeType == PurchaseSku.LIFETIME
    val isAnnual = item.planTimeType == PurchaseSku.ANNUAL
    val badge = when {
        isLifetime -> stringResource(R.string.best_value)
        isAnnual -> stringResource(R.string.most_popular)
        else -> ""
    }
    val shape = RoundedCornerShape(12.dp)
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = if (isLifetime) 10.dp else 0.dp)
                .background(Color(0xFF3A3A3D), shape)
                .border(1.dp, if (isSelected) Color.White else Color(0xFF3A3A3D), shape)
                .clickable(onClick = onSelect)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(planName, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    if (badge.isNotEmpty()) {
                        Spacer(Modifier.width(8.dp))
                        Text(badge, color = colorResource(R.color.color_803FF1), fontSize = 12.sp, fontWeight = FontWeight.ExtraBold)
                    }
                }
                if (isAnnual) {
                    Spacer(Modifier.height(4.dp))
                    Text(planPrice, color = Color.White, fontSize = 14.sp)
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    "only " + if (isLifetime) planPrice else pricePerMonth,
                    color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold,
                )
                // The annual card always shows the code's fixed trial line; the others the
                // monthly reference price struck through.
                val cutText = if (isAnnual) "Free for 1 Week" else cutPrice
                if (cutText.isNotEmpty()) {
                    Text(
                        cutText, color = Color.Gray, fontSize = 12.sp,
                        textDecoration = if (cutText.startsWith("Free")) TextDecoration.None else TextDecoration.LineThrough,
                    )
                }
            }
        }
        if (isLifetime && discount.isNotBlank()) {
            Text(
                discount,
                modifier = Modifier.align(Alignment.TopEnd).padding(end = 16.dp)
                    .background(Color.White, RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
                color = colorResource(R.color.color_803FF1), fontSize = 10.sp, fontWeight = FontWeight.ExtraBold,
            )
        }
    }
}

/** Monthly and weekly plans are hidden while the plan list is collapsed. */
private fun NewPurchasePremiumPlanDataItem.isHiddenWhenCollapsed(): Boolean =
    planTimeType == PurchaseSku.MONTHLY || planTimeType == PurchaseSku.WEEKLY_PLAN

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
