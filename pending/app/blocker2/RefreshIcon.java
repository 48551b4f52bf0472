/*
 * Draws a 24 by 24 filled refresh icon with the content description "Refresh", building its vector
 * path on the first call and keeping it in the static field r_2.c so later calls reuse it.
 */
package app.blocker2;

import E0.O0_2;
import E0.l_2;
import E0.p_2;

import X0.a0_2;
import X0.y_2;

import app.lazy.z_2;

import d1.A_2;
import d1.G_2;
import d1.e_2;
import d1.f_2;

import java.util.ArrayList;

import v4.r_2;

import x0.t0_2;

public final class RefreshIcon implements pa.e_2 {
    public static final RefreshIcon instance = new RefreshIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        // When the low two bits of the second argument equal 2 and C() returns true, Q() is called
        // and drawing is skipped for this pass.
        if ((((Number) obj2).intValue() & 3) == 2) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.C()) {
                composerImpl.Q();
                return z_2.a;
            }
        }
        // The refresh vector is built once and cached.
        f_2 icon = r_2.c;
        if (icon == null) {
            e_2 builder = new e_2("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = G_2.a;
            a0_2 fill = new a0_2(y_2.b);
            O0_2 path = new O0_2(2);
            path.h(17.65f, 6.35f);
            path.b(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
            path.c(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
            path.j(3.57f, 8.0f, 7.99f, 8.0f);
            path.c(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
            path.e(-2.08f);
            path.c(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
            path.c(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
            path.j(2.69f, -6.0f, 6.0f, -6.0f);
            path.c(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
            path.f(13.0f, 11.0f);
            path.e(7.0f);
            // This node is appended straight to the path's node list, between the two line
            // commands, before a() is called on the path.
            A_2 node = new A_2(4.0f);
            ArrayList nodes = path.a;
            nodes.add(node);
            path.g(-2.35f, 2.35f);
            path.a();
            // The node list is added to the builder with the fill, and b() yields the icon that is
            // stored for reuse.
            e_2.a(builder, nodes, fill);
            icon = builder.b();
            r_2.c = icon;
        }
        // The icon is shown with content description "Refresh" and no modifier.
        t0_2.b(icon, "Refresh", null, 0L, composer, 48, 12);
        return z_2.a;
    }
}
