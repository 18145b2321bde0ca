/*
 * Immutable event for RxBus carrying a type code and a text value; subscribers can select it with
 * toFlowable(SendEvent.class) and then check the type.
 */
package com.bririvio.app.model.event;

/**
 * RxBus事件；type 1000 携带天气城市id
 */
public class SendEvent {

    private final int type;
    private final String string;

    public SendEvent(int type, String string) {
        this.type = type;
        this.string = string;
    }

    public int getType() {
        return type;
    }

    public String getString() {
        return string;
    }
}
