/*
 * Declares the single callback through which bid workers are handed on.
 */
package com.alratec.group.bid;

import com.alratec.group.work.BidWorker;

import java.util.List;

public interface BidCallback {
   void notifyWorkers(List<BidWorker> lstWorkers);
}
