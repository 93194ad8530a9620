/*
 * Runs the radio stream as a foreground service. One MediaPlayer is created in onCreate and
 * prepared asynchronously, and its prepared, completion and error callbacks drive a PlaybackState
 * field. updateState forwards that state, as a once-played flag plus cached connectivity, to a
 * single registered listener. Commands arrive as intents whose KEY_FORCE_ACTION extra selects
 * play, pause, stop or a plain notification refresh, and the notification's own buttons send these
 * same intents back here. A Wi-Fi lock is taken in play() and released on pause, network loss and
 * destroy, while static accessors give the network-monitoring helper access to private state.
 */
package net.li.yao.solopianoradio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import java.io.IOException;

import unnamed.ServiceHolder;
import unnamed.PlaybackState;
import unnamed.NotificationAction;
import unnamed.NotificationBuilder;
import unnamed.ServiceCompat;

public class SoloPianoRadioService extends Service

{
    /**
     * Returned from onBind; in-process clients cast to it and call getService to reach this
     * instance directly, as MainServiceConnection does.
     */
    public class LocalBinder extends Binder {

        public SoloPianoRadioService getService() {
            // Return this instance of the service so clients can call public methods
            return SoloPianoRadioService.this;
        }
    }

    // notified when the playback or network state changes
    public interface OnStatusChangedListener {
        /**
         * isWorking carries mOncePlayed rather than MediaPlayer.isPlaying, and networkAvailable
         * carries the cached mInternetConnected.
         */
        void onStatusChanged(boolean isWorking, boolean networkAvailable);
    }

    /**
     * Values read from the KEY_FORCE_ACTION extra in onStartCommand, where a missing extra counts
     * as ACTION_START. They also serve as PendingIntent request codes, so each action gets its own
     * pending intent.
     */
    public static final int ACTION_START =  0;
    public static final int ACTION_PLAY =   1;
    public static final int ACTION_PAUSE =  2;
    public static final int ACTION_STOP =   3;
    public static final int ACTION_RESUME = 4;
    public static final String KEY_FORCE_ACTION = "force-action";


    private static final String CHANNEL_ID = "my-channel-id";
    private static final int NOTIFICATION_ID = 1;
    private static final String TAG_LOCK = "solo-piano-wifi-lock";

    /**
     * Static, so a single lock is shared across service instances and survives onDestroy; it is
     * created lazily on first use.
     */
    private static WifiManager.WifiLock wifiLock = null;


    /**
     * The first call creates the lock, using low-latency mode on Android Q and later and
     * high-performance mode before. Because the lock is not reference counted, one release undoes
     * any number of acquires, and release is only tried while the lock is held, so disabling twice
     * is harmless. If the Wi-Fi manager is unavailable the call returns without a lock, and the
     * next call tries again.
     */
    private static void keepWiFiOn(Context context, boolean enable) {
        if (wifiLock == null) {
            WifiManager wm = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (wm == null) return;

            int lockType = WifiManager.WIFI_MODE_FULL_HIGH_PERF;
            if (android.os.Build.VERSION.SDK_INT >=
                    android.os.Build.VERSION_CODES.Q) {

                lockType = WifiManager.WIFI_MODE_FULL_LOW_LATENCY;
            }
            wifiLock = wm.createWifiLock(lockType, TAG_LOCK);
            wifiLock.setReferenceCounted(false);
        }
        if (wifiLock != null) {
            if (enable) wifiLock.acquire();
            else {
                if (wifiLock.isHeld()){
                    wifiLock.release();
                }
            }
        }
    }

    private MediaPlayer mPlayer;
    /**
     * True from a successful start until a pause or destroy; this, not the player's isPlaying, is
     * what listeners receive as working.
     */
    private boolean mOncePlayed;
    /**
     * Own record of the player's state, since MediaPlayer has no getter for it; play() checks it
     * before calling start().
     */
    private PlaybackState mPlayerState = PlaybackState.IDLE;
    /**
     * Set when a completion or error triggers one reload and cleared once preparation succeeds; a
     * second failure while it is still set stops the player instead of retrying.
     */
    private boolean mRecovering = false;
    /**
     * Cached connectivity, written by onStartCommand, registerStatusChangedListener and
     * setInternetConnected; ACTION_PLAY and a restart start playback only when it is true.
     */
    private boolean mInternetConnected = false;
    /** Set once the network callback is registered, since a second registration throws. */
    private boolean mCallbackRegistered = false;

    private ServiceHolder mNetworkMonitor;


    private final LocalBinder localBinder = new LocalBinder();
    private OnStatusChangedListener listener;


    private static void printException(String info, Exception e) {
        Log.i("SoloPianoRadio", "" + info + "\n" + e.toString());
    }

    /**
     * Body is empty, so every printInfo and logInfo call does nothing; only printException writes
     * to the log.
     */
    private static void printInfo(String info) {
    }
    public static void logInfo(String s) {
        printInfo(s);
    }

    /**
     * Explicit intent with no action extra, so onStartCommand handles it as ACTION_START.
     */
    public static Intent prepareIntent(Context ctx) {
        return new Intent(ctx, SoloPianoRadioService.class);
    }


    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            // Low importance keeps the channel silent on each update of the ongoing notification.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            try {
                notificationManager.createNotificationChannel(channel);
            } catch (Exception e) {
                printException("Create Notification channel", e);
            }

        }
    }

    // Create the foreground notification, with playback buttons if enabled
    private void notification(boolean enable) {

        // Runs before each build because on API 26 and later the notification must name a channel
        // that exists.
        createNotificationChannel();

        String titlePlay = getResources().getString(R.string.action_play);
        PendingIntent actionPlay = preparePendingIntent(ACTION_PLAY);
        NotificationAction buttonPlay
                = new NotificationAction(android.R.drawable.ic_media_play,
                actionPlay, titlePlay);

        String titlePause = getResources().getString(R.string.action_pause);
        PendingIntent actionPause = preparePendingIntent(ACTION_PAUSE);
        NotificationAction buttonPause
                = new NotificationAction(android.R.drawable.ic_media_pause,
                actionPause, titlePause);

        String titleStop = getResources().getString(R.string.action_stop);
        PendingIntent actionStop = preparePendingIntent(ACTION_STOP);
        NotificationAction buttonStop
                = new NotificationAction(android.R.drawable.ic_menu_close_clear_cancel,
                actionStop, titleStop);

        // ACTION_RESUME is not one of the service actions in preparePendingIntent, so tapping the
        // notification body opens MainActivity instead of reaching the service.
        PendingIntent intentMain = preparePendingIntent(ACTION_RESUME);



        Context context = getApplicationContext();
        NotificationBuilder builder = new NotificationBuilder(context, CHANNEL_ID);

        String title = getResources().getString(R.string.content_title);

        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);

        builder.notification.icon = R.mipmap.ic_launcher_spr;
        builder.notification.when = System.currentTimeMillis();
        // The ongoing flag keeps the user from swiping the notification away while the service is
        // in the foreground.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT);
        builder.contentIntent = intentMain;

        // With enable false, as from onBind and onRebind while an activity is attached, the
        // notification has no buttons or text. With true it shows exactly one of play or pause,
        // chosen from the player's live isPlaying, followed by stop.
        if(enable) {
            if (!isPlaying()) {
                builder.actions.add(buttonPlay);
                String textPlay = getResources().getString(R.string.content_text_play);
                builder.contentText = NotificationBuilder.limitCharSequenceLength(textPlay);
            }
            else {
                builder.actions.add(buttonPause);
                String textPause = getResources().getString(R.string.content_text_pause);
                builder.contentText = NotificationBuilder.limitCharSequenceLength(textPause);
            }
            builder.actions.add(buttonStop);
            builder.priority = Notification.PRIORITY_HIGH;
        }

        // On Q and later the notification goes through ServiceCompat; earlier versions call
        // startForeground with the fixed NOTIFICATION_ID.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ServiceCompat.startForeground(this, builder.build());

        } else {
                startForeground(NOTIFICATION_ID, builder.build());
        }
    }

    /**
     * The Wi-Fi lock is released either way, but the player is paused only if audio is playing.
     * The state becomes INTERRUPTED rather than PAUSED, so mOncePlayed keeps its value and play()
     * still accepts the state later.
     */
    private void pauseDueToInternetDisconnected() {

        keepWiFiOn(this,false);
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            printInfo("pasueDueToInterrupt() is updating ");
            updateState(PlaybackState.INTERRUPTED);
        }
    }

    private static void handleBufferingUpdate(MediaPlayer mp, int percent) {
        printInfo("\t\tonBufferingUpdate()...");
    }

    /**
     * Any earlier player is released first, so calling this again replaces the MediaPlayer instead
     * of keeping two. The listeners are attached before the first prepareAsync so the prepared
     * callback is in place when it fires.
     */
    private void initialisePlayer() {
        printInfo("Service#initialisePlayer()...");

        releasePlayer();
        mOncePlayed = false;


        // Create the MediaPlayer
        mPlayer = new MediaPlayer();
        mPlayerState = PlaybackState.IDLE;

        // Make sure the audio player will acquire a wake-lock while playing.
        // Otherwise, the CPU might go to sleep while we're stream the audio file
        mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);


        // Preparation succeeded, so any recovery cycle ends and playback starts at once; the state
        // goes straight from PREPARING to STARTED, and PREPARED is never recorded.
        mPlayer.setOnPreparedListener((MediaPlayer player) ->{
                    mRecovering = false;
                    player.start();
                    printInfo("onPrepared listener is updating ");
                    updateState(PlaybackState.STARTED);
                    mOncePlayed = true;
                }
        );

        // The stream reaching its end is handled like a dropped connection: one reload is tried
        // through attemptNetworkRecovery.
        mPlayer.setOnCompletionListener(mp -> {
            printInfo("onCompletion()");
            printInfo("onComplete listener is updating ");
            updateState(PlaybackState.COMPLETED);

            attemptNetworkRecovery();
        });

        mPlayer.setOnErrorListener((MediaPlayer mp, int what, int extra) -> {
            printInfo("Hardware engine tracking error code: " + what + ", "+ extra);
            printInfo("onError listener is updating ");
            updateState(PlaybackState.ERROR);
            attemptNetworkRecovery();

            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and recovery runs once per error.
            return true;
        });

        mPlayer.setOnBufferingUpdateListener(SoloPianoRadioService::handleBufferingUpdate);

        printInfo("\ninitialisePlayer() is calling resetPlayAndLoad()...");
        resetPlayAndLoad();
    }



    //---------------------------------------------------------

    // called in station preparation
    private void resetPlayAndLoad() {
        try {

            // reset returns the player to idle from any state, the error state included, so
            // setDataSource is legal on every retry.
            mPlayer.reset();
            mPlayer.setAudioAttributes(
                                    new AudioAttributes.Builder()
                                            .setContentType(
                                                    AudioAttributes.CONTENT_TYPE_MUSIC)
                                            .setUsage(
                                                    AudioAttributes.USAGE_MEDIA)
                                            .build()
                                      );
            mPlayer.setDataSource("http://pianosolo.streamguys.net/live");
            // Returns at once; the prepared or error listener reports the outcome, and until then
            // the state stays PREPARING.
            mPlayer.prepareAsync();

            printInfo("reset() is updating ");
            updateState(PlaybackState.PREPARING);
        } catch (IllegalArgumentException | IOException|IllegalStateException e) {
            printException("Error setting up media source links", e);
            updateState(PlaybackState.ERROR);
        }
    }

    //---------------------------------------------------------
    // recovery logic: first try to reset the player then stop if repeated
    private void attemptNetworkRecovery() {
        printInfo("attemptNetworkRecovery() [started, playerState] = " + mOncePlayed + ", " + mPlayerState);
        printInfo("attemptNetworkRecovery()           mRecovering  = " + mRecovering);

        // Example: an error while playing sets mRecovering and reloads. If that reload prepares,
        // onPrepared clears the flag, but if a second error or completion arrives first, the else
        // branch resets the player and reports STOPPED.
        if (!mRecovering) {
            mRecovering = true;
            printInfo("\nattemptNetworkRecovery() is calling resetPlayAndLoad()...");
            resetPlayAndLoad();

        } else {
            printInfo("Network recovery failed repeatedly. Stopping the player.");
            // The player is in the error state here, where stop() throws; reset() is allowed.
            mPlayer.reset();
            printInfo("attemptRecover() is updating ");
            updateState(PlaybackState.STOPPED);
        }
    }

    private void updateState(PlaybackState playerState) {
        mPlayerState = playerState;
        updateState();
    }


    /**
     * Derives mOncePlayed from the state: STARTED sets it, PAUSED clears it, and every other
     * state, ERROR and STOPPED included, leaves it unchanged. The listener then receives that flag
     * with the cached connectivity, even when nothing changed.
     */
    private void updateState() {
        printInfo("Service#updateState()-[1] [started, playerState] = " + mOncePlayed + ", " + mPlayerState);

        if(mPlayerState==PlaybackState.STARTED) {
            mOncePlayed = true;
        }

        if(mPlayerState==PlaybackState.PAUSED) {
            mOncePlayed = false;
        }

        printInfo("Service#updateState()-[2] [started, playerState] = " + mOncePlayed + ", " + mPlayerState);


        if(listener!=null) {
            listener.onStatusChanged(mOncePlayed,mInternetConnected);
        }
    }

    //---------------------------------------------------------

    /**
     * Initialise the network monitor and the player
     */
    @Override
    public void onCreate() {
            printInfo("Service#onCreate()...");
            // The helper receives this service in both constructor arguments; its service,
            // connectivityManager and networkCallback fields are read back in onStartCommand and
            // onDestroy.
            mNetworkMonitor = new ServiceHolder(this,
                                                this);
            // The stream begins preparing as soon as the service exists, before any play command,
            // and onPrepared then starts playback on its own.
            initialisePlayer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        printInfo("Service#onStart(), id = " + startId + "\n\tintent = " + intent);
        // The callback is registered at most once per instance, but connectivity is read again and
        // pushed to the listener on every command.
        if (mNetworkMonitor != null) {
            SoloPianoRadioService service = mNetworkMonitor.service;
            ConnectivityManager connectivityManager = mNetworkMonitor.connectivityManager;
            if (connectivityManager != null && !mCallbackRegistered) {
                connectivityManager.registerDefaultNetworkCallback(mNetworkMonitor.networkCallback);
                mCallbackRegistered = true;
            }
            service.mInternetConnected = mNetworkMonitor.internetConnected();
            service.updateState();

        }

        if (intent != null) {
            // A missing extra falls back to ACTION_START, which only posts the notification.
            int mode = intent.getIntExtra(KEY_FORCE_ACTION, ACTION_START);
            switch (mode) {
                case ACTION_PAUSE:
                    pause();
                    notification(true);
                    printInfo("Service#onStart(), ACTION_PAUSE");
                    break;
                case ACTION_STOP:
                    printInfo("Service#onStart(), ACTION_STOP");
                    // stopSelf ends the started state; onDestroy follows once no client remains
                    // bound.
                    stopSelf();
                    break;

                case ACTION_START:
                case ACTION_RESUME:
                        notification(true);
                        printInfo("Service#onStart(), ACTION_START/RESUME ");
                    break;

                case ACTION_PLAY:

                    // Without a connection the play request is dropped and the notification is not
                    // rebuilt.
                    if(mInternetConnected) {
                        play();
                        notification(true);
                    }
                    printInfo("Service#onStart(), ACTION_PLAY, connected = " + mInternetConnected);

                    break;

            }
        }
        else { //restarted after killing service by system
            if(mInternetConnected) {
                play();
            }
            // The notification is posted whether or not playback resumed, so the restarted service
            // returns to the foreground.
            notification(true);

            printInfo("Service#onStart(), restarted?");
        }



        // START_STICKY asks the system to recreate the service after killing it, passing a null
        // intent to the branch above.
        return START_STICKY;
    }

    public void registerStatusChangedListener(OnStatusChangedListener listener) {
        // Only one listener is kept, so a new registration replaces the previous one.
        this.listener = listener;
        // by registration update current state, yes, recursive: from UI back to service
        mInternetConnected = mNetworkMonitor.internetConnected();
        updateState();
    }

    public void unregisterStatusChangedListener() {
        this.listener = null;
    }

    public void pause() {
        printInfo("Service#pause()...");
        // The Wi-Fi lock is released even when nothing plays; the state becomes PAUSED only if the
        // player was actually playing.
        keepWiFiOn(this,false);

        if (mPlayer!=null && mPlayer.isPlaying()) {
            mPlayer.pause();
            printInfo("pause() is updating ");
            updateState(PlaybackState.PAUSED);

        }
    }


    public boolean play() {


        printInfo("Service#play()...{1}      [playing, playerState] = " + mPlayer.isPlaying() + ", " + mPlayerState);

        //Requests reading for STARTING playing if it IS NOT YET playing
        if ( mPlayerState == PlaybackState.PREPARED ||
                mPlayerState == PlaybackState.STARTED  ||
                mPlayerState == PlaybackState.PAUSED   ||
                mPlayerState == PlaybackState.INTERRUPTED ||
                mPlayerState == PlaybackState.COMPLETED
        ) {
            // The lock is taken before start; if the player still does not report playing, the
            // state is left unchanged and the lock stays held until the next pause, network loss
            // or destroy.
            keepWiFiOn(this,true);

            printInfo("play() is updating ");
            printInfo("play() - after requestAudioFocus() returned true");

            if (mPlayer != null) {
                mPlayer.start();
            }
            boolean realPlaying = false;
            // isPlaying is checked after start, so the return value and the STARTED state follow
            // what the player reports, not the request.
            if ( mPlayer!=null && mPlayer.isPlaying() ) {
                realPlaying = true;
            }

            if (realPlaying) {
                updateState(PlaybackState.STARTED);
            }
            printInfo("Service#play()...{2}      [playing, playerState] = " + realPlaying + ", " + mPlayerState);

            return realPlaying;
        }else{
            // Any other state, such as PREPARING, ERROR or STOPPED, starts nothing; while
            // PREPARING, the prepared listener starts playback by itself.
            return false;
        }
    }


    private void releasePlayer() {
        // Make sure we release the MediaPlayer!
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.reset();
            mPlayer.release();
            // Nulling the field lets the null checks in pause, play and scheduleNextCheck's
            // condition see that no player exists.
            mPlayer = null;
        }

    }
    //----------------------------------------------------------

    @Override
    public void onRebind(Intent intent) {
        printInfo("Service#onRebind()...");
        // A client is bound again, so the notification drops its buttons and text.
        notification(false);
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        printInfo("Service#onUnbind()...");
        // No client remains bound, so the notification gets its playback buttons back.
        notification(true);
        printInfo("Service#onUnbind(), updating..., state = " + mPlayerState);
        updateState();//After destroying activity send actual information for creation new one
        // Returning true makes the system call onRebind instead of onBind when a client binds
        // again.
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        printInfo("Service#onBind()...");
        notification(false);
        // Every bind gets the same LocalBinder instance.
        return localBinder;
    }




    @Override
    public void onDestroy() {
        printInfo("Service#onDestroy()...");
        if (mNetworkMonitor!=null) {
            ConnectivityManager connectivityManager = mNetworkMonitor.connectivityManager;
            if (connectivityManager != null) {
                // Undoes the callback registration made in onStartCommand.
                connectivityManager.unregisterNetworkCallback(mNetworkMonitor.networkCallback);
            }
        }
        mOncePlayed = false;
        keepWiFiOn(this,false);
        releasePlayer();

    }

    /**
     * Play, pause and stop target this service with the action as an extra. Any other value, here
     * ACTION_RESUME, opens MainActivity as a launcher intent in a new task. The action is also the
     * request code so the pending intents stay distinct, and FLAG_UPDATE_CURRENT refreshes the
     * extras of one that already exists.
     */
    private PendingIntent preparePendingIntent(int action) {
        Intent intent;

        if(action==ACTION_PAUSE || action==ACTION_PLAY || action==ACTION_STOP) {
            intent = new Intent(this.getApplicationContext(), SoloPianoRadioService.class);
            intent.putExtra(KEY_FORCE_ACTION, action);
            return PendingIntent.getService(this.getApplicationContext(),
                                            action,
                                            intent,
                                            PendingIntent.FLAG_IMMUTABLE |
                                          PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            intent = new Intent(this.getApplicationContext(),
                                                    MainActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(KEY_FORCE_ACTION, action);
            return PendingIntent.getActivity(this.getApplicationContext(),
                                             action,
                                             intent,
                                             PendingIntent.FLAG_IMMUTABLE |
                                           PendingIntent.FLAG_UPDATE_CURRENT);
        }

    }
    public boolean isPlaying() {
        // Reads the live player, unlike the listener's mOncePlayed; mPlayer is non-null from
        // onCreate until onDestroy releases it.
        return mPlayer.isPlaying();
    }


    /**
     * Static accessors through which the network helper reads and changes private state and
     * triggers reloads.
     */
    public static boolean isInternetConnected(SoloPianoRadioService service) {
        return service.mInternetConnected;
    }

    public static boolean wasOncePlayed(SoloPianoRadioService service) {
        return service.mOncePlayed;
    }

    public static PlaybackState getPlayerState(SoloPianoRadioService service) {
        return service.mPlayerState;
    }

    public static void resetPlayAndLoadFor(SoloPianoRadioService service) {
        service.resetPlayAndLoad();
    }

    public static void updateStateFor(SoloPianoRadioService service) {
        service.updateState();
    }

    public static void setInternetConnected(SoloPianoRadioService service, boolean b) {
        service.mInternetConnected = b;
    }


    public static void pauseIfInternetLost(SoloPianoRadioService service) {

        // Releases the Wi-Fi lock and pauses only a stream that is playing, leaving the state
        // INTERRUPTED.
        service.pauseDueToInternetDisconnected();
    }

    /** Posts the network check again after a delay; skipped once onDestroy released the player. */
    public static void scheduleNextCheck(SoloPianoRadioService service) {
        service.mNetworkMonitor.postCheck(() -> service.mPlayer != null);
    }
}
