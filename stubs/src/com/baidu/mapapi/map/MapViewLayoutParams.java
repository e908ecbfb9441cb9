// Stand-in for the Baidu map SDK's MapViewLayoutParams: layout params of a view added to the map view.
package com.baidu.mapapi.map;

import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public final class MapViewLayoutParams extends ViewGroup.LayoutParams {

    public enum ELayoutMode {
        mapMode, absoluteMode
    }

    /**
     * Nothing in this stub places the view by position or alignment, and only width and height
     * reach the FrameLayout. The Baidu SDK instead places the view at its map position.
     */
    final ELayoutMode layoutMode;
    final LatLng position;
    final int alignX;
    final int alignY;

    MapViewLayoutParams(Builder builder) {
        super(builder.width, builder.height);
        layoutMode = builder.layoutMode;
        position = builder.position;
        alignX = builder.alignX;
        alignY = builder.alignY;
    }

    public static final class Builder {
        private ELayoutMode layoutMode = ELayoutMode.absoluteMode;
        private LatLng position;
        private int width = WRAP_CONTENT;
        private int height = WRAP_CONTENT;
        private int alignX;
        private int alignY;

        public Builder layoutMode(ELayoutMode layoutMode) {
            this.layoutMode = layoutMode;
            return this;
        }

        public Builder position(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder align(int alignX, int alignY) {
            this.alignX = alignX;
            this.alignY = alignY;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(this);
        }
    }
}
