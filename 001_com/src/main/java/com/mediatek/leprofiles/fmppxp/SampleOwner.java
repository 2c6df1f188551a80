package com.mediatek.leprofiles.fmppxp;

/** What the samples of a {@link RollingWindow} belong to; the window keeps its owner. */
interface SampleOwner {
}
