/*
 * One class implementing several callback interfaces. The kind field chooses how the switching
 * methods treat target. In releaseResources and attachSession, kinds 1 to 3 clear or replace a
 * session on a holder while holding that holder's lock. In releaseResources, kind 0 also sends a
 * report when a flag allows it. The other methods ignore kind and cast target to the type they
 * need: a MediaCodec for queueing buffers, a TrackHolder for timing events, a Pipe for writing
 * messages. Calling a method that does not fit the target throws ClassCastException.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.RemoteException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class MultiplexedCallback implements ResourceHolder, LifecycleHandler, EventReporter, BufferSink, SessionAware, RequestHandler, StreamHandler {
    /**
     * What this holds depends on kind. Examples are an HttpSource for 0, holders for 1 to 4, a
     * Pipe for 9, or the value the constructors set.
     */
    public final Object target;
    public final int kind;

    /**
     * Marks the HTTP source as failed first. The exception is reported only when the remote-error
     * logging flag is on.
     */
    public void reportRemoteError(RemoteException e) {
        ((HttpSource)this.target).handleFailure();
        FlagKey key = Flags.remoteErrorLoggingEnabled;
        if (!((Boolean) Settings.INSTANCE.values.get(key)).booleanValue()) {
            return;
        }
        AdsCore api = AdsCore.INSTANCE;
        api.clientSettings.reportException("Preconnect Remote", e);
    }

    @Override
    public void releaseResources() {
        switch (kind) {
            case 0:
                // Kind 0 sends its report only when the release flag is set. The request builder
                // comes from the source's holder.
                FlagKey key = Flags.releaseReportEnabled;
                if (!((Boolean) Settings.INSTANCE.values.get(key)).booleanValue()) {
                    return;
                }
                Builder builder = ((HttpHolder)((HttpSource)this.target).holder).newBuilder();
                builder.put("action", "ptard");
                builder.put("ptard", "r");
                builder.send();
                return;
            case 1:
                final SessionHolder sessionHolder = (SessionHolder) this.target;
                // The session is cleared under the holder's lock. attachSession replaces sessions
                // under the same lock, so the two cannot interleave.
                synchronized (sessionHolder) {
                    sessionHolder.session = null;
                    return;
                }
            case 2:
                final ResultHolder resultHolder = (ResultHolder) this.target;
                synchronized (resultHolder) {
                    resultHolder.session = null;
                    return;
                }
            case 3:
                final StateHolder stateHolder = (StateHolder) this.target;
                synchronized (stateHolder) {
                    stateHolder.session = null;
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Start, stop and flush do nothing, whatever the kind.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * The offset is always 0, so size counts bytes from the start of the input buffer.
     */
    @Override
    public void queueBuffer(int index, int size, long timeUs, int flags) {
        ((MediaCodec)this.target).queueInputBuffer(index, 0, size, timeUs, flags);
    }

    @Override
    public void queueSecureBuffer(int index, CryptoSource crypto, long timeUs, int flags) {
        // The crypto source's CryptoInfo is passed to the codec as is.
        MediaCodec.CryptoInfo cryptoInfo = crypto.cryptoInfo;
        ((MediaCodec)this.target).queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags);
    }

    @Override
    public void flush() {
    }

    private void noOp() {
    }

    @Override
    public void applyParameters(Bundle bundle) {
        ((MediaCodec)this.target).setParameters(bundle);
    }

    @Override
    public void reportEvent(int id, long startMillis, String label) {
        // Turns a start time into elapsed milliseconds: now 10500 and startMillis 10000 give 500.
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        ((TrackHolder)this.target).events.record(id, elapsedMillis, null, null, label);
    }

    @Override
    public void reportLatency(int id, long startMillis) {
        // Computes elapsed time the same way as reportEvent, but records only the id and the
        // duration.
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        ((TrackHolder)this.target).events.recordElapsed(id, elapsedMillis);
    }

    /**
     * Writes a length-prefixed field. First comes the tag with type 2, then the packet's size as
     * computed for the sink, then the packet body. The size must come before the body so that a
     * reader knows where the body ends.
     */
    public void writeMessage(int fieldNumber, Object obj, MessageSink messageSink) {
        Pipe pipe = (Pipe) this.target;
        Packet packet = (Packet) obj;
        pipe.writeTag(fieldNumber, 2);
        pipe.writeLength(packet.serializedSize(messageSink));
        messageSink.write(packet, this);
    }

    @Override
    public Object readBytes(final FileInputStream fileInputStream) {
        // An IOException is wrapped in a StreamException that keeps the cause.
        try {
            return FileBytes.read(fileInputStream);
        }
        catch (IOException ex) {
            throw new StreamException("Cannot read bytes.", ex);
        }
    }

    @Override
    public void writeBytes(Object data, FileOutputStream stream) throws IOException {
        // data must be a byte array, and the whole array is written.
        stream.write((byte[])data);
    }

    @Override
    public Object getBytes() {
        // Returns target as a byte array, for instances whose target is one.
        return (byte[]) this.target;
    }

    @Override
    public void consumeResult(Object result) {
        switch (kind) {
            // Kind 4 passes the pair's key and item to the sink. Every other kind writes the
            // holder to the result.
            case 4:
                final PairHolder dataPair = (PairHolder) this.target;
                PairItem item = (PairItem) dataPair.item;
                ((ResultSink) result).deliver(dataPair.key, item);
                return;
            default:
                final Holder holder = (Holder) this.target;
                ((ResultWriter) result).write(holder);
                int mode = holder.mode;
                return;
        }
    }

    @Override
    public void attachSession(SessionBase sessionBase) {
        switch (kind) {
            case 1:
                RestoringSession newSession = (RestoringSession) sessionBase;
                final SessionHolder sessionHolder = (SessionHolder) this.target;
                synchronized (sessionHolder) {
                    // When an old session exists, its callback state is restored into the new
                    // session if both have callbacks. A Wrapper holding null is then sent on the
                    // old session's pipe, which is still stored at that point.
                    final SessionBase oldSession = sessionHolder.session;
                    if (oldSession != null) {
                        Callbacks newCallbacks = newSession.callbacks;
                        if (newCallbacks != null) {
                            Callbacks oldCallbacks = oldSession.callbacks;
                            if (oldCallbacks != null) {
                                newCallbacks.restore(oldCallbacks.state.get());
                            }
                        }
                        final Pipe dispatcher = sessionHolder.session.pipe;
                        dispatcher.getClass();
                        dispatcher.send(new Wrapper(null));
                    }
                    // The new session is stored before it starts, and both steps happen under the
                    // holder's lock.
                    sessionHolder.session = newSession;
                    newSession.start();
                }
                return;
            case 2:
                QueuedSession newQueuedSession = (QueuedSession) sessionBase;
                final ResultHolder resultHolder = (ResultHolder) this.target;
                synchronized (resultHolder) {
                    final QueuedSession oldQueuedSession = resultHolder.session;
                    if (oldQueuedSession != null) {
                        // The previous queued session is destroyed before the new one is
                        // installed.
                        oldQueuedSession.destroy();
                    }
                    resultHolder.session = newQueuedSession;
                    // A link, when present, is attached to the holder. A Task using the holder's
                    // queue and options is submitted before the session starts.
                    final Link messageStream = newQueuedSession.link;
                    if (messageStream != null) {
                        messageStream.attach(resultHolder);
                    }
                    resultHolder.queue.submit(new Task(newQueuedSession, resultHolder, resultHolder.queue, resultHolder.options));
                    newQueuedSession.start();
                }
                return;
            default:
                final Response response = (Response) sessionBase;
                final StateHolder stateHolder = (StateHolder) this.target;
                synchronized (stateHolder) {
                    // Kinds other than 1 and 2 treat the session as a Response and store it. The
                    // holder's listener is copied into the response extra only when the attach
                    // flag is on.
                    stateHolder.session = response;
                    FlagKey key = Flags.attachListenerEnabled;
                    if (((Boolean) Settings.INSTANCE.values.get(key)).booleanValue()) {
                        final ResponseExtra requestExtra = response.extra;
                        requestExtra.listener = stateHolder.listener;
                    }
                    stateHolder.session.start();
                }
                return;
        }
    }

    /**
     * Kind 11. The target is built by ListFactory from a two-element array.
     */
    public MultiplexedCallback() {
        this.kind = 11;
        this.target = ListFactory.fromArray(new Object[]{1, 5}, 2);
    }

    /**
     * Kind 9 also registers itself as the pipe's callback, so the pipe and this callback refer to
     * each other.
     */
    public MultiplexedCallback(Pipe pipe) {
        this.kind = 9;
        this.target = pipe;
        pipe.callback = this;
    }

    /**
     * The version holder is not kept, and only holder becomes the target.
     */
    public MultiplexedCallback(VersionHolder versionHolder, Holder holder) {
        this.kind = 12;
        this.target = holder;
    }

    public MultiplexedCallback(final int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Returns the target cast to Value.
     */
    @Override
    public Object getValue() {
        int k = Versions.CURRENT;
        return ((Value)this.target);
    }

}
