package app.scanner;

import camera.AnalysisImage;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Which interface runs decides the roles: create reads the four fields as executor keys, and
 * onFailure reads them as scanner, flag, callback and frame.
 */
public final class ScanFailureHandler implements v4.FailureCallback, components.InstanceFactory {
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
        p5.r_2 firstExecutor = (p5.r_2) this.first;
        p5.r_2 secondExecutor = (p5.r_2) this.second;
        p5.r_2 thirdExecutor = (p5.r_2) this.third;
        p5.r_2 scheduledExecutor = (p5.r_2) this.fourth;
        g3.h components = (g3.h) container;
        // The four keys are resolved in order. The fourth must resolve to a
        // ScheduledExecutorService, or the cast throws.
        return new i5.c_2((c5.g_2) components.a(c5.g_2.class), components.f(x5.e_2.class), (Executor) components.c(firstExecutor), (Executor) components.c(secondExecutor), (Executor) components.c(thirdExecutor), (ScheduledExecutorService) components.c(scheduledExecutor));
    }

    @Override
    public void onFailure(Exception exc) {
        Scanner scanner = (Scanner) this.first;
        // The frame is released before onError runs, so it is handed back even if the error
        // callback throws.
        Scanner.releaseFrame((AtomicBoolean) this.second, (refs.Box) this.third, (AnalysisImage) this.fourth);
        ErrorCallback errorCallback = scanner.errorCallback;
        String localizedMessage = exc.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = exc.toString();
        }
        errorCallback.onError(localizedMessage);
    }
}
