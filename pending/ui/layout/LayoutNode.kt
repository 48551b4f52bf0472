/*
 * Wraps a layout node whose measuring, intrinsic sizing and placement are handed to a
 * FocusableModifier policy, which works on the inner coordinator. An IntrinsicMeasurer is created
 * at construction only when the spec has a measurer; otherwise ensureIntrinsics creates it later.
 * Once it exists, alignment-line lookups are answered from its cache. The policy must be a
 * ModifierEntry, and both construction and setPolicy reject one whose node carries the unsupported
 * flag. Drawing goes to the inner coordinator, with a debug border added when the owner asks for
 * layout bounds.
 */
package ui.layout

import graphics.Canvas
import graphics.ColorCopy
import graphics.ColorKt
import layer.PluginKeys
import modifier.ModifierEntry
import placement.FocusSessionSyncJob
import placement.Placeable
import platform.Owner

internal class LayoutNode(
    layoutNode: NodeSpec,
    policy: FocusableModifier
) : LayoutNodeBase(layoutNode) {

    var _policy: FocusableModifier

    var intrinsicsProvider: IntrinsicMeasurer?

    override val intrinsics: IntrinsicBase?
        get() = intrinsicsProvider

    init {
        _policy = policy
        // A spec without a measurer leaves this null until ensureIntrinsics fills it.
        intrinsicsProvider = if (layoutNode.measurer != null) {
            IntrinsicMeasurer(this)
        } else {
            null
        }
        // policies whose node carries flag 0x200 are not supported
        if ((policy as ModifierEntry).node.flags and 0x200 != 0) {
            throw ClassCastException()
        }
    }

    override val layoutInfo: ModifierEntry
        get() = (_policy as ModifierEntry).node

    override fun draw(canvas: Canvas, graphicsLayer: PluginKeys) {
        innerCoordinator!!.drawInner(canvas, graphicsLayer)
        val owner = owner
        if ((OwnerLocals.get(owner) as Owner).showLayoutBounds) {
            drawDebugBorder(canvas, DEFAULT_BORDER)
        }
    }

    override fun maxIntrinsicHeight(width: Int) = with(_policy) {
        maxIntrinsicHeight(innerCoordinator!!, width)
    }

    override fun placeWithLayer(position: Long, zIndex: Float, layerBlock: Function1<*, *>) {
        placeSelf(position, zIndex, layerBlock)
        // When isPlaced is still false after placeSelf, onPlaced runs and then the node chain is
        // updated.
        if (!isPlaced) {
            onPlaced()
            nodeChain.updateChain()
            // the inner coordinator must exist once placed
            innerCoordinator!!
        }
    }

    fun setPolicy(policy: FocusableModifier) {
        // The flag is checked only when the policy actually changes, so assigning the current
        // policy again never throws.
        if (policy != _policy && (policy as ModifierEntry).node.flags and 0x200 != 0) {
            throw ClassCastException()
        }
        _policy = policy
    }

    override fun minIntrinsicWidth(height: Int) = with(_policy) {
        minIntrinsicWidth(innerCoordinator!!, height)
    }

    override fun getAlignmentLine(line: FocusSessionSyncJob): Int {
        val intrinsics = intrinsicsProvider
        return if (intrinsics != null) {
            // A line the measurer has not cached yet reads as Int.MIN_VALUE; it is not computed
            // here.
            intrinsics.alignmentLines[line] ?: Int.MIN_VALUE
        } else {
            LayoutAlignments.calculateAlignmentLine(this, line)
        }
    }

    override fun maxIntrinsicWidth(height: Int) = with(_policy) {
        maxIntrinsicWidth(innerCoordinator!!, height)
    }

    override fun minIntrinsicHeight(width: Int) = with(_policy) {
        minIntrinsicHeight(innerCoordinator!!, width)
    }

    override fun measure(constraints: Long): Placeable {
        // Constraints are set before the policy measures, and onMeasured runs only after the
        // measure result is stored.
        setMeasurementConstraints(constraints)
        setMeasureResult(with(_policy) { measure(innerCoordinator!!, constraints) })
        onMeasured()
        return this
    }

    override fun ensureIntrinsics() {
        if (intrinsicsProvider == null) {
            intrinsicsProvider = IntrinsicMeasurer(this)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_BORDER =
            ColorKt.createPaint().apply {
                setColor(ColorCopy.highlight)
                setStrokeWidth(1f)
                setStyle(1)
            }
    }
}
