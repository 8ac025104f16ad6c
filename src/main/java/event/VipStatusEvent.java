package event;

/**
 * Posted on EventBus when the user's VIP status may have changed.
 */
public class VipStatusEvent {
}
