/*
 * Creates a new RtmpDataSource on each call and attaches the optional listener only when it is
 * non-null, so every source from this factory reports its transfers to that one listener.
 */
package app.rtmp;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

@Deprecated
public final class RtmpDataSourceFactory implements DataSource.Factory {
  public final TransferListener transferListener;

  /** @param transferListener An optional listener. */
  public RtmpDataSourceFactory(TransferListener transferListener) {
    this.transferListener = transferListener;
  }

  @Override
  public RtmpDataSource createDataSource() {
    RtmpDataSource rtmpDataSource = new RtmpDataSource();
    if (transferListener != null) {
      rtmpDataSource.addTransferListener(transferListener);
    }
    return rtmpDataSource;
  }
}
