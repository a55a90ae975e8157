package com.elrebex.house.dailog.commondialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Alert dialog of the legacy forms (the screens hold one, pDialog, for their alerts).
 */
public class SweetAlertDialog extends AlertDialog {

    public SweetAlertDialog(Context context) {
        super(context);
    }
}
