/*
 * Fills a LazyListScope in a fixed order, handing each entry to a_2.e together with the scope. The
 * order is: header content built from textState, five PluginKeys entries, the tag list content,
 * another PluginKeys entry, the input renderer, another PluginKeys entry, the continue renderer
 * and a footer entry. Each built content is first wrapped by M0.c_2 with a fixed integer key and
 * true. All built contents receive the same MutableState instances, so a value written through one
 * is read by the others.
 */
package app.buddy.ui

import app.actions.SettingsContentLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.SpanStyle
import app.ui.screens.longSentenceItemContent
import org.syretec.dorsanix.features.strictPage.data.LongSentenceEnterTextWithIndexModel

class LazyColumnContent(
    val textState: MutableState<Any>,
    val tagsState: MutableState<String>,
    val inputState: MutableState<String>,
    val selectedState: MutableState<Any>,
    val errorState: MutableState<Any>,
    val navigator: SnapshotStateList<LongSentenceEnterTextWithIndexModel>,
    val tags: ArrayList<LongSentenceEnterTextWithIndexModel>,
    val colors: SpanStyle
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val headerContent = SettingsContentLambda(this.textState, 18)
        com.google.android.gms.internal.mlkit_common.a_2.e(p1, M0.c_2(933195577, headerContent, true))
        com.google.android.gms.internal.mlkit_common.a_2.e(p1, PluginKeys.introFirst)
        com.google.android.gms.internal.mlkit_common.a_2.e(p1, PluginKeys.introSecond)
        com.google.android.gms.internal.mlkit_common.a_2.e(p1, PluginKeys.introThird)
        com.google.android.gms.internal.mlkit_common.a_2.e(p1, PluginKeys.introFourth)
        com.google.android.gms.internal.mlkit_common.a_2.e(p1, PluginKeys.introFifth)
        val tagListContent = longSentenceItemContent(this.tagsState, this.navigator, this.tags, this.colors, this.inputState)
        com.google.android.gms.internal.mlkit_common.a_2.e(p1, M0.c_2(1078633085, tagListContent, true))
        com.google.android.gms.internal.mlkit_common.a_2.e(p1, PluginKeys.afterTagsItem)
        // Arguments are positional, so this index 0 renderer takes selectedState as its mismatch
        // state, errorState as its tag state and textState as its input state. It casts the
        // mismatch value to Boolean, so selectedState must hold a Boolean here.
        val inputContent = TagItemRenderer(this.selectedState, this.errorState, this.textState, this.tagsState, this.inputState, 0)
        com.google.android.gms.internal.mlkit_common.a_2.e(p1, M0.c_2(-1696065733, inputContent, true))
        com.google.android.gms.internal.mlkit_common.a_2.e(p1, PluginKeys.afterInputItem)
        // In this order textState becomes the mismatch state, which the index 1 branch uses as the
        // only key for remembering its click action.
        val continueContent = TagItemRenderer(this.textState, this.errorState, this.tagsState, this.selectedState, this.inputState, 1)
        com.google.android.gms.internal.mlkit_common.a_2.e(p1, M0.c_2(-963922400, continueContent, true))
        com.google.android.gms.internal.mlkit_common.a_2.e(p1, PluginKeys.footerItem)
    }
}
