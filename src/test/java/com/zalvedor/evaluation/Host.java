package com.zalvedor.evaluation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import backend.StubServer;
import com.alibaba.android.arouter.launcher.ARouter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/**
 * What the host (Robolectric) does for the app as a device would: installs it signed (a debug
 * certificate, src/test/resources/debug-signing-cert.der), and routes on the current Application.
 */
public final class Host {

    private static StubServer server;

    /**
     * The stand-in backend, one for the whole run: the app's Retrofit client reads its address
     * (the evaluation.api.url property) once.
     */
    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start();
        }
        return server;
    }

    /**
     * Robolectric makes a new Application per test, while ARouter keeps its context statically. The
     * stand-in server runs before the app's first request, whichever test comes first.
     */
    public static Application start() throws IOException {
        server();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(read("/debug-signing-cert.der"))};
        return app;
    }

    static byte[] read(String resource) throws IOException {
        try (InputStream in = Host.class.getResourceAsStream(resource)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    /** Runs the main looper until done holds (network replies arrive on other threads). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }
}
