/*
 * OkHttp WebSocket wrapper that acts as its own listener. connect opens a socket to the url with
 * the access token as a query parameter. The OkHttp callbacks update the state field and forward
 * open, text messages, close and failure to an optional WebSocketListener. getInstance keeps one
 * process-wide client, and close, cancel and send do nothing until connect has created a socket.
 */
package app.util;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okio.ByteString;

public class WebSocketClient extends okhttp3.WebSocketListener {

    public enum ConnectionState {Connecting, Open, Closing, Closed, Canceled}

    public ConnectionState state;
    public String url;
    public WebSocket webSocket;
    public WebSocketListener listener;
    public OkHttpClient client = new OkHttpClient.Builder().build();
    public static volatile WebSocketClient instance;

    public WebSocketClient(String url) {
        this.url = url;
    }

    /**
     * Only the first call's url is used; later calls get the same instance whatever url they pass.
     */
    public static WebSocketClient getInstance(String url) {
        if (instance == null) {
            synchronized (WebSocketClient.class) {
                if (instance == null) instance = new WebSocketClient(url);
            }
        }
        return instance;
    }

    public void connect(String accessToken) {
        // The token is joined into the query as given; for example, url U and token abc request
        // U?token=abc.
        Request request = new Request.Builder().url(url + "?token=" + accessToken).build();
        webSocket = client.newWebSocket(request, this);
        // The state becomes Connecting as soon as newWebSocket returns; onOpen or onFailure moves
        // it on later.
        state = ConnectionState.Connecting;
    }

    public void close() {
        if (webSocket != null) {
            // 1000 is the normal-closure status code of the WebSocket protocol, sent here with no
            // reason text.
            webSocket.close(1000, null);
        }
    }

    public void cancel() {
        if (webSocket != null) {
            // cancel drops the connection at once, without a close handshake, and discards any
            // queued messages.
            webSocket.cancel();
        }
    }

    public void send(String message) {
        // Messages sent before connect are dropped without notice.
        if (webSocket != null) {
            Log.i("WebSocketHandler ", "send： " + message);
            webSocket.send(message);
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        Log.i("WebSocketHandler ", "onClosed");
        state = ConnectionState.Closed;
        if (listener != null) {
            listener.onClosed();
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        // The Closing state is recorded but not forwarded to the listener.
        state = ConnectionState.Closing;
        Log.i("WebSocketHandler ", "onClosing");
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        Log.i("WebSocketHandler ", "onFailure: " + t.toString());
        t.printStackTrace();
        // Any failure, including a failed connect, is recorded as Canceled.
        state = ConnectionState.Canceled;
        if (listener != null) {
            listener.onFailure(t);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        Log.i("WebSocketHandler ", "onMessage: " + text);
        if (listener != null) {
            listener.onMessage(text);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // Binary frames are ignored; only text messages reach the listener.
        super.onMessage(webSocket, bytes);

    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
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
