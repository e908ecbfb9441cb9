// Stand-in for the Baidu map SDK's BitmapDescriptor: an overlay image (nothing is drawn here).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
