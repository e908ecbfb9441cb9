// Stand-in for the Baidu map SDK's TextureMapView: a plain view group holding a BaiduMap; draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** After this the map delivers no more callbacks. */
    public void onDestroy() {
        map.destroyed = true;
    }

    public void showZoomControls(boolean show) {
    }
}
