package app.modules.common;

import com.zalvedor.evaluation.R;

/**
 * Layout ids of the upgrade dialogs. No holder of the first commit numbers layouts, so these are
 * the ones aapt gives.
 */
public final class LayoutIds {
    public static final int dialog_apk_down = R.layout.dialog_apk_down;
    public static final int dialog_app_upgrade = R.layout.dialog_app_upgrade;
    public static final int dialog_install_apk = R.layout.dialog_install_apk;
}
