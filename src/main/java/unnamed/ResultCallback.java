/*
 * Binder interface with one method that hands over a result payload.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
    void deliverResult(ResultPayload result);
}
