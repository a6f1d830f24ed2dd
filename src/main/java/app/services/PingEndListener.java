/*
 * Receives the per-packet results of the after-connect ping started by PingTimer.startAfterPing
 * and folds them into the PingStateModel it was given. Each result updates packet count, lost
 * count, min, max and a running average, then stores the state as the model's after data. When the
 * series ends, the library's final statistics replace the running values and PingTimer.savePing
 * submits the report. Every callback that touches the model stops once pingModel is null, which
 * savePing causes.
 */
package app.services;

import com.fast.vpn.model.PingStateModel;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

public class PingEndListener implements Ping.PingListener {
    public final PingTimer owner;
    public final PingStateModel stateModel;

    public PingEndListener(final PingTimer owner, PingStateModel stateModel) {
        this.owner = owner;
        this.stateModel = stateModel;
    }

    @Override
    public void onResult(final PingResult pingResult) {
        // savePing or stop may already have submitted and cleared the model; late results are
        // dropped.
        if (owner.pingModel == null)
            return;

        stateModel.setPacketTotal(stateModel.getPacketTotal() + 1);

        // The library value is scaled by 1000 and truncated, so 0.0427 becomes 42.
        final long taken = (long) (pingResult.timeTaken * 1000);
        owner.totalPingTime += taken;

        if (pingResult.isReachable()) {
            // Zero means not yet set, so the first reachable packet seeds all three values; a
            // genuine reading of 0 would be treated as unset again.
            if (stateModel.getAvgTime() == 0)
                stateModel.setAvgTime(taken);
            if (stateModel.getMinTime() == 0)
                stateModel.setMinTime(taken);
            if (stateModel.getMaxTime() == 0)
                stateModel.setMaxTime(taken);

            if (taken >= stateModel.getMaxTime())
                stateModel.setMaxTime(taken);
            if (taken <= stateModel.getMinTime())
                stateModel.setMinTime(taken);

        } else {
            stateModel.setPacketLost(stateModel.getPacketLost() + 1);
        }
        // The divisor counts lost packets too, and their times are in the total: reachable 40 and
        // 60 plus one lost with 0 gives 100 / 3 = 33 by integer division.
        stateModel.setAvgTime(owner.totalPingTime / stateModel.getPacketTotal());
        AppLogger.log("PING", "endTimer onResult count = " + owner.pingCount + " -------- " + pingResult.fullString);
        owner.pingModel.setAfter(stateModel);
    }

    @Override
    public void onFinished(PingStats pingStats) {
        AppLogger.log("PING", "endTimer onFinished count = " + owner.pingCount + " -------- " + pingStats.toString());

        if (owner.pingModel == null)
            return;

        // The library's final statistics overwrite the running values built in onResult.
        stateModel.setAvgTime(pingStats.getAverageTimeTakenMillis());
        stateModel.setMaxTime(pingStats.getMaxTimeTakenMillis());
        stateModel.setMinTime(pingStats.getMinTimeTakenMillis());
        stateModel.setPacketLost(pingStats.getPacketsLost());
        stateModel.setPacketTotal(pingStats.getNoPings());

        owner.pingModel.setAfter(stateModel);

        // Submits the report and clears pingModel, which ends this measurement cycle.
        owner.savePing();
    }

    @Override
    public void onError(Exception e) {
        AppLogger.log("PING", "endTimer Exception count = " + owner.pingCount + " -------- " + e.toString());
    }
}
