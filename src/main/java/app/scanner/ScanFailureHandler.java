/*
 * Plays two unrelated roles through four untyped fields. As an InstanceFactory it builds
 * tokens.AppCheck from the container's FirebaseApp, its heartbeat provider and four executors
 * named by qualifiers. As a FailureCallback it treats the same fields as scanner, processing flag,
 * callback box and image. It releases the frame and then reports the error to the scanner.
 */
package app.scanner;

import camera.AnalysisImage;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScanFailureHandler implements tasks.FailureCallback, components.InstanceFactory {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ScanFailureHandler(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object create(components.DependencyContainer container) {
        components.Qualified firstExecutor = (components.Qualified) this.first;
        components.Qualified secondExecutor = (components.Qualified) this.second;
        components.Qualified thirdExecutor = (components.Qualified) this.third;
        // The fourth qualifier must resolve to a ScheduledExecutorService, or the cast fails.
        components.Qualified scheduledExecutor = (components.Qualified) this.fourth;
        components.Assembler assembler = (components.Assembler) container;
        return new tokens.AppCheck((components.FirebaseApp) assembler.get(components.FirebaseApp.class), assembler.getProvider(components.HeartBeatController.class), (Executor) assembler.get(firstExecutor), (Executor) assembler.get(secondExecutor), (Executor) assembler.get(thirdExecutor), (ScheduledExecutorService) assembler.get(scheduledExecutor));
    }

    @Override
    public void onFailure(Exception exc) {
        Scanner scanner = (Scanner) this.first;
        // The frame is released before the error callback runs, so the next frame can be processed
        // even if onError throws.
        Scanner.releaseFrame((AtomicBoolean) this.second, (refs.Box) this.third, (AnalysisImage) this.fourth);
        String localizedMessage = exc.getLocalizedMessage();
        // Same fallback as the barcode path: toString() stands in when there is no localized
        // message.
        if (localizedMessage == null) {
            localizedMessage = exc.toString();
        }
        scanner.errorCallback.onError(localizedMessage);
    }
}
