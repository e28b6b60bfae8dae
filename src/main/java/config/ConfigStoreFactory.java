package config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Supplies the lazy in AdsConfigStore with the function that builds the single store, calling the
 * marker constructor, which delegates to the no-argument one.
 */
public final class ConfigStoreFactory extends Lambda<AdsConfigStore> implements Function0<AdsConfigStore> {
   public static final ConfigStoreFactory INSTANCE = new ConfigStoreFactory();

   public ConfigStoreFactory() {
      super(0);
   }

   @Override
   public final AdsConfigStore invoke() {
      return new AdsConfigStore((DefaultConstructorMarker)null);
   }
}
