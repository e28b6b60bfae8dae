/*
 * Holds one shared accessor, chosen at class load from the Android SDK level: the legacy variant
 * below level 9, otherwise ModernReflectionAccessor.
 */
package reflect;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
  // Implementation is chosen once, by version.
  public static final ReflectionAccessor INSTANCE =
      android.os.Build.VERSION.SDK_INT < 9 ? new LegacyReflectionAccessor() : new ModernReflectionAccessor();

  public static ReflectionAccessor getInstance() {
    return INSTANCE;
  }

  public abstract void makeAccessible(AccessibleObject ao);
}
