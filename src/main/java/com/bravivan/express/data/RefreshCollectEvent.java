package com.bravivan.express.data;

/**
 * Bus event: a dot's collected state changed on the collected-dots tab.
 */
public class RefreshCollectEvent {
}
