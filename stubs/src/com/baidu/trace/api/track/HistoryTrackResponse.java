// Stand-in for the Baidu trace SDK's HistoryTrackResponse: status, message, total and points.
package com.baidu.trace.api.track;

import java.util.ArrayList;
import java.util.List;

public class HistoryTrackResponse {

    private final int status;
    private final String message;
    private final List<TrackPoint> trackPoints;

    public HistoryTrackResponse(int status, String message, List<TrackPoint> trackPoints) {
        this.status = status;
        this.message = message;
        this.trackPoints = new ArrayList<>(trackPoints);
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * This counts only the list, unlike the SDK's total, which spans all pages.
     */
    public int getTotal() {
        return trackPoints.size();
    }

    public List<TrackPoint> getTrackPoints() {
        return trackPoints;
    }
}
