/*
 * Packs four two-argument callbacks into one class, with kind choosing the behaviour and target
 * holding the object it works on. Kind 0 switches a scanner's torch and runs a completion callback
 * once the camera has applied the change, or at once if no camera control exists. Kind 1 is a fold
 * step over coroutine context elements. It counts elements that match the collector's own context
 * and throws if the emitting job is not the collecting one. Kind 2 finds the earliest position
 * where any string from a list starts, and any other kind finds the earliest position of any char
 * from an array. Both search kinds return a Pair of start position and match length, or null when
 * nothing is found.
 */
package app.scanner;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;



public final class IndexOfFunction implements kotlin.jvm.functions.Function2 {
    /**
     * 0, 1 and 2 pick the torch, context-check and string-search behaviours; every other value
     * uses the char search. The type that target is cast to depends on this value.
     */
    public final int kind;
    public final Object target;

    public IndexOfFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Scanner scanner = (Scanner) this.target;
                // obj is unboxed as the requested torch state; a null obj throws
                // NullPointerException on unboxing.
                boolean enabled = (Boolean) obj;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) obj2;
                callback.getClass();
                lifecycle.BoundCamera camera = scanner.camera;
                camerainternal.ControlHandle control;
                future.ListenableResult future;
                if (camera != null && (control = camera.getControl()) != null) {
                    future = ((camerainternal.ControlImpl) control).torch.enableTorch(enabled);
                } else {
                    future = null;
                }
                // With no bound camera or control the callback runs right away on the calling
                // thread, so callers see completion even when no torch change happened.
                if (future == null) {
                    callback.invoke();
                } else {
                    // The listener runs on the executor that helpers.ContextExecutors.getMainExecutor
                    // returns for the scanner's context.
                    future.addListener(new MainThreadTask(future, callback, 2), helpers.ContextExecutors.getMainExecutor(scanner.context));
                }
                return kotlin.Unit.INSTANCE;
            }
            // Each call receives the running count in obj and one context element in obj2, and
            // returns the new count.
            case 1: {
                coroutines.FlowCollector collector = (coroutines.FlowCollector) this.target;
                int count = (Integer) obj;
                coroutines.ContextElement element = (coroutines.ContextElement) obj2;
                coroutines.ContextKey key = element.getKey();
                coroutines.ContextElement collectElement = collector.context.get(key);
                // Job elements are not compared by identity; the emitting job is first walked up
                // to the nearest ancestor that is not a ScopeCoroutine.
                if (key == coroutines.JobKey.INSTANCE) {
                    coroutines.Job collectJob = (coroutines.Job) collectElement;
                    coroutines.Job emissionJob = (coroutines.Job) element;
                    // Walk up through scoped coroutines to the job that actually emitted.
                    while (true) {
                        coroutines.Job parent = null;
                        // A missing parent ends the walk with a null job, which then matches only
                        // when the collector also has no job.
                        if (emissionJob == null) {
                            emissionJob = null;
                            break;
                        }
                        // The walk stops at the collector's own job or at the first job that is
                        // not a ScopeCoroutine.
                        if (emissionJob == collectJob || !(emissionJob instanceof coroutines.ScopeCoroutine)) {
                            break;
                        }
                        coroutines.ScopeCoroutine scope = (coroutines.ScopeCoroutine) emissionJob;
                        coroutines.ChildHandle handle = (coroutines.ChildHandle) coroutines.JobSupport.PARENT_HANDLE.get(scope);
                        if (handle != null) {
                            parent = handle.getParent();
                        }
                        emissionJob = parent;
                    }
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // When both jobs are null the check passes but the count is left unchanged.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // Integer.MIN_VALUE marks a mismatched element, and later increments start
                    // from it. For example, one mismatch followed by one match gives MIN_VALUE +
                    // 1, which is still negative.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            // target is the list of candidate strings, obj the text, and obj2 the position to
            // start from.
            case 2: {
                List list = (List) this.target;
                CharSequence charSequence = (CharSequence) obj;
                int startIndex = (Integer) obj2;
                charSequence.getClass();
                int size = list.size();
                kotlin.Pair result = null;
                kotlin.Pair match;
                search: {
                    // With exactly one string, StringsKt.indexOf is used instead of scanning
                    // every position.
                    if (size == 1) {
                        String single = (String) kotlin.collections.CollectionsKt.single(list);
                        int found = kotlin.text.StringsKt.indexOf(charSequence, single, startIndex, false);
                        if (found >= 0) {
                            match = new kotlin.Pair(found, single);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0. The range runs up to and including
                        // length(), so for "abc" positions 0 through 3 are tried, and only an
                        // empty candidate can match at 3. A start past length() yields no match.
                        kotlin.ranges.IntProgression range = kotlin.ranges.IntProgression.Companion.fromClosedRange(startIndex = startIndex < 0 ? 0 : startIndex, charSequence.length(), 1);
                        boolean isString = charSequence instanceof String;
                        int last = range.getLast();
                        // A String text uses String.regionMatches; any other CharSequence goes
                        // through StringsKt.regionMatches with ignoreCase false. Both branches run
                        // the same loop.
                        if (isString) {
                            if (startIndex <= last) {
                                while (true) {
                                    Iterator iterator = list.iterator();
                                    Object candidate;
                                    String text;
                                    // At each position candidates are tried in list order and the
                                    // first that matches wins, not the longest. For list ["ab",
                                    // "abc"] and text "xabc" from 0, position 1 returns "ab",
                                    // giving Pair(1, 2).
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        text = (String) candidate;
                                    } while (!text.regionMatches(0, (String) charSequence, startIndex, text.length()));
                                    String matched = (String) candidate;
                                    if (matched != null) {
                                        match = new kotlin.Pair(startIndex, matched);
                                        break search;
                                    }
                                    // The outer loop advances one position at a time and gives up
                                    // after trying last.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex++;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (startIndex <= last) {
                            while (true) {
                                Iterator iterator = list.iterator();
                                Object candidate;
                                String text;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    text = (String) candidate;
                                } while (!kotlin.text.StringsKt.regionMatches(text, 0, charSequence, startIndex, text.length(), false));
                                String matched = (String) candidate;
                                if (matched != null) {
                                    match = new kotlin.Pair(startIndex, matched);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex++;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // The matched string is replaced by its length, so callers get (position, length)
                // rather than the text.
                if (match != null) {
                    Object position = match.getFirst();
                    Integer length = ((String) match.getSecond()).length();
                    result = new kotlin.Pair(position, length);
                }
                return result;
            }
            // target is the char array to look for; obj is the text and obj2 the start index.
            default: {
                char[] chars = (char[]) this.target;
                CharSequence charSequence = (CharSequence) obj;
                int index = (Integer) obj2;
                charSequence.getClass();
                search: {
                    // For a single char in a String the search uses String.indexOf, which treats a
                    // negative start as 0 and returns -1 when not found.
                    if (chars.length == 1 && charSequence instanceof String) {
                        int length = chars.length;
                        if (length == 0) {
                            throw new NoSuchElementException("Array is empty.");
                        }
                        if (length != 1) {
                            errors.Preconditions.throwIllegalArgument("Array has more than one element.");
                            return null;
                        }
                        char single = chars[0];
                        index = ((String) charSequence).indexOf(single, index);
                    } else {
                        if (index < 0) {
                            index = 0;
                        }
                        // Positions stop at length() - 1, since a char match needs an actual
                        // character. An empty text gives last = -1, so nothing is tried and the
                        // result is null.
                        int last = charSequence.length() - 1;
                        if (index <= last) {
                            while (true) {
                                char charAt = charSequence.charAt(index);
                                // Chars are checked in array order at each position, and any match
                                // leaves index at the current position.
                                for (char candidate : chars) {
                                    if (candidate == charAt) {
                                        break search;
                                    }
                                }
                                if (index == last) {
                                    break;
                                }
                                index++;
                            }
                        }
                        index = -1;
                    }
                }
                // Each match covers one char, so the length is 1. For chars {',', ';'} and text
                // "a;b,c" from 0 the result is Pair(1, 1).
                if (index >= 0) {
                    return new kotlin.Pair(index, 1);
                }
                return null;
            }
        }
    }
}
