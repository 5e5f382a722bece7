/*
 * Keeps one shared FingerObserver that holds an ObserverFinger listener for fingerprint outcomes:
 * callers register a listener with setObserverFinger and read it back through
 * get().getObserverFinger(). Both create and get build the instance on first use, so get works
 * without an earlier call to create.
 */
package com.rendatra.applock.base;

public class FingerObserver {
    public static final Companion Companion = new Companion();

    public static FingerObserver fingerObserverSingleton;

    public static final void create() {
        Companion.create();
    }

    public static final FingerObserver get() {
        return Companion.get();
    }

    public interface ObserverFinger {
        void observerOnSuccess();

        void observerOnFailed();

        void observerOnNotMatch(int count);

        void initFingerprint();

        void onStartFailedByDeviceLocked();
    }

    public static final class Companion {
        private Companion() {
        }

        public final void create() {
            if (fingerObserverSingleton == null) {
                fingerObserverSingleton = new FingerObserver();
            }
        }

        public final FingerObserver get() {
            if (fingerObserverSingleton == null) {
                fingerObserverSingleton = new FingerObserver();
            }

            return fingerObserverSingleton;
        }
    }

    /**
     * Only one listener is held: setting a new one replaces the previous one, and the field stays
     * null until it is set.
     */
    private ObserverFinger observerFinger;

    public final ObserverFinger getObserverFinger() {
        return this.observerFinger;
    }

    public final void setObserverFinger(ObserverFinger observerFinger) {
        this.observerFinger = observerFinger;
    }
}
