package events;

/**
 * The one event the scanner screens post on the EventBus: type is the action number, message or
 * state its argument.
 */
public class ActionEvent {
    public final int type;
    public String message;
    public boolean state;

    public ActionEvent(int type) {
        this.type = type;
    }

    public ActionEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public ActionEvent(int type, boolean state) {
        this.type = type;
        this.state = state;
    }
}
