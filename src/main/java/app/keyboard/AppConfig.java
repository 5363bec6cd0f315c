package app.keyboard;

import com.zalvedor.base.base.BaseApplication;

/** The app's settings as the utilities read them: debug is what App sets on its application. */
public final class AppConfig {

    public static final AppConfig instance = new AppConfig();

    public boolean isDebug() {
        return BaseApplication.getInstance().isDebug();
    }
}
