// Stand-in for AndroidEventBus' ThreadMode: where a subscriber is called.
package org.simple.eventbus;

public enum ThreadMode {
    MAIN, POST, ASYNC
}
