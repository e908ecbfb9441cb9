/*
 * Button callbacks a two-button dialog fires after dismissing itself.
 */
package com.renritec.passenger.ui.dialog;

public interface DialogActionListener {
    void onLeftClick();
    void onRightClick();
}
