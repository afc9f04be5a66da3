package com.baidu.mapapi.map;

/** Plain stand-in for the Baidu map SDK (not served): a labelled place on the map (the blank map has none). */
public class MapPoi {
}
