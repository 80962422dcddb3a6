package com.google.android.exoplayer2.source.dash;

import java.util.List;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.TransferListener;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.source.chunk.ChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;

public interface a_2 extends ChunkSource {

    /**
     * Builds an a_2 from twelve positional arguments; every implementation depends on this order.
     */
    interface a_3 {
        a_2 createDashChunkSource(LoaderErrorThrower p0, DashManifest p1, BaseUrlExclusionList p2, int p3, int[] p4, ExoTrackSelection p5, int p6, long p7, boolean p8, List<Format> p9, PlayerEmsgHandler.PlayerTrackEmsgHandler p10, TransferListener p11);
    }

    void updateTrackSelection(ExoTrackSelection p0);

    void updateManifest(DashManifest p0, int p1);
}
