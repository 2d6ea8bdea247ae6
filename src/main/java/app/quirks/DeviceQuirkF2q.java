package app.quirks;

import app.util2.Quirk;

/**
 * Has no members; being present in the quirk lookup is the whole signal.
 */
public class DeviceQuirkF2q implements Quirk {
}
