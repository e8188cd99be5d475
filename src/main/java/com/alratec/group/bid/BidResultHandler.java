/*
 * Holds a list of bid workers and delivers it, ordered by descending average buyer price, to a
 * BidCallback once, guarded by the enterCallBack flag. callBackBidResult first cancels any pending
 * timeout timer and task, then posts the sort and the notification to the inherited handler.
 * isAllNotDefaultOrReq reads the same workers list to report whether every worker not of type BPDI
 * has a status other than 0 and 1.
 */
package com.alratec.group.bid;

import com.alratec.group.ad.BannerAdApi;
import com.alratec.group.model.AppConfig;
import com.alratec.group.tool.AdLogger;
import com.alratec.group.work.BidWorker;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BidResultHandler extends BannerAdApi {
    /**
     * Shared by sorting, status checks and delivery; when null, isAllNotDefaultOrReq returns true
     * and the posted delivery does nothing.
     */
    public List<BidWorker> workers;
    /**
     * Set only after a non-null callback has been notified, and blocks every later delivery.
     */
    public boolean enterCallBack;
    public Timer timer;
    public TimerTask bidTimeoutTask;

    /**
     * Sorts the given list in place and returns that same list; lists of fewer than two entries
     * come back untouched.
     */
    public List<BidWorker> sortWorkers(List<BidWorker> lstWorkers) {
        if (lstWorkers.size() < 2) {
            return lstWorkers;
        }
        // Highest average price first
        Collections.sort(lstWorkers, new Comparator<BidWorker>() {
            @Override
            public int compare(BidWorker o1, BidWorker o2) {
                // A null worker or a null buyer bean makes the pair compare as equal.
                if (o1 != null && o2 != null) {
                    AppConfig.BuyerBean bidderConfInfo1 = o1.getBuyerBean();
                    AppConfig.BuyerBean bidderConfInfo2 = o2.getBuyerBean();
                    if (bidderConfInfo1 != null && bidderConfInfo2 != null) {
                        if (bidderConfInfo1.getAvgPrice() == bidderConfInfo2.getAvgPrice()) {
                            return 0;
                        } else {
                            // A lower price sorts later: prices 3 and 5 give 1, so the bidder at 5
                            // ends up first.
                            return bidderConfInfo1.getAvgPrice() < bidderConfInfo2.getAvgPrice() ? 1 : -1;
                        }
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }
            }
        });
        AdLogger.debug("OctopusBid", "after sort list = " + lstWorkers.toString());
        return lstWorkers;
    }

    protected BidResultHandler() {
        super(null, null, null, 0L);
    }

    /**
     * True for a null or empty list, or when all workers are of type BPDI (matched
     * case-insensitively); for statuses 2 and 1 on non-BPDI workers the result is false.
     */
    @Override
    public boolean isAllNotDefaultOrReq() {
        boolean isAllNotDefaultOrReq = true;
        if (workers == null) {
            return true;
        }
        for (BidWorker worker : workers) {
            if ("BPDI".equalsIgnoreCase(worker.getBidType())) {
                continue;
            }
            AdLogger.verbose("OctopusGroup", "worker.getBidType() = " + worker.getBidType() + ",worker.getWorkerAdStatus() = " + worker.getWorkerAdStatus());
            isAllNotDefaultOrReq &= worker.getWorkerAdStatus() != 1 && worker.getWorkerAdStatus() != 0;
        }
        AdLogger.info("OctopusBid", "isAllNotDefaultOrReq = " + isAllNotDefaultOrReq);
        return isAllNotDefaultOrReq;
    }


    /**
     * Each field is nulled after cancelling, so repeated calls do nothing.
     */
    public final void cancelTimers() {
        if (bidTimeoutTask != null) {
            bidTimeoutTask.cancel();
            bidTimeoutTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void callBackBidResult(final BidCallback bidCallback) {
        AdLogger.info("OctopusBid", "enter callBackBidResult isEnterCallBack = " + enterCallBack);
        // The pending timeout task and timer are cancelled before the delivery is queued.
        cancelTimers();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (workers == null) {
                    return;
                }
                // Deliver the sorted result only once
                if (!enterCallBack) {
                    workers = sortWorkers(workers);
                    // With a null callback the flag stays false, so a later call can still
                    // deliver.
                    if (bidCallback != null) {
                        bidCallback.notifyWorkers(workers);
                        enterCallBack = true;
                    }
                }
            }
        });
    }

    /**
     * No action is taken here when bidding finishes.
     */
    @Override
    public void onBidFinished() {
    }

}
