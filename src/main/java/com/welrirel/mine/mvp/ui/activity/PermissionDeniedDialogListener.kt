/*
 * Opens this app's system settings page when the permission-denied dialog's OK button is pressed.
 */
package com.welrirel.mine.mvp.ui.activity

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener

/**
 * OK button of the permission-denied dialog.
 */
val PermissionDeniedDialogListener =
    OnDialogButtonClickListener { _, _ ->
        com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings()
        false
    }
