package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.rules.ExternalResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: collects, in order, the events of one type posted on the default EventBus while a
 * test runs. Use as {@code @Rule public PostedEvents<X> events = new PostedEvents<>(X.class);}.
 */
public class PostedEvents<T> extends ExternalResource {
    public final List<T> list = new ArrayList<>();
    private final Class<T> type;

    public PostedEvents(Class<T> type) {
        this.type = type;
    }

    @Subscribe
    public void onEvent(Object event) {
        if (type.isInstance(event)) {
            list.add(type.cast(event));
        }
    }

    @Override
    protected void before() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void after() {
        EventBus.getDefault().unregister(this);
    }
}
