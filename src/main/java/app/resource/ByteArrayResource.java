/*
 * Wraps a byte array as a Glide resource whose size is its length in bytes; a null array is
 * rejected at construction, and recycle does nothing, leaving the array to garbage collection.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
  public final byte[] data;

  public ByteArrayResource(byte[] data) {
    this.data = Preconditions.checkNotNull(data);
  }

  @Override public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override public byte[] get() {
    return data;
  }

  @Override public int getSize() {
    return data.length;
  }

  @Override public void recycle() {
    // Do nothing.
  }
}
