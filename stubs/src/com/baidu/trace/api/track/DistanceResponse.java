// Stand-in for the Baidu trace SDK's DistanceResponse (distance queries are never made).
package com.baidu.trace.api.track;

public class DistanceResponse {
}
