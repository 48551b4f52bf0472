package app.ui.screens

import app.blocker.ui2.ComposeUtils
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl

// LargeSpacerItem is in src/main/java/app/ui/screens/ListSpacerItems.kt.

// ButtonRow is in src/main/java/app/ui/screens/AddTagButtonRow.kt.

// SpacerItem1 is in src/main/java/app/ui/screens/ListSpacerItems.kt.

// SpacerItem2 is in src/main/java/app/ui/screens/ListSpacerItems.kt.

// SpacerItem3 is in src/main/java/app/ui/screens/ListSpacerItems.kt.

// SpacerItem4 is in src/main/java/app/ui/screens/ListSpacerItems.kt.

// SpacerItem5 is in src/main/java/app/ui/screens/ListSpacerItems.kt.

// SpacerItem6 is in src/main/java/app/ui/screens/ListSpacerItems.kt.

// SpacerItem7 is in src/main/java/app/ui/screens/ListSpacerItems.kt.

// IconItem1 is in src/main/java/app/ui/screens/ListSpacerItems.kt.

// IconItem2 is in src/main/java/app/ui/screens/ListSpacerItems.kt.

// IconItem3 is in src/main/java/app/ui/screens/ListSpacerItems.kt.

// IconItem4 is in src/main/java/app/ui/screens/ListSpacerItems.kt.

/**
 * The three divider items differ only in which ComposeUtils function they call. Each passes 0 as
 * the second argument.
 */
val DividerItem1: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        ComposeUtils.sectionDivider(composer, 0)
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val DividerItem2: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        ComposeUtils.bottomDivider(composer, 0)
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val DividerItem3: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        ComposeUtils.listDivider(composer, 0)
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

// SessionsTextItem is in src/main/java/app/ui/screens/ActiveSessionsHeading.kt.

// FallbackItem is in src/main/java/app/ui/screens/ListSpacerItems.kt.
