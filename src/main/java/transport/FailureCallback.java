/*
 * Callback that receives the exception behind a failure, which may be null.
 */
package transport;

import androidx.annotation.Nullable;

// transport.FailureCallback
public interface FailureCallback {

    void onFailure(@Nullable Exception exc);
}
