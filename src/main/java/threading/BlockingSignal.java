/*
 * A ConditionVariable subclass adding no members; ContextTask opens one when it finishes.
 */
package threading;

import android.os.ConditionVariable;

public final class BlockingSignal extends ConditionVariable {
}
