package lunar;

/**
 * Posted on EventBus after the logged-in user has been refreshed.
 */
public class RefreshEvent {
}
