// Stand-in for AndroidEventBus' ThreadMode: where a subscriber is called (the main thread).
package org.simple.eventbus;

public enum ThreadMode {
    MAIN
}
