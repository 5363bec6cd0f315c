package app.modules.common;

import com.zalvedor.common.R;

/**
 * The common module's styles.
 */
public final class StyleIds {
    public static final int picture_default_style = R.style.picture_default_style;
}
