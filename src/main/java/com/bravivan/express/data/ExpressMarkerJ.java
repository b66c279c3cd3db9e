package com.bravivan.express.data;

/**
 * Posted by MessageFragment when a message was read. Otto also delivers an event to subscribers
 * of its superclasses, so HomeActivity's MsgReadEvent subscriber receives it.
 */
public class ExpressMarkerJ extends MsgReadEvent {
}
