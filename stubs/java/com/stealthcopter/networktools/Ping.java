// Stand-in for the networktools library's Ping (not served by any registry here).
package com.stealthcopter.networktools;

import android.os.Handler;
import android.os.Looper;

import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Pings an address for real (InetAddress.isReachable with the set timeout, timed) on its own
 * thread, the set number of times with the set delay between pings. Each result and the end of
 * the run are reported on the main thread; a run always ends in onFinished, or in onError when
 * the address can't be resolved. cancel stops the run before its next ping.
 */
public class Ping {
    public final String address;
    public int timeOutMillis = 1000;
    public int times = 1;
    public int delayMillis = 1000;
    public volatile boolean cancelled;

    public Ping(String address) {
        this.address = address;
    }

    public static Ping onAddress(String address) {
        return new Ping(address);
    }

    public Ping setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    public Ping setTimes(int times) {
        this.times = times;
        return this;
    }

    public Ping setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }

    public Ping doPing(final PingListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> run(listener, mainHandler), "Ping " + address);
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void cancel() {
        cancelled = true;
    }

    private void run(final PingListener listener, Handler mainHandler) {
        final InetAddress inetAddress;
        try {
            // getByName(null) would answer the loopback address, so a missing address fails here.
            if (address == null) {
                throw new UnknownHostException("no address to ping");
            }
            inetAddress = InetAddress.getByName(address);
        } catch (final UnknownHostException e) {
            mainHandler.post(() -> listener.onError(e));
            return;
        }
        long noPings = 0;
        long packetsLost = 0;
        long totalMillis = 0;
        long minMillis = 0;
        long maxMillis = 0;
        for (int n = 0; n < times && !cancelled; n++) {
            if (n > 0) {
                try {
                    Thread.sleep(delayMillis);
                } catch (InterruptedException e) {
                    break;
                }
                if (cancelled) {
                    break;
                }
            }
            long start = System.nanoTime();
            boolean reachable;
            try {
                // Only isReachable is tried here; the networktools library first runs the system
                // ping command and parses its output.
                reachable = inetAddress.isReachable(timeOutMillis);
            } catch (IOException e) {
                reachable = false;
            }
            long elapsedNanos = System.nanoTime() - start;
            long millis = elapsedNanos / 1000000L;
            noPings++;
            if (reachable) {
                long answered = noPings - packetsLost;
                minMillis = answered == 1 ? millis : Math.min(minMillis, millis);
                maxMillis = Math.max(maxMillis, millis);
                totalMillis += millis;
            } else {
                packetsLost++;
            }
            final PingResult result = new PingResult(inetAddress, reachable, elapsedNanos / 1e9f,
                    reachable ? "ping " + inetAddress.getHostAddress() + ": time=" + millis + " ms"
                            : "ping " + inetAddress.getHostAddress() + ": no answer in " + timeOutMillis + " ms");
            mainHandler.post(() -> listener.onResult(result));
        }
        long answered = noPings - packetsLost;
        final PingStats stats = new PingStats(inetAddress, noPings, packetsLost,
                answered == 0 ? 0 : totalMillis / answered, minMillis, maxMillis);
        mainHandler.post(() -> listener.onFinished(stats));
    }

    /**
     * Results of a ping run.
     */
    public interface PingListener {
        void onResult(PingResult pingResult);

        void onFinished(PingStats pingStats);

        void onError(Exception e);
    }
}
