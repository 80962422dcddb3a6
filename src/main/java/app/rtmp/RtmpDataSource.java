/*
 * Feeds an RTMP stream to ExoPlayer. open creates an RtmpClient for the URI and reports an unknown
 * length, read copies bytes from the client until it signals the end, and close ends the transfer
 * and releases the client. Transfer listeners hear when opening starts, when the stream starts, of
 * each chunk read and when it ends.
 */
package app.rtmp;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;

import net.butterflytv.rtmp_client.RtmpClient;

/**
 * A Rtmp data source.
 */
public final class RtmpDataSource extends BaseDataSource {

  static {
    ExoPlayerLibraryInfo.registerModule("goog.exo.rtmp");
  }

  public static final int NO_FLAGS = 0;

  public Uri uri;
  public RtmpClient client;

  /**
   * Constructs a new instance.
   *
   */
  public RtmpDataSource() {
    // true marks this source as network-backed for transfer listeners.
    super(true);
  }

  @Override
  public long open(DataSpec dataSpec) throws RtmpClient.RtmpIOException {
    transferInitializing(dataSpec);
    client = new RtmpClient();
    client.open(dataSpec.uri.toString(), false);

    uri = dataSpec.uri;
    transferStarted(dataSpec);
    // A stream opened this way has no known length, hence LENGTH_UNSET.
    return C.LENGTH_UNSET;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws RtmpClient.RtmpIOException {
    int bytesRead = Util.castNonNull(client).read(buffer, offset, readLength);

    if (bytesRead == -1) {
      return C.RESULT_END_OF_INPUT;
    } else {
      bytesTransferred(bytesRead);
      return bytesRead;
    }
  }

  @Override
  public Uri getUri() { return uri; }

  @Override
  public void close() {

    // uri is set only after client.open succeeds, so transferEnded is reported only for a started
    // transfer; a client left by a failed open is still closed below.
    if (uri != null) {
      uri = null;
      transferEnded();
    }
    if (client != null) {
      client.close();
      client = null;
    }
  }
}
