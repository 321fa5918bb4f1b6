/*
 * An Observable that publishes every event it is given.
 */
package unnamed;

import java.util.Observable;

/** Delivers a group's {@link AdEvent}s to its observers. */
@SuppressWarnings("deprecation")
public class AdEventSource extends Observable {
    @Override
    public void notifyObservers(Object event) {
        // Observable only notifies after setChanged, so marking it here makes every call reach the
        // observers.
        setChanged();
        super.notifyObservers(event);
    }
}
