/*
 * Three composable lambdas draw rows about premium status. Each one first checks the changed flags
 * and the skipping state, then opens one reusable row node, emits its children and closes the node
 * with endNode. PremiumCardContent shows a white crown, an 8-unit gap and the get_premium string.
 * GetPremiumContent shows a padded, smaller crown, a 4-unit gap and a fixed "Get Premium" label.
 * BlockAppsContent shows its heading, with a crown and a gap in front of it only while
 * AppSharedPrefs.PREMIUM_SUB_STATUS is false. All three take text style from
 * AppTypography.current.baseStyle and sizes from Dimens.
 */
@file:JvmName("PremiumCardRenderer")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.screens

import app.res.Color
import app.res.Drawable2
import app.res.StringResources
import app.util2.SharedUtils
import app.util.Dimens
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.Modifier as Modifier2
import painters.PainterResources
import app.ui.components.Spacers
import strings.ResourceReader
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import theme.AppTypography
import D1.L
import androidx.compose.ui.text.TextStyle
import y1.a

/**
 * The body runs unless the low two bits of i equal 2 and the composer is skipping; only then does
 * skipToGroupEnd keep the earlier output. Example: i = 6 gives 6 and 3 = 2, so a skipping composer
 * skips; i = 1 gives 1, so the row is rebuilt.
 */
val PremiumCardContent: Function2<Composer, Int, Unit> = { composer, i ->
    if ((i and 3) != 2 || !(composer as ComposerImpl).skipping) {
        val rowModifier = a_2.m(
            c_2.c(Modifier2, 1.0f),
            Dimens.scaled(20),
            0.0f,
            2
        )
        val alignment = Q0.b_2.Q
        val rowPolicy = j0.T_2.a(
            j0.i_2.d,
            alignment,
            composer,
            54
        )
        // Emits the row node: measure policy, composition locals, key hash and modifier
        val composerImpl = composer as ComposerImpl
        // keyHash and localMap are read before startReusableNode, so they describe this call's
        // position in the composition, and both are then written onto the row node below.
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = Q0.a_2.c(composer, rowModifier)
        val factory = p1.i_2.b
        // startReusableNode opens the row that endNode closes at the end of the body; the icon,
        // spacer and text emitted between the two calls all become children of this row.
        composerImpl.startReusableNode()
        // On the first composition at this position the node is built with factory; on later
        // passes the existing node is reused, so its earlier writes stay in place.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        E0.d_2.W(composer, rowPolicy, p1.i_2.e)
        E0.d_2.W(composer, localMap, p1.i_2.d)
        val setKeyHash = p1.i_2.f
        // The key hash is written only when the node is new or the remembered value differs from
        // keyHash, so a recomposition that leaves it unchanged skips that write.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            W8.l_2.S(keyHash, composerImpl, keyHash, setKeyHash)
        }
        E0.d_2.W(composer, materialized, p1.i_2.c)
        // All three renderers load this same Drawable2.ic_crown resource.
        val crown = PainterResources.painterResource(
            Drawable2.ic_crown,
            composer,
            0
        )
        // white both tints the crown and colours the label, so changing it recolours both.
        val white = X0.y_2.e
        val iconSize = Dimens.scaled(24)
        val modifier = Modifier2
        x0.t0_2.a(
            crown,
            null,
            c_2.j(
                modifier,
                iconSize
            ),
            white,
            composer,
            3504,
            0
        )
        // This 8-unit gap separates the icon from the label; GetPremiumContent uses 4.
        Spacers.horizontal(
            8,
            modifier,
            composer
        )
        // The label comes from StringResources.get_premium through ResourceReader and is styled
        // from AppTypography.current.baseStyle in white at Dimens.sp(12).
        x0.r2_2.b(
            ResourceReader.string(
                composer,
                StringResources.get_premium
            ),
            null,
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            TextStyle.a(
                AppTypography.current.baseStyle,
                white,
                D8.e_2.S(
                    Dimens.sp(12),
                    4294967296L
                ),
                D1.u_2.L,
                null,
                0L,
                null,
                0,
                0L,
                null,
                16777208
            ),
            composer,
            0,
            0,
            65534
        )
        // This closes the node opened by startReusableNode; any child emitted below this line
        // would land outside the row.
        composerImpl.endNode()
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

/**
 * This follows the same node sequence as PremiumCardContent, but pads the row with
 * horizontalPadding and verticalPadding, draws a 16-unit crown with a 4-unit gap, and colours the
 * label with theme colour color_14213D.
 */
val GetPremiumContent: Function2<Composer, Int, Unit> = { composer, i ->
    if ((i and 3) != 2 || !(composer as ComposerImpl).skipping) {
        val horizontalPadding = Dimens.scaled(12)
        val verticalPadding = Dimens.scaled(8)
        val modifier = Modifier2
        val rowModifier = a_2.l(
            modifier,
            horizontalPadding,
            verticalPadding
        )
        val alignment = Q0.b_2.Q
        val rowPolicy = j0.T_2.a(
            j0.i_2.a,
            alignment,
            composer,
            48
        )
        // Emits the row node: measure policy, composition locals, key hash and modifier
        val composerImpl = composer as ComposerImpl
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = Q0.a_2.c(composer, rowModifier)
        val factory = p1.i_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        E0.d_2.W(composer, rowPolicy, p1.i_2.e)
        E0.d_2.W(composer, localMap, p1.i_2.d)
        val setKeyHash = p1.i_2.f
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            W8.l_2.S(keyHash, composerImpl, keyHash, setKeyHash)
        }
        E0.d_2.W(composer, materialized, p1.i_2.c)
        ra.a_2.e(
            PainterResources.painterResource(
                Drawable2.ic_crown,
                composer,
                0
            ), null,
            c_2.j(
                modifier,
                Dimens.scaled(16)
            ), null, null, 0.0f, null, composer,
            432,
            120
        )
        Spacers.horizontal(
            4,
            modifier,
            composer
        )
        // The label is a fixed English literal, while the other two renderers read their text
        // through ResourceReader.
        x0.r2_2.b(
            "Get Premium",
            null,
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            TextStyle.a(
                AppTypography.current.baseStyle,
                SharedUtils.getThemeColor(
                    composer,
                    Color.color_14213D
                ),
                D8.e_2.S(
                    Dimens.sp(12),
                    4294967296L
                ),
                D1.u_2.L,
                null,
                0L,
                null,
                0,
                0L,
                null,
                16777208
            ),
            composer,
            6,
            0,
            65534
        )
        // This closes this row's node, so it must stay after the text call.
        composerImpl.endNode()
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

/**
 * Emits a row whose heading text always shows, with a crown icon and an 8-unit gap in front of it
 * only while AppSharedPrefs.PREMIUM_SUB_STATUS is false.
 */
val BlockAppsContent: Function2<Composer, Int, Unit> = { composer, i ->
    if ((i and 3) != 2 || !(composer as ComposerImpl).skipping) {
        val arrangement = j0.i_2.d
        val alignment = Q0.b_2.Q
        val modifier = Modifier2
        val rowModifier = a_2.m(
            c_2.c(
                modifier,
                1.0f
            ), 0.0f, Dimens.scaled(20), 1
        )
        val rowPolicy = j0.T_2.a(
            arrangement,
            alignment,
            composer,
            54
        )
        // Emits the row node: measure policy, composition locals, key hash and modifier
        val composerImpl = composer as ComposerImpl
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = Q0.a_2.c(composer, rowModifier)
        val factory = p1.i_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        E0.d_2.W(composer, rowPolicy, p1.i_2.e)
        E0.d_2.W(composer, localMap, p1.i_2.d)
        val setKeyHash = p1.i_2.f
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            W8.l_2.S(keyHash, composerImpl, keyHash, setKeyHash)
        }
        E0.d_2.W(composer, materialized, p1.i_2.c)
        // The replace group brackets the optional icon and spacer, so when the flag flips between
        // passes the runtime swaps just that group and the text after it stays in line;
        // endReplaceGroup runs on both paths.
        composerImpl.startReplaceGroup(-605552312)
        if (!AppSharedPrefs.PREMIUM_SUB_STATUS) {
            // This crown passes "Crown Icon" where PremiumCardContent passes null, and it takes
            // its colour from theme colour color_F59B26 instead of white.
            x0.t0_2.a(
                PainterResources.painterResource(
                    Drawable2.ic_crown,
                    composer,
                    0
                ),
                "Crown Icon",
                c_2.j(
                    modifier,
                    Dimens.scaled(24)
                ),
                SharedUtils.getThemeColor(
                    composer,
                    Color.color_F59B26
                ),
                composer,
                432,
                0
            )
            Spacers.horizontal(
                8,
                modifier,
                composer
            )
        }
        composerImpl.endReplaceGroup()
        // The heading text uses StringResources.block_apps_browsers_websites at Dimens.sp(16) in
        // theme colour color_803FF1, whether or not the crown was drawn.
        x0.r2_2.b(
            ResourceReader.string(
                composer,
                StringResources.block_apps_browsers_websites
            ),
            null,
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            TextStyle.a(
                AppTypography.current.baseStyle,
                SharedUtils.getThemeColor(
                    composer,
                    Color.color_803FF1
                ),
                D8.e_2.S(
                    Dimens.sp(16),
                    4294967296L
                ),
                D1.u_2.L,
                null,
                0L,
                null,
                3,
                0L,
                null,
                16744440
            ),
            composer,
            0,
            0,
            65534
        )
        // This closes the row node; both outcomes of the flag check end here.
        composerImpl.endNode()
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}
