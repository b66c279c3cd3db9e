package com.bravivan.express.data;

/**
 * Bus event: a dot's collected state changed on the nearby-dots tab.
 */
public class RefreshDotEvent {
}
