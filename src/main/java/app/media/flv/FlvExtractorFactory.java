package app.media.flv;

import android.net.Uri;

import java.util.Map;

import v4.i_2;
import v4.n_2;
import v4.o_2;

/** Factory for {@link FlvExtractor} instances. */
public final class FlvExtractorFactory implements o_2 {

  /**
   * Stateless shared instance. Each a() call returns a new FlvExtractor.
   */
  public static final FlvExtractorFactory instance = new FlvExtractorFactory();

  @Override
  public final i_2[] a() {
    return FlvExtractor.createExtractors();
  }

  @Override
  public i_2[] b(Uri uri, Map responseHeaders) {
    return n_2.a(this, uri, responseHeaders);
  }
}
