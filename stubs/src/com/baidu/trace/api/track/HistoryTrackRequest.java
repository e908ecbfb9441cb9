// Stand-in for the Baidu trace SDK's HistoryTrackRequest: which entity's track, over which time.
package com.baidu.trace.api.track;

public class HistoryTrackRequest {

    private int tag;
    private long serviceId;
    private String entityName;
    private long startTime;
    private long endTime;
    private int pageIndex = 1;
    private int pageSize;

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
