package com.bravivan.express.data;

/**
 * Bus event: a WeChat share succeeded.
 */
public class ExpressMarkerS {
}
