/*
 * Builds the onboarding carousel UI in Jetpack Compose from a CarouselSlides view model.
 * onboardingScreen collects the current page and the per-page selections, then shows either the
 * welcome layout or a question layout. The question layout is optionStep, which lists optionButton
 * rows and passes taps back to the view model through selectOption. The view model handles
 * navigation: the back arrow calls goBack and the bottom button calls onContinue. Page 0 is
 * treated as the welcome page, so it gets no back arrow, no indicator, a different button label
 * and extra footer text.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R
import app.viewmodel.CarouselSlides

/**
 * These are shared ARGB colour constants used by every composable here. The accent marks primary
 * and selected elements, and the text colour is reused at lower alpha for secondary text.
 */
val accentColor = Color(4286267375)
val cardColor = Color(4293977599)
val panelColor = Color(4293912319)
val whiteColor = Color(4294967295)
val textColor = Color(4279900698)

/**
 * Draws one 8dp dot per page in a centred row and fills the dot at selectedPage with the accent
 * colour. If pageCount is 0, nothing is drawn. If selectedPage is outside 0 until pageCount, every
 * dot stays grey.
 */
@Composable
fun pageIndicator(pageCount: Int, selectedPage: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For example, pageCount 4 and selectedPage 2 draw four dots, and the third one is
        // accent-coloured.
        repeat(pageCount) { index ->
            val color = if (index == selectedPage) {
                accentColor
            } else {
                Color.LightGray
            }
            Box(modifier = Modifier.padding(4.dp).size(8.dp).clip(CircleShape).background(color))
        }
    }
}

/**
 * Reads the steps and page state from the view model and lays out a top bar slot, a weighted
 * content area and a bottom action area over a vertical gradient.
 */
@Composable
fun onboardingScreen(viewModel: CarouselSlides, onBack: (() -> Unit)?) {
    val slides = viewModel.steps
    val currentPage by viewModel.currentPage.collectAsState()
    val selections by viewModel.selections.collectAsState()
    // The step shown comes from currentStepIndex, while the back arrow, indicator, selections and
    // button use currentPage. An index outside the steps list throws here.
    val step = slides[viewModel.currentStepIndex.value]
    Box(
        modifier = Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(panelColor, whiteColor)))
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // On later pages a back arrow leads back through the view model. On page 0 a 96dp
            // spacer takes its place, so the content below starts at roughly the same height
            // either way.
            if (currentPage > 0) {
                IconButton(
                    onClick = { viewModel.goBack() },
                    modifier = Modifier.padding(start = 16.dp, top = 48.dp)
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            } else {
                Spacer(Modifier.height(96.dp))
            }
            Column(
                modifier = Modifier.weight(1f).padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // WelcomeStep gets its own static layout. Any other step is smart-cast-free and
                // passed as an OnboardingStep to the option list.
                if (step is WelcomeStep) {
                    welcomeScreen()
                } else {
                    // Selections are looked up by page number. A page with no entry yet gets an
                    // empty set, so none of its options appear selected.
                    optionStep(step, selections[currentPage] ?: emptySet()) { option ->
                        viewModel.selectOption(step, option)
                    }
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(1f).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (currentPage > 0) {
                    // The welcome page has no indicator dot
                    pageIndicator(slides.size - 1, currentPage - 1)
                    Spacer(Modifier.height(24.dp))
                }
                // The view model receives both the page and onBack, so it decides whether to
                // advance or leave the flow.
                Button(
                    onClick = { viewModel.onContinue(currentPage, onBack) },
                    modifier = Modifier.fillMaxWidth(1f).height(56.dp),
                    shape = RoundedCornerShape(28.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (currentPage == 0) accentColor else textColor
                    )
                ) {
                    Text(text = if (currentPage == 0) "Get Started" else "Continue")
                }
                // The account and terms footer appears only on the welcome page.
                if (currentPage == 0) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.already_have_account) + " " + stringResource(R.string.login),
                        color = textColor.copy(alpha = 0.6f),
                        fontSize = 14.sp
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.terms_privacy),
                        color = textColor.copy(alpha = 0.4f),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp
                    )
                }
            }
        }
    }
}

/**
 * Emits the mascot, question header and option list straight into the caller's Column without a
 * wrapper, so it depends on the caller's centring and weighted height.
 */
@Composable
fun optionStep(step: OnboardingStep, selectedOptions: Set<String>, onOptionSelected: (OnboardingOption) -> Unit) {
    Box(
        modifier = Modifier.size(120.dp).clip(CircleShape).background(cardColor),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painterResource(R.drawable.img_rabbit_mascot),
            null,
            Modifier.size(100.dp),
            contentScale = ContentScale.Crop
        )
    }
    Spacer(Modifier.height(24.dp))
    // A step without a question resource shows an empty header, but its spacing is kept.
    val header = step.questionRes?.let { stringResource(it) } ?: ""
    Text(
        header,
        Modifier.padding(horizontal = 16.dp),
        color = textColor,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(32.dp))
    // The lazy list gets a bounded height from the weighted parent Column. It scrolls within that
    // space when the options overflow.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The option's key is its identity for selection, so a repeated key in options shows as
        // selected in every place it appears.
        items(step.options.filterIsInstance<OnboardingOption>()) { option ->
            optionButton(
                text = stringResource(option.labelRes),
                isSelected = option.key in selectedOptions,
                type = step.mode,
                onClick = { onOptionSelected(option) }
            )
        }
    }
}

/**
 * Draws one selectable row. The selection state decides the background, border, indicator and text
 * styling, and type decides the indicator shape.
 */
@Composable
fun optionButton(text: String, isSelected: Boolean, type: ButtonType, onClick: () -> Unit) {
    val bg = if (isSelected) {
        cardColor
    } else {
        Color.Transparent
    }
    val borderColor = if (isSelected) accentColor else Color.LightGray.copy(alpha = 0.5f)
    val secondaryTextColor = if (isSelected) textColor else textColor.copy(alpha = 0.6f)
    // Modifier order matters here. The border and background are drawn with the same 12dp shape,
    // the clip comes before clickable so the ripple stays inside the rounded corners, and padding
    // comes last so the whole row remains tappable.
    Row(
        modifier = Modifier.fillMaxWidth(1f).height(56.dp)
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            .background(bg, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The indicator is a circle for SINGLE and a rounded square for any other type. When
        // selected, a 5dp border fills most of the 20dp box and makes it look filled.
        Box(
            Modifier.size(20.dp).border(
                if (isSelected) 5.dp else 1.dp,
                if (isSelected) accentColor else Color.Gray.copy(alpha = 0.5f),
                if (type == ButtonType.SINGLE) CircleShape else RoundedCornerShape(4.dp)
            )
        )
        Spacer(Modifier.width(16.dp))
        // Selected text uses secondaryTextColor, which resolves to full textColor in this branch.
        // Unselected text uses 0.8 alpha.
        Text(
            text,
            color = if (isSelected) {
                secondaryTextColor
            } else {
                textColor.copy(alpha = 0.8f)
            },
            fontSize = 14.sp,
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
        )
    }
}

/**
 * Draws the static welcome content: the accent icon tile, title, subtitle and a 300dp-tall mascot.
 * It takes no state and raises no events.
 */
@Composable
fun welcomeScreen() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier.size(80.dp).background(accentColor, RoundedCornerShape(20.dp)),
            contentAlignment = Alignment.Center
        ) {
            Icon(painterResource(R.drawable.ic_website_blocker), null, Modifier.size(80.dp), tint = Color.White)
        }
        Spacer(Modifier.height(24.dp))
        Text(
            stringResource(R.string.welcome_title),
            color = accentColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.sp
        )
        Text(stringResource(R.string.welcome_subtitle), color = textColor.copy(alpha = 0.6f), fontSize = 14.sp)
        Spacer(Modifier.height(40.dp))
        Image(
            painterResource(R.drawable.img_rabbit_mascot),
            "Mascot",
            Modifier.height(300.dp),
            contentScale = ContentScale.Fit
        )
    }
}
