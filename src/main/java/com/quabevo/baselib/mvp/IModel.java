/*
 * Model contract whose only operation is the teardown hook onDestroy.
 */
package com.quabevo.baselib.mvp;

public interface IModel {

    void onDestroy();
}
