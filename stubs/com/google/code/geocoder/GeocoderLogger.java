// Stand-in for the GeocoderLogger of a geocoder-java fork, which no registry serves (the served 0.16 has none).
package com.google.code.geocoder;

/** Receives the geocoder's request log lines. */
public interface GeocoderLogger {
    void log(String message);
}
