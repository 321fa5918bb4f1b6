/*
 * An event a group publishes: a fixed type, plus a source and a price that the sender may set
 * after construction.
 */
package unnamed;

public class AdEvent {
    public final String type;
    public Object source;
    public double price;

    public AdEvent(String type) {
        this.type = type;
    }
}
