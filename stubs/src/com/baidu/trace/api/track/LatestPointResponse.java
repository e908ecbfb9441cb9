// Stand-in for the Baidu trace SDK's LatestPointResponse (latest-point queries are never made).
package com.baidu.trace.api.track;

public class LatestPointResponse {
}
