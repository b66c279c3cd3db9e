// Stand-in for the Baidu map SDK's CoordType: the coordinate systems the app asks for.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
