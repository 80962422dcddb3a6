/*
 * A ChunkSource for one DASH period, created through its Factory. After creation it can be given a
 * new track selection, or a new manifest together with the index of the period to use in that
 * manifest.
 */
package com.google.android.exoplayer2.source.dash;

import java.util.List;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.TransferListener;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.source.chunk.ChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;

public interface a_2 extends ChunkSource {

    interface Factory {
        /**
         * Takes every input the source needs in one call, including the period index and
         * adaptation-set indices into the given manifest, the track selection and the track type.
         */
        a_2 createDashChunkSource(LoaderErrorThrower manifestLoaderErrorThrower, DashManifest manifest, BaseUrlExclusionList baseUrlExclusionList, int periodIndex, int[] adaptationSetIndices, ExoTrackSelection trackSelection, int trackType, long elapsedRealtimeOffsetMs, boolean enableEventMessageTrack, List<Format> closedCaptionFormats, PlayerEmsgHandler.PlayerTrackEmsgHandler playerEmsgHandler, TransferListener transferListener);
    }

    void updateTrackSelection(ExoTrackSelection trackSelection);

    void updateManifest(DashManifest newManifest, int periodIndex);
}
