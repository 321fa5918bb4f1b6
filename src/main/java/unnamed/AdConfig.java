package unnamed;

/** The app's ad configuration that each loader is built with; the networks here read nothing from it. */
public class AdConfig {
}
