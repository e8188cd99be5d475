package com.galneza.water.dialog;

import android.widget.PopupWindow;

/**
 * Declares no fields or behaviour; it is just a PopupWindow subclass.
 */
public class DialogWaterDeliveryPackageHint extends PopupWindow {
}
