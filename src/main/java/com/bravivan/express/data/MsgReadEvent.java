package com.bravivan.express.data;

/**
 * Bus event: a message was marked read; the unread badge is counted again.
 */
public class MsgReadEvent {
}
