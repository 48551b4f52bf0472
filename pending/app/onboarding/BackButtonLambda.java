/*
 * Composable body that draws a back-arrow icon labelled with the localized back string. It
 * receives the Composer and a change bitfield, and may skip itself when the composer allows. On
 * first use it builds the arrow vector and stores it in a shared static field. It then hands the
 * cached image, the string and OnboardingKt.textColor to ImageKt.icon.
 */
package app.onboarding;

import callback.AppListFactory;

import runtime.ComposerImpl;

import runtime.Composer;

import runtime.VectorPathBuilder;

import graphics.SolidFill;

import graphics.ColorCopy;

import app.lazy.Unit;

import vector.VectorDefaults;

import vector.VectorImage;

import vector.ImageVectorBuilder;

import material.ImageKt;

import res.StringResources;

import strings.ComposeStrings;

import functions.Function2;

public final class BackButtonLambda implements Function2 {

    /**
     * Stateless shared instance; BackComposables wraps this object in its ComposableLambda.
     */
    public static final BackButtonLambda INSTANCE = new BackButtonLambda();

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        VectorImage builtIcon;
        Composer composer = (Composer) firstArg;
        int bitfield = ((Number) secondArg).intValue();

        // Skipping is considered only when the two low bits equal 2: for example 6 & 3 = 2 may
        // skip, while 3 always draws.
        if ((bitfield & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        // The back arrow icon is built once and cached
        if (AppListFactory.arrowBackIcon != null) {
            builtIcon = AppListFactory.arrowBackIcon;
        } else {
            // Viewport and size are both 24 by 24, so the path coordinates below are in icon
            // units.
            ImageVectorBuilder builder = new ImageVectorBuilder(
                    "AutoMirrored.Filled.ArrowBack",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f,
                    0L,
                    0,
                    true,
                    96
            );

            int tintBlendMode = VectorDefaults.defaultFillType;
            SolidFill solidTint = new SolidFill(ColorCopy.defaultColor);

            // Traces the arrow outline: from (20,11) left to 7.83, up to (12,4), down-left 8 to
            // the tip (4,12), down-right 8 to (12,20), then (13.41,18.59) and (7.83,13), right to
            // 20, and up 2 back to (20,11).
            VectorPathBuilder pathNodes = new VectorPathBuilder(2);
            pathNodes.moveTo(20.0f, 11.0f);
            pathNodes.horizontalLineTo(7.83f);
            pathNodes.lineToRelative(5.59f, -5.59f);
            pathNodes.lineTo(12.0f, 4.0f);
            pathNodes.lineToRelative(-8.0f, 8.0f);
            pathNodes.lineToRelative(8.0f, 8.0f);
            pathNodes.lineToRelative(1.41f, -1.41f);
            pathNodes.lineTo(7.83f, 13.0f);
            pathNodes.horizontalLineTo(20.0f);
            pathNodes.verticalLineToRelative(-2.0f);
            pathNodes.close();

            ImageVectorBuilder.addPath(builder, pathNodes.nodes, solidTint);
            builtIcon = builder.build();
            AppListFactory.arrowBackIcon = builtIcon;
        }

        String backDescription = ComposeStrings.getString(
                composer,
                StringResources.btn_back
        );

        ImageKt.icon(
                builtIcon,
                backDescription,
                null,
                OnboardingKt.textColor,
                composer,
                3072,
                4
        );

        return Unit.INSTANCE;
    }
}
