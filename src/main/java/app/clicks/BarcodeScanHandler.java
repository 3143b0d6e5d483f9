/*
 * One function class that serves two unrelated callbacks, chosen by kind. Kind 0 is the success
 * listener body for BarcodeAnalyzer: it picks one barcode from ML Kit's result list, checks it
 * against the analyzer's rules and names its format. It then reports the code through resultSink,
 * or, for a repeat inside the lockout, reports the remaining seconds through cooldownCallback. Any
 * other kind passes a finished kotlinx coroutines job on to a CallbackToFutureAdapter completer.
 * target and argument change type with kind, so a wrong pairing fails with a ClassCastException.
 */
package app.clicks;

import android.graphics.Rect;

import androidx.camera.core.ImageProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.IncompleteStateBox;
import kotlinx.coroutines.JobSupport;

public final class BarcodeScanHandler extends Lambda implements Function1 {
    /**
     * 0 means target is a BarcodeAnalyzer and argument is its ImageProxy. Any other value means
     * target is a Completer and argument is a JobSupport.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public BarcodeScanHandler(Object target, int kind, Object argument) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                List list = (List) obj;
                // An empty result means no code was found in this frame, and nothing is reported.
                if (!list.isEmpty()) {
                    ImageProxy imageProxy = (ImageProxy) this.argument;
                    int width = imageProxy.getWidth();
                    int height = imageProxy.getHeight();
                    BarcodeAnalyzer barcodeAnalyzer = (BarcodeAnalyzer) this.target;
                    if (!list.isEmpty()) {
                        Barcode barcode;
                        if (list.size() == 1) {
                            barcode = (Barcode) list.get(0);
                        } else {
                            // Several codes in view: take the one nearest the image centre
                            float centerX = width / 2.0f;
                            float centerY = height / 2.0f;
                            // Starts from the first code with an infinite distance, so that code
                            // is kept when no candidate has a bounding box. Example: a 640x480
                            // frame has its centre at (320, 240). Boxes centred at (100, 100) and
                            // (300, 250) lie about 260.8 and 22.4 pixels away, so the second one
                            // wins.
                            Object closest = list.get(0);
                            float closestDistance = Float.MAX_VALUE;
                            for (Barcode candidate : (List<Barcode>) list) {
                                Rect boundingBox = candidate.getBoundingBox();
                                if (boundingBox != null) {
                                    float distance = (float) Math.hypot(boundingBox.exactCenterX() - centerX,
                                            boundingBox.exactCenterY() - centerY);
                                    // Strict less-than keeps the earlier code when two are equally
                                    // close.
                                    if (distance < closestDistance) {
                                        closest = candidate;
                                        closestDistance = distance;
                                    }
                                }
                            }
                            barcode = (Barcode) closest;
                        }
                        String rawValue = barcode.getRawValue();
                        // A code whose raw value ML Kit gives as null is dropped without any
                        // callback.
                        if (rawValue != null) {
                            BarcodeFilterRules barcodeFilterRules = barcodeAnalyzer.rules;
                            // The format must be in the allowed set and the length must lie
                            // between minLength and maxLength inclusive. With the defaults, a
                            // 1-character value passes and a 4097-character value does not.
                            if (barcodeFilterRules.allowedFormats.contains(barcode.getFormat())
                                    && rawValue.length() >= barcodeFilterRules.minLength
                                    && rawValue.length() <= barcodeFilterRules.maxLength) {
                                String requiredPrefix = barcodeFilterRules.requiredPrefix;
                                // A blank prefix disables this check; otherwise the match is
                                // case-sensitive because ignoreCase is false. The suffix check
                                // below follows the same rule.
                                if (StringsKt.isBlank(requiredPrefix) || StringsKt.startsWith(rawValue, requiredPrefix, false)) {
                                    String requiredSuffix = barcodeFilterRules.requiredSuffix;
                                    if (StringsKt.isBlank(requiredSuffix) || StringsKt.endsWith(rawValue, requiredSuffix, false)) {
                                        int format = barcode.getFormat();
                                        // Default label for accepted formats that have no name of
                                        // their own in the chain below, such as EAN-8, UPC-E, Code
                                        // 93, PDF417 and Aztec.
                                        String formatName = "1D/2D";
                                        if (format != Barcode.FORMAT_CODE_128) {
                                            if (format != Barcode.FORMAT_CODE_39) {
                                                if (format != Barcode.FORMAT_CODABAR) {
                                                    if (format != Barcode.FORMAT_DATA_MATRIX) {
                                                        if (format != Barcode.FORMAT_EAN_13) {
                                                            if (format != Barcode.FORMAT_ITF) {
                                                                if (format != Barcode.FORMAT_QR_CODE) {
                                                                    if (format == Barcode.FORMAT_UPC_A) {
                                                                        formatName = "UPC-A";
                                                                    }
                                                                } else {
                                                                    formatName = "QR Code";
                                                                }
                                                            } else {
                                                                formatName = "ITF";
                                                            }
                                                        } else {
                                                            formatName = "EAN-13";
                                                        }
                                                    } else {
                                                        formatName = "Data Matrix";
                                                    }
                                                } else {
                                                    formatName = "Codabar";
                                                }
                                            } else {
                                                formatName = "Code 39";
                                            }
                                        } else {
                                            formatName = "Code 128";
                                        }
                                        long now = System.currentTimeMillis();
                                        HashMap<String, Long> lastSeen = barcodeAnalyzer.lastSeen;
                                        Long previous = lastSeen.get(rawValue);
                                        // A value never seen before counts as last seen at time
                                        // zero, so elapsed equals now and always clears the
                                        // lockout.
                                        long elapsed = now - (previous == null ? Long.valueOf(0L) : previous).longValue();
                                        boolean acceptDuplicates = barcodeFilterRules.acceptDuplicates;
                                        long lockout;
                                        if (acceptDuplicates) {
                                            lockout = 600L;
                                        } else {
                                            lockout = barcodeFilterRules.duplicateLockoutMs;
                                        }
                                        if (acceptDuplicates || elapsed >= lockout) {
                                            // The time is stored before pruning, so the fresh
                                            // entry is never removed in the same pass.
                                            lastSeen.put(rawValue, now);
                                            // Prune entries older than ten seconds once the map grows large
                                            if (lastSeen.size() > 100) {
                                                Iterator<Map.Entry<String, Long>> iterator = lastSeen.entrySet().iterator();
                                                while (iterator.hasNext()) {
                                                    Map.Entry<String, Long> entry = iterator.next();
                                                    Long value = entry.getValue();
                                                    if (now - value.longValue() > 10000L) {
                                                        iterator.remove();
                                                    }
                                                }
                                            }
                                            // Passes the analyzer's mode name, DISPATCH with the
                                            // constructor shown, along with the value and its
                                            // label.
                                            String modeName = barcodeAnalyzer.mode.name();
                                            barcodeAnalyzer.resultSink.invoke(rawValue, formatName, modeName);
                                        } else {
                                            // Seconds left until the same code is accepted again
                                            Integer secondsLeft = (int) ((lockout - elapsed) / 1000L + 1L);
                                            barcodeAnalyzer.cooldownCallback.invoke(secondsLeft);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Null when the job finished normally; otherwise the exception the job ended with.
                Throwable error = (Throwable) obj;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.target;
                if (error != null) {
                    // Cancellation is reported as a cancelled future, not as a failure.
                    if (error instanceof CancellationException) {
                        completer.setCancelled();
                    } else {
                        completer.setException(error);
                    }
                } else {
                    // Completes the future with the finished job's result
                    Object state = ((JobSupport) this.argument).getState$kotlinx_coroutines_core();
                    // Reached only with a null error, so the job must already be finished. An
                    // unfinished state is thrown as IllegalStateException.
                    if (state instanceof Incomplete) {
                        throw new IllegalStateException("This job has not completed yet");
                    }
                    if (state instanceof CompletedExceptionally) {
                        // Rethrows the job's stored cause out of invoke, unchecked, through
                        // sneakyThrow.
                        throw sneakyThrow(((CompletedExceptionally) state).cause);
                    }
                    IncompleteStateBox box;
                    // A boxed incomplete state wraps the real value, which is unwrapped before the
                    // completer receives it.
                    if (state instanceof IncompleteStateBox) {
                        box = (IncompleteStateBox) state;
                    } else {
                        box = null;
                    }
                    if (box != null) {
                        Incomplete inner = box.state;
                        if (inner != null) {
                            state = inner;
                        }
                    }
                    completer.set(state);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The cast to the type parameter is erased, so any Throwable, checked ones included, is thrown
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
