package com.zalvedor.common.constant;

/**
 * Request codes of the picture pickers.
 */
public final class Constant {
    public static final int REQUEST_CODE_TAKE_PHOTO = 1001;
    public static final int REQUEST_CODE_TAKE_PHOTO_ITEM = 1002;
}
