/*
 * A process-wide, thread-safe registry of groups kept in insertion order; groups walk it with
 * firstGroup and each group's nextGroup.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The groups whose loaders other groups may fall back on, in the order they were offered. */
public class AdGroupRoot {
    static final AdGroupRoot INSTANCE = new AdGroupRoot();

    /**
     * addIfAbsent keeps each group at most once, so a group offered twice keeps its first
     * position.
     */
    final CopyOnWriteArrayList<AdLoaderGroup> groups = new CopyOnWriteArrayList<>();

    public AdLoaderGroup firstGroup() {
        for (AdLoaderGroup group : groups) return group;
        return null;
    }

    public void offerSlot(AdLoaderGroup slot) {
        groups.addIfAbsent(slot);
    }

    public void unlink(AdLoaderGroup slot) {
        groups.remove(slot);
    }
}
