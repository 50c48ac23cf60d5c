/*
 * Reports either a loaded repository or the failure that stopped loading.
 */
package support;

public interface LoadCallback {
    void onLoaded(holders.Repository repository);

    void onFailed(Throwable error);
}
