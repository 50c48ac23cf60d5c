/*
 * Runs as a Callable on an executor: first must be a TokenFetcher and second a TaggedString, whose
 * value and tag are both handed to the fetcher's server.
 */
package worker;

import java.util.concurrent.Callable;

// Kind 1: the fetcher exchanges the tagged attestation for an App Check token.
public final class CallableTask implements Callable {
    public final Object first;
    public final Object second;
    public final int kind;

    public CallableTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        values.TaggedString tagged = (values.TaggedString) second;
        // The server's exchange result is wrapped as a refresh Token; a wrong type in either field
        // makes call throw ClassCastException.
        return refresh.Token.fromValue(((tokens.TokenFetcher) first).server.exchange(tagged.value, tagged.tag));
    }
}
