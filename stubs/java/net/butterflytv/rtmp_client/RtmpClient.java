// Stand-in for net.butterflytv.rtmp_client.RtmpClient (the LibRtmp client of net.butterflytv.utils:rtmp-client,
// which no registry here serves). It speaks no RTMP: open connects over plain TCP to the URL's host and
// port (1935 when the URL names none), and read returns the bytes that connection gives, -1 at its end.
package net.butterflytv.rtmp_client;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URI;

public class RtmpClient {

    public static class RtmpIOException extends IOException {
        public RtmpIOException(Throwable cause) {
            super(cause);
        }
    }

    private Socket socket;
    private InputStream in;

    public void open(String url, boolean isPublishMode) throws RtmpIOException {
        try {
            URI uri = URI.create(url);
            socket = new Socket(uri.getHost(), uri.getPort() == -1 ? 1935 : uri.getPort());
            in = socket.getInputStream();
        } catch (IOException | IllegalArgumentException e) {
            throw new RtmpIOException(e);
        }
    }

    public int read(byte[] data, int offset, int size) throws RtmpIOException {
        try {
            return in.read(data, offset, size);
        } catch (IOException e) {
            throw new RtmpIOException(e);
        }
    }

    // ExoPlayer closes a data source whose open failed too, when there is no socket.
    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
            // Nothing is left to release.
        }
    }
}
