package com.baidu.mapapi.search.poi;

/** Plain stand-in for the Baidu search SDK (not served): an indoor search answer (the stand-in gives none). */
public class PoiIndoorResult {
}
