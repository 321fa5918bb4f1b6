/*
 * The contract for an ad that can be shown: the adapter installs the listener that the ad's events
 * should go to.
 */
package unnamed;

/** A loaded ad, ready to show. */
public interface AdContent {
    void setAdListener(AdListenerAdapter listener);
}
