/*
 * Single-method callback: implementers receive step() calls carrying a long time value.
 */
package com.telvanex.xplorao2o.service;

public interface StepListener {
    void step(long timeNs);
}
