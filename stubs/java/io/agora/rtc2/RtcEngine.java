// Stand-in for io.agora.rtc2.RtcEngine (Agora RTC SDK 4.x; the real SDK is Android native code and
// cannot run here). A plain engine: joining a channel reports onJoinChannelSuccess to the handler the
// app registered, and engines of this process in the same channel see each other through onUserJoined
// and onUserOffline, all on the main thread. Audio, video, mixing and volume calls are accepted and do
// nothing else (no media, no volume reports).
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

public abstract class RtcEngine {

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngineConfig needs a context and an app id");
        }
        StandInEngine engine = new StandInEngine(config.mEventHandler);
        StandInEngine.engines.add(engine);
        return engine;
    }

    public static synchronized void destroy() {
        for (StandInEngine engine : new ArrayList<>(StandInEngine.engines)) {
            engine.leaveChannel();
        }
        StandInEngine.engines.clear();
    }

    public abstract int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options);

    public abstract int leaveChannel();

    public abstract int renewToken(String token);

    public abstract int setClientRole(int role);

    public abstract int enableAudio();

    public abstract int enableVideo();

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int muteLocalVideoStream(boolean muted);

    public abstract int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad);

    public abstract int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos);

    public abstract int getAudioMixingCurrentPosition();

    public abstract int getAudioMixingDuration();

    public abstract int setAudioEffectPreset(int preset);

    public abstract int enableLocalVideo(boolean enabled);

    public abstract int setBeautyEffectOptions(boolean enabled, BeautyOptions options);

    public abstract int stopAudioMixing();

    public abstract int adjustAudioMixingVolume(int volume);

    public abstract int setupLocalVideo(VideoCanvas local);

    public abstract int setupRemoteVideo(VideoCanvas remote);

    public abstract int startPreview();

    public abstract int stopPreview();

    private static final class StandInEngine extends RtcEngine {
        static final List<StandInEngine> engines = new ArrayList<>();
        private static final Random RANDOM = new Random();
        private final Handler main = new Handler(Looper.getMainLooper());
        private final IRtcEngineEventHandler handler;
        private String channel;
        private int uid;

        StandInEngine(IRtcEngineEventHandler handler) {
            this.handler = handler;
        }

        /**
         * Events are posted to the main looper here; the Agora SDK calls the handler on its own
         * worker thread, not on the main thread.
         */
        private void report(StandInEngine to, Consumer<IRtcEngineEventHandler> event) {
            if (to.handler != null) {
                main.post(() -> event.accept(to.handler));
            }
        }

        @Override
        public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
            synchronized (RtcEngine.class) {
                if (channelId == null || channelId.isEmpty()) {
                    return -2;
                }
                if (channel != null) {
                    return -17;
                }
                channel = channelId;
                this.uid = uid != 0 ? uid : 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
                int myUid = this.uid;
                report(this, h -> h.onJoinChannelSuccess(channelId, myUid, 0));
                for (StandInEngine other : engines) {
                    if (other != this && channelId.equals(other.channel)) {
                        int otherUid = other.uid;
                        report(this, h -> h.onUserJoined(otherUid, 0));
                        report(other, h -> h.onUserJoined(myUid, 0));
                    }
                }
                return 0;
            }
        }

        @Override
        public int leaveChannel() {
            synchronized (RtcEngine.class) {
                if (channel == null) {
                    return 0;
                }
                int myUid = uid;
                for (StandInEngine other : engines) {
                    if (other != this && channel.equals(other.channel)) {
                        report(other, h -> h.onUserOffline(myUid, Constants.USER_OFFLINE_QUIT));
                    }
                }
                channel = null;
                return 0;
            }
        }

        @Override
        public int renewToken(String token) {
            return 0;
        }

        @Override
        public int setClientRole(int role) {
            return 0;
        }

        @Override
        public int enableAudio() {
            return 0;
        }

        @Override
        public int enableVideo() {
            return 0;
        }

        @Override
        public int muteLocalAudioStream(boolean muted) {
            return 0;
        }

        @Override
        public int muteLocalVideoStream(boolean muted) {
            return 0;
        }

        /**
         * No onAudioVolumeIndication report ever follows here; with a positive interval, the SDK
         * reports speaker volumes at that period.
         */
        @Override
        public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
            return 0;
        }

        @Override
        public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
            return 0;
        }

        /**
         * Always 0 here; the SDK returns the current playback position of the mixed file in
         * milliseconds.
         */
        @Override
        public int getAudioMixingCurrentPosition() {
            return 0;
        }

        /**
         * Always 0 here; the SDK returns the length of the mixed file in milliseconds.
         */
        @Override
        public int getAudioMixingDuration() {
            return 0;
        }

        @Override
        public int setAudioEffectPreset(int preset) {
            return 0;
        }

        @Override
        public int enableLocalVideo(boolean enabled) {
            return 0;
        }

        @Override
        public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
            return 0;
        }

        @Override
        public int stopAudioMixing() {
            return 0;
        }

        @Override
        public int adjustAudioMixingVolume(int volume) {
            return 0;
        }

        @Override
        public int setupLocalVideo(VideoCanvas local) {
            return 0;
        }

        @Override
        public int setupRemoteVideo(VideoCanvas remote) {
            return 0;
        }

        @Override
        public int startPreview() {
            return 0;
        }

        @Override
        public int stopPreview() {
            return 0;
        }
    }
}
