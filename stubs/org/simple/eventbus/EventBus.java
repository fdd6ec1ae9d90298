// Stand-in for AndroidEventBus' EventBus: tagged posts to registered @Subscriber methods.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Target> mTargets = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        for (Target t : mTargets) {
            if (t.subscriber == subscriber) {
                return;
            }
        }
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (s != null && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    Class<?> type = m.getParameterTypes()[0];
                    if (type.isPrimitive()) { // the boxed class of the primitive's default value
                        type = Array.get(Array.newInstance(type, 1), 0).getClass();
                    }
                    mTargets.add(new Target(subscriber, m, s.tag(), type));
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        mTargets.removeIf(t -> t.subscriber == subscriber);
    }

    public void post(Object event, String tag) {
        for (Target t : mTargets) {
            if (t.tag.equals(tag) && t.type.isInstance(event)) {
                deliver(t, event);
            }
        }
    }

    /**
     * Every delivery reaches the main thread because the Subscriber's mode is never read, unlike
     * AndroidEventBus, which also honours POST (the posting thread) and ASYNC.
     */
    private void deliver(Target t, Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            t.invoke(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> t.invoke(event));
        }
    }

    private final class Target {
        final Object subscriber;
        final Method method;
        final String tag;
        final Class<?> type;

        Target(Object subscriber, Method method, String tag, Class<?> type) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.type = type;
        }

        void invoke(Object event) {
            if (!mTargets.contains(this)) {
                return;
            }
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
