/*
 * Runs one of several unrelated jobs, chosen by the integer kind given at construction, with
 * target cast to the type that job needs. Some jobs schedule their own follow-ups. The
 * spring-animation frame loop reposts itself through a Choreographer frame callback. The playlist
 * scrape hands its finished HTML to the activity through runOnUiThread. The activity recreate
 * posts lifecycle work to a main-thread handler around the relaunch. Kinds 0 to 10 have their own
 * branches, and every other value runs the connectivity check for the playback service.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.Choreographer;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

import net.li.yao.solopianoradio.MainActivity;
import net.li.yao.solopianoradio.SoloPianoRadioService;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.select.Selector;

public final class DispatchRunnable implements Runnable {
   /**
    * Selects the branch of run(); any value without its own case falls to the service connectivity
    * check.
    */
   public final int kind;
   /**
    * The object the chosen branch acts on; its runtime type must match what that branch casts it
    * to, or run() throws ClassCastException.
    */
   public final Object target;

   public DispatchRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      switch (kind) {
         // Recreates the activity unless it is finishing. API 28 and later call the platform
         // recreate directly. Older releases try a reflective path first and fall back to a plain
         // recreate when the needed reflective members are missing or anything in that path
         // throws.
         case 0:
            {
               Activity activity = (Activity)this.target;
               if (!activity.isFinishing()) {
                  Handler mainHandler = ActivityRecreateHelper.mainHandler;
                  Method relaunchMethod = ActivityRecreateHelper.relaunchMethod;
                  int sdk = Build.VERSION.SDK_INT;
                  if (sdk >= 28) {
                     activity.recreate();
                  } else {
                     // The reflective path always needs one of the two stop methods, and on API 26
                     // and 27 it also needs the relaunch method; otherwise it goes straight to the
                     // plain recreate.
                     if ((sdk != 26 && sdk != 27 || relaunchMethod != null)
                           && (ActivityRecreateHelper.performStopMethod != null || ActivityRecreateHelper.performStopLegacyMethod != null)) {
                        try {
                           // A null token or a null main thread object also drops through to the
                           // plain recreate below.
                           Object token = ActivityRecreateHelper.tokenField.get(activity);
                           if (token != null) {
                              Object mainThread = ActivityRecreateHelper.mainThreadField.get(activity);
                              if (mainThread != null) {
                                 Application application = activity.getApplication();
                                 ActivityCallbacks callbacks = new ActivityCallbacks(activity);
                                 // The lifecycle callbacks are registered before the relaunch, and
                                 // the action posted next carries them with the token and runs
                                 // later on the main handler's thread.
                                 application.registerActivityLifecycleCallbacks(callbacks);
                                 mainHandler.post(new PostedAction(callbacks, 2, token));
                                 boolean needsRelaunch = sdk == 26 || sdk == 27;
                                 try {
                                    if (needsRelaunch) {
                                       // Nine arguments for the reflective relaunch call: the
                                       // token first, the rest null, zero or false.
                                       Object[] arguments = new Object[]{token, null, null, 0, false, null, null, false, false};
                                       relaunchMethod.invoke(mainThread, arguments);
                                    } else {
                                       activity.recreate();
                                    }
                                 } finally {
                                    // Posted in finally so the follow-up action with the
                                    // application and callbacks is queued even when the relaunch
                                    // throws; that throw is then swallowed by the outer catch, and
                                    // a plain recreate follows.
                                    mainHandler.post(new PostedAction(application, 3, callbacks));
                                 }
                                 // Returning here skips the fallback recreate.
                                 return;
                              }
                           }
                        } catch (Throwable ignored) {
                           // Fall back to a plain recreate below.
                        }
                     }
                     activity.recreate();
                  }
               }
               return;
            }
         // Runs one animation frame for every registered spring entry, advancing each value and
         // velocity by the elapsed time, and reposts itself while any entry remains.
         case 1:
            {
               ChoreographerHost handler = (ChoreographerHost)((ChoreographerHost)this.target).dispatcher.owner;
               long frameTime = SystemClock.uptimeMillis();
               ArrayList callbacks = handler.callbacks;
               long currentTime = SystemClock.uptimeMillis();
               // Finished entries are only nulled during this loop, not removed, so the indices
               // stay valid; compaction happens after the loop.
               for (int index = 0; index < callbacks.size(); index++) {
                  AnimationEntry entry = (AnimationEntry)callbacks.get(index);
                  if (entry != null) {
                     AnimationTimeMap delayedStarts = handler.delayedStartTimes;
                     Long startTime = (Long)delayedStarts.get(entry);
                     // An entry with a delayed start is skipped until its start time has passed;
                     // then its delay record is dropped and it animates from this frame on.
                     if (startTime != null) {
                        if (startTime >= currentTime) {
                           continue;
                        }
                        delayedStarts.remove(entry);
                     }
                     long lastFrameTime = entry.lastFrameTime;
                     // The first frame only records the time and applies the current value, so the
                     // first real step is measured from this frame rather than from time zero.
                     if (lastFrameTime == 0L) {
                        entry.lastFrameTime = frameTime;
                        entry.setPropertyValue(entry.value);
                     } else {
                        entry.lastFrameTime = frameTime;
                        float durationScale = ChoreographerHost.getInstance().durationScale;
                        // Elapsed time is divided by the animator duration scale, so 16 ms at
                        // scale 2 gives an 8 ms step. A scale of 0 uses Integer.MAX_VALUE ms as
                        // the step.
                        long deltaTime = durationScale == 0.0F ? 2147483647L : (long)((frameTime - lastFrameTime) / durationScale);
                        boolean endRequested = entry.endRequested;
                        float pendingPosition = entry.pendingPosition;
                        boolean finished;
                        // An end request applies any pending target first, then jumps straight to
                        // the final position with zero velocity and counts as finished.
                        if (endRequested) {
                           if (pendingPosition != Float.MAX_VALUE) {
                              entry.spring.finalPosition = pendingPosition;
                              entry.pendingPosition = Float.MAX_VALUE;
                           }
                           entry.value = (float)entry.spring.finalPosition;
                           entry.velocity = 0.0F;
                           entry.endRequested = false;
                           finished = true;
                        } else {
                           SpringSolver spring = entry.spring;
                           float value = entry.value;
                           float velocity = entry.velocity;
                           float newValue;
                           // Float.MAX_VALUE marks that no new target is pending.
                           if (pendingPosition != Float.MAX_VALUE) {
                              // Advance half the frame towards the old target, then the rest towards the new one.
                              long halfDelta = deltaTime / 2L;
                              SpringState state = spring.updateValues(value, velocity, halfDelta);
                              SpringSolver nextSpring = entry.spring;
                              nextSpring.finalPosition = entry.pendingPosition;
                              entry.pendingPosition = Float.MAX_VALUE;
                              SpringState nextState = nextSpring.updateValues(state.value, state.velocity, halfDelta);
                              newValue = nextState.value;
                              entry.value = newValue;
                              entry.velocity = nextState.velocity;
                           } else {
                              SpringState state = spring.updateValues(value, velocity, deltaTime);
                              newValue = state.value;
                              entry.value = newValue;
                              entry.velocity = state.velocity;
                           }
                           // Clamps the new value into the finite float range before the rest
                           // test.
                           float clamped = entry.value = Math.min(entry.value = Math.max(newValue, -3.4028235E38F), Float.MAX_VALUE);
                           float currentVelocity = entry.velocity;
                           SpringSolver checkSpring = entry.spring;
                           // The entry is at rest only when its speed is below the velocity
                           // threshold and its distance to the final position is below the value
                           // threshold; it then snaps exactly to the final position.
                           if (!(Math.abs(currentVelocity) < checkSpring.velocityThreshold)
                                 || !(Math.abs(clamped - (float)checkSpring.finalPosition) < checkSpring.valueThreshold)) {
                              finished = false;
                           } else {
                              entry.value = (float)entry.spring.finalPosition;
                              entry.velocity = 0.0F;
                              finished = true;
                           }
                        }
                        // Clamped again because the end-request and snap branches assign the final
                        // position without clamping.
                        entry.setPropertyValue(entry.value = Math.max(entry.value = Math.min(entry.value, Float.MAX_VALUE), -3.4028235E38F));
                        // A finished entry stops running and loses any delayed start. Its slot in
                        // the shared list is nulled and marked dirty rather than removed, so the
                        // index loop does not shift. lastFrameTime is reset so a restart takes the
                        // first-frame path.
                        if (finished) {
                           ArrayList endListeners = entry.endListeners;
                           entry.running = false;
                           ChoreographerHost instance = ChoreographerHost.getInstance();
                           instance.delayedStartTimes.remove(entry);
                           ArrayList instanceCallbacks = instance.callbacks;
                           int position = instanceCallbacks.indexOf(entry);
                           if (position >= 0) {
                              instanceCallbacks.set(position, null);
                              instance.listDirty = true;
                           }
                           entry.lastFrameTime = 0L;
                           for (int i = 0; i < endListeners.size(); i++) {
                              if (endListeners.get(i) != null) {
                                 RuntimeChecks.fail();
                                 return;
                              }
                           }
                           // Removes null end listeners from the back so each removal leaves the
                           // indices still to be visited unchanged.
                           for (int i = endListeners.size() - 1; i >= 0; i--) {
                              if (endListeners.get(i) == null) {
                                 endListeners.remove(i);
                              }
                           }
                        }
                     }
                  }
               }
               // After the loop, nulled slots are removed back to front. If the list ends up empty
               // on API 33 or later, the duration scale listener is unregistered and cleared.
               if (handler.listDirty) {
                  for (int i = callbacks.size() - 1; i >= 0; i--) {
                     if (callbacks.get(i) == null) {
                        callbacks.remove(i);
                     }
                  }
                  if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                     DurationScaleHolder holder = handler.scaleListenerHolder;
                     ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener)holder.listener);
                     holder.listener = null;
                  }
                  handler.listDirty = false;
               }
               // The frame runnable is reposted for the next frame only while entries remain, so
               // the loop stops once every animation has finished.
               if (callbacks.size() > 0) {
                  ChoreographerRef scheduler = handler.scheduler;
                  DispatchRunnable frameRunnable = handler.frameRunnable;
                  ((Choreographer)scheduler.choreographer).postFrameCallback(new FrameCallback(frameRunnable));
               }
               return;
            }
         // Asks the host to rebuild its options menu.
         case 2:
            ((OptionsMenuHost)this.target).invalidateOptionsMenu();
            return;
         case 3:
            {
               // Runs the pending runnable at most once. It is cleared only after it returns, so a
               // throw leaves it set.
               DeferredTask task = (DeferredTask)this.target;
               Runnable pending = task.pendingRunnable;
               if (pending != null) {
                  pending.run();
                  task.pendingRunnable = null;
               }
               return;
            }
         case 4:
            MenuController.step((MenuController)this.target);
            return;
         // Loads an emoji font for a font request and reports either the metadata repository or
         // the failure to the loader's callback. The loader is cleaned up on both paths.
         case 5:
            {
               FontRequestLoader loader = (FontRequestLoader)this.target;
               // With no callback registered there is nobody to report to, so nothing is fetched.
               synchronized (loader.lock) {
                  if (loader.callback == null) {
                     return;
                  }
               }
               Throwable failure;
               // Errors leave by one of two labels. A failure is raised when no trace section is
               // open. A traceFailure is raised when the outer buildTypeface section is open; that
               // section is closed before the error is reported.
               loadFailed: {
                  Throwable traceFailure;
                  traceSection: {
                     FontResult font;
                     Context context;
                     FontResult[] fonts;
                     try {
                        font = loader.fetchFont();
                        int resultCode = font.resultCode;
                        if (resultCode == 2) {
                           synchronized (loader.lock) {
                           }
                        }
                        // Any result code other than 0 becomes a failure carrying that code; for
                        // example, 1 gives "fetchFonts result is not OK. (1)".
                        if (resultCode != 0) {
                           throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                        }
                        try {
                           int marker = TraceHelper.marker;
                           Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                           context = loader.context;
                           fonts = new FontResult[]{font};
                           TypefaceImpl impl = TypefaceFactory.impl;
                           Trace.beginSection(TraceNames.truncate("TypefaceCompat.createFromFontInfo"));
                        } catch (Throwable e) {
                           traceFailure = e;
                           break traceSection;
                        }
                     } catch (Throwable e) {
                        failure = e;
                        break loadFailed;
                     }
                     Typeface typeface;
                     try {
                        typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                     } catch (Throwable e) {
                        // The inner createFromFontInfo section is ended here and the error is
                        // rethrown as a traceFailure, so the outer section is closed too.
                        try {
                           Trace.endSection();
                           throw e;
                        } catch (Throwable rethrown) {
                           traceFailure = rethrown;
                           break traceSection;
                        }
                     }
                     EmojiMetadataRepo repo;
                     try {
                        Trace.endSection();
                        MappedByteBuffer buffer = FontFileOpener.mapFile(loader.context, font.uri);
                        // A null mapped buffer or a null typeface ends the load with "Unable to
                        // open file.".
                        if (buffer == null || typeface == null) {
                           throw new RuntimeException("Unable to open file.");
                        }
                        try {
                           Trace.beginSection("EmojiCompat.MetadataRepo.create");
                           // Pairs the typeface with metadata read from the mapped font file,
                           // inside its own trace section.
                           repo = new EmojiMetadataRepo(typeface, MetadataReader.read(buffer));
                        } catch (Throwable e) {
                           int marker = TraceHelper.marker;
                           Trace.endSection();
                           throw e;
                        }
                        Trace.endSection();
                     } catch (Throwable e) {
                        traceFailure = e;
                        break traceSection;
                     }
                     try {
                        // Closes the outer buildTypeface section, then reads and calls the
                        // callback under the same lock used for the earlier check.
                        Trace.endSection();
                        synchronized (loader.lock) {
                           LoadCallback callback = loader.callback;
                           if (callback != null) {
                              callback.onLoaded(repo);
                           }
                        }
                        loader.cleanUp();
                        return;
                     } catch (Throwable e) {
                        failure = e;
                        break loadFailed;
                     }
                  }
                  // Close the outer trace section before reporting the failure.
                  try {
                     int marker = TraceHelper.marker;
                     Trace.endSection();
                     throw traceFailure;
                  } catch (Throwable e) {
                     failure = e;
                  }
               }
               // Failure reporting mirrors success: the callback is read under the lock and
               // skipped if null, and the loader is cleaned up afterwards.
               synchronized (loader.lock) {
                  LoadCallback callback = loader.callback;
                  if (callback != null) {
                     callback.onFailed(failure);
                  }
               }
               loader.cleanUp();
               return;
            }
         case 6:
            {
               // Completes the holder with a null result when a holder is present.
               EmojiCallbackHolder holder = (EmojiCallbackHolder)this.target;
               if (holder != null) {
                  holder.complete(null);
               }
               return;
            }
         case 7:
            {
               // Scrapes the playlist page, builds the now-playing HTML and hands it to the
               // activity on the UI thread. client.get() blocks on the network, so this branch
               // cannot run on the main thread.
               MainActivity activity = (MainActivity)this.target;
               String title = "";
               try {
                  // The page address comes from the playlist.url system property. The User-Agent
                  // header is replaced, and the request times out after 10000 ms.
                  Connection client = Jsoup.connect(System.getProperty("playlist.url"));
                  Connection.Request request = client.request();
                  Validate.notEmptyParam("User-Agent", "name");
                  request.removeHeader("User-Agent");
                  request.addHeader("User-Agent", "Mozilla/5.0");
                  request.timeout(10000);
                  Document document = client.get();
                  // The now-playing song is in the row after the one containing "Now Playing";
                  // cell 1 of that row holds the title and cell 3 the album.
                  Element nowPlayingRow = Selector.select("tr:contains(Now Playing)", document).first();
                  Element nowPlaying = null;
                  if (nowPlayingRow != null) {
                     nowPlaying = nowPlayingRow.nextElementSibling();
                  }
                  String album;
                  if (nowPlaying != null) {
                     // Only the text before "Note:" is kept, so "Song A Note: live" becomes "Song
                     // A". A row with fewer than four cells throws here; the catch logs the error
                     // and this update is skipped.
                     title = Selector.select("td", nowPlaying).get(1).text().split("Note:")[0].trim();
                     album = Selector.select("td", nowPlaying).get(3).text().trim();
                  } else {
                     album = "";
                  }
                  Element previousRow = Selector.select("tr:contains(Previous Five Songs)", document).first();
                  StringBuilder builder = new StringBuilder();
                  int count = 0;
                  if (previousRow != null) {
                     // Walks the sibling rows after the "Previous Five Songs" row until five songs
                     // are collected or the rows run out. Rows with fewer than four cells are
                     // ignored.
                     for (Element row = previousRow.nextElementSibling(); row != null && count < 5; row = row.nextElementSibling()) {
                        Elements cells = Selector.select("td", row);
                        if (cells.size() >= 4) {
                           String songTitle = cells.get(1).text().trim();
                           // Skip station breaks.
                           if (!songTitle.contains("Whisperings") && !songTitle.contains("AWBreak")) {
                              String songAlbum = cells.get(3).text().trim();
                              builder.append("<div class='song-card'>");
                              builder.append("<div class='song-title'>");
                              // Titles and albums are HTML-escaped before they go into the card
                              // markup.
                              builder.append(TextUtils.htmlEncode(songTitle));
                              builder.append("</div>");
                              builder.append("<div class='album-name'>");
                              builder.append(TextUtils.htmlEncode(songAlbum));
                              builder.append("</div>");
                              builder.append("</div>");
                              count++;
                           }
                        }
                     }
                     // If the history section exists but yielded no songs, one placeholder card is
                     // shown; if the section is missing, the list stays empty.
                     if (count == 0) {
                        builder.append("<div class='song-card'>");
                        builder.append("<div class='song-title'>");
                        builder.append("Whisperings - Music to quiet your world");
                        builder.append("</div>");
                        builder.append("<div class='album-name'>");
                        builder.append("ads");
                        builder.append("</div>");
                        builder.append("</div>");
                     }
                  }
                  // changed is true when the title differs from the last one seen; lastTitle is
                  // updated either way before the page is built.
                  boolean changed = !title.equals(activity.lastTitle);
                  activity.lastTitle = title;
                  String page = activity.buildPageHtml(title, album, builder.toString(), changed);
                  activity.runOnUiThread(new UiTask(activity, 4, page));
               } catch (Exception e) {
                  Log.i("RadioApp", e.toString());
               }
               return;
            }
         case 8:
            ((ServiceRefresher)this.target).refresh();
            return;
         case 9:
            {
               // Sends the delayed lifecycle events. ON_PAUSE is sent only if nothing is resumed.
               // ON_STOP is sent only if nothing is started and a pause has already been sent, so
               // stop never comes before pause.
               LifecycleObserverHost host = (LifecycleObserverHost)this.target;
               androidx.lifecycle.LifecycleRegistry registry = host.registry;
               if (host.resumedCount == 0) {
                  host.pauseSent = true;
                  registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
               }
               if (host.startedCount == 0 && host.pauseSent) {
                  registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                  host.stopSent = true;
               }
               return;
            }
         case 10:
            {
               // One settling step of the side sheet. The posted flag is cleared before deciding
               // whether to schedule again. While the drag helper is still settling, the task
               // reschedules itself with the same target state; otherwise a behavior in state 2 is
               // moved to the target state.
               SideSheetTask task = (SideSheetTask)this.target;
               task.posted = false;
               SideSheetBehavior behavior = (SideSheetBehavior)task.behavior;
               SheetDragHelper dragHelper = behavior.viewDragHelper;
               if (dragHelper != null && dragHelper.continueSettling()) {
                  task.schedule(task.targetState);
               } else if (behavior.state == 2) {
                  behavior.setStateInternal(task.targetState);
               }
               return;
            }
         default:
            {
               // Runs the connectivity check for the playback service. With internet, a previously
               // played stream that was interrupted resumes, and an errored or stopped player is
               // reset and reloaded. Without internet, a started player is paused. The next check
               // is scheduled on every path.
               SoloPianoRadioService service = ((ServiceHolder)this.target).service;
               if (SoloPianoRadioService.isInternetConnected(service)) {
                  if (SoloPianoRadioService.wasOncePlayed(service) && SoloPianoRadioService.getPlayerState(service) == PlaybackState.INTERRUPTED) {
                     service.play();
                  }
                  // The player state is read again after play(), so a play that leaves the player
                  // errored or stopped also triggers the reset.
                  if (SoloPianoRadioService.getPlayerState(service) == PlaybackState.ERROR || SoloPianoRadioService.getPlayerState(service) == PlaybackState.STOPPED) {
                     SoloPianoRadioService.logInfo("\nupdateConnectionState() [2] is calling resetPlayAndLoad()...");
                     SoloPianoRadioService.resetPlayAndLoadFor(service);
                  }
               } else if (SoloPianoRadioService.wasOncePlayed(service) && SoloPianoRadioService.getPlayerState(service) == PlaybackState.STARTED) {
                  SoloPianoRadioService.pauseIfInternetLost(service);
               }
               SoloPianoRadioService.scheduleNextCheck(service);
               return;
            }
      }
   }
}
