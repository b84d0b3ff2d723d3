/*
 * Callback that receives a success flag and returns a boolean result. process is restricted to
 * library, library-group and subclass use.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface FlagCallback extends BaseCallback {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean process(boolean success);
}
