// Stand-in for the Baidu search SDK's PoiIndoorResult (indoor search is never asked for).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
