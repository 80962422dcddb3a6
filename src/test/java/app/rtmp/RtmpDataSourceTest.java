/*
 * Serves 5000 known bytes from a one-connection socket on the loopback address. It checks that the
 * RTMP data source, opened on an rtmp URL for that port, returns exactly those bytes until end of
 * input.
 */
package app.rtmp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSpec;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RtmpDataSourceTest {

    @Test
    public void readsTheBytesOfferedAtTheUrlUntilTheEnd() throws Exception {
        byte[] offered = new byte[5000];
        for (int i = 0; i < offered.length; i++) offered[i] = (byte) i;
        // Port 0 lets the system pick a free port, which is read back for the URL. The backlog of
        // 1 covers the single connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The serving thread writes everything and then closes the socket, which ends the
            // stream for the reader. Its errors are dropped, so any failure shows in the byte
            // comparison.
            Thread serve = new Thread(() -> {
                try (Socket s = server.accept(); OutputStream o = s.getOutputStream()) {
                    o.write(offered);
                } catch (Exception ignored) {
                }
            });
            serve.start();
            RtmpDataSource source = new RtmpDataSourceFactory(null).createDataSource();
            Uri uri = Uri.parse("rtmp://127.0.0.1:" + server.getLocalPort() + "/live/1");
            // Open must report an unknown length, so reading runs until the end-of-input result
            // rather than to a count.
            assertEquals(C.LENGTH_UNSET, source.open(new DataSpec(uri)));
            assertEquals(uri, source.getUri());
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = source.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) got.write(buffer, 0, n);
            source.close();
            // Join waits for the serving thread to finish before the try block closes the server
            // socket.
            serve.join();
            assertArrayEquals(offered, got.toByteArray());
        }
    }
}
