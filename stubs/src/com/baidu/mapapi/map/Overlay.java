// Stand-in for the Baidu map SDK's Overlay: something added to the map (drawn by nothing here).
package com.baidu.mapapi.map;

public abstract class Overlay {

    Overlay() {
    }
}
