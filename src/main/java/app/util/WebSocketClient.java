package app.util;

import android.util.Log;

import jb.d0_2;
import jb.g0_2;
import jb.i0_2;
import jb.m0_2;
import jb.n0_2;

public class WebSocketClient extends n0_2 {

    public enum ConnectionState {Connecting, Open, Closing, Closed, Canceled}

    /**
     * Null until connect is first called.
     */
    public ConnectionState state;
    public String url;
    public m0_2 webSocket;
    /**
     * May be null; every callback checks it before use.
     */
    public WebSocketListener listener;
    public d0_2 client = new d0_2.b_2().b();
    public static WebSocketClient instance;

    public WebSocketClient(String url) {
        this.url = url;
    }

    /**
     * The url is used only when the instance is first created. Later calls return the existing
     * client whatever url they pass.
     */
    public static WebSocketClient getInstance(String url) {
        if (instance == null) {
            synchronized (WebSocketClient.class) {
                instance = new WebSocketClient(url);
            }
        }
        return instance;
    }

    public void connect(String accessToken) {
        // The token is appended unencoded as the only query parameter, so url must not already
        // contain a query.
        g0_2 request = new g0_2.a_2().i(url + "?token=" + accessToken).b();
        webSocket = client.x(request, this);
        state = ConnectionState.Connecting;
    }

    public void close() {
        if (webSocket != null) {
            // 1000 is the WebSocket normal-closure code.
            webSocket.a(1000, null);
        }
    }

    public void cancel() {
        if (webSocket != null) {
            webSocket.cancel();
        }
    }

    public void send(String message) {
        if (webSocket != null) {
            Log.i("WebSocketHandler ", "send： " + message);
            webSocket.b(message);
        }
    }

    /**
     * Runs once the connection has closed. It marks Closed and notifies the listener.
     */
    @Override
    public void a(m0_2 webSocket, int code, String reason) {
        super.a(webSocket, code, reason);
        Log.i("WebSocketHandler ", "onClosed");
        state = ConnectionState.Closed;
        if (listener != null) {
            listener.onClosed();
        }
    }

    @Override
    public void b(m0_2 webSocket, int code, String reason) {
        super.b(webSocket, code, reason);
        state = ConnectionState.Closing;
        Log.i("WebSocketHandler ", "onClosing");
    }

    @Override
    public void c(m0_2 webSocket, Throwable t, i0_2 response) {
        super.c(webSocket, t, response);
        Log.i("WebSocketHandler ", "onFailure: " + t.toString());
        t.printStackTrace();
        // A failure maps to Canceled, not Closed, and onClosed is not called.
        state = ConnectionState.Canceled;
        if (listener != null) {
            listener.onFailure(t);
        }
    }

    @Override
    public void d(m0_2 webSocket, String text) {
        super.d(webSocket, text);
        Log.i("WebSocketHandler ", "onMessage: " + text);
        if (listener != null) {
            listener.onMessage(text);
        }
    }

    /**
     * Binary messages are not passed on to the listener.
     */
    @Override
    public void e(m0_2 webSocket, wb.f_2 bytes) {
        super.e(webSocket, bytes);

    }

    @Override
    public void f(m0_2 webSocket, i0_2 response) {
        super.f(webSocket, response);
        Log.i("WebSocketHandler ", "onOpen");
        state = ConnectionState.Open;
        if (listener != null) {
            listener.onOpen();
        }
    }

    //-----------------------server listener------------------------
    public interface WebSocketListener {
        void onFailure(Throwable t);

        void onOpen();

        void onClosed();

        void onMessage(String data);
    }

}
