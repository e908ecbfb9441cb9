// Stand-in for the Baidu search SDK's WalkingRouteResult (only driving routes are asked for).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
