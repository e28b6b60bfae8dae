package reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Chosen from SDK 9 on. Asks for access; where the runtime refuses it, the member stays as it is
 * and a later use of it fails with IllegalAccessException.
 */
final class ModernReflectionAccessor extends ReflectionAccessor {
  @Override
  public void makeAccessible(AccessibleObject ao) {
    try {
      ao.setAccessible(true);
    } catch (RuntimeException refused) {
      // SecurityException or a runtime's module check: left inaccessible.
    }
  }
}
