/*
 * Byte counters that several copy threads add to at once; toString shows them as, e.g., "↑ 1024 B
 * ↓ 2048 B".
 */
package stats

import java.util.concurrent.atomic.AtomicLong

/** Bytes that passed through the tunnel in each direction. */
class TrafficStats {
    val sent = AtomicLong()
    val received = AtomicLong()

    override fun toString() = "↑ ${sent.get()} B  ↓ ${received.get()} B"
}
