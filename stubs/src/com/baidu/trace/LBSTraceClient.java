// Stand-in for the Baidu trace SDK's LBSTraceClient. Tracks come from drivers' devices, which
// report to no service here, so every history query answers, on the main thread, status 0 with
// no points (total 0).
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;

import java.util.Collections;

public class LBSTraceClient {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    public void queryHistoryTrack(HistoryTrackRequest request, final OnTrackListener listener) {
        handler.post(() -> listener.onHistoryTrackCallback(
                new HistoryTrackResponse(0, "no track recorded", Collections.emptyList())));
    }
}
