package unnamed;

/**
 * The events that EventWriter logs.
 */
public enum EventCode {
    EVENT_0, EVENT_2, EVENT_3, EVENT_4, EVENT_7, EVENT_12, EVENT_16,
    KEYGUARD, COUNT, EXTRA, LEVEL, RESET, START, STOP,
    DURATION, KEY_PRESS, CLICK, CREATE, LONG_CLICK, MOVE, PINCH
}
