/*
 * Keeps one shared MutableLiveData of FileItem lists, reached through Companion.getInstance. That
 * call creates the store on first use through a synchronized lazy backed by ConfigStoreFactory, so
 * concurrent first calls get the same instance. The LiveData starts with no value until someone
 * posts one.
 */
package config;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import model.FileItem;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdsConfigStore {
   public static final Lazy instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ConfigStoreFactory.INSTANCE);

   public static final AdsConfigStore.Companion Companion = new AdsConfigStore.Companion((DefaultConstructorMarker)null);
   public MutableLiveData<List<FileItem>> configs;

   public static final Lazy getInstanceLazy() {
      return instanceLazy;
   }

   public final MutableLiveData<List<FileItem>> getConfigs() {
      return this.configs;
   }

   public AdsConfigStore() {
      this.configs = new MutableLiveData();
   }

   public AdsConfigStore(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Companion {
      public final AdsConfigStore getInstance() {
         return (AdsConfigStore)AdsConfigStore.getInstanceLazy().getValue();
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
