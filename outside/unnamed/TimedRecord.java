/*
 * TimedBase subclass adding one mutable timeNanos field, zero until assigned.
 */
package unnamed;

public final class TimedRecord extends TimedBase {

    public long timeNanos;

    public TimedRecord() {}
}
