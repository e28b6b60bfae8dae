package config;

import functions.Producer;
import runtime.BaseDeleteTask;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Producer behind AdsConfigStore.instanceLazy. Each invoke builds a new store, so only the lazy
 * keeps it to one.
 */
public final class ConfigStoreFactory extends BaseDeleteTask<AdsConfigStore> implements Producer<AdsConfigStore> {
   public static final ConfigStoreFactory INSTANCE = new ConfigStoreFactory();

   public ConfigStoreFactory() {
      super(0);
   }

   @Override
   public final AdsConfigStore invoke() {
      return new AdsConfigStore((DefaultConstructorMarker)null);
   }
}
