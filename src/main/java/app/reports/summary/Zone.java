/*
 * Wraps a ZoneId; DEFAULT holds the system zone read at class load, and forId throws on unknown
 * names.
 */
package app.reports.summary;

import java.time.ZoneId;

/**
 * A time zone.
 */
public final class Zone {

	public static final Zone DEFAULT= new Zone(ZoneId.systemDefault());

	private final ZoneId id;

	private Zone(ZoneId id) {
		this.id= id;
	}

	public static Zone forId(String id) {
		return new Zone(ZoneId.of(id));
	}

	public ZoneId toZoneId() {
		return id;
	}
}
