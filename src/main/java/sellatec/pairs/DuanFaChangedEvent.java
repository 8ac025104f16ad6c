package sellatec.pairs;

/**
 * EventBus event: the user's own 断法 list changed.
 */
public class DuanFaChangedEvent {
}
