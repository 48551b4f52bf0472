/*
 * Holds one boolean with two roles. It is a quirk-present flag, read by accepts, isEnabled and the
 * two request scans. It is also a ready latch: awaitReady waits on it, trySetReady raises it and
 * clearReady lowers it. The latch methods all lock this object, and trySetReady's notifyAll wakes
 * the waiters. withFlashOff stands apart and builds a copy of a capture config with flash forced
 * off.
 */
package camera.quirks;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.core.impl.G_2;
import androidx.camera.core.impl.K_2;
import androidx.camera.core.impl.Z_2;
import androidx.camera.core.impl.e0_2;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import camera2quirks.Camera2Quirks;

import candidates.Candidate;

import capture.CaptureConfigBuilder;

import conditions.BooleanCondition;

import corequirks.CoreQuirks;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import options.CaptureOptions;

public final class FlashCaptureGate implements BooleanCondition {
    public boolean hasFlashQuirk;

    public FlashCaptureGate(final int n) {
        // 8 selects StillCaptureFlashStopRepeatingQuirk, 9 selects
        // TorchIsClosedAfterImageCapturingQuirk, and any other value selects SurfaceOrderQuirk.
        // The flag is true when the lookup finds an entry.
        switch (n) {
            default:
                this.hasFlashQuirk = (CoreQuirks.quirks.get(SurfaceOrderQuirk.class) != null);
                break;
            case 9:
                this.hasFlashQuirk = (Camera2Quirks.quirks.get(TorchIsClosedAfterImageCapturingQuirk.class) != null);
                break;
            case 8:
                this.hasFlashQuirk = (Camera2Quirks.quirks.get(StillCaptureFlashStopRepeatingQuirk.class) != null);
                break;
        }
    }

    public FlashCaptureGate(final boolean hasFlashQuirk, final boolean b) {
        this.hasFlashQuirk = hasFlashQuirk;
    }

    /**
     * Copies the template type, surfaces and existing options into a fresh builder. After the
     * copied options it adds one more option that sets FLASH_MODE to 0, the off mode.
     */
    public static G_2 withFlashOff(final G_2 config) {
        final CaptureConfigBuilder builder = new CaptureConfigBuilder();
        builder.templateType = config.c;
        final Iterator iterator = DesugarCollections.unmodifiableList(config.a).iterator();
        while (iterator.hasNext()) {
            ((HashSet) builder.surfaces).add((K_2) iterator.next());
        }
        builder.addConfig(config.b);
        final Z_2 options = Z_2.b();
        options.n(CaptureOptions.keyOption(CaptureRequest.FLASH_MODE), 0);
        builder.addConfig(new CaptureOptions(e0_2.a(options), 1));
        return builder.build();
    }

    @Override
    public boolean accepts(final Candidate candidate) {
        return this.hasFlashQuirk;
    }

    @Override
    public boolean isEnabled() {
        return this.hasFlashQuirk;
    }

    public void awaitReady() throws InterruptedException {
        synchronized (this) {
            // The loop re-checks after each wake, because clearReady can lower the flag again and
            // wait may return without a notify.
            while (!this.hasFlashQuirk) {
                this.wait();
            }
        }
    }

    public void clearReady() {
        synchronized (this) {
            // Lowers the flag without notifying, so waiters keep sleeping until the next
            // trySetReady.
            this.hasFlashQuirk = false;
        }
    }

    public boolean hasAeModeRequests(final ArrayList list, final boolean check) {
        // The list is read only when both the flag and check are true. An empty list also gives
        // false.
        if (this.hasFlashQuirk && check) {
            for (final Object request : list) {
                final CaptureRequest captureRequest = (CaptureRequest) request;
                final Integer aeMode = (Integer) captureRequest.get(CaptureRequest.CONTROL_AE_MODE);
                final int intValue = aeMode;
                // 2 and 3 are the auto-flash and always-flash AE modes
                if (intValue == 2) {
                    return true;
                }
                if (intValue != 3) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    public boolean hasFlashOnRequests(final ArrayList list, final boolean check) {
        if (this.hasFlashQuirk && check) {
            // Requests with no FLASH_MODE value are passed over rather than treated as torch.
            for (final Object request : list) {
                final CaptureRequest captureRequest = (CaptureRequest) request;
                final Integer n = (Integer) captureRequest.get(CaptureRequest.FLASH_MODE);
                // 2 is the torch flash mode
                if (n != null && n == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized boolean trySetReady() {
        // Only the call that changes false to true returns true and wakes waiters. A second call
        // before clearReady returns false.
        if (this.hasFlashQuirk) {
            return false;
        }
        this.hasFlashQuirk = true;
        this.notifyAll();
        return true;
    }

    public FlashCaptureGate() {}
}
