package com.bravivan.express.data;

/**
 * Bus event: a new push message was stored; the badge and the message list are refreshed.
 */
public class NewMsgEvent {
}
