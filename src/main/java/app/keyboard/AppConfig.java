package app.keyboard;

import com.zalvedor.base.base.BaseApplication;

/**
 * The app's build settings, as the application sets them.
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    public final boolean isDebug() {
        return BaseApplication.Companion.getInstance().isDebug();
    }
}
