package app.keyboard;

import com.zalvedor.base.base.BaseApplication;

/**
 * The app's build settings, as the application set them.
 */
public final class AppConfig {

    public static final AppConfig instance = new AppConfig();

    public boolean isDebug() {
        return BaseApplication.instance.isDebug();
    }
}
