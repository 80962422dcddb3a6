package app.media.flv;

import android.net.Uri;

import java.util.Map;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

/** Factory for {@link FlvExtractor} instances. */
public final class FlvExtractorFactory implements ExtractorsFactory {

  /**
   * Stateless shared instance. Each createExtractors() call returns a new FlvExtractor.
   */
  public static final FlvExtractorFactory instance = new FlvExtractorFactory();

  @Override
  public final Extractor[] createExtractors() {
    return FlvExtractor.createExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
  }
}
