// Stand-in for the Baidu trace SDK's OnTrackListener: callers override the callbacks they need.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {

    public void onHistoryTrackCallback(HistoryTrackResponse response) {
    }

    public void onDistanceCallback(DistanceResponse response) {
    }

    public void onLatestPointCallback(LatestPointResponse response) {
    }
}
