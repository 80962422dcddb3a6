/*
 * Streams live microphone audio to a device over a WebSocket for as long as the dialog is visible.
 * onStart opens the socket with the current user's token, and onOpen starts a background thread
 * that reads PCM buffers and sends each one as JSON. onStop, a failure or a close each clear the
 * volatile recording flag, which ends that loop. Socket callbacks post to the main thread through
 * mainHandler before they touch the state view or the answer list.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.TalkBodyBean;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.base.App;
import app.util.WebSocketClient;

/**
 * Voice intercom with a device: while shown, microphone audio (16-bit mono PCM, 8 kHz) goes as
 * base64 TalkBodyBean text frames over a WebSocket to the given address, opened with the user's
 * token. The server's answers so far are reported through TalkResultListener.
 */
public class TalkDialog extends Dialog implements WebSocketClient.WebSocketListener {
    /**
     * Used for both the buffer size query and the recorder, so both describe the same stream.
     */
    public static final int SAMPLE_RATE = 8000;
    public final String url;
    public final TalkResultListener resultListener;
    public final ArrayList<String> answers = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public WebSocketClient client;
    public AudioRecord recorder;
    public volatile boolean recording;
    public TextView stateView;

    public TalkDialog(Context context, String url, TalkResultListener listener) {
        super(context);
        this.url = url;
        this.resultListener = listener;
        // Must run before setContentView, because a window refuses feature requests once its
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_talk);
        stateView = findViewById(R.id.talk_state);
        findViewById(R.id.talk_hang_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        client = new WebSocketClient(url);
        client.listener = this;
        client.connect(App.getCurrentUser().getToken());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag ends the record thread's loop, and that thread then stops and releases
        // the recorder.
        recording = false;
        if (client != null) {
            client.listener = null;
            client.close();
        }
    }

    /** Reads the microphone and sends each buffer as one frame until the dialog closes. */
    public void startRecording() {
        final int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        // The address ends in <serial>/<channel>, as MonitoringFragment builds it from the stream.
        String[] parts = url.split("/");
        // Example: an address ending in "/ABC123/1" gives serial "ABC123" and channel "1". The
        // address needs at least two slash-separated parts.
        final String serial = parts[parts.length - 2];
        final String channel = parts[parts.length - 1];
        // Captures the current client in a final local, so the thread keeps sending on it even if
        // the field is later reassigned.
        final WebSocketClient socket = client;
        recording = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[size];
                Gson gson = new Gson();
                recorder.startRecording();
                while (recording) {
                    int read = recorder.read(buffer, 0, buffer.length);
                    // read returns a negative error code, or 0 when nothing arrived. Only positive
                    // counts are sent, and only the first read bytes of the buffer are encoded, so
                    // a stale tail is never sent.
                    if (read > 0) {
                        // NO_WRAP keeps the base64 text on one line, so it fits in a single JSON
                        // string.
                        String audio = Base64.encodeToString(buffer, 0, read, Base64.NO_WRAP);
                        socket.send(gson.toJson(new TalkBodyBean(serial, channel, channel, audio)));
                    }
                }
                // Stop and release run on the record thread after the loop ends, so the recorder
                // is freed whichever callback cleared the flag.
                recorder.stop();
                recorder.release();
            }
        }, "talk-record").start();
    }

    public void showState(final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                stateView.setText(text);
            }
        });
    }

    @Override
    public void onOpen() {
        showState("对讲中");
        startRecording();
    }

    @Override
    public void onFailure(Throwable t) {
        recording = false;
        showState("对讲连接失败");
    }

    @Override
    public void onClosed() {
        recording = false;
        showState("对讲已结束");
    }

    @Override
    public void onMessage(final String data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The list is only touched on the main thread, so it needs no lock. The listener
                // gets a copy holding every answer so far: after a second message, it receives a
                // list of two.
                answers.add(data);
                if (resultListener != null) {
                    resultListener.onResult(new ArrayList<>(answers));
                }
            }
        });
    }

    public interface TalkResultListener {
        void onResult(ArrayList<String> result);
    }
}
