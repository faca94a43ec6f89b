/*
 * Delivers events to listeners registered per event type. Registration and lookup are synchronized
 * on the instance. send either dispatches at once on the main thread or posts to a main-looper
 * Handler, and dispatch calls each listener of the event's type in registration order.
 */
package com.proj.change.biz;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 事件中心: 按事件类型登记监听者, 事件总在主线程送达
 */
public class EventCenter {

    public enum EventType {
        EVT_LOGIN, // 登录成功
        EVT_MESSAGE_UNREAD, // 有新的未读消息
    }

    public static class HcbEvent {
        public final EventType type;

        public HcbEvent(EventType type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(HcbEvent event);
    }

    private final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);
    /**
     * Bound to the main looper, so posts from any thread run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public synchronized void registEvent(EventListener listener, EventType type) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        // Registering the same listener twice for one type keeps one entry, so it is called once
        // per event.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregistEvent(EventListener listener, EventType type) {
        List<EventListener> list = listeners.get(type);
        if (list != null) {
            // Removing a listener or type that was never registered has no effect.
            list.remove(listener);
        }
    }

    /**
     * 在主线程调用时立即送达, 其他线程发出的事件转到主线程送达
     */
    public void send(final HcbEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event);
        } else {
            // Off the main thread the event is queued and delivered only after send returns.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(event);
                }
            });
        }
    }

    public void evtLogin() {
        send(new HcbEvent(EventType.EVT_LOGIN));
    }

    private void dispatch(HcbEvent event) {
        List<EventListener> copy;
        synchronized (this) {
            List<EventListener> list = listeners.get(event.type);
            if (list == null) {
                return;
            }
            // 监听者可能在回调中注销自己, 所以遍历副本
            copy = new ArrayList<>(list);
        }
        for (EventListener listener : copy) {
            listener.onEvent(event);
        }
    }
}
