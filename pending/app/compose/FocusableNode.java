/*
 * A layout modifier node that insets its child by a fixed padding, records focus, and routes
 * pointer input to a Controller it creates itself. The constructor builds that Controller around a
 * SuspendTaskPendingKinds tied to this node. It registers the Controller through delegate(...) and
 * keeps it in layoutDelegate. onPointerEvent and onCancelPointerInput forward to that Controller,
 * and density or view-configuration changes cancel pointer input through the same path. Intrinsic
 * sizes are computed by DataClassHelper with this node passed in, while measure does its own
 * padding arithmetic.
 */
package app.compose;

import focus.FocusEventNode;

import focus.FocusState;

import placement.ButtonLayoutScope;

import pointer.Controller;

import pointer.LayoutConstraints;

import pointer.LayoutDefaults;

import pointer.LayoutMeasure;

import app.continuation.SuspendTaskPendingKinds;

import layout.LayoutScope;

import layout.MeasureResult;

import layout.MeasureScope;

import layout.Placeable;

import node.FocusableModifier;

import node.IntrinsicMeasurable;

import node.Modifier2;

import node.SemanticsModifier;

import functions.NoArgAction;

import collections.Alignment;

import measuring.DataClassHelper;

import helpers.IconHelper;

public final class FocusableNode extends Modifier2 implements FocusableModifier, SemanticsModifier, FocusEventNode {
    /**
     * Kept from the constructor and replaceable afterwards because the field is public and not
     * final.
     */
    public NoArgAction onFocusChanged;
    public final Controller layoutDelegate;
    public boolean focused;

    public FocusableNode(NoArgAction onFocusChanged) {
        Controller controller;
        this.onFocusChanged = onFocusChanged;
        SuspendTaskPendingKinds suspendTask = new SuspendTaskPendingKinds(this, null, 10);
        LayoutConstraints layoutConstraints = LayoutDefaults.EMPTY;
        // The Controller is created here so that a single instance is both registered with
        // delegate(...) and kept in layoutDelegate, which lets the pointer callbacks below reach
        // it directly.
        controller = new Controller(null, null, suspendTask);
        delegate(controller);
        this.layoutDelegate = controller;
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onDensityChange() {
        // Cancelling here ends any gesture tracked under the old density. The call goes through
        // onCancelPointerInput, so the Controller is what actually drops it.
        onCancelPointerInput();
    }

    @Override
    public final void onPointerEvent(LayoutConstraints layoutConstraints, LayoutMeasure pass, long bounds) {
        // Pass-through: the Controller gets the same constraints, pass and bounds unchanged.
        this.layoutDelegate.onPointerEvent(layoutConstraints, pass, bounds);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasurable intrinsicMeasurable, MeasureScope measureScope, int size) {
        // All four intrinsic queries use the same helper, which receives this node so it can apply
        // the node's own sizing to the child's intrinsic.
        return DataClassHelper.minIntrinsicWidth(this, intrinsicMeasurable, measureScope, size);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasurable intrinsicMeasurable, MeasureScope measureScope, int size) {
        return DataClassHelper.minIntrinsicHeight(this, intrinsicMeasurable, measureScope, size);
    }

    @Override
    public final void onViewConfigurationChange() {
        // A view-configuration change is handled exactly like a density change.
        onCancelPointerInput();
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasurable intrinsicMeasurable, MeasureScope measureScope, int size) {
        return DataClassHelper.maxIntrinsicWidth(this, intrinsicMeasurable, measureScope, size);
    }

    // Measures the child with the padding removed and lays it out inset by that padding
    @Override
    public final MeasureResult measure(LayoutScope layoutScope, MeasureScope measureScope, long constraints) {
        // The two padding values are rounded to whole pixels once per measure pass, so the totals
        // below are exact integers.
        int verticalPadding = layoutScope.roundToPx(androidx.compose.foundation.text.handwriting.a_2.a);
        int horizontalPadding = layoutScope.roundToPx(androidx.compose.foundation.text.handwriting.a_2.b);
        int horizontalTotal = horizontalPadding * 2;
        int verticalTotal = verticalPadding * 2;
        // Each padding is counted on both sides before it is passed to offsetConstraints.
        Placeable placeable = measureScope.measure(IconHelper.offsetConstraints(horizontalTotal, verticalTotal, constraints));
        // The reported size is the child's size minus both paddings. For example, 4 px vertical
        // and 6 px horizontal padding with a 100x40 child give a 88x32 layout.
        int height = placeable.height - verticalTotal;
        int width = placeable.width - horizontalTotal;
        // The placement scope gets the child plus the per-side paddings, which are the offsets
        // used when placing it.
        ButtonLayoutScope buttonLayoutScope = new ButtonLayoutScope(placeable, horizontalPadding, verticalPadding, 2);
        return layoutScope.layout(width, height, Alignment.INSTANCE, buttonLayoutScope);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasurable intrinsicMeasurable, MeasureScope measureScope, int size) {
        return DataClassHelper.maxIntrinsicHeight(this, intrinsicMeasurable, measureScope, size);
    }

    @Override
    public final boolean sharePointerInputWithSiblings() {
        // Returning true lets sibling nodes receive the same pointer events instead of this node
        // keeping them to itself.
        return true;
    }

    @Override
    public final void onFocusEvent(FocusState focusState) {
        // Overwritten on every focus event, so it always reflects the latest FocusState.
        this.focused = focusState.isFocused();
    }

    @Override
    public final void onCancelPointerInput() {
        this.layoutDelegate.onCancelPointerInput();
    }
}
