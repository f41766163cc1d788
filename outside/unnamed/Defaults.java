/*
 * Holds one shared Settings instance built from fixed byte codes when the class loads.
 */
package unnamed;

public abstract class Defaults {
    public static final Settings DEFAULT_CONFIG = new Settings(new Config((byte) 22), ((byte) 0));
}
