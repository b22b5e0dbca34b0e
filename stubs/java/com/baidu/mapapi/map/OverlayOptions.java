// Stand-in for the Baidu map SDK (renderer stand-in): an overlay to draw.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
